/*
 * Lists cached streamer devices in a RecyclerView, one row per device showing its dark icon and
 * its name. The constructor copies only entries whose isSupport() is false into a private list,
 * and item count, binding and click positions all refer to that filtered list. Clicks are
 * forwarded as positions to an optional listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;

public class StreamerDeviceCacheAdapter extends RecyclerView.Adapter<StreamerDeviceCacheAdapter.DeviceViewHolder> {
	private OnItemClickListener listener;
	private ArrayList<StreamerDeviceCacheInfo> devices;

	public StreamerDeviceCacheAdapter(ArrayList<StreamerDeviceCacheInfo> devices) {
		// The field is always null here, so a new list is created and later changes to the
		// caller's list are not reflected. A null argument throws when iterator() is called.
		if (this.devices == null) {
			this.devices = new ArrayList<>();
		}
		this.devices.clear();
		Iterator iterator = devices.iterator();

		while(iterator.hasNext()) {
			StreamerDeviceCacheInfo info = (StreamerDeviceCacheInfo)iterator.next();
			// only devices that are not supported are listed
			if (!info.isSupport()) {
				this.devices.add(info);
			}
		}

	}

	@Override
	public int getItemCount() {return this.devices.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
		holder.setData(this.devices.get(position));
		// The listener is read at click time, so it may be set after rows are bound. The position
		// is an index into the filtered list, not the caller's list.
		holder.itemView.setOnClickListener((v) -> {
			if (this.listener != null) {
				this.listener.onItemClick(position);
			}

		});
	}

	@Override
	@NonNull
	public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_streamer_device_cache, parent, false);
		return new DeviceViewHolder(view);
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	class DeviceViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivDeviceIcon;
		private TextView tvDeviceName;

		public DeviceViewHolder(@NonNull View itemView) {
			super(itemView);
			this.ivDeviceIcon = (ImageView)itemView.findViewById(R.id.iv_device_icon);
			this.tvDeviceName = (TextView)itemView.findViewById(R.id.iv_device_name);
		}

		public void setData(StreamerDeviceCacheInfo info) {
			// The icon comes from DeviceConfigHelper, chosen by the device's type.
			this.ivDeviceIcon.setImageResource(DeviceConfigHelper.getDeviceDarkImageId(info.getDeviceType()));
			this.tvDeviceName.setText(info.getName());
		}
	}
}
