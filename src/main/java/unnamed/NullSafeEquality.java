/*
 * Treats a and b as equal when they are the same reference, including both null, or when a is
 * non-null and a.equals(b) holds.
 */
package unnamed;

import javax.annotation.CheckForNull;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class NullSafeEquality extends BaseEquivalence {
  public static boolean equalsSafe(@CheckForNull Object a, @CheckForNull Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
