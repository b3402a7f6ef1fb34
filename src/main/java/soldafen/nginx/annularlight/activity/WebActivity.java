/*
 * Loads the URL from the intent extras into a WebView, with an optional title and background
 * color. The toolbar back button and system back both go through handleWebViewBack, which steps
 * back through the page history before finishing the activity. The two client fields drive the
 * progress bar: it is shown when a page starts, updated as loading progresses and hidden when the
 * page finishes. onDestroy replaces the page with empty HTML, clears the history and destroys the
 * WebView.
 */
package soldafen.nginx.annularlight.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;

import unnamed.StatusBarInsets;
import unnamed.StringUtils;

public class WebActivity extends AppCompatActivity {

    private WebView webView;
    private String url;
    private ProgressBar progressBar;
    private TextView titleView;
    /**
     * Read from KEY_INSTRUCTIONS. When it is false, the WebView is switched to software layer
     * rendering.
     */
    private boolean instructionsMode = false;
    private View titleBar;
    /**
     * Defaults to white. It is applied to the root view and the WebView, and reapplied to the
     * WebView after each page finishes.
     */
    private int backgroundColor = Color.WHITE;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        backgroundColor = getIntent().getIntExtra(KEY_BACKGROUND_COLOR, Color.WHITE);

        View rootView = findViewById(R.id.rootview);
        rootView.setBackgroundColor(backgroundColor);

        titleBar = findViewById(R.id.rl_title);
        StatusBarInsets insets = StatusBarInsets.INSTANCE;
        insets.setStatusBarTranslucent(this);
        insets.setStatusBarPaddingAndHeight(titleBar, getApplication(), 45f);
        insets.applyContentSystemBarInsets(findViewById(R.id.rootview));

        // The extras must contain KEY_URL, because url is used directly both for the substring
        // test and for loading.
        url = getIntent().getExtras().getString(KEY_URL);
        instructionsMode = getIntent().getBooleanExtra(KEY_INSTRUCTIONS, false);
        titleView = findViewById(R.id.tv_title);
        String title = getIntent().getExtras().getString(KEY_TITLE);
        // A blank or missing title leaves the layout's own title text.
        if (!StringUtils.isTrimEmpty(title)) {
            titleView.setText(title);
        }

        webView = findViewById(R.id.webview);

        findViewById(R.id.iv_web_back).setOnClickListener(view -> handleWebViewBack());
        // System back uses the same history-first logic as the toolbar button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleWebViewBack();
            }
        });

        webView.setBackgroundColor(backgroundColor);

        progressBar = findViewById(R.id.progressbar);
        // Page scripts reach this activity under the name android.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        if (!instructionsMode) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //设置js可以直接打开窗口，如window.open()
        webSetting.setNeedInitialFocus(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setSafeBrowsingEnabled(true);
        webSetting.setOffscreenPreRaster(true);
        //缩放操作
        webSetting.setSupportZoom(true); //支持缩放，默认为true，是下面那个的前提。
        webSetting.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // The layout mode depends on the URL text, not on KEY_INSTRUCTIONS. A URL containing
        // Instructions gets the wide viewport, overview scaling and text autosizing.
        if (url.contains("Instructions")) {
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }


        webView.requestFocus();

        webView.loadUrl(url);

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // The chosen background is reapplied after every page load.
            webView.setBackgroundColor(backgroundColor);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);

        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //拦截网页的alert，不弹出对话框
            result.confirm();
            // Confirming and returning true marks the alert as handled, so the page script
            // continues.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            progressBar.setProgress(newProgress);
        }
    };

    private void handleWebViewBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is replaced with empty HTML and the history cleared before destroy. Setting
            // the field to null makes handleWebViewBack skip the WebView and simply finish.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_INSTRUCTIONS = "KEY_INSTRUCTIONS";
    public static final String KEY_BACKGROUND_COLOR = "KEY_BACKGROUND_COLOR";
}
