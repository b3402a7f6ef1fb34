package soldafen.nginx.annularlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import soldafen.nginx.annularlight.activity.LaunchActivity;
import stubs.server.StubServer;

/**
 * Runs the app as Android would under Robolectric: the stand-ins first, then LaunchActivity, and
 * follows each activity the app starts.
 */
public final class AppRun {
    private AppRun() {
    }

    public static void startStandIns() {
        freshInstall();
        StubServer.start();
        soldafen.clj.fastble.BleManager.getInstance().enableBluetooth();
    }

    /**
     * A fresh install: the app's preference stores, view-model factory, activity stack and user
     * are static and would outlive each test's application.
     */
    static void freshInstall() {
        clearStores();
        unnamed.AppManagerHolder.getActivityStack().clear();
        soldafen.nginx.annularlight.entity.User.getInstance().clean();
    }

    /** A second install of the app: its database and preferences gone, it starts anew (the stand-ins keep their state). */
    public static void reinstall() {
        App app = App.getInstance();
        app.setToken(null);
        app.currentScene = null;
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
        app.deleteDatabase("AppDatabase.db");
        for (java.util.Map<?, ?> stores : preferenceStores()) {
            for (Object name : stores.keySet()) {
                app.getSharedPreferences((String) name, 0).edit().clear().commit();
            }
        }
        app.onCreate();
    }

    /** The preference stores, the view-model factory, the static tap state and the event bus, before the application reads them. */
    static void clearStores() {
        for (java.util.Map<?, ?> stores : preferenceStores()) {
            stores.clear();
        }
        try {
            java.lang.reflect.Field factory = unnamed.AppViewModelFactory.class.getDeclaredField("INSTANCE");
            factory.setAccessible(true);
            factory.set(null, null);
            // no earlier tap (the repeat-tap guard keeps wall-clock time, its timer re-arms the
            // send gate) and no gel just picked
            unnamed.ClickUtils.cancelTimer();
            java.lang.reflect.Field lastClick = unnamed.ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel.isFromBack = false;
            // a fresh install's first control page reconnects its lights
            soldafen.nginx.annularlight.fragment.RgbMainContrlFragment.isActive = false;
            // a new event bus: the earlier tests' screens, never destroyed, would hear this one's lights
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // nor the earlier tests' download observers (their media pages were never destroyed)
            for (String store : new String[]{"OBSERVERS", "DOWNLOADS"}) {
                java.lang.reflect.Field f = com.qw.download.manager.DownloadManager.class.getDeclaredField(store);
                f.setAccessible(true);
                Object held = f.get(null);
                if (held instanceof java.util.Map) ((java.util.Map<?, ?>) held).clear(); else ((java.util.List<?>) held).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's preference stores by file name (SpUtils, SpUtils2). */
    private static List<java.util.Map<?, ?>> preferenceStores() {
        List<java.util.Map<?, ?>> out = new ArrayList<>();
        try {
            for (Class<?> c : new Class<?>[]{unnamed.SpUtils.class, unnamed.SpUtils2.class}) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (java.util.Map.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        out.add((java.util.Map<?, ?>) f.get(null));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Launches LaunchActivity, idles through the splash and returns the screen it routed to. */
    public static Activity launch() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle(2500);
        return follow(launch);
    }

    /** Starts the activity that {@code from} started last, if any, and returns it (else from). */
    public static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return from;
        }
        Activity a = Robolectric.buildActivity(classOf(next), next).setup().get();
        idle(300);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view and returns the screen the app is on afterwards. */
    public static Activity tap(Activity screen, View view) {
        view.performClick();
        idle(300);
        return follow(screen);
    }

    /**
     * A finger on the view: scrolls it into the window as a user would, then sends a touch down
     * and up at its centre to the window, so whatever lies on top there takes it.
     */
    public static void finger(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("out of a finger's reach: " + view + " shown " + view.isShown() + " at " + x + "," + y + " in " + window.getWidth() + "x" + window.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(300);
    }

    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) {
        return (B) ((me.goldze.mvvmhabit.base.BaseActivity<?, ?>) activity).binding;
    }

    /** Clicks the first visible view under root that shows exactly this text; else the first row that holds it as a plain label. */
    public static boolean clickText(View root, String text) {
        return clickText(root, text, false) || clickText(root, text, true);
    }

    private static boolean clickText(View root, String text, boolean rows) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (rows && root.isClickable() && child.getVisibility() == View.VISIBLE && child instanceof TextView
                        && text.contentEquals(((TextView) child).getText())) {
                    return root.performClick();
                }
                if (clickText(child, text, rows)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper while the app's requests run on their threads (a minute at most). */
    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 1200; i++) {
            idle(50);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The text of the latest toast: its view's first text, else the text it was made with. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            for (String text : textsUnder(t.getView())) {
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible text views under the activity's content. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The activity, its visible fragments and the texts it shows. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("Screen: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    sb.append("Fragment: ").append(f.getClass().getName()).append('\n');
                }
            }
        }
        for (String t : texts(activity)) {
            sb.append("  | ").append(t.replace('\n', ' ')).append('\n');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F find(FragmentManager fm, Class<F> kind) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f)) {
                return (F) f;
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), kind) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static <F extends Fragment> F find(Activity a, Class<F> kind) {
        return find(((FragmentActivity) a).getSupportFragmentManager(), kind);
    }

    /** Whether the view shows and its bottom edge lies within the screen. */
    public static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.isShown() && at[1] + v.getHeight() <= v.getResources().getDisplayMetrics().heightPixels;
    }

    public static List<String> textsUnder(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(textsUnder(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
