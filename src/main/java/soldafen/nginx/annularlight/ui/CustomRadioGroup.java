/*
 * Lays out three side checkboxes (top, left, right) and an "all" checkbox at the bottom of a
 * RelativeLayout. onDraw() draws a gray line from the center of the "all" box to the center of
 * each checked side box. A user tap on "all" copies its state to the three sides. A tap on a side
 * recomputes "all" as the AND of the sides. Both paths notify CheckChangedListener with
 * getSelectedPositions(). The nested Position enum holds one Lp40SInfo per position, including
 * LOW, which has no checkbox, and getFav() packs all four into an Lp40SInfoFav.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Lp40SInfo;
import soldafen.nginx.annularlight.entity.Lp40SInfoFav;

public class CustomRadioGroup extends RelativeLayout {
    private Paint linePaint;
    private CheckBox topCheckBox, leftCheckBox, rightCheckBox, allCheckBox;
    private CheckChangedListener checkChangedListener;
    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    /**
     * Every rule here is relative to the parent, and the margins are raw pixels, not dp. For
     * example, 50 px is a larger visible gap on a low-density screen than on a high-density one.
     */
    private void addRadioButtons() {
        // 只添加4个功能按钮
        LayoutParams topParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topParams.topMargin = 50;
        addView(topCheckBox, topParams);

        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.leftMargin = 50;
        addView(leftCheckBox, leftParams);

        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.rightMargin = 50;
        addView(rightCheckBox, rightParams);

        LayoutParams allParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        allParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        allParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        allParams.bottomMargin = 50;
        addView(allCheckBox, allParams);
    }

    /**
     * The order matters. The checkboxes must exist before addRadioButtons() places them and before
     * setupClickListeners() attaches listeners to them.
     */
    private void init(Context context) {
        // 初始化画笔
        setWillNotDraw(false);  // 确保 onDraw 会被调用
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.gray, null));  // 设置线条颜色
        linePaint.setStrokeWidth(4);  // 设置线条宽度
        linePaint.setStyle(Paint.Style.STROKE);  // 设置绘制样式为描边
        linePaint.setAntiAlias(true);  // 抗锯齿

        topCheckBox = new CheckBox(context);
        leftCheckBox = new CheckBox(context);
        rightCheckBox = new CheckBox(context);
        // 只保留4个按钮
        allCheckBox = new CheckBox(context);

        topCheckBox.setId(generateViewId());
        leftCheckBox.setId(generateViewId());
        rightCheckBox.setId(generateViewId());
        allCheckBox.setId(generateViewId());
        allCheckBox.setButtonDrawable(R.drawable.radio_all_select);
        leftCheckBox.setButtonDrawable(R.drawable.radio_select);
        rightCheckBox.setButtonDrawable(R.drawable.radio_select);
        topCheckBox.setButtonDrawable(R.drawable.radio_select);


        addRadioButtons();
        setupClickListeners();
    }

    private void setupClickListeners() {
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The isPressed() check separates user taps from setChecked() calls made in code.
                // When the side listener sets allCheckBox, this listener fires with isPressed()
                // false and does nothing, so it never undoes the side boxes.
                if(buttonView.isPressed()) {
                    topCheckBox.setChecked(isChecked);
                    leftCheckBox.setChecked(isChecked);
                    rightCheckBox.setChecked(isChecked);
                    invalidate(); // 重新绘制线条
                    if (checkChangedListener != null) {
                        // The list covers only TOP, LEFT and RIGHT, never LOW.
                        checkChangedListener.onCheckedChanged(getSelectedPositions());
                    }
                }
        });

        CompoundButton.OnCheckedChangeListener buttonListener = (buttonView, isChecked) -> {
                // For example, the user taps left while top and right are already checked.
                // allChecked becomes true, allCheckBox is set without cascading, and the listener
                // receives [TOP, LEFT, RIGHT].
                if(buttonView.isPressed()) {
                    // 检查是否所有按钮都被选中
                    boolean allChecked = topCheckBox.isChecked() &&
                            leftCheckBox.isChecked() &&
                            rightCheckBox.isChecked();
                    allCheckBox.setChecked(allChecked);
                    invalidate(); // 重新绘制线条
                    // 通知监听器选择变化
                    if (checkChangedListener != null) {
                        // This listener is attached only to the three side boxes, so pos is always
                        // set. It acts as a gate only and is not passed to the callback.
                        Position pos = null;
                        if (buttonView == topCheckBox) pos = Position.TOP;
                        else if (buttonView == leftCheckBox) pos = Position.LEFT;
                        else if (buttonView == rightCheckBox) pos = Position.RIGHT;
                        if (pos != null) {
                            checkChangedListener.onCheckedChanged(getSelectedPositions());
                        }
                    }
                }
        };

        topCheckBox.setOnCheckedChangeListener(buttonListener);
        leftCheckBox.setOnCheckedChangeListener(buttonListener);
        rightCheckBox.setOnCheckedChangeListener(buttonListener);
    }

    // 支持已选中再点击取消选择
    private void setupToggleableRadio(RadioButton radioButton) {
        radioButton.setOnClickListener(v -> {
            radioButton.setChecked(!radioButton.isChecked());
            // 检查是否所有按钮都被选中
            boolean allChecked = topCheckBox.isChecked() &&
                    leftCheckBox.isChecked() &&
                    rightCheckBox.isChecked();
            allCheckBox.setChecked(allChecked);
        });
    }
    // 获取所有位置（列表）
    public List<Position> getAllSelectedPositions() {
        // Returns the same four positions every time, in the order LEFT, RIGHT, TOP, LOW,
        // regardless of which boxes are checked.
        List<Position> selectedPositions = new ArrayList<>();
        selectedPositions.add(Position.LEFT);
        selectedPositions.add(Position.RIGHT);
        selectedPositions.add(Position.TOP);selectedPositions.add(Position.LOW);
        return selectedPositions;
    }

    public Lp40SInfoFav getFav() {
        // Reads the shared Position values, so the result reflects the latest setValue() on each
        // constant, not this view's checkboxes. The argument order is left, right, top, low, each
        // as light then temp, then "", the default icon and false.
        Lp40SInfoFav lp40SInfoFav = new Lp40SInfoFav(Position.getInfo(Position.LEFT).getLight(),
                Position.getInfo(Position.LEFT).getTemp(),
                Position.getInfo(Position.RIGHT).getLight(),
                Position.getInfo(Position.RIGHT).getTemp(),
                Position.getInfo(Position.TOP).getLight(),
                Position.getInfo(Position.TOP).getTemp()
                ,Position.getInfo(Position.LOW).getLight(),
                Position.getInfo(Position.LOW).getTemp(), "",R.mipmap.icon_lp40s_def, false);

    return lp40SInfoFav;
    }

    // 获取当前所有选中的位置（列表）
    public List<Position> getSelectedPositions() {
        List<Position> selectedPositions = new ArrayList<>();
        // The order is fixed at TOP, LEFT, RIGHT. For example, with left and top checked the
        // result is [TOP, LEFT], and with nothing checked it is an empty list.
        if (topCheckBox.isChecked()) selectedPositions.add(Position.TOP);
        if (leftCheckBox.isChecked()) selectedPositions.add(Position.LEFT);
        if (rightCheckBox.isChecked()) selectedPositions.add(Position.RIGHT);
        return selectedPositions;
    }

    public boolean isAllSelected() { return allCheckBox.isChecked();}
    public boolean isLeftSelected() { return leftCheckBox.isChecked();}
    public boolean isRightSelected() { return rightCheckBox.isChecked();}
    public boolean isTopSelected() { return topCheckBox.isChecked();}


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 确保所有控件都已经完成布局
        if (topCheckBox.getWidth() == 0 || leftCheckBox.getWidth() == 0 ||
                rightCheckBox.getWidth() == 0 || allCheckBox.getWidth() == 0) {
            return;
        }

        // 计算中心点坐标为allCheckBox的中心
        float centerX = allCheckBox.getLeft() + (allCheckBox.getWidth() / 2f);
        float centerY = allCheckBox.getTop() + (allCheckBox.getHeight() / 2f);

        // 绘制到选中控件的连接线（只在控件被选中时绘制）
        if (leftCheckBox.isChecked()) {
            canvas.drawLine(
                    centerX,
                    centerY,
                    leftCheckBox.getLeft() + (leftCheckBox.getWidth() / 2f),
                    leftCheckBox.getTop() + (leftCheckBox.getHeight() / 2f),
                    linePaint
            );
        }

        if (rightCheckBox.isChecked()) {
            canvas.drawLine(
                    centerX,
                    centerY,
                    rightCheckBox.getLeft() + (rightCheckBox.getWidth() / 2f),
                    rightCheckBox.getTop() + (rightCheckBox.getHeight() / 2f),
                    linePaint
            );
        }

        if (topCheckBox.isChecked()) {
            canvas.drawLine(
                    centerX,
                    centerY,
                    topCheckBox.getLeft() + (topCheckBox.getWidth() / 2f),
                    topCheckBox.getTop() + (topCheckBox.getHeight() / 2f),
                    linePaint
            );
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 当布局发生变化时，请求重绘
        if (changed) {
            invalidate();
        }
    }

    /**
     * These setChecked() calls are not presses, so the isPressed() guards block every cascade and
     * CheckChangedListener is not called. Callers that need the new selection must read it
     * themselves.
     */
    public void selectRadioAll() {
        topCheckBox.setChecked(true);
        leftCheckBox.setChecked(true);
        rightCheckBox.setChecked(true);
        allCheckBox.setChecked(true);
        invalidate(); // 重新绘制线条
    }

    public void setOnCheckChangedListener(CheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }
    public interface CheckChangedListener {
        void onCheckedChanged(List<Position> positions);
    }
    /**
     * Enum constants are single process-wide instances. setValue() on one therefore changes what
     * every CustomRadioGroup and every getFav() call sees.
     */
    public enum Position {
        // 添加构造方法参数就相当于给每个实例都传递了默认参数
        TOP(new Lp40SInfo(50, 25)),
        LEFT(new Lp40SInfo(50, 25)),
        RIGHT(new Lp40SInfo(50, 25)),
        LOW(new Lp40SInfo(0, 0));

        /**
         * This initializer runs before the constructor body, which then replaces the value. Each
         * constant keeps the Lp40SInfo passed to it, for example (0, 0) for LOW.
         */
        private Lp40SInfo value = new Lp40SInfo(50, 25);

        public Lp40SInfo getValue() {
            return value;
        }

        public void setValue(Lp40SInfo value) {
            this.value = value;
        }

        Position(Lp40SInfo value) {
            this.value = value;
        }

        static Lp40SInfo getInfo(Position position) {
            return position.value;
        }
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init() runs exactly once for every way of creating
     * the view.
     */
    public CustomRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化 UI 组件或处理自定义属性
        init(context);
    }

}
