/*
 * Deferred supplier: invoke passes the captured supertypes list to
 * KotlinTypeInitializer.initializeSupertypes$lambda$3 and returns its result.
 */
package unnamed;

import java.util.List;

class SupertypesInitializer implements Function0 {
   private final List supertypes;

   public SupertypesInitializer(List supertypes) {
      this.supertypes = supertypes;
   }

   @Override
   public Object invoke() {
      return KotlinTypeInitializer.initializeSupertypes$lambda$3(this.supertypes);
   }
}
