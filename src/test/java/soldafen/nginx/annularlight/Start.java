package soldafen.nginx.annularlight;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric (its host) with the stand-ins, from
 * LaunchActivity as the launcher, and prints the screen it reached. Not a test: it asserts nothing
 * and `mvn test` leaves it out. With -Dstart.phone=NUMBER it then signs that number in through the
 * app's own login screens and launches the app again, printing the screen that start reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppRun.startStandIns();
        Activity screen = AppRun.launch();
        System.out.println(AppRun.describe(screen));
        String phone = System.getProperty("start.phone");
        if (phone != null && !phone.isEmpty()) {
            System.out.println(AppRun.describe(SignIn.byPhone(screen, phone)));
            System.out.println(AppRun.describe(AppRun.launch()));
        }
    }
}
