/*
 * Lets a ClassesPresenter act as a Function1: each invoke casts its argument to ClassItem and
 * forwards it, with the held presenter, to classes$lambda$2.
 */
package unnamed;

class ClassesFunctionAdapter implements Function1 {
    private final ClassesPresenter owner;

    @Override
    public Object invoke(Object p0) {
        return ClassesPresenter.classes$lambda$2(this.owner, (ClassesPresenter.ClassItem) p0);
    }

    public ClassesFunctionAdapter(ClassesPresenter classesPresenter) {
        this.owner = classesPresenter;
    }
}
