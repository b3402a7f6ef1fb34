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
            Activity main = AppRun.launch();
            System.out.println(AppRun.describe(main));
            if (main instanceof androidx.fragment.app.FragmentActivity) {
                androidx.fragment.app.Fragment tip = ((androidx.fragment.app.FragmentActivity) main)
                        .getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
                if (tip != null && AppRun.clickText(tip.getView(), main.getString(R.string.cancel))) {
                    AppRun.idle(1000);
                    System.out.println(AppRun.describe(main));
                }
            }
        }
    }
}
