/*
 * Captures a name and, on each invoke, casts the argument to EnhancementInfo and passes both to a
 * static helper in FunctionEnhancementHelper, returning its result. An argument of another type
 * raises ClassCastException.
 */
package unnamed;

class EnhancementInfoLookup implements Function1 {
    private final String mName;

    public EnhancementInfoLookup(String name) {
        this.mName = name;
    }

    @Override // unnamed.Function1
    public Object invoke(Object obj) {
        return FunctionEnhancementHelper.PREDEFINED_FUNCTION_ENHANCEMENT_INFO_BY_SIGNATURE$lambda$62$lambda$61$lambda$25$lambda$19(this.mName, (SignatureEnhancements.ClassEnhancements.EnhancementInfo) obj);
    }
}
