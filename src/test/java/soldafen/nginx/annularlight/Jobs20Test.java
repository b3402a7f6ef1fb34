package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.NoDeviceFoundExplainFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.DataSyncUtils2;
import unnamed.SoldafenDevice;

/** Jobs 34-43: finding, connecting and managing lights, against the simulated lights. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3200dp") // the main and scene pages stack their placeholder views: a tall screen shows them all
public class Jobs20Test {
    private static int phone;

    @Before
    public void standIns() {
        AppRun.startStandIns();
        // the user allowed Bluetooth scanning earlier
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void dropConnections() {
        soldafen.clj.fastble.BleManager.getInstance().destroy();
        AppRun.idle(500);
    }

    /** A fresh account signed in by phone, on the Scene tab. */
    private static FragmentActivity signedInScene() {
        SignIn.byPhone(AppRun.launch(), "1390000" + String.format("%04d", ++phone));
        return mainScreen();
    }

    /** The app started again: the main screen, past the cloud service tip. */
    private static FragmentActivity mainScreen() {
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        // the first start asks to turn on the cloud service, later starts remind of it: not now
        for (String tag : new String[]{"CloudServiceTipDialog", "ConfirmDialog"}) {
            Fragment tip = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (tip != null) {
                AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            }
        }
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

    /** Scene "+" -> "add device": the scan page. */
    private static FragmentActivity openScan(FragmentActivity main) {
        SceneFragment scene = fragment(main, SceneFragment.class);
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

    private static List<String> simLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimDevice")) {
            out.add(item.msg);
        }
        return out;
    }

    /** Scan, tick the named lights, connect: they are saved to the current scene. */
    private static FastBleFragment addLights(FragmentActivity main, String... names) {
        FragmentActivity page = openScan(main);
        FastBleFragment scan = fragment(page, FastBleFragment.class);
        AppRun.idle(3000);
        for (String name : names) {
            tapRow(scan.binding.recyclerView, rowOf(scan, name));
        }
        scan.binding.tvTotalConnect.performClick();
        AppRun.idle(3000);
        // the connect progress dialog's close button stops the scan and leaves the page
        Fragment progress = page.getSupportFragmentManager().findFragmentByTag("LoadingDialog3");
        progress.requireView().findViewById(R.id.secondaryText).performClick();
        AppRun.idle(300);
        assertTrue(page.isFinishing());
        return scan;
    }

    /** Back on the Scene tab from the add page: it refreshes its lists as on resume. */
    private static SceneFragment sceneAgain(FragmentActivity main) {
        SceneFragment scene = fragment(main, SceneFragment.class);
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
    public void job34_scanListsLightsAndConnectingAddsThemToTheScene() {
        FragmentActivity main = signedInScene();
        FastBleFragment scan = addLights(main, "SOLDAFEN-ER1", "SOLDAFEN-Q200");
        assertEquals(2, scan.viewModel.getConnectSuccessNum());
        List<String> macs = new ArrayList<>();
        for (SoldafenDevice d : DataSyncUtils2.getDeviceByScene(App.getInstance().currentScene)) {
            macs.add(d.getDeviceMac());
        }
        assertEquals(2, macs.size());
        assertTrue(macs.contains("A4:C1:38:00:00:23") && macs.contains("A4:C1:38:00:00:68"));
        // the new lights answered the first state queries
        assertTrue(simLog().contains("SOLDAFEN-Q200 [A4:C1:38:00:00:68] standby query: 00"));
        assertNotNull(card(sceneAgain(main), "SOLDAFEN-ER1"));
    }

    @Test
    public void job35_noLightFoundLeadsToTheBluetoothGuide() {
        FragmentActivity page = openScan(signedInScene());
        FastBleFragment scan = fragment(page, FastBleFragment.class);
        FragmentActivity explain = (FragmentActivity) AppRun.tap(page, scan.binding.tvNoFindDevice);
        NoDeviceFoundExplainFragment f = fragment(explain, NoDeviceFoundExplainFragment.class);
        assertNotNull(f);
        Spanned text = (Spanned) f.binding.explainText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(f.binding.explainText);
        Intent web = Shadows.shadowOf(explain).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("KEY_URL").startsWith("https://guide.example/appserver/bluetoothGuild/bluetoothGuide.HTML?lang="));
    }

    @Test
    public void job38_findMakesTheLightBlink() {
        FragmentActivity main = signedInScene();
        addLights(main, "SOLDAFEN-RGB176");
        SceneFragment scene = sceneAgain(main);
        card(scene, "SOLDAFEN-RGB176").findViewById(R.id.ll_more).performClick();
        AppRun.idle(300);
        Fragment sheet = scene.getChildFragmentManager().findFragmentByTag("DeviceMoreBottomSheet");
        AppRun.clickText(sheet.requireView(), scene.getString(R.string.identify_device));
        ShadowLog.clear();
        AppRun.idle(6000);
        // the light blinks: on, off, on, off, on, a second apart
        assertEquals(Arrays.asList("on", "off", "on", "off", "on"), powerLines(simLog(), "SOLDAFEN-RGB176"));
    }

    @Test
    public void job39_cardSwitchTurnsTheLightOnAndOff() {
        FragmentActivity main = signedInScene();
        addLights(main, "SOLDAFEN-GL1");
        SceneFragment scene = sceneAgain(main);
        ShadowLog.clear();
        // the card shows the stored state (off until the scene reads it) and asks for the other
        View power = card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch);
        assertFalse(power.isActivated());
        power.performClick();
        AppRun.idle(500);
        assertTrue(simLog().contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power on"));
        assertTrue(DataSyncUtils2.getDeviceByMac("A4:C1:38:00:00:02").isSwitchPower());
        power = card(scene, "SOLDAFEN-GL1").findViewById(R.id.iv_device_switch);
        assertTrue(power.isActivated());
        power.performClick();
        AppRun.idle(500);
        assertTrue(simLog().contains("SOLDAFEN-GL1 [A4:C1:38:00:00:02] power off"));
        assertFalse(DataSyncUtils2.getDeviceByMac("A4:C1:38:00:00:02").isSwitchPower());
    }
}
