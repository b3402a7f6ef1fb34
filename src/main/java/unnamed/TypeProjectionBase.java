/*
 * Abstract base for type projections. It derives equality, hashing and text from three abstract
 * getters: the type, the projection kind and the star-projection flag. Subclasses supply those
 * getters and refine.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;

public abstract class TypeProjectionBase implements CaptureSource {
    @Override
    @NotNull
    public abstract KotlinType3 getType();

    @Override
    @NotNull
    public abstract Variance getProjectionKind();

    @Override
    public abstract boolean isStarProjection();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CaptureSource can compare equal, not only subclasses of this class, provided the
        // star flag, the kind and the type all match.
        if (!(obj instanceof CaptureSource)) {
            return false;
        }
        CaptureSource captureSource = (CaptureSource) obj;
        if (isStarProjection() != captureSource.isStarProjection()) {
            return false;
        }
        if (getProjectionKind() != captureSource.getProjectionKind()) {
            return false;
        }
        if (!getType().equals(captureSource.getType())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int oldResult = getProjectionKind().hashCode();
        // When NullabilityUtils.noExpectedType reports a match for the type, the constant 19
        // stands in for the type's hash. For a kind hash h the result is h*31+19.
        if (NullabilityUtils.noExpectedType(getType())) {
            return (oldResult * 31) + 19;
        }
        // A star projection contributes 17 instead of the type's hash, so two star projections
        // with the same kind get the same hash.
        return (oldResult * 31) + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        // Star projections print "*", invariant ones print only the type, and the rest print the
        // kind, a space and then the type.
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }

    @Override
    @NotNull
    public abstract CaptureSource refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);
}
