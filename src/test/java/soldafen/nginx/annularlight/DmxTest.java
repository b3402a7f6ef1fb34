/*
 * Robolectric tests that drive the app's DMX screens against simulated lights and check what
 * reaches those lights through the lines `Lights` logs. Before each test, `Lights.around` loads
 * the simulated devices from a properties file, and after each test `Lights.disconnect` runs. The
 * helpers build on one another: `console` opens the scene's DMX console, `editor` opens the
 * animation editor from that console, and `colorEditor` taps a block inside the editor. Each step
 * advances the clock with `AppRun.idle` or `Lights.settle` before it asserts, so pages, dialogs
 * and device replies have time to arrive.
 */
package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import soldafen.nginx.annularlight.activity.DmxGroupActivity;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXChoiceMasterFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXCreateFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEditColorFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEditFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsHelpFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXFragment;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.ActivityDmxGroupBinding;
import unnamed.BaseSettingBinding;
import unnamed.IconMessageDialog;

/** DMX mode, the DMX animation editor and its upload, DMX effects in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class DmxTest {
    @Before
    public void standIns() {
        // Every test here uses the DMX-capable lights described in this file, such as the TL98C
        // and HS60C named below.
        Lights.around("src/test/resources/dmx-devices.properties");
    }

    @After
    public void back() {
        // Runs after every test, even a failed one, so connections made by one test do not carry
        // into the next.
        Lights.disconnect();
    }

    /** Taps the device's card on the main screen's scene; returns the page it opens. */
    private static Activity openCard(Activity main, String name) {
        SceneFragment scene = find(main, SceneFragment.class);
        // Refreshes the scene's card list before the tap, as the scene would do on resume, so the
        // named card is present.
        scene.updateSceneInfo();
        AppRun.idle(300);
        // `clickItem` returns false when no row with this name has a `cl_container` to tap, and
        // the page description becomes the failure message.
        assertTrue(AppRun.describe(main), Lights.clickItem(scene.binding.listOne, name, R.id.cl_container));
        AppRun.idle(1000);
        // Returns whatever page the tap started; callers assert its type because the same card
        // opens different pages depending on DMX mode.
        return AppRun.follow(main);
    }

    @Test
    public void dmxModeThenGroupAndChannel() {
        Activity main = Lights.sceneWith("SOLDAFEN-TL98C");
        Activity page = openCard(main, "SOLDAFEN-TL98C");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        // The control page's next button opens the light's settings.
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        AppRun.idle(1000);
        BaseSettingBinding sb = AppRun.binding(settings);
        // Turning on the DMX switch changes how the light's card behaves; the settle lets the
        // command and the page change finish.
        sb.swDmx.setChecked(true);
        Lights.settle(1500);
        // back to the main screen (brought to the front, CLEAR_TOP): the card now opens the DMX page
        assertEquals(FusionMainActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Activity dmx = openCard(main, "SOLDAFEN-TL98C");
        assertTrue(AppRun.describe(dmx), dmx instanceof DmxGroupActivity);
        ActivityDmxGroupBinding group = AppRun.binding(dmx);
        assertTrue(AppRun.clickText(group.getRoot(), "C"));
        // The hundreds wheel at position 1 gives start channel 101, and group C appears in the log
        // as group 2, after A and B.
        group.hundredsPicker.setSelectedItemPosition(1, true);
        Lights.settle(300);
        assertTrue(group.groupC.isSelected());
        assertTrue(Lights.log().toString(), Lights.logged("DMX group 2, start channel 101"));
        // a channel above 512 is refused: the wheel snaps back and nothing is sent
        group.hundredsPicker.setSelectedItemPosition(5, true);
        group.tensPicker.setSelectedItemPosition(9, true);
        Lights.settle(300);
        assertEquals(0, group.tensPicker.getSelectedItemPosition());
        assertTrue(Lights.logged("DMX group 2, start channel 501"));
        assertFalse(Lights.logged("start channel 591"));
        // back is a picture that says so; a finger on it closes the page
        assertEquals(dmx.getString(R.string.close), group.backButton.getContentDescription());
        // A touch on the back picture finishes the DMX page.
        AppRun.finger(group.backButton);
        assertTrue(dmx.isFinishing());
    }

    /** The DMX console of the scene (its DMX button), with this light connected. */
    private static NWDMXFragment console(String... lights) {
        Activity main = Lights.sceneWith(lights);
        // The scene's sixth icon opens the DMX console page.
        Activity page = AppRun.tap(main, find(main, SceneFragment.class).binding.iconSix);
        NWDMXFragment console = find(page, NWDMXFragment.class);
        assertNotNull(AppRun.describe(page), console);
        // Gives the console time to query the connected light for its stored animation.
        Lights.settle(800);
        return console;
    }

    @Test
    public void uploadTheAnimationThenChangeItsSpeed() {
        NWDMXFragment console = console("SOLDAFEN-TL98C");
        // back and help are pictures that say so; a finger on help opens the help
        assertEquals(console.getString(R.string.close), console.binding.getRoot().findViewById(R.id.btnBack).getContentDescription());
        View help = console.binding.getRoot().findViewById(R.id.btnHelp);
        assertEquals(console.getString(R.string.help), help.getContentDescription());
        AppRun.finger(help);
        // The help dialog is dismissed so it does not cover the tab taps that follow.
        find(console.getActivity(), unnamed.DmxHelpDialog.class).dismiss();
        AppRun.idle(300);
        // "Blocks" shows the blocks, "Channels" the channel list in their place
        assertTrue(console.binding.blockContainer.isShown() && !console.binding.rvChannels.isShown());
        // The second tab swaps the block view for the channel list.
        AppRun.finger(console.binding.tvOptionSecond);
        assertTrue(console.binding.rvChannels.isShown() && !console.binding.blockContainer.isShown());
        // the channel list has room: its first row shows, scrolled into the window
        View row = GroupsAndSavedEffectsTest.row(console.binding.rvChannels, "CH.001");
        assertNotNull(row);
        // Scrolls the first channel row into the window; the next check needs both a nonzero
        // height and an on-screen position.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        AppRun.idle(100);
        assertTrue(row.getHeight() > 0 && AppRun.onScreen(row));
        AppRun.finger(console.binding.tvOptionFirst);
        assertTrue(console.binding.blockContainer.isShown() && !console.binding.rvChannels.isShown());
        // The console's first query found no animation stored on the light.
        assertTrue(Lights.log().toString(), Lights.logged("DMX animation query: none"));
        console.binding.btnUpload.performClick();
        // Waits up to 5000 ms for playback; the upload and store lines it relies on are logged
        // before it.
        assertNotNull(Lights.log().toString(), Lights.waitForLine("DMX animation plays, speed 3", 5000));
        assertTrue(Lights.logged("DMX animation upload: 2 frames of 4 blocks"));
        assertTrue(Lights.logged("DMX animation stored: 2 frames"));
        assertNotNull(find(console.getActivity(), IconMessageDialog.class));
        console.binding.btnSpeedUp.performClick();
        AppRun.idle(300);
        // One step up shows speed 1.25 on screen and sends speed 4 to the light, one above the 3
        // sent after the upload.
        assertEquals("Speed: 1.25", console.binding.tvSpeed.getText().toString());
        assertTrue(Lights.logged("DMX animation plays, speed 4"));
    }

    @Test
    public void editTheAnimationAddsAFrame() {
        NWDMXFragment console = console("SOLDAFEN-TL98C");
        // The console starts with a two-frame animation.
        assertEquals(2, console.viewModel.frames.size());
        NWDMXEditFragment edit = editor(console);
        assertEquals(2, edit.binding.rvFrames.getAdapter().getItemCount());
        // the new frame is a copy with blocks of its own: colouring it below leaves this one
        java.util.List<NWDMXColorBlockModel> original = edit.viewModel.frameList.get(edit.viewModel.frameIndex).getColorList();
        int originalCct = original.get(0).getCct();
        AppRun.finger(edit.binding.ivAddFrame);
        AppRun.idle(500);
        assertEquals(3, edit.viewModel.frameList.size());
        // a block opens the colour editor: select all, one step warmer, confirm
        NWDMXEditColorFragment color = colorEditor(edit, 0);
        View titleBar = color.binding.titleLayout;
        // Select all makes the confirm apply to every block, which the loop at 170 checks.
        assertTrue(AppRun.clickText(titleBar, color.getString(R.string.scene_all_select)));
        AppRun.idle(300);
        int cct = color.viewModel.blockList.get(0).getCct();
        color.binding.cctPlus.performClick();
        AppRun.idle(300);
        // One plus step raises the stored value by 1 and shows it times 100: a stored 32 becomes
        // 33 and is shown as 3300.
        assertEquals(color.getString(R.string.control_cct_ct_three, (cct + 1) * 100 + ""), color.binding.cctText.getText().toString());
        // In CCT mode the CCT bar is shown and the hue bar is hidden.
        assertTrue(color.binding.cctSeekBar.isShown());
        assertFalse(color.binding.hueSeekBar.isShown());
        assertTrue(AppRun.clickText(titleBar, color.getString(R.string.confirm)));
        AppRun.idle(500);
        assertTrue(color.getActivity().isFinishing());
        for (NWDMXColorBlockModel block : edit.viewModel.frameList.get(edit.viewModel.frameIndex).getColorList()) {
            assertEquals(cct + 1, block.getCct());
        }
        assertEquals(originalCct, original.get(0).getCct());
        // the block-count page: its line counts the blocks and is no Back; "Save" (then OK) resizes every frame
        int blocks = edit.viewModel.frameList.get(0).getColorList().size();
        // The action panel opens the block-count page.
        Activity count = AppRun.tap(edit.getActivity(), edit.binding.actionPanel);
        NWDMXCreateFragment create = find(count, NWDMXCreateFragment.class);
        assertNotNull(AppRun.describe(count), create);
        assertEquals(create.getString(R.string.nw_dmx_create_num, blocks + ""), create.binding.numText.getText().toString());
        // the bar stands at that count too: its progress 0 is one block
        assertEquals(blocks - 1, create.binding.seekBar.getProgress());
        // `performClick` returns false when no click listener runs, so the count text does not act
        // as a back button.
        assertFalse(create.binding.numText.performClick());
        create.binding.plusButton.performClick();
        assertTrue(AppRun.clickText(create.binding.getRoot(), create.getString(R.string.nw_dmx_save)));
        AppRun.idle(300);
        // the question's title stands above it
        java.util.List<String> asked = AppRun.textsUnder(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first two texts in the dialog are the title and then the question.
        assertEquals(java.util.Arrays.asList(create.getString(R.string.notifyTitle), create.getString(R.string.nw_dmx_modify_view)), asked.subList(0, 2));
        // and lie on an opaque panel, not on the page beneath
        View panel = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dmx_reset_title);
        // Walks up the parent chain from the title until it finds a `ColorDrawable` background
        // with alpha 255, ending at null if there is none.
        while (panel != null && !(panel.getBackground() instanceof ColorDrawable && ((ColorDrawable) panel.getBackground()).getAlpha() == 255)) {
            panel = panel.getParent() instanceof View ? (View) panel.getParent() : null;
        }
        assertNotNull(panel);
        assertTrue(AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), create.getString(R.string.favorites_action_ok)));
        AppRun.idle(500);
        assertTrue(count.isFinishing());
        assertEquals(blocks + 1, edit.viewModel.frameList.get(0).getColorList().size());
        // back on the console: the animation has three frames and is kept in dmx.txt
        edit.binding.ivBack.performClick();
        Lights.settle(500);
        // The console sees all three frames after the editor closes.
        assertEquals(3, console.viewModel.frames.size());
        assertTrue(new java.io.File(console.viewModel.cacheDir, "dmx.txt").exists());
    }

    @Test
    public void chooseTheMasterLightSwitchesItsDmxOn() {
        NWDMXFragment console = console("SOLDAFEN-TL98C", "SOLDAFEN-HS60C");
        // The master row opens the page for choosing the master light.
        Activity page = AppRun.tap(console.getActivity(), console.binding.getRoot().findViewById(R.id.layoutMaster));
        NWDMXChoiceMasterFragment choice = find(page, NWDMXChoiceMasterFragment.class);
        assertNotNull(AppRun.describe(page), choice);
        // Allows time for the choice page to query each light's DMX state.
        Lights.settle(2500);
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-HS60C [A4:C1:38:00:02:08] DMX query: off"));
        // the loading cover is gone and Confirm sits below the list, so each row takes its tap
        assertFalse(choice.binding.loadingView.isShown());
        // The list ends at or above the top of Confirm, so the two do not overlap.
        assertTrue(choice.binding.recyclerView.getBottom() <= choice.binding.confirmButton.getTop());
        assertTrue(Lights.clickItem(choice.binding.recyclerView, "SOLDAFEN-HS60C"));
        choice.binding.confirmButton.performClick();
        Lights.settle(500);
        // Confirming turns DMX on in the chosen light, and the console's device becomes that
        // light.
        assertTrue(Lights.logged("SOLDAFEN-HS60C [A4:C1:38:00:02:08] DMX on"));
        assertEquals("A4:C1:38:00:02:08", console.viewModel.bleDevice.getMac());
        // The console then queries the new master for its animation, within 2000 ms.
        assertNotNull(Lights.waitForLine("SOLDAFEN-HS60C [A4:C1:38:00:02:08] DMX animation query", 2000));
    }

    @Test
    public void effectsPageShowsItsTabsAndOpensItsHelp() {
        NWDMXEditFragment edit = editor(console("SOLDAFEN-TL98C"));
        // back, title, favourites and effects make one row below the status bar
        int[] back = new int[2], title = new int[2], fav = new int[2], fx = new int[2];
        edit.binding.ivBack.getLocationInWindow(back);
        edit.binding.titleBar.getLocationInWindow(title);
        edit.binding.view1.getLocationInWindow(fav);
        edit.binding.view2.getLocationInWindow(fx);
        // All four views share one window y, which must be at least the status bar height; the
        // failure message lists the four y values.
        assertTrue(back[1] + " " + title[1] + " " + fav[1] + " " + fx[1], back[1] >= unnamed.StatusBarInsets.INSTANCE.getStatusBarHeight(edit.getActivity())
                && title[1] == back[1] && fav[1] == back[1] && fx[1] == back[1]);
        Activity page = AppRun.tap(edit.getActivity(), edit.binding.view2);
        NWDMXEffectsFragment effects = find(page, NWDMXEffectsFragment.class);
        assertNotNull(AppRun.describe(page), effects);
        java.util.List<String> texts = AppRun.texts(page);
        // The effects page must show its title and its three tab labels.
        for (int label : new int[]{R.string.dmx_effct, R.string.dmx_effect_mine, R.string.dmx_effect_system, R.string.dmx_effect_shared}) {
            assertTrue(texts.toString(), texts.contains(page.getString(label)));
        }
        // The right icon opens the effects help page.
        Activity help = AppRun.tap(page, effects.binding.ivRight);
        assertNotNull(AppRun.describe(help), find(help, NWDMXEffectsHelpFragment.class));
        assertTrue(AppRun.describe(help), AppRun.texts(help).contains(help.getString(R.string.dmx_effct_help)));
        // The left icon finishes the effects page.
        effects.binding.ivLeft.performClick();
        AppRun.idle(300);
        assertTrue(page.isFinishing());
    }

    /** Taps this block of the editor's current frame; returns the colour editor it opens. */
    private static NWDMXEditColorFragment colorEditor(NWDMXEditFragment edit, int block) {
        DMXBlockView blocks = edit.binding.dmxBlockView;
        // The touch lands at x = 50 + 110 × block and y = 50, so block 0 is touched at 50 and
        // block 1 at 160.
        float x = 50 + 110 * block;
        // A DOWN followed by an UP at the same point, both at time 0, counts as one tap on the
        // block view.
        blocks.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        blocks.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        // Picks up the colour editor page started by the tap.
        Activity page = AppRun.follow(edit.getActivity());
        NWDMXEditColorFragment color = find(page, NWDMXEditColorFragment.class);
        assertNotNull(AppRun.describe(page), color);
        return color;
    }

    /** The console's editor on the current animation. */
    private static NWDMXEditFragment editor(NWDMXFragment console) {
        // The edit button opens the editor; the settle lets it load the animation's frames.
        Activity page = AppRun.tap(console.getActivity(), console.binding.getRoot().findViewById(R.id.btnEdit));
        NWDMXEditFragment edit = find(page, NWDMXEditFragment.class);
        assertNotNull(AppRun.describe(page), edit);
        Lights.settle(1000);
        return edit;
    }
}
