package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import soldafen.nginx.annularlight.fragment.R360ControlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.RunWarningDialog;

/**
 * The R360 page, drawn with real pixels (what the play image shows). Its own class: a
 * graphics mode of its own is another sandbox, whose stand-ins could not share the ports of LightEffectsAndFamiliesTest's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class R360Test {
    @Before
    public void standIns() {
        Lights.around("src/test/resources/light-effects-devices.properties");
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    @Test
    public void r360TableRunsAnticlockwiseForTenSecondsAfterTheWarning() throws InterruptedException {
        // a visit left with no finger on play leaves the table stopped, and the next visit shows it stopped
        Activity main = Lights.sceneWith("SOLDAFEN-R360");
        Activity page = null;
        for (int visit = 0; visit < 2; visit++) {
            if (page != null) {
                assertNotNull(Lights.log().toString(), Lights.lastLine("R360 table set"));
                AppRun.finger(find(page, R360ControlFragment.class).binding.ivBack);
                ActivityController<?> pageLife = ReflectionHelpers.getField(Shadows.shadowOf(page), "controller");
                pageLife.pause().stop().destroy();
                Thread.sleep(1100); // past the repeat-tap guard
            }
            assertTrue(Lights.clickItem(find(main, SceneFragment.class).binding.listOne, "SOLDAFEN-R360", R.id.cl_container));
            AppRun.idle(1000);
            page = AppRun.follow(main);
            AppRun.idle(3000);
            page = AppRun.follow(page);
        }
        R360ControlFragment r360 = find(page, R360ControlFragment.class);
        assertNotNull(AppRun.describe(page) + Lights.log(), r360);
        assertTrue(Lights.lastLine("R360 info query"), Lights.lastLine("R360 info query").contains("table stopped"));
        assertFalse(r360.binding.tablePlayButton.isSelected());
        View play = r360.binding.tablePlayButton; // the colour it draws most now, picture over background
        java.util.function.IntSupplier drawn = () -> {
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(play.getWidth(), play.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            play.draw(new android.graphics.Canvas(shot));
            java.util.Map<Integer, Integer> pixels = new java.util.HashMap<>();
            for (int x = 0; x < shot.getWidth(); x++) {
                for (int y = 0; y < shot.getHeight(); y++) {
                    if (shot.getPixel(x, y) != Color.TRANSPARENT) {
                        pixels.merge(shot.getPixel(x, y), 1, Integer::sum);
                    }
                }
            }
            return java.util.Collections.max(pixels.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        };
        int stopped = drawn.getAsInt();
        assertTrue(AppRun.clickText(r360.binding.tapeLayout.getRoot(), r360.getString(R.string.title_hsi)));
        assertNotNull(Lights.waitForLine("R360 tape HSI hue", 3000));
        // the turntable card opens the adjust panel; its direction, duration and play images take a finger
        r360.viewModel.r360Bean.setRelationLightMac("A4:C1:38:00:00:01");
        assertFalse(r360.binding.tapeGlowImage.isShown() || r360.binding.tableGlowImage.isShown());
        assertEquals(r360.binding.titleBar.getBottom(), r360.binding.deviceLayout.getTop()); // no empty band
        AppRun.finger(r360.binding.turntableEntry);
        AppRun.idle(3000);
        assertTrue(r360.binding.adjustLayout.isShown());
        // the visit's first panel lies below the header, where the later ones do
        int[] first = new int[2], header = new int[2], later = new int[2];
        r360.binding.adjustLayout.getLocationInWindow(first);
        r360.binding.titleBar.getLocationInWindow(header);
        assertTrue(first[1] + " under " + header[1], first[1] >= header[1] + r360.binding.titleBar.getHeight());
        // one picture at a time: the table's, not the tape's
        assertTrue(r360.binding.tableGlowImage.isShown() && !r360.binding.tapeGlowImage.isShown());
        AppRun.finger(r360.binding.tableLayout.counterclockwise);
        AppRun.finger(r360.binding.tableLayout.duration10s);
        String line = Lights.waitForLine("for 10 s", 3000);
        assertEquals("SOLDAFEN-R360 [A4:C1:38:00:00:48] R360 table set: anticlockwise speed 1 for 10 s", line);
        // the table starts only once the run warning is confirmed
        AppRun.finger(r360.binding.tableLayout.playButton);
        AppRun.idle(300);
        assertFalse(Lights.logged("R360 table on"));
        find(page, RunWarningDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("R360 table on", 3000));
        assertTrue(r360.binding.tablePlayButton.isSelected());
        assertNotEquals(stopped, drawn.getAsInt()); // the play image looks otherwise running than stopped
        // starting the table folds the panel away; the card opens it again, its close image closes
        // it and the linked light stays linked
        AppRun.idle(3000);
        assertFalse(r360.binding.adjustLayout.isShown());
        AppRun.finger(r360.binding.turntableEntry);
        AppRun.idle(3000);
        assertTrue(r360.binding.adjustLayout.isShown());
        r360.binding.adjustLayout.getLocationInWindow(later);
        assertEquals(later[1], first[1]);
        AppRun.finger(r360.binding.collapseButton);
        AppRun.idle(3000);
        assertFalse(r360.binding.adjustLayout.isShown());
        assertEquals("A4:C1:38:00:00:01", r360.viewModel.r360Bean.getRelationLightMac());
        // with a panel open, a finger on back goes back
        AppRun.finger(r360.binding.turntableEntry);
        AppRun.idle(3000);
        AppRun.finger(r360.binding.ivBack);
        assertTrue(page.isFinishing());
    }
}
