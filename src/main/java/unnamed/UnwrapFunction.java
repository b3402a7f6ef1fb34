/*
 * Stateless singleton Function1 that passes its argument straight to DescriptorFunctions.unwrap.
 */
package unnamed;

class UnwrapFunction implements Function1 {
  public static final UnwrapFunction INSTANCE=new UnwrapFunction();

  public UnwrapFunction() {}

  public Object invoke(Object arg) {
    return DescriptorFunctions.unwrap(arg);
  }
}
