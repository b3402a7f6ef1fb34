/*
 * Builds a horizontal row of tab views at construction, with the count, colors, background, style
 * and corner radius taken from XML attributes. A tap calls TabClickListener and then restyles
 * every child. The tapped tab gets selectedTextColor, and when tab_is_item_bg is set it also gets
 * a selected background shaped by uiStyle. The other tabs get the unselected color and background.
 * Tabs start with empty text and receive labels from setItemNames().
 */
package soldafen.nginx.annularlight.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import soldafen.nginx.annularlight.R;

import unnamed.DimensionUtils;

/**
 * @describe 自定义Tab导航
 */

public class CustomTabLayout extends LinearLayout {
    /**
     * Read only in init() when the children are built, so changing it later adds or removes no
     * tabs.
     */
    private int itemCount = 2;  // 默认item数量
    private int selectedTextColor = Color.WHITE;  // 默认选中文字颜色
    private int unselectedTextColor = Color.GRAY;  // 默认未选中文字颜色
    private Drawable background;  // 背景drawable
    private Context context;
    /**
     * 0 gives each tab its own rounded 32 dp-high pill. 1 gives a two-part bar with icons. 2 gives
     * a segmented bar whose first and last tabs are rounded.
     */
    private int uiStyle = 0;
    /**
     * A dp value, converted through DimensionUtils.dp2px wherever it is applied.
     */
    private int cornerRadius = 60;
    private boolean itemBg = false;
    private String[] itemNames = null;
    private TabClickListener tabClickListener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    // 点击回调接口
    public interface TabClickListener {
        void onTabClick(int position);
    }
    private CustomImageCenterTextView createItemView(Context context, String text) {
        CustomImageCenterTextView textView = new CustomImageCenterTextView(context);
        textView.setText(text);
        textView.setTextColor(unselectedTextColor);
        LayoutParams layoutParams = null;
        // Style 0 uses a fixed 32 dp height, and styles 1 and 2 fill the parent's height. Every
        // style uses width 0 and weight 1, so the tabs split the row evenly.
        switch (uiStyle) {
            case 0: {
                layoutParams = new LayoutParams(0, DimensionUtils.dp2px(context, 32), 1);
            }
            break;
            case 1:
            case 2: {
                layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                textView.setLayoutParams(layoutParams);
            }
            break;
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
    public boolean clickEnabled = true;
    public int selectedIndex = 0;
    @SuppressLint("SuspiciousIndentation")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // 获取自定义属性
        if (attrs != null) {
            // The attributes must be read before the loop below, because itemCount decides how
            // many tabs are created.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomViewGroup);

            itemCount = ta.getInt(R.styleable.CustomViewGroup_tab_itemCount, 2);
            selectedTextColor = ta.getColor(R.styleable.CustomViewGroup_tab_selectedTextColor, Color.WHITE);
            unselectedTextColor = ta.getColor(R.styleable.CustomViewGroup_tab_unselectedTextColor, Color.GRAY);

            // 获取自定义背景drawable
            background = ta.getDrawable(R.styleable.CustomViewGroup_tab_bg);
            itemBg = ta.getBoolean(R.styleable.CustomViewGroup_tab_is_item_bg, false);
            uiStyle = ta.getInt(R.styleable.CustomViewGroup_tab_ui_style, 0);
            cornerRadius = ta.getInt(R.styleable.CustomViewGroup_tab_corner_radius, 60);
            ta.recycle();
        }

        // 设置自定义背景
        if (background != null) {
            setBackground(background);
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // 初始化默认item
        for (int i = 0; i < itemCount; i++) {
            View itemView = createItemView(context, "");
            // The lambda needs a copy of the loop index, so each tab reports its own position.
            final int position = i;
            itemView.setOnClickListener(v -> {
                // When clicks are disabled, a tap neither notifies the listener nor changes the
                // highlight.
                if (!clickEnabled) return;
                if (tabClickListener != null) {
                    // The listener runs before the restyle. Tapping changes only the styling and
                    // leaves selectedIndex as it was, because only setDefSelect() writes that
                    // field.
                    tabClickListener.onTabClick(position);
                }
                setSelectedItem(position);
            });
            addView(itemView);
        }
        // selectedIndex is 0 at this point, so the first tab starts highlighted.
        setSelectedItem(selectedIndex);
    }
    private void setSelectRoundCornerBackground(CustomImageCenterTextView view, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        switch (uiStyle) {
            case 0: {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(context.getResources().getColor(R.color.dl200_rounded_rectangle_color, null));
                // In style 0 all four corners get the same radius. For example, the default 60 dp
                // makes a full pill on a 32 dp-high tab.
                gradientDrawable.setCornerRadius(DimensionUtils.dp2px(context, cornerRadius));
            }
            break;
            case 1: {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(getResources().getColor(R.color.dl200_rounded_rectangle_color, null));
                // In style 1, position 0 rounds its left corners and shows the left highlight
                // icon. Every other position rounds its right corners, so this style is laid out
                // for two tabs.
                if (position == 0) {
                    // The array holds x/y radius pairs for the top-left, top-right, bottom-right
                    // and bottom-left corners. The first two pairs round the left edge and zeros
                    // keep the right edge square.
                    gradientDrawable.setCornerRadii(new float[]{
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            0f, 0f, 0f, 0f,
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius)
                    });
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pixel_effect_highlight, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    gradientDrawable.setCornerRadii(new float[]{
                            0f, 0f, DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius), 0f, 0f
                    });
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pixel_effect_right_highlight, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            }
            break;
            case 2: {
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(getResources().getColor(R.color.dl200_rounded_rectangle_color, null));
                        // In style 2 only the first and last tabs get rounded outer corners. A
                        // middle tab, such as tab 1 of 3, gets a plain square rectangle.
                        if (position == 0) {
                            gradientDrawable.setCornerRadii(new float[]{
                                    DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                                    0f, 0f, 0f, 0f,
                                    DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius)
                            });
                        } else if (position == getChildCount() - 1) {
                            gradientDrawable.setCornerRadii(new float[]{
                                    0f, 0f, DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                                    DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius), 0f, 0f
                            });
                        }
                        }
            break;
        }
        // A new drawable is built on every call, so tabs never share one background instance.
        view.setBackground(gradientDrawable);
    }

    // 设置选中的item
    private void setSelectedItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast requires every child to be a CustomImageCenterTextView, which holds because
            // init() adds only views from createItemView().
            CustomImageCenterTextView view = (CustomImageCenterTextView) getChildAt(i);
            if (i == position) {
                // 设置选中状态
                view.setTextColor(selectedTextColor);
                if (itemBg) {
                    setSelectRoundCornerBackground(view, i);
                }
            } else {
                // 设置非选中状态
                view.setTextColor(unselectedTextColor);
                if (itemBg) {
                    setUnSelectRoundCornerBackground(view, i);
                }
            }
        }
    }

    private void setUnSelectRoundCornerBackground(CustomImageCenterTextView view, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        switch (uiStyle) {
            case 0: {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // In style 0 the unselected tabs are transparent, so only the selected tab shows a
                // pill. Styles 1 and 2 fill unselected tabs with a solid color.
                gradientDrawable.setColor(getResources().getColor(R.color.transparent, null));
                gradientDrawable.setCornerRadius(DimensionUtils.dp2px(context, cornerRadius));
            }
            break;
            case 1: {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(getResources().getColor(R.color.color_141114, null));
                if (position == 0) {
                    gradientDrawable.setCornerRadii(new float[]{
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            0f, 0f, 0f, 0f,
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius)
                    });
                    // In style 1 unselected tabs swap to the normal icons, so both the icon and
                    // the background show which tab is selected.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pixel_effect_left_normal, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    gradientDrawable.setCornerRadii(new float[]{
                            0f, 0f, DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius), 0f, 0f
                    });
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pixel_effect_low_brightness, null);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            }
            break;
            case 2: {
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(getResources().getColor(R.color.color_141114, null));
                if (position == 0) {
                    gradientDrawable.setCornerRadii(new float[]{
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            0f, 0f, 0f, 0f,
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius)
                    });
                } else if (position == getChildCount() - 1) {
                    gradientDrawable.setCornerRadii(new float[]{
                            0f, 0f, DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius),
                            DimensionUtils.dp2px(context, cornerRadius), DimensionUtils.dp2px(context, cornerRadius), 0f, 0f
                    });
                }
            }
            break;
        }
        view.setBackground(gradientDrawable);

    }

    public void setDefSelect(int index) {
        // An index outside 0..getChildCount()-1 matches no child, so every tab is styled as
        // unselected.
        selectedIndex = index;
        setSelectedItem(index);
    }

    public void setIsClick(boolean isClick) {
        // Takes effect on the next tap, because the click lambdas read this field each time.
        clickEnabled = isClick;
    }

    public void setItemNames(String[] names) {
        itemNames = names;
        for (int i = 0; i < getChildCount(); i++) {
            CustomImageCenterTextView view = (CustomImageCenterTextView) getChildAt(i);
            // names must have at least one entry per tab or this throws
            // ArrayIndexOutOfBoundsException. Extra entries are ignored.
            view.setText(names[i]);
        }
    }

    public void setOnCustomTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
