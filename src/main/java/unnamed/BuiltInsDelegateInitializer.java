/*
 * Forwards each no-argument invoke to BuiltInsHolder's delegate lambda, exposed through one shared
 * INSTANCE.
 */
package unnamed;

class BuiltInsDelegateInitializer implements NoArgFunction {
   public static final BuiltInsDelegateInitializer INSTANCE = new BuiltInsDelegateInitializer();

   public BuiltInsDelegateInitializer() {
   }

   @Override
   public Object invoke() {
      return BuiltInsHolder.builtIns_delegate$lambda$0();
   }
}
