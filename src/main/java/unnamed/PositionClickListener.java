/*
 * Remembers a fixed position and forwards each click, together with the clicked view, to a
 * callback.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View v);

    }
    final ClickCallback callback;

    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built and is not looked up again at click
        // time.
        this.callback._internalCallbackOnClick(this.position, view);
    }
}
