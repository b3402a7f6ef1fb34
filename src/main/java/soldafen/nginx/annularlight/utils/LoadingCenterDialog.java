package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import soldafen.nginx.annularlight.R;

/**
 * Centered popup with a spinner, an optional title and a content line. A null text hides its
 * view; texts set while the popup is built or showing are applied at once.
 */
public class LoadingCenterDialog extends CenterPopupView {

    private String title, content;
    private TextView titleView, contentView;

    public LoadingCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading_center;
    }

    public LoadingCenterDialog setTitle(String title) {
        this.title = title;
        applyTexts();
        return this;
    }

    public LoadingCenterDialog setContent(String content) {
        this.content = content;
        applyTexts();
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        applyTexts();
    }

    private void applyTexts() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(title == null ? GONE : VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(content == null ? GONE : VISIBLE);
    }
}
