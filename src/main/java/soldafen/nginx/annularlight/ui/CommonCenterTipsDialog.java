/*
 * Shows a centered popup whose title, message, confirm button, cancel button and "don't show
 * again" row are each shown only when configured by the chained setters. initPopupContent() binds
 * the views and copies those fields into them once. Either button first runs the matching
 * ClickListener callback and then dismisses the popup, which leads into onDismiss() and the
 * listener's onDismiss(). The checkbox keeps showTipsNextTime as the inverse of its checked state,
 * so a caller can read isShowTipsNextTime() after the popup closes.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import soldafen.nginx.annularlight.R;

import unnamed.ClickUtils;

/**
 * Centered popup with an optional title, content, confirm and cancel buttons, and an optional
 * "don't show again" checkbox. Set it up with the chained setters before it is shown, because
 * initPopupContent() reads the fields only once.
 */
public class CommonCenterTipsDialog extends CenterPopupView {


    /**
     * Constructs a new instance using the specified context.
     *
     * @param context the context to use for creating the instance
     */
    public CommonCenterTipsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A null value hides the matching view in initPopupContent(). An empty string still shows it.
     */
    private String content, title, confirmText, cancelText;

    private TextView titleView;
    ClickListener listener;
    /**
     * When true, the confirm text is drawn in the red button color instead of the main blue.
     */
    private boolean showRed;
    private boolean showNextTips = false;   // 是否显示"不再提示"按钮，默认不显示
    /**
     * Starts true and only the checkbox listener changes it. Checking the box sets it to false.
     */
    private boolean showTipsNextTime = true;  // 默认显示对话框

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center_tips;
    }


    public CommonCenterTipsDialog isShowRed(boolean showRed) {
        this.showRed = showRed;
        return this;
    }

    // 获取复选框状态 - 是否在下次弹出该对话框
	public boolean isShowTipsNextTime() {
		return showTipsNextTime;
	}

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Kept in a field because setCurrentTitle() writes to it after the popup is shown.
        titleView = findViewById(R.id.tvTitle);
        TextView cancelTV = findViewById(R.id.tvCancel);
        TextView confirmTV = findViewById(R.id.tvConfirm);
        TextView contentTV = findViewById(R.id.tvContent);
        LinearLayout tipsLl = findViewById(R.id.ll_show_tips);
        CheckBox tipsCb = findViewById(R.id.cb_show_tips);
        View centerView = findViewById(R.id.view_center_divider);
        titleView.setText(title);
        cancelTV.setText(cancelText);
        confirmTV.setText(confirmText);
        contentTV.setText(content);
        // Only null hides a part. For example, setTitle("") leaves an empty but visible title row.
        titleView.setVisibility(title == null ? GONE : VISIBLE);
        contentTV.setVisibility(content == null ? GONE : VISIBLE);
        cancelTV.setVisibility(cancelText == null ? GONE : VISIBLE);
        confirmTV.setVisibility(confirmText == null ? GONE : VISIBLE);
        // The divider between the buttons appears only when both button texts are non-null, so a
        // single button has no stray separator.
        centerView.setVisibility(cancelText == null || confirmText == null ? View.GONE : View.VISIBLE);
        tipsLl.setVisibility(showNextTips ? View.VISIBLE : View.GONE);
        confirmTV.setTextColor(showRed ? getContext().getResources().getColor(R.color.red_btn_bg_color)
                : getContext().getResources().getColor(R.color.main_blue_color));
        confirmTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils.isFastClick() reports as too quick is dropped entirely. No
                // callback runs and the popup stays open.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    // Runs before dismiss(), so clickConfirm() sees the popup and the checkbox
                    // state while it is still showing.
                    listener.clickConfirm();
                }
                CommonCenterTipsDialog.this.dismiss();
            }
        });
        cancelTV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.clickCancel();
                }
                CommonCenterTipsDialog.this.dismiss();
            }
        });

		// 设置"不再显示此对话框相关信息"复选框事件
		tipsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Inverted on purpose: a checked "don't show again" box means false for next time.
				showTipsNextTime = !isChecked;
			}
		});
    }

    @Override
    protected void onDismiss() {
        // Reached after either button dismisses the popup, so the listener gets onDismiss() after
        // clickConfirm() or clickCancel().
        super.onDismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public CommonCenterTipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Updates a title that is already on screen, so titleView must already be bound by
     * initPopupContent(). If no title was set before, it only stores the value, like setTitle.
     */
    public CommonCenterTipsDialog setCurrentTitle(String title) {
        if (this.title == null) {
           return setTitle(title);
        }
        this.title = title;
        titleView.setText(this.title);
        return this;
    }

    public CommonCenterTipsDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonCenterTipsDialog setCancel(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonCenterTipsDialog setConfirm(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonCenterTipsDialog setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
        return this;
    }

    public CommonCenterTipsDialog setOnClickListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface ClickListener {

        void clickConfirm();

        void clickCancel();

        void onDismiss();
    }
}
