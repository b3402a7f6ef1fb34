package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import soldafen.nginx.annularlight.fragment.CommunityDeviceListFragment;
import soldafen.nginx.annularlight.fragment.CommunityFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import stubs.server.StubServer;
import unnamed.Effect;
import unnamed.EffectCollectColumns;

/**
 * Community and shop. The community is a web app (webapp.example, served by the
 * server stand-in); Robolectric's WebView runs no script, so the tests play the page's part through
 * the bridge the page calls ("AndroidBridge") and the WebView's clients. The shop pages
 * have no way in from the app's screens, so they have no test here.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private static final String PHONE = "13800138027";

    @Before
    public void standIns() {
        Lights.around(null);
    }

    @After
    public void back() {
        Lights.disconnect();
    }

    @Test
    public void messageCentreListsAndReadsTheCommunityNotifications() {
        SignIn.byPhone(AppRun.launch(), PHONE);
        StubServer.postNotification(PHONE, "system", "service_reply", "Your ticket was answered", null, null);
        Activity main = AppRun.launch();
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        SceneFragment scene = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment) {
                scene = (SceneFragment) f;
            }
        }
        assertNotNull(scene);
        final Activity centre = AppRun.tap(main, scene.binding.iconSeven);
        AppRun.until(() -> AppRun.texts(centre).contains("1"));
        // interactions are shown first; the system tab carries the unread badge; the tabs show their words
        assertTrue(AppRun.describe(centre), AppRun.texts(centre).contains("1"));
        assertTrue(AppRun.texts(centre).contains(centre.getString(R.string.message_center_system)));
        centre.findViewById(R.id.iv_message_system).performClick();
        AppRun.until(() -> AppRun.texts(centre).toString().contains("Your ticket was answered"));
        assertTrue(AppRun.describe(centre), AppRun.texts(centre).toString().contains("Your ticket was answered"));
        // read all clears the system badge once the server accepts it
        centre.findViewById(R.id.tv_all_read).performClick();
        View badge = centre.findViewById(R.id.tv_system_num);
        AppRun.until(() -> badge.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static final String HOME = "https://webapp.example/community";
    private static final String HSI_EFFECT = "{\"effectType\":\"2\",\"effectName\":\"Sunset pink\",\"chooseDeviceName\":\"RGB176\","
            + "\"effectString\":{\"hue\":330,\"saturation\":80,\"brightness\":60}}";

    /**
     * The way in to the community page (its tab is hidden): the service answers this account, the
     * user opens the message from the scene's message centre, and the main screen shows the
     * community at the chat page. Returns the community page once the web app's home has loaded.
     */
    private static CommunityFragment openCommunity(Activity main) {
        // the phone is online (Robolectric's network has no internet capability by default)
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        StubServer.postNotification(App.getInstance().user.getEmail(), "system", "ServiceReply", "Your ticket was answered", null, null);
        Activity centre = AppRun.tap(main, AppRun.find(main, SceneFragment.class).binding.iconSeven);
        AppRun.until(() -> AppRun.texts(centre).contains("1"));
        centre.findViewById(R.id.iv_message_system).performClick();
        RecyclerView list = centre.findViewById(R.id.rv_message_list);
        AppRun.until(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(AppRun.describe(centre), Lights.clickItem(list, "Your ticket was answered", R.id.container));
        AppRun.idle(1000);
        assertTrue(centre.isFinishing());
        CommunityFragment community = AppRun.find(main, CommunityFragment.class);
        assertNotNull(AppRun.describe(main), community);
        // the bootstrap page hands the session to the web app and goes on to its home
        WebView web = web(community);
        ShadowWebView.LoadDataWithBaseURL boot = Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals(HOME + "-bootstrap", boot.baseUrl);
        assertTrue(boot.data, boot.data.contains(App.getInstance().getToken()) && boot.data.contains("replace(" + JSONObject.quote(HOME) + ")"));
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, HOME);
        AppRun.idle(300);
        // online, the loaded page shows no "Retry"
        assertFalse(AppRun.texts(main).contains(main.getString(R.string.retry)));
        return community;
    }

    private static WebView web(CommunityFragment community) {
        return community.getView().findViewById(R.id.webView);
    }

    /** The bridge the page's script calls ("AndroidBridge"); Robolectric's WebView runs no script. */
    private static CommunityFragment.JsBridge bridge(CommunityFragment community) {
        return (CommunityFragment.JsBridge) Shadows.shadowOf(web(community)).getJavascriptInterface("AndroidBridge");
    }

    @Test
    public void messageLinkOpensTheCommunityPage() {
        Activity main = Lights.signedIn();
        CommunityFragment community = openCommunity(main);
        // once the home is ready the message's own page opens
        assertEquals("http://portal.example/community/personal-center/chat", Shadows.shadowOf(web(community)).getLastLoadedUrl());
        // a link to another site opens in the browser; one on the community's own hosts stays in its page
        WebView web = web(community);
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AiAssistantTest.link("https://www.example.org/news")));
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://www.example.org/news"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertFalse(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AiAssistantTest.link(HOME)));
        // the page may hide the bottom bar, and bring it back
        bridge(community).toggleTabbarVisible(false);
        AppRun.idle(200);
        View bar = main.findViewById(R.id.layoutContainer);
        assertEquals(View.GONE, bar.getVisibility());
        bridge(community).toggleTabbarVisible(true);
        AppRun.idle(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // the page finds the session refused: a signed-in user is told the account went offline
        bridge(community).loginOut();
        AppRun.idle(300);
        Fragment offline = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("AccountOffline");
        assertNotNull(AppRun.describe(main), offline);
        assertTrue(AppRun.textsUnder(offline.getView()).contains(main.getString(R.string.account_offline)));
    }

    @Test
    public void cameraPhotoGoesToThePost() {
        Activity main = Lights.signedIn();
        WebView web = web(openCommunity(main));
        // the post editor's <input type=file accept=image/*>
        final Uri[][] chosen = {null};
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        assertTrue(Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, params));
        AppRun.idle(300);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppRun.textsUnder(popup).contains(main.getString(R.string.scene_create_take_photo)));
        popup.findViewById(R.id.scene_popup_photo).performClick();
        AppRun.idle(300);
        Intent camera = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(String.valueOf(photo), photo.toString().startsWith("content://soldafen.light.fileprovider/"));
        // the camera took the photo: the page gets the file it was written to
        Shadows.shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.idle(300);
        assertEquals(1, chosen[0].length);
        assertEquals(photo, chosen[0][0]);
    }

    private static Effect savedEffect(String name) {
        return SQLite.select().from(Effect.class).where(EffectCollectColumns.collectName.eq(name)).querySingle();
    }

    @Test
    public void effectFromAPostIsSaved() {
        CommunityFragment community = openCommunity(Lights.signedIn());
        // a post whose effect has no settings saves nothing
        bridge(community).saveEffect("{\"effectType\":\"2\",\"effectName\":\"Empty\",\"effectString\":{}}");
        AppRun.idle(300);
        assertEquals(null, savedEffect("Empty"));
        bridge(community).saveEffect(HSI_EFFECT);
        AppRun.idle(500);
        Effect saved = savedEffect("Sunset pink");
        assertNotNull(saved);
        assertEquals(1, saved.getType());
        assertTrue(saved.getEffectString(), saved.getEffectString().contains("\"hue\":330"));
    }

    @Test
    public void savedEffectIsAttachedToAPost() {
        Activity main = Lights.sceneWith("SOLDAFEN-RGB176");
        CommunityFragment community = openCommunity(main);
        bridge(community).saveEffect(HSI_EFFECT);
        AppRun.idle(500);
        // the post editor asks for an effect: pick the light, then the effect
        bridge(community).getEffect();
        AppRun.idle(500);
        Activity devices = AppRun.follow(main);
        CommunityDeviceListFragment list = AppRun.find(devices, CommunityDeviceListFragment.class);
        assertNotNull(AppRun.describe(devices), list);
        assertTrue(AppRun.texts(devices).contains(devices.getString(R.string.select_device)));
        RecyclerView rows = devices.findViewById(R.id.rvDeviceList);
        AppRun.idle(100);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle(1000);
        Activity effects = AppRun.follow(devices);
        assertNotNull(AppRun.describe(effects), AppRun.find(effects, FavoriteFragment.class));
        RecyclerView shown = null;
        for (RecyclerView r : recyclers(effects.getWindow().getDecorView())) {
            if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) {
                shown = r;
            }
        }
        assertNotNull(AppRun.describe(effects), shown);
        // the row's name shows whole, though the community hides its rename and more pictures
        TextView name = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            TextView t = shown.getChildAt(i).findViewById(R.id.tvItemRecycle);
            name = "Sunset pink".contentEquals(t.getText()) ? t : name;
        }
        assertTrue(AppRun.describe(effects), name != null && name.isShown() && name.getWidth() >= name.getPaint().measureText("Sunset pink"));
        assertTrue(AppRun.describe(effects), Lights.clickItem(shown, "Sunset pink", R.id.rlItemRecycle));
        AppRun.idle(1000);
        assertTrue(effects.isFinishing() && devices.isFinishing());
        String js = Shadows.shadowOf(web(community)).getLastEvaluatedJavascript();
        assertTrue(js, js != null && js.contains("NE_JSBridge.postEffect(") && js.contains("Sunset pink")
                && js.contains("\\\"hue\\\":330"));
    }

    private static List<RecyclerView> recyclers(View v) {
        List<RecyclerView> out = new ArrayList<>();
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(recyclers(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
