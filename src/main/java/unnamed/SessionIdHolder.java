/*
 * Immutable holder of a session id string, exposed directly or in a Bundle under the key
 * "session_id". All instances compare equal and share one hash code, so the id plays no part in
 * equality.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 持有会话ID。
 */
public final class SessionIdHolder implements com.google.android.gms.common.api.a.d.c, com.google.android.gms.common.api.a.d {
    private final String sessionId;

    public SessionIdHolder(String str) {
        this.sessionId = str;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof SessionIdHolder;
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashCode(SessionIdHolder.class);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        return bundle;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
