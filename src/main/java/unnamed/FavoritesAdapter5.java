/*
 * Feeds a RecyclerView of saved light effects, each row showing the effect's name on a rounded
 * swatch tinted from its stored HSV color. Selection state lives in the static
 * FavoriteFragment.CHECK_ID_ARRAY keyed by effect id, not in the adapter; checkAll, uncheckAll,
 * the row checkbox, getSelectionIdList and refreshChoiceUI all read or write it. In choice mode a
 * tap on a row toggles its checkbox, whose listener records the new state and posts a
 * FavoritesCheckStatusEvent through refreshChoiceUI. Outside choice mode, taps go to the
 * OnItemClickListener. Most setters call notifyDataSetChanged so rows rebind with the new flags.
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
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter5 extends RecyclerView.Adapter<FavoritesAdapter5.FavoriteViewHolder> {
    /**
     * Effect id drawn with the blue highlight background; the constructor's -1 highlights no row
     * unless an effect has that id.
     */
    private int clickedId;
    /**
     * When true, rows show checkboxes and row taps toggle them instead of reaching
     * itemClickListener.
     */
    private boolean choiceMode;
    private Context context;
    private List<Effect> dataList;
    /**
     * When true, rows hide the rename and menu icons.
     */
    private boolean fromCommunity;
    private View inflatedView;
    private OnItemClickListener itemClickListener;
    private int selectedIndex = -1;

    /**
     * The incoming list is sorted in place by setDateList, so the caller's list is reordered and
     * must not be null.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = 24)
    public FavoritesAdapter5(Context context, List<Effect> list) {
        this.fromCommunity = false;
        this.clickedId = -1;
        this.choiceMode = false;
        this.context = context;
        this.dataList = setDateList(list);
        Log.e("TAG-white","mCct----->"+list.toString());
        notifyDataSetChanged();
    }

    /**
     * Parses the JSON HSV string into a bean; only its hue and saturation are passed to
     * HSVToColor.
     */
    private int getHSIColor(String str) {
        HsvDataBean hsvDataJsonToBean = BeanJsonConverter.getHsvDataJsonToBean(str);
        return ColorTemperature.HSVToColor(hsvDataJsonToBean.getHUE_NUM(), hsvDataJsonToBean.getSAT_NUM());
    }

    /**
     * Sorts newest first: the comparator reverses the natural order of getDataTime, so times 3, 9,
     * 5 become 9, 5, 3. The same list object is returned.
     */
    @RequiresApi(api = 24)
    private List<Effect> setDateList(List<Effect> list) {
        new ArrayList<>();

        /*这里根据时间进行排序*/
        Collections.sort(list, Comparator.comparing(Effect::getDataTime, (a,b) -> b.compareTo(a)));
        return list;
    }

    /**
     * Marks every id in the current list checked; ids of effects not in this list keep their state
     * in the shared map.
     */
    public void checkAll() {
        List<Effect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null and empty lists both report zero rows.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Effect> list = this.dataList;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.dataList.size();
    }

    /**
     * Collects, in list order, the ids whose CHECK_ID_ARRAY entry is true; a null list gives an
     * empty result.
     */
    public List<Integer> getSelectionIdList() {
        List<Effect> list = this.dataList;
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i).getId())) {
                arrayList.add(Integer.valueOf(this.dataList.get(i).getId()));
            }
        }
        return arrayList;
    }

    public void refreshChoiceUI() {
        List<Effect> list = this.dataList;
        if (list == null) {
            return;
        }
        int size = list.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i2).getId())) {
                i++;
            }
        }
        // Posts whether all rows are checked plus the count: with 5 rows and 3 checked the event
        // carries false and 3. An empty list posts true and 0, since 0 equals size.
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(i == size, i));
    }

    public void setChoiceMode(boolean z) {
        this.choiceMode = z;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the highlight moves only when rows rebind.
     */
    public void setClickedId(int i) {
        this.clickedId = i;
    }

    /**
     * Unlike the constructor, this does not sort the new list.
     */
    public void setDataList(List<Effect> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setFromCommunity(boolean z) {
        this.fromCommunity = z;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void uncheckAll() {
        List<Effect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Binds one row from the item at the holder's current adapter position.
     */
    @Override 
    public void onBindViewHolder(@NonNull final FavoriteViewHolder favoriteViewHolder, @SuppressLint("RecyclerView") final int i) {
        Log.e("TAG-Scene","mCctdata----->"+dataList.get(i).toString());
        Effect userLightEffect = this.dataList.get(favoriteViewHolder.getBindingAdapterPosition());
        favoriteViewHolder.renameIcon.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        favoriteViewHolder.itemImage.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        if (userLightEffect.getId() == this.clickedId) {
            favoriteViewHolder.itemRelativeLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            favoriteViewHolder.itemRelativeLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }
        favoriteViewHolder.checkBox.setVisibility(this.choiceMode ? View.VISIBLE : View.GONE);
        // The box's state is restored from the shared map only in choice mode; outside it the box
        // is hidden.
        if (this.choiceMode) {
            favoriteViewHolder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(favoriteViewHolder.getBindingAdapterPosition()).getId()));
        }
        // Reads the position when the box changes rather than using i, so a recycled or moved
        // holder writes to the item it currently shows.
        favoriteViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(favoriteViewHolder.getBindingAdapterPosition()).getId(), z);
            refreshChoiceUI();
        });
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f));
        favoriteViewHolder.nameText.setText(userLightEffect.getCollectName());
        // The swatch color comes from the effect's HSV JSON, drawn with 8dp rounded corners.
        gradientDrawable.setColor(getHSIColor(userLightEffect.getColorHsv()));
        favoriteViewHolder.recycleView.setBackground(gradientDrawable);
        // All three tap handlers share one rule: in choice mode they toggle the checkbox, which
        // runs the listener above. Otherwise they call itemClickListener if set, passing i, the
        // position at bind time.
        favoriteViewHolder.itemImage.setOnClickListener(view -> {
            if (this.choiceMode) {
                CheckBox checkBox = favoriteViewHolder.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            } else if (this.itemClickListener != null) {
                this.itemClickListener.onMenuClick(favoriteViewHolder.itemImage, i);
            }
        });
        favoriteViewHolder.itemRelativeLayout.setOnClickListener(view -> {
            if (this.choiceMode) {
                CheckBox checkBox = favoriteViewHolder.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            } else if (this.itemClickListener != null) {
                this.itemClickListener.onOnItemClick(favoriteViewHolder.itemRelativeLayout, i);
            }
        });
        favoriteViewHolder.renameIcon.setOnClickListener(view -> {
            if (this.choiceMode) {
                CheckBox checkBox = favoriteViewHolder.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            } else if (this.itemClickListener != null) {
                this.itemClickListener.onRenameClick(i);
            }
        });
    }

    /**
     * attachToRoot is false because RecyclerView adds rows itself; the most recently inflated row
     * is also kept in inflatedView.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.recycler_item_favorites, viewGroup, false);
        this.inflatedView = inflate;
        return new FavoriteViewHolder(inflate);
    }

    /**
     * The positions given to these callbacks are the bind-time positions captured in
     * onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onMenuClick(ImageView imageView, int i);

        void onOnItemClick(RelativeLayout relativeLayout, int i);

        void onRenameClick(int i);
    }

    /**
     * Looks up each child view once when the row is created, so every later bind reuses the
     * references.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView itemImage;
        RelativeLayout itemRelativeLayout;
        AppCompatImageView renameIcon;
        View recycleView;
        TextView nameText;

        public FavoriteViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_checked);
            this.itemRelativeLayout = (RelativeLayout) view.findViewById(R.id.rlItemRecycle);
            this.recycleView = view.findViewById(R.id.viewItemRecycle);
            this.nameText = (TextView) view.findViewById(R.id.tvItemRecycle);
            this.itemImage = (ImageView) view.findViewById(R.id.ivItemRecycle);
            this.renameIcon = (AppCompatImageView) view.findViewById(R.id.iv_rename);
        }
    }
}
