/*
 * Robolectric tests that drive the app from its launch screen. The first walks past the guide and
 * statement into guest mode, switches the bottom tabs, opens the AI assistant and exits with two
 * back presses. The second signs a phone number in and posts two scenes to the cloud for that
 * account, then checks that accepting the cloud tip syncs them into the scene page. The third
 * expires the account's tokens on the server and checks that the next launch forces the account
 * offline and back to login. Dialogs are found by their fragment tags through the dialog helper,
 * which returns null while a tag is absent.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.activity.StatementActivity;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.server.StubServer;
import unnamed.ActivityFusionMainBinding;
import unnamed.AppManagerHolder;
import unnamed.LoginBindingBase2;

/** Bottom tabs and double back, cloud sync at first login, forced offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsAndSessionTest {

    @Before
    public void standIns() {
        AppRun.startStandIns();
    }

    @Test
    public void bottomTabsSwitchAndTwoBackPressesExit() throws InterruptedException {
        Activity screen = SignIn.pastGuide(AppRun.launch());
        assertTrue(screen instanceof StatementActivity);
        // Agreeing on the statement leads to the login screen, and the returned screen's binding
        // is read as the login binding.
        screen = AppRun.tap(screen, screen.findViewById(R.id.btn_agree));
        LoginBindingBase2 login = AppRun.binding(screen);
        // guest mode
        Activity main = AppRun.tap(screen, login.topBar);
        assertTrue(main instanceof FusionMainActivity);
        ActivityFusionMainBinding bar = AppRun.binding(main);
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        assertTrue(scene.isVisible());

        // the bar shows its three items by their words
        assertTrue(AppRun.clickText(bar.layoutContainer, main.getString(R.string.fusion_nav_mine)));
        // The idle lets the tab's fragment transaction run before visibility is read; tabs hide
        // and show fragments rather than replace them, so the same scene instance is checked
        // hidden and then visible again.
        AppRun.idle(300);
        assertTrue(AppRun.find(main, FusionMineFragment.class).isVisible());
        assertTrue(scene.isHidden());
        assertTrue(AppRun.clickText(bar.layoutContainer, main.getString(R.string.title_scene)));
        AppRun.idle(300);
        assertTrue(scene.isVisible());
        assertTrue(AppRun.find(main, FusionMineFragment.class).isHidden());
        // the AI tab opens the assistant over the scene
        assertTrue(AppRun.clickText(bar.layoutContainer, main.getString(R.string.fusion_nav_ai)));
        AppRun.idle(300);
        // The assistant is added to the scene's child fragment manager, not the activity's, so the
        // lookup by tag goes through the scene.
        DialogFragment ai = (DialogFragment) scene.getChildFragmentManager().findFragmentByTag("AiAssistantBottomDialog");
        assertTrue(ai.isAdded() && scene.isVisible());
        // Cancelling closes the assistant, so the back presses below reach the activity and not
        // the dialog.
        ai.getDialog().cancel();
        AppRun.idle(300);

        // The earlier screens finished; the system destroys them, Robolectric keeps them listed.
        AppManagerHolder.getActivityStack().removeIf(a -> a != main);
        // A first press only warns with the exit toast.
        main.onBackPressed();
        AppRun.idle(300);
        assertEquals(main.getString(R.string.exit_app), AppRun.toast());
        // a second press after the 2 s window (on the wall clock) only warns again
        AppRun.idle(2100);
        // Both clocks are moved past the 2 s window (2100 ms > 2000 ms): the idle moves
        // Robolectric's clock and the sleep moves real time.
        Thread.sleep(2100);
        // Because the window has passed, this press counts as a first press again and only warns;
        // the press right after it falls inside a new window and finishes the activity.
        main.onBackPressed();
        AppRun.idle(300);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppRun.idle(300);
        assertTrue(main.isFinishing());
    }

    @Test
    public void cloudSyncAtFirstLoginPullsTheCloudScenes() throws Exception {
        signIn("13800138016");
        // the account's data that another phone put in the cloud
        addCloudScene("Studio");
        addCloudScene("Garage");
        Activity main = AppRun.launch();
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        assertNotNull(tip);
        AppRun.clickText(tip.getView(), main.getString(R.string.open_immediately));
        AppRun.idle(100);
        assertTrue(App.getInstance().isOpenCloudService());
        assertNotNull(dialog(main, "FusionDataSyncDialog2"));

        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        SceneFragment[] scene = new SceneFragment[1];
        // The sync is done once the scene page exists and the sync dialog has left.
        assertTrue(AppRun.until(() -> (scene[0] = AppRun.find(main, SceneFragment.class)) != null
                && dialog(main, "FusionDataSyncDialog2") == null));
        // The first label shows the first scene posted, and the count of 2 matches the two posts.
        assertEquals("Studio", scene[0].binding.labelOne.getText().toString());
        assertEquals(2, unnamed.DataSyncUtils2.getNormalScene().size());
    }

    @Test
    public void anExpiredSessionForcesTheAccountOffline() {
        signIn("13800138026");
        Activity main = AppRun.launch();
        assertTrue(main instanceof FusionMainActivity);
        // still valid: no offline dialog
        assertFalse(AppRun.until(() -> dialog(main, "AccountOffline") != null));

        // With the tokens expired on the server, the session check at the next launch fails.
        StubServer.expireTokens("13800138026");
        Activity next = AppRun.launch();
        assertTrue(next instanceof FusionMainActivity);
        assertTrue(AppRun.until(() -> dialog(next, "AccountOffline") != null));
        DialogFragment offline = dialog(next, "AccountOffline");
        // The dialog can't be cancelled, so the only way on is the login button.
        assertFalse(offline.isCancelable());
        AppRun.clickText(offline.getView(), next.getString(R.string.account_offline_login));
        AppRun.idle(300);
        Intent login = Shadows.shadowOf(next).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(next.isFinishing());
        // Leaving for login also ends the phone login session, which is why the next launch opens
        // the login entry.
        assertFalse(App.getInstance().isPhoneLoginSession());
        // the next start goes to the login entry
        assertTrue(AppRun.launch() instanceof MainLoginActivity);
    }

    /** Signs a new phone number in (it ends on setting a password). */
    private static void signIn(String phone) {
        // A new number can't be logged in straight away, so signing in ends on the register page.
        assertTrue(SignIn.byPhone(AppRun.launch(), phone) instanceof RegisterActivity);
    }

    private static void addCloudScene(String name) throws Exception {
        // Posts a JSON body with the scene's name, carrying the account id (the user's email) and
        // the access token as headers.
        HttpURLConnection c = (HttpURLConnection) new URL("https://cloud.example/appserver/scene/v2/add").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("AccountId", App.getInstance().user.getEmail());
        c.setRequestProperty("AccessToken", App.getInstance().getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"sceneName\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; 200 confirms the scene is stored before the
        // app is launched again.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // The cast throws ClassCastException if a tagged fragment is not a DialogFragment.
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
