/*
 * Shows a list of SoldafenDevice items in a RecyclerView, each row with an icon and a nickname,
 * and lets rows be reordered by dragging. Rows are inflated through DeviceItemBinding and filled
 * by DeviceViewHolder.setData. The adapter keeps the caller's list reference, so onItemMove
 * reorders that same list. A long press starts a drag only once setItemTouchHelper has supplied a
 * helper, and a tap on the icon goes to the listener set through setOnDeviceEditClickListener.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

public class DeviceListAdapter5 extends RecyclerView.Adapter<DeviceListAdapter5.DeviceViewHolder> {

    public interface OnDeviceEditClickListener {
        void onDeiceIcon(SoldafenDevice device);
    }

    private Context context;
    private List<SoldafenDevice> devices;

    private OnDeviceEditClickListener editClickListener;

    private ItemTouchHelper itemTouchHelper;

    public DeviceListAdapter5(Context context, List<SoldafenDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        private TextView nameText;

        private ImageView editButton;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_device_icon);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_device_name);
            this.editButton = (ImageView) itemView.findViewById(R.id.iv_device_edit);
        }

        public void setData(SoldafenDevice device) {
            // The light image is used only when the device is both collected and powered on; every
            // other combination shows the dark image for its type.
            this.icon.setImageResource(device.isCollect() && device.isSwitchPower() ? DeviceConfigHelper.getDeviceLightImageId(device.getDeviceType()) : DeviceConfigHelper.getDeviceDarkImageId(device.getDeviceType()));
            this.nameText.setText(device.getDeviceNickName());
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void onItemMove(int start, int to) {
        // Removing first shifts the later items down, then inserting at to places the item there.
        // Example: [A, B, C] with start 0 and to 2 gives [B, C, A]. to can be at most the original
        // size minus one.
        SoldafenDevice movingDevice = this.devices.remove(start);
        this.devices.add(to, movingDevice);
        // The RecyclerView is told about this single move, so it can animate it without rebinding
        // the whole list.
        notifyItemMoved(start, to);
    }

    public void setItemTouchHelper(ItemTouchHelper helper) {
        itemTouchHelper = helper;
    }

    public void setOnDeviceEditClickListener(OnDeviceEditClickListener listener) {
        this.editClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        SoldafenDevice device = devices.get(position);
        holder.setData(device);
        // The lambda captures the device bound here, and each bind replaces the listener, so a
        // reused holder reports its current device.
        holder.icon.setOnClickListener(view -> editClickListener.onDeiceIcon(device));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a helper the long press is not consumed (false).
                if (itemTouchHelper != null) {
                    // The alpha dips from 1.0 to 0.6 and back over 500 ms as drag feedback;
                    // returning true then consumes the long press.
                    ObjectAnimator ta = ObjectAnimator.ofFloat(holder.itemView, "alpha",
                            new float[]{1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f});
                    ta.setDuration(500L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(ta);
                    animatorSet.start();

                    itemTouchHelper.startDrag(holder);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @NonNull
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The binding is used only to inflate the row; the holder looks its views up by id on the
        // root.
        ViewDataBinding recyclerItemHomeDeviceBinding = DeviceItemBinding.inflate(layoutInflater, parent, false);
        return new DeviceViewHolder(recyclerItemHomeDeviceBinding.getRoot());
    }
}
