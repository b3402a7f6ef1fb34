/*
 * Stateless singleton function that casts its argument to CallableMemberDescriptor and returns
 * EnhancedSignatureUtil.enhanceSignature$lambda$10 applied to it; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

class CallableDescriptorMapper implements UnaryFunction {
    public static final CallableDescriptorMapper INSTANCE = new CallableDescriptorMapper();

    public CallableDescriptorMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return EnhancedSignatureUtil.enhanceSignature$lambda$10((CallableMemberDescriptor) obj);
    }
}
