/*
 * Function1 adapter that captures a MostSpecificSelectorScope and passes it, together with each
 * invoked argument, to SelectorUtilsKt's lambda helper.
 */
package unnamed;

class MostSpecificSelectorFunction implements Function1 {
    private final MostSpecificSelectorScope scope;

    public MostSpecificSelectorFunction(MostSpecificSelectorScope scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj) {
        return SelectorUtilsKt.selectMostSpecificInEachOverridableGroup$lambda$2(this.scope, obj);
    }
}
