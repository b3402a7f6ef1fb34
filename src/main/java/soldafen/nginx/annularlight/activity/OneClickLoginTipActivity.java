/*
 * Shows a static tip screen drawn edge to edge. Edge-to-edge is enabled before the layout is set,
 * system bar insets are applied after it, and the top bar's back button closes the screen.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;

import unnamed.StatusBarInsets;

public class OneClickLoginTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarInsets.INSTANCE.enableEdgeToEdge(this);
        setContentView(R.layout.activity_one_click_login_tip);
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(this);
        SoldafenTopBar topBar = findViewById(R.id.soldafen_top_bar);
        topBar.setOnBackClickListener(view -> finish());
    }
}
