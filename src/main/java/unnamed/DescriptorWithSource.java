/*
 * Re-declares the parent interface's accessors with @NotNull, so implementations promise non-null
 * containing declaration, original, name, source and annotations; accept still returns an untyped
 * Object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DescriptorWithSource extends DeclarationDescriptor2 {
    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    DeclarationDescriptor getOriginal();

    @Override
    @NotNull
    Name getName();

    @Override
    Object accept(DescriptorVisitor visitor, Object data);

    @Override
    @NotNull
    SourceElement getSource();

    @Override
    @NotNull
    Annotations getAnnotations();
}
