/*
 * Declares a function-like callable descriptor on top of CallableDescriptor. Most members restate
 * inherited ones with NotNull or Nullable marks and raw List and Collection results, and one
 * member, getType, is added.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor2 extends CallableDescriptor {
  @Override
  @NotNull
  Annotations getAnnotations();

  @Override
  @NotNull
  DeclarationDescriptor getContainingDeclaration();

  @Override
  @NotNull
  List getContextReceiverParameters();

  @Override
  @Nullable
  ReceiverParameterDescriptor getDispatchReceiverParameter();

  @Override
  @Nullable
  ReceiverParameterDescriptor getExtensionReceiverParameter();

  @Override
  @NotNull
  Name getName();

  @Override
  @NotNull
  CallableDescriptor getOriginal();

  @Override
  @Nullable
  KotlinType getReturnType();

  @Override
  @NotNull
  SourceElement getSource();

  @Override
  @NotNull
  List getValueParameters();

  @Override
  boolean hasSynthesizedParameterNames();

  @NotNull
  KotlinType getType();

  /**
   * Implementations must return a non-null result for a non-null substitutor.
   */
  @Override
  @NotNull
  SubstitutedDescriptor substitute(@NotNull TypeSubstitutor substitutor);

  @Override
  @NotNull
  List getTypeParameters();

  @Override
  @NotNull
  DescriptorVisibility getVisibility();

  @Override
  @Nullable
  Object getUserData(CallableDescriptor.UserDataKey key);

  @Override
  @NotNull
  Collection getOverriddenDescriptors();

  @Override
  Object accept(DescriptorVisitor visitor, Object data);
}
