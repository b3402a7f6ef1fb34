package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import soldafen.nginx.annularlight.activity.EditGroupActivity;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.CctFavoritesFragment;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.fragment.StreamColorSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerBgSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerEffectsEditFragment;
import soldafen.nginx.annularlight.fragment.StreamerEffectsFragment;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel;
import unnamed.ActionBottomSheet;
import unnamed.AddDeviceSheet;
import unnamed.BaseSettingBinding;
import unnamed.ConfirmDialog;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.FragmentStreamColorsetBinding;
import unnamed.LightGroup;
import unnamed.RenameDialogFragment;
import unnamed.ScheduledTaskSettingBinding;
import unnamed.SoldafenDevice;
import unnamed.ScheduledTasksBinding2;
import unnamed.UserLightFavorites;

/** Favorites and saved effects, groups on the Scene tab, group modes, scheduled tasks. */
@RunWith(RobolectricTestRunner.class)
public class GroupsAndSavedEffectsTest {
    @Before
    public void standIns() {
        Lights.around(null);
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    /** The holder of the list row that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Lights.layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textsUnder(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Signs in as a new user and returns the Scene tab. */
    static SceneFragment scene() {
        return find(Lights.signedIn(), SceneFragment.class);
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
        android.widget.ImageView more = row(scene.binding.listTwo, group).findViewById(R.id.iv_group_more);
        assertTrue(more.isShown() && more.getDrawable() != null);
        more.performClick();
        AppRun.idle(300);
        return find(scene.getChildFragmentManager(), ActionBottomSheet.class);
    }

    static void rename(SceneFragment scene, String group, String name) {
        AppRun.clickText(more(scene, group).getView(), scene.getString(R.string.rename));
        AppRun.idle(300);
        RenameDialogFragment rename = find(scene.getChildFragmentManager(), RenameDialogFragment.class);
        ((TextView) rename.getView().findViewById(R.id.inputText)).setText(name);
        assertTrue(AppRun.clickText(rename.getView(), scene.getString(R.string.confirm)));
        AppRun.idle(300);
    }

    @Test
    public void createGroupsInTheScene() {
        SceneFragment scene = scene();
        String first = addGroup(scene);
        String second = addGroup(scene);
        assertTrue(first, first.startsWith(scene.getString(R.string.group)));
        assertTrue(first + " / " + second, !first.equals(second));
        assertTrue(row(scene.binding.listTwo, first) != null);
        assertTrue(row(scene.binding.listTwo, second) != null);
    }

    @Test
    public void addALightToAGroup() {
        stubs.server.StubServer.skipIds(100); // the account's ids in the cloud are not the phone's
        Activity main = Lights.sceneWith(true, "SOLDAFEN-RGB176");
        SceneFragment scene = find(main, SceneFragment.class);
        String group = addGroup(scene);
        int groupId = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).get(0).getGroupId();
        tickInGroup(main, scene, group);
        List<SoldafenDevice> members = DataSyncUtils2.getDevicesByGroupId2(groupId);
        assertEquals(1, members.size());
        assertEquals("A4:C1:38:00:00:01", members.get(0).getDeviceMac());
        // the cloud holds the group once, and the light lists it
        assertTrue(AppRun.until(() -> Lights.cloud("groups", "groupName").equals(java.util.Arrays.asList(group))
                && Lights.cloud("devices", "groupList").size() == 1 && inCloudGroup()));
        assertEquals(1, Lights.cloud("devices", "deviceCode").size());
        Lights.syncsEnded();
        // unticked, the light leaves the group here and in the cloud, and a sync keeps it out
        tickInGroup(main, scene, group);
        assertTrue(DataSyncUtils2.getDevicesByGroupId2(groupId).isEmpty());
        assertTrue(AppRun.until(() -> !inCloudGroup()));
        Lights.syncsEnded();
        Lights.syncNow(main);
        assertEquals(java.util.Arrays.asList(group), groupCards(scene));
        assertTrue(DataSyncUtils2.getDevicesByGroupId2(groupId).isEmpty());
        assertFalse(inCloudGroup());
        assertEquals(java.util.Arrays.asList(group), Lights.cloud("groups", "groupName"));
    }

    /** The group's "more" -> edit: ticks or unticks the light, then confirms. */
    private static void tickInGroup(Activity main, SceneFragment scene, String group) {
        EditGroupActivity page = (EditGroupActivity) AppRun.tap(main, more(scene, group).getView().findViewById(R.id.actionText));
        // the row ticks by a tap on its name, and its tick shows
        View light = row(page.binding.recyclerView, "SOLDAFEN-RGB176");
        boolean ticked = light.findViewById(R.id.ivItemRecycle).isSelected();
        assertTrue(AppRun.clickText(light, "SOLDAFEN-RGB176"));
        assertTrue(light.findViewById(R.id.ivItemRecycle).isShown() && light.findViewById(R.id.ivItemRecycle).isSelected() != ticked);
        page.binding.confirmButton.performClick();
        AppRun.idle(500);
    }

    /** Whether the cloud's light lists the cloud's group. */
    private static boolean inCloudGroup() {
        return java.util.Arrays.asList(Lights.cloud("devices", "groupList").get(0).split(",")).contains(Lights.cloud("groups", "groupid").get(0));
    }

    /** The names on the Scene tab's group cards, once the tab reloads. */
    static List<String> groupCards(SceneFragment scene) {
        scene.updateSceneInfo();
        List<String> names = new java.util.ArrayList<>();
        RecyclerView list = scene.binding.listTwo;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Lights.layout(list);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_group_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void renameAndDeleteAGroup() {
        stubs.server.StubServer.skipIds(100); // the account's ids in the cloud are not the phone's
        Activity main = Lights.signedIn(true);
        SceneFragment scene = find(main, SceneFragment.class);
        String group = addGroup(scene);
        String other = addGroup(scene);
        rename(scene, group, "   ");
        // a blank name is ignored: the group keeps its name
        assertTrue(row(scene.binding.listTwo, group) != null);
        rename(scene, group, "Key lights");
        assertTrue(row(scene.binding.listTwo, "Key lights") != null);
        assertEquals(null, row(scene.binding.listTwo, group));
        // the rename's sync uploads both groups, the renamed one under its new name; the phone keeps one card each
        assertTrue(AppRun.until(() -> Lights.cloud("groups", "groupName").equals(java.util.Arrays.asList("Key lights", other))));
        Lights.syncsEnded();
        assertEquals(java.util.Arrays.asList("Key lights", other), groupCards(scene));

        AppRun.clickText(more(scene, "Key lights").getView(), scene.getString(R.string.delete));
        AppRun.idle(300);
        assertEquals(null, row(scene.binding.listTwo, "Key lights"));
        assertTrue(row(scene.binding.listTwo, other) != null);
        assertEquals(1, DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).size());
        assertTrue(AppRun.until(() -> Lights.cloud("groups", "groupName").equals(java.util.Arrays.asList(other))));
        Lights.syncsEnded();
        Lights.syncNow(main);
        assertEquals(java.util.Arrays.asList(other), groupCards(scene));
        assertEquals(java.util.Arrays.asList(other), Lights.cloud("groups", "groupName"));
    }

    @Test
    public void emptyGroupOpensNoControlPage() {
        SceneFragment scene = scene();
        String group = addGroup(scene);
        // the group's card opens by a tap on its name; its switch shows
        View card = row(scene.binding.listTwo, group);
        assertTrue(card.findViewById(R.id.iv_group_switch).isShown() && ((android.widget.ImageView) card.findViewById(R.id.iv_group_switch)).getDrawable() != null);
        assertTrue(AppRun.clickText(card, group));
        AppRun.idle(300);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals(scene.getString(R.string.no_device_in_group),
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    /** Opens the RGB light's control page and taps its star (the CCT tab shows first). */
    static RgbMainContrlFragment collect() {
        RgbMainContrlFragment control = find(Lights.open("SOLDAFEN-RGB176"), RgbMainContrlFragment.class);
        AppRun.idle(1000);
        control.binding.indicatorImage.performClick();
        return control;
    }

    /** From the control page, the saved effects of the current tab (FavoriteFragment, CCT tab). */
    static CctFavoritesFragment effects(RgbMainContrlFragment control) {
        control.binding.statusImage.performClick();
        AppRun.idle(1000);
        Activity favorites = AppRun.follow(control.requireActivity());
        assertNotNull(AppRun.describe(favorites), find(favorites, FavoriteFragment.class));
        return find(favorites, CctFavoritesFragment.class);
    }

    /** The dialog's confirm button (a bound view with no id). */
    static View confirmButtonOf(GroupModeDialog dialog) {
        return modeBinding(dialog).confirmButton;
    }

    static unnamed.GroupModeBinding modeBinding(GroupModeDialog dialog) {
        try {
            java.lang.reflect.Field field = GroupModeDialog.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (unnamed.GroupModeBinding) field.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void switchAGroupToStreamerMode() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176", "SOLDAFEN-GL1");
        SceneFragment scene = find(main, SceneFragment.class);
        String group = addGroup(scene);
        LightGroup lightGroup = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).get(0);
        EditGroupActivity edit = (EditGroupActivity) AppRun.tap(main, more(scene, group).getView().findViewById(R.id.actionText));
        assertTrue(Lights.clickItem(edit.binding.recyclerView, "SOLDAFEN-RGB176", R.id.rlItemRecycle));
        assertTrue(Lights.clickItem(edit.binding.recyclerView, "SOLDAFEN-GL1", R.id.rlItemRecycle));
        edit.binding.confirmButton.performClick();
        AppRun.idle(500);
        scene.updateSceneInfo();
        AppRun.idle(300);
        Activity page = AppRun.tap(main, row(scene.binding.listTwo, group).findViewById(R.id.cl_group_title));
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        AppRun.finger(control.binding.prevButton);
        AppRun.idle(200);
        GroupModeDialog dialog = find(page, GroupModeDialog.class);
        // the current mode's line reads its word
        TextView current = modeBinding(dialog).currentModeText;
        assertTrue(AppRun.onScreen(current));
        assertEquals(page.getString(R.string.group_mode_current), current.getText().toString());
        AppRun.clickText(dialog.getView(), page.getString(R.string.group_mode_streamer));
        confirmButtonOf(dialog).performClick();
        AppRun.idle(500);
        // these lights play no streamer effect of their own: the app asks before it switches
        androidx.fragment.app.Fragment ask = dialog.getParentFragmentManager().findFragmentByTag("LogoutDialog");
        assertTrue(AppRun.clickText(ask.getView(), page.getString(R.string.sure)));
        AppRun.idle(500);
        assertEquals(1, DataSyncUtils2.getGroupByGroupId(lightGroup.getGroupId()).getGroupType());
    }


    @Test
    public void modeDialogShowsTheProgrammingMode() {
        Activity page = groupPage(null, "SOLDAFEN-TL60A", "SOLDAFEN-TL60B");
        AppRun.finger(find(page, RgbMainContrlFragment.class).binding.prevButton);
        unnamed.GroupModeBinding mode = modeBinding(find(page, GroupModeDialog.class));
        // the third tab, programming, shows its own tips
        AppRun.finger(mode.customTab.getChildAt(2));
        assertEquals(page.getString(R.string.soldafen_group_program_tips), mode.tipsText.getText().toString());
    }

    @Test
    public void streamerPageSwitchesBackToUnifiedControl() {
        StreamerEffectsFragment streamer = streamerPage();
        Activity streamerPage = streamer.requireActivity();
        // one top bar: the streamer page's own, its mode image the streamer's
        assertFalse(find(streamerPage, RgbMainContrlFragment.class).binding.contentLayout.isShown());
        assertEquals(streamer.getString(R.string.soldafen_group_mode), streamer.binding.modeSwitchButton.getContentDescription());
        AppRun.finger(streamer.binding.modeSwitchButton);
        unnamed.GroupModeBinding mode = modeBinding(find(streamerPage, GroupModeDialog.class));
        AppRun.finger(mode.customTab.getChildAt(0));
        AppRun.finger(mode.confirmButton);
        // the streamer page pauses as the unified page opens over it
        ActivityController<?> streamerLife = ReflectionHelpers.getField(Shadows.shadowOf(streamerPage), "controller");
        streamerLife.pause();
        Activity unified = AppRun.follow(streamerPage);
        assertNotNull(AppRun.describe(unified), find(unified, CCTControlFragment.class));
        assertEquals(null, find(unified, StreamerEffectsFragment.class));
        assertTrue(find(unified, RgbMainContrlFragment.class).binding.contentLayout.isShown());
        // leaving the page keeps the group in Unified control: it reopens there
        ActivityController<?> unifiedLife = ReflectionHelpers.getField(Shadows.shadowOf(unified), "controller");
        unifiedLife.pause().stop();
        LightGroup group = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).get(0);
        assertEquals(0, DataSyncUtils2.getGroupByGroupId(group.getGroupId()).getGroupType());
        SceneFragment scene = sceneBehind(unified);
        row(scene.binding.listTwo, group.getGroupName()).findViewById(R.id.cl_group_title).performClick();
        AppRun.idle(1500);
        Activity again = AppRun.follow(scene.requireActivity());
        assertNotNull(AppRun.describe(again), find(again, CCTControlFragment.class));
        assertEquals(null, find(again, StreamerEffectsFragment.class));
    }

    @Test
    public void playAStreamerEffectAcrossTubes() {
        StreamerEffectsFragment streamer = streamerPage();
        // play downloads the effect to the master: both tubes' blocks and the 16 colours of effect 1
        AppRun.finger(streamer.binding.playButton);
        String effect = Lights.waitForLine("streamer effect 1 for 2 lights", 3000);
        assertNotNull(Lights.log().toString(), effect);
        assertTrue(effect, effect.contains("16 colours over 16 blocks: A4:C1:38:00:00:59 blocks 0-7, A4:C1:38:00:01:15 blocks 8-15; colours HSI 15/100, HSI 30/100"));
        // the master's answer ends the download: the lights play
        assertNotNull(Lights.log().toString(), Lights.waitForLine("mode 1, brightness 50%, speed 20, direction 0, playing", 3000));
        AppRun.finger(streamer.binding.pauseButton);
        String paused = Lights.waitForLine("streamer effect on channel", 2000);
        assertTrue(paused, paused.endsWith(": mode 1, brightness 50%, speed 20, direction 0, paused"));
        assertEquals(View.VISIBLE, streamer.binding.pausedView.getVisibility());
        AppRun.finger(streamer.binding.stopButton);
        assertTrue(Lights.log().toString(), String.valueOf(Lights.waitForLine("stopped", 2000)).contains("streamer effect on channel"));
        // the direction tabs show their arrows; the other one turns the effect the other way
        android.widget.TextView other = (android.widget.TextView) streamer.binding.directionTabLayout.getChildAt(1);
        assertNotNull(other.getCompoundDrawables()[0]);
        assertNotNull(((android.widget.TextView) streamer.binding.directionTabLayout.getChildAt(0)).getCompoundDrawables()[0]);
        AppRun.finger(other);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("direction 1", 2000));
    }

    @Test
    public void playAcrossThreeTubes() {
        // TL60B, picked first, is the master; the group page links no other tube
        Activity page = groupPage(null, "SOLDAFEN-TL60B", "SOLDAFEN-TL60A", "SOLDAFEN-TL60C");
        // the group's brightness goes out on the group's channel, which the master gave every tube
        find(page, CCTControlFragment.class).binding.intAddButton.performClick();
        AppRun.idle(1000);
        for (String tube : new String[]{"SOLDAFEN-TL60A [", "SOLDAFEN-TL60C ["}) {
            assertTrue(Lights.log().toString(), String.valueOf(Lights.lastLine(tube)).contains("brightness 51"));
        }
        StreamerEffectsFragment streamer = streamerOf(page);
        streamer.binding.playButton.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("streamer effect 1 for 3 lights", 3000));
        assertNotNull(Lights.log().toString(), Lights.waitForLine("playing", 3000));
    }

    @Test
    public void groupPowerReachesTubesBesideTheMaster() {
        // TL60B, picked first, is the master; the group leaves it out: the group's power image
        // still reaches both tubes, on the group's channel through the master
        Activity page = groupPage(null, new String[]{"SOLDAFEN-TL60B", "SOLDAFEN-TL60A", "SOLDAFEN-TL60C"}, "SOLDAFEN-TL60A", "SOLDAFEN-TL60C");
        int before = Lights.log().size();
        find(page, RgbMainContrlFragment.class).binding.iconView.performClick();
        Lights.settle(1000);
        assertPowered(before, "SOLDAFEN-TL60A [", "SOLDAFEN-TL60C [");
    }

    /** With a spot light linked before the tubes, the group's power image and its switch on the Scene tab go through the tube master. */
    @Test
    public void groupSwitchGoesThroughTheTubeMasterWhenASpotLightWasLinkedFirst() {
        Activity page = groupPage(null, new String[]{"SOLDAFEN-RGB176", "SOLDAFEN-TL60B", "SOLDAFEN-TL60A", "SOLDAFEN-TL60C"}, "SOLDAFEN-TL60A", "SOLDAFEN-TL60C");
        int before = Lights.log().size();
        find(page, RgbMainContrlFragment.class).binding.iconView.performClick();
        Lights.settle(1000);
        assertPowered(before, "SOLDAFEN-TL60A [", "SOLDAFEN-TL60C [");
        SceneFragment scene = sceneBehind(page);
        before = Lights.log().size();
        row(scene.binding.listTwo, DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).get(0).getGroupName()).findViewById(R.id.iv_group_switch).performClick();
        Lights.settle(1000);
        assertPowered(before, "SOLDAFEN-TL60A [", "SOLDAFEN-TL60C [");
    }

    /** Closes this page and returns the Scene tab it was opened from. */
    static SceneFragment sceneBehind(Activity page) {
        page.finish();
        AppRun.idle(300);
        SceneFragment scene = null;
        for (Activity open : unnamed.AppManagerHolder.getActivityStack()) {
            scene = scene == null && open instanceof androidx.fragment.app.FragmentActivity ? find(open, SceneFragment.class) : scene;
        }
        return scene;
    }

    /** Each of these tubes logged a power line after the first lines of the log. */
    static void assertPowered(int before, String... tubes) {
        List<String> log = Lights.log();
        List<String> since = log.subList(before, log.size());
        for (String tube : tubes) {
            boolean powered = false;
            for (String line : since) {
                powered |= line.startsWith(tube) && line.contains("] power o");
            }
            assertTrue(tube + " " + since, powered);
        }
    }

    static StreamerEffectsFragment streamerPage() {
        return streamerPage(null, "SOLDAFEN-TL60A", "SOLDAFEN-TL60B");
    }

    /** These tubes in a group, after this tube's card (null: none), switched to streamer mode: the streamer page. */
    static StreamerEffectsFragment streamerPage(String card, String... tubes) {
        return streamerOf(groupPage(card, tubes));
    }

    /** These tubes in a group, after this tube's card (null: none): the group's page. */
    static Activity groupPage(String card, String... tubes) {
        return groupPage(card, tubes, tubes);
    }

    /** These tubes added to the scene (the first is the master), these of them in a group: the group's page. */
    static Activity groupPage(String card, String[] scanned, String... tubes) {
        System.setProperty(stubs.devices.SimRadio.PROPERTY, "src/test/resources/streamer-tubes-devices.properties");
        stubs.devices.SimRadio.reset();
        Activity main = Lights.signedIn();
        SceneFragment scene = find(main, SceneFragment.class);
        scene.binding.iconTwo.performClick();
        AppRun.idle(300);
        FastBleFragment fastBle = find(AppRun.tap(main, find(main, AddDeviceSheet.class).getView().findViewById(R.id.add_device_view)), FastBleFragment.class);
        AppRun.idle(3000);
        for (String tube : scanned) {
            assertTrue(Lights.clickItem(fastBle.binding.recyclerView, tube));
        }
        fastBle.binding.tvTotalConnect.performClick();
        AppRun.idle(5000);
        // the phone connects the first tube, which takes the others into its 2.4G mesh (0x9F); the page
        // stores them all
        scene.updateSceneInfo();
        AppRun.idle(300);
        if (card != null) {
            Lights.settle(1100);
            assertTrue(Lights.clickItem(scene.binding.listOne, card, R.id.cl_container));
            AppRun.idle(1000);
            assertNotNull(find(AppRun.follow(main), RgbMainContrlFragment.class));
            Lights.settle(1100);
        }
        String group = addGroup(scene);
        EditGroupActivity edit = (EditGroupActivity) AppRun.tap(main, more(scene, group).getView().findViewById(R.id.actionText));
        for (String tube : tubes) {
            assertTrue(Lights.clickItem(edit.binding.recyclerView, tube, R.id.rlItemRecycle));
        }
        edit.binding.confirmButton.performClick();
        AppRun.idle(500);
        scene.updateSceneInfo();
        AppRun.idle(300);
        // the lights' channel goes out through the master first, then the group page opens
        row(scene.binding.listTwo, group).findViewById(R.id.cl_group_title).performClick();
        AppRun.idle(1500);
        return AppRun.follow(main);
    }

    /** The group's page switched to streamer mode: the streamer page. */
    static StreamerEffectsFragment streamerOf(Activity page) {
        find(page, RgbMainContrlFragment.class).binding.prevButton.performClick();
        AppRun.idle(500);
        GroupModeDialog dialog = find(page, GroupModeDialog.class);
        AppRun.clickText(dialog.getView(), page.getString(R.string.group_mode_streamer));
        confirmButtonOf(dialog).performClick();
        AppRun.idle(1000);
        Activity streamerPage = AppRun.follow(page);
        StreamerEffectsFragment streamer = find(streamerPage, StreamerEffectsFragment.class);
        assertNotNull(AppRun.describe(streamerPage), streamer);
        Lights.settle(1500);
        return streamer;
    }

    @Test
    public void editTheStreamerColours() {
        // a tube reached through the master: its card is the first control page opened
        StreamerEffectsFragment streamer = streamerPage("SOLDAFEN-TL60B", "SOLDAFEN-TL60A", "SOLDAFEN-TL60B");
        Activity colours = AppRun.tap(streamer.requireActivity(), streamer.getView().findViewById(R.id.colorSetButton));
        assertNotNull(AppRun.describe(colours), find(colours, StreamColorSetFragment.class));
        FragmentStreamColorsetBinding page = find(colours, StreamColorSetFragment.class).binding;
        // all squares selected, the first one's hue one step up, then saved
        page.selectAllButton.performClick();
        page.huePlus.performClick();
        assertTrue(page.tvComeBack.isShown());
        // the third saved colour (HSI 59) goes to the selected squares
        AppRun.finger(page.colorItem3);
        assertTrue(AppRun.clickText(page.getRoot(), colours.getString(R.string.nw_dmx_save)));
        AppRun.idle(500);
        assertTrue(colours.isFinishing());
        AppRun.finger(streamer.binding.playButton);
        String effect = Lights.waitForLine("streamer effect 1 for 2 lights", 3000);
        assertNotNull(Lights.log().toString(), effect);
        assertTrue(effect, effect.contains("colours HSI 59/100, HSI 59/100"));
        assertNotNull(Lights.log().toString(), Lights.waitForLine("playing", 3000));
    }

    @Test
    public void setTheStreamerBackground() {
        StreamerEffectsFragment streamer = streamerPage();
        // mode 1 has no background colour: neither its entry nor its brightness is offered
        View bgSet = streamer.getView().findViewById(R.id.bgSetButton);
        assertFalse(bgSet.isShown() || streamer.binding.bgBrightnessPanel.isShown());
        // mode 4 plays over a background colour
        AppRun.finger(streamer.binding.modeTabLayout.getChildAt(3));
        assertTrue(streamer.binding.bgBrightnessPanel.isShown());
        AppRun.finger(bgSet);
        Activity background = AppRun.follow(streamer.requireActivity());
        StreamerBgSetFragment bgPage = find(background, StreamerBgSetFragment.class);
        assertNotNull(AppRun.describe(background), bgPage);
        bgPage.binding.hueBtnAdd.performClick();
        assertTrue(bgPage.binding.btnBack.isShown());
        // the fourth saved colour (HSI 127) becomes the background
        AppRun.finger(bgPage.binding.rvItemColor3);
        assertTrue(AppRun.clickText(bgPage.getView(), background.getString(R.string.nw_dmx_save)));
        AppRun.idle(500);
        assertTrue(background.isFinishing());
        streamer.binding.playButton.performClick();
        String effect = Lights.waitForLine("streamer effect 4 for 2 lights", 3000);
        assertNotNull(Lights.log().toString(), effect);
        assertTrue(effect, effect.contains("colours background HSI 127/100; HSI 15/100"));
    }

    @Test
    public void reorderTheStreamerLights() {
        StreamerEffectsFragment streamer = streamerPage();
        Activity devices = AppRun.tap(streamer.requireActivity(), streamer.getView().findViewById(R.id.deviceSetButton));
        StreamerEffectsEditFragment order = find(devices, StreamerEffectsEditFragment.class);
        assertNotNull(AppRun.describe(devices), order);
        // the rows show no tick: this list reads none
        assertFalse(order.binding.rvDeviceList.getChildAt(0).findViewById(R.id.icb_check).isShown());
        // the drag moves the first light below the second (what the list's drag callback calls)
        ((unnamed.DeviceListAdapter5) order.binding.rvDeviceList.getAdapter()).onItemMove(0, 1);
        order.binding.tvEdit.performClick();
        AppRun.idle(500);
        assertTrue(devices.isFinishing());
        AppRun.finger(streamer.binding.playButton);
        String effect = Lights.waitForLine("streamer effect 1 for 2 lights", 3000);
        assertNotNull(Lights.log().toString(), effect);
        assertTrue(effect, effect.contains("A4:C1:38:00:01:15 blocks 0-7, A4:C1:38:00:00:59 blocks 8-15"));
    }

    @Test
    public void collectTheCurrentSetting() {
        Activity main = Lights.sceneWith(true, "SOLDAFEN-RGB176");
        assertTrue(Lights.clickItem(find(main, SceneFragment.class).binding.listOne, "SOLDAFEN-RGB176", R.id.cl_container));
        AppRun.idle(1000);
        RgbMainContrlFragment control = find(AppRun.follow(main), RgbMainContrlFragment.class);
        AppRun.idle(1000);
        control.binding.indicatorImage.performClick();
        assertTrue(AppRun.describe(control.requireActivity()), AppRun.texts(control.requireActivity()).contains("+1"));
        AppRun.idle(1500);
        control.binding.indicatorImage.performClick();
        List<UserLightFavorites> saved = SQLite.select().from(UserLightFavorites.class).queryList();
        assertEquals(2, saved.size());
        // named after the page's title, the second one numbered so that names stay unique
        assertEquals("SOLDAFEN-RGB176", saved.get(0).getCollectName());
        assertEquals("SOLDAFEN-RGB17601", saved.get(1).getCollectName());
        assertEquals("A4:C1:38:00:00:01", saved.get(0).getDevicesMac());
        assertTrue(saved.get(0).getColorCct(), saved.get(0).getColorCct().contains("\"CCT_NUM\":55"));
        // a sync puts both in the cloud, in the scene's server copy
        control.requireActivity().finish();
        Lights.syncNow(main);
        assertEquals(java.util.Arrays.asList("SOLDAFEN-RGB176", "SOLDAFEN-RGB17601"), Lights.cloud("favorites", "favoritesName"));
        assertEquals(Lights.cloud("scenes", "sceneId"), Lights.cloud("favorites", "sceneId").subList(0, 1));
    }

    @Test
    public void savedEffectIsListedAndAppliedToTheLight() {
        RgbMainContrlFragment control = collect();
        CctFavoritesFragment cct = effects(control);
        assertEquals(1, cct.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(Lights.logged("CCT 55"));
        assertTrue(Lights.clickItem(cct.binding.recyclerView, "CCT", R.id.rlItemRecycle));
        assertNotNull(Lights.log().toString(), Lights.waitForLine("CCT 55 GM 0 brightness 50.0%", 2000));
    }

    @Test
    public void renameAndDeleteASavedEffect() {
        CctFavoritesFragment cct = effects(collect());
        RecyclerView list = cct.binding.recyclerView;
        assertTrue(Lights.clickItem(list, "CCT", R.id.iv_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_phone)).setText("Key light");
        rename.findViewById(R.id.yes).performClick();
        AppRun.idle(500);
        assertTrue(row(list, "Key light") != null);
        assertEquals("Key light", SQLite.select().from(Effect.class).querySingle().getCollectName());

        FavoriteFragment page = (FavoriteFragment) cct.getParentFragment();
        assertTrue(AppRun.clickText(page.getView(), page.getString(R.string.edit)));
        assertTrue(AppRun.clickText(page.getView(), page.getString(R.string.scene_all_select)));
        AppRun.idle(300);
        // the pin image shows, and deselect-all unticks what select-all ticked
        assertTrue(page.binding.btnTop.isShown() && page.binding.btnTop.getDrawable() != null && page.binding.btnTop.isEnabled());
        assertTrue(AppRun.clickText(page.getView(), page.getString(R.string.scene_all_unselect)));
        AppRun.idle(300);
        assertFalse(page.binding.btnTop.isEnabled());
        assertTrue(AppRun.clickText(page.getView(), page.getString(R.string.scene_all_select)));
        AppRun.idle(300);
        page.binding.btnDelete.performClick();
        AppRun.idle(300);
        AppRun.clickText(find(page.requireActivity(), ConfirmDialog.class).getView(), page.getString(R.string.delete));
        AppRun.idle(500);
        assertEquals(0, SQLite.select().from(Effect.class).queryList().size());
    }

    @Test
    public void deleteFromAnEffectsMenuSaysWhatItDeletes() {
        CctFavoritesFragment cct = effects(collect());
        assertTrue(Lights.clickItem(cct.binding.recyclerView, "CCT", R.id.ivItemRecycle));
        AppRun.idle(500);
        AppRun.finger(cct.requireActivity().getWindow().getDecorView().findViewById(R.id.iv_delete));
        Dialog delete = ShadowDialog.getLatestDialog();
        assertEquals(cct.getString(R.string.favorites_progress_delete_title), ((TextView) delete.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(cct.getString(R.string.favorites_action_delete), ((TextView) delete.findViewById(R.id.yes)).getText().toString());
        delete.findViewById(R.id.yes).performClick();
        AppRun.idle(500);
        assertEquals(0, SQLite.select().from(Effect.class).queryList().size());
    }

    @Test
    public void setACountdownTimer() {
        RgbMainContrlFragment control = find(Lights.open("SOLDAFEN-RGB176"), RgbMainContrlFragment.class);
        AppRun.idle(1000);
        Activity settings = AppRun.tap(control.requireActivity(), control.binding.nextButton);
        AppRun.idle(1000);
        Activity tasks = AppRun.tap(settings, ((BaseSettingBinding) AppRun.binding(settings)).rlScheduledTask);
        assertTrue(AppRun.describe(tasks), AppRun.texts(tasks).contains(tasks.getString(R.string.setting_scheduled_task)));
        // with no task yet, the add image opens the form
        Activity edit = AppRun.tap(tasks, ((ScheduledTasksBinding2) AppRun.binding(tasks)).backImage);
        ScheduledTaskSettingBinding form = AppRun.binding(edit);
        // the repeat choices read Once, Every day and Weekly, and a finger on a word picks its choice
        assertTrue(textsUnder(form.llTimer).containsAll(List.of(edit.getString(R.string.repeat_once), edit.getString(R.string.every_day), edit.getString(R.string.weekly))));
        AppRun.finger(((android.view.ViewGroup) form.tvRepeatWeekly.getParent()).getChildAt(1));
        assertTrue(form.rbMonday.isShown() && !form.rbDate1.isShown());
        AppRun.finger(((android.view.ViewGroup) form.tvRepeatOnce.getParent()).getChildAt(1));
        assertTrue(form.rbDate1.isShown() && !form.rbMonday.isShown());
        form.rbTypeCountdown.performClick();
        // the hour wheel opens the pad, which stays open while two keys fill the wheel
        AppRun.idle(300);
        AppRun.finger(form.wheelHPickerCd);
        AppRun.finger(row(form.rvNumberPad, "1"));
        AppRun.finger(row(form.rvNumberPad, "2"));
        assertTrue(form.rvNumberPad.isShown());
        assertEquals(12, form.wheelHPickerCd.getSelectItem());
        // a key on the pad's bottom row keeps it open too
        AppRun.finger(row(form.rvNumberPad, "0"));
        assertTrue(form.rvNumberPad.isShown());
        assertEquals(20, form.wheelHPickerCd.getSelectItem());
        // and so does a finger on the blank strip below its keys
        int[] pad = new int[2];
        form.rvNumberPad.getLocationInWindow(pad);
        for (int action : new int[]{0, 1}) { // down, up
            form.getRoot().getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, pad[0] + 10, pad[1] + form.rvNumberPad.getHeight() - 10, 0));
        }
        AppRun.idle(300);
        assertTrue(form.rvNumberPad.isShown());
        // and shows the number whole, above the pad
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(form.wheelHPickerCd.getGlobalVisibleRect(seen) && seen.height() == form.wheelHPickerCd.getHeight());
        form.tv10Min.performClick();
        form.tvSave.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("scheduled task of A4:C1:38:00:00:01: set, turns on, type 2, repeat 0", 3000));
        assertTrue(Lights.lastLine("scheduled task of").endsWith("duration 600 s"));
        Lights.settle(1500);
        // the page closes with the saved task, and the list shows its countdown
        assertTrue(edit.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(edit);
        Shadows.shadowOf(tasks).receiveResult(edit.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ScheduledTasksViewModel tasksModel = ((ScheduledTasksBinding2) AppRun.binding(tasks)).getViewModel();
        assertEquals(Boolean.TRUE, tasksModel.isHaveTask().get());
        // its summary line shows on the page
        android.view.ViewGroup card = ((ScheduledTasksBinding2) AppRun.binding(tasks)).bottomLayout;
        TextView summary = (TextView) card.getChildAt(card.getChildCount() - 1);
        AppRun.idle(300);
        summary.requestRectangleOnScreen(new android.graphics.Rect(0, 0, summary.getWidth(), summary.getHeight()), true);
        assertEquals("0 h 10 min 0 s", summary.getText().toString());
        assertTrue(summary.getHeight() > 0 && AppRun.onScreen(summary));
    }

    /** A colour added to the streamer's saved swatches is still there when the group's page opens again. */
    @Test
    public void savedSwatchStaysWhenTheGroupPageOpensAgain() {
        StreamerEffectsFragment streamer = streamerPage();
        Activity colours = AppRun.tap(streamer.requireActivity(), streamer.getView().findViewById(R.id.colorSetButton));
        FragmentStreamColorsetBinding page = find(colours, StreamColorSetFragment.class).binding;
        // the sixth swatch starts empty; with the squares selected, a tap on it keeps the current colour there
        assertEquals(0, page.colorItem6.getDelegate().getBackgroundColor());
        page.selectAllButton.performClick();
        AppRun.finger(page.colorItem6);
        int saved = page.colorItem6.getDelegate().getBackgroundColor();
        assertTrue(saved != 0);
        colours.finish();
        AppRun.idle(300);
        SceneFragment scene = sceneBehind(streamer.requireActivity());
        LightGroup group = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene).get(0);
        row(scene.binding.listTwo, group.getGroupName()).findViewById(R.id.cl_group_title).performClick();
        AppRun.idle(1500);
        // the group's page opens again and turns to the streamer, which reads the group's stored effects
        StreamerEffectsFragment reopened = streamerOf(AppRun.follow(scene.requireActivity()));
        Activity coloursAgain = AppRun.tap(reopened.requireActivity(), reopened.getView().findViewById(R.id.colorSetButton));
        FragmentStreamColorsetBinding pageAgain = find(coloursAgain, StreamColorSetFragment.class).binding;
        assertEquals(saved, pageAgain.colorItem6.getDelegate().getBackgroundColor());
        assertEquals(page.colorItem3.getDelegate().getBackgroundColor(), pageAgain.colorItem3.getDelegate().getBackgroundColor());
    }
}
