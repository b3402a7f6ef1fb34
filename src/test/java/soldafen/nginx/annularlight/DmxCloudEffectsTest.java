/*
 * Drives the DMX effect screens in Robolectric against the server set up through StubServer and
 * checks the Effect rows they store. editor() opens the scene's DMX console with the cloud service
 * switched on or off, then its editor. named() collects the animation under a name and polls the
 * Effect table for the row. collect() goes on to My effects, share() sends an effect from there to
 * an address, and pull() drags a refresh layout with real touch events. The checks compare a row's
 * effect string (URL or local file), server id and sync status, the system effect's frames once
 * loaded, and the toast text.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEditFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXMyEffectsFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXSharedEffectsFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXSystemEffectsFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.server.StubServer;
import unnamed.ColorListAdapter;
import unnamed.DmxEffectDisplayDialog;
import unnamed.Effect;
import unnamed.EditNameDialog;
import unnamed.EffectCollectColumns;
import unnamed.EffectFileUtils;
import unnamed.GoCloudDialog;

/** DMX effects in the cloud (my effects, system effects, shared effects). */
@RunWith(RobolectricTestRunner.class)
public class DmxCloudEffectsTest {
    @Before
    public void standIns() {
        // Each test starts with Lights.around given the DMX properties file and ends with
        // Lights.disconnect.
        Lights.around("src/test/resources/dmx-devices.properties");
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    /** The DMX editor of the scene's DMX console, a light connected; the cloud service on or off. */
    private static NWDMXEditFragment editor(boolean cloud) {
        Activity main = Lights.sceneWith("SOLDAFEN-TL98C");
        // The cloud flag is set before the console and editor are opened, so both screens open
        // with that setting.
        App.getInstance().setOpenCloudService(cloud);
        Activity page = AppRun.tap(main, find(main, SceneFragment.class).binding.iconSix);
        NWDMXFragment console = find(page, NWDMXFragment.class);
        assertNotNull(AppRun.describe(page), console);
        Lights.settle(800);
        page = AppRun.tap(page, console.binding.getRoot().findViewById(R.id.btnEdit));
        NWDMXEditFragment edit = find(page, NWDMXEditFragment.class);
        assertNotNull(AppRun.describe(page), edit);
        Lights.settle(1000);
        return edit;
    }

    /** Collects the editor's animation under this name (its row stored), waiting this long for the cloud's id. */
    private static Effect named(NWDMXEditFragment edit, String effect, long millis) {
        // The first button opens the name dialog; its field and confirm button are found by id.
        edit.binding.view1.performClick();
        AppRun.idle(300);
        EditNameDialog name = find(edit.getActivity(), EditNameDialog.class);
        assertNotNull(AppRun.describe(edit.getActivity()), name);
        ((EditText) name.getView().findViewById(R.id.et_name)).setText(effect);
        name.getView().findViewById(R.id.tv_sure).performClick();
        // Polls every 250 ms until the row exists with a non-zero server id, or until millis pass:
        // 3000 allows 12 polls, 10000 allows 40. The row comes back in whatever state it reached,
        // possibly null or with server id 0.
        for (long t = 0; t < millis && (stored(effect) == null || stored(effect).getServerId() == 0); t += 250) {
            Lights.settle(250);
        }
        return stored(effect);
    }

    /** Collects the editor's animation under this name, then opens My effects. */
    private static NWDMXMyEffectsFragment collect(NWDMXEditFragment edit, String effect) {
        named(edit, effect, 10000);
        Activity page = AppRun.tap(edit.getActivity(), edit.binding.view2);
        NWDMXMyEffectsFragment mine = find(page, NWDMXMyEffectsFragment.class);
        assertNotNull(AppRun.describe(page), mine);
        Lights.settle(500);
        // The list is laid out here so its rows exist before their texts are read.
        Lights.layout(mine.binding.recyclerView);
        return mine;
    }

    /** Pulls this list's refresh layout down with a finger, far enough to refresh. */
    private static void pull(SwipeRefreshLayout refresh) {
        // A detached layout has no size, so it is measured and laid out at 1080×1600 first; touch
        // events on an unsized view do nothing.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1600);
        long t = SystemClock.uptimeMillis();
        // Down at y 100, then 40 moves from 120 to 900 in steps of 20, each stamped t + y so event
        // times rise, then up at 900: an 800 px drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 540, 900, 0));
    }

    /**
     * Looks the row up by name alone, so each test uses a name only once.
     */
    private static Effect stored(String name) {
        return SQLite.select().from(Effect.class).where(EffectCollectColumns.collectName.eq(name)).querySingle();
    }

    @Test
    public void collectedEffectGoesToTheCloud() {
        NWDMXMyEffectsFragment mine = collect(editor(true), "Warm to blue");
        assertTrue(AppRun.textsUnder(mine.binding.recyclerView).toString(),
                AppRun.textsUnder(mine.binding.recyclerView).contains("Warm to blue"));
        Effect e = stored("Warm to blue");
        // With the cloud on, the effect string is the uploaded file's URL, starting with the
        // effect's name and an underscore.
        assertTrue(e.getEffectString(), e.getEffectString().startsWith("https://oss.example/DMX/Warm to blue_"));
        assertTrue(e.getServerId() > 0);
        assertEquals(DataSyncStatus.NORMAL.getCode(), e.getRealStatus());
    }

    @Test
    public void withTheSessionExpiredTheEffectStaysOnThePhoneToSendLater() {
        NWDMXEditFragment edit = editor(true);
        // With the account's tokens expired before collecting, the server id stays 0, so named()
        // polls for the full 3000 ms.
        StubServer.expireTokens(App.getInstance().user.getEmail());
        Effect e = named(edit, "Warm to blue", 3000);
        assertTrue(e.getEffectString(), new java.io.File(e.getEffectString()).isFile());
        assertEquals(0, e.getServerId());
        assertEquals(DataSyncStatus.ADD.getCode(), e.getRealStatus());
    }

    /** An effect file as the editor writes it: a zip holding the animation's JSON, frames of four blocks. */
    private static byte[] effectFile(int frames) throws Exception {
        // Frame f gives all four of its blocks hue f × 90, so three frames carry hues 0, 90 and
        // 180; the tests check frame 2's 180 and frame 0's 0.
        NWDMXColorAnimeModel anime = new NWDMXColorAnimeModel();
        for (int f = 0; f < frames; f++) {
            NWDMXColorFrameModel frame = new NWDMXColorFrameModel();
            frame.setFrameTime(0.5f);
            for (int b = 0; b < 4; b++) {
                NWDMXColorBlockModel block = new NWDMXColorBlockModel();
                block.setHue(f * 90);
                frame.getColorList().add(block);
            }
            anime.getFrameList().add(frame);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The single entry holds the Gson JSON in UTF-8; try-with-resources closes the zip,
        // writing its end records, before the bytes are read.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("sunrise.txt"));
            zip.write(new com.google.gson.Gson().toJson(anime).getBytes("UTF-8"));
        }
        return out.toByteArray();
    }

    @Test
    public void systemEffectDownloadsAndOpensInTheEditor() throws Exception {
        StubServer.putSystemDmx("Sunrise", "sunrise.zip", effectFile(3));
        NWDMXEditFragment edit = editor(false);
        Activity page = AppRun.tap(edit.getActivity(), edit.binding.view2);
        NWDMXEffectsFragment effects = find(page, NWDMXEffectsFragment.class);
        assertNotNull(AppRun.describe(page), effects);
        // without the cloud service, refreshing My effects asks to open it
        // a finger pulling the list down starts its refresh (the spinner; Robolectric ends no spinner animation, whose end calls the listener)
        NWDMXMyEffectsFragment mine = find(page, NWDMXMyEffectsFragment.class);
        pull(mine.binding.refreshLayout);
        assertTrue(mine.binding.refreshLayout.isRefreshing());
        // The view model's refresh is called by hand; with the cloud off, it shows GoCloudDialog.
        mine.viewModel.swipeRefresh();
        AppRun.idle(300);
        assertNotNull(find(page, GoCloudDialog.class));
        // The action text switches the effects page to the system effects list.
        effects.binding.tvEffectAction.performClick();
        Lights.settle(1000);
        NWDMXSystemEffectsFragment system = find(page, NWDMXSystemEffectsFragment.class);
        // The item's image starts the download; the loop waits up to 40 × 250 ms = 10 s for the
        // file.
        assertTrue(AppRun.describe(page), Lights.clickItem(system.binding.recyclerView, "Sunrise", R.id.ivItemRecycle));
        for (int t = 0; t < 40 && !EffectFileUtils.isExist(page, "sunrise.zip"); t++) {
            Lights.settle(250);
        }
        assertTrue(EffectFileUtils.isExist(page, "sunrise.zip"));
        // The row opens the display dialog, and Invoke loads the three frames into the editor;
        // frame 2's first block has hue 180.
        assertTrue(Lights.clickItem(system.binding.recyclerView, "Sunrise", R.id.rlItemRecycle));
        Lights.settle(1000);
        DmxEffectDisplayDialog shown = find(page, DmxEffectDisplayDialog.class);
        assertNotNull(AppRun.describe(page), shown);
        shown.getView().findViewById(R.id.tv_invoke).performClick();
        Lights.settle(1000);
        assertEquals(3, edit.viewModel.frameList.size());
        assertEquals(180, edit.viewModel.frameList.get(2).getColorList().get(0).getHue());
    }

    /** Shares the collected effect from My effects to this account (the share dialog's field). */
    private static void share(NWDMXMyEffectsFragment mine, String effect, String to) {
        assertTrue(Lights.clickItem(mine.binding.recyclerView, effect, R.id.rlItemRecycle));
        AppRun.idle(500);
        DmxEffectDisplayDialog shown = find(mine.getActivity(), DmxEffectDisplayDialog.class);
        shown.getView().findViewById(R.id.iv_share).performClick();
        AppRun.idle(300);
        // The share dialog is looked up by its tag; the 2500 ms settle afterwards lets the server
        // answer.
        EditNameDialog dialog = (EditNameDialog) ((androidx.fragment.app.FragmentActivity) mine.getActivity())
                .getSupportFragmentManager().findFragmentByTag("editsharedialog");
        assertNotNull(AppRun.describe(mine.getActivity()), dialog);
        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText(to);
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        Lights.settle(2500);
    }

    @Test
    public void shareAnEffectThenFindItAmongTheSharedOnes() {
        NWDMXMyEffectsFragment mine = collect(editor(true), "Warm to blue");
        // an address that no account has: the server's answer shows
        share(mine, "Warm to blue", "nobody@example.com");
        // For an address with no account, the toast shows the app's account-not-exist text.
        assertEquals(mine.getString(R.string.user_account_not_exist_or_error), ShadowToast.getTextOfLatestToast());
        share(mine, "Warm to blue", App.getInstance().user.getEmail());
        NWDMXEffectsFragment effects = (NWDMXEffectsFragment) mine.getParentFragment();
        // The description text switches to the shared effects tab, which is refreshed like My
        // effects: a pull, then the view model's refresh by hand.
        effects.binding.tvEffectDesc.performClick();
        AppRun.idle(300);
        NWDMXSharedEffectsFragment shared = find(mine.getActivity(), NWDMXSharedEffectsFragment.class);
        pull(shared.binding.swipeRefreshLayout);
        assertTrue(shared.binding.swipeRefreshLayout.isRefreshing());
        shared.viewModel.swipeRefresh();
        Lights.settle(2500);
        Lights.layout(shared.binding.rvSharedEffects);
        assertTrue(AppRun.textsUnder(shared.binding.rvSharedEffects).toString(),
                AppRun.textsUnder(shared.binding.rvSharedEffects).contains("Warm to blue"));
    }

    @Test
    public void previewPausesOnATapRightAfterItHasLoaded() throws Exception {
        StubServer.putSystemDmx("Sunrise", "sunrise.zip", effectFile(3));
        NWDMXEditFragment edit = editor(false);
        Activity page = AppRun.tap(edit.getActivity(), edit.binding.view2);
        find(page, NWDMXEffectsFragment.class).binding.tvEffectAction.performClick();
        Lights.settle(1000);
        NWDMXSystemEffectsFragment system = find(page, NWDMXSystemEffectsFragment.class);
        assertTrue(AppRun.describe(page), Lights.clickItem(system.binding.recyclerView, "Sunrise", R.id.ivItemRecycle));
        // The download must finish before the row is clicked, or the display dialog has no file to
        // show.
        assertTrue(AppRun.until(() -> EffectFileUtils.isExist(page, "sunrise.zip")));
        assertTrue(Lights.clickItem(system.binding.recyclerView, "Sunrise", R.id.rlItemRecycle));
        // the tap comes while the first frame is up, before the preview has moved on
        assertTrue(AppRun.until(() -> find(page, DmxEffectDisplayDialog.class) != null
                && find(page, DmxEffectDisplayDialog.class).requireView().findViewById(R.id.iv_loading).getVisibility() == View.GONE));
        View shown = find(page, DmxEffectDisplayDialog.class).requireView();
        shown.findViewById(R.id.view_mask).performClick();
        AppRun.idle(2000);
        GridView grid = shown.findViewById(R.id.grid_view);
        // Frame 0's blocks have hue 0 and frame 1's have 90; two seconds is longer than the 0.5 s
        // frame time, so a hue of 0 means the preview stayed on its first frame.
        assertEquals(0, ((ColorListAdapter) grid.getAdapter()).getItem(0).getHue());
    }
}
