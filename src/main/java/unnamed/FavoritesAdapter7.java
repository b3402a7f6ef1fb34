/*
 * Feeds a RecyclerView with favorite effect rows: each row shows the entry's name, a rounded
 * swatch colored from its stored color temperature, and rename and menu icons that are hidden when
 * the list comes from the community. Checked state lives in FavoriteFragment.CHECK_ID_ARRAY, keyed
 * by effect id rather than position. In choice mode every tap toggles the row's check box, whose
 * listener writes that array and calls refreshChoiceUI, which counts the checked rows and posts a
 * FavoritesCheckStatusEvent on RxBus. Outside choice mode taps go to the ItemClickListener, and
 * the setters store new data or flags and redraw all rows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

/**
 * 收藏夹列表适配器
 *
 */
@SuppressWarnings({"FieldCanBeLocal", "CanBeFinal", "SpellCheckingInspection"})
public class FavoritesAdapter7 extends RecyclerView.Adapter<FavoritesAdapter7.ItemViewHolder> {


    /**
     * 视图
     **/
    private View inflatedView;

    /**
     * 上下文类
     **/
    private Context context;

    // Effects to show. It must be non-null when given to the constructor, but setDataList may
    // later set null, which getItemCount and the bulk check methods treat as empty.
    private List<Effect> dataList;

    /***
     * 控制类型
     */
    private final int[] controlIconIds = new int[]{
            R.drawable.selector_control_flash,//单闪
            R.drawable.selector_control_paparazzi,//爆闪
            R.drawable.selector_control_bad_light,//坏光
            R.drawable.selector_control_boom,//爆炸
            R.drawable.selector_control_electrowe,//电焊
            R.drawable.selector_control_flicker_ct,//频闪CT
            R.drawable.selector_control_flicker_h,//频闪HSI
            R.drawable.selector_control_pluse_ct,//脉冲ct
            R.drawable.selector_control_plush_h,//脉冲HSI
            R.drawable.selector_control_police_car,//警车
            R.drawable.selector_control_candle,//烛火
            R.drawable.selector_control_loop_h,//彩虹HSI
            R.drawable.selector_control_loop_ct,//彩虹CT
            R.drawable.selector_control_loop_b,//彩虹B
            R.drawable.selector_control_screen,//屏幕
            R.drawable.selector_control_fireworks,//烟花
            R.drawable.selector_control_party,//派对
            R.drawable.selector_control_music,//音频可视
    };

    private int selectPosition = -1;

    // Id of the entry drawn with the blue background; -1 matches no entry unless an id is -1.
    private int clickedId = -1;

    // When true, check boxes are shown and all three tap targets toggle the check box instead of
    // reaching the listener.
    private boolean choiceMode = false;

    // When true, the rename and menu icons are hidden.
    private boolean fromCommunity = false;

    /**
     * 初始化收藏夹列表
     *
     */
    @SuppressLint("LogNotTimber")
    public FavoritesAdapter7(Context context, List<Effect> dataList){
        // dataList must not be null here, since it is logged with toString() below.
        this.context = context;
        this.dataList = dataList;
        Log.e("TAG-white", "mCct----->" + dataList.toString());
        notifyDataSetChanged();
    }

    // Turns a stored CCT JSON string into Kelvin: the parsed CCT_NUM is in hundreds, so 56 gives
    // 5600. A string that does not parse to a bean falls back to 5600, and null gives 0.
    private int getCctNum(String cct) {
        if (cct != null) {
            CctDataBean cctDataBean = BeanJsonConverter.getCctDataJsonToBean(cct);
            if (cctDataBean != null) {
                return cctDataBean.getCCT_NUM() * 100;
            } else {
                return 5600;
            }
        } else {
            return 0;
        }
    }

    // Parses an "h,s,z" string such as "120,50,1" into three ints and builds a color from them, so
    // the string needs at least three comma-separated integers.
    private int getHsiColorNum(String HSI){
        String h, s, z;
        String[] list_hsi = new String[3];
        if (HSI != null){
            list_hsi = HSI.split(",");
        }
        h = list_hsi[0];
        s = list_hsi[1];
        z = list_hsi[2];
        return getColorhsi(Integer.parseInt(h), Integer.parseInt(s), Integer.parseInt(z));
    }
   // s is a percentage scaled to 0–1 (50 gives 0.5), while h and z pass through unchanged as hue
   // and value.
   private int getColorhsi(int h,int s,int z){
        int kcolor;
       float[] cells = {h,(float)(s/100.0),z};
       kcolor = Color.HSVToColor(cells);
       return kcolor;
    }

    // Each call overwrites inflatedView, so the field only refers to the most recently inflated
    // row.
    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化自定义视图
        inflatedView = LayoutInflater.from(context).inflate(R.layout.recycler_item_favorites, parent, false);
        //将自定义视图传递给ItemViewHolder
        return new ItemViewHolder(inflatedView);
    }

    // Data is read at getBindingAdapterPosition, while the click lambdas capture the position
    // argument given at bind time.
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView")final int position) {
        Log.e("TAG-white", "mCctdata----->" + dataList.get(position).toString());
        Effect entity = dataList.get(holder.getBindingAdapterPosition());
        if (entity == null) {
            return;
        }
        holder.renameIcon.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        holder.iconImage.setVisibility(this.fromCommunity ? View.GONE : View.VISIBLE);
        // Both branches are needed because holders are recycled and would otherwise keep the
        // previous item's background.
        if (entity.getId() == clickedId) {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }

        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        // Checked state is read by id from the shared array, so it follows the entry when the list
        // changes.
        if (choiceMode) {
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // item; each change writes the current item's id into the shared array and recounts the
        // selection.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // The swatch has 8dp corners and is filled with CCTToColor of getCctNum, so a null CCT
        // passes 0 K.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0F));
        holder.nameText.setText(entity.getCollectName());
        gradientDrawable.setColor(ColorTemperature.CCTToColor(getCctNum(entity.getColorCct())));
        holder.colorView.setBackground(gradientDrawable);


        // All three targets follow the same rule: in choice mode they flip the check box, which
        // updates the shared array through its listener; otherwise they report to the listener if
        // one is set.
        holder.iconImage.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (itemClickListener != null) {
                itemClickListener.onMenuClick(holder.iconImage, position);
            }
        });
        holder.itemLayout.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (itemClickListener != null) {
                itemClickListener.onOnItemClick(holder.itemLayout, position);
            }
        });
        holder.renameIcon.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else if (itemClickListener != null) {
                itemClickListener.onRenameClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    /**
     * 收藏夹列表布局
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView iconImage;
        TextView nameText;
        AppCompatImageView renameIcon;
        View colorView;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            //实例化视图中的组件
            checkBox = itemView.findViewById(R.id.cb_checked);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            colorView = itemView.findViewById(R.id.viewItemRecycle);
            nameText = itemView.findViewById(R.id.tvItemRecycle);
            iconImage = itemView.findViewById(R.id.ivItemRecycle);
            renameIcon = itemView.findViewById(R.id.iv_rename);
        }
    }

    /**
     * 点击监听
     */
    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    // Does not redraw, so the blue background moves only after the caller notifies the adapter.
    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    // Receives taps outside choice mode, with the position captured when the row was bound.
    public interface ItemClickListener {
        /**
         * itemView点击事件
         */
        void onOnItemClick(RelativeLayout itemLayout, int position);

        /**
         * menu点击事件
         */
        void onMenuClick(ImageView iconImage, int position);

        void onRenameClick(int position);
    }

    // Stores the given list reference and redraws; checked state in the shared array is kept,
    // keyed by id.
    public void setDataList(List<Effect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // Redraws so the check boxes appear or disappear; the shared array is left as it is.
    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    // Marks every current entry's id as checked and redraws; unlike a tap, it posts no status
    // event.
    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    // Clears every current entry's id in the shared array and redraws, also without posting an
    // event.
    public void uncheckAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    // Collects, in list order, the ids whose shared-array value is true; a null list gives an
    // empty list.
    public List<Integer> getSelectionIdList() {
        if (dataList == null) {
            return new ArrayList<>();
        }
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                result.add(dataList.get(i).getId());
            }
        }
        return result;
    }

    // Counts the checked entries and posts whether all are checked, e.g. 3 of 5 posts (false, 3);
    // an empty list gives 0 of 0, so isAllSelected is true.
    public void refreshChoiceUI() {
        // 刷新选取状态UI
        if (dataList == null) {
            return;
        }
        int count = dataList.size();
        int selectCount = 0;
        for (int i = 0; i < count; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                selectCount++;
            }
        }
        // 1。 更新单选、全选框内容
        boolean isAllSelected = selectCount == count;
        // 2。通知外层刷新文字
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAllSelected, selectCount));
    }

    // Redraws so the rename and menu icons are shown or hidden.
    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }
}
