package soldafen.nginx.annularlight;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric (its host) with the stand-ins, from
 * LaunchActivity as the launcher, and prints the screen it reached. Not a test: it asserts nothing
 * and `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppRun.startStandIns();
        Activity screen = AppRun.launch();
        System.out.println(AppRun.describe(screen));
    }
}
