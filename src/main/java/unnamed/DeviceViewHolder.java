/*
 * Wraps an item view for a RecyclerView, adding no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
