/*
 * Robolectric tests of a light's control page for three lights, one per constant below. Each test
 * opens the page through control, which also powers the light on, then picks a mode tab and works
 * a control. It checks the log of lines the device wrote: lineAfter polls that log past a size
 * taken just before the action, so only lines that the action caused count. The camera pages first
 * get a back camera registered; frame then builds single-colour NV21 images and feeds them to the
 * preview that camera finds. The light is disconnected after every test.
 */
package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.CameraColorPickerFragment;
import soldafen.nginx.annularlight.fragment.ColorCoordinateFragment;
import soldafen.nginx.annularlight.fragment.ColorTemperatureFilmFragment;
import soldafen.nginx.annularlight.fragment.GELSControlFragment;
import soldafen.nginx.annularlight.fragment.HSIControlFragment;
import soldafen.nginx.annularlight.fragment.LightSourceMatchFragment;
import soldafen.nginx.annularlight.fragment.RGBCWControlFragment;
import soldafen.nginx.annularlight.fragment.RGBFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.Scene9ControlFragment;
import soldafen.nginx.annularlight.fragment.SceneControlFragment;
import soldafen.nginx.annularlight.ui.ColorCoordinateView;
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview;
import unnamed.ColorPaperSearchBinding;
import unnamed.FragmentRgbControlBinding;
import unnamed.FragmentSceneControlBinding;

/** The light control pages (modes, CCT, HSI, RGB, gels, XY, camera colour, presets, scenes). */
@RunWith(RobolectricTestRunner.class)
public class LightControlPagesTest {
    /**
     * The light used by the CCT, HSI and party-effect tests.
     */
    private static final String LIGHT = "SOLDAFEN-RGB176";
    /** Type 215: gels, x/y and RGBCW besides CCT and HSI. */
    private static final String COLOUR_LIGHT = "SOLDAFEN-AF200C";
    /** Type 74: a light with a cooling fan (Smart, Fast, Off). */
    private static final String FAN_LIGHT = "SOLDAFEN-CB200C";

    @Before
    public void standIns() {
        // The three light names above are the ones opened from this setup.
        Lights.around("src/test/resources/light-control-devices.properties");
    }

    @After
    public void disconnect() {
        // Runs after every test, passed or failed.
        Lights.disconnect();
    }

    private static RgbMainContrlFragment control(String name) {
        Activity page = Lights.open(name);
        // describe gives the page's state as the failure message when the control fragment is
        // absent.
        RgbMainContrlFragment control = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), control);
        // the page opens with the light shown off: the power button turns it on and unlocks the controls
        if (!control.binding.iconView.isSelected()) {
            control.binding.iconView.performClick();
            // waitForLine returns null after 3000 ms without a "power on" line, and the whole log
            // then becomes the failure message.
            assertNotNull(Lights.log().toString(), Lights.waitForLine("power on", 3000));
        }
        return control;
    }

    private static List<String> tabs(RgbMainContrlFragment control) {
        // The tab texts are read in tab order, and a text's index is compared with the view
        // pager's current item, which assumes the tabs and pages share one order.
        FragmentRgbControlBinding b = control.binding;
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < b.tabBar.getTabCount(); i++) {
            tabs.add(String.valueOf(b.tabBar.getTabAt(i).getText()));
        }
        return tabs;
    }

    /** The shown view with this id under root (the fan menu lies over the page, outside its binding). */
    private static View shown(View root, int id) {
        // isShown also needs every ancestor to be visible and attached, so a hidden copy of the
        // same id is skipped.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        // The search is depth-first, root first and then children in order, and the first shown
        // match wins; a leaf view never enters the loop because of the instanceof test.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void controlPageShowsTheModesAndSwitchesBetweenThem() {
        RgbMainContrlFragment control = control(FAN_LIGHT);
        List<String> tabs = tabs(control);
        // containsAll lets the page have more tabs and doesn't check their order.
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("CCT", "HSI", "RGB", "Scenes")));
        assertEquals(0, control.binding.viewPager.getCurrentItem());
        Lights.tab(control, "HSI");
        assertEquals(tabs.indexOf("HSI"), control.binding.viewPager.getCurrentItem());
        // the A/B slots
        assertTrue(AppRun.clickText(control.binding.summaryText, "B"));
        assertTrue(control.binding.summaryText.isSelected());
        assertTrue(AppRun.clickText(control.binding.detailText, "A"));
        assertTrue(control.binding.detailText.isSelected() && !control.binding.summaryText.isSelected());
        // the page turn runs its frames; the page's last "+" takes a finger, not the fan icon
        Lights.pageTurn(control);
        // The log size is taken after the page turn, so only lines from the finger on "+" count.
        int from = Lights.log().size();
        AppRun.finger(find(control.getActivity(), HSIControlFragment.class).binding.intAdd);
        assertNotNull(Lights.log().toString(), lineAfter(from, "HSI hue"));
        // "Fast" on the fan panel reaches the light, and the panel still shows it after the light's next report
        View window = control.getActivity().getWindow().getDecorView();
        // The fan panel is opened first; the log size is taken after that, so the check below sees
        // only the line that "Fast" causes.
        AppRun.finger(shown(window, R.id.iv_fan_mode));
        from = Lights.log().size();
        AppRun.finger(shown(window, R.id.rb_high_speed));
        // "Fast" goes out to the light as fan mode 2.
        assertNotNull(Lights.log().toString(), lineAfter(from, "fan mode 2"));
        from = Lights.log().size();
        Lights.settle(5000);
        assertNotNull(Lights.log().toString(), lineAfter(from, "C, fan mode 2"));
        AppRun.idle(300);
        AppRun.finger(shown(window, R.id.iv_fan_mode));
        // The panel is opened again and "Fast" is still checked, so the light's report did not
        // reset it.
        assertTrue(((android.widget.RadioButton) shown(window, R.id.rb_high_speed)).isChecked());
    }

    @Test
    public void cctPageStepsBrightnessAndColourTemperatureOnTheLight() {
        RgbMainContrlFragment control = control(LIGHT);
        CCTControlFragment cct = find(control.getActivity(), CCTControlFragment.class);
        // one brightness row, and no ring-light presets or dimming curves on this light
        assertTrue(cct.binding.intAddButton.isShown() && !cct.binding.intFineLayout.isShown());
        assertFalse(cct.binding.ringLightPresetGroup.isShown() || cct.binding.dimmingCurveLayout.isShown());
        cct.binding.intAddButton.performClick();
        AppRun.idle(1000);
        cct.binding.cctAddButton.performClick();
        AppRun.idle(1000);
        // lastLine takes the latest line with "CCT ", which holds both steps; the light takes the
        // CCT in hundreds of kelvin, so 5600 K is logged as 56 (the light-source test relies on
        // the same kelvin / 100 rule).
        String line = Lights.lastLine("CCT ");
        assertNotNull(Lights.log().toString(), line);
        assertTrue(line, line.contains("CCT 56") && line.contains("brightness 51"));
    }

    private static void layOut(View view, int width, int height) {
        // Measures at exactly width × height and places the view at the origin, so it gets that
        // size without a parent; the diagram is laid out this way before it is drawn, so its
        // drawing works at a known size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The first line with this part that a device logged after the first {@code from} lines. */
    private static String lineAfter(int from, String part) {
        // Polls up to 30 times, settling 100 ms between tries, and returns null once the tries run
        // out.
        for (int i = 0; i < 30; i++) {
            // The log is read again on each try because the device keeps adding lines.
            List<String> log = Lights.log();
            for (String line : log.subList(Math.min(from, log.size()), log.size())) {
                if (line.contains(part)) {
                    return line;
                }
            }
            Lights.settle(100);
        }
        return null;
    }

    @Test
    public void hsiHueStepReachesTheLight() {
        RgbMainContrlFragment control = control(LIGHT);
        Lights.tab(control, "HSI");
        HSIControlFragment hsi = find(control.getActivity(), HSIControlFragment.class);
        // the picker mode alone, and one brightness row
        assertTrue(hsi.binding.colorPickerLayout.isShown() && !hsi.binding.slSliders.isShown() && !hsi.binding.rgbSliders.isShown());
        // != holds when exactly one of the two brightness rows (100 or 1000 steps) is shown.
        assertTrue(hsi.binding.intUnit100Layout.isShown() != hsi.binding.intUnit1000Layout.isShown());
        // a finger on the third swatch picks the third colour (yellow), not the last swatch's
        float dp = hsi.getResources().getDisplayMetrics().density;
        int from = Lights.log().size();
        Lights.drag(hsi.binding.colorBlockContainer, Math.round(320 * dp), Math.round(40 * dp), 110 * dp, 20 * dp, 0);
        String picked = lineAfter(from, "HSI hue");
        assertTrue(String.valueOf(picked), picked != null && picked.contains("HSI hue 60 sat 100"));
        hsi.binding.btnSliderMode.performClick();
        AppRun.idle(300);
        assertTrue(hsi.binding.slSliders.isShown() && !hsi.binding.colorPickerLayout.isShown());
        from = Lights.log().size();
        // The hue "+" must have its icon before it is clicked.
        assertNotNull(((android.widget.ImageView) hsi.binding.hueAdd).getDrawable());
        hsi.binding.hueAdd.performClick();
        String line = lineAfter(from, "HSI hue");
        assertNotNull(Lights.log().toString(), line);
        // The hue sent matches the fragment's own hue value after the step.
        assertTrue(line, line.contains("HSI hue " + hsi.getHUE_NUM() + " sat "));
    }

    @Test
    public void longPressOnTheHsiPreviewKeepsThePage() {
        RgbMainContrlFragment control = control(LIGHT);
        Lights.tab(control, "HSI");
        HSIControlFragment hsi = find(control.getActivity(), HSIControlFragment.class);
        // the preview's background is the rounded drawable that the page paints, not a plain colour
        assertTrue(hsi.binding.colorPreview.performLongClick());
        assertTrue(hsi.binding.colorPreview.isShown());
    }

    @Test
    public void rgbSliderAndRgbcwChannelReachTheLight() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "RGB");
        RGBFragment rgb = find(control.getActivity(), RGBFragment.class);
        // each channel row shows its title
        assertTrue(rgb.binding.textViewF.isShown() && rgb.binding.textViewG.isShown() && rgb.binding.textViewH.isShown());
        // The texts of F, G and H, joined in that order, must equal red, green and blue, which
        // ties each row to its colour.
        assertEquals(rgb.getString(R.string.control_color_red) + rgb.getString(R.string.control_color_green) + rgb.getString(R.string.control_color_blue),
                "" + rgb.binding.textViewF.getText() + rgb.binding.textViewG.getText() + rgb.binding.textViewH.getText());
        int from = Lights.log().size();
        // red to the end of its slider: 255/128/128 goes out as hue 0, saturation 49 %
        Lights.drag(rgb.binding.redSeekBar, 1000, 100, 990, 50, 0);
        // The drag runs past the bar's end, so red stops at its maximum of 255.
        assertEquals(255, rgb.binding.redSeekBar.getProgress());
        String line = lineAfter(from, "HSI hue");
        assertTrue(String.valueOf(line), line != null && line.contains("HSI hue 0 sat 49"));
        Lights.tab(control, "RGBCW");
        RGBCWControlFragment rgbcw = find(control.getActivity(), RGBCWControlFragment.class);
        from = Lights.log().size();
        rgbcw.binding.btnRgbcwControlRedAdd.performClick();
        line = lineAfter(from, "RGBCW");
        // the channel bars (0-255) and their texts show what the light got
        int red = rgbcw.binding.seekbarRgbcwControlRed.getProgress();
        assertTrue(String.valueOf(line), line != null && line.contains("RGBCW red " + red + " green " + rgbcw.binding.seekbarRgbcwControlGreen.getProgress()
                + " blue " + rgbcw.binding.seekbarRgbcwControlBlue.getProgress() + " cold"));
        assertEquals(255, rgbcw.binding.seekbarRgbcwControlBlue.getMax());
        assertTrue(AppRun.textsUnder(rgbcw.getView()).toString(),
                AppRun.textsUnder(rgbcw.getView()).contains(rgbcw.getString(R.string.red_format, String.valueOf(red))));
    }

    @Test
    public void gelPickedFromTheSearchReachesTheLight() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Gels");
        GELSControlFragment gels = find(control.getActivity(), GELSControlFragment.class);
        // The done button opens the gel search page, which is returned as the screen in front.
        Activity search = AppRun.tap(control.getActivity(), gels.binding.doneButton);
        ColorPaperSearchBinding b = AppRun.binding(search);
        // Before any search the list holds 20 gels and the first brand, LEE, is checked.
        assertEquals("the LEE gels", 20, b.recyclerView.getAdapter().getItemCount());
        assertTrue(b.firstRadio.isChecked());
        assertEquals("LEE", b.firstRadio.getText().toString());
        b.closeImage.performClick();
        // Typing "Scuba" leaves a single gel in the list.
        b.searchEditText.setText("Scuba");
        AppRun.idle(300);
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        assertTrue(Lights.clickItem(b.recyclerView, "Scuba Blue"));
        AppRun.idle(300);
        int from = Lights.log().size();
        // The search page's result is handed to the control page by hand, as the system would do
        // when the page finishes.
        Shadows.shadowOf(control.getActivity()).receiveResult(search.getIntent(),
                Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        // The page shows the gel's brand and number on one line and its name on the next.
        assertEquals("LEE 729\nScuba Blue", gels.viewModel.getColorPaperShowInfo().get());
        String line = lineAfter(from, "gel ");
        assertTrue(String.valueOf(line), line != null && line.contains("gel LEE #17 hue 180 sat 100"));
        // the search page's back leaves it with nothing picked
        Activity again = AppRun.tap(control.getActivity(), gels.binding.doneButton);
        ((ColorPaperSearchBinding) AppRun.binding(again)).clearButton.performClick();
        AppRun.idle(300);
        assertTrue(again.isFinishing());
    }

    @Test
    public void touchOnTheChromaticityDiagramReachesTheLight() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Color coordinates");
        ColorCoordinateFragment xy = find(control.getActivity(), ColorCoordinateFragment.class);
        // typed coordinates go to the light as soon as they are complete
        // (the diagram, laid out and drawn, holds its gamut triangle, which corrects a typed value;
        // it sizes itself, and at that size a point inside the triangle goes out as typed)
        View diagram = xy.binding.colorCoordinateView;
        // A height above 200 dp shows that the diagram has sized itself before it is drawn.
        assertTrue(diagram.getHeight() + "px", diagram.getHeight() > 200 * diagram.getResources().getDisplayMetrics().density);
        diagram.draw(new Canvas(Bitmap.createBitmap(diagram.getWidth(), diagram.getHeight(), Bitmap.Config.ARGB_8888)));
        int from = Lights.log().size();
        // A typed x goes out together with the y still in the y field.
        xy.binding.tvCoordinateX.setText("0.2900");
        assertXY(lineAfter(from, "colour x"), 0.29f, Float.parseFloat(xy.binding.tvCoordinateY.getText().toString()));
        from = Lights.log().size();
        xy.binding.tvCoordinateY.setText("0.3300");
        assertXY(lineAfter(from, "colour x"), 0.29f, 0.33f);
        // The same typing is then repeated at a size of 1000 × 1000 px.
        layOut(xy.binding.colorCoordinateView, 1000, 1000);
        xy.binding.colorCoordinateView.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        from = Lights.log().size();
        xy.binding.tvCoordinateX.setText("0.3000");
        assertXY(lineAfter(from, "colour x"), 0.3f, Float.parseFloat(xy.binding.tvCoordinateY.getText().toString()));
        from = Lights.log().size();
        xy.binding.tvCoordinateY.setText("0.3500");
        assertXY(lineAfter(from, "colour x"), 0.3f, 0.35f);
        // typed as the keyboard types, into the field's text: a second point or a letter is refused
        from = Lights.log().size();
        // The six characters of "0.3000" become "0.31"; the "." and "a" appended after it are
        // refused, and the "25" that follows makes 0.3125, which goes out with y 0.35.
        xy.binding.tvCoordinateX.getText().replace(0, 6, "0.31");
        xy.binding.tvCoordinateX.getText().append(".");
        xy.binding.tvCoordinateX.getText().append("a");
        assertEquals("0.31", xy.binding.tvCoordinateX.getText().toString());
        xy.binding.tvCoordinateX.getText().append("25");
        assertXY(lineAfter(from, "colour x"), 0.3125f, 0.35f);
        from = Lights.log().size();
        // The point the drag picked, as the diagram reports it, must be the one the light got.
        Lights.drag(xy.binding.colorCoordinateView, 1000, 1000, 400, 500, 0);
        float[] picked = xy.binding.colorCoordinateView.getColorXY();
        assertXY(lineAfter(from, "colour x"), picked[0], picked[1]);
    }

    /** On a phone whose language writes other digits, a touch on the diagram still reaches the light. */
    @Test
    public void touchOnTheDiagramWithArabicDigits() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Color coordinates");
        ColorCoordinateView diagram = find(control.getActivity(), ColorCoordinateFragment.class).binding.colorCoordinateView;
        layOut(diagram, 1000, 1000);
        diagram.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // The x before the touch is kept to prove that the touch moved the point.
        float before = diagram.getColorXY()[0];
        int from = Lights.log().size();
        Locale locale = Locale.getDefault();
        // The log line is parsed with Float.parseFloat, which reads only ASCII digits, so the
        // check holds only if the numbers go out in Latin digits under this locale.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            // about x 0.30, y 0.32: inside the gamut triangle
            float x = 3.5f * diagram.getAxisSegmentWidth(), y = 5.7f * diagram.getAxisSegmentWidth();
            long t = SystemClock.uptimeMillis();
            // Down and up at the same spot 100 ms apart make a tap.
            diagram.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            diagram.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        } finally {
            // The default locale is restored in finally, so later tests run with it even if the
            // touch throws.
            Locale.setDefault(locale);
        }
        float[] picked = diagram.getColorXY();
        assertTrue(picked[0] != before);
        assertXY(lineAfter(from, "colour x"), picked[0], picked[1]);
    }

    private static void assertXY(String line, float x, float y) {
        assertNotNull(Lights.log().toString(), line);
        // Splitting from "colour x" puts the x value at word 2 and the y value at word 4; word 3
        // is skipped.
        String[] words = line.substring(line.indexOf("colour x")).split(" ");
        // A tolerance of 0.0002 absorbs rounding in the line's figures.
        assertEquals(line, x, Float.parseFloat(words[2]), 0.0002f);
        assertEquals(line, y, Float.parseFloat(words[4]), 0.0002f);
    }

    /** The phone's back camera, and the preview that a camera page adds to this frame once it opens. */
    private static CameraColorPickerPreview camera(android.view.ViewGroup frame) {
        // The settle gives the page time to open the camera and add its preview as the frame's
        // first child.
        Lights.settle(1500);
        View preview = frame.getChildAt(0);
        assertTrue(String.valueOf(preview), preview instanceof CameraColorPickerPreview);
        ((CameraColorPickerPreview) preview).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        return (CameraColorPickerPreview) preview;
    }

    /**
     * Registers camera 0 as a back camera turned 90°; tests call this before the page opens, when
     * it looks for a camera.
     */
    private static void backCamera() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** A camera preview frame (NV21) of one colour, of the size the preview asked for. */
    private static byte[] frame(CameraColorPickerPreview preview, int y, int v, int u) {
        // The size is read from the preview's private previewSize field, so the frame matches what
        // the preview asked for.
        android.hardware.Camera.Size size;
        try {
            java.lang.reflect.Field f = CameraColorPickerPreview.class.getDeclaredField("previewSize");
            f.setAccessible(true);
            size = (android.hardware.Camera.Size) f.get(preview);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // NV21 holds width × height luma bytes followed by interleaved V, U pairs, which fill half
        // as much again; a 4 × 2 frame has 8 Y bytes followed by V, U, V, U, 12 bytes in all.
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        java.util.Arrays.fill(frame, 0, pixels, (byte) y);
        // i + 1 < length keeps each V, U pair inside the array.
        for (int i = pixels; i + 1 < frame.length; i += 2) {
            frame[i] = (byte) v;
            frame[i + 1] = (byte) u;
        }
        return frame;
    }

    @Test
    public void cameraSampleReachesTheLight() {
        backCamera();
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Color picker");
        CameraColorPickerFragment picker = find(control.getActivity(), CameraColorPickerFragment.class);
        CameraColorPickerPreview preview = camera(picker.binding.previewFrame);
        // about RGB 69/84/243; the page reads the frames that come 0.5 to 1 s after its last reading
        byte[] blue = frame(preview, 100, 110, 200);
        // The same frame is sent twice, 700 ms apart, so that one of them falls in the page's
        // reading window.
        preview.onPreviewFrame(blue, null);
        Lights.settle(700);
        preview.onPreviewFrame(blue, null);
        AppRun.idle(300);
        // The button shows the hue it measured, in degrees.
        assertEquals("H:235\u00B0", picker.binding.applyButton.getText().toString());
        int from = Lights.log().size();
        // The hex label sends the measured colour to the light.
        picker.binding.hexLabel.performClick();
        String line = lineAfter(from, "HSI hue");
        assertTrue(String.valueOf(line), line != null && line.contains("HSI hue 235 sat 72"));
        // the hand-set rows now shown read their titles before their values
        AppRun.idle(300);
        List<String> words = AppRun.textsUnder(picker.binding.bottomPanel);
        // indexOfSubList finds the hue title followed directly by the alpha label's text, which
        // shows that each title comes before its value.
        assertTrue(words.toString(), picker.binding.bottomPanel.isShown() && java.util.Collections.indexOfSubList(words,
                java.util.Arrays.asList(picker.getString(R.string.hue), picker.binding.alphaLabel.getText().toString())) >= 0);
    }

    @Test
    public void ctoFilmWheelSetsTheLightsCct() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "CCT gels");
        ColorTemperatureFilmFragment film = find(control.getActivity(), ColorTemperatureFilmFragment.class);
        // one brightness bar
        assertTrue(film.binding.layoutInt100.isShown() != film.binding.layoutInt1000.isShown());
        int from = Lights.log().size();
        // The second lamp type brings up the CTO wheel, and its starting 5600 K goes out as CCT
        // 56; the space after the number keeps a value such as 560 from matching.
        film.binding.btnLampType2.performClick();
        // the CTO wheel starts on "CTO 5600K"; turned to its last item, "CTO 5500K"
        assertNotNull(Lights.log().toString(), lineAfter(from, "CCT 56 "));
        from = Lights.log().size();
        // The drag turns the wheel to item 5, its last, 5500 K, which goes out as CCT 55.
        Lights.drag(film.binding.wLvCto, 600, 600, 300, 300, -200);
        assertEquals(5, film.binding.wLvCto.getCurrentItemPosition());
        assertNotNull(Lights.log().toString(), lineAfter(from, "CCT 55 "));
    }

    @Test
    public void ambientLightMeasuredByTheCameraIsMatched() {
        backCamera();
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Light source match");
        LightSourceMatchFragment match = find(control.getActivity(), LightSourceMatchFragment.class);
        CameraColorPickerPreview preview = camera(match.binding.frameContainer);
        preview.onPreviewFrame(frame(preview, 180, 140, 115), null);
        AppRun.idle(300);
        // a warm white: the page shows the colour temperature it measured, and "match" sends it
        String measured = match.binding.textButtonOne.getText().toString();
        // The measured value must be four or five digits followed by K.
        assertTrue(measured, measured.matches("\\d{4,5}K"));
        int from = Lights.log().size();
        match.binding.textLabelFour.performClick();
        String line = lineAfter(from, "CCT ");
        int kelvin = Integer.parseInt(measured.substring(0, measured.length() - 1));
        // The kelvin value is checked in hundreds, so a reading of 3200K must go out as "CCT 32 ".
        assertTrue(String.valueOf(line), line != null && line.contains("CCT " + kelvin / 100 + " "));
    }

    @Test
    public void partyEffectRunsOnTheLight() {
        RgbMainContrlFragment control = control(LIGHT);
        Lights.tab(control, "Scenes");
        Scene9ControlFragment scenes = find(control.getActivity(), Scene9ControlFragment.class);
        int from = Lights.log().size();
        // the party row, then its second effect: effect 1 * 3 + 2
        scenes.binding.effectTypeTwoButton.performClick();
        scenes.binding.effectModeBButton.performClick();
        // The page's name follows the chosen effect row.
        assertEquals("Party", scenes.viewModel.mName.get());
        // The space after 5 keeps an effect such as 50 from matching.
        String line = lineAfter(from, "effect 5 ");
        assertNotNull(Lights.log().toString(), line);
    }

    @Test
    public void plainSceneEffectShowsNoMusicFollowRows() {
        RgbMainContrlFragment control = control(COLOUR_LIGHT);
        Lights.tab(control, "Scenes");
        FragmentSceneControlBinding scene = find(control.getActivity(), SceneControlFragment.class).binding;
        // the music-follow block and its rows belong to the music-follow effect alone
        for (View row : new View[]{scene.sceneLayout1, scene.sceneRow3, scene.sceneRow4, scene.sceneRow5, scene.sceneRow6}) {
            // GONE, not INVISIBLE, so the hidden rows take up no space.
            assertEquals(View.GONE, row.getVisibility());
        }
        // With the plain effect the subtitle reads the "all" title.
        assertEquals(control.getString(R.string.title_all), scene.subtitleLabel.getText().toString());
    }
}
