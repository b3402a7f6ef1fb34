/*
 * Receives an incoming intent, passes it to the login manager singleton, logs whether it was
 * handled and then finishes, without showing any UI. A first launch and a re-delivered intent both
 * follow the same path.
 */
package soldafen.nginx.annularlight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.WeChatLoginManager;

public class WXEntryActivity extends Activity {
    private void handleIntent(Intent intent) {
        // With no intent there is nothing to hand over, so the activity just closes.
        if (intent == null) {
            finish();
            return;
        }

        boolean handled = WeChatLoginManager.getInstance().handleIntent(this, intent);
        Log.d("WXEntryActivity", "handleIntent handled=" + handled);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one, not the
        // launching intent.
        setIntent(intent);
        handleIntent(intent);
    }
}
