/*
 * Wraps a KotlinTypeHolder as an e52 that passes each argument to a KotlinTypeHolder static
 * helper.
 */
package unnamed;

class SupertypesFunction implements e52 {

   private final KotlinTypeHolder resolver;

   public SupertypesFunction(KotlinTypeHolder resolver) {
      this.resolver = resolver;
   }

   @Override
   public final Object invoke(Object value) {
      // Throws ClassCastException unless value is a SupertypeInfo.
      return KotlinTypeHolder.supertypes$lambda$7$lambda$6(this.resolver, (SupertypeInfo)value);
   }
}
