/*
 * Contract for a type constructor. Its list and collection accessors are non-null, but
 * getDeclarationDescriptor may return null. refine yields a non-null TypeConstructor for a given
 * KotlinTypeRefiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeConstructor extends TypeConstructorBase {
    /**
     * Callers must handle null here, since a constructor need not have a declaration descriptor.
     */
    @Nullable
    ClassifierDescriptor getDeclarationDescriptor();

    @NotNull
    List<TypeParameterDescriptor> getParameters();

    @NotNull
    Collection<KotlinType3> getSupertypes();

    @NotNull
    TypeConstructor refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);

    @NotNull
    BuiltInTypeChecks getBuiltIns();

    boolean isDenotable();
}
