/*
 * Immutable pair of two l0 values, stored at construction and returned unchanged by getFirst and
 * getSecond.
 */
package unnamed;

import com.google.android.gms.internal.fido.l0;

public final class TwoValueHolder {
   private final l0 first;
   private final l0 second;

   public TwoValueHolder(l0 first, l0 second) {
      this.first = first;
      this.second = second;
   }

   public final l0 getFirst() {
      return this.first;
   }

   public final l0 getSecond() {
      return this.second;
   }
}
