/*
 * Robolectric tests that drive the app's flash-unit, smart-battery, settings, version and firmware
 * screens against the devices described in a properties file. Each test opens the control page for
 * named devices with Lights.open, acts through taps, text clicks and drags, and follows each
 * screen it starts with AppRun.follow or AppRun.tap. It checks two things: the views' state and
 * the lines the device side logs for each command it receives, found with Lights.logged, lastLine
 * or waitForLine. Waits with AppRun.idle or Lights.settle sit between an action and its check so
 * replies can arrive. Shared state is reset around each test, and a test that sets the
 * stubs.server.appVersion system property clears it in a finally block.
 */
package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.nginx.annularlight.activity.FactoryBlueTestActivity;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.PinTestReportActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.VersionActivity;
import soldafen.nginx.annularlight.activity.flashlight.FlashAdvancedSettingActivity;
import soldafen.nginx.annularlight.activity.smartbattery.BatteryManageActivity;
import soldafen.nginx.annularlight.activity.smartbattery.PowerSupplyStrategyActivity;
import soldafen.nginx.annularlight.activity.flashlight.FlashChannelSyncActivity;
import soldafen.nginx.annularlight.activity.flashlight.FlashOHPActivity;
import soldafen.nginx.annularlight.activity.flashlight.FlashSettingActivity;
import soldafen.nginx.annularlight.activity.flashlight.MaskCutShootActivity;
import soldafen.nginx.annularlight.activity.flashlight.OptionActivity;
import soldafen.nginx.annularlight.activity.flashlight.StandbyTimeActivity;
import soldafen.nginx.annularlight.activity.flashlight.TimeLapseActivity;
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.MineFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import stubs.server.StubServer;
import unnamed.ActivityBatteryManageBinding;
import unnamed.ActivityFusionMainBinding;
import unnamed.CommonDialog;
import unnamed.ActivityPowerSupplyStrategyBinding;
import unnamed.BaseBinding;
import unnamed.BaseSettingBinding;
import unnamed.BatteryInfoDialog;
import unnamed.BatteryStrategySaveDialog;
import unnamed.DataSyncUtils2;
import unnamed.FirmwareUpdateDialog;
import unnamed.VersionBinding;
import unnamed.FlashAdvancedSettingBinding;
import unnamed.FlashChannelSyncBindingBase;
import unnamed.FlashFAQBinding;
import unnamed.FlashMoreBinding;
import unnamed.FlashSettingBinding;
import unnamed.MaskCutShootActivityBinding;
import unnamed.SingleTipDialogFragment;
import unnamed.StandbyTimeBinding;

/** Flash units, the smart battery, firmware and app updates, device options; the Bluetooth command test. */
@RunWith(RobolectricTestRunner.class)
public class FlashBatteryAndUpdatesTest {
    /**
     * Runs before each test, so every test starts from the devices in this properties file; the
     * path is relative, so the tests depend on the working directory the runner uses.
     */
    @Before
    public void standIns() {
        Lights.around("src/test/resources/flash-battery-devices.properties");
    }

    /**
     * Runs after each test, failed ones included, so a connection one test leaves open does not
     * reach the next.
     */
    @After
    public void back() {
        Lights.disconnect();
    }

    @Test
    public void flashUnitsShowTheirBatteryAndSwitchOneByOne() {
        // The order of names matters: the assertions below expect row 0 to be the Q200 and row 1
        // the Q200B.
        Activity page = Lights.open("SOLDAFEN-Q200", "SOLDAFEN-Q200B");
        FlashMainContrlFragment flash = find(page, FlashMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), flash);
        // The row count and battery checks below need the units' configuration replies, so the
        // test waits 2000 ms before reading the list.
        AppRun.idle(2000);
        // both units answered the configuration query: 65 % shows as level 3, 40 % as level 2
        List<FlashLightDevice> units = flash.viewModel.getShowList();
        assertEquals(2, flash.binding.rvFlashList.getAdapter().getItemCount());
        assertEquals(3, units.get(0).getBattery());
        assertEquals(2, units.get(1).getBattery());
        assertFalse(units.get(1).isPowerOn());
        // the second unit's switch wakes that unit only
        Lights.tapInRow(flash.binding.rvFlashList, 1, R.id.iv_flash_switch);
        assertTrue(units.get(1).isPowerOn());
        // The whole log is passed as the failure message, so a failed check prints every logged
        // line. The MAC in brackets names the unit, and the negative check on the other address is
        // what proves only the tapped unit was told.
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200B [A4:C1:38:00:00:69] standby set: 01"));
        assertFalse(Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] standby set"));
        // the first unit's capacitor is charged: its test-fire button fires that unit
        flash.binding.rvFlashList.scrollToPosition(0);
        Lights.layout(flash.binding.rvFlashList);
        assertTrue(flash.binding.rvFlashList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_flash).isEnabled());
        Lights.tapInRow(flash.binding.rvFlashList, 0, R.id.iv_flash);
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] flash fires"));
        // a row shows its mode's panel alone and no warning; its Multi tab switches the panel
        android.view.View row = flash.binding.rvFlashList.findViewHolderForAdapterPosition(0).itemView;
        // These are the three mode panels (M, TTL, Multi) followed by three warning panels; shown
        // returns their visibility in this same order.
        int[] panels = {R.id.ll_m, R.id.ll_ttl, R.id.ll_multi, R.id.ll_flash_dialog, R.id.ll_disconnect_dialog, R.id.ll_high_temp_dialog};
        assertEquals(Arrays.asList(true, false, false, false, false, false), shown(row, panels));
        // a Q200's power wheel has its eight steps: one step up reads 1/128, sends 00 28 (40), and
        // reads the same after the list redraws
        Lights.tapInRow(flash.binding.rvFlashList, 0, R.id.icon_power_range_increase);
        AppRun.idle(500);
        // The text is kept so that the check after the redraw compares against what was actually
        // shown, not a second literal.
        String turned = ((android.widget.TextView) row.findViewById(R.id.tv_power_range)).getText().toString();
        assertEquals("1/128", turned);
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] flash mode parameters set: 00 28"));
        // notifyDataSetChanged rebinds each row from the model, so the power text surviving it
        // shows the step was stored in the unit, not just drawn on the view.
        flash.binding.rvFlashList.getAdapter().notifyDataSetChanged();
        Lights.layout(flash.binding.rvFlashList);
        AppRun.idle(300);
        // The row view is fetched again after the relayout, because the holder for position 0 may
        // be a different one now.
        row = flash.binding.rvFlashList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(turned, ((android.widget.TextView) row.findViewById(R.id.tv_power_range)).getText().toString());
        // clickText returns a boolean, and assertTrue fails the test when it returns false.
        assertTrue(AppRun.clickText(row, "Multi"));
        AppRun.idle(300);
        Lights.layout(flash.binding.rvFlashList);
        row = flash.binding.rvFlashList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Arrays.asList(false, false, true, false, false, false), shown(row, panels));
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] flash mode parameters set: 02"));
    }

    @Test
    public void smartBatteryPageShowsItsChargeAndSwitchesAndLimitsAPort() {
        Activity page = Lights.open("SOLDAFEN-PS099S");
        BatteryMainContrlFragment battery = find(page, BatteryMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), battery);
        // The battery page waits 3000 ms, longer than the flash page, before the info query and
        // readings are checked.
        AppRun.idle(3000);
        assertTrue(Lights.log().toString(), Lights.logged("smart battery info query"));
        assertEquals("55", battery.binding.blinkStatusText.getText().toString());
        assertEquals("25℃/77℉", battery.binding.labelHue.getText().toString());
        // six ports at 12 W draw 4.28 A from the pack: 55 % of 6.8 Ah lasts 52 minutes
        assertEquals("72W (16.8V/4.28A)", battery.binding.valueLum.getText().toString());
        assertEquals("~0h52min", battery.binding.valueSat.getText().toString());
        // the header row (back, cut-off, settings) lies whole below the status bar
        int bar = unnamed.StatusBarInsets.INSTANCE.getStatusBarHeight(page);
        int[] back = new int[2], cut = new int[2], gear = new int[2];
        battery.binding.resetButton.getLocationInWindow(back);
        battery.binding.backIcon.getLocationInWindow(cut);
        battery.binding.powerButton.getLocationInWindow(gear);
        assertTrue(back[1] + " " + cut[1] + " " + gear[1], back[1] >= bar && cut[1] == back[1] && gear[1] == back[1]);
        // each port shows its switch and readings; USB-C1 is on at 12 V, 1 A, limited to 100 W
        ViewGroup c1 = (ViewGroup) battery.binding.valueMode.getParent();
        assertEquals(Arrays.asList(page.getString(R.string.battery_usb_c1_port), "On", "12.0V/1.0A", "12W"), AppRun.textsUnder(c1));
        // The limit bar has five steps, 0 to 4, so progress 4 is the top step; the comment above
        // gives it as 100 W.
        assertEquals(4, battery.binding.brightnessSeekBar.getProgress());
        // The fourth child of the row is the port's switch. Tapping it must log the cut-off and
        // turn the row's readings to zero.
        AppRun.finger(c1.getChildAt(3));
        Lights.settle(1500);
        assertTrue(Lights.log().toString(), Lights.logged("port 1 cut off"));
        assertEquals(Arrays.asList(page.getString(R.string.battery_usb_c1_port), "Off", "0V/0A", "0W"), AppRun.textsUnder(c1));
        // its limit bar steps through the five limits: the lowest is 30 W
        Lights.drag(battery.binding.brightnessSeekBar, 1000, 100, 0, 50, 0);
        Lights.settle(1500);
        assertTrue(Lights.log().toString(), Lights.logged("port 1 power limit 30 W"));
        assertEquals(0, battery.binding.brightnessSeekBar.getProgress());
        // the last port row, below the window at first, takes a finger too
        ViewGroup dp = (ViewGroup) battery.binding.valueHue.getParent();
        String before = AppRun.textsUnder(dp).get(1);
        AppRun.finger(dp.getChildAt(2));
        Lights.settle(1500);
        assertNotEquals(before, AppRun.textsUnder(dp).get(1));
        // a port's image opens its tip, whose close image takes a finger
        AppRun.finger(battery.binding.iconRight);
        BatteryInfoDialog tip = find(page, BatteryInfoDialog.class);
        assertTrue(tip.requireView().isShown());
        AppRun.finger(tip.requireView().findViewById(R.id.iv_close));
        assertFalse(tip.isAdded());
        // the cut-off control, found by its description, asks first, then cuts off every port
        AppRun.finger(withText(page.getWindow().getDecorView(), page.getString(R.string.battery_cut_off_all_ports), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        AppRun.finger(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.common_confirm), android.view.View.FIND_VIEWS_WITH_TEXT));
        Lights.settle(1500);
        assertTrue(Lights.log().toString(), Lights.logged("every port cut off"));
        // with nothing drawing, the pack is not discharging: no remaining time is estimated
        Lights.settle(3000);
        assertEquals("--", battery.binding.valueSat.getText().toString());
    }

    /**
     * The platform's findViewsWithText matches case-insensitively on text that contains the search
     * string. Requiring exactly one hit stops a longer label holding the same words from being
     * tapped by mistake.
     */
    private static android.view.View withText(android.view.View root, String text, int how) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, how);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void unitSettingsSwitchTriggerAndBurstAndReturnToTheList() {
        Activity page = Lights.open("SOLDAFEN-Q200");
        FlashMainContrlFragment flash = find(page, FlashMainContrlFragment.class);
        AppRun.idle(2000);
        // The settings icon in row 0 starts FlashSettingActivity; follow returns the activity that
        // was started.
        Lights.tapInRow(flash.binding.rvFlashList, 0, R.id.iv_flash_setting);
        Activity settings = AppRun.follow(page);
        assertTrue(AppRun.describe(settings), settings instanceof FlashSettingActivity);
        FlashSettingBinding b = AppRun.binding(settings);
        android.view.View rows = settings.getWindow().getDecorView();
        // Choosing S1 must log a trigger-mode write and show the third trigger icon alone. At the
        // end of the test the unit's trigger method reads 1.
        assertTrue(AppRun.clickText(rows, "S1"));
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] trigger mode set"));
        assertTrue(b.thirdTriggerIcon.isShown() && b.thirdTriggerIcon.getDrawable() != null && !b.fourthTriggerIcon.isShown());
        // burst mode: the option page writes it and hands the choice back
        assertTrue(AppRun.clickText(rows, settings.getString(R.string.flash_burst_mode)));
        AppRun.idle(300);
        Activity burst = AppRun.follow(settings);
        assertTrue(AppRun.describe(burst), burst instanceof OptionActivity);
        android.view.View options = burst.getWindow().getDecorView();
        // the chosen option shows its tick, and the tick moves to the option tapped
        unnamed.OptionBinding o = AppRun.binding(burst);
        // enableFirst records whether the Enable label sits in the first or the second option, so
        // the tick checks below look at the right layout.
        boolean enableFirst = burst.getString(R.string.enable).contentEquals(o.tvOption1.getText());
        // The != on the two selections holds only when exactly one option carries the tick.
        assertTrue(o.layoutOption1.isSelected() != o.layoutOption2.isSelected());
        assertTrue(AppRun.clickText(options, burst.getString(R.string.enable)));
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("burst mode set"));
        assertTrue((enableFirst ? o.layoutOption1 : o.layoutOption2).isSelected());
        assertFalse((enableFirst ? o.layoutOption2 : o.layoutOption1).isSelected());
        // The "<" text is the option page's back control; returnTo then passes its result to the
        // settings page.
        assertTrue(AppRun.clickText(options, "<"));
        returnTo(settings, burst);
        // time-lapse on with a delay of 2.5 s, then 7 s: the unit gets them in ms (09C4, 1B58)
        assertTrue(AppRun.clickText(rows, settings.getString(R.string.er1_timelapse_photography)));
        AppRun.idle(300);
        Activity timeLapse = AppRun.follow(settings);
        assertTrue(AppRun.describe(timeLapse), timeLapse instanceof TimeLapseActivity);
        BaseBinding t = AppRun.binding(timeLapse);
        // Before the tap the switch reads Enable; performClick turns time-lapse on.
        assertEquals(timeLapse.getString(R.string.enable), t.timeLapseSwitch.getText().toString());
        t.timeLapseSwitch.performClick();
        t.delayInput.setText("2.5");
        t.backView.performClick();
        returnTo(settings, timeLapse);
        assertTrue(Lights.log().toString(), Lights.logged("time-lapse set: 01 09 C4"));
        assertTrue(AppRun.clickText(rows, settings.getString(R.string.er1_timelapse_photography)));
        AppRun.idle(300);
        timeLapse = AppRun.follow(settings);
        ((BaseBinding) AppRun.binding(timeLapse)).delayInput.setText("7");
        ((FragmentActivity) timeLapse).getOnBackPressedDispatcher().onBackPressed();
        returnTo(settings, timeLapse);
        assertTrue(Lights.log().toString(), Lights.logged("time-lapse set: 01 1B 58"));
        b.ivSettingBack.performClick();
        returnTo(page, settings);
        // Back on the list, the model's unit must hold what the child pages set: burst mode on and
        // trigger method 1.
        FlashLightDevice unit = flash.viewModel.getShowList().get(0);
        Lights.layout(flash.binding.rvFlashList);
        assertTrue(AppRun.textsUnder(flash.binding.rvFlashList).contains("SOLDAFEN-Q200"));
        assertTrue(unit.isBurstMode());
        assertEquals(1, unit.getTriggerMethod());
        // removing the unit asks first
        Lights.tapInRow(flash.binding.rvFlashList, 0, R.id.iv_flash_setting);
        settings = AppRun.follow(page);
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.delete)));
        AppRun.idle(300);
        // The confirm dialog is found by its tag; requireView fails the test if that dialog has no
        // view.
        android.view.View confirm = ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment").requireView();
        assertTrue(AppRun.textsUnder(confirm).contains(settings.getString(R.string.delete_confirm)));
        assertTrue(AppRun.clickText(confirm, settings.getString(R.string.delete)));
        AppRun.idle(1000);
        // Only one unit was opened, so once the delete is confirmed the current scene must have no
        // devices left.
        assertTrue(DataSyncUtils2.getDeviceByScene(App.getInstance().currentScene).isEmpty());
    }

    @Test
    public void aDelayTypedBeforeTimeLapseIsTurnedOnIsKept() {
        Activity page = Lights.open("SOLDAFEN-Q200");
        AppRun.idle(2000);
        Lights.tapInRow(find(page, FlashMainContrlFragment.class).binding.rvFlashList, 0, R.id.iv_flash_setting);
        Activity settings = AppRun.follow(page);
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.er1_timelapse_photography)));
        AppRun.idle(300);
        Activity timeLapse = AppRun.follow(settings);
        BaseBinding t = AppRun.binding(timeLapse);
        // The delay is typed before the switch is turned on here, the reverse of the order in the
        // test above. The text must survive the switch, and its value must still be written as
        // 2500 ms when the page is left.
        t.delayInput.setText("2.5");
        t.timeLapseSwitch.performClick();
        assertEquals("2.5", t.delayInput.getText().toString());
        t.backView.performClick();
        returnTo(settings, timeLapse);
        assertTrue(Lights.log().toString(), Lights.logged("time-lapse set: 01 09 C4"));
    }

    @Test
    public void advancedSettingsSaveTheStandbyTimeAndShowTheHelpPages() {
        Activity page = Lights.open("SOLDAFEN-Q200");
        FlashMainContrlFragment flash = find(page, FlashMainContrlFragment.class);
        AppRun.idle(2000);
        Lights.tapInRow(flash.binding.rvFlashList, 0, R.id.iv_flash_setting);
        Activity settings = AppRun.follow(page);
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.flash_advanced_settings)));
        AppRun.idle(300);
        Activity advanced = AppRun.follow(settings);
        assertTrue(AppRun.describe(advanced), advanced instanceof FlashAdvancedSettingActivity);
        FlashAdvancedSettingBinding a = AppRun.binding(advanced);
        // These checks confirm the first two switches carry the callback-prompt and X-system
        // labels.
        assertEquals(advanced.getString(R.string.flash_callback_prompt), a.switchFirst.getText().toString());
        assertEquals(advanced.getString(R.string.flash_x_system), a.switchSecond.getText().toString());
        // The seventh row opens the standby-time page, and choosing its option 2 must log an
        // advanced-setting write.
        Activity standby = AppRun.tap(advanced, a.layoutSeventh);
        assertTrue(AppRun.describe(standby), standby instanceof StandbyTimeActivity);
        StandbyTimeBinding s = AppRun.binding(standby);
        s.standbyOption2.performClick();
        AppRun.idle(300);
        assertTrue(Lights.log().toString(), Lights.logged("advanced setting set"));
        // the chosen option shows its tick
        assertTrue(s.standbyOption2.isSelected() && !s.standbyOption0.isSelected());
        s.backView.performClick();
        returnTo(advanced, standby);
        // When the advanced page gets the standby page's result back, its third text must not be
        // empty.
        String tip = a.textViewThird.getText().toString();
        assertFalse(tip.isEmpty());
        // help: FAQ -> over-heat protection
        Activity faq = AppRun.tap(advanced, a.layoutFirst);
        Activity ohp = AppRun.tap(faq, ((FlashFAQBinding) AppRun.binding(faq)).ohpButton);
        assertTrue(AppRun.describe(ohp), ohp instanceof FlashOHPActivity);
        assertTrue(AppRun.textsUnder(ohp.getWindow().getDecorView()).contains(ohp.getString(R.string.flash_overheat_protection_tip)));
        Activity abnormal = AppRun.tap(faq, ((FlashFAQBinding) AppRun.binding(faq)).abnormalButton);
        assertTrue(AppRun.textsUnder(abnormal.getWindow().getDecorView()).contains(abnormal.getString(R.string.flash_anomaly_issues_tip)));
    }

    @Test
    public void maskCutShootAndChannelSyncReachEveryUnit() {
        Activity page = Lights.open("SOLDAFEN-Q200", "SOLDAFEN-Q200B");
        FlashMainContrlFragment flash = find(page, FlashMainContrlFragment.class);
        AppRun.idle(2000);
        // The "more" page stays open under both the pages it starts, so it is tapped twice: once
        // for Mask-Cut-Shoot and once for channel sync.
        Activity more = AppRun.tap(page, flash.binding.ivMore);
        // Mask-Cut-Shoot on: every unit is told, with its ALT group
        Activity mcs = AppRun.tap(more, ((FlashMoreBinding) AppRun.binding(more)).layoutSecond);
        assertTrue(AppRun.describe(mcs), mcs instanceof MaskCutShootActivity);
        android.widget.CompoundButton mcsSwitch = ((MaskCutShootActivityBinding) AppRun.binding(mcs)).switchMaskCutShoot;
        assertEquals(mcs.getString(R.string.flash_masking_cutout_photography), mcsSwitch.getText().toString());
        mcsSwitch.setChecked(true);
        AppRun.idle(300);
        for (String unit : new String[]{"SOLDAFEN-Q200 [A4:C1:38:00:00:68]", "SOLDAFEN-Q200B [A4:C1:38:00:00:69]"}) {
            // lastLine gives the latest log line with this prefix, or null. The check is made per
            // address so that each unit, not just one, got a "set: 01" write.
            String line = Lights.lastLine(unit + " mask cut shoot set");
            assertTrue(Lights.log().toString(), line != null && line.contains("set: 01"));
        }
        // a unit chosen for ALT1 is named on that group's row
        androidx.recyclerview.widget.RecyclerView rows = ((MaskCutShootActivityBinding) AppRun.binding(mcs)).rvUnits;
        AppRun.idle(300);
        // Row 0 is the ALT1 group; its select control opens the dialog for picking units for that
        // group.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_select).performClick();
        AppRun.idle(300);
        androidx.recyclerview.widget.RecyclerView units = find(mcs, unnamed.FlashUnitsAltDialog.class).getView().findViewById(R.id.recyclerView);
        Lights.layout(units);
        // Position 1 in the dialog's list is the Q200B, which is the name row 0 must show
        // afterwards.
        android.view.View box = units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_device);
        box.setPressed(true);  // a finger's tap: the list takes only pressed boxes
        box.performClick();
        assertTrue(AppRun.clickText(find(mcs, unnamed.FlashUnitsAltDialog.class).getView(), mcs.getString(R.string.sure)));
        AppRun.idle(300);
        // Row 0 must now list its group, the chosen unit's name and the select label, in that
        // order. Row 1 keeps its ALT2 label.
        assertEquals(Arrays.asList("ALT1", "SOLDAFEN-Q200B", mcs.getString(R.string.upload_mac_select)),
                AppRun.textsUnder(rows.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(AppRun.textsUnder(rows.findViewHolderForAdapterPosition(1).itemView).contains("ALT2"));
        Activity sync = AppRun.tap(more, ((FlashMoreBinding) AppRun.binding(more)).layoutFirst);
        assertTrue(AppRun.describe(sync), sync instanceof FlashChannelSyncActivity);
        FlashChannelSyncBindingBase c = AppRun.binding(sync);
        assertTrue(AppRun.textsUnder(c.getRoot()).containsAll(Arrays.asList(sync.getString(R.string.flash_channel_sync),
                sync.getString(R.string.flash_channel), sync.getString(R.string.group), "ID")));
        // ID 7 is applied only after the confirm dialog's sure button, and then each of the two
        // units must log a 2.4G write.
        c.etId.setText("7");
        c.apply.performClick();
        AppRun.idle(300);
        SingleTipDialogFragment confirm = find(sync, SingleTipDialogFragment.class);
        assertTrue(AppRun.clickText(confirm.getView(), sync.getString(R.string.sure)));
        AppRun.idle(500);
        assertTrue(Lights.log().toString(), Lights.logged("SOLDAFEN-Q200 [A4:C1:38:00:00:68] 2.4G set"));
        assertTrue(Lights.logged("SOLDAFEN-Q200B [A4:C1:38:00:00:69] 2.4G set"));
    }

    @Test
    public void batteryHealthAndACustomSupplyStrategySavedToTheBattery() {
        Activity page = Lights.open("SOLDAFEN-PS099S");
        BatteryMainContrlFragment battery = find(page, BatteryMainContrlFragment.class);
        AppRun.idle(3000);
        // the thermometer beside the cell temperature explains it
        battery.binding.iconColor.performClick();
        AppRun.idle(300);
        BatteryInfoDialog tip = find(page, BatteryInfoDialog.class);
        assertNotNull(AppRun.describe(page), tip);
        assertTrue(AppRun.textsUnder(tip.getView()).contains(page.getString(R.string.battery_cell_temp_tips)));
        tip.dismiss();
        AppRun.idle(300);
        // powerButton opens SettingActivity, and its rows lead to the health and strategy pages.
        Activity settings = AppRun.tap(page, battery.binding.powerButton);
        assertTrue(AppRun.describe(settings), settings instanceof SettingActivity);
        BaseSettingBinding b = AppRun.binding(settings);
        Activity health = AppRun.tap(settings, b.rlBatteryManage);
        assertTrue(AppRun.describe(health), health instanceof BatteryManageActivity);
        ActivityBatteryManageBinding h = AppRun.binding(health);
        // the battery reported health state 1 after 12 charges, each beside its word
        assertEquals("1", h.text1.getText().toString());
        assertEquals("12", h.text2.getText().toString());
        List<String> words = AppRun.texts(health);
        assertTrue(words.toString(), words.contains(health.getString(R.string.battery_health_state))
                && words.contains(health.getString(R.string.battery_charge_times)));
        // health info that comes after the first pass shows too
        h.getViewModel().getMBatteryHealthInfo().set(new soldafen.nginx.annularlight.entity.BatteryHealthInfo(2, 13, 4));
        AppRun.idle(100);
        assertEquals("13", h.text2.getText().toString());
        Activity strategy = AppRun.tap(settings, b.rlPowerSupplyStrategy);
        assertTrue(AppRun.describe(strategy), strategy instanceof PowerSupplyStrategyActivity);
        Lights.settle(1500);
        // Opening the strategy page must send a strategy query. Tapping text1 and then text5 must
        // send a custom strategy and show the save dialog with its success text.
        assertTrue(Lights.log().toString(), Lights.logged("power supply strategy query"));
        ActivityPowerSupplyStrategyBinding p = AppRun.binding(strategy);
        p.text1.performClick();
        p.text5.performClick();
        Lights.settle(1000);
        assertTrue(Lights.log().toString(), Lights.logged("power supply strategy custom"));
        BatteryStrategySaveDialog saved = find(strategy, BatteryStrategySaveDialog.class);
        assertNotNull(AppRun.describe(strategy), saved);
        assertTrue(AppRun.textsUnder(saved.getView()).contains(strategy.getString(R.string.battery_save_successful)));
    }

    @Test
    public void versionPageShowsTheDeviceAndServerVersions() {
        // The server is given firmware 2.0.0 for this model, and the device reports 1.2.0, so the
        // version page must show Updatable.
        StubServer.putFirmware("SOLDAFEN-MS150B", "OTA", "2.0.0", false);
        Activity page = Lights.open("SOLDAFEN-MS150B");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        // nextButton on the light's control page opens its settings. After settling, the settings
        // page shows the device version and the version row.
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        Lights.settle(1500);
        BaseSettingBinding b = AppRun.binding(settings);
        assertEquals("1.2.0", b.tvSettingVersionNum.getText().toString());
        assertEquals(android.view.View.VISIBLE, b.rlSettingVersion.getVisibility());
        Activity version = AppRun.tap(settings, b.rlSettingVersion);
        assertTrue(AppRun.describe(version), version instanceof VersionActivity);
        AppRun.idle(500);
        VersionBinding v = AppRun.binding(version);
        assertEquals("2.0.0", v.tvVersionCode.getText().toString());
        assertEquals("1.2.0", v.deviceVersionText.getText().toString());
        assertEquals(version.getString(R.string.Updatable), v.tvUpdateStatus.getText().toString());
    }

    @Test
    public void firmwareUpdateSendsThePackageToTheDevice() {
        StubServer.putFirmware("SOLDAFEN-MS150B", "OTA", "2.0.0", false);
        Activity page = Lights.open("SOLDAFEN-MS150B");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        Lights.settle(1500);
        Activity version = AppRun.tap(settings, ((BaseSettingBinding) AppRun.binding(settings)).rlSettingVersion);
        Lights.settle(1500);
        VersionBinding v = AppRun.binding(version);
        v.updateButton.performClick();
        // After the update button, the dialog's installing layout must be the only one of its
        // three state layouts shown.
        Lights.settle(1500);
        // while it installs, the dialog shows that state alone
        android.view.View dialog = find(version, FirmwareUpdateDialog.class).getView();
        assertEquals(Arrays.asList(true, false, false), shown(dialog, R.id.cl_installing_layout, R.id.cl_success_layout, R.id.cl_fail_layout));
        assertEquals(version.getString(R.string.firmware_update_installing), ((android.widget.TextView) dialog.findViewById(R.id.tv_in_the_installation)).getText().toString());
        // waitForLine returns the matching line or null, waiting up to 15000 ms for the device to
        // log that the package arrived.
        assertNotNull(Lights.log().toString(), Lights.waitForLine("firmware received", 15000));
        assertTrue(Lights.logged("checksum right, updated"));
        // the dialog then shows success, and its button leads back to the main screen
        AppRun.idle(5500);
        assertEquals(Arrays.asList(false, true, false), shown(dialog, R.id.cl_installing_layout, R.id.cl_success_layout, R.id.cl_fail_layout));
        assertEquals(version.getString(R.string.firmware_update_succeeded), ((android.widget.TextView) dialog.findViewById(R.id.tv_update_success)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppRun.idle(300);
        assertEquals(FusionMainActivity.class.getName(), Shadows.shadowOf(version).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in, opens Mine's settings and taps the version row (binding_6), which holds the version number. */
    private static Activity versionRowTapped() {
        // The Mine tab is selected so FusionMineFragment is present for find, and its fourth row
        // opens the page holding MineFragment.
        Activity main = Lights.signedIn();
        ((ActivityFusionMainBinding) AppRun.binding(main)).navMine.performClick();
        AppRun.idle(300);
        Activity settings = AppRun.tap(main, find(main, FusionMineFragment.class).binding.layoutFourth);
        MineFragment mine = find(settings, MineFragment.class);
        Lights.settle(1500);
        ((android.view.View) mine.binding.getRoot().findViewById(R.id.version).getParent()).performClick();
        AppRun.idle(500);
        return settings;
    }

    @Test
    public void anUpdatedAppVersionOffersTheStorePage() {
        // The property is set before sign-in so the server reports 5.9.0 for this run. It is
        // cleared in finally so later tests see the default.
        System.setProperty("stubs.server.appVersion", "5.9.0");
        try {
            Activity settings = versionRowTapped();
            // The update offer is looked up by its fragment tag, CommonDialog.
            CommonDialog offer = (CommonDialog) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("CommonDialog");
            assertNotNull(AppRun.describe(settings), offer);
            // this build's package is the store's: the offer opens its store page
            assertTrue(AppRun.clickText(offer.getView(), "Google Play"));
            AppRun.idle(300);
            android.content.Intent store = Shadows.shadowOf(settings).getNextStartedActivity();
            // The store offer must launch an intent aimed at the Play Store package, with a market
            // URI for this app's package id.
            assertEquals("com.android.vending", store.getPackage());
            assertEquals("market://details?id=soldafen.nginx.annularlight", store.getDataString());
        } finally {
            System.clearProperty("stubs.server.appVersion");
        }
    }

    @Test
    public void temperatureUnitIsSavedForTheDevice() {
        Activity page = Lights.open("SOLDAFEN-MS150B");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        AppRun.idle(500);
        BaseSettingBinding b = AppRun.binding(settings);
        // One tap on the temperature-unit row must switch the label to ℉ and store type 1 on the
        // device record, which is looked up by the light's MAC.
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.setting_temperature_unit)));
        AppRun.idle(500);
        assertEquals("℉", b.tvSettingTmepUnit.getText().toString());
        assertEquals(1, DataSyncUtils2.getDeviceByMac("A4:C1:38:00:00:26").getTempUnitType());
    }

    @Test
    public void restoreDefaultsPutsTheLightBack() {
        Activity page = Lights.open("SOLDAFEN-MS150B");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        // The light is turned on first if needed, so that the brightness step and the restore act
        // on a light that is on.
        if (!control.binding.iconView.isSelected()) {
            control.binding.iconView.performClick();
            assertNotNull(Lights.log().toString(), Lights.waitForLine("power on", 3000));
        }
        // One step up must log brightness 51. The restore is then checked to log brightness 50.0%,
        // so the result can be told apart from the state before the restore.
        find(page, CCTControlFragment.class).binding.intAddButton.performClick();
        AppRun.idle(1000);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("brightness 51", 3000));
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        AppRun.idle(500);
        android.view.View root = settings.getWindow().getDecorView();
        String restore = settings.getString(R.string.setting_restore_defaults);
        assertTrue(AppRun.describe(settings), AppRun.clickText(root, restore));
        String line = Lights.waitForLine("restores defaults", 3000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("restores defaults: on, CCT, brightness 50.0%, CCT 56"));
        // with the light gone, the row asks for it instead
        BleManager.getInstance().disconnect("A4:C1:38:00:00:26");
        AppRun.idle(500);
        assertTrue(AppRun.clickText(root, restore));
        assertEquals("请先连接设备 或 将设备切换为主设备", AppRun.toast());
    }

    @Test
    public void bluetoothCommandTestRunsFiftyQueriesAndReportsThem() {
        Activity page = Lights.open("SOLDAFEN-MS150B");
        Activity settings = AppRun.tap(page, find(page, RgbMainContrlFragment.class).binding.nextButton);
        AppRun.idle(500);
        assertTrue(AppRun.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.setting_bluetooth_command_test)));
        AppRun.idle(300);
        Activity test = AppRun.follow(settings);
        assertTrue(AppRun.describe(test), test instanceof FactoryBlueTestActivity);
        android.view.View root = test.getWindow().getDecorView();
        // The "50" option sets the number of runs, and the interval field is set to 200 ms.
        assertTrue(AppRun.clickText(root, "50"));
        ((android.widget.EditText) test.findViewById(R.id.et_interval)).setText("200");
        // The log is cleared just before the start, so the count below sees only this run's
        // queries.
        ShadowLog.clear();
        // "开始" is the start label. It is gone while the test runs, and AppRun.until waits until it
        // shows again.
        assertTrue(AppRun.clickText(root, "开始"));
        // while it runs, its counts show in place of the options; when it is over, the options again
        assertEquals(Arrays.asList(false, true), shown(root, R.id.ll_initial_page, R.id.ll_running_page));
        assertTrue(AppRun.until(() -> AppRun.texts(test).contains("开始")));
        assertEquals(Arrays.asList(true, false), shown(root, R.id.ll_initial_page, R.id.ll_running_page));
        // Each power query to this light's address is counted, and all 50 runs must appear.
        int queries = 0;
        for (String logged : Lights.log()) {
            queries += logged.contains("SOLDAFEN-MS150B [A4:C1:38:00:00:26] power query") ? 1 : 0;
        }
        assertEquals(50, queries);
        // the finished run is listed in the report
        Activity report = AppRun.tap(test, test.findViewById(R.id.iv_record));
        assertTrue(AppRun.describe(report), report instanceof PinTestReportActivity);
        androidx.recyclerview.widget.RecyclerView list = report.findViewById(R.id.rvPinTestReportList);
        Lights.layout(list);
        List<String> row = AppRun.textsUnder(list);
        // The report row must show 50 tests, 50 successes and a 200 ms interval.
        assertTrue(row.toString(), row.contains("测试次数：50") && row.contains("成功次数：50")
                && row.contains("间隔时长：200ms"));
    }

    /** Which of the views under root show on the screen, in the order asked. */
    private static List<Boolean> shown(android.view.View root, int... ids) {
        List<Boolean> out = new java.util.ArrayList<>();
        for (int id : ids) {
            // isShown is true only when the view and all its ancestors are visible and attached.
            // An id missing under root gives null here and a NullPointerException.
            out.add(root.findViewById(id).isShown());
        }
        return out;
    }

    /** Hands the result that a closed child screen set to the screen that opened it. */
    private static void returnTo(Activity parent, Activity child) {
        ShadowActivity closed = Shadows.shadowOf(child);
        // The child must already be finishing; otherwise the result it set is not final.
        assertTrue(child.isFinishing());
        // The child's own intent stands in for the request, and its result code and data are
        // passed on unchanged. The idle that follows lets the parent act on the result.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), closed.getResultCode(), closed.getResultIntent());
        AppRun.idle(500);
    }

    /** The version page opens again when the phone turns; its battery check starts once more. */
    @Test
    public void versionPageOpensAgainWhenThePhoneTurns() {
        StubServer.putFirmware("SOLDAFEN-MS150B", "OTA", "2.0.0", false);
        Activity page = Lights.open("SOLDAFEN-MS150B");
        Activity settings = AppRun.tap(page, find(page, RgbMainContrlFragment.class).binding.nextButton);
        Lights.settle(1500);
        Activity version = AppRun.tap(settings, ((BaseSettingBinding) AppRun.binding(settings)).rlSettingVersion);
        Lights.settle(1500);
        // The activity's controller is read by reflection from its shadow so the activity can be
        // recreated as on a rotation.
        org.robolectric.android.controller.ActivityController<?> life =
                org.robolectric.util.ReflectionHelpers.getField(Shadows.shadowOf(version), "controller");
        life.recreate();
        AppRun.idle(500);
        // life.get() is the new instance, so the binding and the checks read the recreated page,
        // which must show the versions again.
        VersionBinding v = AppRun.binding(life.get());
        assertEquals("2.0.0", v.tvVersionCode.getText().toString());
        assertEquals("1.2.0", v.deviceVersionText.getText().toString());
    }

    @Test
    public void theSameVersionWithATrailingZeroOffersNoUpdate() {
        System.setProperty("stubs.server.appVersion", "5.8.1.0");
        try {
            Activity settings = versionRowTapped();
            // 5.8.1.0 is this build's 5.8.1, so no update is offered
            assertEquals("5.8.1.0", App.getInstance().appVersionFromServer);
            org.junit.Assert.assertNull(AppRun.describe(settings), ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("CommonDialog"));
        } finally {
            System.clearProperty("stubs.server.appVersion");
        }
    }
}
