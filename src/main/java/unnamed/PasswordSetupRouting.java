/*
 * Password-setup routing: home is chosen only when there is no lock and no pending notrade, and
 * the flow came from login or SDK signup.
 */
package unnamed;

public final class PasswordSetupRouting {

    private PasswordSetupRouting() {
    }

    public static boolean shouldReturnHomeAfterPasswordSetup(boolean hasLock,
                                                             boolean hasPendingNotrade,
                                                             boolean fromLogin,
                                                             boolean fromSdkSignup) {
        // Example: fromSdkSignup true with the other three false gives true.
        return !hasLock && !hasPendingNotrade && (fromLogin || fromSdkSignup);
    }
}
