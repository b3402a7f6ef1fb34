/*
 * Shared single-instance continuation that casts its input to Map, reads a constant, ignores both,
 * and returns TaskResults.forResult(null); a non-Map input throws ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class NullResultContinuation implements TaskContinuation {
    public static final NullResultContinuation instance = new NullResultContinuation();

    private NullResultContinuation() {}

    @Override // unnamed.TaskContinuation
    public final Task then(Object obj) {
        Map map = (Map) obj;
        int i = com.google.android.gms.common.a.d_3;
        return TaskResults.forResult(null);
    }
}
