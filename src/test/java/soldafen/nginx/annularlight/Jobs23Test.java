package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.ActionBottomSheet;
import unnamed.AddDeviceSheet;
import unnamed.DataSyncUtils2;
import unnamed.LightGroup;
import unnamed.RenameDialogFragment;

/** Jobs 69-72: groups on the Scene tab. */
@RunWith(RobolectricTestRunner.class)
public class Jobs23Test {
    private static int phone;

    @Before
    public void standIns() {
        AppRun.startStandIns();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> kind) {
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

    static List<String> textsUnder(View v) {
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

    /** The holder of the list row that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textsUnder(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Signs in as a new user and returns the Scene tab. */
    static SceneFragment scene() {
        Activity main = AppRun.launch();
        if (!(main instanceof FusionMainActivity)) {
            SignIn.byPhone(main, "1380023" + String.format("%04d", ++phone));
            main = AppRun.launch();
        }
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment tip = fm.findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        return find(fm, SceneFragment.class);
    }

    /** Taps "+" on the Scene tab and "add group" in the sheet; returns the new group's name. */
    static String addGroup(SceneFragment scene) {
        List<LightGroup> before = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene);
        scene.binding.iconTwo.performClick();
        AppRun.idle(300);
        find(scene.getChildFragmentManager(), AddDeviceSheet.class).getView().findViewById(R.id.add_group_view).performClick();
        AppRun.idle(300);
        List<LightGroup> after = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene);
        assertEquals(before.size() + 1, after.size());
        return after.get(after.size() - 1).getGroupName();
    }

    /** Opens the group's "more" sheet. */
    static ActionBottomSheet more(SceneFragment scene, String group) {
        row(scene.binding.listTwo, group).findViewById(R.id.iv_group_more).performClick();
        AppRun.idle(300);
        return find(scene.getChildFragmentManager(), ActionBottomSheet.class);
    }

    static void rename(SceneFragment scene, String group, String name) {
        AppRun.clickText(more(scene, group).getView(), scene.getString(R.string.rename));
        AppRun.idle(300);
        RenameDialogFragment rename = find(scene.getChildFragmentManager(), RenameDialogFragment.class);
        ((TextView) rename.getView().findViewById(R.id.inputText)).setText(name);
        rename.getView().findViewById(R.id.textViewSecond).performClick();
        AppRun.idle(300);
    }

    @Test
    public void job69CreateGroupsInTheScene() {
        SceneFragment scene = scene();
        String first = addGroup(scene);
        String second = addGroup(scene);
        assertTrue(first, first.startsWith(scene.getString(R.string.group)));
        assertTrue(first + " / " + second, !first.equals(second));
        assertTrue(row(scene.binding.listTwo, first) != null);
        assertTrue(row(scene.binding.listTwo, second) != null);
    }

    @Test
    public void job71RenameAndDeleteAGroup() {
        SceneFragment scene = scene();
        String group = addGroup(scene);
        String other = addGroup(scene);
        rename(scene, group, "   ");
        // a blank name is ignored: the group keeps its name
        assertTrue(row(scene.binding.listTwo, group) != null);
        rename(scene, group, "Key lights");
        assertTrue(row(scene.binding.listTwo, "Key lights") != null);
        assertEquals(null, row(scene.binding.listTwo, group));

        AppRun.clickText(more(scene, "Key lights").getView(), scene.getString(R.string.delete));
        AppRun.idle(300);
        assertEquals(null, row(scene.binding.listTwo, "Key lights"));
        assertTrue(row(scene.binding.listTwo, other) != null);
        assertEquals(1, DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).size());
    }

    @Test
    public void job72EmptyGroupOpensNoControlPage() {
        SceneFragment scene = scene();
        String group = addGroup(scene);
        row(scene.binding.listTwo, group).findViewById(R.id.cl_group_title).performClick();
        AppRun.idle(300);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals(scene.getString(R.string.no_device_in_group),
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }
}
