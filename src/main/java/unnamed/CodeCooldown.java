package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The wait before another verification code may be asked for, kept per target (a phone number
 * or an email), so switching between them doesn't reset it. Times are elapsed-realtime millis.
 */
public class CodeCooldown {

    private static final long COOLDOWN_MS = 60_000L;

    private final Map<String, Long> startedAt = new HashMap<>();

    public void start(String target, long nowMs) {
        startedAt.put(target, nowMs);
    }

    public boolean isActive(String target, long nowMs) {
        return getRemainingSeconds(target, nowMs) > 0;
    }

    /** Whole seconds still to wait, rounded up: 59.2 s left shows as 60. */
    public int getRemainingSeconds(String target, long nowMs) {
        Long start = startedAt.get(target);
        if (start == null) {
            return 0;
        }
        long left = start + COOLDOWN_MS - nowMs;
        return left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }
}
