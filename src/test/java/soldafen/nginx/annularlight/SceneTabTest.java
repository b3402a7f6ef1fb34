package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.SceneCollectionFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.fragment.SceneMainFragment;
import unnamed.ActivityFusionMainBinding;
import unnamed.DataSyncUtils2;
import unnamed.FragmentFusionMineBinding;

/** Cloud sync and the Scene tab, run from LaunchActivity as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SceneTabTest {

    @Before
    public void standIns() {
        Lights.around(null);
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    @Test
    public void manualSyncAsksForTheCloudServiceThenSyncsTheScenes() {
        FragmentActivity main = signedInMain("13800138024");
        ActivityFusionMainBinding tabs = AppRun.binding(main);
        tabs.navMine.performClick();
        AppRun.idle(500);
        FusionMineFragment mine = fragment(main, FusionMineFragment.class);
        FragmentActivity page = (FragmentActivity) AppRun.tap(main, ((FragmentFusionMineBinding) mine.binding).layoutFirst);
        MyCouldServiceFragment cloud = fragment(page, MyCouldServiceFragment.class);
        assertNotNull(cloud);

        java.util.List<String> shown = new java.util.ArrayList<>();
        page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentStarted(androidx.fragment.app.FragmentManager fm, Fragment f) {
                        shown.add(f.getTag());
                    }
                }, false);
        // the service is off: a manual sync first asks to turn it on
        page.findViewById(R.id.manualSyncRow).performClick();
        assertTrue(AppRun.until(() -> shown.contains("ManualSyncCloudServiceDialog")));
        assertFalse(shown.contains("DataSyncingDialog"));

        // "OK" turns it on and syncs, as asked
        Fragment ask = page.getSupportFragmentManager().findFragmentByTag("ManualSyncCloudServiceDialog");
        assertTrue(AppRun.clickText(((androidx.fragment.app.DialogFragment) ask).requireDialog().getWindow().getDecorView(), page.getString(R.string.sure)));
        assertTrue(App.getInstance().isOpenCloudService());
        assertTrue(AppRun.until(() -> shown.contains("DataSyncFinishDialog")));
        assertTrue(shown.contains("DataSyncingDialog"));
        // the scene now carries the id the server gave it, and the server holds it once
        SoldafenScene scene = DataSyncUtils2.getSceneBySceneId(App.getInstance().currentScene.getSceneId());
        assertNotEquals(0, scene.getServerId());
        assertEquals(java.util.Collections.singletonList(scene.getSceneName()),
                Lights.cloud("13800138024", "scenes", "sceneName"));
    }

    @Test
    public void sceneListAddsASceneAndSwitchesTheSceneTabToIt() {
        FragmentActivity main = signedInMain("13800138026");
        SceneFragment scene = fragment(main, SceneFragment.class);
        String first = scene.binding.labelOne.getText().toString();
        FragmentActivity list = (FragmentActivity) AppRun.tap(main, scene.binding.labelOne);
        SceneMainFragment sceneMain = fragment(list, SceneMainFragment.class);
        RecyclerView rows = sceneMain.binding.recyclerView;
        // the list has its title
        assertTrue(sceneMain.binding.tvMyScene.isShown());
        assertEquals(main.getString(R.string.title_scene), sceneMain.binding.tvMyScene.getText().toString());
        int before = rows.getAdapter().getItemCount();
        // the last row says it adds a scene; a scene row names its device and group counts
        assertEquals(java.util.Collections.singletonList(main.getString(R.string.scene_add)), AppRun.textsUnder(row(rows, before - 1)));
        assertTrue(AppRun.textsUnder(row(rows, 0)).containsAll(java.util.Arrays.asList(main.getString(R.string.scene_devices), main.getString(R.string.groups))));
        // the last row adds a scene
        row(rows, before - 1).performClick();
        AppRun.idle(500);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        // the new scene's card opens by a tap on its name
        assertTrue(AppRun.clickText(row(rows, before - 1), sceneMain.viewModel.getSceneList().get(before - 1).getSceneName()));
        AppRun.idle(500);
        assertTrue(list.isFinishing());
        assertNotEquals(first, scene.binding.labelOne.getText().toString());
        assertEquals(App.getInstance().currentScene.getSceneName(), scene.binding.labelOne.getText().toString());
    }

    /**
     * The lights added to the scene show as online cards with the power and battery they
     * report; after a restart the scene shows its reconnect progress and reads them again; a new
     * group gets a card.
     */
    @Test
    public void sceneShowsItsLightsLiveStateAndItsGroups() {
        System.setProperty(stubs.devices.SimRadio.PROPERTY, "src/test/resources/scene-tab-devices.properties");
        stubs.devices.SimRadio.reset();
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176", "SOLDAFEN-GL1", "SOLDAFEN-BH30S");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        assertEquals(3, scene.binding.listOne.getAdapter().getItemCount());
        // the empty group list takes no room: the third card shows whole, a finger on its name opens its light
        View third = scene.binding.listOne.findViewHolderForAdapterPosition(2).itemView;
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(third.getGlobalVisibleRect(seen) && seen.height() == third.getHeight());
        AppRun.finger(third.findViewById(R.id.tv_device_name));
        AppRun.idle(1000);
        Activity page = AppRun.follow(main);
        assertNotEquals(AppRun.describe(main), main, page);
        page.finish();
        AppRun.idle(300);
        // the lights answered "on" to the queries sent as they were added
        for (String light : LIGHTS) {
            View card = card(scene.binding.listOne, light);
            assertEquals(View.INVISIBLE, card.findViewById(R.id.tv_offline).getVisibility());
            android.widget.ImageView power = card.findViewById(R.id.iv_device_switch);
            assertTrue(light, power.isActivated() && power.isShown() && power.getDrawable() != null);
        }
        assertEquals(main.getString(R.string.close), scene.binding.startButton.getText().toString());

        // a restart: the open screens go to the background, the phone drops the lights (out of its
        // reach until their scans are over) and the app starts again
        for (Activity open : unnamed.AppManagerHolder.getActivityStack()) {
            SceneFragment earlier = open instanceof FragmentActivity ? AppRun.find(open, SceneFragment.class) : null;
            if (earlier != null) {
                earlier.onPause();
            }
        }
        System.setProperty(stubs.devices.SimRadio.PROPERTY, "out-of-range");
        stubs.devices.SimRadio.reset();
        soldafen.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        Lights.settle(15000);
        System.setProperty(stubs.devices.SimRadio.PROPERTY, "src/test/resources/scene-tab-devices.properties");
        stubs.devices.SimRadio.reset();
        Activity again = Lights.pastCloudQuestion(AppRun.launch(), false);
        SceneFragment restarted = AppRun.find(again, SceneFragment.class);
        unnamed.ReconnectDialog progress = AppRun.find(again, unnamed.ReconnectDialog.class);
        assertNotNull(AppRun.describe(again), progress);
        assertTrue(AppRun.until(() -> AppRun.textsUnder(progress.getView()).contains("100%")));
        // the cards show the lights on again, and the Infinity light's battery as it reports it (28%)
        assertTrue(Lights.log().toString(), AppRun.until(() -> card(restarted.binding.listOne, "SOLDAFEN-BH30S")
                .findViewById(R.id.iv_device_switch).isActivated()));
        for (String light : LIGHTS) {
            assertTrue(light, AppRun.until(() -> card(restarted.binding.listOne, light).findViewById(R.id.iv_device_switch).isActivated()));
        }
        View battery = card(restarted.binding.listOne, "SOLDAFEN-BH30S").findViewById(R.id.ll_battery);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(R.mipmap.app_device_battery_four_2, org.robolectric.Shadows.shadowOf(battery.getBackground()).getCreatedFromResId());
        // the add sheet's group entry adds a group card
        restarted.binding.iconTwo.performClick();
        AppRun.idle(300);
        AppRun.find(again, unnamed.AddDeviceSheet.class).getView().findViewById(R.id.add_group_view).performClick();
        AppRun.idle(300);
        assertEquals(1, restarted.binding.listTwo.getAdapter().getItemCount());
        List<String> texts = AppRun.textsUnder(card(restarted.binding.listTwo, 0));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.group)));
        // its fold image folds and unfolds the group's light list on the tab
        for (int tap = 0; tap < 2; tap++) {
            int shown = card(restarted.binding.listTwo, 0).findViewById(R.id.rv_device).getVisibility();
            card(restarted.binding.listTwo, 0).findViewById(R.id.iv_group_icon).performClick();
            AppRun.idle(300);
            assertNotEquals(shown, card(restarted.binding.listTwo, 0).findViewById(R.id.rv_device).getVisibility());
        }
    }

    private static final String[] LIGHTS = {"SOLDAFEN-RGB176", "SOLDAFEN-GL1", "SOLDAFEN-BH30S"};

    /** A group's switch on the Scene tab reaches every tube of the group, when its first light is not the master. */
    @Test
    public void groupSwitchReachesEveryTubeOfTheGroup() {
        // TL60C, picked first, is the master (the scene stores it first); the group leaves it out
        Activity page = GroupsAndSavedEffectsTest.groupPage(null, new String[]{"SOLDAFEN-TL60C", "SOLDAFEN-TL60A", "SOLDAFEN-TL60B"}, "SOLDAFEN-TL60A", "SOLDAFEN-TL60B");
        SceneFragment scene = GroupsAndSavedEffectsTest.sceneBehind(page);
        int before = Lights.log().size();
        card(scene.binding.listTwo, 0).findViewById(R.id.iv_group_switch).performClick();
        Lights.settle(1000);
        GroupsAndSavedEffectsTest.assertPowered(before, "SOLDAFEN-TL60A [", "SOLDAFEN-TL60B [");
    }

    /** The master switch turns every light of the scene off, then on. */
    @Test
    public void masterSwitchTurnsEveryLightOffThenOn() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176", "SOLDAFEN-GL1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        // the lights reported themselves on as they were added: the switch turns them off, then on
        assertEquals(main.getString(R.string.close), scene.binding.startButton.getText().toString());
        scene.binding.startButton.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power off", 3000));
        assertNotNull(Lights.waitForLine("SOLDAFEN-RGB176 [A4:C1:38:00:00:01] power off", 3000));
        assertEquals(main.getString(R.string.open), scene.binding.startButton.getText().toString());
        scene.binding.startButton.performClick();
        assertNotNull(Lights.waitForLine("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power on", 3000));
        assertNotNull(Lights.waitForLine("SOLDAFEN-RGB176 [A4:C1:38:00:00:01] power on", 3000));
        assertEquals(main.getString(R.string.close), scene.binding.startButton.getText().toString());
    }

    /** A scene's more sheet renames it, then deletes it after the tip. */
    @Test
    public void sceneMoreSheetRenamesThenDeletesAScene() {
        Activity main = Lights.signedIn();
        FragmentActivity list = (FragmentActivity) AppRun.tap(main, AppRun.find(main, SceneFragment.class).binding.labelOne);
        SceneMainFragment sceneMain = AppRun.find(list, SceneMainFragment.class);
        RecyclerView rows = sceneMain.binding.recyclerView;
        int count = rows.getAdapter().getItemCount();
        row(rows, count - 1).performClick();
        AppRun.idle(500);
        SoldafenScene added = sceneMain.viewModel.getSceneList().get(sceneMain.viewModel.getSceneList().size() - 1);
        assertTrue(Lights.clickItem(rows, added.getSceneName(), R.id.ivIcon));
        AppRun.idle(300);
        assertTrue(AppRun.clickText(AppRun.find(list, unnamed.SceneMoreBottomSheet.class).getView(), list.getString(R.string.rename)));
        AppRun.idle(300);
        View rename = AppRun.find(list, unnamed.RenameDialogFragment.class).getView();
        ((android.widget.EditText) rename.findViewById(R.id.inputText)).setText("Studio");
        rename.findViewById(R.id.textViewSecond).performClick();
        AppRun.idle(300);
        assertEquals("Studio", unnamed.DataSyncUtils2.getSceneBySceneId(added.getSceneId()).getSceneName());
        assertTrue(Lights.clickItem(rows, "Studio", R.id.ivIcon));
        AppRun.idle(300);
        assertTrue(AppRun.clickText(AppRun.find(list, unnamed.SceneMoreBottomSheet.class).getView(), list.getString(R.string.delete)));
        AppRun.idle(300);
        assertTrue(AppRun.clickText(AppRun.find(list, unnamed.SingleTipDialogFragment.class).getView(), list.getString(R.string.sure)));
        AppRun.idle(500);
        assertEquals(count, rows.getAdapter().getItemCount());
        assertFalse(AppRun.textsUnder(rows).contains("Studio"));
    }

    /** Opening the demo scene fills it with virtual lights; its more sheet hides it with a tip. */
    @Test
    public void demoSceneHasVirtualLightsAndCanBeHidden() throws InterruptedException {
        Activity main = Lights.signedIn();
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        FragmentActivity list = (FragmentActivity) AppRun.tap(main, scene.binding.labelOne);
        SceneMainFragment sceneMain = AppRun.find(list, SceneMainFragment.class);
        int demo = demoRow(sceneMain);
        assertTrue(AppRun.clickText(row(sceneMain.binding.recyclerView, demo), sceneMain.viewModel.getSceneList().get(demo).getSceneName()));
        AppRun.idle(1000);
        assertTrue(App.getInstance().currentScene.isDemoScene());
        assertEquals(3, scene.binding.listOne.getAdapter().getItemCount());
        assertEquals(1, scene.binding.listTwo.getAdapter().getItemCount());
        // a virtual light's card opens its page, with nothing to connect
        // a card opens by a tap on its name
        assertTrue(AppRun.clickText(card(scene.binding.listOne, "RGB1"), "RGB1"));
        AppRun.idle(1000);
        Activity page = AppRun.follow(main);
        soldafen.nginx.annularlight.fragment.RgbMainContrlFragment light = AppRun.find(page, soldafen.nginx.annularlight.fragment.RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), light);
        assertEquals("RGB1", light.binding.titleText.getText().toString());
        for (String name : new String[] {"RGB C80", "GL1 Pro"}) {
            page.finish();
            AppRun.idle(300);
            Thread.sleep(1100);
            assertTrue(AppRun.clickText(card(scene.binding.listOne, name), name));
            AppRun.idle(1000);
            page = AppRun.follow(main);
            light = AppRun.find(page, soldafen.nginx.annularlight.fragment.RgbMainContrlFragment.class);
            assertNotNull(AppRun.describe(page), light);
            assertEquals(name, light.binding.titleText.getText().toString());
        }
        // the master switch works on the virtual lights without Bluetooth; no other button shows beside it
        assertFalse(scene.binding.stopButton.isShown());
        String before = scene.binding.startButton.getText().toString();
        scene.binding.startButton.performClick();
        AppRun.idle(300);
        assertNotEquals(before, scene.binding.startButton.getText().toString());

        list = (FragmentActivity) AppRun.tap(main, scene.binding.labelOne);
        sceneMain = AppRun.find(list, SceneMainFragment.class);
        int rows = sceneMain.binding.recyclerView.getAdapter().getItemCount();
        // the row's more image opens the demo scene's sheet
        android.widget.ImageView more = row(sceneMain.binding.recyclerView, demoRow(sceneMain)).findViewById(R.id.ivIcon);
        assertTrue(more.isShown() && more.getDrawable() != null);
        more.performClick();
        AppRun.idle(300);
        assertTrue(AppRun.clickText(AppRun.find(list, unnamed.DemoSceneMoreBottomSheet.class).getView(),
                list.getString(R.string.scene_hide_demo_scene)));
        AppRun.idle(300);
        unnamed.CommonDialog tip = AppRun.find(list, unnamed.CommonDialog.class);
        assertTrue(AppRun.textsUnder(tip.getView()).contains(list.getString(R.string.scene_hide_demo_scene_tips)));
        assertEquals(rows - 1, sceneMain.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(-1, demoRow(sceneMain));
    }

    /** The collect icon saves the scene's lights as a collection and says so. */
    @Test
    public void collectSavesTheSceneState() {
        Activity main = Lights.sceneWith(true, "SOLDAFEN-RGB176", "SOLDAFEN-GL1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        assertEquals(0, unnamed.DataSyncUtils2.getFavCountByScene(App.getInstance().currentScene));
        AppRun.finger(scene.binding.iconThree);
        assertTrue(AppRun.until(() -> AppRun.find(main, unnamed.MessageDialog.class) != null));
        // no title: the label above has no words to draw over the message, which reads whole
        View dialog = AppRun.find(main, unnamed.MessageDialog.class).getView();
        android.widget.TextView message = dialog.findViewById(R.id.titleText);
        assertEquals(java.util.Arrays.asList("", main.getString(R.string.menu_collect_success)), AppRun.textsUnder(dialog).subList(0, 2));
        assertTrue(AppRun.onScreen(message));
        // the window is transparent: the words lie on an opaque panel of the dialog's own
        View panel = message;
        while (panel != null && !(panel.getBackground() instanceof android.graphics.drawable.ColorDrawable && panel.getBackground().getAlpha() == 255)) {
            panel = panel.getParent() instanceof View ? (View) panel.getParent() : null;
        }
        assertNotNull(panel);
        assertEquals(1, unnamed.DataSyncUtils2.getFavCountByScene(App.getInstance().currentScene));
        // the cloud holds the collection once, in the scene's server copy
        String name = SQLite.select().from(unnamed.UserLightFavorites.class).querySingle().getCollectName();
        assertTrue(AppRun.until(() -> Lights.cloud("favorites", "favoritesName").equals(java.util.Collections.singletonList(name))
                && Lights.cloud("devices", "deviceCode").size() == 2));
        assertEquals(Lights.cloud("scenes", "sceneId"), Lights.cloud("favorites", "sceneId"));
    }

    /** The collection list (scene tab's collections icon) renames and deletes a collection. */
    @Test
    public void collectionListRenamesAndDeletes() {
        Activity main = Lights.sceneWith(true, "SOLDAFEN-RGB176");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        scene.binding.iconThree.performClick();
        assertTrue(AppRun.until(() -> AppRun.find(main, unnamed.MessageDialog.class) != null));
        Lights.syncsEnded();
        FragmentActivity page = (FragmentActivity) AppRun.tap(main, scene.binding.iconFour);
        SceneCollectionFragment collections = AppRun.find(page, SceneCollectionFragment.class);
        assertNotNull(AppRun.describe(page), collections);
        RecyclerView rows = page.findViewById(R.id.rv_scene_collection);
        assertEquals(1, rows.getAdapter().getItemCount());
        // choice mode: select all shows the pin image; deselect all by its label; finish closes it
        View content = page.findViewById(android.R.id.content);
        android.widget.ImageView pin = page.findViewById(R.id.iv_top);
        assertFalse(pin.isShown() || page.findViewById(R.id.tv_all).isShown());
        // title, Edit and (in choice mode) Select all lie in back's row, below the status bar
        java.util.function.ToIntFunction<Integer> top = id -> { int[] at = new int[2]; page.findViewById(id).getLocationInWindow(at); return at[1]; };
        int backY = top.applyAsInt(R.id.iv_back);
        assertTrue(backY >= unnamed.StatusBarInsets.INSTANCE.getStatusBarHeight(page) && top.applyAsInt(R.id.tv_scene_collection) == backY && top.applyAsInt(R.id.tv_edit) == backY);
        assertTrue(AppRun.clickText(content, page.getString(R.string.edit)));
        AppRun.idle(100);
        assertEquals(backY, top.applyAsInt(R.id.tv_all));
        // a finger on a row's tick ticks it (the row's tap target lies beside it)
        Lights.layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        View tick = row.findViewById(R.id.iv_checked);
        float x = tick.getLeft() + tick.getWidth() / 2f, y = tick.getTop() + tick.getHeight() / 2f;
        for (boolean ticked : new boolean[]{true, false}) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
            AppRun.idle(300);
            assertEquals(ticked, tick.isActivated() && pin.isEnabled());
        }
        assertTrue(AppRun.clickText(content, page.getString(R.string.scene_all_select)));
        assertTrue(pin.isShown() && pin.isEnabled() && pin.getDrawable() != null);
        assertTrue(AppRun.clickText(content, page.getString(R.string.scene_all_unselect)));
        assertFalse(pin.isEnabled());
        assertTrue(AppRun.clickText(content, page.getString(R.string.favorites_finish)));
        assertFalse(pin.isShown());
        Lights.tapInRow(rows, 0, R.id.iv_more);
        assertTrue(AppRun.clickText(AppRun.find(page, unnamed.SceneCollectionMoreBottomSheet.class).getView(), page.getString(R.string.rename)));
        AppRun.idle(300);
        View rename = AppRun.find(page, unnamed.RenameDialogFragment.class).getView();
        ((android.widget.EditText) rename.findViewById(R.id.inputText)).setText("Evening");
        rename.findViewById(R.id.textViewSecond).performClick();
        AppRun.idle(300);
        Lights.layout(rows);
        assertTrue(AppRun.textsUnder(rows).contains("Evening"));
        assertTrue(AppRun.until(() -> Lights.cloud("favorites", "favoritesName").equals(java.util.Collections.singletonList("Evening"))));
        Lights.syncsEnded();
        Lights.tapInRow(rows, 0, R.id.iv_more);
        assertTrue(AppRun.clickText(AppRun.find(page, unnamed.SceneCollectionMoreBottomSheet.class).getView(), page.getString(R.string.delete)));
        AppRun.idle(300);
        assertTrue(AppRun.clickText(page.getSupportFragmentManager().findFragmentByTag("FavoriteDeleteDialog").getView(), page.getString(R.string.delete)));
        AppRun.idle(500);
        assertEquals(0, unnamed.DataSyncUtils2.getFavCountByScene(App.getInstance().currentScene));
        assertEquals(0, rows.getAdapter().getItemCount());
        // the next sync deletes it in the cloud too
        Lights.syncNow(main);
        assertEquals(java.util.Collections.emptyList(), Lights.cloud("favorites", "favoritesName"));
    }

    /** Tapping a collection sends every light of the scene the look it was saved with. */
    @Test
    public void collectionSendsTheSavedLookToTheLights() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176", "SOLDAFEN-GL1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        // both lights are on, as they reported when added
        assertEquals(main.getString(R.string.close), scene.binding.startButton.getText().toString());
        cctStep(main, scene, true);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("CCT 56 ", 2000));
        scene.binding.iconThree.performClick();
        assertTrue(AppRun.until(() -> AppRun.find(main, unnamed.MessageDialog.class) != null));
        cctStep(main, scene, false);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("CCT 55 ", 2000));
        int before = Lights.log().size();
        FragmentActivity page = (FragmentActivity) AppRun.tap(main, scene.binding.iconFour);
        Lights.tapInRow(page.findViewById(R.id.rv_scene_collection), 0, R.id.cl_container);
        // a light without GM gets the senders' neutral GM 50
        assertTrue(Lights.log().toString(), AppRun.until(() -> Lights.log().subList(before, Lights.log().size())
                .contains("SOLDAFEN-RGB176 [A4:C1:38:00:00:01] CCT 56 GM 50 brightness 50.0% curve 0")));
        // the other light had no look of its own: it gets the default one saved for it
        assertTrue(Lights.log().toString(), AppRun.until(() -> Lights.log().subList(before, Lights.log().size()).stream()
                .anyMatch(line -> line.contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] brightness 50%"))));
    }

    /** Opens the light's control page from its card, steps its CCT up or down and goes back. */
    private static void cctStep(Activity main, SceneFragment scene, boolean up) {
        // a second card tap within a second of the last is taken as a double tap and dropped
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(Lights.clickItem(scene.binding.listOne, "SOLDAFEN-RGB176", R.id.cl_container));
        android.content.Intent[] started = new android.content.Intent[1];
        AppRun.until(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            started[0] = next != null ? next : org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        android.content.Intent next = started[0];
        assertNotNull(AppRun.describe(main), next);
        org.robolectric.android.controller.ActivityController<? extends Activity> shown;
        try {
            shown = org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity page = shown.get();
        AppRun.idle(300);
        CCTControlFragment cct = AppRun.find(page, CCTControlFragment.class);
        (up ? cct.binding.cctAddButton : cct.binding.cctSubButton).performClick();
        AppRun.idle(500);
        page.finish();
        shown.pause().stop().destroy();
        AppRun.idle(1000);
        // the scene tab reloads its lights as it shows again
        scene.updateSceneInfo();
    }

    private static int demoRow(SceneMainFragment sceneMain) {
        List<SoldafenScene> scenes = sceneMain.viewModel.getSceneList();
        for (int i = 0; i < scenes.size(); i++) {
            if (scenes.get(i).isDemoScene()) {
                return i;
            }
        }
        return -1;
    }

    // ---- helpers ----

    /** A new phone account signed in, on the Scene tab with the cloud service left off. */
    /** The score service asks for the rating prompt once; rating opens the store page. */
    @Test
    public void ratingPromptShowsOnceWhenTheServerAsks() {
        // the other tests run with the prompt off (pom.xml)
        System.setProperty("stubs.server.scoreShowFrame", "true");
        FragmentActivity main = signedInMain("13800138033");
        assertTrue(AppRun.until(() -> ratingPrompt(main) != null));
        assertTrue(AppRun.clickText(ratingPrompt(main), main.getString(R.string.rate_app_confirm)));
        android.content.Intent store = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(store.getData().toString().endsWith("id=" + main.getPackageName()));
        // the next start does not ask again
        org.robolectric.shadows.ShadowDialog.reset();
        Activity again = AppRun.launch();
        AppRun.idle(2000);
        assertNull(ratingPrompt(again));
        System.setProperty("stubs.server.scoreShowFrame", "false");
    }

    private static View ratingPrompt(Activity activity) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View root = d.getWindow().getDecorView();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            root.findViewsWithText(found, activity.getString(R.string.rate_app_title), View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) {
                return root;
            }
        }
        return null;
    }

    private static FragmentActivity signedInMain(String phone) {
        SignIn.byPhone(AppRun.launch(), phone);
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        Fragment tip = main.getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
        AppRun.idle(1000);
        return main;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The card a list shows at a position, laid out on a tall screen. */
    private static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Lights.layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            AppRun.idle(100);
            Lights.layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The card that shows this light's name. */
    private static View card(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = card(list, i);
            if (AppRun.textsUnder(card).contains(name)) {
                return card;
            }
        }
        throw new AssertionError(name + " has no card");
    }

    /** The row view that the list shows at a position. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount()
                    + " (children " + list.getChildCount() + ", size " + list.getWidth() + "x" + list.getHeight()
                    + ", attached " + list.isAttachedToWindow() + ")");
        }
        return holder.itemView;
    }
}
