/*
 * Single-method contract that takes two non-null TypeConstructor values and returns a boolean.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeConstructorChecker {
    boolean assertEqualTypeConstructors(@NotNull TypeConstructor first, @NotNull TypeConstructor second);
}
