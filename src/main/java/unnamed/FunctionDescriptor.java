/*
 * Contract for a function declaration that redeclares members inherited through ValueDescriptor
 * and adds no members of its own. Each redeclaration pins its result as @NotNull or @Nullable, so
 * callers know which results need a null check.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor extends ValueDescriptor {
    @Override
    @NotNull
    Collection getOverriddenDescriptors();

    @Override
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor getOriginal_3();

    @Override
    @Nullable
    ReceiverParameterDescriptor getDispatchReceiverParameter();

    @Override
    @Nullable
    ReceiverParameterDescriptor getExtensionReceiverParameter();

    @Override
    @NotNull
    List getContextReceiverParameters();

    @Override
    @NotNull
    List getTypeParameters();

    @Override
    @NotNull
    List getValueParameters();

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    @Nullable
    Object getUserData(kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey key);

    @Override
    @Nullable
    KotlinType3 getReturnType();

    @Override
    @NotNull
    KotlinType3 getType();

    @Override
    @NotNull
    DescriptorWithSource substitute_3(@NotNull TypeSubstitutor typeSubstitutor);

    @Override
    @NotNull
    DeclarationDescriptor getOriginal_2();

    @Override
    @NotNull
    DescriptorVisibility getVisibility();

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration_3();

    @Override
    @NotNull
    SourceElement getSource();

    @Override
    @NotNull
    Annotations getAnnotations();

    @Override
    @NotNull
    Name getName();

    @Override
    Object accept(DescriptorVisitor descriptorVisitor, Object obj);
}
