/*
 * Shows a list of ChannelInfo entries in a RecyclerView, one inflated item_dxm_ch row per entry.
 * onCreateViewHolder inflates a row and caches its two TextViews in a ChannelViewHolder.
 * onBindViewHolder then hands the entry at a position to setData, which fills both views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import soldafen.nginx.annularlight.R;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {

    private Context context;
    private ArrayList<ChannelInfo> items;

    public ChannelListAdapter(Context context, ArrayList<ChannelInfo> items) {
        this.context = context;
        // The list is kept by reference, so row count and contents follow later changes to it once
        // the adapter is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelListAdapter.ChannelViewHolder holder, int i) {
        holder.setData(i,items.get(i));
    }

    @NonNull
    @Override
    public ChannelListAdapter.ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      View view  = LayoutInflater.from(context).inflate(R.layout.item_dxm_ch,viewGroup,false);
      return new ChannelViewHolder(view);

    }

    class  ChannelViewHolder extends RecyclerView.ViewHolder{

        private TextView positionText;
        private TextView chText;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            positionText=itemView.findViewById(R.id.item_dmx_position);
            chText=itemView.findViewById(R.id.item_dmx_ch);
        }
        public void setData(int position,ChannelInfo channelInfo){
            // Shows a one-based number, so position 0 displays "1". Appending the empty string
            // turns the int into text; setText(int) would instead treat the number as a resource
            // id.
            positionText.setText(position+1+"");
            chText.setText(channelInfo.getChString());
        }
    }

}
