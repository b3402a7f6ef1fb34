/*
 * A Supplier that, on each invoke, calls ArgumentsResolver.type_delegate$lambda$2 with its stored
 * owner and returns that result.
 */
package unnamed;

class TypeDelegateWrapper implements Supplier {
   private final ArgumentsResolver owner;

   public TypeDelegateWrapper(ArgumentsResolver owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ArgumentsResolver.type_delegate$lambda$2(this.owner);
   }
}
