package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled down to its last items.
 */
public final class PageLoadHelper {

    public interface OnNextPageListener {
        void onNextPage();
    }

    private PageLoadHelper() {
    }

    /**
     * Calls listener.onNextPage() on a downward scroll that shows one of the last {@code threshold}
     * items, or reaches the end of a list whose layout manager is not linear.
     */
    public static void setOnNextPageListener(@NonNull RecyclerView recyclerView, int threshold,
                                             @NonNull OnNextPageListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy <= 0) {
                    return;
                }
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                boolean atEnd;
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    atEnd = last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - threshold;
                } else {
                    atEnd = !view.canScrollVertically(1);
                }
                if (atEnd) {
                    listener.onNextPage();
                }
            }
        });
    }
}
