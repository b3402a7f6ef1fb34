package soldafen.nginx.annularlight;

/**
 * The app as each test installs it: Robolectric makes a new application for every test, but the
 * app's static state (preference stores, view-model factory, activity stack, user) would carry the
 * previous test's session into App.onCreate; it is cleared first. Named in robolectric.properties.
 */
public class FreshApp extends App {
    @Override
    public void onCreate() {
        AppRun.clearStores();
        super.onCreate();
        AppRun.freshInstall();
    }
}
