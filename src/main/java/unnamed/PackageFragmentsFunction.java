/*
 * Function1 whose invoke casts its argument to FqName and hands it, with the stored presenter, to
 * a static presenter helper.
 */
package unnamed;

class PackageFragmentsFunction implements Function1 {
    private final ClassesPresenter owner;

    public PackageFragmentsFunction(ClassesPresenter classesPresenter) {
        this.owner = classesPresenter;
    }

    @Override
    public Object invoke(Object p0) {
        return ClassesPresenter.packageFragments$lambda$0(this.owner, (FqName) p0);
    }
}
