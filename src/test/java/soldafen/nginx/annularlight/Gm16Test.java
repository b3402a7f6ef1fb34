/*
 * Each test loads the devices described in a properties file through Lights, drives the GM16 pages
 * with clicks, fingers and idle time, and then checks two things: the frames Lights logs for each
 * device address, and the Effect rows in the DBFlow database. The helpers build on one another.
 * gm16 opens the page, batch opens batch control from its settings, tick finds the second head's
 * checkbox, and frames counts matching log lines. The first test adds the second head to batch
 * control and reverses rotation. The second renames and applies realtime and time-lapse presets.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import soldafen.nginx.annularlight.activity.BatchControlActivity;
import soldafen.nginx.annularlight.activity.GM16FavoritesActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.fragment.GM16RealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.GM16TimelapseFavoritesFragment;
import soldafen.nginx.annularlight.fragment.GMMainFragment;
import soldafen.nginx.annularlight.fragment.GMManualFragment;
import soldafen.nginx.annularlight.fragment.GMTimelapseFragment;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import unnamed.AngleDialog;
import unnamed.BatchControlBinding;
import unnamed.DialogRenameBinding;
import unnamed.Effect;
import unnamed.SettingBinding;

/** Two GM16 heads driven together, and the GM16's presets. */
@RunWith(RobolectricTestRunner.class)
public class Gm16Test {
    @Before
    public void standIns() {
        Lights.around("src/test/resources/gm16-devices.properties");
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    /** Adds both heads and opens the first one's page. */
    private static GMMainFragment gm16() {
        Activity page = Lights.open("SOLDAFEN-GM16", "SOLDAFEN-GM16B");
        // The idle lets the connection and page settle before GMMainFragment is looked up; the
        // failure message holds the page description and device log.
        AppRun.idle(1000);
        GMMainFragment gm = find(AppRun.follow(page), GMMainFragment.class);
        assertNotNull(AppRun.describe(page) + Lights.log(), gm);
        return gm;
    }

    /** Opens batch control from the GM16's settings; the own head is never listed. */
    private static ActivityController<BatchControlActivity> batch(Activity settings) throws Exception {
        // the batch control row has no public field in the binding
        Field row = SettingBinding.class.getDeclaredField("batchControlLayout");
        row.setAccessible(true);
        ((View) row.get(AppRun.binding(settings))).performClick();
        AppRun.idle(300);
        // The click only records the intent; Robolectric does not launch it, so the page is built
        // from that same intent, and setup runs it through create, start and resume.
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AppRun.describe(settings), BatchControlActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<BatchControlActivity> batch = Robolectric.buildActivity(BatchControlActivity.class, next).setup();
        AppRun.idle(300);
        assertFalse(AppRun.describe(batch.get()), AppRun.textsUnder(((BatchControlBinding) AppRun.binding(batch.get())).recyclerView).contains("SOLDAFEN-GM16"));
        return batch;
    }

    /** The tick on the second head's row. */
    private static ImageCompoundButton tick(BatchControlBinding b) {
        // Only rows that are laid out are searched; if none names the second head, the assertion
        // lists every text shown.
        for (int i = 0; i < b.recyclerView.getChildCount(); i++) {
            if (AppRun.textsUnder(b.recyclerView.getChildAt(i)).contains("SOLDAFEN-GM16B")) {
                return b.recyclerView.getChildAt(i).findViewById(R.id.icb_check);
            }
        }
        throw new AssertionError(AppRun.textsUnder(b.recyclerView));
    }

    private static long frames(String mac, String frame) {
        // This counts log lines that contain "[mac] frame", so frame can be just the start of a
        // message.
        return Lights.log().stream().filter(l -> l.contains("[" + mac + "] " + frame)).count();
    }

    @Test
    public void batchControlTurnsBothHeadsTheOtherWay() throws Exception {
        GMMainFragment gm = gm16();
        // The fourth icon on the GM16 page opens its settings.
        Activity settings = AppRun.tap(gm.requireActivity(), gm.binding.ivFourth);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        ActivityController<BatchControlActivity> batch = batch(settings);
        BatchControlBinding b = AppRun.binding(batch.get());
        // the row's tick shows; the mask takes a finger on it until the switch is on, then it picks the second head
        ImageCompoundButton tick = tick(b);
        AppRun.finger(tick);
        assertFalse(tick.isChecked());
        AppRun.finger(b.switchView);
        AppRun.finger(tick);
        assertTrue(tick.isChecked());
        b.imageView.performClick();
        // the choice is handed on as the page closes
        batch.pause().stop().destroy();
        // The idle lets the handed-on choice reach the settings page before the direction is
        // flipped.
        AppRun.idle(500);
        ((SettingBinding) AppRun.binding(settings)).rlRotationDirection.performClick();
        AppRun.idle(300);
        // Settings is closed so that the GM16 page is in front again before the manual tab is
        // used.
        settings.finish();
        AppRun.idle(500);

        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_MANUAL).select();
        // The idle lets the tab's child fragment be created so that find can reach it.
        AppRun.idle(500);
        GMManualFragment manual = find(gm.getChildFragmentManager(), GMManualFragment.class);
        manual.binding.ivRight.performClick();
        AppRun.idle(500);
        // reversed: "right" turns both heads left (side 00, pressed FF), each once
        for (String mac : new String[]{"A4:C1:38:00:00:36", "A4:C1:38:00:01:36"}) {
            // 65280 is 0xFF00, which is FF in the high byte and 00 in the low byte; a count of
            // exactly 1 per address shows each head got the turn once.
            assertEquals(Lights.log().toString(), 1, frames(mac, "motion manual parameter 2 = 65280"));
        }

        // opened again, the page keeps the pick; a finger takes the second head out, and it is driven no more
        settings = AppRun.tap(gm.requireActivity(), gm.binding.ivFourth);
        // Opening batch control again checks once more that the own head is not in the list.
        batch = batch(settings);
        tick = tick(AppRun.binding(batch.get()));
        assertTrue(tick.isChecked());
        AppRun.finger(tick);
        // Tearing the page down hands on the changed pick, just as in the first round.
        batch.pause().stop().destroy();
        settings.finish();
        AppRun.idle(500);
        // A second press of the same arrow sends the stop.
        manual.binding.ivRight.performClick();
        AppRun.idle(500);
        // the stop reaches the own head once and the second head not at all
        assertEquals(Lights.log().toString(), 1, frames("A4:C1:38:00:00:36", "motion manual parameter 2 = 0 "));
        // Exactly one frame means the second head logged only the earlier turn and received no
        // stop.
        assertEquals(Lights.log().toString(), 1, frames("A4:C1:38:00:01:36", "motion manual"));
    }

    @Test
    public void gm16RealtimePresetIsRenamedAndApplied() {
        GMMainFragment gm = gm16();
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_REALTIME).select();
        AppRun.idle(500);
        // On the realtime tab, the third icon saves the current motion as a preset; querySingle
        // takes the first row, which must be of type 31.
        gm.binding.ivThird.performClick();
        AppRun.idle(500);
        Effect preset = SQLite.select().from(Effect.class).querySingle();
        assertEquals(31, preset.getType());

        Activity favorites = AppRun.tap(gm.requireActivity(), gm.binding.ivSecond);
        assertTrue(AppRun.describe(favorites), favorites instanceof GM16FavoritesActivity);
        GM16RealtimeFavoritesFragment list = find(favorites, GM16RealtimeFavoritesFragment.class);
        AppRun.idle(500);
        // clickItem reports whether a row with that name was found and its more icon clicked.
        assertTrue(AppRun.describe(favorites), Lights.clickItem(list.binding.recyclerView, preset.getCollectName(), R.id.iv_more));
        AppRun.idle(300);
        // The dialogs are shown in the list fragment's child manager and are found there by tag.
        Fragment more = list.getChildFragmentManager().findFragmentByTag("FavoritesDialog");
        AppRun.clickText(more.getView(), favorites.getString(R.string.favorites_rename));
        AppRun.idle(300);
        Fragment rename = list.getChildFragmentManager().findFragmentByTag("RenameDialog");
        DialogRenameBinding r = DataBindingUtil.getBinding(rename.getView());
        r.inputText.setText("Sunset pan");
        // The second button confirms the rename, which the query below reads back from the
        // database.
        r.textViewSecond.performClick();
        AppRun.idle(300);
        assertEquals("Sunset pan", SQLite.select().from(Effect.class).querySingle().getCollectName());

        // Clicking the row body applies the preset, and the favorites page finishes with a result.
        assertTrue(Lights.clickItem(list.binding.recyclerView, "Sunset pan", R.id.cl_background_layout));
        AppRun.idle(500);
        assertTrue(favorites.isFinishing());
        ShadowActivity closed = Shadows.shadowOf(favorites);
        // Robolectric does not deliver the result on its own, so the finished page's code and
        // intent are passed to the GM16 activity, with the favorites page's own intent as the
        // request.
        Shadows.shadowOf(gm.requireActivity()).receiveResult(favorites.getIntent(), closed.getResultCode(), closed.getResultIntent());
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("[A4:C1:38:00:00:36] motion realtime synced"));

        // a time-lapse preset chosen while the realtime tab shows goes to the head as time-lapse, on its own tab
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_TIMELAPSE).select();
        AppRun.idle(500);
        gm.binding.ivThird.performClick();
        AppRun.idle(500);
        // The table now holds two rows, so the time-lapse one is picked by its type, 32.
        Effect timelapse = SQLite.select().from(Effect.class).queryList().stream().filter(e -> e.getType() == 32).findFirst().get();
        gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_REALTIME).select();
        AppRun.idle(500);
        Activity again = AppRun.tap(gm.requireActivity(), gm.binding.ivSecond);
        ((com.google.android.material.tabs.TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppRun.idle(500);
        GM16TimelapseFavoritesFragment lapses = find(again, GM16TimelapseFavoritesFragment.class);
        assertTrue(AppRun.describe(again), Lights.clickItem(lapses.binding.recyclerView, timelapse.getCollectName(), R.id.cl_background_layout));
        AppRun.idle(500);
        ShadowActivity chosen = Shadows.shadowOf(again);
        Shadows.shadowOf(gm.requireActivity()).receiveResult(again.getIntent(), chosen.getResultCode(), chosen.getResultIntent());
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("[A4:C1:38:00:00:36] motion timelapse synced"));
        // Applying a time-lapse preset moves the GM16 page to its time-lapse tab, even though the
        // realtime tab was showing when the list was opened.
        assertEquals(GMMainFragment.PAGE_TIMELAPSE, gm.binding.viewPager.getCurrentItem());
        // an angle sent after the preset stays through a tab turn: the head's older report is not put back
        GMTimelapseFragment page = find(gm.getChildFragmentManager(), GMTimelapseFragment.class);
        // A finger on the angle text opens AngleDialog, and its positive button sends the typed
        // value.
        AppRun.finger(page.binding.angleText);
        View angle = find(gm.getChildFragmentManager(), AngleDialog.class).requireView();
        ((EditText) angle.findViewById(R.id.et_angle)).setText("80");
        AppRun.finger(angle.findViewById(R.id.tv_positive));
        // The page goes to the realtime tab and back; the angle must still read 80 rather than the
        // value the head reported earlier.
        AppRun.finger(gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_REALTIME).view);
        AppRun.finger(gm.binding.tabLayout.getTabAt(GMMainFragment.PAGE_TIMELAPSE).view);
        assertEquals("80", page.binding.angleText.getText().toString());
    }
}
