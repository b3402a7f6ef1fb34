/*
 * Lays out a fixed grid of rounded colour squares, one TextView child per StreamerColor entry, and
 * reports taps to a SquareClickListener. setColorBeans copies the caller's list into colorBeans
 * and grows or shrinks the children to match, animating squares in and out, so child i is styled
 * from entry i. A click either highlights one square or toggles it in the selectedSquares list,
 * and the refresh methods then restyle the children from colorBeans and the selection. The
 * highlight code matches a child's position to an entry's colour index, so entries are expected to
 * carry an index equal to their position.
 */
package soldafen.nginx.annularlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.streamer.StreamerColor;

import unnamed.ColorTemperature;
import unnamed.DimensionUtils;

public class ColorBlockView extends ViewGroup {
    private static final String TAG = "ColorBlockView";

    /**
     * Grid size in squares: numRows sets only the measured height, and numColumns decides where
     * each child wraps to a new row.
     */
    private int numRows = 4; // 默认行数
    private int numColumns = 8; // 默认列数
    /**
     * These are pixel values, and the constructor replaces both with 35 dp and 5 dp before any
     * measuring.
     */
    private int squareSize = 150; // 默认正方形大小
    private int squareSpacing = 10; // 默认正方形间隔

    private Context context;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the size comes only from the grid, with no
        // gap after the last column or row. With 8 columns, 105 px squares and 15 px spacing (35
        // dp and 5 dp at a density of 3), the width is 8 * 120 - 15 = 945 px.
        int width = numColumns * (squareSize + squareSpacing) - squareSpacing;
        int height = numRows * (squareSize + squareSpacing) - squareSpacing;
        setMeasuredDimension(width, height);

        // Each child is forced to exactly squareSize by squareSize, whatever its text asks for.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children fill the grid row by row in child order. With 8 columns, child 10 goes to
            // row 1, column 2, so its left edge is 2 * (squareSize + squareSpacing). Children past
            // numRows * numColumns are still placed, below the measured height.
            int row = i / numColumns;
            int col = i % numColumns;
            int left = col * (squareSize + squareSpacing);
            int top = row * (squareSize + squareSpacing);
            int right = left + squareSize;
            int bottom = top + squareSize;
            child.layout(left, top, right, bottom);
        }
    }


    /**
     * The view's own copy of the shown entries, null until the first setColorBeans or
     * setNoAnimColorBeans call; the click and refresh code read it, so one of those calls must
     * come first.
     */
    private List<StreamerColor> colorBeans;

    /**
     * True by default: a tap reports one square and highlights it alone, while false switches to
     * the toggled selectedSquares list.
     */
    private boolean singleChoice = true;

    /**
     * Entries chosen in multi-choice mode, matched by colour index. The same list object is handed
     * to the listener on each change.
     */
    private List<StreamerColor> selectedSquares = new ArrayList<>();
    private int selectionIndex = 0;


    /**
     * Creates one square for the entry, appends it as the last child and pops it in.
     */
    private void addSquare(StreamerColor streamerColor) {
        TextView textView = new TextView(getContext());
        // Labels count from 1, so colour index 0 shows "1". The label is set only here, when the
        // square is created.
        textView.setText(String.valueOf(streamerColor.getColorIdx() + 1));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(DimensionUtils.px2sp(context, 45.0f));
        textView.setGravity(Gravity.CENTER);
        // Type 0 is a colour temperature that is multiplied by 100 before conversion, so a stored
        // 56 is passed as 5600. Type 1 is hue and saturation, and type 2 is plain black. Any other
        // type leaves the square without a background.
        switch (streamerColor.getColorType()) {
            case 0:
                setUnStartSelectRoundCornerBackground(textView, ColorTemperature.CCTToColor(streamerColor.getCct() * 100), DimensionUtils.dp2px(context, 5));
                break;
            case 1:
                setUnStartSelectRoundCornerBackground(textView, ColorTemperature.HSVToColor(streamerColor.getHue(), streamerColor.getSat()), DimensionUtils.dp2px(context, 5));
                break;
            case 2:
                setUnStartSelectRoundCornerBackground(textView, Color.BLACK, 15);
                break;
        }

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from the current list, so a replaced list reports its own
                // entries. A square still fading out of a shrunk list has none and is ignored.
                int position = indexOfChild(v);
                if (position >= colorBeans.size())
                    return;
                StreamerColor streamerColor = colorBeans.get(position);
                if (onSquareClickListener != null) {
                    // In single choice the listener hears first. Then every square is restyled, so
                    // only the one whose position equals this entry's colour index is outlined.
                    if (singleChoice) {
                        onSquareClickListener.onSquareClick(streamerColor, streamerColor.getColorIdx());
                        refreshChilfView(streamerColor);
                    } else {
                        // Multi choice toggles by colour index rather than by object identity, so
                        // an entry with the same index from a replaced list still deselects the
                        // older one.
                        int index = -1;

                        for (int i = 0; i < selectedSquares.size(); i++) {
                            if (selectedSquares.get(i).getColorIdx() == streamerColor.getColorIdx()) {
                                index = i;
                                break;
                            }
                        }

                        // 如果该项已被选择，则取消选择
                        if (index != -1) {
                            selectedSquares.remove(index);
                        } else {
                            // 如果该项未被选择，则添加到选择列表中
                            selectedSquares.add(streamerColor);
                        }

                        // The listener receives selectedSquares itself, not a copy, so later taps
                        // change the list it holds.
                        multipleRefreshChilfView(selectedSquares);
                        onSquareClickListener.onMultipleSquareClick(selectedSquares);
                    }
                } else
                    Log.e(TAG, "onClick: null");

            }
        });


        // The square is added before the animators start, so it is already in the hierarchy while
        // it scales up. Its grid slot follows from its child position.
        addView(textView);


        // 创建缩放和淡入动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 0.0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 0.0f, 1.0f);
        ObjectAnimator scaleAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f, 1.0f);

        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAlpha.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleX.setDuration(150);
        scaleY.setDuration(150);
        scaleAlpha.setDuration(150);

        // Scale and alpha run as three unlinked 150 ms animators started together, growing the
        // square from zero size and full transparency.
        scaleX.start();
        scaleY.start();
        scaleAlpha.start();
    }

    /**
     * Restyles every child for multi-choice mode. A position counts as selected when some selected
     * entry's colour index equals it, and that entry's colours are used; every other child is
     * dimmed using its own colorBeans entry.
     */
    private void multipleRefreshChilfView(List<StreamerColor> selectedSquares) {
        StreamerColor streamerColor = null;
        for (int index = 0; index < colorBeans.size(); index++) {
            TextView child = (TextView) getChildAt(index);
            int i = -1;

            for (int i1 = 0; i1 < selectedSquares.size(); i1++) {
                streamerColor = selectedSquares.get(i1);
                if (index == streamerColor.getColorIdx()) {
                    i = index;
                    break;
                }
            }
            // On a match, streamerColor is still the matching selected entry, so its type and
            // colours drive the selected style.
            if (i != -1) {

                switch (streamerColor.getColorType()) {
                    case 0:

                        setSelectRoundCornerBackground(child, ColorTemperature.CCTToColor(streamerColor.getCct() * 100), 15);
                        break;
                    case 1:
                        setSelectRoundCornerBackground(child, ColorTemperature.HSVToColor(streamerColor.getHue(), streamerColor.getSat()), 15);
                        break;
                    case 2:
                        setSelectRoundCornerBackground(child, Color.BLACK, 15);
                        break;
                }
            } else {
                switch (colorBeans.get(index).getColorType()) {
                    case 0:
                        setUnSelectRoundCornerBackground(getChildAt(index), ColorTemperature.CCTToColor(colorBeans.get(index).getCct() * 100), 15);
                        break;
                    case 1:
                        setUnSelectRoundCornerBackground(getChildAt(index), ColorTemperature.HSVToColor(colorBeans.get(index).getHue(), colorBeans.get(index).getSat()), 15);
                        break;
                    case 2:
                        setUnSelectRoundCornerBackground(getChildAt(index), Color.BLACK, 15);
                        break;
                }
            }
        }
        for (int index = 0; index < colorBeans.size(); index++) {
            TextView child = (TextView) getChildAt(index);


        }
    }

    /**
     * Single-choice restyle: outlines the child at the given entry's colour index in that entry's
     * colours and dims every other child to 0.4 alpha.
     */
    private void refreshChilfView(StreamerColor streamerColor) {
        for (int index = 0; index < colorBeans.size(); index++) {
            TextView child = (TextView) getChildAt(index);


            if (index == streamerColor.getColorIdx()) {

                switch (streamerColor.getColorType()) {
                    case 0:
                        setSelectRoundCornerBackground(child, ColorTemperature.CCTToColor(streamerColor.getCct() * 100), 15);
                        break;
                    case 1:
                        setSelectRoundCornerBackground(child, ColorTemperature.HSVToColor(streamerColor.getHue(), streamerColor.getSat()), 15);
                        break;
                    case 2:
                        setSelectRoundCornerBackground(child, Color.BLACK, 15);
                        break;
                }
            } else {
                switch (colorBeans.get(index).getColorType()) {
                    case 0:
                        setUnSelectRoundCornerBackground(getChildAt(index), ColorTemperature.CCTToColor(colorBeans.get(index).getCct() * 100), 15);
                        break;
                    case 1:
                        setUnSelectRoundCornerBackground(getChildAt(index), ColorTemperature.HSVToColor(colorBeans.get(index).getHue(), colorBeans.get(index).getSat()), 15);
                        break;
                    case 2:
                        setUnSelectRoundCornerBackground(getChildAt(index), Color.BLACK, 15);
                        break;
                }
            }
        }
    }


    /**
     * Selected look: the fill plus a 1 dp white outline, at full opacity.
     */
    private void setSelectRoundCornerBackground(View textView, int color, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(DimensionUtils.dp2px(context, 1), Color.WHITE);
        textView.setBackground(gradientDrawable);
        textView.setAlpha(1);
    }

    /**
     * Unselected look: the same fill without the outline, dimmed to 40% opacity.
     */
    private void setUnSelectRoundCornerBackground(View textView, int color, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
        textView.setAlpha(0.4f);
    }

    /**
     * Resting look before any selection: no outline and full opacity, so nothing appears dimmed.
     */
    private void setUnStartSelectRoundCornerBackground(View textView, int color, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
        textView.setAlpha(1);
    }


    /**
     * Shrinks and fades the given square over 150 ms, then removes it. Until the end callback it
     * is still a child, so it still counts in getChildCount and indexOfChild.
     */
    public void animateRemoveSquare(TextView textView) {
        if (getChildCount() > 0) {
            // 创建缩放和淡出动画
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f, 0.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1.0f, 0.0f);
            ObjectAnimator scaleAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f);

            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAlpha.setInterpolator(new AccelerateDecelerateInterpolator());

            scaleX.setDuration(150);
            scaleY.setDuration(150);
            scaleAlpha.setDuration(150);

            // Removal is tied to the scaleX animator alone; the other two share its duration, so
            // they finish together.
            scaleX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView(textView);
                }
            });

            scaleX.start();
            scaleY.start();
            scaleAlpha.start();
        }
    }

    /**
     * Acts only in multi-choice mode, where it empties the selection and reports the empty list
     * without restyling the squares. A listener must already be set.
     */
    public void clearMultipleSelectList() {
        if (!singleChoice) {
            selectedSquares.clear();
            onSquareClickListener.onMultipleSquareClick(selectedSquares);
        }
    }


    public ColorBlockView(Context context) {
        this(context, null);
    }

    public ColorBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for the dp conversions that addSquare and the setters perform later.
     */
    public ColorBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        squareSize = DimensionUtils.dp2px(context, 35);
        squareSpacing = DimensionUtils.dp2px(context, 5);
    }


    /**
     * Read at the next measure pass; no layout request is made here.
     */
    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }


    /**
     * Takes dp and stores pixels, so 35 at a density of 3 becomes 105 px.
     */
    public void setSquareSize(int squareSize) {
        this.squareSize = DimensionUtils.dp2px(context, squareSize);
        requestLayout();
        invalidate();
    }

    public void setSquareSpacing(int squareSpacing) {
        this.squareSpacing = DimensionUtils.dp2px(context, squareSpacing);
        requestLayout();
    }

    /**
     * Copies the entries and matches the children by count only. The first call builds every
     * square. Later calls trim or append children at the tail and reuse the rest, and then each
     * child up to the new size gets the resting look from its new entry.
     */
    public void setColorBeans(List<StreamerColor> colorBeans) {
        if (this.colorBeans == null) {
            this.colorBeans = new ArrayList<>();
            this.colorBeans.addAll(colorBeans);
            for (StreamerColor streamerColor : this.colorBeans) {
                addSquare(streamerColor);
            }
        } else {
            if (this.colorBeans.size() > colorBeans.size()) {
                // Children from the new size upward fade out, last first. With 8 old and 5 new
                // entries preFlag is 4, so children 7, 6 and 5 go. An empty new list gives -1,
                // which no index matches, so every child fades out.
                int preFlag = colorBeans.size() - 1;
                for (int index = this.colorBeans.size() - 1; index >= 0; index--) {
                    if (preFlag == index)
                        break;
                    else
                        animateRemoveSquare((TextView) getChildAt(index));
                }
            } else {
                // Growing appends squares only for entries past the old count, so with 5 old and 8
                // new entries, entries 5, 6 and 7 get squares.
                int i = this.colorBeans.size();
                while (i < colorBeans.size()) {
                    addSquare(colorBeans.get(i));
                    i++;
                }
            }

            // Updated after the add or remove calls, which read the old size, and before the
            // restyle, which reads the new one.
            this.colorBeans.clear();
            this.colorBeans.addAll(colorBeans);

        }
        invalidate();

        // Existing squares keep their labels; only their backgrounds follow the new entries here,
        // and any outline or dimming is cleared.
        for (int i = 0; i < this.colorBeans.size(); i++) {

            switch (this.colorBeans.get(i).getColorType()) {
                case 0:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), ColorTemperature.CCTToColor(this.colorBeans.get(i).getCct() * 100), 15);
                    break;
                case 1:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), ColorTemperature.HSVToColor(this.colorBeans.get(i).getHue(), this.colorBeans.get(i).getSat()), 15);
                    break;
                case 2:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), Color.BLACK, 15);
                    break;
            }
        }
    }

    @Deprecated
    public void setNoAnimColorBeans(List<StreamerColor> colorBeans) {
        if (this.colorBeans == null) {
            this.colorBeans = new ArrayList<>();
        }
        if (this.colorBeans.size() > 0)
            this.colorBeans.clear();
        this.colorBeans.addAll(colorBeans);
        // Drops every child and rebuilds one square per entry, rather than matching counts as
        // setColorBeans does.
        removeAllViews();
        for (StreamerColor streamerColor : this.colorBeans) {
            addSquare(streamerColor);
        }
        invalidate();

    }


    /**
     * Selects every entry in list order, outlines all squares and reports the full list.
     * setColorBeans and a listener must come first.
     */
    public void selectAllColor(StreamerColor streamerColor) {
        selectedSquares.clear();
        selectedSquares.addAll(colorBeans);
        multipleRefreshChilfView(selectedSquares);
        onSquareClickListener.onMultipleSquareClick(selectedSquares);
    }

    /**
     * onSquareClick is used in single-choice mode and onMultipleSquareClick in multi-choice mode,
     * with the live selection list.
     */
    public interface SquareClickListener {
        void onSquareClick(StreamerColor color, int position);

        void onMultipleSquareClick(List<StreamerColor> colors);

    }

    private SquareClickListener onSquareClickListener;


    public void refreshView() {
        invalidate();

    }

    public void setOnSquareClickListener(SquareClickListener listener) {
        this.onSquareClickListener = listener;

    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Paints every selected square with the colours of the one given entry and keeps the outline.
     * Each child is found by a selected entry's colour index, so a selection of indexes 1 and 3
     * restyles children 1 and 3 the same way.
     */
    public void setSquareViewColor(StreamerColor streamerColor) {
        TextView child = null;
        for (int i = 0; i < selectedSquares.size(); i++) {
            child = (TextView) getChildAt(selectedSquares.get(i).getColorIdx());

            switch (streamerColor.getColorType()) {
                case 0:
                    setSelectRoundCornerBackground(child, ColorTemperature.CCTToColor(streamerColor.getCct() * 100), 15);
                    break;
                case 1:
                    setSelectRoundCornerBackground(child, ColorTemperature.HSVToColor(streamerColor.getHue(), streamerColor.getSat()), 15);
                    break;
                case 2:
                    setSelectRoundCornerBackground(child, Color.BLACK, 15);
                    break;
            }

        }
    }

    /**
     * Vertical pitch of one row, square plus gap: with 105 px squares and 15 px spacing it is 120
     * px.
     */
    public int getColorRowHeight() {
        return (squareSize + squareSpacing);
    }
}
