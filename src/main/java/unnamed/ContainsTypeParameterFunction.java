/*
 * Stateless singleton Function1 that casts its argument to UnwrappableType and forwards it to
 * UpdateFilters.containsTypeParameter$lambda$0.
 */
package unnamed;

class ContainsTypeParameterFunction implements Function1 {
  public static final ContainsTypeParameterFunction INSTANCE=new ContainsTypeParameterFunction();

  public ContainsTypeParameterFunction() {}

  public Object invoke(Object arg) {
    return UpdateFilters.containsTypeParameter$lambda$0((UnwrappableType)arg);
  }
}
