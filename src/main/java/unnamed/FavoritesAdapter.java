/*
 * Shows saved lighting effects in a RecyclerView, newest first, with each row tinted by its colour
 * temperature. Rename, menu and item clicks go out through OnItemActionListener. Bulk selection
 * lives in the shared static FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id, and checkAll,
 * uncheckAll, the row checkboxes and getSelectionIdList all read or write it. In choice mode a
 * click anywhere on a row toggles its checkbox instead of reaching the listener. Each toggle calls
 * refreshChoiceUI, which posts a FavoritesCheckStatusEvent on RxBus so the screen can update its
 * select-all state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>{


    private OnItemActionListener onItemClickListener;

    private int selectPosition = -1;
    private boolean fromCommunity = false;

    private Context context;

    /**
     * Id of the effect drawn with the blue highlight, where -1 matches no row as long as no id is
     * -1. setClickedId does not notify the adapter, so the caller must refresh the list
     * afterwards.
     */
    private int clickedId = -1;
    private View inflatedView;
    //展示降序排列
    private List<Effect> dataList;


    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    public void setFromCommunity(boolean fromCommunity){
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemActionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoritesAdapter(Context mContext, List<Effect> mCct) {
        this.context = mContext;

        this.dataList = setDateList(mCct);
        Log.e("TAG-white", "mCct----->" + mCct.toString());
        notifyDataSetChanged();
    }



    /**
     * Turns a stored colour-temperature JSON string into kelvin. Null gives 0, and a string the
     * converter returns no bean for gives the 5600 default. Otherwise CCT_NUM counts hundreds of
     * kelvin, so a CCT_NUM of 32 becomes 3200.
     */
    private int getCctNum(String data) {
        int mColorNum = 5600;
        if (data != null) {
            CctDataBean mCctData = BeanJsonConverter.getCctDataJsonToBean(data);
            if (mCctData != null) {
                mColorNum = mCctData.getCCT_NUM() * 100;
            } else {
                mColorNum = 5600;
            }
        } else {
            mColorNum = 0;
        }
        return mColorNum;
    }

    private int getColorhsi(int hue, int sat, int bri) {
        float[] hsb = new float[]{hue, (float) (sat / 100.0), bri};
        return Color.HSVToColor(hsb);
    }

    private int getHsiColorNum(String data) {
        String[] mColorArr = new String[3];
        if (data != null) {
            mColorArr = data.split(",");
        }
        return getColorhsi(Integer.parseInt(mColorArr[0]), Integer.parseInt(mColorArr[1]), Integer.parseInt(mColorArr[2]));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown before data arrives.
        return dataList!=null&&dataList.size() > 0 ? dataList.size() : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<Effect> setDateList(List<Effect> dataList) {
        List<Effect> list=new ArrayList<>();
        // Newest first: the comparator swaps its arguments to reverse getDataTime's natural order,
        // so times 1, 3, 2 come out as 3, 2, 1. Comparator.comparing needs API 24, which is why
        // this method and the constructor carry RequiresApi N.
        Collections.sort(dataList, Comparator.comparing(Effect::getDataTime,(L1,L2)->L2.compareTo(L1)));
        return dataList;
    }

    //全选
    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(),true);
            }
        }
        notifyDataSetChanged();
    }

    //全不选
    public void uncheckAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(),false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择的ID列表
     */
    public List<Integer> getSelectionIdList() {
        if(dataList==null){
            return new ArrayList<>();
        }
        // Ids come out in display order, newest first, and an item whose entry is false is left
        // out.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                ids.add(dataList.get(i).getId());
            }
        }
        return ids;
    }

//每次点击内部刷新当前全选按钮样式
    public void refreshChoiceUI() {
        if (dataList==null){
            return;
        }
        int collect = 0;
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                collect++;
            }
        }

        // The event carries whether every row is checked and how many are. An empty list counts as
        // all checked because 0 equals 0, and 3 rows with 2 checked posts (false, 2).
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(collect==dataList.size(),collect));
    }

    /**
     * Each callback receives the position captured when the row was bound, and none of them runs
     * while choice mode is on.
     */
    public interface OnItemActionListener {
        void onMenuClick(ImageView imageView, int position);

        void onOnItemClick(RelativeLayout mRelativeLayout, int position);

        void onRenameClick(int position);


    }


    /**
     * Unlike the constructor, this keeps the list in the order given and does not sort it.
     */
    public void setDataList(List<Effect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }



    private final int[] controlIcons = {R.drawable.selector_control_flash,
            R.drawable.selector_control_paparazzi,
            R.drawable.selector_control_bad_light,
            R.drawable.selector_control_boom,
            R.drawable.selector_control_electrowe,
            R.drawable.selector_control_flicker_ct,
            R.drawable.selector_control_flicker_h,
            R.drawable.selector_control_pluse_ct,
            R.drawable.selector_control_plush_h,
            R.drawable.selector_control_police_car,
            R.drawable.selector_control_candle,
            R.drawable.selector_control_loop_h,
            R.drawable.selector_control_loop_ct,
            R.drawable.selector_control_loop_b,
            R.drawable.selector_control_screen,
            R.drawable.selector_control_fireworks,
            R.drawable.selector_control_party,
            R.drawable.selector_control_music};



    private boolean choiceMode=false;//选择者模式

    public void setChoiceMode(boolean choiceMode){
        this.choiceMode=choiceMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-white", "mCctdata----->" + dataList.get(position).toString());
        // Reads the item at the holder's current adapter position, and leaves the row untouched
        // when that entry is null.
        Effect mCctData = dataList.get(holder.getBindingAdapterPosition());
        if (mCctData == null) {
            return;
        }

        // Community items hide these icons.
        holder.renameIcon.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        holder.iconImage.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        // Only the row whose id equals clickedId gets the blue background. Every other row is
        // reset explicitly, because a recycled holder would otherwise keep an old highlight.
        if (mCctData.getId()==clickedId){
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        }else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
            

        }



        holder.checkBox.setVisibility(choiceMode?View.VISIBLE:View.GONE);
        if (choiceMode){
            // The stored state is applied only in choice mode. Outside it the checkbox is hidden
            // and keeps whatever state it had.
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }




        // Set after the checked state above on every bind. Toggling writes the new value under
        // this row's id and recounts the selection.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(),isChecked);
            refreshChoiceUI();
        });



        // A new rounded drawable is built on each bind and filled with the colour for this row's
        // temperature. A null colour value gives 0 kelvin from getCctNum.
        GradientDrawable mBackground =new GradientDrawable();
        mBackground.setCornerRadius(DensityUtils.dp2px(8.0F));
        holder.nameText.setText(mCctData.getCollectName());
        int mColorNum = getCctNum(mCctData.getColorCct());

        mBackground.setColor(ColorTemperature.CCTToColor(mColorNum));
        // This itemView is the holder's own field, the viewItemRecycle child, not the row root, so
        // only that child is tinted.
        holder.itemView.setBackground(mBackground);

        holder.iconImage.setOnClickListener(v -> {

            if (choiceMode){
                // Toggling the checkbox fires its change listener, so the shared map and the
                // select-all state update the same way as after a direct tap.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {

                onItemClickListener.onMenuClick(holder.iconImage, position);
            }

        });


        holder.itemLayout.setOnClickListener(v -> {

            if (choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {

                onItemClickListener.onOnItemClick(holder.itemLayout, position);
            }

        });

        holder.renameIcon.setOnClickListener(v -> {
            if (choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onRenameClick(position);
            }
        });

    }

    @Override
    public @NonNull
    FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches rows itself. parent is still
        // passed so the row gets layout params.
        inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_favorites,
                        parent, false);


        return new FavoriteViewHolder(inflatedView);
    }




    class FavoriteViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView iconImage;
        RelativeLayout itemLayout;
        AppCompatImageView renameIcon ;
        CheckBox  checkBox;
        View itemView;
        public FavoriteViewHolder(View itemView) {
            super(itemView);

            checkBox =itemView.findViewById(R.id.cb_checked);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            this.itemView = itemView.findViewById(R.id.viewItemRecycle);

            nameText = itemView.findViewById(R.id.tvItemRecycle);
            iconImage = itemView.findViewById(R.id.ivItemRecycle);
            renameIcon = itemView.findViewById(R.id.iv_rename);

        }

    }


}
