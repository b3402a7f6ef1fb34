/*
 * Declares a read-only view of a class declaration. It covers boolean modifiers, constructors,
 * scopes for members, inner classes and statics, the companion object, kind, modality, visibility,
 * type parameters, context receivers, annotations and source. It combines PackageScope and
 * DeclarationContainer and redeclares several of their methods with @NotNull results. Member
 * scopes come either unsubstituted or through a TypeSubstitution, while substitute and accept let
 * callers derive substituted descriptors and walk them with a visitor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.b;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinClassDescriptor extends PackageScope, DeclarationContainer {
   boolean isFun();

   /**
    * May return null, whereas getConstructors is annotated as never returning null.
    */
   @Nullable
   b getUnsubstitutedPrimaryConstructor();

   @NotNull
   Collection<b> getConstructors();

   boolean isValue();

   boolean isInline();

   boolean isData();

   @Override
   boolean isInner();

   boolean isCompanionObject();

   @Override
   boolean isExpect();

   @Override
   boolean isActual();

   @Override
   boolean isExternal();

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();

   @Override
   @NotNull
   TypeConstructor getTypeConstructor();

   /**
    * Returns the member scope as seen through the given substitution; getUnsubstitutedMemberScope
    * returns it without one.
    */
   @NotNull
   PropertyInfo getMemberScope(@NotNull TypeSubstitution typeSubstitution);

   @NotNull
   PropertyInfo getUnsubstitutedMemberScope();

   /**
    * Nullable, so callers must handle the case where no companion object descriptor is present.
    */
   @Nullable
   KotlinClassDescriptor getCompanionObjectDescriptor();

   @NotNull
   PropertyInfo getUnsubstitutedInnerClassesScope();

   @Nullable
   ValueClassRepresentation<KotlinType> getValueClassRepresentation();

   @NotNull
   PropertyInfo getStaticScope();

   @Override
   @NotNull
   DeclarationDescriptor getOriginalDeclaration();

   /**
    * Returns the original as a KotlinClassDescriptor, while getOriginal is typed only as
    * ClassifierDescriptor.
    */
   @NotNull
   KotlinClassDescriptor getOriginalClassDescriptor();

   @Override
   @NotNull
   ClassifierDescriptor getOriginal();

   @NotNull
   ReceiverParameterDescriptor getThisAsReceiverParameter();

   @Override
   @NotNull
   Name getName();

   @NotNull
   ClassKind getKind();

   @Override
   @NotNull
   Modality getModality();

   @Override
   @NotNull
   DescriptorVisibility getVisibility();

   @NotNull
   List<ReceiverParameterDescriptor> getContextReceivers();

   @Override
   @NotNull
   Annotations getAnnotations();

   @Override
   @NotNull
   List<TypeParameterDescriptor> getDeclaredTypeParameters();

   @Override
   @NotNull
   KotlinType getDefaultType();

   @Override
   @NotNull
   SourceElement getSource();

   @Override
   @NotNull
   DescriptorWithSource substitute(@NotNull TypeSubstitutor substitutor);

   @Override
   Object accept(DescriptorVisitor visitor, Object data);
}
