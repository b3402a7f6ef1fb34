package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import soldafen.nginx.annularlight.R;

/**
 * Centered popup with a result picture and one line of text, red when showRed is set. Set it up
 * before it is shown, because initPopupContent() reads the fields only once.
 */
public class CommonCenterPickerDialog extends CenterPopupView {

    private String content;
    private int backRes;
    private boolean showRed;

    public CommonCenterPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center_picker_tips;
    }

    public CommonCenterPickerDialog isShowRed(boolean showRed) {
        this.showRed = showRed;
        return this;
    }

    public CommonCenterPickerDialog setBack(int backRes) {
        this.backRes = backRes;
        return this;
    }

    public CommonCenterPickerDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView iconView = findViewById(R.id.ivIcon);
        TextView contentTV = findViewById(R.id.tvContent);
        if (backRes != 0) {
            iconView.setImageResource(backRes);
        }
        contentTV.setText(content);
        if (showRed) {
            contentTV.setTextColor(getContext().getResources().getColor(R.color.red_btn_bg_color));
        }
    }
}
