/*
 * Shows the instructions web page in a WebView with a progress bar that tracks the page load. Back
 * steps through the WebView's history before closing the screen, both from the title-bar button
 * and from system back. JavaScript is on and alerts are accepted without showing a dialog, and the
 * WebView is destroyed with the activity.
 */
package soldafen.nginx.annularlight.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.InstructionViewModel;

import unnamed.ActivityInstructionBinding;
import unnamed.StatusBarInsets;

public class InstructionActivity extends BaseActivity<ActivityInstructionBinding, InstructionViewModel> {

    private static final String INSTRUCTION_URL = "https://app.example/appserver/Instructions/";

    /**
     * Shows the progress bar when a page starts loading and hides it when the load ends.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Steps back through pages the user opened; the screen closes only when the history is empty.
     */
    private void handleWebViewBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_instruction;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.systemBarLightMode(this, false);
        StatusBarInsets.INSTANCE.setStatusBarPaddingAndHeight(binding.titleBar, getApplication(), 40f);

        binding.backButton.setOnClickListener(v -> handleWebViewBack());
        binding.webView.loadUrl(INSTRUCTION_URL);
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network each time instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        // Built-in zoom allows pinch gestures, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives system back the same history-first behaviour as the title-bar button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleWebViewBack();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources when the screen is destroyed.
        binding.webView.destroy();
    }
}
