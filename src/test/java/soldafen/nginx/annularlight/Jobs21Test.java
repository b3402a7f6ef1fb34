package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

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

import soldafen.clj.fastble.BleManager;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.AddDeviceSheet;
import unnamed.FragmentRgbControlBinding;

/** Jobs 44-53: the light control pages (modes, CCT, HSI, RGB, gels, XY, camera colour, presets, scenes). */
@RunWith(RobolectricTestRunner.class)
public class Jobs21Test {
    private static final String LIGHT = "SOLDAFEN-RGB176";

    @Before
    public void standIns() {
        AppRun.startStandIns();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void disconnect() {
        BleManager.getInstance().destroy();
        AppRun.idle(500);
    }

    /** Clicks the item of a list that shows this text somewhere in it. */
    static boolean clickItem(RecyclerView list, String text) {
        return clickItem(list, text, View.NO_ID);
    }

    /** Clicks the view with this id (or the item itself) in the item of a list that shows this text. */
    static boolean clickItem(RecyclerView list, String text, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (textsUnder(item).contains(text)) {
                return (id == View.NO_ID ? item : item.findViewById(id)).performClick();
            }
        }
        return false;
    }

    /** Signs in, adds the simulated light to the scene through the scan page and opens its control page. */
    private static int accounts;

    static Activity controlPage() {
        Activity main = AppRun.launch();
        if (!(main instanceof FusionMainActivity)) {
            // a new account for each test
            SignIn.byPhone(main, "138001380" + (21 + accounts++));
            // the session is stored when the login answer has been handled
            for (int i = 0; i < 100 && !unnamed.SpUtils2.getInstance("annular").getBoolean("loginByPhone"); i++) {
                AppRun.idle(100);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            main = AppRun.launch();
        }
        // the first start after a login asks about the cloud service, later ones remind: not now
        for (String tag : new String[]{"CloudServiceTipDialog", "ConfirmDialog"}) {
            Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
            if (tip != null) {
                AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
                AppRun.idle(1000);
            }
        }
        SceneFragment scene = find(main, SceneFragment.class);
        for (int i = 0; i < 100 && scene == null; i++) {
            AppRun.idle(100);
            scene = find(main, SceneFragment.class);
        }
        assertNotNull(AppRun.describe(main), scene);
        scene.updateSceneInfo();
        if (!scene.viewModel.getDeviceList().toString().contains(LIGHT)) {
            scene.binding.iconTwo.performClick();
            AppRun.idle(300);
            AddDeviceSheet sheet = find(main, AddDeviceSheet.class);
            Activity scan = AppRun.tap(main, sheet.getView().findViewById(R.id.add_device_view));
            FastBleFragment fastBle = find(scan, FastBleFragment.class);
            AppRun.idle(3000);
            assertTrue(AppRun.describe(scan), clickItem(fastBle.binding.recyclerView, LIGHT));
            fastBle.binding.tvTotalConnect.performClick();
            AppRun.idle(5000);
            scene.updateSceneInfo();
        }
        AppRun.idle(300);
        assertTrue(clickItem(scene.binding.listOne, LIGHT, R.id.cl_container));
        AppRun.idle(3000);
        Activity page = AppRun.follow(main);
        assertNotNull(find(page, RgbMainContrlFragment.class));
        return page;
    }

    /** The simulated light's decoded log lines since the test began. */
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

    @Test
    public void job44ControlPageShowsTheModesAndSwitchesBetweenThem() {
        Activity page = controlPage();
        RgbMainContrlFragment main = find(page, RgbMainContrlFragment.class);
        FragmentRgbControlBinding b = main.binding;
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < b.tabBar.getTabCount(); i++) {
            tabs.add(String.valueOf(b.tabBar.getTabAt(i).getText()));
        }
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("CCT", "HSI", "RGB", "Scenes")));
        assertEquals(0, b.viewPager.getCurrentItem());
        b.tabBar.getTabAt(tabs.indexOf("HSI")).select();
        AppRun.idle(500);
        assertEquals(tabs.indexOf("HSI"), b.viewPager.getCurrentItem());
    }

    @Test
    public void job45CctPageStepsBrightnessAndColourTemperatureOnTheLight() {
        Activity page = controlPage();
        CCTControlFragment cct = find(page, CCTControlFragment.class);
        cct.binding.intAddButton.performClick();
        AppRun.idle(1000);
        cct.binding.cctAddButton.performClick();
        AppRun.idle(1000);
        String line = lastLine("CCT ");
        assertNotNull(deviceLog().toString(), line);
        assertTrue(line, line.contains("CCT 56") && line.contains("brightness 51"));
    }
}
