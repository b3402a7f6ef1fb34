/*
 * Adapter showing the SSIDs of Wi-Fi scan results, one popwindow_wifiitem row each, with a delete
 * button that removes the entry. It keeps the caller's list itself, so deletions change that list
 * too, and getCount, getItem and getView read it directly.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import soldafen.nginx.annularlight.R;

public class WifiListAdapter extends BaseAdapter {

    private List<ScanResult> scanResults;
    private LayoutInflater inflater;

    public WifiListAdapter(Context context, List<ScanResult> scanResults) {
        this.scanResults = scanResults;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return scanResults.size();
    }

    @Override
    public Object getItem(int position) {
        return scanResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows look up their views once and cache them in a ViewHolder tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popwindow_wifiitem, null);
            holder = new ViewHolder();
            holder.deleteButton = convertView.findViewById(R.id.im_del);
            holder.moreButton = convertView.findViewById(R.id.im_more);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameText.setText(scanResults.get(position).SSID);

        // Listeners are reattached on every bind because recycled rows carry the previous row's
        // listener; notifyDataSetChanged rebinds the rows so each captured position matches the
        // shortened list.
        holder.deleteButton.setOnClickListener(v -> {
            scanResults.remove(position);
            notifyDataSetChanged();
        });

        holder.moreButton.setOnClickListener(v -> {
            // the more button does nothing
        });

        return convertView;
    }

    class ViewHolder {
        public TextView nameText;
        ImageView deleteButton;
        ImageView moreButton;
    }
}
