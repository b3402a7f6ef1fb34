/*
 * Adapts FunctionsHolder.properties_delegate$lambda$2 to ObjectSupplier, calling it with the
 * stored owner on every invoke.
 */
package unnamed;

class PropertiesDelegateInvoker implements ObjectSupplier {
   private final FunctionsHolder owner;

   public PropertiesDelegateInvoker(FunctionsHolder owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return FunctionsHolder.properties_delegate$lambda$2(this.owner);
   }
}
