package soldafen.nginx.annularlight;

import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import stubs.devices.SimRadio;
import unnamed.AddDeviceSheet;
import unnamed.FragmentRgbControlBinding;

/** The simulated lights as a user reaches them: signed in, added through the scan page, opened from the scene. */
public final class Lights {
    private static int accounts;

    private Lights() {
    }

    /** A fresh install with these simulated devices around (null: stubs/devices.properties) and the permissions granted. */
    public static void around(String devicesFile) {
        if (devicesFile != null) {
            System.setProperty(SimRadio.PROPERTY, devicesFile);
        }
        SimRadio.reset();
        AppRun.startStandIns();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void disconnect() {
        soldafen.clj.fastble.BleManager.getInstance().destroy();
        AppRun.idle(500);
        System.clearProperty(SimRadio.PROPERTY);
        SimRadio.reset();
    }

    /** Lays a list out on a tall screen so that its items bind. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Scrolls a list to the item that shows this text and clicks it. */
    public static boolean clickItem(RecyclerView list, String text) {
        return clickItem(list, text, View.NO_ID);
    }

    /** Same, on the item's view of this id (View.NO_ID: the item itself). */
    public static boolean clickItem(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textsUnder(holder.itemView).contains(text)) {
                return (id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id)).performClick();
            }
        }
        return false;
    }

    /** Taps the view of this id in the list's row at this position. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        AppRun.idle(300);
    }

    /** Signs a new account in and returns the main screen, past the cloud-service question (not now). */
    public static Activity signedIn() {
        return signedIn(false);
    }

    /** Same; with cloud, the question is answered "open now" (the account's number: {@link #phone()}). */
    public static Activity signedIn(boolean cloud) {
        return signIn("1390000" + String.format("%04d", ++accounts), cloud);
    }

    /** Signs this phone number in from a fresh start and answers the cloud-service question; the main screen. */
    public static Activity signIn(String phone, boolean cloud) {
        SignIn.byPhone(AppRun.launch(), phone);
        Activity main = pastCloudQuestion(AppRun.launch(), cloud);
        // with the cloud on, the scene shows once the first sync ends; the syncs it starts end too
        assertTrue(AppRun.describe(main), !cloud || AppRun.until(() -> find(main, SceneFragment.class) != null));
        if (cloud) {
            syncsEnded();
        }
        return main;
    }

    /** Answers the start's question about the cloud service ("open now" with cloud, else "cancel"); the main screen. */
    public static Activity pastCloudQuestion(Activity main, boolean cloud) {
        for (String tag : new String[]{"CloudServiceTipDialog", "ConfirmDialog"}) {
            Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
            if (tip != null) {
                int answer = !cloud ? R.string.cancel : tag.equals("ConfirmDialog") ? R.string.agree : R.string.open_immediately;
                AppRun.clickText(tip.getView(), main.getString(answer));
                AppRun.idle(1000);
            }
        }
        return main;
    }

    /** Lets the app's syncs end, as a user waits for them: no full sync under way, no step running, the server quiet. */
    public static void syncsEnded() {
        DataSyncUtils sync = DataSyncUtils.INSTANCE;
        AppRun.until(() -> stubs.server.StubServer.quietFor(1000) && !sync.getNeedSyncFully()
                && java.util.stream.Stream.of(sync.getSceneStatus(), sync.getGroupStatus(), sync.getDeviceStatus(),
                        sync.getFavoritesStatus(), sync.getEffectStatus())
                .noneMatch(s -> s == DataSyncUtils.ThreadSyncStatus.PULL || s == DataSyncUtils.ThreadSyncStatus.PUSH));
    }

    /** The phone number that signedIn signed in last. */
    public static String phone() {
        return "1390000" + String.format("%04d", accounts);
    }

    /** One field of each item of a kind ("scenes", "groups", "devices", "favorites") that the server holds for that account. */
    public static List<String> cloud(String kind, String field) {
        return cloud(phone(), kind, field);
    }

    /** Same, for this phone number's account. */
    public static List<String> cloud(String phone, String kind, String field) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement item : stubs.server.StubServer.cloudData(phone).getAsJsonArray(kind)) {
            com.google.gson.JsonElement value = item.getAsJsonObject().get(field);
            out.add(value == null || value.isJsonNull() ? null : value.getAsString());
        }
        return out;
    }

    /** Signs a new account in and adds these simulated devices through the scan page; back on the scene. */
    public static Activity sceneWith(String... names) {
        return sceneWith(false, names);
    }

    /** Same, with the cloud service on or off. */
    public static Activity sceneWith(boolean cloud, String... names) {
        Activity main = signedIn(cloud);
        SceneFragment scene = find(main, SceneFragment.class);
        scene.binding.iconTwo.performClick();
        AppRun.idle(300);
        find(main, AddDeviceSheet.class).getView().findViewById(R.id.add_device_view).performClick();
        AppRun.idle(300);
        android.content.Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> page;
        try {
            page = org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity scan = page.get();
        FastBleFragment fastBle = find(scan, FastBleFragment.class);
        AppRun.idle(3000);
        for (String name : names) {
            assertTrue(AppRun.describe(scan), clickItem(fastBle.binding.recyclerView, name));
        }
        fastBle.binding.tvTotalConnect.performClick();
        AppRun.idle(5000);
        // the user closes the page's "added" prompt: the page finishes and Android ends it (Robolectric would keep it listening)
        find(scan, unnamed.LoadingDialog3.class).getView().findViewById(R.id.secondaryText).performClick();
        AppRun.idle(300);
        assertTrue(scan.isFinishing());
        page.pause().stop().destroy();
        if (cloud) {
            syncsEnded();
        }
        scene.updateSceneInfo();
        AppRun.idle(300);
        return main;
    }

    /** sceneWith these devices, then taps the first one's card; returns the page that opens. */
    public static Activity open(String... names) {
        Activity main = sceneWith(names);
        assertTrue(AppRun.describe(main), clickItem(find(main, SceneFragment.class).binding.listOne, names[0], R.id.cl_container));
        AppRun.idle(1000);
        return AppRun.follow(main);
    }

    /** A finger put down at (x, y) of a view laid out at this size, moved by dy and lifted. */
    public static void drag(View view, int width, int height, float x, float y, float dy) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppRun.idle(300);
    }

    /** From the main screen, Mine -> cloud service -> sync now, until the app says it has synced. */
    public static void syncNow(Activity main) {
        FragmentActivity cloud = (FragmentActivity) AppRun.tap(main, SignIn.mine(main).layoutFirst);
        List<String> shown = new ArrayList<>();
        cloud.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                shown.add(f.getTag());
            }
        }, false);
        cloud.findViewById(R.id.manualSyncRow).performClick();
        assertTrue(shown.toString(), AppRun.until(() -> shown.contains("DataSyncFinishDialog")));
        cloud.finish();
        AppRun.idle(300);
    }

    /** Selects the control page's tab with this title. */
    public static void tab(RgbMainContrlFragment control, String title) {
        FragmentRgbControlBinding b = control.binding;
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < b.tabBar.getTabCount(); i++) {
            tabs.add(String.valueOf(b.tabBar.getTabAt(i).getText()));
        }
        assertTrue(tabs.toString(), tabs.contains(title));
        b.tabBar.getTabAt(tabs.indexOf(title)).select();
        AppRun.idle(500);
    }

    /** Runs the control page's page turn to its end (Robolectric does not animate it). */
    public static void pageTurn(RgbMainContrlFragment control) {
        for (int i = 0; i < 30; i++) {
            control.binding.viewPager.computeScroll();
            AppRun.idle(20);
        }
    }

    /** The simulated devices' decoded log lines since the test began. */
    public static List<String> log() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimDevice")) {
            out.add(item.msg);
        }
        return out;
    }

    public static boolean logged(String part) {
        return lastLine(part) != null;
    }

    public static String lastLine(String containing) {
        List<String> log = log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(containing)) {
                return log.get(i);
            }
        }
        return null;
    }

    /** Idles the main looper while the app's other threads write, until a device logs this. */
    public static String waitForLine(String containing, long millis) {
        for (long t = 0; t < millis; t += 100) {
            AppRun.idle(50);
            String line = lastLine(containing);
            if (line != null) {
                return line;
            }
            settle(50);
        }
        return null;
    }

    /** Lets background work post back, in real time. */
    public static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            AppRun.idle(50);
        }
    }
}
