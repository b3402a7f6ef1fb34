package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Runs [onNextPage] when the list is scrolled down to its last [threshold] items. */
fun RecyclerView.setOnNextPageListener(threshold: Int, onNextPage: () -> Unit) {
    PageLoadHelper.setOnNextPageListener(this, threshold) { onNextPage() }
}
