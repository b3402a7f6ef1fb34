/*
 * Adapts WithoutModifiersHolder.FQ_NAMES_IN_TYPES_WITH_ANNOTATIONS$lambda$7 to Function1, casting
 * the argument to CallableDescriptor.
 */
package unnamed;

class FqNameMapper implements Function1 {
   public static final FqNameMapper instance = new FqNameMapper();

   public FqNameMapper() {
   }

   @Override
   public Object invoke(Object p) {
      return WithoutModifiersHolder.FQ_NAMES_IN_TYPES_WITH_ANNOTATIONS$lambda$7((CallableDescriptor)p);
   }
}
