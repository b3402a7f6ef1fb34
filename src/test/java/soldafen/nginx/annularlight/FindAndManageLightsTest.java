package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.NoDeviceFoundExplainFragment;
import soldafen.nginx.annularlight.fragment.NodeListFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.devices.SimRadio;
import unnamed.BaseSettingBinding;
import unnamed.DataSyncUtils2;
import unnamed.EditButtonDialog;
import unnamed.SoldafenDevice;

/** Finding, connecting and managing lights, against the simulated lights. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3200dp") // the main and scene pages stack their placeholder views: a tall screen shows them all
public class FindAndManageLightsTest {
    private static final String GL1 = "A4:C1:38:00:00:02";
    private static final String RGB176 = "A4:C1:38:00:00:01";
    private static final String ER1 = "A4:C1:38:00:00:23";
    private static final String RGB1 = "A4:C1:38:00:00:03";
    private static final String RGB1B = "A4:C1:38:00:00:04";

    @Before
    public void standIns() {
        Lights.around("src/test/resources/find-lights-devices.properties");
    }

    @After
    public void dropConnections() {
        Lights.disconnect();
    }

    /** A fresh account signed in by phone, on the Scene tab. */
    private static FragmentActivity signedInScene() {
        return (FragmentActivity) Lights.signedIn();
    }

    /** Scene "+" -> "add device": the scan page. */
    private static FragmentActivity openScan(FragmentActivity main) {
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        scene.binding.iconTwo.performClick();
        AppRun.idle(300);
        Fragment sheet = scene.getChildFragmentManager().findFragmentByTag("AddDeviceSheet");
        return (FragmentActivity) AppRun.tap(main, sheet.requireView().findViewById(R.id.add_device_view));
    }

    private static int rowOf(FastBleFragment scan, String name) {
        for (int i = 0; i < scan.viewModel.observableList.size(); i++) {
            if (name.equals(scan.viewModel.observableList.get(i).entity.get().getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static List<String> powerLines(List<String> log, String light) {
        List<String> out = new ArrayList<>();
        for (String line : log) {
            if (line.startsWith(light + " ") && line.matches(".*\\] power (on|off)")) {
                out.add(line.substring(line.lastIndexOf(' ') + 1));
            }
        }
        return out;
    }

    /** Scrolls the list to a row and taps it. */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idle(100);
    }

    /** Scan, tick the named lights, connect: they are saved to the current scene. */
    private static FastBleFragment addLights(FragmentActivity main, String... names) {
        FragmentActivity page = openScan(main);
        FastBleFragment scan = AppRun.find(page, FastBleFragment.class);
        AppRun.idle(3000);
        for (String name : names) {
            tapRow(scan.binding.recyclerView, rowOf(scan, name));
        }
        scan.binding.tvTotalConnect.performClick();
        AppRun.idle(3000);
        // the connect progress dialog's close button stops the scan and leaves the page
        Fragment progress = page.getSupportFragmentManager().findFragmentByTag("LoadingDialog3");
        assertTrue(AppRun.clickText(progress.requireView(), page.getString(R.string.close)));
        AppRun.idle(300);
        assertTrue(page.isFinishing());
        return scan;
    }

    /** Back on the Scene tab from the add page: it refreshes its lists as on resume. */
    private static SceneFragment sceneAgain(FragmentActivity main) {
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        scene.updateSceneInfo();
        AppRun.idle(300);
        return scene;
    }

    private static View card(SceneFragment scene, String name) {
        RecyclerView list = scene.binding.listOne;
        for (int i = 0; i < scene.viewModel.getDeviceList().size(); i++) {
            if (name.equals(scene.viewModel.getDeviceList().get(i).getShowName())) {
                list.scrollToPosition(i);
                AppRun.idle(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(name + " not in the scene");
    }

    @Test
    public void scanListsLightsAndConnectingAddsThemToTheScene() {
        FragmentActivity main = signedInScene();
        // the product-type filter lists the lights of the chosen type only
        FragmentActivity page = openScan(main);
        FastBleFragment filtered = AppRun.find(page, FastBleFragment.class);
        AppRun.idle(3000);
        filtered.binding.btnChoiceDevice.performClick();
        AppRun.idle(300);
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        View typesShown = types.getWindow().getDecorView();
        assertTrue(AppRun.textsUnder(typesShown).containsAll(Arrays.asList(page.getString(R.string.fast_ble_device_filter), page.getString(R.string.cancel))));
        assertTrue(Lights.clickItem(types.findViewById(R.id.lv_device_list), "ER1", R.id.ck_device));
        assertTrue(AppRun.clickText(typesShown, page.getString(R.string.sure)));
        AppRun.idle(3000);
        RecyclerView list = filtered.binding.recyclerView;
        Lights.layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRun.textsUnder(list).toString(), AppRun.textsUnder(list).contains("SOLDAFEN-ER1"));
        filtered.binding.ivBack.performClick();
        AppRun.idle(300);
        FastBleFragment scan = addLights(main, "SOLDAFEN-ER1", "SOLDAFEN-Q200");
        assertEquals(2, scan.viewModel.getConnectSuccessNum());
        assertEquals(Arrays.asList(ER1, "A4:C1:38:00:00:68"), sceneMacs());
        // the new lights answered the first state queries
        assertTrue(Lights.log().contains("SOLDAFEN-Q200 [A4:C1:38:00:00:68] standby query: 00"));
        assertNotNull(card(sceneAgain(main), "SOLDAFEN-ER1"));
    }

    @Test
    public void aCompanionAppLightOrNoLightFoundLeadsToHelp() {
        FragmentActivity page = openScan(signedInScene());
        FastBleFragment scan = AppRun.find(page, FastBleFragment.class);
        AppRun.idle(3000);
        // a light of the companion app: the dialog says so and leads to that app's store page
        assertTrue(Lights.clickItem(scan.binding.recyclerView, "Smart Home Lights"));
        AppRun.idle(300);
        View jump = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.textsUnder(jump).contains(page.getString(R.string.nh_jump_message)));
        assertTrue(AppRun.clickText(jump, page.getString(R.string.go_to)));
        Intent store = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
        // no light found: the guide page
        assertTrue(AppRun.clickText(scan.getView(), page.getString(R.string.help)));
        AppRun.idle(300);
        FragmentActivity explain = (FragmentActivity) AppRun.follow(page);
        NoDeviceFoundExplainFragment f = AppRun.find(explain, NoDeviceFoundExplainFragment.class);
        assertNotNull(f);
        Spanned text = (Spanned) f.binding.explainText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(f.binding.explainText);
        Intent web = Shadows.shadowOf(explain).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("KEY_URL").startsWith("https://guide.example/appserver/bluetoothGuild/bluetoothGuide.HTML?lang="));
        // the title bar's back leaves the page
        ((android.view.ViewGroup) f.binding.titleBar).getChildAt(0).performClick();
        AppRun.idle(300);
        assertTrue(explain.isFinishing());
    }

    @Test
    public void findMakesTheLightBlink() {
        SceneFragment scene = AppRun.find(Lights.sceneWith("SOLDAFEN-RGB176"), SceneFragment.class);
        // the card's more shows its image
        View more = card(scene, "SOLDAFEN-RGB176").findViewById(R.id.ll_more);
        assertTrue(more.isShown() && ((android.widget.ImageView) more.findViewById(R.id.iv_device_more)).getDrawable() != null);
        more.performClick();
        AppRun.idle(300);
        Fragment sheet = scene.getChildFragmentManager().findFragmentByTag("DeviceMoreBottomSheet");
        AppRun.clickText(sheet.requireView(), scene.getString(R.string.identify_device));
        ShadowLog.clear();
        AppRun.idle(6000);
        // the light blinks: on, off, on, off, on, a second apart
        assertEquals(Arrays.asList("on", "off", "on", "off", "on"), powerLines(Lights.log(), "SOLDAFEN-RGB176"));
    }

    @Test
    public void cardSwitchTurnsTheLightOnAndOff() {
        SceneFragment scene = AppRun.find(Lights.sceneWith("SOLDAFEN-GL1"), SceneFragment.class);
        ShadowLog.clear();
        // the card shows the power the light reported as it was added (on) and asks for the other
        android.widget.ImageView power = card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch);
        assertTrue(power.isActivated() && power.isShown() && power.getDrawable() != null);
        power.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power off"));
        power = card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch);
        assertFalse(power.isActivated());
        power.performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power on"));
        assertTrue(card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch).isActivated());
    }
    @Test
    public void tappingACardConnectsTheLightAndOpensItsPage() {
        Activity main = Lights.sceneWith("SOLDAFEN-GL1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        BleManager.getInstance().disconnect(GL1);
        AppRun.idle(500);
        // the light is switched off: the scene says it is connecting until the connect times out
        // (the scene's own rescans for the light, running meanwhile, take that failure as theirs:
        // no toast then), and no page opens
        System.setProperty(SimRadio.PROPERTY, "out-of-range");
        SimRadio.reset();
        assertTrue(AppRun.clickText(card(scene, "SOLDAFEN-GL1"), "SOLDAFEN-GL1"));
        AppRun.idle(300);
        android.app.ProgressDialog connecting = lastShown(android.app.ProgressDialog.class);
        assertTrue(connecting.isShowing());
        assertEquals(main.getString(R.string.connecting), String.valueOf(Shadows.shadowOf(connecting).getMessage()));
        AppRun.idle(11000);
        assertFalse(connecting.isShowing());
        assertSame(main, AppRun.follow(main));
        // back in range: the tap connects it and opens its control page
        System.clearProperty(SimRadio.PROPERTY);
        SimRadio.reset();
        Lights.settle(1000); // the card ignores a second tap within a second
        assertTrue(AppRun.clickText(card(scene, "SOLDAFEN-GL1"), "SOLDAFEN-GL1"));
        AppRun.idle(2000);
        RgbMainContrlFragment control = AppRun.find(AppRun.follow(main), RgbMainContrlFragment.class);
        assertNotNull(control);
        assertEquals(GL1, control.deviceMac);
        assertTrue(BleManager.getInstance().isConnected(GL1));
    }

    @Test
    public void renameFromTheCardsMoreSheetAndFromTheDeviceSettings() {
        Activity main = Lights.sceneWith(true, "SOLDAFEN-GL1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        // the card's more sheet: Rename
        moreSheetRow(scene, "SOLDAFEN-GL1", R.string.rename);
        View rename = scene.getChildFragmentManager().findFragmentByTag("RenameDialogFragment").requireView();
        ((android.widget.EditText) rename.findViewById(R.id.inputText)).setText("Key light");
        rename.findViewById(R.id.textViewSecond).performClick();
        AppRun.idle(300);
        Lights.layout(scene.binding.listOne);
        assertTrue(AppRun.textsUnder(scene.binding.listOne).contains("Key light"));
        // its Settings row opens the light's settings, which rename it too
        moreSheetRow(scene, "Key light", R.string.setting);
        Activity settings = AppRun.follow(main);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        BaseSettingBinding b = AppRun.binding(settings);
        b.rlSettingDeviceName.performClick();
        AppRun.idle(300);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof EditButtonDialog);
        android.widget.EditText name = dialog.findViewById(R.id.et_phone);
        assertEquals("Key light", name.getText().toString());
        // its words read on the dark panel as the favourite rename's do, not on the old light box
        assertEquals(Shadows.shadowOf(rename.findViewById(R.id.inputText).getBackground()).getCreatedFromResId(), Shadows.shadowOf(name.getBackground()).getCreatedFromResId());
        // OK and Cancel show; a blank name is not taken
        View buttons = dialog.getWindow().getDecorView();
        assertTrue(AppRun.textsUnder(buttons).contains(settings.getString(R.string.cancel)));
        name.setText("  ");
        assertTrue(AppRun.clickText(buttons, settings.getString(R.string.sure)));
        assertTrue(dialog.isShowing());
        name.setText("Desk lamp");
        assertTrue(AppRun.clickText(buttons, settings.getString(R.string.sure)));
        AppRun.idle(500);
        assertFalse(dialog.isShowing());
        // the loading cover starts gone, so a finger on "Bluetooth command test" opens that page
        assertEquals(View.GONE, b.loadingView.getVisibility());
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.setting_bluetooth_command_test)));
        AppRun.idle(300);
        Activity test = AppRun.follow(settings);
        assertTrue(AppRun.describe(test), test instanceof soldafen.nginx.annularlight.activity.FactoryBlueTestActivity);
        // back on the scene, the card shows the new name
        settings.finish();
        scene.updateSceneInfo();
        AppRun.idle(300);
        Lights.layout(scene.binding.listOne);
        assertTrue(AppRun.textsUnder(scene.binding.listOne).contains("Desk lamp"));
        // the cloud's copy of the light takes the name
        assertTrue(AppRun.until(() -> Lights.cloud("devices", "deviceNickName").equals(Arrays.asList("Desk lamp"))));
    }

    /** Taps the "more" of the light's card, then the sheet's row with this text. */
    private static void moreSheetRow(SceneFragment scene, String light, int row) {
        assertTrue(Lights.clickItem(scene.binding.listOne, light, R.id.ll_more));
        AppRun.idle(300);
        Fragment sheet = scene.getChildFragmentManager().findFragmentByTag("DeviceMoreBottomSheet");
        assertTrue(AppRun.clickText(sheet.requireView(), scene.getString(row)));
        AppRun.idle(300);
    }

    @Test
    public void deleteALightInItsSettingsAndTwoFromTheScene() {
        stubs.server.StubServer.skipIds(100); // the account's ids in the cloud are not the phone's
        Activity main = Lights.sceneWith(true, "SOLDAFEN-GL1", "SOLDAFEN-RGB176", "SOLDAFEN-ER1");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        FragmentActivity settings = deleteInSettings(main, "SOLDAFEN-GL1");
        // back to the main screen, the light gone and disconnected, here and in the cloud
        Intent back = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FusionMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(Arrays.asList(RGB176, ER1), sceneMacs());
        assertFalse(BleManager.getInstance().isConnected(GL1));
        assertTrue(AppRun.until(() -> sorted(Lights.cloud("devices", "deviceCode")).equals(Arrays.asList(RGB176, ER1))));
        Lights.syncsEnded();
        // it stays deleted through three syncs, here and in the cloud
        for (int sync = 0; sync < 3; sync++) {
            Lights.syncNow(main);
            assertEquals(Arrays.asList(RGB176, ER1), sceneMacs());
            assertEquals(Arrays.asList(RGB176, ER1), sorted(Lights.cloud("devices", "deviceCode")));
        }
        ((unnamed.ActivityFusionMainBinding) AppRun.binding(main)).navScene.performClick();
        AppRun.idle(500);
        // the scene card's "more" -> delete: that light comes ticked, tick the other one too
        scene.updateSceneInfo();
        assertTrue(Lights.clickItem(scene.binding.listOne, "SOLDAFEN-RGB176", R.id.ll_more));
        AppRun.idle(300);
        Fragment sheet = scene.getChildFragmentManager().findFragmentByTag("DeviceMoreBottomSheet");
        assertTrue(AppRun.clickText(sheet.requireView(), scene.getString(R.string.delete)));
        AppRun.idle(300);
        Fragment delete = scene.getChildFragmentManager().findFragmentByTag("DeleteDeviceDialog");
        assertTrue(Lights.clickItem(delete.requireView().findViewById(R.id.deviceList), "SOLDAFEN-ER1"));
        delete.requireView().findViewById(R.id.deviceIcon).performClick();
        AppRun.idle(1000);
        assertTrue(sceneMacs().isEmpty());
        assertFalse(BleManager.getInstance().isConnected(ER1));
        delete.requireView().findViewById(R.id.closeIcon).performClick();
        AppRun.idle(300);
        assertEquals(0, scene.binding.listOne.getAdapter().getItemCount());
        assertTrue(AppRun.until(() -> Lights.cloud("devices", "deviceCode").isEmpty()));
    }

    /**
     * With the cloud on: a collection, a renamed light and a deleted one reach the
     * server once through two manual syncs, and a second install signed into the account gets them.
     */
    @Test
    public void cloudSyncKeepsOneCopyThatASecondInstallGets() {
        stubs.server.StubServer.skipIds(100); // the account's ids in the cloud are not the phone's
        Activity main = Lights.sceneWith(true, "SOLDAFEN-GL1", "SOLDAFEN-RGB176");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        deleteInSettings(main, "SOLDAFEN-RGB176");
        Lights.syncsEnded();
        scene.updateSceneInfo();
        String group = GroupsAndSavedEffectsTest.addGroup(scene);
        Activity settings = settingsOf(main, "SOLDAFEN-GL1");
        ((BaseSettingBinding) AppRun.binding(settings)).rlSettingDeviceName.performClick();
        AppRun.idle(300);
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.et_phone)).setText("Desk lamp");
        rename.findViewById(R.id.yes).performClick();
        settings.finish();
        scene.updateSceneInfo();
        scene.binding.iconThree.performClick();
        assertTrue(AppRun.until(() -> AppRun.find(main, unnamed.MessageDialog.class) != null));
        String sceneName = App.getInstance().currentScene.getSceneName();
        for (int sync = 0; sync < 2; sync++) {
            Lights.syncNow(main);
            assertEquals(Arrays.asList(sceneName), Lights.cloud("scenes", "sceneName"));
            assertEquals(Arrays.asList("Desk lamp"), Lights.cloud("devices", "deviceNickName"));
            assertEquals(Arrays.asList(GL1), Lights.cloud("devices", "deviceCode"));
            assertEquals(1, Lights.cloud("favorites", "favoritesName").size());
            assertEquals(Arrays.asList(group), Lights.cloud("groups", "groupName"));
            assertEquals(Arrays.asList(group), GroupsAndSavedEffectsTest.groupCards(scene));
        }
        AppRun.idle(300); // the scene redraws before the phone is wiped

        AppRun.reinstall();
        Activity again = Lights.signIn(Lights.phone(), true);
        SceneFragment synced = AppRun.find(again, SceneFragment.class);
        Lights.layout(synced.binding.listOne);
        List<String> cards = AppRun.textsUnder(synced.binding.listOne);
        assertTrue(cards.toString(), cards.contains("Desk lamp") && !cards.contains("SOLDAFEN-RGB176"));
        assertEquals(1, synced.binding.listOne.getAdapter().getItemCount());
        assertEquals(Arrays.asList(group), GroupsAndSavedEffectsTest.groupCards(synced));
        FragmentActivity collections = (FragmentActivity) AppRun.tap(again, synced.binding.iconFour);
        assertEquals(1, ((RecyclerView) collections.findViewById(R.id.rv_scene_collection)).getAdapter().getItemCount());
        // the server still holds one copy of each
        assertEquals(Arrays.asList(sceneName), Lights.cloud("scenes", "sceneName"));
        assertEquals(Arrays.asList(GL1), Lights.cloud("devices", "deviceCode"));
        assertEquals(1, Lights.cloud("favorites", "favoritesName").size());
        assertEquals(Arrays.asList(group), Lights.cloud("groups", "groupName"));
    }

    /** The light's settings page -> delete -> confirm; returns that page. */
    private static FragmentActivity deleteInSettings(Activity main, String light) {
        FragmentActivity settings = (FragmentActivity) settingsOf(main, light);
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.delete)));
        AppRun.idle(300);
        Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        // the question first, then its buttons, with no empty box above them
        List<String> words = new java.util.ArrayList<>(AppRun.textsUnder(confirm.requireView()));
        words.removeIf(String::isEmpty);
        assertEquals(Arrays.asList(settings.getString(R.string.delete_confirm), settings.getString(R.string.cancel),
                settings.getString(R.string.delete)), words);
        assertFalse(confirm.requireView().findViewById(R.id.rootLayout).isShown());
        assertTrue(AppRun.clickText(confirm.requireView(), settings.getString(R.string.delete)));
        AppRun.idle(3000);
        return settings;
    }

    private static List<String> sorted(List<String> list) {
        java.util.Collections.sort(list);
        return list;
    }

    @Test
    public void infinityNodeListSwitchesTheMaster() {
        System.setProperty(SimRadio.PROPERTY, "src/test/resources/infinity-node-devices.properties");
        SimRadio.reset();
        // both picked: the phone connects the first, which takes the second into its mesh; both are stored
        Activity main = Lights.sceneWith("SOLDAFEN-RGB1", "SOLDAFEN-RGB1B");
        assertEquals(Arrays.asList(RGB1, RGB1B), sceneMacs());
        Activity settings = settingsOf(main, "SOLDAFEN-RGB1");
        NodeListFragment nodes = nodeList(settings);
        assertEquals(Arrays.asList("SOLDAFEN-RGB1 (master)", "SOLDAFEN-RGB1B"), nodeRows(nodes));
        // the other light's row makes it the master: the wait shows until the change is over, then the page closes
        assertTrue(Lights.clickItem(nodes.binding.titleBar, "SOLDAFEN-RGB1B"));
        AppRun.idle(300);
        android.app.Dialog wait = lastShown(androidx.appcompat.app.AlertDialog.class);
        assertTrue(wait.isShowing());
        Lights.settle(31000);
        assertFalse(wait.isShowing());
        assertTrue(nodes.requireActivity().isFinishing());
        // the phone holds the new master alone, which has taken the other light into its mesh
        assertTrue(BleManager.getInstance().isConnected(RGB1B));
        assertFalse(BleManager.getInstance().isConnected(RGB1));
        assertTrue(Lights.logged("SOLDAFEN-RGB1B [A4:C1:38:00:00:04] network config: A4 C1 38 00 00 03"));
        // opened again, the list marks the new master
        nodes = nodeList(settings);
        assertEquals(Arrays.asList("SOLDAFEN-RGB1B (master)", "SOLDAFEN-RGB1"), nodeRows(nodes));
        // the master drops out of range: its row leaves the list, the node's stays
        BleManager.getInstance().disconnect(RGB1B);
        AppRun.idle(1000);
        assertEquals(Arrays.asList("SOLDAFEN-RGB1"), nodeRows(nodes));
    }

    /** The last dialog of this kind shown (the pages left open below show dialogs of their own). */
    private static <D extends android.app.Dialog> D lastShown(Class<D> kind) {
        D last = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            last = kind.isInstance(shown) ? kind.cast(shown) : last;
        }
        assertNotNull(kind.getName(), last);
        return last;
    }

    /** The settings page's node row: the node list. */
    private static NodeListFragment nodeList(Activity settings) {
        ((BaseSettingBinding) AppRun.binding(settings)).rlSetNode.performClick();
        AppRun.idle(500);
        Activity page = AppRun.follow(settings);
        NodeListFragment nodes = AppRun.find(page, NodeListFragment.class);
        assertNotNull(AppRun.describe(page), nodes);
        return nodes;
    }

    /** The node list's rows as shown: the light's name, and "(master)" where the master mark shows. */
    private static List<String> nodeRows(NodeListFragment nodes) {
        RecyclerView list = nodes.binding.titleBar;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Lights.layout(list);
            // a row: the light's icon, its name, the master mark
            android.view.ViewGroup row = (android.view.ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(AppRun.textsUnder(row).get(0) + (row.getChildAt(2).getVisibility() == View.VISIBLE ? " (master)" : ""));
        }
        return rows;
    }

    /** Taps the light's card, then the control page's gear: the light's settings. */
    private static Activity settingsOf(Activity main, String light) {
        assertTrue(AppRun.clickText(card(AppRun.find(main, SceneFragment.class), light), light));
        AppRun.idle(1000);
        Activity page = AppRun.follow(main);
        AppRun.find(page, RgbMainContrlFragment.class).binding.nextButton.performClick();
        AppRun.idle(500);
        Activity settings = AppRun.follow(page);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        return settings;
    }

    /** The MACs of the current scene's lights, sorted. */
    private static List<String> sceneMacs() {
        List<String> macs = new ArrayList<>();
        for (SoldafenDevice d : DataSyncUtils2.getDeviceByScene(App.getInstance().currentScene)) {
            macs.add(d.getDeviceMac());
        }
        java.util.Collections.sort(macs);
        return macs;
    }

    /** A light deleted while the cloud is out of reach no longer counts for the scene's master switch. */
    @Test
    public void lightDeletedBeforeItsSyncLeavesTheMasterSwitchToTheOthers() {
        Activity main = Lights.sceneWith(true, "SOLDAFEN-GL1", "SOLDAFEN-RGB176");
        SceneFragment scene = AppRun.find(main, SceneFragment.class);
        Lights.syncsEnded();
        // the GL1 switched off on its card, then deleted with the server away: its deletion waits for a sync
        card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch).performClick();
        AppRun.idle(500);
        assertTrue(Lights.log().contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power off"));
        stubs.server.StubServer.stop();
        deleteInSettings(main, "SOLDAFEN-GL1");
        assertEquals(Arrays.asList(RGB176), sceneMacs());
        // the one light left is on, so the master switch turns it off
        scene.updateSceneInfo();
        AppRun.idle(300);
        scene.binding.startButton.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("SOLDAFEN-RGB176 [A4:C1:38:00:00:01] power off", 3000));
    }
}
