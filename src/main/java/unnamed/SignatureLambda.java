/*
 * Turns a captured signature string into a one-argument function: invoke casts its argument to
 * EnhancementInfo and passes both values to a PredefinedEnhancements static method.
 */
package unnamed;

class SignatureLambda implements Function1 {
  private final String signature;

  public SignatureLambda(final String signature) {
    this.signature = signature;
  }

  @Override
  public Object invoke(Object p0) {
    return PredefinedEnhancements.PREDEFINED_FUNCTION_ENHANCEMENT_INFO_BY_SIGNATURE$lambda$62$lambda$61$lambda$18$lambda$16(
      this.signature, (EnhancementBuilder.ClassEnhancement.EnhancementInfo) p0);
  }
}
