package unnamed;

final class CredentialListStubHolder extends ListNode {
    /**
     * Never called here. It keeps code outside this class from constructing instances.
     */
    private CredentialListStubHolder() {
    }

    // Package-level entry point that bypasses the private constructor.
    CredentialListStubHolder(AccessMarker marker) {
    }
}
