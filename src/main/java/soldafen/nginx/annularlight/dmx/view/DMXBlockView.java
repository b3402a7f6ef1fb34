/*
 * Draws a grid of rounded square blocks numbered from 1, whose count comes from setBlockNum or
 * from the size of the list given to setDMXBlockList. onMeasure picks a column count from that
 * number (at most eight), derives the rows and the block, gap, text and corner sizes from
 * sizeMode, and sets an exact size. onDraw then fills each block from its NWDMXColorBlockModel, or
 * grey when there is no model or its brightness is 0. When clicks are enabled, a press and release
 * on the same block toggles a 1-based selection and reports the block's 0-based index to the
 * BlockClickListener, which also receives the view's size on each draw.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;

import unnamed.ColorTemperature;
import com.blankj.utilcode.util.ConvertUtils;

public class DMXBlockView extends View {
    private Paint fillPaint;
    private Paint textPaint;
    private int strokeWidth;
    /**
     * Block side and gap in pixels; these starting values hold until onMeasure sets the dp-based
     * ones for sizeMode 0 or 1.
     */
    private float blockSize = 100;
    private float blockGap = 10;
    /**
     * Number of blocks drawn; the grid may have more cells than this, and the extra cells stay
     * empty.
     */
    private int blockNum = 1;
    private int rowCount = 0;
    private int columnCount = 0;
    private float cornerRadius;
    private BlockClickListener listener;
    /**
     * 1-based number of the block chosen by touch, or -1 for none.
     */
    private int selectedBlock = -1;
    /**
     * 1-based block under the last ACTION_DOWN, compared with the block under ACTION_UP.
     */
    private int pressedBlock = -1;
    private List<NWDMXColorBlockModel> blockModels;
    private boolean showNum = true;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * 0 selects the larger dp sizes and 1 the compact ones; any other value keeps whatever sizes
     * were last set.
     */
    private int sizeMode = 0;
    /**
     * Off by default, so touches are consumed but ignored until setClick(true).
     */
    private boolean clickEnabled = false;

    public DMXBlockView(Context context) {
        this(context, null);
    }

    public DMXBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMXBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }


    // 将dp值转为px的工具方法
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // 将px值转为dp的工具方法
    public static int pxToDp(@NonNull Context context, int px) {
        // Divides by the density ratio densityDpi / 160 and rounds; e.g. 300 px at 480 dpi gives
        // 300 / 3 = 100 dp.
        return Math.round(px / (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * fillPaint's colour and style are overwritten for every block in onDraw; its stroke width
     * only matters for the white outline around a selected block.
     */
    private void initConfig() {
        strokeWidth = DMXBlockView.dpToPx(getContext(), 2);
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#736D74"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        cornerRadius = dpToPx(getContext(), 10);

    }

    /**
     * Maps a 0–100 value linearly onto the given range; e.g. 40 onto 50–100 gives 50 + 0.4 * 50 =
     * 70, so any nonzero brightness is drawn at no less than half.
     */
    public static float mapToRange(int value, int rangeStart, int rangeEnd) {
        return rangeStart + ((float) value / 100) * (rangeEnd - rangeStart);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                // Each cell is blockSize wide with one gap before it; with blockSize 100 and
                // blockGap 10, column 1 starts at 110 + 10 = 120.
                float left = 0 + (blockSize + blockGap ) * c +blockGap;
                float top = 0 + (blockSize + blockGap ) * r + blockGap;
                float right = left + blockSize;
                float bottom = top + blockSize;
                int blockIndex = r * columnCount + c;
                int displayNum = blockIndex;
                // Cells past blockNum in the last row are skipped; e.g. 7 blocks in a 3 by 3 grid
                // leave cells 8 and 9 blank.
                if(displayNum  + 1 <= blockNum){
                    // A model is used only when one exists for this index; otherwise the block's
                    // look depends only on the touch selection.
                    if (blockModels != null && displayNum + 1 <= blockModels.size()) {
                        NWDMXColorBlockModel blockModel = blockModels.get(blockIndex);
                        // colorType 0 takes the colour from the colour temperature, and any other
                        // value takes it from hue and saturation; in both cases brightness 0 draws
                        // the block grey.
                        if (blockModel.getColorType() == 0) {
                            if (blockModel.getCctBrightness() == 0) {
                                fillPaint.setColor(Color.parseColor("#736D74"));
                            } else {
                                float brightness = mapToRange(blockModels.get(blockIndex).getCctBrightness(), 50, 100);
                                // getCct is multiplied by 100 before ColorTemperature.CCTToColor,
                                // so a stored 25 is passed as 2500.
                                int color = ColorTemperature.CCTToColor(blockModels.get(blockIndex).getCct() * 100, brightness);
                                fillPaint.setColor(color);
                            }
                        } else {
                            if (blockModel.getHsiBrightness() == 0) {
                                fillPaint.setColor(Color.parseColor("#736D74"));
                            } else {
                                float brightness = mapToRange(blockModels.get(blockIndex).getHsiBrightness(), 50, 100);
                                int color = ColorTemperature.HSVToColor(blockModels.get(blockIndex).getHue(), blockModels.get(blockIndex).getSat(), brightness);
                                fillPaint.setColor(color);
                            }
                        }

                        // A selected model gets its fill and then a white STROKE outline over the
                        // same rectangle; the style is switched back to FILL before every fill.
                        if (blockModel.isSelected()) {
                            fillPaint.setStyle(Paint.Style.FILL);
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                            fillPaint.setStyle(Paint.Style.STROKE);
                            fillPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                        } else {
                            fillPaint.setStyle(Paint.Style.FILL);
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                        }
                    } else {
                        // Without a model, selection comes from touch, and selectedBlock is
                        // 1-based, hence displayNum + 1.
                        if (displayNum + 1 == selectedBlock) {
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setColor(Color.parseColor("#736D74"));
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                            fillPaint.setStyle(Paint.Style.STROKE);
                            fillPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                        } else {
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setColor(Color.parseColor("#736D74"));
                            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                        }
                    }

                    if (showNum) {
                        String text = String.valueOf(displayNum + 1);
                        float textWidth = textPaint.measureText(text);
                        // Places the baseline so that the text's font-metrics box is centred
                        // vertically in the block; the x offset centres it by its measured width.
                        float centerY = (top + bottom - (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top)) / 2 - textPaint.getFontMetrics().top;
                        textPaint.setColor(Color.WHITE);
                        canvas.drawText(text, (left + right - textWidth) / 2, centerY, textPaint);
                    }
                }


            }
        }

        // Above 64 blocks the grid keeps eight columns and grows more rows, so the listener is
        // given the size of an 8 by 8 grid instead of the full measured size.
        if (null != listener) {
            if (blockNum > 64) {
                listener.viewSize((int) (blockSize * 8 + blockGap * 9), (int) (blockSize * 8 + blockGap * 9));
            } else {
                listener.viewSize(measuredWidth, measuredHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the smallest square side that fits blockNum, capped at eight; e.g. 10 blocks take 4
        // columns, and a count of 0 or less also lands in the 2-column branch.
        if (blockNum == 1) {
            columnCount = 1;
        } else if (blockNum <= 4) {
            columnCount = 2;
        } else if (blockNum > 4 && blockNum <= 9) {
            columnCount = 3;
        } else if (blockNum > 9 && blockNum <= 16) {
            columnCount = 4;
        } else if (blockNum > 16 && blockNum <= 25) {
            columnCount = 5;
        } else if (blockNum > 25 && blockNum <= 36) {
            columnCount = 6;
        } else if (blockNum > 36 && blockNum <= 49) {
            columnCount = 7;
        } else if (blockNum > 49 && blockNum <= 64) {
            columnCount = 8;
        } else {
            columnCount = 8;
        }

        // Rows are the fewest that hold blockNum in those columns: 5 blocks in 3 columns take 2
        // rows and 7 take 3; above 64 it is ceil(blockNum / 8), so 70 gives 9.
        switch (columnCount) {
            case 1:
                rowCount = 1;
                break;
            case 2:
                if (blockNum <= 2) {
                    rowCount = 1;
                } else if (blockNum > 2 && blockNum <= 4) {
                    rowCount = 2;
                }
                break;
            case 3:
                if (blockNum > 4 && blockNum <= 6) {
                    rowCount = 2;
                } else if (blockNum > 6 && blockNum <= 9) {
                    rowCount = 3;
                }
                break;
            case 4:
                if (blockNum > 9 && blockNum <= 12) {
                    rowCount = 3;
                } else if (blockNum > 12 && blockNum <= 16) {
                    rowCount = 4;
                }
                break;
            case 5:
                if (blockNum > 16 && blockNum <= 20) {
                    rowCount = 4;
                } else if (blockNum > 20 && blockNum <= 25) {
                    rowCount = 5;
                }
                break;
            case 6:
                if (blockNum > 25 && blockNum <= 30) {
                    rowCount = 5;
                } else if (blockNum > 30 && blockNum <= 36) {
                    rowCount = 6;
                }
                break;
            case 7:
                if (blockNum > 36 && blockNum <= 42) {
                    rowCount = 6;
                } else if (blockNum > 42 && blockNum <= 49) {
                    rowCount = 7;
                }
                break;
            case 8:
                if (blockNum > 49 && blockNum <= 56) {
                    rowCount = 7;
                } else if (blockNum > 56 && blockNum <= 64) {
                    rowCount = 8;
                }else {
                    rowCount = (int) Math.ceil(blockNum / 8f);
                }
                break;
        }
        // Block, gap, text and corner sizes shrink as the column count grows; in sizeMode 0 grids
        // of 5 to 8 columns all come out about 316–319 dp wide, and sizeMode 1 is the compact set.
        if (sizeMode == 0) {
            cornerRadius = dpToPx(getContext(), 8);
            switch (columnCount) {
                case 1:
                case 2:
                case 3:
                case 4:
                    textPaint.setTextSize(ConvertUtils.sp2px(32));
                    blockSize = dpToPx(getContext(), 70);
                    blockGap = dpToPx(getContext(), 4);

                    break;
                case 5:
                    textPaint.setTextSize(dpToPx(getContext(), 25));
                    blockSize = dpToPx(getContext(), 59);
                    blockGap = dpToPx(getContext(), 4);
                    break;
                case 6:
                    textPaint.setTextSize(dpToPx(getContext(), 20));
                    blockSize = dpToPx(getContext(), 48);
                    blockGap = dpToPx(getContext(), 4);
                    break;
                case 7:
                    textPaint.setTextSize(dpToPx(getContext(), 18));
                    blockSize = dpToPx(getContext(), 41);
                    blockGap = dpToPx(getContext(), 4);
                    break;
                case 8:
                    textPaint.setTextSize(dpToPx(getContext(), 17));
                    blockSize = dpToPx(getContext(), 35);
                    blockGap = dpToPx(getContext(), 4);
                    break;
            }
        } else if(sizeMode == 1){
            cornerRadius = dpToPx(getContext(), 4);
            switch (columnCount) {
                case 1:
                case 2:
                case 3:
                case 4:
                    textPaint.setTextSize(dpToPx(getContext(), 29));
                    blockSize = dpToPx(getContext(), 38);
                    blockGap = dpToPx(getContext(), 2);
                    break;
                case 5:
                    textPaint.setTextSize(dpToPx(getContext(), 24));
                    blockSize = dpToPx(getContext(), 32);
                    blockGap = dpToPx(getContext(), 2);
                    break;
                case 6:
                    textPaint.setTextSize(dpToPx(getContext(), 19));
                    blockSize = dpToPx(getContext(), 32);
                    blockGap = dpToPx(getContext(), 2);
                    break;
                case 7:
                    textPaint.setTextSize(dpToPx(getContext(), 17));
                    blockSize = dpToPx(getContext(), 22);
                    blockGap = dpToPx(getContext(), 2);
                    break;
                case 8:
                    textPaint.setTextSize(dpToPx(getContext(), 15));
                    blockSize = dpToPx(getContext(), 22);
                    blockGap = dpToPx(getContext(), 2);
                    break;
            }
        }


        // Width and height are the blocks plus one gap before each block and one after the last: 3
        // columns of 100 px with 10 px gaps give 3 * 100 + 4 * 10 = 340.
        int widthWithPadding = (int) (columnCount * blockSize + (columnCount + 1) * blockGap );
        int heightWithPadding = (int) (rowCount * blockSize + (rowCount + 1) * blockGap );
        measuredWidth = widthWithPadding;

        measuredHeight = heightWithPadding;
        // Passes EXACTLY specs, so the parent's constraints are ignored and the view is sized to
        // the grid.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled, so the view keeps consuming touches without acting on
        // them.
        if (!clickEnabled) return true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // Hit testing uses cells of blockSize + blockGap; with 100 and 10, a touch at x
                // 250, y 130 falls in column 2, row 1, which in a 3-column grid is block 1 * 3 + 2
                // + 1 = 6.
                int rowIndex = (int) (y / (blockSize + blockGap));
                int columnIndex = (int) (x / (blockSize + blockGap));
                pressedBlock = rowIndex * columnCount + columnIndex+1;

                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                int upRowIndex = (int) (upY / (blockSize + blockGap));
                int upColumnIndex = (int) (upX / (blockSize + blockGap));
                int upBlock = upRowIndex * columnCount + upColumnIndex + 1;

                // Counts as a click only when the release lands on the pressed block, within
                // blockNum and inside the grid's columns; the column check stops a touch to the
                // right of the grid from mapping onto a block in the next row.
                if (pressedBlock == upBlock && upBlock <= blockNum && upColumnIndex < columnCount) {
                    // Tapping the selected block again clears the selection.
                    if (upBlock == selectedBlock) {
                        selectedBlock = -1;
                    } else {
                        selectedBlock = upBlock;
                    }
                    // The listener is told only when models exist, and it receives the 0-based
                    // index, one less than upBlock.
                    if (null != blockModels && blockModels.size() > 0) {
                        if (upBlock <= blockModels.size()) {
                            listener.onItemClick( upRowIndex * columnCount + upColumnIndex);
                        }
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * requestLayout is needed because the count changes the columns, rows and sizes computed in
     * onMeasure; invalidate then redraws.
     */
    public void setBlockNum(int numBlocks) {
        this.blockNum = numBlocks;
        requestLayout();
        invalidate();
    }

    /**
     * @param isClick 当=true时，依赖于 setDMXBlockList(List<NWDMXColorBlockModel> list) 方法，需要设置数据集，否则无效
     */
    public void setClick(boolean isClick) {
        this.clickEnabled = isClick;
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list are not
     * seen, while the model objects themselves are shared and read on each draw; blockNum follows
     * the list size.
     */
    public void setDMXBlockList(List<NWDMXColorBlockModel> list) {
        if (null != blockModels && blockModels.size() > 0) {
            blockModels.clear();
        }
        if (null == blockModels) {
            blockModels = new ArrayList<>();
        }
        blockModels.addAll(list);
        blockNum = blockModels.size();
        requestLayout();
        invalidate();
    }

    public void setOnDMXBlockClickListener(BlockClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next draw, since it neither invalidates nor requests a layout.
     */
    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    /**
     * Applies at the next onMeasure; nothing here requests a layout.
     */
    public void setSizeMode(int sizeMode) {
        this.sizeMode = sizeMode;
    }

    /**
     * onItemClick receives the 0-based block index; viewSize is called on every onDraw with the
     * size chosen there.
     */
    public interface BlockClickListener {
        void onItemClick( int position);
        void viewSize(int measuredWidth, int measuredHeight);
        void onMultipleChoice(List<NWDMXColorBlockModel> choiceList);
    }
}
