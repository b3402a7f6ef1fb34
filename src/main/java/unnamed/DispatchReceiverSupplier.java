/*
 * Captures an owner and a receiver descriptor and, on each invoke, hands both to a static helper
 * on DispatchOwner, returning whatever it computes; nothing is cached between calls.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.b;

class DispatchReceiverSupplier implements ValueProvider {

    private final DispatchOwner owner;
    private final b receiverDescriptor;

    public DispatchReceiverSupplier(DispatchOwner dispatchOwner, b descriptor) {

        this.owner = dispatchOwner;
        this.receiverDescriptor = descriptor;
    }

    @Override
    public Object invoke() {
        return DispatchOwner.withDispatchReceiver_delegate$lambda$2(owner, receiverDescriptor);
    }

}
