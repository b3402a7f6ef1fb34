/*
 * Shows a list of Effect favorites in a RecyclerView. Each row has a name, a rounded swatch
 * colored from the effect's stored HSV JSON, and rename and menu controls that can be hidden.
 * Selection is not held here: rows read and write per-id flags in the static
 * FavoriteFragment.CHECK_ID_ARRAY, and every checkbox change recounts them and posts a
 * FavoritesCheckStatusEvent on RxBus. In choice mode, a tap on a row toggles its checkbox;
 * otherwise the tap goes to the FavoriteItemListener with the row position. The constructor sorts
 * the given list in place before keeping it, while setDataList keeps a list in the order given.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import java.util.Comparator;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter10 extends RecyclerView.Adapter<FavoritesAdapter10.ItemViewHolder> {

    /**
     * Optional. While it is null, taps outside choice mode do nothing.
     */
    private FavoriteItemListener itemListener;
    private View itemView;
    private Context mcontext;
    private int pendingId = -1;
    /**
     * Id of the effect drawn with the blue background. At -1, no row is highlighted unless an
     * effect has that id.
     */
    private int clickedId = -1;
    /**
     * When true, rows show checkboxes and every tap toggles the checkbox instead of reaching
     * itemListener.
     */
    private boolean choiceMode = false;
    /**
     * When true, the rename and menu icons are hidden on every row.
     */
    private boolean fromCommunity = false;
    private List<Effect> mDataList;

    /**
     * The list passed in is sorted and then kept by reference, so the caller's list is reordered
     * too. API 24 is needed for List.sort.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoritesAdapter10(Context mcontext, List<Effect> mDataList) {
        this.mcontext = mcontext;
        this.mDataList = setDateList(mDataList);
        Log.e("TAG-white", "mCct----->" + mDataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Parses the JSON in colorHsv into an HsvDataBean and converts it to a color int. Only hue and
     * saturation are passed on.
     */
    private int getHSIColor(String colorHsv) {
        String hsvData = colorHsv;
        HsvDataBean hsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(hsvData);
        return ColorTemperature.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
    }

    // Sorts the list in place by top time, highest first
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<Effect> setDateList(List<Effect> mDataList) {
        List<Effect> datas = new ArrayList<>();
        // The comparator is reversed: top times 3, 7, 1 come out as 7, 3, 1.
        mDataList.sort(Comparator.comparing(Effect::getTopTime, (o2, o1) -> o1.compareTo(o2)));
        // Returns the same list object that was sorted, not a copy.
        return mDataList;
    }

    /**
     * Sets the flag to true for each current item's id, leaving ids outside this list untouched.
     * It posts no status event itself.
     */
    public void checkAll() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++)
                FavoriteFragment.CHECK_ID_ARRAY.put(mDataList.get(i).getId(), true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows.
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.size();
        }
        return 0;
    }

    /**
     * Returns the ids of checked items in list order. Ids flagged in the shared array but absent
     * from this list are left out.
     */
    public List<Integer> getSelectionIdList() {
        if (mDataList == null)
            return new ArrayList<>();

        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++)
            if (FavoriteFragment.CHECK_ID_ARRAY.get(mDataList.get(i).getId()))
                idList.add(mDataList.get(i).getId());
        return idList;
    }

    public void refreshChoiceUI() {
        if (mDataList == null)
            return;

        int checkedCount = 0;
        int size = mDataList.size();
        for (int i = 0; i < size; i++)
            if (FavoriteFragment.CHECK_ID_ARRAY.get(mDataList.get(i).getId()))
                checkedCount++;
        // Every item must be flagged for this to be true. With 3 items and 2 checked, the event
        // carries (false, 2); an empty list gives (true, 0).
        boolean isAllChecked = (checkedCount == size);

        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAllChecked, checkedCount));
    }

    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    /**
     * Only stores the id. The highlight changes at the next bind, so the caller must trigger a
     * refresh.
     */
    public void setClickedId(int id) {
        clickedId = id;
    }

    /**
     * Unlike the constructor, this keeps the list in the order given, without sorting.
     */
    public void setDataList(List<Effect> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FavoriteItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Sets the flag to false for each current item's id. Like checkAll, it posts no status event.
     */
    public void uncheckAll() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++)
                FavoriteFragment.CHECK_ID_ARRAY.put(mDataList.get(i).getId(), false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final @NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        Log.e("TAG-Scene", "mCctdata----->" + mDataList.get(position).toString());

        // The item is read by the holder's current adapter position. The click handlers below
        // report the position captured at bind time.
        final Effect rang = mDataList.get(holder.getBindingAdapterPosition());
        final int id = rang.getId();
        final String name = rang.getCollectName();
        final String color = rang.getColorHsv();
        // Holders are reused, so the non-community branch must make both controls visible again.
        if (fromCommunity) {
            holder.renameIcon.setVisibility(View.GONE);
            holder.menuButton.setVisibility(View.GONE);
        } else {
            holder.renameIcon.setVisibility(View.VISIBLE);
            holder.menuButton.setVisibility(View.VISIBLE);
        }

        // Both branches set a background, so a reused holder never keeps another row's highlight.
        if (id == clickedId) {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }

        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        // The checked state is restored only in choice mode. A hidden checkbox keeps whatever
        // state it last had.
        if (choiceMode)
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(mDataList.get(holder.getBindingAdapterPosition()).getId()));
        // This listener is attached after the state is restored. Each user change writes the flag
        // for the row's current id and then recounts, posting a fresh status event.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(mDataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // A new drawable is made on each bind: the 8 dp radius is converted to pixels, then the
        // drawable is filled with the row's color.
        GradientDrawable gradientDrawable_1 = new GradientDrawable();
        gradientDrawable_1.setCornerRadius(DensityUtils.dp2px(8.0F));

        holder.nameText.setText(name);
        gradientDrawable_1.setColor(getHSIColor(color));
        holder.recycleView.setBackground(gradientDrawable_1);

        // In choice mode, the toggle goes through setChecked. That fires the change listener
        // above, which updates the array and posts the event.
        holder.menuButton.setOnClickListener(v -> {
            if (choiceMode)
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            else if (itemListener != null)
                itemListener.onMenuClick(holder.menuButton, position);
        });

        // Row taps follow the same rule. Outside choice mode, they report the layout and the
        // bind-time position.
        holder.itemLayout.setOnClickListener(v -> {
            if (choiceMode)
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            else if (itemListener != null)
                itemListener.onOnItemClick(holder.itemLayout, position);
        });

        holder.renameIcon.setOnClickListener(v -> {
            if (choiceMode)
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            else if (itemListener != null)
                itemListener.onRenameClick(position);
        });
    }

    @NonNull
    @Override
    public FavoritesAdapter10.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but left unattached, because RecyclerView
        // does the attaching.
        itemView = LayoutInflater.from(mcontext).inflate(R.layout.recycler_item_favorites, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Each callback receives the position captured when the row was bound.
     */
    public interface FavoriteItemListener {
        void onMenuClick(ImageView menuButton, int position);

        void onOnItemClick(RelativeLayout itemLayout, int position);

        void onRenameClick(int position);
    }

    /**
     * Looks up the row's views by id once per holder, so later binds reuse them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        RelativeLayout itemLayout;
        View recycleView;
        TextView nameText;
        ImageView menuButton;
        AppCompatImageView renameIcon;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_checked);
            itemLayout = view.findViewById(R.id.rlItemRecycle);
            recycleView = view.findViewById(R.id.viewItemRecycle);
            nameText = view.findViewById(R.id.tvItemRecycle);
            menuButton = view.findViewById(R.id.ivItemRecycle);
            renameIcon = view.findViewById(R.id.iv_rename);
        }
    }
}
