package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.devices.SimRadio;
import unnamed.AddDeviceSheet;

/** Jobs 94-103: flash units, the smart battery, firmware and app updates, device options. */
@RunWith(RobolectricTestRunner.class)
public class Jobs26Test {
    private static int phone;

    @Before
    public void standIns() {
        System.setProperty(SimRadio.PROPERTY, "src/test/resources/jobs26-devices.properties");
        SimRadio.reset();
        AppRun.startStandIns();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void back() {
        soldafen.clj.fastble.BleManager.getInstance().destroy();
        AppRun.idle(500);
        System.clearProperty(SimRadio.PROPERTY);
        SimRadio.reset();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Scrolls a list to the item that shows this text and clicks it. */
    static boolean clickItem(RecyclerView list, String text) {
        return clickItem(list, text, 0);
    }

    /** Same, on the item's view of this id (0: the item itself). */
    static boolean clickItem(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textsUnder(holder.itemView).contains(text)) {
                return (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
            }
        }
        return false;
    }

    static List<String> simLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimDevice")) {
            out.add(item.msg);
        }
        return out;
    }

    static boolean logged(String part) {
        for (String line : simLog()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Signs a fresh account in, adds these simulated devices through the scan page, and taps the first on the scene. */
    static Activity openDevice(String... names) {
        SignIn.byPhone(AppRun.launch(), "1380026" + String.format("%04d", ++phone));
        Activity main = AppRun.launch();
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        SceneFragment scene = find(main, SceneFragment.class);
        scene.binding.iconTwo.performClick();
        AppRun.idle(300);
        AddDeviceSheet sheet = find(main, AddDeviceSheet.class);
        Activity scan = AppRun.tap(main, sheet.getView().findViewById(R.id.add_device_view));
        FastBleFragment fastBle = find(scan, FastBleFragment.class);
        AppRun.idle(3000);
        for (String name : names) {
            assertTrue(AppRun.describe(scan), clickItem(fastBle.binding.recyclerView, name));
        }
        fastBle.binding.tvTotalConnect.performClick();
        AppRun.idle(5000);
        scene.updateSceneInfo();
        AppRun.idle(300);
        assertTrue(AppRun.describe(main), clickItem(scene.binding.listOne, names[0], R.id.cl_container));
        AppRun.idle(1000);
        return AppRun.follow(main);
    }

    /** Taps the view of this id in the list's row at this position. */
    static void tapInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        AppRun.idle(300);
    }

    @Test
    public void job94FlashUnitsShowTheirBatteryAndSwitchOneByOne() {
        Activity page = openDevice("SOLDAFEN-Q200", "SOLDAFEN-Q200B");
        FlashMainContrlFragment flash = find(page, FlashMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), flash);
        AppRun.idle(2000);
        // both units answered the configuration query: 65 % shows as level 3, 40 % as level 2
        List<FlashLightDevice> units = flash.viewModel.getShowList();
        assertEquals(2, flash.binding.rvFlashList.getAdapter().getItemCount());
        assertEquals(3, units.get(0).getBattery());
        assertEquals(2, units.get(1).getBattery());
        assertFalse(units.get(1).isPowerOn());
        // the second unit's switch wakes that unit only
        tapInRow(flash.binding.rvFlashList, 1, R.id.iv_flash_switch);
        assertTrue(units.get(1).isPowerOn());
        assertTrue(simLog().toString(), logged("SOLDAFEN-Q200B [A4:C1:38:00:00:69] standby set: 01"));
        assertFalse(logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] standby set"));
    }

    @Test
    public void job98SmartBatteryPageReadsItsCharge() {
        Activity page = openDevice("SOLDAFEN-PS099S");
        BatteryMainContrlFragment battery = find(page, BatteryMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), battery);
        AppRun.idle(3000);
        assertTrue(simLog().toString(), logged("smart battery info query"));
        assertEquals(Integer.valueOf(55), battery.viewModel.batteryNum.get());
    }
}
