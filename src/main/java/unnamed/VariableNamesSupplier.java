/*
 * Defers to MemberScope.Builder.variableNames_delegate$lambda$9 with the stored builder and owner.
 * The call runs each time invoke is called, not at construction.
 */
package unnamed;

class VariableNamesSupplier implements Function0 {
   private final MemberScope.Builder property;
   private final MemberScope owner;

   public VariableNamesSupplier(MemberScope.Builder property, MemberScope owner) {
      this.property = property;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return MemberScope.Builder.variableNames_delegate$lambda$9(this.property, this.owner);
   }
}
