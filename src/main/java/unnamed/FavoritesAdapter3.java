/*
 * Backs a RecyclerView of saved effects: the constructor sorts the list in place by descending
 * getDataTime, and each bound row shows a shortened name, a light-source icon and a blue
 * background when its id equals clickedId. The icon comes from parsing the effect's colorCct JSON
 * and matching its lib type against a table that is built lazily on the first bind. Check state is
 * kept in the static FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id rather than by row, and
 * is shared with that fragment. Each checkbox change recounts the checked items and posts a
 * FavoritesCheckStatusEvent on RxBus. Outside choice mode, taps go to the FavoriteClickListener
 * instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter3 extends RecyclerView.Adapter<FavoritesAdapter3.ViewHolder> {
    private int selectedPosition = -1;
    private Context context;
    private FavoriteClickListener clickListener;
    /**
     * Id of the effect whose row gets the blue background; -1 matches no row as long as no effect
     * has id -1.
     */
    private int clickedId = -1;
    private List<Effect> dataList;
    /**
     * When true, the rename button and the menu icon are hidden on every row.
     */
    private boolean fromCommunity = false;
    private View inflatedView;//初始化布局文件
    private final int[] selectorResIds = {
            R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi, R.drawable.selector_control_bad_light,
            R.drawable.selector_control_boom, R.drawable.selector_control_electrowe, R.drawable.selector_control_flicker_ct,
            R.drawable.selector_control_flicker_h, R.drawable.selector_control_pluse_ct, R.drawable.selector_control_plush_h,
            R.drawable.selector_control_police_car, R.drawable.selector_control_candle, R.drawable.selector_control_loop_h,
            R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b, R.drawable.selector_control_screen,
            R.drawable.selector_control_fireworks, R.drawable.selector_control_party, R.drawable.selector_control_music
    };
    /**
     * When true, checkboxes are shown and every tap on a row toggles its checkbox instead of
     * reaching clickListener.
     */
    private boolean choiceMode = false;
    /**
     * Starts empty and is filled once by isHaveLib during the first bind; getLibIndex searches it
     * to map a lib type name to an icon drawable.
     */
    private List<LightSourceLibBean> libList = new ArrayList<>();


    /**
     * The given list is sorted in place by setDateList, so the caller's own list is reordered too;
     * API 24 is required because Comparator.comparing is used.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoritesAdapter3(Context context, List<Effect> dataList) {
        this.context = context;
        this.dataList = setDateList(dataList);
        Log.e("TAG-white", "mCct----->" + dataList.toString());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the field keeps only
        // the most recently inflated row.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.recycler_item_favorites, viewGroup, false);
        return new ViewHolder(inflatedView);
    }

    /**
     * 去除收藏页多余显示字符
     * @param nameStr 要去除的名字
     * @return 去除字符后的字符串
     */
    private String dealWithNameExtraLength(String nameStr) {
        String name = "";
        if (nameStr == null) {
            return name;
        }
        // A 25-character name becomes its first 20 characters plus "...", 23 in total; a name of
        // exactly 20 characters is returned unchanged.
        int length = 20;//最长显示长度
        if (nameStr.length() > length) {
            name = nameStr.substring(0, length) + "...";
        } else {
            name = nameStr;
        }
        return name;
    }

    /**
     * Returns 0 for a null string and 5600 when the converter yields no bean; otherwise it returns
     * CCT_NUM times 100, so 56 gives 5600.
     */
    private int getCctNum(String s) {
        if (null != s) {
            CctDataBean cctDataBean = BeanJsonConverter.getCctDataJsonToBean(s);
            if (null != cctDataBean) {
                int cct_num = cctDataBean.getCCT_NUM();
                return cct_num * 100;
            }
            return 5600;
        }
        return 0;
    }

    /**
     * s must hold at least three comma-separated integers in the order hue, saturation, value, for
     * example "120,50,1".
     */
    private int getHsiColorNum(String s) {

        String[] duts = new String[3];
        int hue = 0, satu = 0, light = 0;
        if (null != s) {
            duts = s.split(",");
        }
        hue = Integer.parseInt(duts[0]);
        satu = Integer.parseInt(duts[1]);
        light = Integer.parseInt(duts[2]);
        return getColorhsi(hue, satu, light);
    }

    /**
     * Saturation arrives as a percentage and is divided by 100, so 50 becomes 0.5; hue and
     * lightness are passed through unchanged as the H and V components.
     */
    private int getColorhsi(int hue, int sat, int lighteness) {

        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = (float) (sat / 100.0);
        hsv[2] = lighteness;
        return Color.HSVToColor(hsv);
    }

    /**
     * 按类型查找光源库图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String libIndex) {
        // Linear, case-insensitive scan in insertion order, where the first match wins; returns
        // null when nothing matches. libIndex must be non-null, which onBindViewHolder checks
        // before calling.
        if (null != libList) {
            if (libList.size() > 0) {
                for (int i = 0; i < libList.size(); i++) {
                    if (libIndex.equalsIgnoreCase(libList.get(i).getType())) {
                        return context.getDrawable(libList.get(i).getRes());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Appends 17 entries whose first argument is the type name compared with
     * CctDataBean.getLibType(); calling it again would add duplicates, which is why
     * onBindViewHolder calls it only while the list is empty.
     */
    private void isHaveLib() {
        libList.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_luanbsusuludeng), R.drawable.selector_control_lib_luanbaishuludeng, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(R.string.light_control_light_source_lib_tungsten_filament_lamp), R.drawable.selector_control_wisideng, R.mipmap.wsd_icon_button_click));
        libList.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_studio_lamp_bulb), R.drawable.selector_control_yinshideng, R.mipmap.ysdp_icon_button_click));
        libList.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(R.string.light_control_light_source_lib_modeling_lamp), R.drawable.selector_control_zaoxindeng, R.mipmap.zxd_icon_button_click));
        libList.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_white_halogen_lamp), R.drawable.selector_control_baishuludeng, R.mipmap.bailusudeng_icon_button_click));
        libList.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(R.string.light_control_light_source_lib_horizon_daylight), R.drawable.selector_control_dipingxianriguang, R.mipmap.dpx_icon_button_click));
        libList.add(new LightSourceLibBean("WRITE_DAY", context.getString(R.string.light_control_light_source_lib_white_day_lamp), R.drawable.selector_control_baitian, R.mipmap.baitian_icon_button_click));
        libList.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(R.string.light_control_light_source_lib_5600_dysprosium_lamp), R.drawable.selector_control_dideng, R.mipmap.dd_icon_button_click));
        libList.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_daylight_dysprosium_lamp), R.drawable.selector_control_rgx_dideng, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("XENON_SHORT_LAMP", context.getString(R.string.light_control_light_source_lib_short_arc_xenon_lamp), R.drawable.selector_control_duanhudideng, R.mipmap.duanhuxiandeng_icon_button_click));
        libList.add(new LightSourceLibBean("SUNLIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_sunlight), R.drawable.selector_control_riguang, R.mipmap.riguang_icon_button_click));
        libList.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(R.string.light_control_light_source_lib_yuguang), R.drawable.selector_control_lib_moon, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("OVERCAST_SKY_LAMP", context.getString(R.string.light_control_light_source_lib_yintian), R.drawable.selector_control_lib_yintian, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(R.string.light_control_light_source_lib_lantian), R.drawable.selector_control_lib_lantian, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(R.string.light_control_light_source_lib_candlelight), R.drawable.selector_control_lib_candlelight, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("SUNRISE_SET", context.getString(R.string.light_control_light_source_lib_sunrise_sunset), R.drawable.selector_control_lib_sunrise_sunset, R.mipmap.rgxdd_icon_button_click));
        libList.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(R.string.light_control_light_source_lib_hpsl), R.drawable.selector_control_lib_hpsl, R.mipmap.rgxdd_icon_button_click));

    }

    /**
     * The key comparator is reversed, so the order is descending: keys 1, 3, 2 come out as 3, 2,
     * 1. The sort happens in place, and the same list object is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<Effect> setDateList(List<Effect> list) {
        Collections.sort(list, Comparator.comparing(Effect::getDataTime, (s, t1) -> {
            return t1.compareTo(s);
        }));
        return list;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        Log.e("TAG-white", "mCctdata----->" + dataList.get(i).toString());
        // The item is read at the holder's current binding position, but the click lambdas below
        // capture i, the position passed to this bind.
        final Effect Effect = dataList.get(viewHolder.getBindingAdapterPosition());

        if (Effect == null) {
            return;
        }
        viewHolder.renameButton.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        viewHolder.iconImage.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        // The row is compared by effect id, not by position, so the highlight follows the item
        // when the list is reordered.
        if (Effect.getId() == clickedId) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }
        //设置多选框是否显示
        viewHolder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        // The checked flag is looked up by effect id in the shared static array, so a recycled
        // holder shows the state of its new item.
        if (choiceMode)
            viewHolder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(viewHolder.getBindingAdapterPosition()).getId()));

        // The listener is replaced on every bind and reads the holder's position when the toggle
        // happens; it then calls refreshChoiceUI so the fragment gets the new count.
        viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(viewHolder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });
        // The icon table is built only once, on the first bind, because it needs the context for
        // string lookups.
        if (null == libList) {
            isHaveLib();
        } else {
            if (libList.size() <= 0) {
                isHaveLib();
            }
        }

        // The effect's colorCct JSON is parsed to read its lib type; a null bean or a null type
        // yields no icon.
        CctDataBean cctLibIndex = BeanJsonConverter.getCctDataJsonToBean(Effect.getColorCct());
        Drawable lib = (null == cctLibIndex || null == cctLibIndex.getLibType()) ? null : getLibIndex(cctLibIndex.getLibType());
        if (null != lib) {
            viewHolder.viewItemRecycle.setSelected(true);
            viewHolder.viewItemRecycle.setBackground(lib);
            viewHolder.nameText.setText(dealWithNameExtraLength(Effect.getCollectName()));
        }
        // This runs for every row; setting the background to lib even when it is null clears an
        // icon left over from a recycled row.
        viewHolder.nameText.setText(dealWithNameExtraLength(Effect.getCollectName()));
        viewHolder.viewItemRecycle.setBackground(lib);
        // In choice mode a tap only flips the checkbox, which fires the change listener above and
        // updates the shared array.
        viewHolder.iconImage.setOnClickListener(v -> {
            if (choiceMode) {
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                return;
            }
            if (clickListener != null) {
                // The position passed on is i, the adapter position captured when this row was
                // last bound.
                clickListener.onMenuClick(viewHolder.iconImage, i);
            }
        });
        viewHolder.itemLayout.setOnClickListener(v -> {
            if (choiceMode) {
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                return;
            }
            if (clickListener != null) {
                clickListener.onOnItemClick(viewHolder.itemLayout, i);
            }
        });
        viewHolder.renameButton.setOnClickListener(v -> {
            if (choiceMode) {
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                return;
            }
            if (clickListener != null) {
                clickListener.onRenameClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list.
        if (null != dataList) {
            if (dataList.size() > 0) {
                return dataList.size();
            }
        }
        return 0;
    }

    /**
     * The list is stored in the order given, without the sort the constructor applies, and all
     * rows are rebound.
     */
    public void setDataList(List<Effect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so the new highlight appears only after the caller triggers a
     * rebind.
     */
    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FavoriteClickListener listener) {
        this.clickListener = listener;
    }

    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    /**
     * Collects the ids whose flag is true, in list order; returns an empty list when dataList is
     * null.
     */
    public List<Integer> getSelectionIdList() {
        if (dataList == null) {
            return new ArrayList<>();
        }
        List<Integer> checkedId = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                checkedId.add(dataList.get(i).getId());
            }
        }
        return checkedId;
    }

    /**
     * Counts the checked ids among the current items, for example 3 of 5 posts (false, 3). An
     * empty list gives count 0, which equals size 0, so it is reported as all checked.
     */
    public void refreshChoiceUI() {
        if (dataList == null) {
            return;
        }
        int size = dataList.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                count++;
            }
        }
        boolean isAllChecked = count == size;
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAllChecked, count));
    }

    /**
     * Sets the flag for every current item id and then rebinds so the visible checkboxes reflect
     * it; ids that are not in dataList keep their old flags.
     */
    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Mirror of checkAll: clears the flag for each current item id, then rebinds.
     */
    public void uncheckAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every position passed to these callbacks is the adapter position captured when the row was
     * bound.
     */
    public interface FavoriteClickListener {
        void onMenuClick(ImageView imageView, int position);

        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onRenameClick(int position);
    }


    //该类的作用是将item的数据显示到View上
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        CheckBox checkBox;
        View viewItemRecycle;
        TextView nameText;
        ImageView iconImage;
        AppCompatImageView renameButton;

        /**
         * Each view is looked up once per holder; any id missing from recycler_item_favorites
         * leaves its field null, because findViewById returns null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_checked);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            viewItemRecycle = itemView.findViewById(R.id.viewItemRecycle);
            nameText = itemView.findViewById(R.id.tvItemRecycle);
            iconImage = itemView.findViewById(R.id.ivItemRecycle);
            renameButton = itemView.findViewById(R.id.iv_rename);
        }
    }
}
