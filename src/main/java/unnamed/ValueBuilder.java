/*
 * Builds a SessionIdHolder: fromValue copies the holder's session id, setValue replaces it, and
 * build wraps whatever is stored, which stays null if the source id was null.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ValueBuilder {
  private String value;

  private ValueBuilder() {}

  public static final ValueBuilder fromValue(SessionIdHolder Value) {
    String sessionId = Value.getSessionId();
    ValueBuilder builder = new ValueBuilder();
    if(sessionId != null) {
      // A null id is skipped instead of being passed to checkNotEmpty.
      builder.value = Preconditions2.checkNotEmpty(sessionId);
    }
    return builder;
  }

  public final ValueBuilder setValue(@NonNull String sessionId) {
    this.value = Preconditions2.checkNotEmpty(sessionId);
    return this;
  }

  public final SessionIdHolder build() {
    return new SessionIdHolder(this.value);
  }
}
