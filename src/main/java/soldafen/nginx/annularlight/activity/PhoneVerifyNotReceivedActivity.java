/*
 * Shows a help screen explaining why a verification code may not have arrived, choosing the email
 * or phone wording from the "verify_mode" extra; the top bar's back action simply finishes the
 * activity.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;

import unnamed.StatusBarInsets;

public class PhoneVerifyNotReceivedActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge mode is turned on before the layout is set, and the content insets are
        // applied only after setContentView, once the content exists.
        StatusBarInsets.INSTANCE.enableEdgeToEdge(this);
        setContentView(R.layout.activity_phone_verify_not_received);
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(this);
        SoldafenTopBar soldafenTopBar = findViewById(R.id.soldafen_top_bar);
        soldafenTopBar.setOnBackClickListener(v -> finish());
        String stringExtra = getIntent().getStringExtra("verify_mode");
        TextView tvContent=findViewById(R.id.tv_content);
        // Only the exact value "email" selects the email text; any other value, including a
        // missing extra (null), shows the phone wording.
        if ("email".equals(stringExtra)) {
            tvContent.setText(R.string.email_verify_not_received_content);
        } else {
            tvContent.setText(R.string.phone_verify_not_received_content);
        }
    }

}
