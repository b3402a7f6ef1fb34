/*
 * Adapts a Function1 call into ReflectScopeOwner.createArrayValue$lambda$0, passing the captured
 * PrimitiveType and the argument cast to ModuleDescriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

class ArrayValueFunction implements Function1 {
  private final PrimitiveType mPrimitiveType;

  public ArrayValueFunction(PrimitiveType primitiveType) {
    this.mPrimitiveType=primitiveType;
  }

  public Object invoke(Object arg) {
    return ReflectScopeOwner.createArrayValue$lambda$0(mPrimitiveType, (ModuleDescriptor)arg);
  }
}
