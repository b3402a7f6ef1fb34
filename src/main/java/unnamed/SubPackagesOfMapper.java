/*
 * Captures an FqName; each invoke casts its argument to FqName and forwards both to
 * SubPackagesUtilsKt's helper.
 */
package unnamed;

class SubPackagesOfMapper implements Function1 {
    private final FqName fqName;

    public SubPackagesOfMapper(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public Object invoke(Object obj) {
        return SubPackagesUtilsKt.getSubPackagesOf$lambda$4(this.fqName, (FqName) obj);
    }
}
