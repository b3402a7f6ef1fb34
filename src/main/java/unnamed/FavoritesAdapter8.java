/*
 * Shows a list of saved effects in a RecyclerView; each row has a title, an effect icon chosen
 * from the item's scene JSON and a highlight when its id matches the clicked id. Selection state
 * is kept in the shared FavoriteFragment.CHECK_ID_ARRAY, keyed by item id, not in the adapter: the
 * checkboxes, checkAll, uncheckAll and getSelectionIdList all read or write it, and
 * refreshChoiceUI posts the selected count and an all-selected flag on RxBus. Row clicks go to an
 * ItemActionListener unless choice mode is on, in which case they toggle the row's checkbox. The
 * setters that change how rows look call notifyDataSetChanged, except setClickedId, which leaves
 * redrawing to the caller.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter8 extends RecyclerView.Adapter<FavoritesAdapter8.FavoritesViewHolder> {

    private final Context mContext;
    /**
     * Indexed by the new effect type minus one, so type 1 picks the first of the 18 entries and
     * type 18 the last.
     */
    private final int[] mEffectDrawableIds;
    private final int[] mOldEffectDrawableIds;
    /**
     * Starts at -1, so no row is highlighted unless an item has id -1.
     */
    private int mClickedId = -1;
    private List<Effect> mItems;
    private ItemActionListener mItemClickListener;
    /**
     * Only the most recently inflated row view is kept here.
     */
    private View mItemView;
    private boolean mChoiceMode;
    private boolean mFromCommunity;

    @SuppressLint("LogNotTimber")
    public FavoritesAdapter8(Context context, List<Effect> coloridbean) {
        mEffectDrawableIds = new int[]{
                R.drawable.selector_control_flash,      // EF1
                R.drawable.selector_control_paparazzi,  // EF2
                R.drawable.selector_control_bad_light,  // EF3
                R.drawable.selector_control_boom,       // EF4
                R.drawable.selector_control_electrowe,  // EF5
                R.drawable.selector_control_flicker_ct, // EF6
                R.drawable.selector_control_flicker_h,  // EF7
                R.drawable.selector_control_pluse_ct,   // EF8
                R.drawable.selector_control_plush_h,    // EF9
                R.drawable.selector_control_police_car, // EF10
                R.drawable.selector_control_candle,     // EF11
                R.drawable.selector_control_loop_h,     // EF12
                R.drawable.selector_control_loop_ct,     // EF13
                R.drawable.selector_control_loop_b,     // EF14
                R.drawable.selector_control_screen,     // EF15
                R.drawable.selector_control_fireworks,     // EF16
                R.drawable.selector_control_party,     // EF17
                R.drawable.selector_control_music,     // EF18
        };

        // indexed by the old effect type
        mOldEffectDrawableIds = new int[]{
                R.drawable.selector_control_police_car,
                R.drawable.selector_control_party,
                R.drawable.selector_control_flash,
        };
        mChoiceMode = false;
        mFromCommunity = false;
        mContext = context;
        this.mItems = coloridbean;
        // coloridbean must be non-null here, because toString is called on it, even though
        // getItemCount treats a null list as empty.
        Log.e("TAG-white", "mCct----->" + coloridbean.toString());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (mItems != null && mItems.size() > 0) {
            return mItems.size();
        } else {
            return 0;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull FavoritesViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-Scene", "mCctdata----->" + mItems.get(position).toString());
        Effect item = mItems.get(position);
        if (item == null) {
            return;
        }

        if (mFromCommunity) {
            holder.renameImage.setVisibility(View.GONE);
            holder.menuImage.setVisibility(View.GONE);
        }
        // Compares with the id stored by setClickedId; since that setter does not notify, the
        // highlight changes only when rows are rebound.
        if (item.getId() == mClickedId) {
            holder.rootLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }

        holder.checkBox.setVisibility(mChoiceMode ? View.VISIBLE : View.GONE);
        if (mChoiceMode) {
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(mItems.get(holder.getBindingAdapterPosition()).getId()));
        }
        // This listener finds its item through getBindingAdapterPosition when it fires, so it
        // follows the holder's current row after recycling. The click lambdas below instead
        // capture the position from bind time.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(mItems.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // The icon comes from the parsed scene JSON: new effect types are tried first, then old
        // effect types, and otherwise the row gets no icon.
        SceneDataBean sceneDataBean2 = BeanJsonConverter.getSceneDataJsonToBean(item.getColorEffect());
        if (sceneDataBean2 != null && sceneDataBean2.getEFFECT_TYPE() != -1) {
            int tempParamEff;
            // Types of 10000 and above are shifted down by 9999, so 10003 becomes 3 and uses index
            // 2. Type 19 is then folded onto 18 and shares the last icon, so the result must end
            // in the range 1 to 18 to index the array.
            if (sceneDataBean2.getEFFECT_TYPE() >= 10000) {
                tempParamEff = sceneDataBean2.getEFFECT_TYPE() - 9999;
            } else {
                tempParamEff = sceneDataBean2.getEFFECT_TYPE();
            }
            if (tempParamEff == 19) {
                tempParamEff = 18;
            }
            holder.effectView.setBackground(mContext.getDrawable(mEffectDrawableIds[tempParamEff - 1]));
            holder.titleText.setText(item.getCollectName());
        } else if (sceneDataBean2 != null && sceneDataBean2.getEFFECT_TYPE() == -1 && sceneDataBean2.getOLD_EFFECT_TYPE() != -1) {
            // Old types index from 0, so types 0, 1 and 2 pick the three old icons in order.
            holder.effectView.setBackground(mContext.getDrawable(mOldEffectDrawableIds[sceneDataBean2.getOLD_EFFECT_TYPE()]));
            holder.titleText.setText(item.getCollectName());
        } else {
            // Reached when the JSON yields no bean or both types are -1; the icon is cleared but
            // the title is still set.
            holder.effectView.setBackground(null);
            holder.titleText.setText(item.getCollectName());
        }
        holder.tagImage.setBackgroundColor(Color.TRANSPARENT);

        // position is captured at bind time, so a row that moved without being rebound reports its
        // old position to the listener.
        holder.menuImage.setOnClickListener(view -> {
            if (mChoiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (mItemClickListener != null) {
                mItemClickListener.onMenuClick(holder.menuImage, position);
            }
        });
        holder.rootLayout.setOnClickListener(view -> {
            if (mChoiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (mItemClickListener != null) {
                mItemClickListener.onOnItemClick(holder.rootLayout, position);
            }
        });
        holder.renameImage.setOnClickListener(view -> {
            if (mChoiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (mItemClickListener != null) {
                mItemClickListener.onRenameClick(position);
            }

        });
    }

    @NonNull
    @Override
    public FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent so it gets layout params, but it is not attached,
        // because RecyclerView adds it itself.
        mItemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_favorites, parent, false);
        return new FavoritesViewHolder(mItemView);
    }

    public void setClickedId(int id) {
        mClickedId = id;
    }

    public void setDataList(List<Effect> coloridbean) {
        mItems = coloridbean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        mItemClickListener = listener;
    }

    public void setFromCommunity(boolean fromCommunity) {
        mFromCommunity = fromCommunity;
        notifyDataSetChanged();
    }

    /**
     * Marks the id of every current item in the shared array; entries for ids outside this list
     * are left untouched.
     */
    public void checkAll() {
        if (mItems != null) {
            for (int i = 0; i < mItems.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(mItems.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        if (mItems != null) {
            for (int i = 0; i < mItems.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(mItems.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns, in list order, the ids whose entry in the shared array is true; with no items the
     * list is empty.
     */
    public List<Integer> getSelectionIdList() {
        if (mItems == null) {
            return new ArrayList<>();
        }
        List<Integer> results = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(mItems.get(i).getId())) {
                results.add(mItems.get(i).getId());
            }
        }
        return results;
    }

    public void refreshChoiceUI() {
        if (mItems == null) {
            return;
        }
        int total = mItems.size();
        int count = 0;
        for (int i = 0; i < total; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(mItems.get(i).getId())) {
                count++;
            }
        }
        // With zero items, count and total are both 0, so the event reports everything as
        // selected.
        boolean isAllSelected = (count == total);
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAllSelected, count));
    }

    public void setChoiceMode(boolean mChoiceMode) {
        this.mChoiceMode = mChoiceMode;
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the row position from bind time, plus the clicked view for the menu
     * and item clicks.
     */
    public interface ItemActionListener {
        void onRenameClick(int position);

        void onMenuClick(ImageView view, int position);

        void onOnItemClick(RelativeLayout rootView, int position);
    }

    /**
     * Looks up the row's views once. effectView is marked selected so that its selector drawables
     * show their selected state.
     */
    class FavoritesViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView menuImage;
        TextView titleText;
        View effectView;
        ImageView tagImage;
        AppCompatImageView renameImage;
        CheckBox checkBox;


        public FavoritesViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_checked);
            rootLayout = itemView.findViewById(R.id.rlItemRecycle);
            effectView = itemView.findViewById(R.id.viewItemRecycle);
            tagImage = itemView.findViewById(R.id.iv_tag);
            titleText = itemView.findViewById(R.id.tvItemRecycle);
            menuImage = itemView.findViewById(R.id.ivItemRecycle);
            renameImage = itemView.findViewById(R.id.iv_rename);
            effectView.setSelected(true);
        }
    }

}
