/*
 * Wraps a KotlinTypeHolder as a SingleArgFunction; invoke casts its argument to SupertypeSource
 * and forwards it to a static helper.
 */
package unnamed;

class FunctionAdapter implements SingleArgFunction {
   private final KotlinTypeHolder delegate;

   public FunctionAdapter(KotlinTypeHolder delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object invoke(Object p1) {
      return (Object)KotlinTypeHolder.supertypes$lambda$7$lambda$2(delegate, (SupertypeSource)p1);
   }
}
