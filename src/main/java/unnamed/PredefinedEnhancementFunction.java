/*
 * One-argument function bound to a signature string; invoke casts its argument to EnhancementInfo,
 * throwing ClassCastException otherwise, and passes both to FunctionEnhancementHelper.
 */
package unnamed;

class PredefinedEnhancementFunction implements OneArgFunction {
   private final String signature;

   public PredefinedEnhancementFunction(String signature0) {
      this.signature = signature0;
   }

   @Override
   public Object invoke(Object enhancementInfo) {
      return FunctionEnhancementHelper.PREDEFINED_FUNCTION_ENHANCEMENT_INFO_BY_SIGNATURE$lambda$62$lambda$61$lambda$18$lambda$14(
              signature, (SignatureEnhancement.ClassEnhancement.EnhancementInfo) enhancementInfo
      );
   }


}
