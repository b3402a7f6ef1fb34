package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import soldafen.clj.fastble.BleManager;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.M30ControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.devices.SimRadio;
import unnamed.AddDeviceSheet;
import unnamed.DiyLightingEffectBinding;
import unnamed.FragmentRgbControlBinding;

/** Jobs 54-62: pixel effects, DIY, music FX, effect pickup, LP40S, R360, M30, legacy families, Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class Jobs22Test {
    private static final String RGB = "SOLDAFEN-RGB176";
    private static int phone;

    @Before
    public void standIns() {
        System.setProperty(SimRadio.PROPERTY, "src/test/resources/jobs22-devices.properties");
        SimRadio.reset();
        AppRun.startStandIns();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void disconnect() {
        BleManager.getInstance().destroy();
        AppRun.idle(500);
        System.clearProperty(SimRadio.PROPERTY);
        SimRadio.reset();
    }

    /** Clicks the view with this id (or the item itself) in the item of a list that shows this text. */
    static boolean clickItem(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textsUnder(holder.itemView).contains(text)) {
                return (id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id)).performClick();
            }
        }
        return false;
    }

    /** Signs in, adds the simulated device to the scene through the scan page and taps it; returns the page it opens. */
    static Activity open(String device) {
        Activity main = AppRun.launch();
        if (!(main instanceof FusionMainActivity)) {
            SignIn.byPhone(main, "1380022" + String.format("%04d", ++phone));
            main = AppRun.launch();
        }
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
        assertTrue(AppRun.describe(scan), clickItem(fastBle.binding.recyclerView, device, View.NO_ID));
        fastBle.binding.tvTotalConnect.performClick();
        AppRun.idle(5000);
        scene.updateSceneInfo();
        AppRun.idle(300);
        assertTrue(AppRun.describe(main), clickItem(scene.binding.listOne, device, R.id.cl_container));
        AppRun.idle(1000);
        return AppRun.follow(main);
    }

    /** Selects the control page's tab with this title. */
    static void tab(RgbMainContrlFragment control, String title) {
        FragmentRgbControlBinding b = control.binding;
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < b.tabBar.getTabCount(); i++) {
            tabs.add(String.valueOf(b.tabBar.getTabAt(i).getText()));
        }
        assertTrue(tabs.toString(), tabs.contains(title));
        b.tabBar.getTabAt(tabs.indexOf(title)).select();
        AppRun.idle(500);
    }

    static List<String> deviceLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimDevice")) {
            out.add(item.msg);
        }
        return out;
    }

    static String lastLine(String containing) {
        List<String> log = deviceLog();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(containing)) {
                return log.get(i);
            }
        }
        return null;
    }

    /** Idles the main looper while the app's coroutines write on their threads, until the light logs this. */
    static String waitForLine(String containing, long millis) {
        for (long t = 0; t < millis; t += 100) {
            AppRun.idle(50);
            String line = lastLine(containing);
            if (line != null) {
                return line;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    @Test
    public void job55DiyEffectPlaysOnTheLight() {
        Activity page = open(RGB);
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        tab(control, page.getString(R.string.diy_title_name));
        DiyLightingEffectBinding diy = find(page, DIYEffectControlFragment.class).binding;
        diy.leftImage.performClick();
        String line = waitForLine("DIY effect (", 5000);
        assertNotNull(deviceLog().toString(), line);
        assertTrue(line, line.contains("diyModelArray"));
        // a DIY effect is no dimming curve: the light's curve is untouched
        assertNull(lastLine("dimming curve"));
    }

    @Test
    public void job60M30WhitePresetAndColdCctReachTheM30() {
        Activity page = open("SOLDAFEN-M30");
        M30ControlFragment m30 = find(page, M30ControlFragment.class);
        assertNotNull(AppRun.describe(page), m30);
        m30.binding.btnWhite50.performClick();
        assertNotNull(deviceLog().toString(), waitForLine("brightness 2, CCT 1", 3000));
        m30.binding.llCctCold.performClick();
        String line = waitForLine("CCT 3", 3000);
        assertNotNull(deviceLog().toString(), line);
        assertTrue(line, line.contains("switch 1, brightness 2, CCT 3"));
    }
}
