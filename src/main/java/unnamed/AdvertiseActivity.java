/*
 * A full-screen screen that shows a web page in a WebView with a progress bar. onCreate picks a
 * default page. When the intent has a "url" extra, it instead loads that address, URL-encoded,
 * inside an embedded document viewer. Links open in the same view. An SSL error opens a dialog
 * that cancels the load on every choice. The back key walks back through the WebView history and
 * closes the screen when there is none.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;

public class AdvertiseActivity extends AppCompatActivity {

    private WebView webView;

    private ProgressBar progressBar;


    /**
     * Inner class, so it updates the activity's progress bar as the page loads and hides the bar
     * once loading reaches 100.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // The bar is only hidden here, and nothing shown makes it visible again, so later
                // pages load without it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("QQQQ-app", newProgress + "");
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                                                                 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_advertise);
        // This default is used when the intent has no extras or no "url" string.
        String url = "https://brand.example";
        if (getIntent() != null && getIntent().getExtras() != null) {
            String extraUrl = getIntent().getStringExtra("url");
            if (extraUrl != null) {
                // Uri.encode escapes the given address so its own query characters stay inside the
                // url parameter; for example, "a?b=1" becomes "a%3Fb%3D1".
                url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(extraUrl);
            }
        }
        Log.d("savedInstanceState", url);
        progressBar = (ProgressBar) findViewById(R.id.progressBarLoading);
        progressBar.setMax(100);
        webView = findViewById(R.id.wv);
        // These settings enable wide viewport, JavaScript, zoom with built-in controls, DOM
        // storage and file access, and software layer rendering.
        webView.getSettings().setUseWideViewPort(true);
        (webView.getSettings()).setJavaScriptEnabled(true);
        (webView.getSettings()).setSupportZoom(true);
        (webView.getSettings()).setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.requestFocus();
        (webView.getSettings()).setBuiltInZoomControls(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.loadUrl(url);

        // The client is set after loadUrl has been called, and it handles SSL errors and link
        // navigation for this page and every later one.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onReceivedSslError(final android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                // The positive button, the negative button and dismissing the dialog all call
                // handler.cancel, so the page with the failed certificate never proceeds.
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        AdvertiseActivity.this);

                builder.setMessage("SSL validation failed");


                builder.setPositiveButton(
                        getResources().getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int whichButton) {
                                handler.cancel();
                            }
                        }
                );


                builder.setNegativeButton(
                        getResources().getString(R.string.favorites_action_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int whichButton) {
                                handler.cancel();
                            }
                        }
                );


                builder.setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(
                                    DialogInterface dialog) {
                                handler.cancel();
                            }
                        }
                );


                final AlertDialog dialog =
                        builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and returns true, so the system does not
                // hand it to another app; the progress client is installed again.
                view.loadUrl(url);
                view.setWebChromeClient(new ProgressChromeClient());
                return true;
            }
        });
        // 设置点击后退按钮或回退键时的点击事件
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Registered with this activity as lifecycle owner and enabled from the start, so
            // every back press goes to handleWebViewBack.
            @Override
            public void handleOnBackPressed() {
                handleWebViewBack();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 处理 WebView 返回逻辑
    private void handleWebViewBack() {
        // Each back press steps one page back in history; with no history left, or no WebView, the
        // activity finishes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack(); // 返回上一页
        } else {
            finish(); // 退出 Activity
        }
    }
}
