/*
 * Robolectric tests that drive the pages of three motion accessories through their fragments' view
 * bindings, then check both the screen and the lines that the simulated devices log. Before each
 * test, `Lights.around` loads a device list from a properties file, and after each test
 * `Lights.disconnect` runs. The helpers `er1()` and `dl200()` open a device by name, follow the
 * launch to the page, find its main fragment and idle so the connect sync is over before any tap.
 * Each test follows the same order: select a tab, idle so the child fragment attaches, find it,
 * act, then idle or settle before reading the log. Most assertions pass `Lights.log()` as the
 * failure message, so a failing test prints what the devices logged.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import soldafen.nginx.annularlight.activity.ERFavoritesActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity;
import soldafen.nginx.annularlight.fragment.DL200ABFragment;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.DL200ManualFragment;
import soldafen.nginx.annularlight.fragment.DL200RealtimeFragment;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.ERManualFragment;
import soldafen.nginx.annularlight.fragment.ERRealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.ERRealtimeFragment;
import soldafen.nginx.annularlight.fragment.ERTimelapseFragment;
import soldafen.nginx.annularlight.fragment.GMMainFragment;
import soldafen.nginx.annularlight.fragment.GMManualFragment;
import soldafen.nginx.annularlight.fragment.GMRealtimeFragment;
import soldafen.nginx.annularlight.fragment.GMTimelapseFragment;
import stubs.server.StubServer;
import unnamed.AngleDialog;
import unnamed.Effect;
import unnamed.LoopTimesDialog;
import unnamed.ModePickerDialog;
import unnamed.ParamDetailDialog;
import unnamed.SettingBinding;
import unnamed.UpdateDialogFragment;

/** The camera-motion accessories (ER1 slider, DL200, GM16 head), simulated. */
@RunWith(RobolectricTestRunner.class)
public class MotionAccessoriesTest {
    /**
     * Runs before every test, so each test starts from the devices in this file. The firmware test
     * below calls `around` again with its own file.
     */
    @Before
    public void standIns() {
        Lights.around("src/test/resources/motion-accessories-devices.properties");
    }

    /**
     * Paired with the setup above: it runs after each test, whether the test passed or failed.
     */
    @After
    public void back() {
        Lights.disconnect();
    }

    /** Opens the ER1's page and waits for its connect sync. */
    private static ERMainFragment er1() {
        // The name is the one listed in the properties file. The returned activity is the one that
        // launched the page, so `follow` is needed below to reach the page itself.
        Activity page = Lights.open("SOLDAFEN-ER1");
        // Gives the tap's firmware query and the connection time to finish before the fragment is
        // searched for.
        AppRun.idle(2000);
        ERMainFragment er = find(AppRun.follow(page), ERMainFragment.class);
        // If the page never opened, the failure message shows the device log instead of a bare
        // null.
        assertNotNull(Lights.log().toString(), er);
        // A second wait after the fragment exists, so the connect sync has been logged before a
        // test reads battery or position.
        AppRun.idle(2000);
        return er;
    }

    @Test
    public void er1PageOpensWithItsBatteryAndLimits() {
        // the card's tap reads the firmware version first (1.2: no forced update), then opens the page
        ERMainFragment er = er1();
        // The log line carries the device's address, so it proves the query went to this ER1 and
        // not to another listed device.
        assertTrue(Lights.log().toString(), Lights.logged("device info query for A4:C1:38:00:00:23"));
        assertTrue(Lights.logged("ER1 connect sync"));
        // The battery text is checked in the view model first, then in the two bound views below,
        // so a binding that fails to copy the value is caught separately.
        assertEquals("60%", er.viewModel.getBatteryString().get());
        // the title shows the device's name, the status row its battery
        assertEquals("SOLDAFEN-ER1", er.binding.tvName.getText().toString());
        assertEquals("60%", er.binding.tvBattery.getText().toString());
        assertTrue(er.binding.tvBattery.isShown());
        // `tap` returns the activity that the click started; the settings page must show the
        // device name among its texts.
        Activity settings = AppRun.tap(er.requireActivity(), er.binding.ivSetting);
        assertTrue(AppRun.describe(settings), AppRun.texts(settings).contains("SOLDAFEN-ER1"));
    }

    @Test
    public void er1MovesWhileTheRemoteButtonIsOn() {
        ERMainFragment er = er1();
        // Selecting by the fragment's own tab constant keeps the test independent of tab order;
        // the 500 ms idle lets the child fragment attach before `find`.
        er.binding.tabLayout.getTabAt(ERMainFragment.PAGE_ITEM_MANUAL).select();
        AppRun.idle(500);
        ERManualFragment manual = find(er.getChildFragmentManager(), ERManualFragment.class);
        // One tap on reduce makes the device log 99%, and one finger on "+" below brings the
        // latest speed line back to 100%, so each tap moves the speed by one percent.
        manual.binding.ivReduceSpeed.performClick();
        manual.binding.ivRight.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("remote speed 99%"));
        // The first right tap presses the remote button while the carriage is still at 0 mm.
        assertTrue(Lights.logged("remote right pressed at 0 mm"));
        // with the ER1 linked, a finger on "+" and on "Movement mode" reaches them: no cover lies over the page
        finger(er.requireActivity(), manual.binding.ivIncreaseSpeed);
        assertTrue(Lights.log().toString(), Lights.lastLine("remote speed").endsWith("remote speed 100%"));
        finger(er.requireActivity(), manual.binding.layoutMode);
        // The mode picker is added to the parent manager, tagged with its class's simple name.
        assertNotNull(manual.getParentFragmentManager().findFragmentByTag(ModePickerDialog.class.getSimpleName()));
        // The carriage runs for 2.2 s with the button held on; the second right tap then releases
        // it, and the release position must have left 0 mm.
        Lights.settle(2200);
        manual.binding.ivRight.performClick();
        AppRun.idle(300);
        // `lastLine` can return null when no line matches, hence the null check before `endsWith`.
        String released = Lights.lastLine("remote right released");
        assertTrue(Lights.log().toString(), released != null && !released.endsWith(" at 0 mm"));
    }

    @Test
    public void er1RealtimeMoveStartsAfterTheTipAndStops() {
        ERMainFragment er = er1();
        er.binding.tabLayout.getTabAt(ERMainFragment.PAGE_ITEM_REALTIME).select();
        AppRun.idle(500);
        ERRealtimeFragment realtime = find(er.getChildFragmentManager(), ERRealtimeFragment.class);
        // B to A, tapped by its label: the carriage runs from the B end back towards 0 mm
        View root = realtime.requireView();
        // Clicking the label text, not the radio button, proves that the label is wired to the
        // radio group; the checked id confirms it.
        AppRun.clickText(root, er.getString(R.string.er1_b_to_a));
        assertEquals(R.id.rb_b_to_a, realtime.binding.rgDirection.getCheckedRadioButtonId());
        // the start control shows its label before the first run, takes a finger and turns into stop
        assertEquals(er.getString(R.string.er1_start), realtime.binding.tvStartStop.getText().toString());
        AppRun.finger(realtime.binding.tvStartStop);
        // 2.8 s covers the tip shown before the move and the start of the run itself.
        Lights.settle(2800);
        assertTrue(Lights.log().toString(), Lights.lastLine("realtime direction").endsWith("B to A"));
        String start = Lights.lastLine("realtime starts from");
        // A B-to-A run starts from the B end, so its start line must not read "from 0 mm".
        assertTrue(Lights.log().toString(), start != null && !start.contains("from 0 mm"));
        assertEquals(er.getString(R.string.er1_stop), realtime.binding.tvStartStop.getText().toString());
        Lights.settle(1200);
        // While the carriage runs, the direction choice and the running-time row are hidden, so
        // they cannot change mid-run.
        assertFalse(realtime.binding.rgDirection.isShown() || realtime.binding.layoutRunningTime.isShown());
        AppRun.finger(realtime.binding.tvStartStop);
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("realtime stops at"));
        // A to B starts from the A end
        AppRun.clickText(root, er.getString(R.string.er1_a_to_b));
        assertEquals(R.id.rb_a_to_b, realtime.binding.rgDirection.getCheckedRadioButtonId());
        // `clickText` returns whether it found a view with that text. The start label must be back
        // after the stop, or this fails.
        assertTrue(AppRun.clickText(root, er.getString(R.string.er1_start)));
        Lights.settle(2800);
        assertTrue(Lights.log().toString(), Lights.lastLine("realtime direction").endsWith("A to B"));
        // The A-to-B run is expected to start at the A end, logged as 0 mm.
        assertTrue(Lights.lastLine("realtime starts from").contains("from 0 mm"));
        Lights.settle(1200);
        assertTrue(AppRun.clickText(root, er.getString(R.string.er1_stop)));
        AppRun.idle(300);
        String stop = Lights.lastLine("realtime stops at");
        // Stopping after 1.2 s of motion, the stop position must differ from 0 mm.
        assertTrue(Lights.log().toString(), stop != null && !stop.endsWith(" at 0 mm"));
    }

    @Test
    public void er1TimelapseShootsTheComputedShots() {
        ERMainFragment er = er1();
        er.binding.tabLayout.getTabAt(ERMainFragment.PAGE_ITEM_TIMELAPSE).select();
        AppRun.idle(500);
        ERTimelapseFragment timelapse = find(er.getChildFragmentManager(), ERTimelapseFragment.class);
        // the direction (B to A, tapped by its label) and each frame rate are choices of their own
        AppRun.clickText(timelapse.requireView(), er.getString(R.string.er1_b_to_a));
        // The order 120, 30, 60 means every click changes the rate, so each click must log a fresh
        // "timelapse <label>" line that ends with that button's text.
        for (RadioButton fps : new RadioButton[]{timelapse.binding.rb120Fps, timelapse.binding.rb30Fps, timelapse.binding.rb60Fps}) {
            fps.performClick();
            AppRun.idle(300);
            assertTrue(Lights.log().toString(), Lights.lastLine(" fps").endsWith("timelapse " + fps.getText()));
        }
        assertEquals(R.id.rb_b_to_a, timelapse.binding.rgAbDirection.getCheckedRadioButtonId());
        // The shot count is read from the screen before the start; the device must log the same
        // number, so the displayed computation and the sent value agree.
        String shots = timelapse.binding.tvNumberOfShots.getText().toString();
        // the shoot control shows its image before the first run
        assertTrue(timelapse.binding.ivPhotoShoot.isShown() && timelapse.binding.ivPhotoShoot.getDrawable() != null);
        timelapse.binding.ivPhotoShoot.performClick();
        Lights.settle(2800);
        assertTrue(Lights.log().toString(), Lights.lastLine("timelapse direction").contains("B to A"));
        assertTrue(Lights.log().toString(), Lights.logged("timelapse starts: " + shots + " shots"));
        Lights.settle(1200);
        timelapse.binding.ivPhotoShoot.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("timelapse stops after"));
    }

    @Test
    public void er1SettingsFindTheTrackAgain() {
        ERMainFragment er = er1();
        Activity settings = AppRun.tap(er.requireActivity(), er.binding.ivSetting);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        SettingBinding b = AppRun.binding(settings);
        // The slider-adjust row starts the track search and opens the tip dialog at once; the tip
        // is checked right after the click.
        b.rlSliderAdjust.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("finds the track ends again"));
        Fragment tip = ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("ERSettingTipDialog");
        assertTrue(tip != null && tip.isAdded());
        // The search may take up to 4 s; once the device logs the 78 cm track, the tip must be
        // removed from the manager.
        assertNotNull(Lights.waitForLine("track found: 78 cm", 4000));
        AppRun.idle(500);
        assertFalse(tip.isAdded());
    }

    @Test
    public void er1RealtimePresetIsSavedListedAndApplied() {
        ERMainFragment er = er1();
        er.binding.tabLayout.getTabAt(ERMainFragment.PAGE_ITEM_REALTIME).select();
        AppRun.idle(500);
        // Collecting on the realtime tab saves the current realtime parameters as a preset row in
        // the database.
        er.binding.icbCollect.performClick();
        AppRun.idle(500);
        // the preset is stored as a realtime effect of the 80 cm track (type 8), to be synced
        Effect preset = SQLite.select().from(Effect.class).querySingle();
        assertEquals(8, preset.getType());
        // The preset's stored name is what the favorites list later shows, so it is used to find
        // the row.
        String name = preset.getCollectName();
        Activity favorites = AppRun.tap(er.requireActivity(), er.binding.ivFavorites);
        assertTrue(AppRun.describe(favorites), favorites instanceof ERFavoritesActivity);
        ERRealtimeFavoritesFragment list = find(favorites, ERRealtimeFavoritesFragment.class);
        AppRun.idle(500);
        // the row wraps its content, so the list has room for several; the preset's dialog names each value and keeps Invoke on screen
        Lights.layout(list.binding.rvFavorites);
        // Example: 120 px rows in a 600 px list pass, since 360 < 600, while a row matching the
        // list's height would fail.
        assertTrue(list.binding.rvFavorites.getChildAt(0).getHeight() * 3 < list.binding.rvFavorites.getHeight());
        // Taps the "more" image inside row 0, which opens the preset's detail dialog in the list
        // fragment's child manager.
        Lights.tapInRow(list.binding.rvFavorites, 0, R.id.iv_more);
        ParamDetailDialog detail = find(list.getChildFragmentManager(), ParamDetailDialog.class);
        assertTrue(AppRun.textsUnder(detail.requireView()).contains(er.getString(R.string.er1_movement_mode)));
        // `onScreen` checks that the Invoke text lies inside the visible window, not pushed below
        // it by the dialog's content.
        assertTrue(AppRun.onScreen(detail.requireView().findViewById(R.id.tv_invoking)));
        detail.dismiss();
        AppRun.idle(300);
        // Clicking the row's background layout, found by the preset name, applies the preset; the
        // result is the page finishing and the parameters reaching the device.
        assertTrue(AppRun.describe(favorites), Lights.clickItem(list.binding.rvFavorites, name, R.id.cl_background_layout));
        AppRun.idle(1000);
        assertTrue(favorites.isFinishing());
        assertTrue(Lights.log().toString(), Lights.logged("realtime parameters: speed"));
    }

    /** A finger's tap at the middle of the view, sent to the window, so a view lying over it would take it. */
    private static void finger(Activity screen, View view) {
        // Window coordinates are used because the touch goes to the decor view, which hit-tests
        // from the top of the hierarchy.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Middle of the view. Example: at (40, 300) with size 100×60 the touch lands at (90, 330).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up share one position and are 50 ms apart, a plain tap; any view on top at
        // that point receives both events.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click handlers and anything they post run before the caller checks the result.
        AppRun.idle(300);
    }

    /** Opens the DL200's page and waits for its connect sync. */
    private static DL200MainFragment dl200() {
        Activity page = Lights.open("SOLDAFEN-DL200");
        // The DL200 needs a shorter second wait than the ER1 before its page is ready.
        AppRun.idle(2000);
        DL200MainFragment dl = find(AppRun.follow(page), DL200MainFragment.class);
        assertNotNull(Lights.log().toString(), dl);
        AppRun.idle(1000);
        return dl;
    }

    @Test
    public void dl200MovesByHandThenRunsBetweenItsABPoints() {
        DL200MainFragment dl = dl200();
        dl.binding.tabLayout.getTabAt(0).select();
        AppRun.idle(500);
        DL200ManualFragment manual = find(dl.getChildFragmentManager(), DL200ManualFragment.class);
        // The next image toggles: the first tap logs right moving, the second logs right stopped.
        manual.binding.ivNext.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("manual: right moving"));
        manual.binding.ivNext.performClick();
        AppRun.idle(300);
        assertTrue(Lights.logged("manual: right stopped"));

        // Tab 1 is the A/B page; 1.5 s lets it attach and load its points.
        dl.binding.tabLayout.getTabAt(1).select();
        AppRun.idle(1500);
        DL200ABFragment ab = find(dl.getChildFragmentManager(), DL200ABFragment.class);
        // The adjust panel stays hidden until a point is chosen for setting.
        assertFalse(ab.binding.pointAdjustLayout.isShown());
        ab.binding.setPointA.performClick();
        assertTrue(ab.binding.pointAdjustLayout.isShown() && ab.binding.setPointA.getDrawable() != null);
        // the panel's left nudge moves back (it neither stops nor clears the points)
        assertTrue(ab.binding.adjustBackward.isShown());
        // Two taps on the backward nudge: the first starts the move and the second stops it,
        // giving both log lines.
        ab.binding.adjustBackward.performClick();
        ab.binding.adjustBackward.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("A/B: nudge back moving") && Lights.logged("A/B: nudge back stopped"));
        ab.binding.confirmPoint.performClick();
        AppRun.idle(300);
        ab.binding.setPointB.performClick();
        // Moving forward for 2.2 s before confirming places B away from A.
        ab.binding.adjustForward.performClick();
        Lights.settle(2200);
        ab.binding.adjustForward.performClick();
        ab.binding.confirmPoint.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("A/B: point B at") && Lights.lastLine("A/B: point B").endsWith("saved"));
        // With both points saved, the start button turns selected, marking the run as ready.
        assertTrue(ab.binding.startButton.isSelected());
        // the loop value and the movement-mode row each reach the device; looping shows the pause field
        assertTrue(AppRun.clickText(ab.binding.cycleLayout, dl.getString(R.string.close)));
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("A/B: loops"));
        assertTrue(ab.binding.etPauseTime.isShown());
        assertEquals(dl.getString(R.string.open), ab.binding.runLoopText.getText().toString());
        assertTrue(AppRun.clickText(ab.binding.rlMovementMode, dl.getString(R.string.er1_movement_mode)));
        AppRun.idle(300);
        // Either mode line passes, so the check holds whichever mode the tap selects.
        assertTrue(Lights.log().toString(), Lights.logged("A/B: slow start and stop") || Lights.logged("A/B: constant speed"));
        ab.binding.startButton.performClick();
        AppRun.idle(500);
        // Starting swaps the panels: only the running layout stays visible, and the point controls
        // and the start and reset buttons are hidden.
        assertTrue(Lights.log().toString(), Lights.logged("A/B: runs from"));
        assertTrue(ab.binding.runningLayout.isShown());
        assertFalse(ab.binding.pointSetLayout.isShown() || ab.binding.pointAdjustLayout.isShown());
        assertFalse(ab.binding.startButton.isShown() || ab.binding.resetButton.isShown());
        // while running: the moving arrow and Stop show; Stop stops the run
        assertTrue(ab.binding.arrowGif.isShown());
        assertTrue(AppRun.clickText(ab.binding.runningLayout, dl.getString(R.string.er1_stop)));
        AppRun.idle(300);
        // `lastLine` with the bare prefix gives the latest A/B line, which must be the stop.
        assertTrue(Lights.log().toString(), Lights.lastLine("A/B: ").contains("stops at"));
        assertTrue(ab.binding.pointSetLayout.isShown());

        // the page header: the battery shows the charge, the back image closes the page
        assertNotNull(dl.binding.batteryIcon.getDrawable());
        // The back image finishes the host activity, not just the fragment.
        dl.binding.backIcon.performClick();
        assertTrue(dl.requireActivity().isFinishing());
    }

    @Test
    public void dl200RealtimeRunCountsDownToItsEnd() {
        DL200MainFragment dl = dl200();
        // Tab 2 is the realtime page. Its run is logged as 10 s long; run state 1 means running,
        // and 0 means settled back.
        dl.binding.tabLayout.getTabAt(2).select();
        AppRun.idle(1500);
        DL200RealtimeFragment realtime = find(dl.getChildFragmentManager(), DL200RealtimeFragment.class);
        realtime.binding.tvRunning.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("realtime: start, 10 s left"));
        assertEquals(1, realtime.viewModel.dl200RealtimeBean.getRunState());
        assertTrue(realtime.binding.rlRealtimeRunning.isShown());
        assertFalse(realtime.binding.rlRealtimeSettings.isShown());
        // The 12 s wait covers the 10 s run plus margin; afterwards the settings layout is back.
        assertNotNull(Lights.waitForLine("realtime run done", 12000));
        AppRun.idle(500);
        assertEquals(0, realtime.viewModel.dl200RealtimeBean.getRunState());
        assertTrue(realtime.binding.rlRealtimeSettings.isShown());
    }

    @Test
    public void gm16PageOpensAndItsHeadTurnsByHand() {
        // The GM16 needs only one short wait; its page is then reached through `follow`.
        Activity page = Lights.open("SOLDAFEN-GM16");
        AppRun.idle(1000);
        GMMainFragment gm = find(AppRun.follow(page), GMMainFragment.class);
        assertNotNull(AppRun.describe(page) + Lights.log(), gm);
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_MANUAL).select();
        AppRun.idle(500);
        GMManualFragment manual = find(gm.getChildFragmentManager(), GMManualFragment.class);
        manual.binding.ivRight.performClick();
        AppRun.idle(500);
        // A right tap on the head sends manual parameter 2 with the value 65535; the second tap
        // below is sent without a check.
        assertTrue(Lights.log().toString(), Lights.logged("motion manual parameter 2 = 65535"));
        manual.binding.ivRight.performClick();
        AppRun.idle(500);

        // the realtime page, once chosen, sends its start and stop (parameter 5: run FF, 6: stop)
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_REALTIME).select();
        AppRun.idle(500);
        GMRealtimeFragment realtime = find(gm.getChildFragmentManager(), GMRealtimeFragment.class);
        assertTrue(realtime.binding.tvRunning.isShown());
        realtime.binding.tvRunning.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion realtime parameter 5 = 255"));
        assertTrue(realtime.binding.tvStop.isShown());
        assertFalse(realtime.binding.tvRunning.isShown() || realtime.binding.angleLayout.isShown() || realtime.binding.loopTimesLayout.isShown());
        realtime.binding.tvStop.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion realtime parameter 6 = 0"));
        assertTrue(realtime.binding.tvRunning.isShown());

        // loop times: the dialog, labelled, sends what is typed (parameter 7) on its OK
        realtime.binding.loopTimesText.performClick();
        AppRun.idle(500);
        // The loop-times dialog is added to the main fragment's child manager, not to the realtime
        // fragment's manager.
        View loop = find(gm.getChildFragmentManager(), LoopTimesDialog.class).requireView();
        assertTrue(AppRun.textsUnder(loop).contains(gm.getString(R.string.loop_times)));
        ((EditText) loop.findViewById(R.id.et_loop_times)).setText("3");
        // "sure" is the dialog's OK label; the typed 3 must reach the device as parameter 7.
        assertTrue(AppRun.clickText(loop, gm.getString(R.string.sure)));
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion realtime parameter 7 = 3"));

        // the time-lapse: Start shows while stopped, Pause and Stop while running; start (parameter
        // 0 FF), pause (7 = 0), stop (0 = 0)
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_TIMELAPSE).select();
        AppRun.idle(500);
        GMTimelapseFragment timelapse = find(gm.getChildFragmentManager(), GMTimelapseFragment.class);
        View screen = timelapse.requireView();
        // an angle of 80 (parameter 1) is still shown after a tab turn, and the page runs from it
        AppRun.finger(timelapse.binding.angleText);
        View angle = find(gm.getChildFragmentManager(), AngleDialog.class).requireView();
        ((EditText) angle.findViewById(R.id.et_angle)).setText("80");
        // The positive button of the angle dialog sends the angle at once, before any run.
        AppRun.finger(angle.findViewById(R.id.tv_positive));
        assertTrue(Lights.log().toString(), Lights.logged("motion timelapse parameter 1 = 80"));
        // Turning to another tab and back by finger checks that the entered angle survives the
        // timelapse fragment leaving the screen.
        AppRun.finger(gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_REALTIME).view);
        AppRun.finger(gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_TIMELAPSE).view);
        assertEquals("80", timelapse.binding.angleText.getText().toString());
        // Both the shown text and the view model's bean must keep 80.
        assertEquals(80, timelapse.viewModel.getMGM16TimelapseBean().getAngle());
        assertFalse(timelapse.binding.pauseButton.isShown());
        // The start layout is itself a `TextView` showing the start label while stopped.
        assertEquals(gm.getString(R.string.er1_start), ((android.widget.TextView) timelapse.binding.startLayout).getText().toString());
        AppRun.finger(timelapse.binding.startLayout);
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion timelapse parameter 0 = 255"));
        // The trailing space in "= 80 " keeps a value such as 800 from matching.
        assertTrue(Lights.lastLine("motion timelapse parameter 1 ").contains("= 80 "));
        assertFalse(timelapse.binding.startLayout.isShown());
        assertTrue(timelapse.binding.stopButton.isShown());
        assertEquals(gm.getString(R.string.pause), timelapse.binding.pauseButton.getText().toString());
        AppRun.finger(timelapse.binding.pauseButton);
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion timelapse parameter 7 = 0"));
        // After a pause the same button reads "continue", so it toggles between pause and
        // continue.
        assertEquals(gm.getString(R.string.favorites_action_continue), timelapse.binding.pauseButton.getText().toString());
        AppRun.finger(timelapse.binding.stopButton);
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("motion timelapse parameter 0 = 0"));
        assertTrue(timelapse.binding.startLayout.isShown());
        assertFalse(timelapse.binding.stopButton.isShown());

        // the stop opens the run summary; back from it (the page paused meanwhile), a second run's
        // stop opens it again
        FragmentActivity host = gm.requireActivity();
        // Stopping the run opened the summary activity on top of the page's host.
        Activity summary = AppRun.follow(host);
        assertTrue(AppRun.describe(summary), summary instanceof TimelapseRunOverActivity);
        // The host's lifecycle controller is read from its shadow, so the page can be paused and
        // stopped as if the summary covered it.
        ActivityController<?> pageLife = ReflectionHelpers.getField(Shadows.shadowOf(host), "controller");
        pageLife.pause().stop();
        ((FragmentActivity) summary).getOnBackPressedDispatcher().onBackPressed();
        pageLife.restart().resume();
        AppRun.idle(1000);
        // The saved root view is used because the page must still respond after the restart.
        assertTrue(AppRun.clickText(screen, gm.getString(R.string.er1_start)));
        AppRun.idle(500);
        assertTrue(AppRun.clickText(screen, gm.getString(R.string.er1_stop)));
        AppRun.idle(500);
        Activity second = AppRun.follow(host);
        // The second stop must open a new summary, not reuse the first one.
        assertTrue(AppRun.describe(second), second instanceof TimelapseRunOverActivity && second != summary);
    }

    @Test
    public void er1OnFirmwareOlderThan118IsAskedToUpdate() {
        // 0.3 is older than 1.1.8, though its minor part is above 1
        Lights.around("src/test/resources/er1-old-firmware-devices.properties");
        // Both update channels offer 1.2.0 without forcing it, so any forced dialog comes from the
        // device's old firmware.
        StubServer.putFirmware("SOLDAFEN-ER1", "DFU", "1.2.0", false);
        StubServer.putFirmware("SOLDAFEN-ER1", "OTA", "1.2.0", false);
        Activity main = Lights.open("SOLDAFEN-ER1");
        // A one-element array lets the polling lambda below store the page it found.
        Activity[] page = {main};
        // the scene checks the network first, off the main thread, then opens the page
        assertTrue(AppRun.describe(main), AppRun.until(() -> (page[0] = AppRun.follow(main)) != main));
        ERMainFragment er = find(page[0], ERMainFragment.class);
        assertNotNull(AppRun.describe(page[0]), er);
        // The forced-update dialog may arrive after the page opens, so its tag is polled too.
        boolean shown = AppRun.until(() -> er.getParentFragmentManager()
                .findFragmentByTag("er1ForceUpdateDialog") instanceof UpdateDialogFragment);
        assertTrue(AppRun.describe(page[0]) + Lights.log(), shown);
        // Being added is not enough: the dialog's view must also be visible.
        assertTrue(er.getParentFragmentManager().findFragmentByTag("er1ForceUpdateDialog").requireView().isShown());
    }
}
