package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.entity.LightEffectBean;
import soldafen.nginx.annularlight.entity.Lp40SInfoFav;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;
import soldafen.nginx.annularlight.fragment.DeviceWifiStateFragment;
import soldafen.nginx.annularlight.fragment.LP40SMainFragment;
import soldafen.nginx.annularlight.fragment.LightEffectPickupFragment;
import soldafen.nginx.annularlight.fragment.M30ControlFragment;
import soldafen.nginx.annularlight.fragment.MusicFXControlFragment;
import soldafen.nginx.annularlight.fragment.Pixel12EffectControlFragment;
import soldafen.nginx.annularlight.fragment.PixelEffectControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.WifiConnectFragment;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;
import unnamed.BaseSettingBinding;
import unnamed.BeanJsonConverter;
import unnamed.ColorEditDialog2;
import unnamed.DiyLightingEffectBinding;
import unnamed.Effect;
import unnamed.FoldingChooseDialog;
import unnamed.MusicFxDialog;
import unnamed.PixelEffectDialogFragment;
import unnamed.RenameDialogFragment2;

/** Pixel effects, DIY, music FX, effect pickup, LP40S, R360 (R360Test), M30, legacy families, Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class LightEffectsAndFamiliesTest {
    private static final String RGB = "SOLDAFEN-RGB176";

    @Before
    public void standIns() {
        Lights.around("src/test/resources/light-effects-devices.properties");
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    @Test
    public void diyEffectPlaysOnTheLight() {
        Activity page = Lights.open(RGB);
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Lights.tab(control, page.getString(R.string.diy_title_name));
        DiyLightingEffectBinding diy = find(page, DIYEffectControlFragment.class).binding;
        // before the first play only Start shows
        assertTrue(diy.leftImage.isShown() && !diy.rightImage.isShown() && !diy.powerCompoundButton.isShown());
        diy.leftImage.performClick();
        String line = Lights.waitForLine("DIY effect (", 5000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("diyModelArray"));
        // playing, the page shows stop in place of play
        assertTrue(diy.rightImage.isShown() && !diy.leftImage.isShown());
        // a DIY effect is no dimming curve: the light's curve is untouched
        assertNull(Lights.lastLine("dimming curve"));
    }

    @Test
    public void diyChangeWhileRunningReachesTheLightWithinARound() {
        Activity page = Lights.open(RGB);
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Lights.tab(control, page.getString(R.string.diy_title_name));
        Lights.pageTurn(control);
        DiyLightingEffectBinding diy = find(page, DIYEffectControlFragment.class).binding;
        // a round is 16 pieces of 9 packets, 1.6 s paced; the looper runs with the wall clock as the send loop's delays do
        AppRun.finger(diy.leftImage);
        onTheClock(6000, () -> false);
        assertTrue(Lights.log().toString(), diyRounds() >= 3);
        fingerPastThumb(diy.speedSeekBar);
        int brightness = diy.speedSeekBar.getProgress();
        assertTrue(diy.nameText.getText().toString(), brightness != 50 && diy.nameText.getText().toString().contains(brightness + "%"));
        // the changed effect lands within two rounds (the one in flight and its own), not behind queued rounds
        assertTrue(Lights.log().toString(), onTheClock(3200, () -> Lights.logged("\"brightness\":" + brightness + ",")));
        AppRun.finger(diy.rightImage);
        assertTrue(diy.leftImage.isShown() && !diy.rightImage.isShown());
        // after Stop at most the round in flight completes
        int rounds = diyRounds();
        onTheClock(3200, () -> false);
        assertTrue(Lights.log().toString(), diyRounds() - rounds <= 1);
    }

    @Test
    public void diyBrightnessBarShowsTheLabelsValue() {
        Activity page = Lights.open(RGB);
        Lights.tab(find(page, RgbMainContrlFragment.class), page.getString(R.string.diy_title_name));
        DiyLightingEffectBinding diy = find(page, DIYEffectControlFragment.class).binding;
        String label = diy.nameText.getText().toString();
        assertTrue(label, label.endsWith(" " + diy.speedSeekBar.getProgress() + "%"));
    }

    private static int diyRounds() {
        return (int) Lights.log().stream().filter(line -> line.contains("DIY effect (")).count();
    }

    /** Runs the main looper in step with the wall clock, as a phone's does beside the app's threads, until done or for millis. */
    private static boolean onTheClock(long millis, java.util.function.BooleanSupplier done) {
        long start = System.nanoTime(), ran = 0;
        while (ran < millis && !done.getAsBoolean()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            long now = Math.min(millis, (System.nanoTime() - start) / 1000000);
            AppRun.idle(now - ran);
            ran = now;
        }
        return done.getAsBoolean();
    }

    @Test
    public void m30WhitePresetAndColdCctReachTheM30() {
        Activity page = Lights.open("SOLDAFEN-M30");
        M30ControlFragment m30 = find(page, M30ControlFragment.class);
        assertNotNull(AppRun.describe(page), m30);
        // the brightness and colour-temperature sections show their titles
        assertEquals(m30.getString(R.string.lightness), m30.binding.tvBrightness.getText().toString());
        assertTrue(m30.binding.tvCct.isShown() && m30.binding.tvCct.getText().length() > 0);
        m30.binding.btnWhite50.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("brightness 2, CCT 1", 3000));
        m30.binding.llCctCold.performClick();
        String line = Lights.waitForLine("CCT 3", 3000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("switch 1, brightness 2, CCT 3"));
    }

    @Test
    public void lp40sFavouriteDrivesTheFourSidesAndANewPresetIsSaved() {
        Activity page = Lights.open("SOLDAFEN-LP40S");
        LP40SMainFragment lp40s = find(page, LP40SMainFragment.class);
        assertNotNull(AppRun.describe(page), lp40s);
        Lights.settle(500);
        // the light answered the four-sides query
        assertTrue(Lights.log().toString(), Lights.logged("four sides query"));
        assertNotNull(lp40s.viewModel.getBleLp40sConfig().getValue());
        assertNotNull(((ImageView) lp40s.binding.seekBar.findViewById(R.id.btn_cct_control_int_add)).getDrawable());
        // the first default favourite (jewelry) sets left 100/25, right 20/25, top 25/25
        RecyclerView favs = lp40s.binding.favRecyclerView;
        Lights.tapInRow(favs, 0, R.id.item_lp40s_fav_tv);
        String line = Lights.waitForLine("four sides (light, CCT)", 3000);
        assertEquals("SOLDAFEN-LP40S [A4:C1:38:00:02:33] four sides (light, CCT): left 100/25, right 20/25, top 25/25, bottom 0/0", line);
        // save the current sides as a preset; an empty name is refused first
        lp40s.binding.favButton.performClick();
        AppRun.idle(300);
        RenameDialogFragment2 dialog = find(page, RenameDialogFragment2.class);
        EditText name = dialog.getView().findViewById(R.id.nameInput);
        name.setText("");
        dialog.getView().findViewById(R.id.subtitleText).performClick();
        assertEquals(5, favs.getAdapter().getItemCount());
        name.setText("Desk");
        dialog.getView().findViewById(R.id.subtitleText).performClick();
        AppRun.idle(300);
        assertEquals(6, favs.getAdapter().getItemCount());
        List<Lp40SInfoFav> saved = lp40s.viewModel.loadConfig();
        assertEquals("Desk_1", saved.get(5).getName());
        assertEquals(100, saved.get(5).getLeftLight());
    }

    @Test
    public void gl1JoinsThePhonesWifiAndThenShowsItsState() {
        // the phone: location on, on the Wi-Fi network "Studio"
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("Studio");
        Shadows.shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        Activity page = Lights.open("SOLDAFEN-GL1");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        Activity settings = AppRun.tap(page, control.binding.nextButton);
        BaseSettingBinding sb = AppRun.binding(settings);
        Activity join = AppRun.tap(settings, sb.rlSettingWifiState);
        WifiConnectFragment wifiPage = find(join, WifiConnectFragment.class);
        assertNotNull(AppRun.describe(join), wifiPage);
        assertEquals("Studio", wifiPage.viewModel.wifiName.get());
        // no password: nothing is sent
        wifiPage.binding.passwordEditText.setText("");
        wifiPage.binding.textView.performClick();
        Lights.settle(700);
        assertFalse(Lights.logged("wifi credentials"));
        wifiPage.binding.passwordEditText.setText("s3cret");
        wifiPage.binding.textView.performClick();
        assertEquals("SOLDAFEN-GL1 [A4:C1:38:00:00:02] wifi credentials \"Studio\",\"***\": joined",
                Lights.waitForLine("wifi credentials", 3000));
        Lights.settle(300);
        assertTrue(join.isFinishing());
        assertEquals(app.getString(R.string.activity_setting_wifi_connected), SettingViewModel.isConnectedString.get());
        // the Wi-Fi row now opens the light's Wi-Fi state
        Activity state = AppRun.tap(settings, sb.rlSettingWifiState);
        DeviceWifiStateFragment wifiState = find(state, DeviceWifiStateFragment.class);
        assertNotNull(AppRun.describe(state), wifiState);
        // it names the network; its button has the light leave it and waits for the light's answer
        assertTrue(AppRun.describe(state), AppRun.texts(state).contains("Studio"));
        assertTrue(AppRun.clickText(wifiState.binding.contentLayout, app.getString(R.string.disconnect_wifi)));
        AppRun.idle(100);
        assertEquals(android.view.View.VISIBLE, wifiState.binding.contentLayout.getChildAt(2).getVisibility());
        // a light of this kind is sent to a network that isn't there
        assertEquals("SOLDAFEN-GL1 [A4:C1:38:00:00:02] wifi credentials \"12345678\",\"***\": failed",
                Lights.waitForLine("\"12345678\"", 3000));
        Lights.settle(300);
        assertTrue(state.isFinishing());
        assertEquals(app.getString(R.string.activity_setting_wifi_disconnected), SettingViewModel.isConnectedString.get());
    }

    @Test
    public void pixelEffectPlaysOnThePixelLight() {
        Activity page = Lights.open("SOLDAFEN-TL60");
        PixelEffectControlFragment pixel = pixelPage(page, PixelEffectControlFragment.class);
        assertNotNull(AppRun.describe(page), pixel);
        // the page's own first send is held back; stop and start, tapped by their labels, then a faster speed, reach the light
        assertTrue(pixel.binding.tvViewAll.isShown() && AppRun.textsUnder(pixel.binding.tvViewAll).contains(page.getString(R.string.title_all)));
        assertTrue(pixel.binding.btnViewAll.isShown() && ((ImageView) pixel.binding.btnViewAll).getDrawable() != null);
        assertTrue(AppRun.clickText(pixel.requireView(), page.getString(R.string.light_control_stop)));
        assertTrue(AppRun.clickText(pixel.requireView(), page.getString(R.string.light_control_start)));
        Lights.settle(300);
        int speed = pixel.viewModel.getMSpeed().get();
        AppRun.finger(pixel.binding.btnSpeedAdd);
        assertEquals(speed + 1, (int) pixel.viewModel.getMSpeed().get());
        String line = Lights.waitForLine("\"speed\":" + (speed + 1) + ",", 5000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("pixel effect ("));
        // the speed bar and its text show it
        assertEquals(speed + 1, pixel.binding.seekBarSpeed.getProgress());
        assertTrue(AppRun.textsUnder(pixel.binding.layoutSpeed).contains(page.getString(R.string.control_movement_speed, String.valueOf(speed + 1))));
        // the direction pair shows the choice (left or right), and the other button turns it on the light
        boolean left = pixel.viewModel.isLeft().get();
        assertEquals(left, pixel.binding.btnDirectionOn.isChecked());
        assertEquals(!left, pixel.binding.btnDirectionOff.isChecked());
        int direction = Integer.parseInt(line.replaceAll(".*\"direction\":(\\d).*", "$1"));
        AppRun.finger(left ? pixel.binding.btnDirectionOff : pixel.binding.btnDirectionOn);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("\"direction\":" + (1 - direction), 5000));
        assertEquals(!left, pixel.binding.btnDirectionOn.isChecked());
        assertEquals(left, pixel.binding.btnDirectionOff.isChecked());
        assertTrue(AppRun.textsUnder(pixel.binding.layoutDirection).contains(page.getString(left ? R.string.pixel_effect_right : R.string.pixel_effect_left)));
        // the page scrolls above the bottom bar: a finger back on the first direction (Left as the page opens) turns it back
        AppRun.finger(left ? pixel.binding.btnDirectionOn : pixel.binding.btnDirectionOff);
        assertTrue(Lights.log().toString(), AppRun.until(() -> Lights.lastLine("\"direction\":").contains("\"direction\":" + direction)));
        assertEquals(left, pixel.binding.btnDirectionOn.isChecked());
        // each effect of the full list, chosen by finger, shows each of its choice pairs as two pictures told apart
        ImageView[] choices = {pixel.binding.btnWayOn, pixel.binding.btnWayOff, pixel.binding.btnTransitionOn, pixel.binding.btnTransitionOff,
                pixel.binding.btnMovementOn, pixel.binding.btnMovementOff, pixel.binding.btnOrientationOn, pixel.binding.btnOrientationOff,
                pixel.binding.btnSectionTypeOn, pixel.binding.btnSectionTypeOff, pixel.binding.btnOperatingModeOn, pixel.binding.btnOperatingModeOff};
        int shownPairs = 0;
        for (int effect = 0, count = 1; effect < count; effect++) {
            AppRun.finger(pixel.binding.btnViewAll);
            RecyclerView all = find(pixel.getParentFragmentManager(), FoldingChooseDialog.class).getView().findViewById(R.id.recyclerView2);
            count = all.getAdapter().getItemCount();
            AppRun.finger(all.getChildAt(effect).findViewById(R.id.cl_container));
            for (int i = 0; i < choices.length; i += 2) {
                if (choices[i].isShown()) {
                    shownPairs++;
                    String pair = choices[i].getContentDescription() + " / " + choices[i + 1].getContentDescription();
                    assertTrue(pair, choices[i].getDrawable() != null && choices[i + 1].getDrawable() != null);
                    assertNotEquals(pair, Shadows.shadowOf(choices[i].getDrawable()).getCreatedFromResId(), Shadows.shadowOf(choices[i + 1].getDrawable()).getCreatedFromResId());
                }
            }
        }
        assertTrue(shownPairs > 0);
    }

    @Test
    public void blockHueAbove100SetByFingerReachesTheLight() {
        Activity page = Lights.open("SOLDAFEN-TL60");
        PixelEffectControlFragment pixel = pixelPage(page, PixelEffectControlFragment.class);
        assertTrue(AppRun.clickText(pixel.requireView(), page.getString(R.string.light_control_stop)));
        assertTrue(AppRun.clickText(pixel.requireView(), page.getString(R.string.light_control_start)));
        // the blocks, drawn as the screen draws them, take a finger: the second opens its editor
        View blocks = pixel.binding.colorListView;
        android.graphics.RectF second = drawnBlocks(blocks).get(1);
        fingerAt(blocks, second.centerX());
        View editor = find(pixel.getParentFragmentManager(), PixelEffectDialogFragment.class).requireView();
        // on HSI, a finger two thirds along the hue bar's track sets 240
        hue240(editor);
        assertTrue(AppRun.textsUnder(editor).toString(), AppRun.textsUnder(editor).contains(page.getString(R.string.control_hues, "240")));
        AppRun.finger(editor.findViewById(R.id.tv_sure));
        // the light runs the second block at hue 240
        String line = Lights.waitForLine("HSI 240/100", 5000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("pixel effect (") && line.endsWith("; colours HSI 45/100, HSI 240/100, HSI 135/100, HSI 180/100"));
        // opened again, the block reads 240
        fingerAt(blocks, second.centerX());
        TextView shown = find(pixel.getParentFragmentManager(), PixelEffectDialogFragment.class).requireView().findViewById(R.id.tv_hue);
        assertEquals(page.getString(R.string.control_hues, "240"), shown.getText().toString());
        // with the most blocks (eight), each lies whole within its view and the screen's width
        AppRun.finger(find(pixel.getParentFragmentManager(), PixelEffectDialogFragment.class).requireView().findViewById(R.id.tv_cancel));
        for (int i = 0; i < 4; i++) {
            AppRun.finger(pixel.binding.btnReplacementNumberAdd);
        }
        List<android.graphics.RectF> all = drawnBlocks(blocks);
        assertEquals(8, all.size());
        for (android.graphics.RectF r : all) {
            assertTrue(r.toString(), r.left >= 0 && r.top >= 0 && r.right <= blocks.getWidth() && r.bottom <= blocks.getHeight() && blocks.getWidth() <= page.getResources().getDisplayMetrics().widthPixels);
        }
    }

    /** The pixel effect page (of either kind) of the light's control page, after its page turn. */
    private static <T extends androidx.fragment.app.Fragment> T pixelPage(Activity page, Class<T> kind) {
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Lights.tab(control, page.getString(R.string.title_pixel_effect));
        Lights.pageTurn(control);
        return find(page, kind);
    }

    /** The colour blocks' rects, drawn as the screen draws them (a block takes a finger only once drawn). */
    private static List<android.graphics.RectF> drawnBlocks(View blocks) {
        blocks.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(blocks.getWidth(), blocks.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return ReflectionHelpers.getField(blocks, blocks instanceof Pixel12ColorBlockView ? "blockRects" : "blockRectFList");
    }

    /** From the pixel (12) page's full list, by finger, the effect of this name; gives its name's text. */
    private static TextView chooseFromAll(Pixel12EffectControlFragment pixel, String name) {
        AppRun.finger(pixel.binding.btnViewAllIcon);
        RecyclerView all = find(pixel.getParentFragmentManager(), FoldingChooseDialog.class).getView().findViewById(R.id.recyclerView2);
        for (int i = 0; i < all.getChildCount(); i++) {
            if (AppRun.textsUnder(all.getChildAt(i)).contains(name)) {
                AppRun.finger(all.getChildAt(i).findViewById(R.id.cl_container));
                return all.getChildAt(i).findViewById(R.id.tv_title);
            }
        }
        return null;
    }

    /** A finger on the pixel (12) page's block i opens its editor; hue 240 there, then OK. */
    private static void blockToHue240(Pixel12EffectControlFragment pixel, int i) {
        fingerAt(pixel.binding.colorBlockView, drawnBlocks(pixel.binding.colorBlockView).get(i).centerX());
        View editor = find(pixel.getParentFragmentManager(), ColorEditDialog2.class).requireView();
        hue240(editor);
        AppRun.finger(editor.findViewById(R.id.tv_sure));
    }

    /** On HSI, a finger two thirds along the colour editor's hue bar's track: hue 240. */
    private static void hue240(View editor) {
        AppRun.finger(editor.findViewById(R.id.rb_rgb));
        View hue = editor.findViewById(R.id.seekbar_hue);
        fingerAt(hue, hue.getPaddingLeft() + (hue.getWidth() - hue.getPaddingLeft() - hue.getPaddingRight()) * 2 / 3f);
    }

    @Test
    public void twoColorMovingOnThePixel12PageTurnsLeftAndRight() {
        Activity page = Lights.open("SOLDAFEN-AP600");
        Pixel12EffectControlFragment pixel = pixelPage(page, Pixel12EffectControlFragment.class);
        assertNotNull(AppRun.describe(page), pixel);
        // Color replacement opens first: its colour count's + stops at 8 colours; - shows its sign
        for (int i = 0; i < 9; i++) {
            AppRun.finger(pixel.binding.colorNumberPlus);
        }
        assertEquals(page.getString(R.string.control_replacement_number, "8"), pixel.binding.tvColorNumber.getText().toString());
        assertTrue(pixel.binding.colorNumberMinus.getContentDescription().length() > 0);
        // Two color moving, by finger from the full list
        String name = page.getString(R.string.control_pixel_two_color_moving);
        chooseFromAll(pixel, name);
        // the chooser shows the chosen effect's name under its picture
        ViewPager chooser = pixel.binding.viewPager;
        TextView title = chooser.findViewWithTag(chooser.getCurrentItem()).findViewById(R.id.tv_title);
        assertEquals(name, title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() >= title.getLineHeight());
        // its rows: Left/Right and Bounce/Pass through with their titles, not the fire pair
        assertTrue(pixel.binding.btnLeft.isShown() && pixel.binding.btnRight.isShown());
        assertTrue(pixel.binding.tvDirection.isShown() && pixel.binding.btnLeft.getContentDescription().length() > 0);
        assertTrue(pixel.binding.btnRebound.isShown() && pixel.binding.tvRunStyle.isShown() && pixel.binding.tvRunStyle.getText().length() > 0);
        assertFalse(pixel.binding.btnVertical.isShown());
        // Start runs it on the light; a finger on the other direction turns it there
        AppRun.finger(pixel.binding.btnStart);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("{\"index\":4,", 5000));
        boolean left = pixel.binding.btnLeft.isChecked();
        AppRun.finger(left ? pixel.binding.btnRight : pixel.binding.btnLeft);
        String line = Lights.waitForLine("\"direction\":" + (left ? 1 : 0), 5000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("12-pixel effect (") && line.contains("{\"index\":4,"));
        assertEquals(page.getString(left ? R.string.pixel_effect_right : R.string.pixel_effect_left), pixel.binding.tvDirection.getText().toString());
        // one-way: the second colour set to hue 240 by finger leaves the locked background blocks as they were
        blockToHue240(pixel, 1);
        line = Lights.waitForLine("; colours HSI 60/100, HSI 240/100", 5000);
        assertTrue(String.valueOf(line), line != null && line.endsWith(", CCT 55 GM 0, CCT 55 GM 0"));
        // a finger below the full list's names closes it with no choice: the page and the light keep Two color moving
        String sent = Lights.lastLine("12-pixel effect (");
        AppRun.finger(pixel.binding.btnViewAllIcon);
        View list = find(pixel.getParentFragmentManager(), FoldingChooseDialog.class).requireView();
        RecyclerView all = list.findViewById(R.id.recyclerView2);
        float below = all.getTop() + all.getChildAt(all.getChildCount() - 1).getBottom() + 24 * page.getResources().getDisplayMetrics().density;
        assertTrue(below < list.getHeight());
        fingerAt(list, list.getWidth() / 2f, below);
        assertNull(find(pixel.getParentFragmentManager(), FoldingChooseDialog.class));
        assertEquals(name, ((TextView) chooser.findViewWithTag(chooser.getCurrentItem()).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(sent, Lights.lastLine("12-pixel effect ("));
    }

    @Test
    public void singleColorMovingShowsItsBlocksAndABlocksColourReachesTheLight() {
        Activity page = Lights.open("SOLDAFEN-AP600");
        Pixel12EffectControlFragment pixel = pixelPage(page, Pixel12EffectControlFragment.class);
        // chosen by finger from the full list, whose names read on its panel (contrast at least 4.5:1)
        TextView name = chooseFromAll(pixel, page.getString(R.string.control_pixel_single_color_moving));
        int panel = ((android.graphics.drawable.ColorDrawable) ((View) name.getParent().getParent().getParent()).getBackground()).getColor();
        assertTrue((Color.luminance(name.getCurrentTextColor()) + 0.05) / (Color.luminance(panel) + 0.05) >= 4.5);
        // one-way (as it opens) and two-way each show four blocks at full size (36 dp wide or the width's share), none under the lock bar's image
        Pixel12ColorBlockView blocks = pixel.binding.colorBlockView;
        float dp = page.getResources().getDisplayMetrics().density;
        android.graphics.Bitmap lock = ReflectionHelpers.getField(blocks, "lockBitmap");
        for (int way = 0; way < 2; way++) {
            if (way == 1) {
                AppRun.finger(pixel.binding.btnTwoWay);
            }
            assertEquals(page.getString(way == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way), pixel.binding.tvRunWay.getText().toString());
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(blocks.getWidth(), blocks.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            blocks.draw(canvas);
            org.robolectric.shadows.ShadowCanvas drawn = Shadows.shadowOf(canvas);
            java.util.regex.Matcher at = java.util.regex.Pattern.compile("icon_lock.* at \\((\\d+),(\\d+)\\)").matcher(drawn.getDescription());
            assertTrue(drawn.getDescription(), at.find());
            int x = Integer.parseInt(at.group(1)), y = Integer.parseInt(at.group(2));
            android.graphics.RectF image = new android.graphics.RectF(x, y, x + lock.getWidth(), y + lock.getHeight());
            assertEquals(4, drawn.getRoundRectPaintHistoryCount());
            for (int i = 0; i < 4; i++) {
                android.graphics.RectF r = drawn.getDrawnRoundRect(i).rect;
                assertTrue(r + " " + image, r.height() >= Math.min(36 * dp, (blocks.getWidth() - 18 * dp) / 4) - 1 && r.bottom <= blocks.getHeight() && !android.graphics.RectF.intersects(r, image));
                assertEquals(blocks.getColorList().get(i).intValue(), drawn.getDrawnRoundRect(i).paint.getColor());
            }
        }
        // started, in two-way: a finger on the right colour's block opens its editor; hue 240 and OK reach the light
        AppRun.finger(pixel.binding.btnStart);
        blockToHue240(pixel, 3);
        String line = Lights.waitForLine("; colours HSI 0/100, CCT 55 GM 0, CCT 55 GM 0, HSI 240/100", 5000);
        assertTrue(Lights.log().toString(), line != null && line.contains("{\"index\":3,"));
        // drawn while it has no width yet, the row shows no blocks and no lock bar
        blocks.layout(0, 0, 0, blocks.getHeight());
        blocks.draw(new android.graphics.Canvas());
    }

    @Test
    public void theTabInUseReadsOnTheStripAndStandsOutFromTheOthers() {
        Activity page = Lights.open("SOLDAFEN-AP600");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        com.google.android.material.tabs.TabLayout strip = control.binding.tabBar;
        int pixel = 0;
        while (!page.getString(R.string.title_pixel_effect).equals(String.valueOf(strip.getTabAt(pixel).getText()))) {
            pixel++;
        }
        AppRun.finger(strip.getTabAt(pixel).view);
        Lights.pageTurn(control);
        assertNotNull(AppRun.describe(page), find(page, Pixel12EffectControlFragment.class));
        // "Pixel effects", in use, reads on the strip (at least 4.5:1) and is drawn unlike another tab's name
        int background = ((com.google.android.material.shape.MaterialShapeDrawable) strip.getBackground()).getFillColor().getDefaultColor();
        int selected = tabName(strip, pixel).getCurrentTextColor();
        assertTrue(Integer.toHexString(selected) + " on " + Integer.toHexString(background), (Color.luminance(selected) + 0.05) / (Color.luminance(background) + 0.05) >= 4.5);
        assertNotEquals(tabName(strip, pixel == 0 ? 1 : 0).getCurrentTextColor(), selected);
    }

    private static TextView tabName(com.google.android.material.tabs.TabLayout strip, int i) {
        android.view.ViewGroup tab = strip.getTabAt(i).view;
        for (int c = 0; c < tab.getChildCount(); c++) {
            if (tab.getChildAt(c) instanceof TextView && tab.getChildAt(c).isShown()) {
                return (TextView) tab.getChildAt(c);
            }
        }
        return null;
    }

    @Test
    public void pixelColourEditorShowsItsControlsUnderTheStripAndFiresPairPicks() {
        Activity page = Lights.open("SOLDAFEN-AP600");
        Pixel12EffectControlFragment pixel = pixelPage(page, Pixel12EffectControlFragment.class);
        // a block's editor: its first mode button follows right under the block strip, in the window with no drag
        fingerAt(pixel.binding.colorBlockView, drawnBlocks(pixel.binding.colorBlockView).get(0).centerX());
        View editor = find(pixel.getParentFragmentManager(), ColorEditDialog2.class).requireView();
        View strip = editor.findViewById(R.id.color_block_view_edit), cct = editor.findViewById(R.id.rb_cct);
        int[] stripAt = new int[2], cctAt = new int[2];
        strip.getLocationInWindow(stripAt);
        cct.getLocationInWindow(cctAt);
        float dp = page.getResources().getDisplayMetrics().density;
        assertTrue(stripAt[1] + " " + cctAt[1], cct.isShown() && cctAt[1] - stripAt[1] - strip.getHeight() <= 48 * dp && cctAt[1] + cct.getHeight() <= cct.getRootView().getHeight());
        AppRun.finger(editor.findViewById(R.id.tv_cancel));
        // Fire: its pair takes the strip's place, and a finger on each swatch picks it
        chooseFromAll(pixel, page.getString(R.string.control_pixel_fire));
        AppRun.finger(pixel.binding.fireColorView);
        editor = find(pixel.getParentFragmentManager(), ColorEditDialog2.class).requireView();
        AppRun.finger(editor.findViewById(R.id.view_fire_background_color));
        assertTrue(editor.findViewById(R.id.view_fire_background_color_highlight).isShown() && !editor.findViewById(R.id.view_fire_color_highlight).isShown());
        AppRun.finger(editor.findViewById(R.id.view_fire_color));
        assertTrue(editor.findViewById(R.id.view_fire_color_highlight).isShown() && !editor.findViewById(R.id.view_fire_background_color_highlight).isShown());
    }

    @Test
    public void gl1OpensTheLightPageAndIsAskedForItsState() {
        Activity page = Lights.open("SOLDAFEN-GL1");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        assertNotNull(Lights.log().toString(), Lights.waitForLine("SOLDAFEN-GL1 [A4:C1:38:00:00:02] state query", 3000));
    }

    /** The TL60's light page on its effect picker tab. */
    private static LightEffectPickupFragment tl60Pickup() {
        Activity page = Lights.open("SOLDAFEN-TL60");
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        Lights.tab(control, page.getString(R.string.light_control_tab_light_effect_picker));
        LightEffectPickupFragment pickup = find(page, LightEffectPickupFragment.class);
        assertNotNull(AppRun.describe(page), pickup);
        return pickup;
    }

    @Test
    public void pickedEffectSlotPlaysBackBrighterOnTheLight() {
        LightEffectPickupFragment pickup = tl60Pickup();
        pickup.binding.leftButton.performClick();
        String line = Lights.waitForLine("effect pick: ", 3000);
        // start (01) slot 1 at 51 %, speed 1, no mix, forwards, looping
        assertEquals("SOLDAFEN-TL60 [A4:C1:38:00:00:32] effect pick: A4 C1 38 00 00 32 01 01 33 01 00 00 01", line);
        assertEquals("51%", pickup.binding.labelText1.getText().toString());
    }

    @Test
    public void speedStepShowsTheSpeedOnTheSpeedLabel() {
        LightEffectPickupFragment pickup = tl60Pickup();
        pickup.binding.playButton.performClick();
        String speed = pickup.binding.labelText3.getText().toString();
        assertTrue(speed, speed.endsWith("X"));
        assertEquals(pickup.binding.labelText1.getText().toString(), speed);
    }

    @Test
    public void musicFxDimsTheLightToTheRoomsLevel() {
        // the room: a 440 Hz tone at a tenth of full scale (67 dB of 16-bit samples), in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++, t++) {
                    audioData[offset + i] = (short) (3000 * Math.sin(2 * Math.PI * 440 * t / 44100.0));
                }
                try {
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        Activity page = Lights.open(RGB);
        Lights.tab(find(page, RgbMainContrlFragment.class), page.getString(R.string.title_fx_music));
        MusicFXControlFragment music = find(page, MusicFXControlFragment.class);
        // the colour map shows the sliders of its chosen mode alone
        music.binding.iconFirst.performClick();
        AppRun.idle(300);
        MusicFxDialog map = find(music.getParentFragmentManager(), MusicFxDialog.class);
        int shown = 0;
        for (int id : new int[]{R.id.linearLayout6, R.id.linearLayout7, R.id.linearLayout4, R.id.linearLayout3}) {
            shown += map.requireView().findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        map.dismiss();
        AppRun.idle(300);
        music.binding.iconFifth.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("music fading of A4:C1:38:00:00:01 on", 2000));
        // the tone's 430 Hz sets the hue, its 67 dB (between the limits 40 and 85) 60 % brightness
        String line = Lights.waitForLine("brightness 60", 5000);
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.endsWith("HSI hue 29 sat 100 brightness 60.0%"));
        music.binding.iconFifth.performClick();
        Lights.settle(300);
        assertTrue(Lights.lastLine("music fading of").endsWith("off"));
        // the colour map shows Saturation in HSI range alone
        music.binding.iconFirst.performClick();
        AppRun.idle(300);
        MusicFxDialog again = find(music.getParentFragmentManager(), MusicFxDialog.class);
        View saturation = again.requireView().findViewById(R.id.textView4);
        again.requireView().findViewById(R.id.radioButton2).performClick();
        again.requireView().findViewById(R.id.radioButton3).performClick();
        AppRun.idle(300);
        assertTrue(saturation.isShown());
        again.requireView().findViewById(R.id.radioButton4).performClick();
        AppRun.idle(300);
        assertFalse(saturation.isShown());
    }

    @Test
    public void musicFxPlaysOnceTheMicrophoneIsAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity page = Lights.open(RGB);
        Lights.tab(find(page, RgbMainContrlFragment.class), page.getString(R.string.title_fx_music));
        MusicFXControlFragment music = find(page, MusicFXControlFragment.class);
        // play asks for the microphone; "Go to" brings the system's question, which the user allows
        music.binding.iconFifth.performClick();
        AppRun.idle(300);
        assertTrue(AppRun.clickText(find(music.getChildFragmentManager(), unnamed.CommonDialog.class).requireView(), page.getString(R.string.go_to)));
        AppRun.idle(300);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
        assertNotNull(asked);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        int from = Lights.log().size();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // the music plays: the button shows pause and the light follows the music
        AppRun.idle(300);
        assertEquals(R.mipmap.icon_musicfx_pause, Shadows.shadowOf(music.binding.iconFifth.getDrawable()).getCreatedFromResId());
        assertTrue(Lights.log().toString(), AppRun.until(() -> Lights.log().subList(from, Lights.log().size()).toString().contains("music fading of A4:C1:38:00:00:01 on")));
    }

    /** A phone with a back camera opens the TL60's page on its light-effect-picker tab. */
    private static Activity tl60Picker() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Activity page = Lights.open("SOLDAFEN-TL60");
        Lights.tab(find(page, RgbMainContrlFragment.class), page.getString(R.string.light_control_tab_light_effect_picker));
        return page;
    }

    @Test
    public void cameraRecordingIsSavedAndPlaysBackOnTheLight() {
        Activity page = tl60Picker();
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        LightEffectPickupView pickup = find(page, LightEffectPickupFragment.class).binding.pickupView;
        // once the page turn has run, "Pick color" resets the hue and colour-temperature offsets
        Lights.pageTurn(control);
        AppRun.finger(page.findViewById(R.id.stvPick));
        Lights.settle(2000);
        android.view.ViewGroup frame = pickup.findViewById(R.id.cameraPreview);
        assertTrue(AppRun.describe(page), frame.getChildAt(0) instanceof CameraColorPickerPreview);
        CameraColorPickerPreview preview = (CameraColorPickerPreview) frame.getChildAt(0);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        android.hardware.Camera camera = ReflectionHelpers.getField(preview, "camera");
        // Live pick: the bars open on their zero points, so a finger a tenth right of a thumb reads
        // +10; the light gets the colour's intensity (the frame reads 198 of 255: 77.6 %) at the page's 50 %, 38.8 %
        AppRun.finger(pickup.findViewById(R.id.tvLive));
        AppRun.finger(pickup.findViewById(R.id.ivSetting));
        assertTrue(AppRun.describe(page), AppRun.texts(page).containsAll(Arrays.asList("Saturation 0%", "50%")));
        fingerPastThumb(pickup.findViewById(R.id.seekBarSaturation));
        assertTrue(AppRun.describe(page), AppRun.texts(page).contains("Saturation 10%"));
        Shadows.shadowOf(camera).invokePreviewCallback(nv21(camera, Color.rgb(200, 0, 0)));
        assertTrue(Lights.log().toString(), String.valueOf(Lights.waitForLine("HSI hue", 3000)).endsWith(" sat 100 brightness 38.8%"));
        AppRun.finger(pickup.findViewById(R.id.ivCCT));
        fingerPastThumb(pickup.findViewById(R.id.seekBarLP));
        assertTrue(AppRun.describe(page), AppRun.texts(page).contains("G/M 10"));
        // live in CCT, red then blue, 200 ms apart: the light gets each frame's luma at the page's
        // 50 %, in whole percent
        Lights.settle(250);
        int from = Lights.log().size();
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            Shadows.shadowOf(camera).invokePreviewCallback(nv21(camera, colour));
            Lights.settle(250);
        }
        assertEquals(Arrays.asList("16", "8"), cctBrightness(from));
        AppRun.finger(pickup.findViewById(R.id.ivRGB));
        AppRun.finger(pickup.findViewById(R.id.tvLive));
        // nothing recorded yet: nothing to save
        control.binding.indicatorImage.performClick();
        AppRun.idle(300);
        assertEquals(0, SQLite.select().from(Effect.class).queryList().size());
        // the camera sees red for three samples (one each 200 ms), then blue for two: one second;
        // the stop image shows only while recording
        assertFalse(pickup.findViewById(R.id.ivStopRecord).isShown());
        pickup.findViewById(R.id.ivStartRecord).performClick();
        for (int i = 0; i < 5; i++) {
            Shadows.shadowOf(camera).invokePreviewCallback(nv21(camera, i < 3 ? Color.RED : Color.BLUE));
            Lights.settle(250);
        }
        assertTrue(pickup.findViewById(R.id.ivStopRecord).isShown());
        pickup.findViewById(R.id.ivStopRecord).performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(300);
        assertEquals(1, pickup.getRecordTime());
        // the reset reads Hue 0°; a finger at three quarters of the hue bar sets an offset of +67°
        assertTrue(AppRun.describe(page), AppRun.texts(page).contains("Hue 0°"));
        View hueBar = pickup.findViewById(R.id.seekBarHue);
        AppRun.finger(hueBar);
        fingerAt(hueBar, hueBar.getWidth() * 0.75f);
        assertTrue(AppRun.describe(page), AppRun.texts(page).contains("Hue 67°"));
        // saved as an effect-pickup preset, colour by colour, hue turned and saturation kept
        control.binding.indicatorImage.performClick();
        AppRun.idle(300);
        Effect saved = SQLite.select().from(Effect.class).querySingle();
        assertEquals(19, saved.getType());
        List<LightEffectBean> colours = BeanJsonConverter.getConvertEffectPickerBeanToJson(saved.getEffectString()).getColorEffectPickDataList();
        assertEquals(5, colours.size());
        assertEquals("67 100", colours.get(2).getHue() + " " + colours.get(2).getSaturation());
        assertEquals("307 100", colours.get(3).getHue() + " " + colours.get(3).getSaturation());
        // played back, the light gets the recorded colours in turn, 200 ms apart, each intensity with its tenth
        from = Lights.log().size();
        pickup.findViewById(R.id.ivPlay).performClick();
        Lights.settle(1200);
        List<String> played = new java.util.ArrayList<>();
        for (String line : Lights.log().subList(from, Lights.log().size())) {
            if (line.contains("HSI hue")) {
                played.add(line.substring(line.indexOf("HSI hue")));
            }
        }
        assertTrue(played.toString(), played.size() >= 5);
        assertEquals(Arrays.asList("HSI hue 67 sat 100 brightness 98.8%", "HSI hue 67 sat 100 brightness 98.8%",
                "HSI hue 67 sat 100 brightness 98.8%", "HSI hue 307 sat 100 brightness 98.4%",
                "HSI hue 307 sat 100 brightness 98.4%"), played.subList(0, 5));
        // played once in CCT, each frame gives the light the brightness live gave it
        AppRun.finger(pickup.findViewById(R.id.ivLoop));
        Lights.settle(1600);
        AppRun.finger(pickup.findViewById(R.id.ivCCT));
        from = Lights.log().size();
        AppRun.finger(pickup.findViewById(R.id.ivPlay));
        Lights.settle(1200);
        assertEquals(Arrays.asList("16", "16", "16", "8", "8"), cctBrightness(from));
    }

    @Test
    public void resetDuringPlaybackStopsIt() {
        Activity page = tl60Picker();
        LightEffectPickupView pickup = find(page, LightEffectPickupFragment.class).binding.pickupView;
        Lights.settle(2000);
        CameraColorPickerPreview preview = (CameraColorPickerPreview) ((android.view.ViewGroup) pickup.findViewById(R.id.cameraPreview)).getChildAt(0);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        android.hardware.Camera camera = ReflectionHelpers.getField(preview, "camera");
        pickup.findViewById(R.id.ivStartRecord).performClick();
        for (int i = 0; i < 5; i++) {
            Shadows.shadowOf(camera).invokePreviewCallback(nv21(camera, Color.RED));
            Lights.settle(250);
        }
        pickup.findViewById(R.id.ivStopRecord).performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(300);
        pickup.findViewById(R.id.ivPlay).performClick();
        Lights.settle(300);
        // reset while the recording plays: playback stops and the camera's picture comes back
        pickup.findViewById(R.id.ivReset).performClick();
        Lights.settle(1000);
        assertFalse(pickup.isPlaying());
        assertTrue(pickup.findViewById(R.id.cameraPreview).isShown());
    }

    /** The whole-percent brightness of each CCT command the light has logged since from. */
    private static List<String> cctBrightness(int from) {
        List<String> out = new java.util.ArrayList<>();
        for (String line : Lights.log().subList(from, Lights.log().size())) {
            if (line.contains(" CCT ")) {
                out.add(line.replaceAll(".* brightness (\\d+)\\..*", "$1"));
            }
        }
        return out;
    }

    @Test
    public void recordedEffectIsDownloadedIntoTheLightsThirdSlot() {
        Activity page = tl60Picker();
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        LightEffectPickupFragment fragment = find(page, LightEffectPickupFragment.class);
        LightEffectPickupView pickup = fragment.binding.pickupView;
        Lights.settle(2000);
        CameraColorPickerPreview preview = (CameraColorPickerPreview) ((android.view.ViewGroup) pickup.findViewById(R.id.cameraPreview)).getChildAt(0);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        android.hardware.Camera camera = ReflectionHelpers.getField(preview, "camera");
        // record red then blue, six colours, and save it as a preset
        pickup.findViewById(R.id.ivStartRecord).performClick();
        for (int i = 0; i < 6; i++) {
            Shadows.shadowOf(camera).invokePreviewCallback(nv21(camera, i < 3 ? Color.RED : Color.BLUE));
            Lights.settle(250);
        }
        pickup.findViewById(R.id.ivStopRecord).performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(300);
        control.binding.indicatorImage.performClick();
        AppRun.idle(300);
        // the slot settings ask the light which of its 10 slots hold an effect: none yet
        assertFalse(fragment.binding.effectList.isShown());
        assertTrue(AppRun.clickText(fragment.getView(), page.getString(R.string.setting)));
        assertNotNull(Lights.log().toString(), Lights.waitForLine("effect query: ", 3000));
        Lights.settle(300);
        RecyclerView slots = fragment.binding.effectList;
        Lights.layout(slots);
        slots.findViewHolderForAdapterPosition(2).itemView.performClick();
        // the effect library, then the saved preset, in HSI
        assertTrue(AppRun.clickText(fragment.getView(), page.getString(R.string.favorites)));
        AppRun.idle(300);
        Activity library = AppRun.follow(page);
        RecyclerView shown = null;
        for (RecyclerView r : recyclers(library.getWindow().getDecorView())) {
            if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) {
                shown = r;
            }
        }
        assertNotNull(AppRun.describe(library), shown);
        // the favourites' list area holds more than one row
        assertTrue(AppRun.describe(library), shown.getHeight() > 2 * shown.getChildAt(0).getHeight());
        Lights.tapInRow(shown, 0, R.id.rlItemRecycle);
        AppRun.idle(300);
        android.app.Dialog mode = ShadowDialog.getLatestDialog();
        Lights.settle(1000);
        mode.findViewById(R.id.llHSI).performClick();
        Lights.settle(1000);
        mode.findViewById(R.id.tvConfirm).performClick();
        // announced as slot 3, 18 bytes (six colours of 3), then one frame in two writes, stored by the light
        String stored = Lights.waitForLine("effect slot 3", 6000);
        assertEquals(Lights.log().toString(), "SOLDAFEN-TL60 [A4:C1:38:00:00:32] effect slot 3 stored: 18 bytes", stored);
        assertTrue(Lights.lastLine("effect pick: ").endsWith(" 02 03 00 12 88"));
        assertTrue(Lights.lastLine("effect frame: ").endsWith("10 00 64 10 00 64 10 00 64 10 F0 64 10 F0 64 10 F0 64"));
        Lights.settle(300);
        Lights.layout(slots);
        assertEquals("3", ((android.widget.TextView) slots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_effect)).getText().toString());
        assertEquals("", ((android.widget.TextView) slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_effect)).getText().toString());
        // the slot was empty when chosen: Cycle turns to a single run, and Start plays it once (the
        // page turn runs its frames first)
        Lights.pageTurn(control);
        AppRun.finger(fragment.binding.effectLayout6);
        assertEquals(page.getString(R.string.light_control_single_num), fragment.binding.labelText6.getText().toString());
        AppRun.finger(fragment.binding.effectLayout9);
        assertTrue(Lights.lastLine("effect pick: ").endsWith(" 01 03 32 01 00 00 00"));
        // Speed shows the current speed: 0.5X, and the light keeps speed 1
        AppRun.finger(fragment.binding.presetText8);
        assertEquals("0.5X", fragment.binding.labelText1.getText().toString());
        assertTrue(Lights.lastLine("effect pick: ").endsWith(" 01 03 32 01 00 00 00"));
    }

    private static List<RecyclerView> recyclers(android.view.View v) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.addAll(recyclers(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A finger on the view x pixels from its left edge, halfway down. */
    private static void fingerAt(View view, float x) {
        fingerAt(view, x, view.getHeight() / 2f);
    }

    /** A finger at (x, y) in the view, through its window. */
    private static void fingerAt(View view, float x, float y) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppRun.idle(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
        }
        AppRun.idle(300);
    }

    /** A finger on the seek bar a tenth of its track right of its thumb. */
    private static void fingerPastThumb(android.widget.SeekBar bar) {
        fingerAt(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (bar.getProgress() / (float) bar.getMax() + 0.1f));
    }

    /** A preview frame (NV21, BT.601) of one colour, of the size the camera's preview runs at. */
    private static byte[] nv21(android.hardware.Camera camera, int color) {
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        java.util.Arrays.fill(frame, 0, pixels, (byte) (16 + (66 * r + 129 * g + 25 * b) / 256));
        for (int i = pixels; i + 1 < frame.length; i += 2) {
            frame[i] = (byte) (128 + (112 * r - 94 * g - 18 * b) / 256);
            frame[i + 1] = (byte) (128 + (-38 * r - 74 * g + 112 * b) / 256);
        }
        return frame;
    }

    @Test
    public void deletedFavouritesStayDeletedWhenThePageOpensAgain() {
        Activity page = Lights.open("SOLDAFEN-LP40S");
        LP40SMainFragment lp40s = find(page, LP40SMainFragment.class);
        Lights.settle(500);
        RecyclerView favs = lp40s.binding.favRecyclerView;
        // a preset "Desk" is saved after the favourites shown
        int shown = favs.getAdapter().getItemCount();
        lp40s.binding.favButton.performClick();
        AppRun.idle(300);
        RenameDialogFragment2 dialog = find(page, RenameDialogFragment2.class);
        ((EditText) dialog.getView().findViewById(R.id.nameInput)).setText("Desk");
        dialog.getView().findViewById(R.id.subtitleText).performClick();
        AppRun.idle(300);
        assertEquals(shown + 1, favs.getAdapter().getItemCount());
        String desk = lp40s.viewModel.getDataConfigList().getValue().get(shown).getName();
        assertTrue(desk, AppRun.texts(page).contains(desk));
        // each favourite is deleted from its menu, the first one each time, the new preset last
        while (favs.getAdapter().getItemCount() > 0) {
            Lights.tapInRow(favs, 0, R.id.item_lp40s_more_img);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lp40s_del).performClick();
            AppRun.idle(300);
        }
        // opened again from the scene, the page does not bring the preset back
        page.finish();
        AppRun.idle(300);
        Activity main = null;
        for (Activity open : unnamed.AppManagerHolder.getActivityStack()) {
            main = main == null && open != page && open instanceof androidx.fragment.app.FragmentActivity && find(open, soldafen.nginx.annularlight.fragment.SceneFragment.class) != null ? open : main;
        }
        assertNotNull(main);
        // a second after the first tap on the card (the repeat-tap guard keeps wall-clock time)
        Lights.settle(1100);
        assertTrue(Lights.clickItem(find(main, soldafen.nginx.annularlight.fragment.SceneFragment.class).binding.listOne, "SOLDAFEN-LP40S", R.id.cl_container));
        AppRun.idle(1000);
        Activity again = AppRun.follow(main);
        LP40SMainFragment reopened = find(again, LP40SMainFragment.class);
        assertNotNull(AppRun.describe(again), reopened);
        Lights.settle(500);
        assertTrue(reopened.binding.favRecyclerView.getAdapter().getItemCount() > 0);
        assertFalse(AppRun.describe(again), AppRun.texts(again).contains(desk));
    }
}
