/*
 * Describes a type parameter of a declaration, giving its variance, reified flag, position, upper
 * bounds and containing declaration. It extends both classifier interfaces, so one object can be
 * passed wherever either is expected, and its overrides narrow inherited results to @NotNull.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeParameterDescriptor extends ClassifierDescriptor, ClassifierDescriptorWithTypeParameters {

    @NotNull
    Variance getVariance();
    boolean isReified();

    int getIndex();

    @NotNull
    List<KotlinType3> getUpperBounds();

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    /**
     * getOriginal below only promises a ClassifierDescriptor; this method returns a
     * TypeParameterDescriptor, so callers need no cast.
     */
    @NotNull
    TypeParameterDescriptor getOriginalTypeParameter();

    @NotNull
    @Override
    ClassifierDescriptor getOriginal();

    @Override
    @NotNull
    TypeConstructor getTypeConstructor();

    @Override
    @NotNull
    KotlinType getDefaultType();

    boolean isCapturedFromOuterDeclaration();

    @Override
    Object accept(DescriptorVisitor visitor, Object data);

    @Override
    @NotNull
    DeclarationDescriptor getOriginalDeclaration();

    @Override
    @NotNull
    Name getName();

    @Override
    @NotNull
    Annotations getAnnotations();

    @Override
    @NotNull
    SourceElement getSource();
    @NotNull
    StorageManager getStorageManager();
}
