/*
 * Bottom-aligned dialog with cancel and download buttons that opens an app store listing for a
 * fixed app id. The confirm handler chooses the store by the running package name: one package
 * goes to Google Play through launchAppDetail, and every other package goes through
 * jumpToAppMarket to a different store app. Both paths fall back to the store's web page in a
 * browser when the store intent fails to start.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import soldafen.nginx.annularlight.R;

public class MarketJumpDialog extends Dialog {

    private Context context;
    private TextView cancelButton;
    private TextView confirmButton;

    public MarketJumpDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The intent is pinned to one store package, so it throws ActivityNotFoundException when that
     * store is not installed. Only that exception triggers the browser fallback, and a failure
     * there propagates to the caller.
     */
    public void jumpToAppMarket() {
        Uri marketUri = Uri.parse("market://details?id=com.soldafen.neewerapp");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri)
                .setPackage("com.tencent.android.qqdownloader");
        try {
            ActivityUtils.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Uri browserUri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.soldafen.neewerapp");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
            ActivityUtils.startActivity(browserIntent);
        }
    }

    public void launchApp(){
    }

    public void launchAppDetail(){

        try {
            String appPkg = "com.soldafen.neewerapp";
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the package limits the intent to the Play Store app. Any exception from
            // starting it, not only a missing activity, falls back to the web listing.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
        }catch (Exception e){
            Uri browserUri = Uri.parse("https://play.google.com/store/apps/details?id=com.soldafen.neewerapp");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
            ActivityUtils.startActivity(browserIntent);
        }
    }


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be looked up after setContentView, because before it findViewById returns
        // null and the listener calls below would throw.
        setContentView(R.layout.dialog_nh_jump);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_to_down);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 80% of the app screen width, truncated, so a width of 1080 pixels gives
            // 864. The height matches the parent.
            window.setLayout((int) (( ScreenUtils.getAppScreenWidth() * 0.8f)), WindowManager.LayoutParams.MATCH_PARENT);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This build opens Google Play; any other build opens the Tencent app market.
                if (getContext().getPackageName().equals("soldafen.nginx.annularlight")) {
                    launchAppDetail();
                    return;
                }
                jumpToAppMarket();

            }
        });
    }
}
