/*
 * Captures a type constructor, argument list, attributes and nullability at construction. invoke
 * passes them, with its refiner argument cast, to KotlinTypeFactory.simpleType$lambda$1. Only the
 * refiner varies from call to call; the other four values are fixed.
 */
package unnamed;

import java.util.List;

class SimpleTypeFunction
  implements Function1
{
  private final TypeConstructor mTypeConstructor;
  private final List mArguments;
  private final TypeAttributes mAnnotations;
  private final boolean mNullable;
  
  public SimpleTypeFunction(TypeConstructor typeConstructor, List arguments, TypeAttributes annotations, boolean nullable)
  {
    this.mTypeConstructor = typeConstructor;
    this.mArguments = arguments;
    this.mAnnotations = annotations;
    this.mNullable = nullable;
  }
  
  @Override
  public Object invoke(Object refiner)
  {
    return KotlinTypeFactory.simpleType$lambda$1(this.mTypeConstructor, this.mArguments, this.mAnnotations, this.mNullable, (kotlin.reflect.jvm.internal.impl.types.checker.c)refiner);
  }
}
