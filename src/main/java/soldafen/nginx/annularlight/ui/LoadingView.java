/*
 * Inflates loading_view into itself to show a spinner with a line of text and a hidden icon. It
 * consumes all touches, so controls underneath cannot be pressed while it is shown. init must
 * finish before setText, showLoading or setBackgroud run, since they use the views it looks up.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import soldafen.nginx.annularlight.R;

public class LoadingView extends LinearLayout {

    private Context context;
    private ProgressBar progressBar;
    private TextView textView;
    private RelativeLayout rootLayout;
    private ImageView iconView;

    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        progressBar = findViewById(R.id.progressBar);

        textView = findViewById(R.id.tv);
        iconView = findViewById(R.id.iv);
        // The icon starts hidden and showLoading hides it again, so the loading state shows only
        // the spinner and text.
        iconView.setVisibility(GONE);
        rootLayout = findViewById(R.id.rl_all);
        progressBar.setVisibility(VISIBLE);
    }


    /**
     * 设置文字
     * @param resId
     */
    public void setText(@StringRes int resId){
        textView.setText(resId);
    }

    /**
     * 设置文字
     * @param text
     */
    public void setText(String text){
        textView.setText(text);
    }

    public void showLoading(){
        iconView.setVisibility(GONE);
        // Resets the text to the wait string, replacing any earlier setText.
        textView.setText(R.string.wait);
        progressBar.setVisibility(VISIBLE);
    }

    public void showFail(){

    }

    public void showSuccess(){

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;//消费所有触摸事件，使得view不穿透
    }

    public void setBackgroud(){
        // Uses the two-argument getColor with a null theme, so the colour comes straight from
        // resources.
        rootLayout.setBackgroundColor(context.getResources().getColor(R.color.backgroud_dialog,null));
    }
}
