package soldafen.nginx.annularlight;

import static soldafen.nginx.annularlight.AppRun.find;
import static soldafen.nginx.annularlight.AppRun.textsUnder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import com.qw.download.manager.DownloadManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog;
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment;
import soldafen.nginx.annularlight.fragment.HSIControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;

/**
 * The AI assistant. Its chat is a web page (ai.example:8020, served by the server
 * stand-in); Robolectric's WebView runs no script, so the tests play the page's part by calling
 * the bridge the dialog hands to the page ("AndroidBridge"), as the page's script does.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {
    @Before
    public void standIns() {
        Lights.around(null);
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    /** Taps the scene's AI entry and returns the assistant dialog it shows. */
    static AiAssistantBottomDialog openAssistant(Activity main) {
        SceneFragment scene = find(main, SceneFragment.class);
        scene.binding.iconFive.performClick();
        AppRun.idle(1000);
        AiAssistantBottomDialog dialog = find(main, AiAssistantBottomDialog.class);
        assertNotNull(AppRun.describe(main), dialog);
        return dialog;
    }

    static WebView web(AiAssistantBottomDialog dialog) {
        return webIn(dialog.getView());
    }

    static WebView webIn(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webIn(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    static AiAssistantBottomDialog.WebAppInterface bridge(AiAssistantBottomDialog dialog) {
        return (AiAssistantBottomDialog.WebAppInterface) Shadows.shadowOf(web(dialog)).getJavascriptInterface("AndroidBridge");
    }

    /** A tap on a link in a page, as the WebView hands it to its client. */
    static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void chatControlsTheLights() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176", "SOLDAFEN-GL1");
        AiAssistantBottomDialog dialog = openAssistant(main);
        assertTrue(Shadows.shadowOf(web(dialog)).getLastLoadedUrl().startsWith(AiAssistantBottomDialog.WEB_URL));
        AiAssistantBottomDialog.WebAppInterface page = bridge(dialog);
        String devices = page.get_online_device_list();
        assertTrue(devices, devices.contains("A4:C1:38:00:00:01") && devices.contains("A4:C1:38:00:00:02"));

        // the assistant answers "red at 40%" for the RGB light
        page.submit_light_control_command("[{\"id\":\"A4:C1:38:00:00:01\",\"controlModel\":0,\"light_status\":"
                + "{\"coloredLight\":{\"HSI\":{\"brightness\":40,\"hue\":0,\"saturation\":100}}}}]");
        AppRun.idle(2000);
        assertTrue(Lights.logged("HSI hue 0 sat 100 brightness 40"));
        // a reply that is no command list changes nothing
        int frames = ShadowLog.getLogsForTag("SimDevice").size();
        page.submit_light_control_command("sorry, I did not get that");
        AppRun.idle(1000);
        assertEquals(frames, ShadowLog.getLogsForTag("SimDevice").size());
        // the page turns the floating AI button off
        page.set_assistant_floating_enabled("0");
        AppRun.idle(200);
        assertEquals("0", page.get_assistant_floating_enabled());
        // a link to another site opens in the browser; one on the assistant's own host stays in its page
        WebView web = web(dialog);
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("https://www.example.org/news")));
        assertEquals(Uri.parse("https://www.example.org/news"), Shadows.shadowOf(main).getNextStartedActivity().getData());
        assertFalse(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(AiAssistantBottomDialog.WEB_URL + "help")));
    }

    @Test
    public void spokenWordsGoIntoTheChat() {
        System.setProperty("stubs.asrText", "warm light for an interview");
        // a quiet room, read in real time as a microphone gives it (16 kHz, 16-bit mono)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / 32000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        try {
            AiAssistantBottomDialog dialog = openAssistant(Lights.sceneWith("SOLDAFEN-RGB176"));
            AiAssistantBottomDialog.WebAppInterface page = bridge(dialog);
            page.startSpeak();
            Lights.settle(3000);
            page.stopSpeak();
            Lights.settle(1000);
            String js = Shadows.shadowOf(web(dialog)).getLastEvaluatedJavascript();
            assertTrue(js, js != null && js.contains("sendSTTData('warm light for an interview')"));
        } finally {
            System.clearProperty("stubs.asrText");
        }
    }

    /** Opens the first light's control page from the scene and its floating AI button. */
    static AiAssistantBottomDialog assistantOnLight(String name) {
        Activity page = Lights.open(name);
        RgbMainContrlFragment light = find(page, RgbMainContrlFragment.class);
        assertNotNull(AppRun.describe(page), light);
        AppRun.idle(1000);
        light.binding.draggableImage.performClick();
        Lights.settle(2000);
        AiAssistantBottomDialog dialog = find(page, AiAssistantBottomDialog.class);
        assertNotNull(AppRun.describe(page), dialog);
        return dialog;
    }

    @Test
    public void savedAiLightingIsListedAndDeleted() {
        AiAssistantBottomDialog dialog = assistantOnLight("SOLDAFEN-RGB176");
        AiAssistantBottomDialog.WebAppInterface page = bridge(dialog);
        String config = "{\"coloredLight\":{\"HSI\":{\"brightness\":60,\"hue\":300,\"saturation\":80}}}";
        // an empty name saves nothing
        page.onSaveConfiguration(config);
        AppRun.idle(500);
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_phone)).setText("");
        assertTrue(AppRun.clickText(name.getWindow().getDecorView(), name.getContext().getString(R.string.sure)));
        AppRun.idle(500);
        page.onSaveConfiguration(config);
        AppRun.idle(500);
        name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_phone)).setText("Sea blue");
        assertTrue(AppRun.clickText(name.getWindow().getDecorView(), name.getContext().getString(R.string.sure)));
        AppRun.idle(500);
        // the saved-effects list
        dialog.getView().findViewById(R.id.iconMic).performClick();
        AppRun.idle(500);
        RecyclerView saved = dialog.getView().findViewById(R.id.messageList);
        assertEquals(1, saved.getAdapter().getItemCount());
        saved.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        saved.layout(0, 0, 1080, 2000);
        assertTrue(textsUnder(saved).toString(), textsUnder(saved).contains("Sea blue"));
        // tapped, it goes to the light through the HSI page, which keeps the hue
        assertTrue(Lights.clickItem(saved, "Sea blue", R.id.rl_item));
        Lights.settle(1500);
        assertTrue(Lights.log().toString(), Lights.logged("HSI hue 300 sat 80 brightness 60"));
        HSIControlFragment hsi = find(dialog.requireActivity(), HSIControlFragment.class);
        assertEquals(300, hsi.binding.hueSeekBar.getProgress());
        hsi.binding.hueAdd.performClick();
        assertNotNull(Lights.log().toString(), Lights.waitForLine("HSI hue 301 sat 80", 3000));
    }

    /**
     * From the Scene tab's assistant: a configuration is saved (and listed
     * by the light page's assistant), a tapped picture is shown, feedback opens its page.
     */
    @Test
    public void sceneTabAssistantSavesConfigurationsShowsPicturesAndTakesFeedback() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176");
        AiAssistantBottomDialog.WebAppInterface page = bridge(openAssistant(main));
        page.onSaveConfiguration("{\"whiteLight\":{\"CCT\":{\"brightness\":70,\"temperature\":4300,\"GM\":0}}}");
        AppRun.idle(500);
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_phone)).setText("Interview");
        assertTrue(AppRun.clickText(name.getWindow().getDecorView(), name.getContext().getString(R.string.sure)));
        AppRun.idle(500);
        // with an AI effect saved, the tab's assistant, closed and opened again by finger, has no page
        // and so no saved-effects image; a finger on each image its header shows crashes nothing
        AppRun.finger(find(main, AiAssistantBottomDialog.class).getView().findViewById(R.id.iconSettings));
        assertNull(find(main, AiAssistantBottomDialog.class));
        AppRun.finger(find(main, SceneFragment.class).binding.iconFive);
        View header = find(main, AiAssistantBottomDialog.class).getView();
        assertFalse(header.findViewById(R.id.iconMic).isShown());
        AppRun.finger(header.findViewById(R.id.titleLine));
        assertTrue(textsUnder(header).toString(), textsUnder(header).contains("SOLDAFEN Assistant"));
        page = bridge(find(main, AiAssistantBottomDialog.class));
        page.pictureClickBack("http://media.example:8020/files/sunset.jpg");
        AppRun.idle(1000);
        Activity shown = AppRun.follow(main);
        assertNotNull(AppRun.describe(shown), find(shown, AiPictureAndVideoDisPlayFragment.class));
        page.onFeedback();
        AppRun.idle(500);
        Activity report = AppRun.follow(main);
        assertNotNull(AppRun.describe(report), find(report, soldafen.nginx.annularlight.fragment.ReportFragment.class));
        // the light page's assistant lists the configuration saved on the Scene tab
        assertTrue(Lights.clickItem(find(main, SceneFragment.class).binding.listOne, "SOLDAFEN-RGB176", R.id.cl_container));
        AppRun.idle(1000);
        Activity light = AppRun.follow(main);
        find(light, RgbMainContrlFragment.class).binding.draggableImage.performClick();
        Lights.settle(2000);
        AiAssistantBottomDialog onLight = find(light, AiAssistantBottomDialog.class);
        onLight.getView().findViewById(R.id.iconMic).performClick();
        AppRun.idle(500);
        RecyclerView saved = onLight.getView().findViewById(R.id.messageList);
        Lights.layout(saved);
        assertTrue(textsUnder(saved).toString(), textsUnder(saved).contains("Interview"));
    }

    @Test
    public void tappedPictureIsShownFromTheMediaPageAndSavedToTheAlbum() throws IOException {
        // the picture the assistant made, on its media host
        byte[] picture = "a picture".getBytes(StandardCharsets.UTF_8);
        HttpServer host = HttpServer.create(new InetSocketAddress(0), 0);
        host.createContext("/files/sunset.jpg", x -> {
            x.sendResponseHeaders(200, picture.length);
            x.getResponseBody().write(picture);
            x.close();
        });
        host.start();
        try {
            String url = "http://media.example:" + host.getAddress().getPort() + "/files/sunset.jpg";
            AiAssistantBottomDialog dialog = assistantOnLight("SOLDAFEN-RGB176");
            bridge(dialog).pictureClickBack(url);
            AppRun.idle(1000);
            Activity shown = AppRun.follow(dialog.requireActivity());
            AiPictureAndVideoDisPlayFragment display = find(shown, AiPictureAndVideoDisPlayFragment.class);
            assertNotNull(AppRun.describe(shown), display);
            AppRun.idle(2000);
            // the media page of the server stand-in shows the picture
            assertEquals("http://media.example:8020/app/showmedia?url=" + url, Shadows.shadowOf(webIn(display.getView())).getLastLoadedUrl());
            // back and download show; the download button saves it to the album
            assertNotNull(display.binding.backImage.getDrawable());
            assertNotNull(display.binding.closeImage.getDrawable());
            display.binding.closeImage.performClick();
            // the user leaves the page while it downloads and comes back when it is done
            ActivityController<?> life = ReflectionHelpers.getField(Shadows.shadowOf(shown), "controller");
            life.pause();
            assertTrue(AppRun.until(() -> !DownloadManager.getInfo("sunset.jpg").isDownloading()));
            Lights.settle(200);
            AppRun.idle(500);
            life.resume();
            String done = shown.getString(R.string.ai_download_suc);
            assertTrue(String.valueOf(AppRun.toast()), AppRun.until(() -> done.equals(AppRun.toast())));
            // one picture in the album, with the downloaded bytes
            try (Cursor album = shown.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{"sunset.jpg"}, null)) {
                assertEquals(1, album.getCount());
                album.moveToFirst();
                assertArrayEquals(picture, Files.readAllBytes(Paths.get(album.getString(0))));
            }
        } finally {
            host.stop(0);
        }
    }
}
