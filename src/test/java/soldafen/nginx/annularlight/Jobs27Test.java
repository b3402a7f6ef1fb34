package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.server.StubServer;

/** Jobs 104-109: community and shop. */
@RunWith(RobolectricTestRunner.class)
public class Jobs27Test {

    private static final String PHONE = "13800138027";

    @Before
    public void standIns() {
        AppRun.startStandIns();
    }

    /** Idles the main looper in real time until done holds (the requests run on other threads). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRun.idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Test
    public void messageCentreListsAndReadsTheCommunityNotifications() {
        SignIn.byPhone(AppRun.launch(), PHONE);
        StubServer.postNotification(PHONE, "system", "service_reply", "Your ticket was answered", null, null);
        Activity main = AppRun.launch();
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        SceneFragment scene = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment) {
                scene = (SceneFragment) f;
            }
        }
        assertNotNull(scene);
        scene.viewModel.getGoToInformation().execute();
        AppRun.idle(300);
        final Activity centre = AppRun.follow(main);
        waitFor(() -> AppRun.texts(centre).contains("1"));
        // interactions are shown first; the system tab carries the unread badge
        assertTrue(AppRun.describe(centre), AppRun.texts(centre).contains("1"));
        centre.findViewById(R.id.iv_message_system).performClick();
        waitFor(() -> AppRun.texts(centre).toString().contains("Your ticket was answered"));
        assertTrue(AppRun.describe(centre), AppRun.texts(centre).toString().contains("Your ticket was answered"));
        // read all clears the system badge once the server accepts it
        centre.findViewById(R.id.tv_all_read).performClick();
        View badge = centre.findViewById(R.id.tv_system_num);
        waitFor(() -> badge.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
