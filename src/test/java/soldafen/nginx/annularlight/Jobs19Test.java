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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.fragment.SceneMainFragment;
import unnamed.ActivityFusionMainBinding;
import unnamed.DataSyncUtils2;
import unnamed.FragmentFusionMineBinding;

/** Jobs 24-33: cloud sync and the Scene tab, run from LaunchActivity as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class Jobs19Test {

    @Before
    public void standIns() {
        AppRun.startStandIns();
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
        // the service is off: a manual sync only asks to turn it on
        page.findViewById(R.id.manualSyncRow).performClick();
        assertTrue(settle(() -> shown.contains("ManualSyncCloudServiceDialog")));
        assertFalse(shown.contains("DataSyncingDialog"));

        cloud.binding.cloudServiceSwitch.performClick();
        assertTrue(App.getInstance().isOpenCloudService());
        page.findViewById(R.id.manualSyncRow).performClick();
        assertTrue(settle(() -> shown.contains("DataSyncFinishDialog")));
        assertTrue(shown.contains("DataSyncingDialog"));
        // the scene now carries the id the server gave it
        SoldafenScene scene = DataSyncUtils2.getSceneBySceneId(App.getInstance().currentScene.getSceneId());
        assertNotEquals(0, scene.getServerId());
    }

    @Test
    public void sceneListAddsASceneAndSwitchesTheSceneTabToIt() {
        FragmentActivity main = signedInMain("13800138026");
        SceneFragment scene = fragment(main, SceneFragment.class);
        String first = scene.binding.labelOne.getText().toString();
        FragmentActivity list = (FragmentActivity) AppRun.tap(main, scene.binding.labelOne);
        SceneMainFragment sceneMain = fragment(list, SceneMainFragment.class);
        RecyclerView rows = sceneMain.binding.recyclerView;
        int before = rows.getAdapter().getItemCount();
        // the last row adds a scene
        row(rows, before - 1).performClick();
        AppRun.idle(500);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        row(rows, before - 1).performClick();
        AppRun.idle(500);
        assertTrue(list.isFinishing());
        assertNotEquals(first, scene.binding.labelOne.getText().toString());
        assertEquals(App.getInstance().currentScene.getSceneName(), scene.binding.labelOne.getText().toString());
    }

    // ---- helpers ----

    /** A new phone account signed in, on the Scene tab with the cloud service left off. */
    /** Job 33: the score service asks for the rating prompt once; rating opens the store page. */
    @Test
    public void ratingPromptShowsOnceWhenTheServerAsks() {
        // the other tests run with the prompt off (pom.xml)
        System.setProperty("stubs.server.scoreShowFrame", "true");
        FragmentActivity main = signedInMain("13800138033");
        assertTrue(settle(() -> ratingPrompt(main) != null));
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

    /** Idles the main looper while the app's requests run on their threads (a minute at most). */
    private static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 600; i++) {
            AppRun.idle(100);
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
}
