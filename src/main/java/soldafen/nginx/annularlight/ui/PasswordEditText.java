/*
 * Extends an EditText with a combined end drawable. With no text it holds only the show/hide icon;
 * otherwise it holds a clear icon, a 16 dp gap and the show/hide icon, padded so the toggle sits
 * 16 dp from the right edge when the right padding is below that. afterTextChanged rebuilds the
 * drawable after each edit, and it is rebuilt whenever masking changes. onTouchEvent hit-tests an
 * ACTION_UP against the same widths to clear the text or switch masking. The field also removes
 * CJK ideographs as they are typed and disables long-press and the selection menu.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import soldafen.nginx.annularlight.R;

/**
 *
 * 密码输入框，带有是否显示密码的开关按钮，当输入框里有文字时，显示删除按钮
 */

public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Current masking state; false at start, so text is masked after init.
     */
    private boolean showPassword = false;
    private Drawable visibleIcon;
    private Drawable invisibleIcon;
    private Drawable clearIcon;

    private boolean hasFocus;
    private PasswordTextListener textChangedListener;

    public interface PasswordTextListener {
        void onTextChanged(CharSequence charSequence, int i, int i1, int i2);

        void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2);

        void afterTextChanged(Editable editable);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so an icon set there in the layout replaces the default
        // visible icon.
        visibleIcon = getCompoundDrawables()[2];
        if (visibleIcon == null) {
            visibleIcon = getResources().getDrawable(R.mipmap.ic_pswd_visible, null);
        }
        invisibleIcon = getResources().getDrawable(R.mipmap.ic_pswd_invisible, null);
        clearIcon = getResources().getDrawable(R.mipmap.ic_pswd_clear, null);

        // All three icons get a square 20 dp bound (55 px at density 2.75); both the end drawable
        // and the touch hit test read these bounds.
        int length = dpToPx(20);

        visibleIcon.setBounds(0, 0, length, length);
        invisibleIcon.setBounds(0, 0, length, length);
        clearIcon.setBounds(0, 0, length, length);

        // Builds the first end drawable and sets masking; the icon bounds must already be set,
        // because the layers are sized from them.
        setShowPassword(showPassword);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);//自己监听自己，为了实时控制删除的显示消失
        disableCopyAndPaste();
    }

    /**
     * 防止长按全选及复制粘贴弹窗
     */
    private void disableCopyAndPaste() {
        try {
            setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            // The long-click listener swallows long presses, and the callbacks below refuse every
            // selection action mode, so no copy or paste menu appears.
            setLongClickable(false);
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int dpToPx(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, so 16 dp at density 1.5 is 24 px.
        return Math.round(dpValue * scale);
    }

    /**
     * 密码图标右侧的额外边距（16dp减去右内边距，不小于0）
     *
     * @return
     */
    private int getPasswordActionEndMargin() {
        // 16 dp less the right padding, never negative: at density 2 with 10 px padding this is 22
        // px, which puts the toggle 32 px from the edge.
        return Math.max(0, dpToPx(16) - getPaddingRight());
    }

    /**
     * 设置密码显示和隐藏状态
     *
     * @param showPwd true显示密码， false隐藏密码
     */
    protected void setShowPassword(boolean showPwd) {
        Log.d("yjyble", "setShowPassword isShow " + showPwd);
        Drawable showDrawable = getPasswordEndDrawable(showPwd);
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], showDrawable, getCompoundDrawables()[3]);
        if (showPwd) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the transformation has changed.
        setSelection(getText().length());
    }

    /**
     * 获取密码右侧置顶的时的Drawable
     *
     * @param isShow 是否显示密码
     * @return
     */
    private Drawable getPasswordEndDrawable(boolean isShow) {
        Drawable showDrawable;
        if (isShow) {
            showDrawable = visibleIcon;
        } else {
            showDrawable = invisibleIcon;
        }
        int iconWidth = showDrawable.getBounds().width();
        int iconHeight = showDrawable.getBounds().height();

        int passwordActionEndMargin = getPasswordActionEndMargin();
        // Empty text: a single layer whose right inset holds the end margin, so the drawable is
        // the icon width plus the margin wide.
        if (getText().length() == 0) {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{showDrawable});
            layerDrawable.setLayerInset(0, 0, 0, passwordActionEndMargin, 0);
            layerDrawable.setBounds(0, 0, iconWidth + passwordActionEndMargin, iconHeight);
            //drawable宽度=图片实际宽度+内缩
            return layerDrawable;
        } else {
            // With text, layer 0 is inset on the right by the toggle, gap and margin, and layer 1
            // on the left by the clear icon and gap. At density 2 with 40 px icons, a 32 px gap
            // and a 22 px margin, the total width is 134 px, with the clear icon at 0..40 and the
            // toggle at 72..112.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{clearIcon, showDrawable});
            int clearIconWidth = clearIcon.getBounds().width();
            int clearIconMargin = dpToPx(16);
            layerDrawable.setLayerInset(0, 0, 0, iconWidth + clearIconMargin + passwordActionEndMargin, 0);
            layerDrawable.setLayerInset(1, clearIconWidth + clearIconMargin, 0, passwordActionEndMargin, 0);
            layerDrawable.setBounds(0, 0, iconWidth + clearIconWidth + clearIconMargin + passwordActionEndMargin,
                    Math.max(clearIcon.getBounds().height(), showDrawable.getBounds().height()));
            return layerDrawable;
        }
    }

    /**
     * 处理删除和显示密码状态
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable endDrawable = getCompoundDrawables()[2];
            if (endDrawable == null) {
                return super.onTouchEvent(event);
            }
            float fDrawableStartX, fDrawableEndX;
            // The compound drawable ends at the right padding, so its span is from width -
            // paddingRight - drawable width to width - paddingRight.
            fDrawableEndX = (getWidth() - getPaddingRight());
            fDrawableStartX = fDrawableEndX - endDrawable.getBounds().width();
            if (event.getX() >= (fDrawableStartX) && event.getX() <= fDrawableEndX) {
                boolean hasClear = getText().length() > 0;//有文字时显示删除icon
                // The clear region is the first clearIcon width from the start; the toggle region
                // ends margin pixels before the drawable's end, matching the layers built in
                // getPasswordEndDrawable.
                float fClearDrawableEndX = fDrawableStartX + clearIcon.getBounds().width();
                Drawable showDrawable = showPassword ? visibleIcon : invisibleIcon;
                float fShowDrawableEndX = fDrawableEndX - getPasswordActionEndMargin();
                float fShowDrawableStartX = fShowDrawableEndX - showDrawable.getBounds().width();
                //当 光标在删除icon上时
                if (hasClear && event.getX() <= fClearDrawableEndX) {
                    setText("");
                    //如果移动到密码icon上
                } else if (event.getX() >= fShowDrawableStartX && event.getX() <= fShowDrawableEndX) {
                    //切换密码显示
                    setShowPassword(showPassword = !showPassword);
                }
                // Any release inside the drawable span is consumed, including one on the gap, so
                // the EditText's own touch handling does not run for it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored only; this class does not read it when choosing icons.
        this.hasFocus = hasFocus;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            // The bounds 19968 to 40959 are U+4E00 to U+9FFF, the CJK Unified Ideographs block;
            // deleting from the Editable here calls this watcher again.
            for (int i = 0; i < editable.length(); i++) {
                char c = editable.charAt(i);
                //判断是否是中文字符
                if (c >= 19968 && c <= 40959) {
                    editable.delete(i, i + 1); //删除中文字符
                }
            }
        }
        // Rebuilt on every edit, so the clear icon appears once there is text and disappears when
        // the field is emptied.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], getPasswordEndDrawable(showPassword), getCompoundDrawables()[3]);
    }

    public PasswordTextListener getTextChangedListener() {
        return textChangedListener;
    }

    public void setTextChangedListener(PasswordTextListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setEditTextInputSpeChat() {
        // Replaces every existing filter with a single one that caps input at 20 characters.
        InputFilter[] arrayOfInputFilters = new InputFilter[1];
        arrayOfInputFilters[0] = new InputFilter.LengthFilter(20);//允许用户输入最大字符
        setFilters(arrayOfInputFilters);
    }
}
