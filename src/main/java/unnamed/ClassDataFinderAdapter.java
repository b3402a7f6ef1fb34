/*
 * Adapts a Function1 call to InitializerHolder's static classDataFinder lambda, casting the
 * argument to ClassId and passing the held finder.
 */
package unnamed;

class ClassDataFinderAdapter implements Function1 {
    private final InitializerHolder finder;

    public ClassDataFinderAdapter(InitializerHolder finder) {
        this.finder = finder;
    }

    @Override
    public Object invoke(Object o) {
        return InitializerHolder.classDataFinder$lambda$0(this.finder, (ClassId) o);
    }
}
