/*
 * Adapts a one-argument function call into a call to the owning builder's static lookup, casting
 * the argument to Name.
 */
package unnamed;

class FunctionInvoker implements Function1 {
    private final FunctionLookup.Builder owner;

    public FunctionInvoker(FunctionLookup.Builder builder) {
        this.owner = builder;
    }

    @Override
    public Object invoke(Object name) {
        return FunctionLookup.Builder.functions$lambda$5(this.owner, (Name) name);
    }
}
