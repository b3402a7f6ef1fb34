/*
 * A full-screen dialog that shows one of seven layouts, chosen by the integer type given to the
 * constructor: an editable text field (type 0) or combinations of title, count text and yes/no
 * buttons (types 1 to 6). Callers store texts and listeners through the setters, then call show.
 * The first show runs onCreate, which finds the views (initView), copies the stored texts into
 * them (initData), wires the clicks and text watching (initEvent) and sets typefaces (initInter),
 * in that order. Setters called after that point do not reach the views. The yes listener receives
 * the field's text. In rgb mode, the yes button is dimmed while the text is not a number from 0 to
 * 255.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.AddAndSubEditText;

public class EditButtonDialog extends Dialog {
    private TextView no;
    private TextView yes;
    private View line;

    private TextView tvcount;
    private TextView tvonlycount;
    private TextView tvtitle;
    private RelativeLayout rlPreset;
    private RelativeLayout rl_dialog;
    /**
     * Texts held by the setters until initData copies them into the views; a null leaves whatever
     * text the layout already has.
     */
    private String count;
    private String onlycount;
    private String message;
    private String title;
    private String yesText;
    private String noText;
    /**
     * Either listener may be null, in which case the matching button click does nothing.
     */
    private YesClickListener yesListener;
    private NoClickListener noListener;
    private String editText;
    private String editHint;
    private AddAndSubEditText et;
    private Context context;
    /**
     * Picks the view arrangement in initView and, for 0 only, the keyboard handling in show;
     * values outside 0 to 6 leave the layout's default visibilities.
     */
    private int type;
    /**
     * 1 switches the field to numeric input of at most 3 characters; any other value keeps the
     * text filter and the 20-character limit.
     */
    private int inputMode;
    //是否是RGB弹窗
    private boolean rgb = false;
    /**
     * Only stores the arguments; no view exists until onCreate runs on the first show.
     */
    public EditButtonDialog(Context context, int type,int inputMode) {
        super(context, R.style.Dialog_Button_Msg);
        this.context = context;
        this.type = type;
        this.inputMode = inputMode;

    }

    public interface YesClickListener {
        public void onYesClick(String data);
    }

    public interface NoClickListener {
        public void onNoClick();
    }

    /**
     * Must run after initView because every listener here reads view fields assigned there.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the field visible (type 0), the listener fires only for text that is
                // non-empty after trimming, so "  " does nothing; with it hidden, the listener
                // fires every time with the raw text, which may be empty.
                if (et.getVisibility() == View.VISIBLE){
                    if (et.getText().toString().trim() != null && et.getText().toString().trim().length()>0){
                        if (yesListener != null) {
                            yesListener.onYesClick(et.getText().toString());
                        }
                    }
                }else {
                    if (yesListener != null) {
                        yesListener.onYesClick(et.getText().toString());
                    }
                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon on the right of the field is shown only while there is text to
                // clear.
                if (s.toString()!=null && s.toString().length()>0){
                    et.setDrawableRightVisible(true);
                }else {
                    et.setDrawableRightVisible(false);
                }

                if (rgb){
                    // Example: "128" gives full alpha, while "300" or an empty field gives 0.4.
                    // Only the button's look changes; the click handler above does not read this
                    // range.
                    if ((s.toString()!=null && s.toString().length()>0 && Integer.parseInt(s.toString())>=0  && Integer.parseInt(s.toString())<=255)){
                        yes.setAlpha(1f);
                    }else {
                        yes.setAlpha(0.4f);
                    }
                }

            }
        });
        // Index 2 of getCompoundDrawables is the right-hand drawable. A tap counts as hitting it
        // when x is past width minus right padding minus the icon width: with width 600, padding
        // 20 and icon 48, any x above 532 clears the text. Returning false lets the field still
        // handle the touch for focus and cursor.
        et.setOnTouchListener((v, event) -> {
            // 画叉图标
            Drawable drawable = et.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            if (event.getX() > et.getWidth()
                    - et.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                et.setText("");
            }
            return false;
        });
    }

    /**
     * Runs after initView, so tvonlycount ends with style 1 here even for types 5 and 6, which set
     * style 2 in initView.
     */
    private void initInter() {
        tvtitle.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 1));
        tvcount.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 1));
        tvonlycount.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 1));
        yes.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 2));
        no.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 2));
    }

    private void initView() {
        rl_dialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        rlPreset = (RelativeLayout) findViewById(R.id.rlPreset);
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        line = findViewById(R.id.view_line);
        tvtitle = findViewById(R.id.title);
        tvcount = findViewById(R.id.tvCount);
        tvonlycount = findViewById(R.id.tvOnlyCount);
        et = findViewById(R.id.et_phone);
        et.setFilters(new InputFilter[]{TimeUtils.getInputFilter(), new InputFilter.LengthFilter(20)});
        et.setOnDrawableRightListener(view -> et.setText(et.getText().toString()));

        // This replaces the whole filter array, dropping the TimeUtils filter and the
        // 20-character limit. A length of 3 fits 255.
        if (inputMode == 1){
            et.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3)});
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Type 0 is the input form: title, field and both buttons visible, count texts hidden.
        if (type == 0){//edit
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
            tvtitle.setVisibility(View.VISIBLE);
            tvonlycount.setVisibility(View.GONE);
            tvcount.setVisibility(View.GONE);


            rlPreset.setVisibility(View.VISIBLE);
            et.setVisibility(View.VISIBLE);

            yes.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            no.setTextColor(getContext().getResources().getColor(R.color.itemtextcolor, null));
            et.setTextColor(getContext().getResources().getColor(R.color.textcolor_2,null));
        }
        else if (type == 1){

            // Type 1 is a two-button confirmation showing only the count text, with the dialog box
            // shrunk to dp_108 high and no input field.
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
            tvonlycount.setVisibility(View.GONE);

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_dialog.getLayoutParams();
            linearParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_108);
            rl_dialog.setLayoutParams(linearParams);

            tvtitle.setVisibility(View.GONE);
            tvcount.setVisibility(View.VISIBLE);

            et.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);

            yes.setTextColor(getContext().getResources().getColor(R.color.dialog_bg1, null));
            no.setTextColor(getContext().getResources().getColor(R.color.itemtextcolor, null));

        }else if (type == 2){
            // Type 2 shows title and count with a single yes button; the dialog height is left as
            // laid out.
            tvonlycount.setVisibility(View.GONE);
            tvtitle.setVisibility(View.VISIBLE);
            tvcount.setVisibility(View.VISIBLE);

            et.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);

            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);

            yes.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
        }else if (type == 3){
            // Type 3 is a message-only box: no buttons or divider, just tvonlycount. initData runs
            // after this, so a text from setOnlyCount replaces the collected string set here.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_dialog.getLayoutParams();
            linearParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_108);
            rl_dialog.setLayoutParams(linearParams);

            tvtitle.setVisibility(View.GONE);
            tvcount.setVisibility(View.GONE);
            et.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);

            no.setVisibility(View.GONE);
            yes.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            tvonlycount.setVisibility(View.VISIBLE);
            tvonlycount.setText(getContext().getResources().getText(R.string.collected));
        }else if (type == 4){
            // Type 4 matches type 1 but also gives the title centered layout params, although the
            // title itself stays hidden.
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
            tvonlycount.setVisibility(View.GONE);
            tvtitle.setVisibility(View.GONE);
            tvcount.setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_dialog.getLayoutParams();
            linearParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_108);
            rl_dialog.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvtitle.setLayoutParams(linearParams2);

            yes.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            no.setTextColor(getContext().getResources().getColor(R.color.itemtextcolor, null));
        }else if (type == 5){
            // Types 5 and 6 show the title above a 12sp tvonlycount message in the same colours;
            // they differ only in that 6 hides the no button.
            tvonlycount.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 2));
            tvonlycount.setTextSize(12);
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
            tvtitle.setVisibility(View.VISIBLE);
            tvonlycount.setVisibility(View.VISIBLE);
            tvcount.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);
            et.setVisibility(View.GONE);

            tvonlycount.setTextColor(getContext().getResources().getColor(R.color.itemtextcolor, null));

            tvtitle.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            yes.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            no.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));

        }else if (type == 6){
            tvonlycount.setTypeface(TimeUtils.getBlackTypeFace(getContext(), 2));
            tvonlycount.setTextSize(12);
            no.setVisibility(View.GONE);
            yes.setVisibility(View.VISIBLE);
            tvtitle.setVisibility(View.VISIBLE);
            tvonlycount.setVisibility(View.VISIBLE);
            tvcount.setVisibility(View.GONE);
            rlPreset.setVisibility(View.GONE);
            et.setVisibility(View.GONE);

            tvonlycount.setTextColor(getContext().getResources().getColor(R.color.itemtextcolor, null));

            tvtitle.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            yes.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));
            no.setTextColor(getContext().getResources().getColor(R.color.soldafen_blue, null));

        }
    }

    /**
     * Reads the fields set by the setters and writes them into views, so it depends on initView
     * having run first; onCreate keeps that order.
     */
    public void initData() {
        if (title != null) {
            tvtitle.setText(title);
        }

        if (editText != null) {
            et.setText(editText);
        }

        // The hint colour is changed only when a hint was supplied.
        if (editHint != null) {
            et.setHint(editHint);
            et.setHintTextColor(getContext().getResources().getColor(R.color.textcolor_1,null));
        }

        if (yesText != null) {
            yes.setText(yesText);
        }
        if (noText != null) {
            no.setText(noText);
        }
        if (count != null) {
            tvcount.setText(count);
        }
        if (onlycount != null) {
            tvonlycount.setText(onlycount);
        }
    }


    /**
     * requestFeature has to come before setContentView, since Android rejects window features once
     * content is set. The init calls after it depend on the views existing.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_button);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
        initInter();
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null text keeps any earlier button text, but the listener is always replaced, so passing
     * null clears it.
     */
    public void setNoOnclickListener(String noText, NoClickListener listener) {
        if (noText != null) {
            this.noText = noText;
        }
        this.noListener = listener;
    }

    public void setOnlyCount(String onlycount) {
        this.onlycount = onlycount;
    }

    /**
     * Read on every text change by the watcher in initEvent, so it can be switched before or after
     * the dialog is shown.
     */
    public void setRGB(boolean rgb){
        this.rgb = rgb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same rule as setNoOnclickListener: null text is ignored, and the listener is replaced
     * unconditionally.
     */
    public void setYesOnclickListener(String yesText,YesClickListener listener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesListener = listener;
    }

    /**
     * Unlike setYesOnclickListener, this stores null as well, which leaves the layout's own yes
     * text once initData runs.
     */
    public void setYex(String yes2){
        this.yesText = yes2;
    }


    /**
     * The context passed to the constructor must be an Activity because of the cast below. The
     * fullscreen flag is set before super.show. Work that touches et comes after super.show,
     * because the first show is what runs onCreate and creates the views.
     */
    @Override
    public void show() {

        if (!NotchScreenUtil.hasNotchScreen((Activity) context)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.show();

        // Only the input form takes focus and forces the soft keyboard open.
        if (type == 0) {
            et.requestFocus();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The window is stretched to fill the screen, with no decor padding, so the layout's own
        // background and centring decide where the dialog box sits.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }
}
