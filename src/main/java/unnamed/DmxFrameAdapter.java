/*
 * Backs a RecyclerView of DMX color frames, drawing one fixed-width cell per frame with its
 * 1-based index, its frame time and an icon that marks the single selected frame. The adapter
 * keeps the selected index itself. insertItemBeforeSelected, removeSelected and
 * setSelectedPosition move that index and notify only the rows they affect, and onBindViewHolder
 * reads it to choose each icon. Taps on a cell's image or time go to the registered
 * OnFrameItemClickListener. After each insert or remove the listener is also told whether deleting
 * should be enabled, so it must be set before those calls, which invoke it without a null check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

/**
 * DMX 帧 adapter
 */
public class DmxFrameAdapter extends RecyclerView.Adapter<DmxFrameAdapter.FrameViewHolder> {

    private Context context;

    /**
     * The caller's list is stored, not copied, so inserts and removals here change that same list.
     */
    private ArrayList<NWDMXColorFrameModel> frames;

    /**
     * Pixel width given to every cell inflated in onCreateViewHolder.
     */
    private int frameWidth;

    public DmxFrameAdapter(Context context,int width, ArrayList<NWDMXColorFrameModel> frames) {
        this.context = context;
        this.frames = frames;
        this.frameWidth = width;
    }

    private int lastPosition = 0;
    /**
     * Index of the highlighted frame, starting at 0; the insert and remove methods move it along
     * with the list.
     */
    private int selectedIndex = 0;
    private OnFrameItemClickListener frameClickListener;

    @Override
    public int getItemCount() {
        return frames.size();
    }

    /**
     * Inserts directly after the current selection and selects the new item: with selectedIndex 2,
     * the model lands at index 3, row 3 is notified and 3 is returned.
     */
    public int insertItemBeforeSelected(NWDMXColorFrameModel model){
        selectedIndex++;
        frames.add(selectedIndex , model);
        notifyItemInserted(selectedIndex);

        // 是否显示 del 按钮
        if(frames != null && frames.size() > 1){
            frameClickListener.showDel(selectedIndex,true);
        } else {
            frameClickListener.showDel(selectedIndex,false);
        }
        return selectedIndex;
    }

    /**
     * Removes the selected frame and selects the one before it; removing index 0 keeps the
     * selection at 0, which now points to the former second frame.
     */
    public void removeSelected(){
        frames.remove(selectedIndex);
        notifyItemRemoved(selectedIndex);
        selectedIndex --;
        if(selectedIndex < 0) selectedIndex = 0;

        // 延迟刷新全部数据
        new Handler().postDelayed(() -> {
            // The full rebind refreshes every row's index label and the positions captured by the
            // click lambdas, which notifyItemRemoved alone leaves unchanged; new Handler() needs a
            // Looper on the calling thread.
            notifyDataSetChanged();
        }, 250);

        if(frames != null && frames.size() > 1){
            frameClickListener.showDel(selectedIndex,true);
        } else {
            frameClickListener.showDel(selectedIndex,false);
        }

    }

    public void setOnFrameItemClickListener(OnFrameItemClickListener clickListener){
        this.frameClickListener = clickListener;
    }

    /**
     * Notifies both the old and the new row, so the old one rebinds with the unselected icon and
     * the new one with the selected icon.
     */
    public void setSelectedPosition(int position){
        int oldIndex = selectedIndex;
        selectedIndex = -1;
        notifyItemChanged(oldIndex);
        selectedIndex = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NWDMXColorFrameModel item = frames.get(position);
        // The lambdas capture the position at bind time, so they stay correct only while rows are
        // rebound after each list change.
        FrameViewHolder.getEditImage(holder).setOnClickListener(v -> {
            if (frameClickListener != null) {
                frameClickListener.onItemImageClick(position, frames.get(position));
            }
        });
        FrameViewHolder.getTimeView(holder).setOnClickListener(v -> {
            if (frameClickListener != null) {
                frameClickListener.onItemTimeClick(position, frames.get(position));
            }
        });
        FrameViewHolder.getTimeView(holder).setText(item.getFrameTime() + "");
        FrameViewHolder.getIndexView(holder).setText((position + 1) + "");

        // Holders are recycled, so the unselected icon is set first and is replaced only on the
        // selected row.
        FrameViewHolder.getEditImage(holder).setImageResource(R.mipmap.icon_dmx_unselect_frame);

        if(selectedIndex == position){
            FrameViewHolder.getEditImage(holder).setImageResource(R.mipmap.icon_dmx_frame);
        }
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dmx_frame_layout, parent, false);
        // Every cell gets the fixed frameWidth and wraps its content vertically.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(frameWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new FrameViewHolder(view);
    }

    class FrameViewHolder extends RecyclerView.ViewHolder{

        private View itemRoot;
        private TextView indexView;
        private TextView timeView;
        private ImageView editImage;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            editImage = itemRoot.findViewById(R.id.dmx_frame_edit_image);
            timeView = itemRoot.findViewById(R.id.dmx_frame_edit_time_tv);
            indexView = itemRoot.findViewById(R.id.dmx_frame_edit_index_tv);
        }

        public static TextView getIndexView(FrameViewHolder holder) {
            return holder.indexView;
        }

        public static ImageView getEditImage(FrameViewHolder holder) {
            return holder.editImage;
        }

        public static TextView getTimeView(FrameViewHolder holder) {
            return holder.timeView;
        }
    }

    /**
     * showDel receives the selection index after an insert or remove, and true only when more than
     * one frame remains.
     */
    public interface OnFrameItemClickListener{
        void onItemImageClick(int position, NWDMXColorFrameModel model);
        void onItemTimeClick(int position, NWDMXColorFrameModel model);
        void showDel(int index,boolean enableDel);
    }
}
