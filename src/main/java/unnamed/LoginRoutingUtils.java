/*
 * Routing check whose decision is simply the flag passed in.
 */
package unnamed;

public final class LoginRoutingUtils {

    private LoginRoutingUtils() {
    }

    public static boolean shouldOpenDomesticLoginHome(boolean enableUniapp) {
        return enableUniapp;
    }
}
