package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

/**
 * DMX effect list (my, shared and system effects). Each row shows the effect's name and a
 * download button while the effect file is not on the phone. Collect status 1 (downloading) and
 * 2 (sharing) dim the row and block its download button until the status returns to 0.
 */
public class DmxEffectAdapter extends RecyclerView.Adapter<DmxEffectAdapter.ItemViewHolder> {

    private final Context context;

    private final List<EffectStatus> dataList;

    /**
     * 0 for the user's own and shared effects, 1 for the system effects.
     */
    private final int listType;

    private ItemListener itemListener;

    public DmxEffectAdapter(Context context, List<EffectStatus> dataList, int listType) {
        this.context = context;
        this.dataList = dataList;
        this.listType = listType;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_favorites, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        EffectStatus status = dataList.get(position);
        Effect effect = status.getEffect();
        holder.nameText.setText(effect == null ? "" : effect.getCollectName());
        holder.checkBox.setVisibility(View.GONE);
        if (holder.renameIcon != null) {
            // Renaming goes through the effect dialog, and system effects (list type 1) are never
            // renamed, so the row shows no rename button.
            holder.renameIcon.setVisibility(View.GONE);
        }

        boolean busy = status.getCollectStatus() != 0;
        boolean local = effect != null && effect.getEffectString() != null
                && EffectFileUtils.isExist(context, EffectFileUtils.getFileNameByUrl(effect.getEffectString()));
        holder.downloadImage.setVisibility(local && !busy ? View.GONE : View.VISIBLE);
        holder.downloadImage.setEnabled(!busy);
        holder.itemView.setAlpha(busy ? 0.5F : 1.0F);

        holder.downloadImage.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (itemListener != null && pos != RecyclerView.NO_POSITION && dataList.get(pos).getCollectStatus() == 0) {
                itemListener.onDownloadClick(holder.downloadImage, pos);
            }
        });
        holder.itemLayout.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (itemListener != null && pos != RecyclerView.NO_POSITION) {
                itemListener.onOnItemClick(holder.itemLayout, pos);
            }
        });
        // The whole row answers like its item layout.
        holder.itemView.setOnClickListener(v -> holder.itemLayout.performClick());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout itemLayout;
        final ImageView downloadImage;
        final TextView nameText;
        final View renameIcon;
        final CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            downloadImage = itemView.findViewById(R.id.ivItemRecycle);
            // The row layout is the favourites row; here its image is the download button.
            downloadImage.setImageResource(R.drawable.ic_dmx_download);
            nameText = itemView.findViewById(R.id.tvItemRecycle);
            renameIcon = itemView.findViewById(R.id.iv_rename);
            checkBox = itemView.findViewById(R.id.cb_checked);
        }
    }

    public interface ItemListener {
        /**
         * The download button of the row at this position was tapped.
         */
        void onDownloadClick(ImageView btnDownload, int position);

        /**
         * The row at this position was tapped.
         */
        void onOnItemClick(RelativeLayout layout, int position);
    }
}
