package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space around the rows of a list: horizontalSpace on the left and right of every row,
 * verticalSpace below every row. (0, 9 dp) gives rows 9 dp apart and full width.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public ItemSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(horizontalSpace, 0, horizontalSpace, verticalSpace);
    }
}
