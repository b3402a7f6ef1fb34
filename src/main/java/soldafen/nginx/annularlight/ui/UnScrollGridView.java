/*
 * A GridView that measures to the full height of its content instead of scrolling inside itself,
 * so all of its rows are laid out at once.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UnScrollGridView extends GridView{

    public UnScrollGridView(Context context) {
        super(context);

    }

    public UnScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public UnScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //高度按内容全部展开，不在内部滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec holds beside its
        // mode bits; AT_MOST lets the grid take as much height as its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
