/*
 * A shared Function1 that casts its argument to PropertyMember and returns the result of
 * PropertyNamesKt.computeMemberIndex$lambda$0.
 */
package unnamed;

class ComputeMemberIndexFunction implements Function1 {
    public static final ComputeMemberIndexFunction INSTANCE = new ComputeMemberIndexFunction();

    public ComputeMemberIndexFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return PropertyNamesKt.computeMemberIndex$lambda$0((PropertyMember) obj);
    }
}
