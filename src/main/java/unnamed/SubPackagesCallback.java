/*
 * Adapts a SubPackagesProvider to ValueProvider: each invoke passes the stored provider to
 * SubPackagesProvider.subPackages$lambda$3 and returns the result.
 */
package unnamed;

class SubPackagesCallback implements ValueProvider {
    private final SubPackagesProvider provider;

    @Override
    public Object invoke() {
        return SubPackagesProvider.subPackages$lambda$3(this.provider);
    }

    public SubPackagesCallback(SubPackagesProvider provider) {
        this.provider = provider;
    }
}
