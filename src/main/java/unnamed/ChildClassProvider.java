/*
 * Defers a lookup: it holds a class key and a package scope and, when invoked, passes both to
 * ClassLookupScope and returns whatever that call yields.
 */
package unnamed;

class ChildClassProvider implements c52 {
    private final ClassKey classKey;
    private final PackageScope packageScope;

    public ChildClassProvider(ClassKey classKey, PackageScope packageScope) {
        this.classKey = classKey;
        this.packageScope = packageScope;
    }

    @Override
    public Object invoke() {
        return ClassLookupScope.childForClassOrPackage$lambda$1(this.classKey, this.packageScope);
    }
}
