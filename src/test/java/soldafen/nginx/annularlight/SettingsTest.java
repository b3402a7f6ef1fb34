/*
 * Drives the settings screens end to end under Robolectric. Each test signs a new phone number in,
 * switches the main screen to its Mine tab and opens the settings page. It then taps rows and
 * checks the page, dialog, web address, system intent or server request that follows. Before each
 * test the setup retries AppRun.startStandIns until it stops throwing, then empties the static
 * maps of both preference classes and clears the user. After each test the default locale is put
 * back, and the private helpers at the end find fragments, rows, loaded URLs and toast texts for
 * the tests.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseFragment;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.PermissonSettingActivity;
import soldafen.nginx.annularlight.activity.SetLanguageActivity;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.fragment.AboutUsFragment;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import soldafen.nginx.annularlight.fragment.ReportFragment;
import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.ReportFragmentBinding;
import unnamed.SpUtils;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.MineFragment;
import unnamed.ActivityFusionMainBinding;
import unnamed.FragmentFusionMineBinding;
import unnamed.MineFragmentBinding;
import unnamed.PermissionActivityBinding;
import unnamed.SetLanguageBinding;

/** Language, cache and permissions, about, help and manuals, feedback, factory tests. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Incremented before each use in signedInMain, so successive sign-ins in this class use
     * different numbers: the first uses the fixed prefix followed by 0001, the next 0002.
     */
    private static int phone;
    /**
     * Captured when JUnit builds the instance for a test, so restoreLocale puts back the locale
     * that was in force before that test, whatever the language test switched to.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * Makes up to 121 attempts: on each IllegalStateException before attempt index 120 it waits 5
     * s, so it gives up after 120 waits, about ten minutes, and rethrows the last failure.
     */
    @Before
    public void standIns() throws Exception {
        // Other test runs on this machine may hold the server's ports for a while.
        for (int i = 0; ; i++) {
            try {
                AppRun.startStandIns();
                break;
            } catch (IllegalStateException busy) {
                if (i == 120) {
                    throw busy;
                }
                Thread.sleep(5000);
            }
        }
        // The preference caches and the user outlive a test's application: each test starts
        // from a fresh install.
        for (Class<?> c : new Class<?>[]{unnamed.SpUtils.class, unnamed.SpUtils2.class}) {
            // Every Map-typed field declared in either class is read with get(null), so these
            // fields must be static; each found map is emptied in place rather than replaced.
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.util.Map.class.isAssignableFrom(f.getType())) {
                    // The fields are private to their classes, so reflection must lift the access
                    // check before reading them.
                    f.setAccessible(true);
                    ((java.util.Map<?, ?>) f.get(null)).clear();
                }
            }
        }
        // Clears the user held by the singleton so the next sign-in starts from no account.
        soldafen.nginx.annularlight.entity.User.getInstance().clean();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void theSettingsRowsShowTheirWordsAndOpenTheirPages() {
        Activity settings = openSettings(signedInMain());
        View page = fragment(settings, MineFragment.class).getView();
        // The two arrays are parallel: the label at index i must lead to the screen or fragment
        // type at the same index.
        int[] words = {R.string.mine_account, R.string.mine_permissions, R.string.set_problem_feedback, R.string.mine_about};
        Class<?>[] pages = {AccountSettingFragment.class, PermissonSettingActivity.class, ReportFragment.class, AboutUsFragment.class};
        for (int i = 0; i < words.length; i++) {
            assertTrue(AppRun.clickText(page, settings.getString(words[i])));
            AppRun.idle(300);
            // Each pass taps on the same settings page view, so every row is reached from the
            // settings screen and not from the page the previous row opened.
            Activity opened = AppRun.follow(settings);
            // A row counts as opened when the screen reached is itself the expected type (the
            // permissions activity) or holds a fragment of it (account, feedback, about).
            boolean shown = pages[i].isInstance(opened);
            for (Fragment f : ((FragmentActivity) opened).getSupportFragmentManager().getFragments()) {
                shown |= pages[i].isInstance(f);
            }
            assertTrue(AppRun.describe(opened), shown);
        }
    }

    @Test
    public void aChosenLanguageRestartsTheAppInIt() {
        FragmentActivity main = signedInMain();
        Activity settings = openSettings(main);
        MineFragmentBinding mine = fragment(settings, MineFragment.class).binding;
        assertEquals("English", mine.tvLanguage.getText().toString());

        // Row 4 is the language row, found as the parent of the language label.
        Activity lang = AppRun.tap(settings, row(mine, 4));
        assertTrue(lang instanceof SetLanguageActivity);
        SetLanguageBinding pick = AppRun.binding(lang);
        ListView list = pick.listView;
        // The picker lists eight languages; position 2 is the entry the later asserts expect to be
        // French.
        assertEquals(8, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // Tapping the title confirms the choice, after which the picker must be finishing.
        pick.titleView.performClick();
        AppRun.idle(200);
        assertTrue(lang.isFinishing());

        // The restart is followed twice, with 2.5 s of idle time between, and the second screen
        // reached must be the main activity with a French configuration.
        Activity restarted = AppRun.follow(lang);
        AppRun.idle(2500);
        restarted = AppRun.follow(restarted);
        assertTrue(AppRun.describe(restarted), restarted instanceof FusionMainActivity);
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Activity again = openSettings((FragmentActivity) restarted);
        assertEquals("Français", fragment(again, MineFragment.class).binding.tvLanguage.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndThePermissionPageShowsWhatIsGranted() throws Exception {
        Activity settings = openSettings(signedInMain());
        // Writes a 300 KiB file of zeros into a subfolder of the cache directory so the cache has
        // a size to show.
        File cached = new File(settings.getCacheDir(), "thumbs/scene.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[300 * 1024]);
        // the size is read when the page opens
        settings = openSettings((FragmentActivity) AppRun.launch());
        MineFragmentBinding mine = fragment(settings, MineFragment.class).binding;
        // Only the unit suffix is checked, so the exact figure the app prints for 300 KiB does not
        // matter.
        assertTrue(mine.tvCacheSize.getText().toString(), mine.tvCacheSize.getText().toString().endsWith("KB"));

        mine.clearCacheItem.performClick();
        AppRun.idle(1500);
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // cancel keeps the files
        assertTrue(AppRun.clickText(tips, settings.getString(R.string.common_cancel)));
        AppRun.idle(1500);
        // After cancel the file must still be there; the same row is then tapped again to confirm.
        assertTrue(cached.exists());
        mine.clearCacheItem.performClick();
        AppRun.idle(1500);
        // the app's double-tap guard and the toast's least showing time count real time
        Thread.sleep(1100);
        assertTrue(AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                settings.getString(R.string.common_confirm)));
        AppRun.idle(500);
        assertFalse(cached.exists());
        // Right after confirming, a dialog fragment tagged AutoDismissDialog is expected on the
        // settings activity.
        assertNotNull(((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("AutoDismissDialog"));
        Thread.sleep(1100);
        AppRun.idle(3500);
        // After the dialog's time has passed the size label reads the empty-cache text exactly as
        // shown.
        assertEquals("0K", mine.tvCacheSize.getText().toString());

        // Only the camera is granted, so the camera row shows the open text while the microphone
        // row still offers to go to settings.
        Shadows.shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity permissions = AppRun.tap(settings, row(mine, 3));
        assertTrue(permissions instanceof PermissonSettingActivity);
        PermissionActivityBinding page = AppRun.binding(permissions);
        assertEquals(permissions.getString(R.string.open), page.tvCamera.getText().toString());
        assertEquals(permissions.getString(R.string.go_setting), page.tvMaiKeFeng.getText().toString());
        page.llMaiKeFeng.performClick();
        // Tapping the microphone row must start the system's app-details page for this package,
        // with a package: URI as its data.
        Intent system = Shadows.shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + permissions.getPackageName(), system.getDataString());
    }

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPolicy() {
        Activity settings = openSettings(signedInMain());
        // Row 8 is the about row; the about page's root children are then addressed by index.
        Activity about = AppRun.tap(settings, row(fragment(settings, MineFragment.class).binding, 8));
        ViewGroup page = (ViewGroup) fragment(about, AboutUsFragment.class).binding.getRoot();
        // the official site row stays hidden
        assertEquals(View.GONE, page.getChildAt(1).getVisibility());
        assertEquals("https://app.vendor.example/appserver/UserAgreement_EN.html", loadedUrl(AppRun.tap(about, page.getChildAt(2))));
        assertEquals("https://app.vendor.example/appserver/PrivacyPolicyEn.html", loadedUrl(AppRun.tap(about, page.getChildAt(3))));
    }

    @Test
    public void theMinePageOpensTheUsageGuideInTheAppLanguageAndTheWebsite() {
        FragmentActivity main = signedInMain();
        // Called for its switch to the Mine tab, which puts FusionMineFragment into main; the
        // settings screen it returns is not used here.
        openSettings(main);
        FragmentFusionMineBinding mine = fragment(main, FusionMineFragment.class).binding;
        // The guide address carries the app language as a query value: en by default, and after
        // the stored language becomes ja-JP it is jp.
        assertEquals("https://app.vendor.example/appserver/Instructions/AppUseInstructions.html?lang=en",
                loadedUrl(AppRun.tap(main, mine.layoutSecond)));
        assertEquals("https://www.vendor.example", loadedUrl(AppRun.tap(main, mine.layoutThird)));
        // Writes the preference directly, without the language screen, so the next tap builds the
        // address from the stored value.
        SpUtils.getInstance().put(AppConstants.KEY_LANGUAGE, "ja-JP");
        assertEquals("https://app.vendor.example/appserver/Instructions/AppUseInstructions.html?lang=jp",
                loadedUrl(AppRun.tap(main, mine.layoutSecond)));
    }

    @Test
    public void feedbackWithTwoScreenshotsReachesTheServer() throws Exception {
        Activity settings = openSettings(signedInMain());
        // Row 9 maps to the feedback row through row's default branch.
        Activity report = AppRun.tap(settings, row(fragment(settings, MineFragment.class).binding, 9));
        ReportFragment form = fragment(report, ReportFragment.class);
        ReportFragmentBinding binding = form.binding;
        // the page shows its title; submit is tapped by its label; nothing written: a notice, no request
        assertTrue(AppRun.texts(report).contains(report.getString(R.string.set_problem_feedback)));
        String submit = report.getString(R.string.confirm);
        // A submit with empty fields must send nothing, which the stub server's empty feedback
        // list confirms.
        assertTrue(AppRun.clickText(form.getView(), submit));
        AppRun.idle(300);
        assertTrue(StubServer.feedback().isEmpty());

        binding.titleInput.setText("The light flickers at 10%");
        binding.nameInput.setText("me@example.com");
        for (int i = 0; i < 2; i++) {
            pickScreenshot(report, binding.reportList, "shot" + i + ".png");
        }
        // Three items: the two screenshots plus the add tile that stays last.
        assertEquals(3, binding.reportList.getAdapter().getItemCount());
        assertTrue(AppRun.clickText(form.getView(), submit));
        // Waits until the stub server records a request, then checks that the text, the email and
        // both image fields arrived non-empty.
        assertTrue(AppRun.until(() -> !StubServer.feedback().isEmpty()));
        java.util.Map<String, String> sent = StubServer.feedback().get(0);
        assertEquals("The light flickers at 10%", sent.get("FeedbackContent"));
        assertEquals("me@example.com", sent.get("emailName"));
        assertTrue(sent.get("imageData").length() > 0);
        assertTrue(sent.get("imageDataSecond").length() > 0);
        // The form must close after a successful send and leave a toast whose view holds the
        // submitted text.
        assertTrue(AppRun.until(report::isFinishing));
        // the toast shows its text in its own view
        assertTrue(shows(ShadowToast.getLatestToast().getView(), report.getString(R.string.submint)));
    }

    /** Taps the "add" tile of the report form and picks a new image in the gallery. */
    private static void pickScreenshot(Activity report, RecyclerView list, String name) throws Exception {
        // The add tile is always the last child of the list, so after each pick the next call
        // finds the new last tile.
        View add = list.getChildAt(list.getChildCount() - 1);
        ((ViewGroup) add).getChildAt(0).performClick();
        AppRun.idle(100);
        // The tap must have asked for content; the test answers that same request with a file URI,
        // as a gallery would.
        Intent pick = Shadows.shadowOf(report).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(report.getFilesDir(), name);
        // A 64 by 48 red bitmap written as PNG to the files directory serves as the screenshot.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (java.io.OutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppRun.idle(300);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search: a text view matches when its text has the same characters as the
        // given string; a null view matches nothing and yields false.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String loadedUrl(Activity web) {
        assertTrue(web instanceof WebActivity);
        // Returns the last address the page's WebView was asked to load, after checking that the
        // screen is the web activity.
        return Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** A fresh account signed in by phone, on the main screen past the cloud tip. */
    private static FragmentActivity signedInMain() {
        SignIn.byPhone(AppRun.launch(), "1370000" + String.format("%04d", ++phone));
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        // The cloud-service tip appears only on some starts, so it is dismissed with cancel only
        // when present.
        Fragment tip = main.getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        return main;
    }

    /** Mine tab, then its settings row: MineFragment in its container. */
    private static Activity openSettings(FragmentActivity main) {
        ActivityFusionMainBinding bar = AppRun.binding(main);
        bar.navMine.performClick();
        AppRun.idle(300);
        FragmentFusionMineBinding mine = fragment(main, FusionMineFragment.class).binding;
        // The fourth Mine row opens settings; the screen reached must host MineFragment or the
        // call fails.
        Activity settings = AppRun.tap(main, mine.layoutFourth);
        assertNotNull(fragment(settings, MineFragment.class));
        return settings;
    }

    /** The settings page's view tagged binding_n: 3 permissions, 4 language, 8 about, 9 feedback. */
    private static View row(MineFragmentBinding mine, int n) {
        // Any number other than 3, 4 or 8 yields the address row, so 9 and every other value reach
        // the feedback row.
        return n == 4 ? (View) mine.tvLanguage.getParent() : n == 3 ? mine.registerText : n == 8 ? mine.orderText : mine.addressText;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Looks only at the activity's top-level fragments and returns the first of the type in
        // list order, or null; a non-FragmentActivity fails the cast.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
