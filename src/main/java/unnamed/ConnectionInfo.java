/*
 * Immutable holder of a p1 listener, an int session id and b options, each set once in the
 * constructor with no checks.
 */
package unnamed;

import com.google.android.gms.common.api.b;

public final class ConnectionInfo {
    public final com.google.android.gms.common.api.internal.p1 listener;
    public final int sessionId;
    public final b options;

    public ConnectionInfo(com.google.android.gms.common.api.internal.p1 listener, int sessionId, b options) {
        this.listener = listener;
        this.sessionId = sessionId;
        this.options = options;
    }
}
