/*
 * Declares one shared key for attaching FunctionDeprecationInfo as user data to callable
 * descriptors.
 */
@file:JvmName("DeprecatedFunctionKeys")

package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

val DEPRECATED_FUNCTION_KEY: CallableDescriptor.UserDataKey<FunctionDeprecationInfo> =
    object : CallableDescriptor.UserDataKey<FunctionDeprecationInfo> {}
