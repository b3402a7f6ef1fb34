/*
 * Pairs a Status with a header string for ProxyApi.SpatulaHeaderResult. One constructor sets the
 * status and the other the header; each rejects null through Preconditions2.checkNotNull and gives
 * the other field a fixed value.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import javax.annotation.Nonnull;

public final class StatusResult2 implements ProxyApi.SpatulaHeaderResult {
   private final Status status;
   private final String header;

   public StatusResult2(@Nonnull Status status) {
      this.status = Preconditions2.checkNotNull(status);
      this.header = "";
   }

   public StatusResult2(@Nonnull String spatulaHeader) {
      this.header = Preconditions2.checkNotNull(spatulaHeader);
      this.status = Status.f;
   }

   @Override
   public final String getSpatulaHeader() {
      return this.header;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
