/*
 * Function1 wrapper that casts its argument to CallableMember and returns OverridabilityUtils'
 * overridability result for it.
 */
package unnamed;

class OverridableFilter implements Function1 {
    public static final OverridableFilter INSTANCE = new OverridableFilter();

    public OverridableFilter() {
    }

    @Override
    public Object invoke(Object member) {
        return OverridabilityUtils.isOverridable$lambda$0((CallableMember) member);
    }
}
