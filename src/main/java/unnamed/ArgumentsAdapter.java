/*
 * Turns a no-argument invoke call into a call to ArgumentsResolver's static lambda, passing the
 * resolver given at construction.
 */
package unnamed;

class ArgumentsAdapter implements c52 {
    private final ArgumentsResolver owner;

    public ArgumentsAdapter(ArgumentsResolver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ArgumentsResolver.allValueArguments_delegate$lambda$5(owner);
    }

}
