/*
 * Drives the DL200 page in Robolectric against the simulated slider and checks what the device was
 * told through the lines Lights logs. dl200() opens the device and waits for the connect sync.
 * timelapse() switches to the time-lapse tab and fills in the shot-count dialog through enter(),
 * which finds the dialog's field with editText(). Each test then checks screens, log lines and the
 * Effect rows stored for the signed-in account: type 22 after the collect button, and type 23 once
 * a run's summary has queried the shooting data. Each test starts with Lights.around given the
 * DL200 properties file and ends with Lights.disconnect.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.activity.DL200ShootingHistoryActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFavoritesFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFragment;
import unnamed.CollectOptionsDialog;
import unnamed.Effect;
import unnamed.EffectCollectColumns;
import unnamed.MaskDialogFragment2;
import unnamed.SettingBinding;
import unnamed.ShootingHistoryDetailDialog;

/** The DL200 slider and the GM16 head, simulated. */
@RunWith(RobolectricTestRunner.class)
public class Dl200Test {
    @Before
    public void standIns() {
        Lights.around("src/test/resources/dl200-devices.properties");
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    /** Opens the DL200's page (past its first-use notice) and waits for the connect sync. */
    private static DL200MainFragment dl200() {
        // AppRun.follow moves on to the activity the device's page started next; the two-second
        // idle gives the connect sync time to run before its log line is checked.
        Activity page = AppRun.follow(Lights.open("SOLDAFEN-DL200"));
        AppRun.idle(2000);
        DL200MainFragment dl = find(page, DL200MainFragment.class);
        assertNotNull(AppRun.describe(page) + Lights.log(), dl);
        // The log is used as the failure message, so a failed check shows every line the device
        // exchanged.
        assertTrue(Lights.log().toString(), Lights.logged("connect sync: battery and manual parameters"));
        return dl;
    }

    /** The time-lapse tab, with this many shots typed into its shot-count dialog. */
    private static DL200TimelapseFragment timelapse(DL200MainFragment dl, String shots) {
        // The tab switch attaches the time-lapse fragment to the child fragment manager of the
        // DL200 page, which is where find looks, so the 1500 ms idle has to come first.
        dl.binding.tabLayout.getTabAt(DL200MainFragment.PAGE_ITEM_TIMELAPSE).select();
        AppRun.idle(1500);
        DL200TimelapseFragment timelapse = find(dl.getChildFragmentManager(), DL200TimelapseFragment.class);
        // Clicking the shot-count label shows the dialog tagged "shootnumdialog"; enter() looks it
        // up by that tag, so the short idle lets the fragment manager register it.
        assertTrue(AppRun.clickText(timelapse.requireView(), dl.getString(R.string.er1_number_of_shots)));
        AppRun.idle(300);
        enter(dl.requireActivity(), "shootnumdialog", shots);
        return timelapse;
    }

    /** Types a number into the dialog shown under this tag and confirms it. */
    private static void enter(FragmentActivity screen, String tag, String number) {
        // The tag is the failure message, so a missing dialog is named in the report.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // editText returns null when the dialog has no field, and setText then fails with a
        // NullPointerException rather than an assertion.
        editText(dialog.getView()).setText(number);
        assertTrue(AppRun.clickText(dialog.getView(), screen.getString(R.string.sure)));
        AppRun.idle(300);
    }

    /**
     * Depth-first search in child order that returns the first EditText it meets; a leaf that is
     * not an EditText, or a null view, gives null.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void dl200TimelapseEndsOnItsRunSummary() {
        DL200MainFragment dl = dl200();
        FragmentActivity screen = dl.requireActivity();
        // With three shots the screen shows 00:00:11, and the log line checked at Start carries
        // the same 11 s, so the app's own figure is checked in both places.
        DL200TimelapseFragment timelapse = timelapse(dl, "3");
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: 3 shots"));
        assertEquals("00:00:11", timelapse.binding.shootingTimeText.getText().toString());
        assertFalse(timelapse.binding.runningLayout.isShown());
        // the direction buttons toggle and reach the device
        timelapse.binding.anticlockwiseButton.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: reverse"));
        // The two direction buttons act as a pair: activating one deactivates the other.
        assertTrue(timelapse.binding.anticlockwiseButton.isActivated() && !timelapse.binding.clockwiseButton.isActivated());
        timelapse.binding.clockwiseButton.performClick();
        AppRun.idle(300);
        assertTrue(Lights.logged("timelapse: forward") && timelapse.binding.clockwiseButton.isActivated());
        // Start swaps the setting layout for the running layout; both are checked because the
        // running layout was hidden before.
        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.er1_start)));
        AppRun.idle(300);
        assertTrue(timelapse.binding.runningLayout.isShown());
        assertFalse(timelapse.binding.settingLayout.isShown());
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: starts: 3 shots in 11 s"));
        // "Pause" pauses, "Continue" resumes; a Stop shows while running
        assertTrue(timelapse.binding.abortButton.isShown());
        // The 1100 ms idle lets the pause reach the device, and "resumed" must still be absent, so
        // a pause followed at once by a resume fails here.
        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.pause)));
        AppRun.idle(1100);
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: paused") && !Lights.logged("timelapse: resumed"));
        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.favorites_action_continue)));
        AppRun.idle(1100);
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: resumed"));
        assertEquals(screen.getString(R.string.pause), timelapse.binding.pauseText.getText().toString());
        // Waits up to 14 s for the end of the run, room for the 11 s run plus the pause.
        assertNotNull(Lights.waitForLine("timelapse done: 3 shots", 14000));
        AppRun.idle(1000);
        // The run summary opens by itself once the run is done; no click leads to it.
        Activity summary = AppRun.follow(screen);
        assertTrue(AppRun.describe(summary), summary instanceof TimelapseRunOverActivity);
        assertNotNull(Lights.waitForLine("shooting data query: 3 moving shots", 3000));
        AppRun.idle(500);
        // The history row (type 23) exists only after the summary has queried the shooting data,
        // hence the wait for that log line above.
        Effect history = SQLite.select().from(Effect.class).where(EffectCollectColumns.type.eq(23))
                .and(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).querySingle();
        assertTrue(history.getEffectString(), history.getEffectString().contains("\"totalNum\":3"));
        // the summary has its title, and its total stands beside its label
        List<String> words = AppRun.texts(summary);
        assertTrue(words.toString(), words.contains(summary.getString(R.string.er1_timelapse_photography)));
        // The total is taken as the text right after its label in the screen's text order; a
        // missing label gives index -1 and so compares the first text.
        assertEquals(words.toString(), "3", words.get(words.indexOf(summary.getString(R.string.shoot_history_total)) + 1));

        // a second run's Stop ends it and opens its summary
        ActivityController<?> pageLife = ReflectionHelpers.getField(Shadows.shadowOf(screen), "controller");
        pageLife.pause().stop();
        ((FragmentActivity) summary).getOnBackPressedDispatcher().onBackPressed();
        pageLife.restart().resume();
        AppRun.idle(1000);
        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.er1_start)));
        AppRun.idle(300);
        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.er1_stop)));
        AppRun.idle(500);
        // The prefix "timelapse: st" matches both the start and the stop lines, so the last such
        // line must be the stop.
        assertTrue(Lights.log().toString(), Lights.lastLine("timelapse: st").contains("stops after"));
        assertTrue(timelapse.binding.settingLayout.isShown());
        Activity second = AppRun.follow(screen);
        // The second run opens a new summary activity, not the first one again.
        assertTrue(AppRun.describe(second), second instanceof TimelapseRunOverActivity && second != summary);
    }

    @Test
    public void dl200TimelapsePresetAndShotHistory() {
        DL200MainFragment dl = dl200();
        FragmentActivity screen = dl.requireActivity();
        // One shot keeps the run short, and the preset stored by the collect button carries
        // photoNum 1.
        DL200TimelapseFragment timelapse = timelapse(dl, "1");
        dl.binding.ivCollect.performClick();
        AppRun.idle(1500);
        Effect preset = SQLite.select().from(Effect.class).where(EffectCollectColumns.type.eq(22))
                .and(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).querySingle();
        assertTrue(preset.getEffectString(), preset.getEffectString().contains("\"photoNum\":1"));

        Activity favorites = AppRun.tap(screen, dl.binding.ivFavorites);
        assertTrue(AppRun.describe(favorites), favorites instanceof DL200FavoritesActivity);
        DL200TimelapseFavoritesFragment list = find(favorites, DL200TimelapseFavoritesFragment.class);
        AppRun.idle(500);
        // the preset's dialog names each value, its rows scroll and Invoke stays on screen
        Lights.tapInRow(list.binding.rvFavorites, 0, R.id.iv_more);
        CollectOptionsDialog detail = find(list.getChildFragmentManager(), CollectOptionsDialog.class);
        assertTrue(AppRun.textsUnder(detail.requireView()).contains(screen.getString(R.string.er1_number_of_shots)));
        assertTrue(AppRun.onScreen(detail.requireView().findViewById(R.id.invoke_button)));
        detail.dismiss();
        AppRun.idle(300);
        // Clicking the preset by its stored name invokes it: the favourites page finishes and the
        // log names the preset's row id.
        assertTrue(AppRun.describe(favorites), Lights.clickItem(list.binding.rvFavorites, preset.getCollectName(), R.id.cl_background_layout));
        Lights.settle(1000);
        assertTrue(favorites.isFinishing());
        assertTrue(Lights.log().toString(), Lights.logged("timelapse: invoke stored effect " + preset.getId()));

        assertTrue(AppRun.clickText(timelapse.requireView(), screen.getString(R.string.er1_start)));
        assertNotNull(Lights.log().toString(), Lights.waitForLine("timelapse done: 1 shots", 5000));
        AppRun.idle(1500);
        Activity summary = AppRun.follow(screen);
        assertTrue(AppRun.describe(summary), summary instanceof TimelapseRunOverActivity);
        AppRun.idle(500);
        ((FragmentActivity) summary).getOnBackPressedDispatcher().onBackPressed();
        AppRun.idle(500);

        Activity settings = AppRun.tap(screen, dl.binding.ivSetting);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        Activity history = AppRun.tap(settings, ((SettingBinding) AppRun.binding(settings)).rlShootHistory);
        assertTrue(AppRun.describe(history), history instanceof DL200ShootingHistoryActivity);
        RecyclerView shots = history.findViewById(R.id.recycle_history);
        // Exactly one history row, from the single run made in this test.
        assertEquals(1, shots.getAdapter().getItemCount());
        Lights.tapInRow(shots, 0, R.id.ll_item_recycle);
        List<String> shotTexts = AppRun.textsUnder(find(history, ShootingHistoryDetailDialog.class).requireView());
        // a turn of the phone rebuilds the page with the same detail on it
        ActivityController<?> historyLife = ReflectionHelpers.getField(Shadows.shadowOf(history), "controller");
        history = (Activity) historyLife.recreate().get();
        AppRun.idle(300);
        assertEquals(shotTexts, AppRun.textsUnder(find(history, ShootingHistoryDetailDialog.class).requireView()));
        // Delete is found by its text anywhere on the page's content, and it must bring up
        // MaskDialogFragment2.
        assertTrue(AppRun.clickText(history.findViewById(android.R.id.content), history.getString(R.string.delete)));
        AppRun.idle(300);
        assertNotNull(AppRun.describe(history), find(history, MaskDialogFragment2.class));
    }

    /** A favourite still applies and closes the favourites page after the page is recreated (a turn of the phone). */
    @Test
    public void dl200FavoritesInvokeAfterThePageIsRecreated() {
        DL200MainFragment dl = dl200();
        FragmentActivity screen = dl.requireActivity();
        timelapse(dl, "1");
        dl.binding.ivCollect.performClick();
        AppRun.idle(1500);
        // No account filter here, so the query relies on this test having stored one type-22 row.
        Effect preset = SQLite.select().from(Effect.class).where(EffectCollectColumns.type.eq(22)).querySingle();
        dl.binding.ivFavorites.performClick();
        AppRun.idle(300);
        // The favourites activity is built here from the intent the DL200 page started, so this
        // test holds its controller and can recreate it.
        ActivityController<DL200FavoritesActivity> page = org.robolectric.Robolectric.buildActivity(DL200FavoritesActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup();
        AppRun.idle(500);
        page.recreate();
        AppRun.idle(500);
        DL200FavoritesActivity favorites = page.get();
        DL200TimelapseFavoritesFragment list = find(favorites, DL200TimelapseFavoritesFragment.class);
        assertTrue(AppRun.describe(favorites), Lights.clickItem(list.binding.rvFavorites, preset.getCollectName(), R.id.cl_background_layout));
        Lights.settle(1000);
        assertTrue(favorites.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(favorites).getResultCode());
        // The default of -1 makes a missing CURRENT_PAGE extra fail the check.
        assertEquals(1, Shadows.shadowOf(favorites).getResultIntent().getIntExtra("CURRENT_PAGE", -1));
    }
}
