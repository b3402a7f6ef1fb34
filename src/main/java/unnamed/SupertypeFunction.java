/*
 * Forwards a one-argument invoke to KotlinTypeHolder's static lambda, casting the argument to n46
 * and passing the holder given at construction.
 */
package unnamed;

class SupertypeFunction implements e52 {
    private final KotlinTypeHolder owner;

    public SupertypeFunction(KotlinTypeHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        return KotlinTypeHolder.supertypes$lambda$7$lambda$5(owner,
                (n46) p1);
    }
}
