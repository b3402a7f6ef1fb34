/*
 * Function1 bound to one TypeParameterUpperBoundEraser, forwarding that eraser and each
 * DataToEraseUpperBound argument to getErasedUpperBound$lambda$2.
 */
package unnamed;

class ErasedUpperBoundFunction implements Function1 {
  private final TypeParameterUpperBoundEraser mOwner;

  public ErasedUpperBoundFunction(TypeParameterUpperBoundEraser owner) {
    this.mOwner=owner;
  }

  public Object invoke(Object arg) {
    return TypeParameterUpperBoundEraser.getErasedUpperBound$lambda$2(mOwner, (TypeParameterUpperBoundEraser.DataToEraseUpperBound)arg);
  }
}
