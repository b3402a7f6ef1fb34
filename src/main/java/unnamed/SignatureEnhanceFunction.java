/*
 * Function1 adapter that casts its argument to CallableMemberDescriptor and returns the result of
 * EnhancedSignatureUtil.enhanceSignature$lambda$2. INSTANCE is a shared instance with no state.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

class SignatureEnhanceFunction implements Function1 {
    public static final SignatureEnhanceFunction INSTANCE = new SignatureEnhanceFunction();

    public SignatureEnhanceFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return EnhancedSignatureUtil.enhanceSignature$lambda$2((CallableMemberDescriptor) obj);
    }
}
