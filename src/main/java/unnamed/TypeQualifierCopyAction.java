/*
 * Captures a ClassKey and an Annotations value. On each invoke it passes both to a static helper
 * in ChildLookup and returns the helper's result unchanged.
 */
package unnamed;

class TypeQualifierCopyAction implements Supplier {
    private final ClassKey typeQualifiers;
    private final Annotations context;

    public TypeQualifierCopyAction(ClassKey typeQualifiers, Annotations context) {
        this.typeQualifiers = typeQualifiers;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ChildLookup.copyWithNewDefaultTypeQualifiers$lambda$2(this.typeQualifiers, this.context);
    }
}
