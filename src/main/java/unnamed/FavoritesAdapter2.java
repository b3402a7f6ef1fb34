/*
 * Shows a list of saved light effects in a RecyclerView, sorted newest first by data time when the
 * adapter is built. Each row's checked state lives in the shared FavoriteFragment.CHECK_ID_ARRAY,
 * keyed by effect id rather than by row position, so it survives rebinding and resorting. Choice
 * mode shows checkboxes, and row taps then toggle them instead of reaching the listener. Each
 * toggle writes the map and posts a FavoritesCheckStatusEvent over RxBus with the selected count
 * and whether all rows are selected. Outside choice mode, taps go to OnFavoriteClickListener with
 * the row position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter2 extends RecyclerView.Adapter<FavoritesAdapter2.FavoritesViewHolder> {
    private int selectPosition = -1;
    private Context context;
    private List<Effect> dataList;
    private View inflatedView;
    private OnFavoriteClickListener onItemClickListener;
    private boolean fromCommunity = false;
    /**
     * Drawable selectors for the 18 control effects; the array order is the index shown beside
     * each entry, so inserting one shifts every later index.
     */
    private final int[] controlIconIds = {
            R.drawable.selector_control_flash,          //0
            R.drawable.selector_control_paparazzi,      //1
            R.drawable.selector_control_bad_light,      //2
            R.drawable.selector_control_boom,           //3
            R.drawable.selector_control_electrowe,      //4
            R.drawable.selector_control_flicker_ct,     //5
            R.drawable.selector_control_flicker_h,      //6
            R.drawable.selector_control_pluse_ct,       //7
            R.drawable.selector_control_plush_h,        //8
            R.drawable.selector_control_police_car,     //9
            R.drawable.selector_control_candle,         //10
            R.drawable.selector_control_loop_h,         //11
            R.drawable.selector_control_loop_ct,        //12
            R.drawable.selector_control_loop_b,         //13
            R.drawable.selector_control_screen,         //14
            R.drawable.selector_control_fireworks,      //15
            R.drawable.selector_control_party,          //16
            R.drawable.selector_control_music           //17
    };

    /**
     * Comparator.comparing, used by setDateList, needs API 24, which is why the constructor
     * carries this requirement.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = 24)
    public FavoritesAdapter2(Context context,
                             List<Effect> dataList) {
        this.context = context;
        // setDateList sorts the caller's list in place and returns that same list, so the caller
        // sees the new order too.
        this.dataList = setDateList(dataList);
        Log.e("TAG-white", "mCct----->" + dataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Null data gives 0; data the converter cannot turn into a bean gives 5600; otherwise CCT_NUM
     * is scaled by 100, so 32 becomes 3200.
     */
    private int getCctNum(String cctData) {
        if (cctData != null) {
            CctDataBean cctDataJsonToBean = BeanJsonConverter.getCctDataJsonToBean(cctData);
            return cctDataJsonToBean != null ? (cctDataJsonToBean.getCCT_NUM() * 100) : 5600;
        }
        return 0;
    }

    /**
     * Saturation arrives as a percentage and is scaled to a fraction, so 50 becomes 0.5; hue and i
     * are passed to HSVToColor unchanged.
     */
    private int getColorhsi(int h, int s, int i) {
        float c;
        c = (float) (s / 100.0);
        //hsv 转 rgb
        return Color.HSVToColor(new float[]{(float) h, c, (float) i});
    }

    /**
     * Expects "h,s,i" as comma-separated integers, so "120,50,1" becomes getColorhsi(120, 50, 1).
     */
    private int getHsiColorNum(String hsiData) {
        String[] split = new String[3];
        if (hsiData != null) {
            split = hsiData.split(",");

        }
        return getColorhsi(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                Integer.parseInt(split[2]));
    }

    // Sorts the list in place by data time, newest first
    @RequiresApi(api = 24)
    private List<Effect> setDateList(List<Effect> dataList) {
        List<Effect> datas = new ArrayList<>();
        // Reversing the compareTo arguments puts the largest data time first.
        Collections.sort(dataList, Comparator.comparing(Effect::getDataTime,
                (o1, o2) -> o2.compareTo(o1)));
        return dataList;
    }

    /**
     * Marks every id in the current list as checked and rebinds; it posts no status event, so the
     * selection count stays stale until refreshChoiceUI runs.
     */
    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * 获取已选择的item
     *
     * @return 已选择的id集合
     */
    public List<Integer> getSelectionIdList() {
        // Returns the checked ids in list order, which after the constructor's sort is newest
        // first; a null list gives an empty result.
        if (dataList == null) return new ArrayList<>();
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                selects.add(dataList.get(i).getId());
            }
        }
        return selects;
    }

    /**
     * Posts the selection count and an all-selected flag; for example, 3 rows with 2 checked post
     * (false, 2). An empty list posts (true, 0), because 0 equals 0.
     */
    public void refreshChoiceUI() {
        if (dataList == null) return;
        int itemCount = dataList.size();
        int selectCount = 0;
        for (int i = 0; i < itemCount; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                selectCount++;
            }
        }
        // 通知更新
        boolean isAllView = selectCount == itemCount;
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAllView, selectCount));
    }

    /**
     * When true, rows show checkboxes and every tap toggles the checkbox instead of calling the
     * listener.
     */
    private boolean choiceMode = false;

    public void setChoiceMode(boolean mode) {
        choiceMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Unlike the constructor, this does not sort the new list.
     */
    public void setDataList(List<Effect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Community rows hide both the rename and menu icons.
     */
    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnFavoriteClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each callback gets the position captured when the row was last bound.
     */
    public interface OnFavoriteClickListener {

        void onOnItemClick(RelativeLayout view, int position);

        void onMenuClick(ImageView view, int position);

        void onRenameClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoritesViewHolder favoritesViewHolder,
                                 @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-white", "mCctdata----->" + dataList.get(position).toString());
        // Reads the item through getBindingAdapterPosition, while the click lambdas below use the
        // position parameter.
        Effect userLightEffect = dataList.get(favoritesViewHolder.getBindingAdapterPosition());
        if (userLightEffect == null) {
            return;
        }
        favoritesViewHolder.renameIcon.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        favoritesViewHolder.iconImage.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);

        favoritesViewHolder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        // The checkbox is only synced while in choice mode; otherwise it keeps its recycled state
        // but is hidden.
        if (choiceMode) {
            favoritesViewHolder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(
                    favoritesViewHolder.getBindingAdapterPosition()).getId()));
        }
        // Every toggle, whether from the user or from the tap handlers below, stores the state
        // under this row's id and reposts the count.
        favoritesViewHolder.checkBox.setOnCheckedChangeListener((buttonView,
                                                                 isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(favoritesViewHolder.getBindingAdapterPosition()).getId(),
                    isChecked);
            refreshChoiceUI();
        });


        favoritesViewHolder.nameText.setText(userLightEffect.getCollectName());

        favoritesViewHolder.itemDivider.setBackgroundResource(R.mipmap.icon_effect_pickup);

        favoritesViewHolder.iconImage.setOnClickListener(v -> {
            // Toggling here fires the checkbox listener, which updates the shared map and the
            // count.
            if (choiceMode) {
                favoritesViewHolder.checkBox.setChecked(!favoritesViewHolder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(favoritesViewHolder.iconImage, position);
            }
        });
        favoritesViewHolder.itemLayout.setOnClickListener(v -> {
            if (choiceMode) {
                favoritesViewHolder.checkBox.setChecked(!favoritesViewHolder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onOnItemClick(favoritesViewHolder.itemLayout, position);
            }
        });

        favoritesViewHolder.renameIcon.setOnClickListener(v -> {
            if (choiceMode) {
                favoritesViewHolder.checkBox.setChecked(!favoritesViewHolder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onRenameClick(position);
            }
        });
    }

    @NonNull
    @Override
    public FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent gives correct layout params, and false leaves attaching to
        // RecyclerView; the field only keeps the last inflated view.
        inflatedView =
                LayoutInflater.from(context).inflate(R.layout.recycler_item_favorites, viewGroup, false);
        return new FavoritesViewHolder(inflatedView);
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the hierarchy again.
     */
    class FavoritesViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout itemLayout;
        View itemDivider;
        TextView nameText;
        ImageView iconImage;
        AppCompatImageView renameIcon;

        public FavoritesViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_checked);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            itemDivider = itemView.findViewById(R.id.viewItemRecycle);
            nameText = itemView.findViewById(R.id.tvItemRecycle);
            iconImage = itemView.findViewById(R.id.ivItemRecycle);
            renameIcon = itemView.findViewById(R.id.iv_rename);
        }
    }
}
