/*
 * Wraps a TypeAliasLookup.Builder as a Function1 whose invoke casts its argument to Name and
 * forwards it to the builder's lambda.
 */
package unnamed;

class TypeAliasFunction implements Function1 {
    private final TypeAliasLookup.Builder builder;

    public TypeAliasFunction(TypeAliasLookup.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        return TypeAliasLookup.Builder.typeAliasByName$lambda$7(this.builder, (Name) obj);
    }
}
