/*
 * Follows a fresh install from launch to the main screen under Robolectric. It checks that the
 * first-run guide and agreement lead to the login entry and are skipped on a later start, and that
 * leaving the splash with back starts nothing. A phone sign-in goes through SignIn, landing a new
 * account on registration, and the next launch shows the cloud tip and then the current scene.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.activity.BannerActivity;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LaunchActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.activity.StatementActivity;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.server.StubServer;
import unnamed.ActivityPhoneVerifyBinding;
import unnamed.SpUtils2;

/** First-run guide and agreement, phone sign-in, landing on the scene. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void standIns() {
        AppRun.startStandIns();
    }

    @Test
    public void firstRunGuideLeadsThroughTheAgreementToTheLoginEntry() {
        Activity screen = AppRun.launch();
        assertTrue(screen instanceof BannerActivity);
        screen = SignIn.pastGuide(screen);
        assertTrue(screen instanceof StatementActivity);
        screen = AppRun.tap(screen, screen.findViewById(R.id.btn_agree));
        // Agreeing must store false under isFirst in the banner preferences; the default of true
        // makes a missing key fail the assert.
        assertFalse(SpUtils2.getInstance("banner").getBoolean("isFirst", true));
        assertTrue(screen instanceof MainLoginActivity);
        // a second start skips the guide
        assertTrue(AppRun.launch() instanceof MainLoginActivity);
    }

    @Test
    public void backOnTheSplashOpensNoScreenAfterIt() {
        org.robolectric.android.controller.ActivityController<LaunchActivity> splash =
                org.robolectric.Robolectric.buildActivity(LaunchActivity.class).setup();
        // Back on the splash must finish it; after its destroy and 2.5 s of idle time no further
        // activity may have been started.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        AppRun.idle(2500);
        assertNull(org.robolectric.Shadows.shadowOf(splash.get().getApplication()).getNextStartedActivity());
    }

    @Test
    public void phoneSignInNeedsANumberThenLandsOnTheScene() {
        Activity screen = SignIn.toPhoneLogin(AppRun.launch());
        assertTrue(screen instanceof PhoneVerifyActivity);
        ActivityPhoneVerifyBinding verify = AppRun.binding(screen);
        // Asking for a code with no number entered must not reach the server, so no code is
        // recorded for the empty number.
        verify.getCodeLayout.performClick();
        AppRun.idle(500);
        assertNull(StubServer.lastCode(""));

        screen = SignIn.byPhone(screen, "13800138001");
        // the code-sent line names the number once, on its own line
        assertEquals("Code sent to\n+86 13800138001", verify.tvCodeSentTip.getText().toString());
        // a new account sets its password first
        assertTrue(screen instanceof RegisterActivity);
        // A phone sign-in sets loginByPhone in the annular preferences.
        assertTrue(SpUtils2.getInstance("annular").getBoolean("loginByPhone"));

        Activity main = AppRun.launch();
        assertTrue(main instanceof FusionMainActivity);
        // the first start after a login asks about the cloud service: not now
        androidx.fragment.app.Fragment tip = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("CloudServiceTipDialog");
        assertNotNull(tip);
        AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
        AppRun.idle(1000);
        // Keeps the last SceneFragment in the list, which must exist after the tip is dismissed.
        SceneFragment scene = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment) {
                scene = (SceneFragment) f;
            }
        }
        assertNotNull(scene);
        assertNotNull(App.getInstance().currentScene);
        // The scene page's first label shows the name of the app's current scene.
        assertEquals(App.getInstance().currentScene.getSceneName(), scene.binding.labelOne.getText().toString());
    }
}
