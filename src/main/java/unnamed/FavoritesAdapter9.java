/*
 * RecyclerView adapter listing saved Effect entries, each drawn as a rounded swatch whose colour
 * comes from the entry's HSV JSON. Check state is not kept per row but in the static
 * FavoriteFragment.CHECK_ID_ARRAY, keyed by Effect id, which checkAll, uncheckAll, the row
 * checkboxes and getSelectionIdList read or write. Every checkbox change calls refreshChoiceUI,
 * which posts a FavoritesCheckStatusEvent on RxBus carrying the checked count and an all-checked
 * flag. In choice mode a tap on the row, cover or rename button toggles the row's checkbox;
 * otherwise it is forwarded to the OnItemActionListener if one is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

/**
 * 收藏列表数据适配器
 */
public class FavoritesAdapter9 extends RecyclerView.Adapter<FavoritesAdapter9.ViewHolder> {
    private int selectedIndex = -1;
    /**
     * Id of the Effect drawn with the blue background; -1 highlights no row unless an Effect has
     * id -1. setClickedId does not notify, so callers must refresh rows for the change to show.
     */
    private int clickedId = -1;
    /**
     * When true, checkboxes are shown and taps toggle them instead of reaching the listener.
     */
    private boolean choiceMode = false;
    /**
     * When true, the rename button and cover image are hidden.
     */
    private boolean fromCommunity = false;
    private List<Effect> dataList;
    private Context context;
    private View rootView;
    private OnItemActionListener listener;

    @SuppressLint ({"LogNotTimber"})
    public FavoritesAdapter9(Context context, List<Effect> list) {
        this.context = context;
        this.dataList = list;
        // Calling toString on the list means the constructor needs a non-null list, although
        // setDataList and the other methods tolerate null.
        Log.e("TAG-white", "mCct----->" + list.toString());
        notifyDataSetChanged();
    }

    /**
     * Parses the JSON into an HsvDataBean and passes only its hue and saturation to
     * ColorTemperature.HSVToColor to get the swatch colour.
     */
    private int getHSIColor(String str) {
        HsvDataBean hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(str);
        return ColorTemperature.HSVToColor(hsvDataJsonToBean.getHUE_NUM(), hsvDataJsonToBean.getSAT_NUM());
    }

    /**
     * 全部选中列表项
     */
    public void checkAll() {
        List<Effect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only ids in the current list are set; ids of entries not in this list keep
                // whatever state they had in the shared array.
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), true);
            }
        }
        // Redraws every row so the visible checkboxes pick up the new state.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        List<Effect> list = this.dataList;
        // A null and an empty list both give a count of 0.
        if (list != null && list.size() > 0) {
            return this.dataList.size();
        }
        return 0;
    }

    /**
     * 获取选中的列表项的ID列表
     *
     * @return id list
     */
    public List<Integer> getSelectionIdList() {
        if (this.dataList == null) return new ArrayList<>();
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < this.dataList.size(); i++) {
            // Ids are collected in list order, so checked ids 7 at position 0 and 3 at position 2
            // give [7, 3].
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i).getId())) {
                list.add(Integer.valueOf(this.dataList.get(i).getId()));
            }
        }
        return list;
    }

    /**
     * 刷新选中状态：统计选中数量，并发布是否全部选中的事件
     */
    public void refreshChoiceUI() {
        List<Effect> list = this.dataList;
        if (list == null) {
            return;
        }
        boolean z = false;
        int i = 0;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i2).getId())) {
                i++;
            }
        }
        // Example: 3 of 3 checked posts (true, 3); 2 of 3 posts (false, 2); an empty list gives 0
        // == 0 and posts (true, 0).
        if (i == size) {
            z = true;
        }

        RxBus.getDefault().post(new FavoritesCheckStatusEvent(z, i));
    }

    public void setChoiceMode(boolean z) {
        this.choiceMode = z;
        // Rebinds all rows so checkbox visibility and the click behaviour follow the new mode.
        notifyDataSetChanged();
    }


    public void setClickedId(int i) {
        this.clickedId = i;
    }

    public void setDataList(List<Effect> list) {
        // Keeps the given list reference itself, so later changes to that list show up at the next
        // bind.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setFromCommunity(boolean z) {
        this.fromCommunity = z;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 全部取消选中
     */
    public void uncheckAll() {
        List<Effect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint ({"RecyclerView"}) final int i) {
        // The entry is looked up by getBindingAdapterPosition here and in the checkbox listener,
        // while the three click callbacks below report the bind-time position i.
        Log.e("TAG-Scene", "mCctdata----->" + this.dataList.get(i).toString());
        final Effect mCctdata = dataList.get(viewHolder.getBindingAdapterPosition());
        // A null entry returns early and leaves the recycled view showing whatever it was last
        // bound to.
        if (mCctdata == null) return;
        viewHolder.renameButton.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        viewHolder.coverImage.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        if (mCctdata.getId() == this.clickedId) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }
        final ViewHolder viewHolder2 = viewHolder;
        viewHolder2.checkBox.setVisibility(this.choiceMode ? View.VISIBLE : View.GONE);
        // Runs before the listener below is replaced, so if the state changes, the listener from
        // this holder's earlier bind fires and writes the value for the row at the holder's
        // current position.
        if (this.choiceMode) {
            viewHolder2.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(viewHolder.getBindingAdapterPosition()).getId()));
        }
        viewHolder2.checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            // Stores the toggle under the row's Effect id in the shared array, then recounts and
            // posts the status event.
            FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(viewHolder.getBindingAdapterPosition()).getId(), z);
            refreshChoiceUI();
        });
        final GradientDrawable gradientDrawable = new GradientDrawable();
        // 8 dp is converted to pixels so the swatch corners match across screen densities.
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f));
        viewHolder.nameText.setText(mCctdata.getCollectName());
        gradientDrawable.setColor(getHSIColor(mCctdata.getColorHsv()));
        viewHolder.viewItem.setBackground(gradientDrawable);
        viewHolder.coverImage.setOnClickListener(view13 -> {
            if (this.choiceMode) {
                // Toggling through setChecked fires the checkbox listener, so the shared array and
                // status event are updated the same way as a direct checkbox tap.
                viewHolder2.checkBox.setChecked(!viewHolder2.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onMenuClick(viewHolder2.coverImage, i);

            }
        });
        viewHolder2.itemLayout.setOnClickListener(view14 -> {
            if (this.choiceMode) {
                viewHolder2.checkBox.setChecked(!viewHolder2.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onOnItemClick(viewHolder2.itemLayout, i);
            }
        });
        viewHolder2.renameButton.setOnClickListener(view12 -> {
            if (this.choiceMode) {
                viewHolder2.checkBox.setChecked(!viewHolder2.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onRenameClick(i);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Attach is false because RecyclerView adds item views itself; rootView is overwritten on
        // each call, so it holds only the newest row.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.recycler_item_favorites, viewGroup, false);
        return new ViewHolder(this.rootView);
    }

    /**
     * Caches the row's views, looked up once by id in recycler_item_favorites, so binding avoids
     * repeated findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout itemLayout;
        ImageView coverImage;
        TextView nameText;
        AppCompatImageView renameButton;
        View viewItem;

        public ViewHolder(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.cb_checked);
            this.itemLayout = view.findViewById(R.id.rlItemRecycle);
            this.viewItem = view.findViewById(R.id.viewItemRecycle);
            this.nameText = view.findViewById(R.id.tvItemRecycle);
            this.coverImage = view.findViewById(R.id.ivItemRecycle);
            this.renameButton = view.findViewById(R.id.iv_rename);
        }
    }

    /**
     * item点击监听接口
     */
    public interface OnItemActionListener {
        void onOnItemClick(RelativeLayout itemView, int position);

        void onRenameClick(int position);

        void onMenuClick(ImageView cover, int position);
    }
}
