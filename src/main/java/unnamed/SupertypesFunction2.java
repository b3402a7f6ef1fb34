/*
 * Adapts KotlinTypeHolder.supertypes$lambda$1 to Function1; the argument is cast to Boolean, so
 * any other type throws ClassCastException.
 */
package unnamed;

class SupertypesFunction2 implements Function1 {
   public static final SupertypesFunction2 INSTANCE = new SupertypesFunction2();

   public SupertypesFunction2() {
   }

   @Override
   public Object invoke(Object value) {
      return KotlinTypeHolder.supertypes$lambda$1((Boolean) value);
   }
}
