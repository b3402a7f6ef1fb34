/*
 * Shared Function1 that casts its argument to UnwrappableType and returns
 * KotlinTypeUtils.containsTypeAliasParameters$lambda$13 for it. Any other argument type throws
 * ClassCastException.
 */
package unnamed;

class TypeAliasParamsPredicate implements Function1 {
    public static final TypeAliasParamsPredicate INSTANCE = new TypeAliasParamsPredicate();

    public TypeAliasParamsPredicate() {
    }

    @Override
    public Object invoke(Object unwrappableType) {
        return KotlinTypeUtils.containsTypeAliasParameters$lambda$13((UnwrappableType) unwrappableType);
    }
}
