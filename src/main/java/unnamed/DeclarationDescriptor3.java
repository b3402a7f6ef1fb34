/*
 * Narrows the DeclarationDescriptor contract with nullability annotations: the containing
 * declaration may be null, while original, name and annotations are declared not null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationDescriptor3 extends DeclarationDescriptor {
    @Override
    @Nullable
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    DeclarationDescriptor getOriginal();

    @Override
    @NotNull
    Name getName();

    @Override
    @NotNull
    Annotations getAnnotations();

    @Override
    <R, D> R accept(DescriptorVisitor<R, D> descriptorVisitor, D d);

}
