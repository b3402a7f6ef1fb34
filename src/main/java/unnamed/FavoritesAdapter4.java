/*
 * Binds a list of saved lighting effects to RecyclerView rows and draws each row's preview from
 * the effect's type code and its stored JSON. onBindViewHolder parses that JSON through
 * BeanJsonConverter. It then picks either a filled rounded swatch (HSI, CCT, RGBCW, gel, RGBW,
 * color coordinate) or an icon from one of the index arrays (scene, pixel, DIY, light-source
 * library). Multi-select state lives in FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id rather
 * than row position, so a mark follows the effect rather than the row. checkAll, uncheckAll, the
 * row checkboxes and refreshChoiceUI all read or write that array, and refreshChoiceUI reports the
 * totals through RxBus. The setters for the list, choice mode and community flag each rebind every
 * row, and row taps go to a single FavoritesClickListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter4 extends RecyclerView.Adapter<FavoritesAdapter4.FavoritesViewHolder>{

    /**
     * Used to inflate rows, resolve drawables and load the light-source library's strings.
     */
    private final Context context;

    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it,
     * and the holders keep their own references.
     */
    private View itemView;
    /**
     * Backing list; setDataList stores the reference itself, so rows read the caller's list
     * directly, and null is allowed (getItemCount then reports zero).
     */
    private List<Effect> dataList;
    /**
     * Id of the effect whose row gets the blue background; -1 highlights no row as long as no
     * effect has that id. It is only read during binding, so a new value shows after the next
     * rebind.
     */
    private int clickedId = -1;
    //是否处于多选模式
    private boolean choiceMode = false;
    /**
     * When true, binding hides the rename and menu buttons on every row.
     */
    private boolean fromCommunity = false;

    //监听
    private FavoritesClickListener itemClickListener;

    //图片数组
    private final int[] pixel12Icons = {
            R.drawable.selector_pixel_color_replacement,
            R.drawable.selector_pixel_color_alternate,
            R.drawable.selector_pixel_single_color_moving,
            R.drawable.selector_pixel_two_color_moving,
            R.drawable.selector_pixel_three_color_moving,
            R.drawable.selector_pixel_colorful,
            R.drawable.selector_pixel_fire,
            R.drawable.selector_pixel_8,
            R.drawable.selector_pixel_9,
            R.drawable.selector_pixel_10,
            R.drawable.selector_pixel_11,
            R.drawable.selector_pixel_12
    };

    /**
     * Scene icons, 18 entries, addressed by a 1-based effect type: type 1 uses entry 0 and type 18
     * uses entry 17.
     */
    private final int[] controlIcons = {
            R.drawable.selector_control_flash,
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
            R.drawable.selector_control_music
    };

    /**
     * Icons for scenes saved with OLD_EFFECT_TYPE, addressed from 0, so the values that fit are 0
     * to 2.
     */
    private final int[] oldEffectIcons = {
            R.drawable.selector_control_police_car,
            R.drawable.selector_control_party,
            R.drawable.selector_control_flash
    };

    /**
     * Same drawables as pixel12Icons minus selector_pixel_8 and selector_pixel_9, addressed by a
     * 0-based pixelIdx from 0 to 9.
     */
    private final int[] pixelEffectIcons = {
            R.drawable.selector_pixel_color_replacement,
            R.drawable.selector_pixel_color_alternate,
            R.drawable.selector_pixel_single_color_moving,
            R.drawable.selector_pixel_two_color_moving,
            R.drawable.selector_pixel_three_color_moving,
            R.drawable.selector_pixel_colorful,
            R.drawable.selector_pixel_fire,
            R.drawable.selector_pixel_10,
            R.drawable.selector_pixel_11,
            R.drawable.selector_pixel_12
    };

    //光源库集合
    private List<LightSourceLibBean> lightSourceLibs;

    /**
     * Starts with an empty light-source library, which is filled on the first bind of a type-14
     * row. The log line calls toString on dataList, so the list passed here must be non-null, even
     * though later methods accept null.
     */
    @SuppressLint({"LogNotTimber", "LongLogTag"})
    public FavoritesAdapter4(Context context, List<Effect> dataList) {
        this.lightSourceLibs = new ArrayList<>();
        this.context = context;
        this.dataList = dataList;
        Log.e("TAG_RecycleFavoritesAdapter", "mCct----->"+ dataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Caps a display name at 20 characters: a 25-character name becomes its first 20 characters
     * plus "...", 23 in total, and null becomes an empty string. Only the light-source library
     * rows use it.
     */
    private String dealWithNameExtraLength(String name) {
        if (name == null) return "";
        if (name.length() <= 20) return name;
        return name.substring(0,20) + "...";
    }

    //**处理CCTdata获取显示的色温值
    private int getCctNum(String cctJsonData) {
        // Three outcomes: null JSON gives 0, a null bean from the converter gives 5600, and
        // otherwise the stored CCT_NUM is multiplied by 100, so a stored 32 becomes 3200 before
        // CCTToColor turns it into a swatch color.
        if (cctJsonData != null) {
            CctDataBean cctDataBean = BeanJsonConverter.getCctDataJsonToBean(cctJsonData);
            if (cctDataBean != null) {
                return cctDataBean.getCCT_NUM() * 100;
            } else {
                return 5600;
            }
        } else {
            return 0;
        }
    }

    //**处理HSIdata获取相应的色彩值
    private int getHSIColor(String hsiJsonData) {
        // Only HUE_NUM and SAT_NUM reach HSVToColor, so the swatch reflects hue and saturation
        // alone.
        HsvDataBean hsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(hsiJsonData);
        return ColorTemperature.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
    }

    /**
     * Finds the first library entry whose type equals libType ignoring case, so "tungsten_lamp"
     * matches "TUNGSTEN_LAMP", and loads the drawable from that entry's getRes(). Returns null
     * when the library is empty or no entry matches.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String libType) {
        Drawable index = null;
        if (lightSourceLibs == null || lightSourceLibs.size() <= 0) return index;
        for (int i = 0; i < lightSourceLibs.size(); i++) {
            if (libType.equalsIgnoreCase(lightSourceLibs.get(i).getType())) {
                return context.getDrawable(lightSourceLibs.get(i).getRes());
            }
        }
        return index;
    }

    /**
     * Appends the fixed entries in this order. It is called only when the list is empty, so the
     * entries are added once per adapter. Each entry has a type key that getLibIndex matches
     * against the CCT JSON's libType, a display string, and two image resources.
     */
    private void isHaveLib() {
        lightSourceLibs.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_luanbsusuludeng), R.drawable.selector_control_lib_luanbaishuludeng,R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(R.string.light_control_light_source_lib_tungsten_filament_lamp), R.drawable.selector_control_wisideng, R.mipmap.wsd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_studio_lamp_bulb), R.drawable.selector_control_yinshideng, R.mipmap.ysdp_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(R.string.light_control_light_source_lib_modeling_lamp), R.drawable.selector_control_zaoxindeng, R.mipmap.zxd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_white_halogen_lamp), R.drawable.selector_control_baishuludeng, R.mipmap.bailusudeng_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(R.string.light_control_light_source_lib_horizon_daylight), R.drawable.selector_control_dipingxianriguang, R.mipmap.dpx_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("WRITE_DAY", context.getString(R.string.light_control_light_source_lib_white_day_lamp), R.drawable.selector_control_baitian, R.mipmap.baitian_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(R.string.light_control_light_source_lib_5600_dysprosium_lamp), R.drawable.selector_control_dideng, R.mipmap.dd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP",  context.getString(R.string.light_control_light_source_lib_daylight_dysprosium_lamp), R.drawable.selector_control_rgx_dideng, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("XENON_SHORT_LAMP",  context.getString(R.string.light_control_light_source_lib_short_arc_xenon_lamp), R.drawable.selector_control_duanhudideng, R.mipmap.duanhuxiandeng_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("SUNLIGHT_LAMP",  context.getString(R.string.light_control_light_source_lib_sunlight), R.drawable.selector_control_riguang, R.mipmap.riguang_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(R.string.light_control_light_source_lib_yuguang), R.drawable.selector_control_lib_moon, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("OVERCAST_SKY_LAMP",  context.getString(R.string.light_control_light_source_lib_yintian), R.drawable.selector_control_lib_yintian, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(R.string.light_control_light_source_lib_lantian), R.drawable.selector_control_lib_lantian, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(R.string.light_control_light_source_lib_candlelight), R.drawable.selector_control_lib_candlelight, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("SUNRISE_SET", context.getString(R.string.light_control_light_source_lib_sunrise_sunset), R.drawable.selector_control_lib_sunrise_sunset, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(R.string.light_control_light_source_lib_hpsl), R.drawable.selector_control_lib_hpsl, R.mipmap.rgxdd_icon_button_click));
    }




    /**
     * Marks every listed id as checked in the shared array and rebinds all rows so the checkboxes
     * show it; ids not in the current list keep their old entries.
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
        // Reports zero for both a null and an empty list.
        return dataList==null||dataList.size()<=0 ? 0 : dataList.size();
    }

    /**
     * Returns checked ids in list order, so an id listed twice appears twice; an empty or null
     * list yields an empty result.
     */
    public List<Integer> getSelectionIdList() {
        if (dataList == null) return new ArrayList<>();
        List<Integer> selectionList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                selectionList.add(dataList.get(i).getId());
            }
        }
        return selectionList;
    }

    /**
     * Counts how many listed ids are checked and posts a FavoritesCheckStatusEvent: 5 rows with 3
     * checked posts (false, 3), and all 5 checked posts (true, 5). An empty list gives 0 of 0 and
     * so reports all checked; a null list posts nothing.
     */
    public void refreshChoiceUI() {
        if (dataList == null) return;
        int size = dataList.size();
        int selectionCount = 0;
        boolean isCheckAll = false;
        for (int i = 0; i < size; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                selectionCount++;
            }
        }
        if (selectionCount == size) {
            isCheckAll = true;
        }
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isCheckAll, selectionCount));
    }

    @NonNull
    @Override
    public FavoritesAdapter4.FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_favorites, parent,
                        false);
        return new FavoritesViewHolder(itemView);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull FavoritesAdapter4.FavoritesViewHolder holder, int position) {
        // Reads the holder's current binding position rather than the position argument; the click
        // callbacks further down still report the argument.
        Effect lampCollect = dataList.get(holder.getBindingAdapterPosition());
        if (lampCollect == null) return;

        // Both buttons are set every bind, hidden for community lists and shown otherwise, because
        // holders are recycled between rows.
        holder.renameButton.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);
        holder.menuButton.setVisibility(fromCommunity ? View.GONE : View.VISIBLE);

        // Checkbox state is only loaded in choice mode; outside it the box is hidden and keeps
        // whatever state it last had.
        holder.checkBox.setVisibility(choiceMode?View.VISIBLE:View.GONE);
        if(choiceMode){
            // This setChecked can fire the listener left on this holder by its previous bind. That
            // listener finds the id through the holder's current position, so it writes back the
            // same id and value and posts a fresh status event.
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // Every toggle stores the new state under the row's effect id and posts updated totals. A
        // toggle can come from a tap on the box itself or from a row, menu or rename tap in choice
        // mode.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(),b);

            refreshChoiceUI();
        });
        Log.e("TAG_RecycleFavoritesAdapter", "effect.getType()----->" + lampCollect.toString());

        //判断点击的id
        if (lampCollect.getId() == clickedId) {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_blue_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorites_item_bg);
        }
        // Dispatches on the effect's type code. HSI, CCT, gel and color-coordinate swatches use an
        // 8dp corner radius, while RGBCW and RGBW swatches use 20dp. Only the RGBCW and RGBW
        // branches set a tag icon; the other branches clear tagImage to transparent.
        switch (lampCollect.getType()) {
            //HSI
            case 1:
            // Types 1, 17 and 18 share this branch, and the color comes from getHSIColor on the
            // effect's HSV JSON.
            case 17:
            case 18: {

                // A new drawable is built on each bind so every row owns its own fill color; dp2px
                // converts the radius to pixels for this screen.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                holder.nameText.setText(lampCollect.getCollectName());
                gradientDrawable.setColor(getHSIColor(lampCollect.getColorHsv()));
                holder.effectView.setBackground(gradientDrawable);

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //CCT
            case 2:
            case 4:{

                // Types 2 and 4 draw the stored color temperature: getCctNum scales the JSON value
                // by 100 and CCTToColor maps the result to a swatch color.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                holder.nameText.setText(lampCollect.getCollectName());
                gradientDrawable.setColor(ColorTemperature.CCTToColor(getCctNum(lampCollect.getColorCct())));
                holder.effectView.setBackground(gradientDrawable);

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //场景特效
            case 3: {

                // The scene JSON stored in getColorEffect chooses between the current icon set and
                // the older one.
                SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(lampCollect.getColorEffect());
                if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1) {
                    // Types of 10000 and above are shifted down by 9999, so 10003 becomes 4 and
                    // uses controlIcons[3]; smaller values are used unchanged.
                    int Index = sceneDataBean.getEFFECT_TYPE() >= 10000 ? sceneDataBean.getEFFECT_TYPE() - 9999 : sceneDataBean.getEFFECT_TYPE();

                    //类型19与18共用同一图标
                    Index = Index == 19 ? 18 : Index;
                    // The array is 1-based by type, so Index 1 reads entry 0 and Index 18, or a
                    // remapped 19, reads the last entry.
                    holder.effectView.setBackground(context.getDrawable(controlIcons[Index - 1]));
                    holder.nameText.setText(lampCollect.getCollectName());
                } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {
                    // Reached only when EFFECT_TYPE is -1 and an old type is set; OLD_EFFECT_TYPE
                    // indexes oldEffectIcons directly from 0.
                    holder.effectView.setBackground(context.getDrawable(oldEffectIcons[sceneDataBean.getOLD_EFFECT_TYPE()]));
                    holder.nameText.setText(lampCollect.getCollectName());
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //RGBCW
            case 5: {

                // RGBCW values come from the effect's own RGBCW string rather than from
                // getEffectString.
                RGBCWDataBean rgbcwDataBean = BeanJsonConverter.getRGBCWDataJsonToBean(lampCollect.getRgbcwString());
                if (rgbcwDataBean != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils.dp2px(20));
                    // The shared panel color calculator blends the five channel values into the
                    // single swatch color.
                    gradientDrawable.setColor(LightPanelUtils.panelColorCalculator.calculatePanelColor(
                            rgbcwDataBean.getRed(),
                            rgbcwDataBean.getGreen(),
                            rgbcwDataBean.getBlue(),
                            rgbcwDataBean.getCold(),
                            rgbcwDataBean.getWarm()
                    ));
                    holder.tagImage.setBackgroundResource(R.mipmap.icon_rgbcw_tag);
                    holder.effectView.setBackground(gradientDrawable);
                    holder.nameText.setText(lampCollect.getCollectName());
                }
            }
            break;
            //GEL
            case 6: {

                // Gel rows reuse HSVToColor with the gel's hue and saturation, as the HSI rows do.
                GELSJson gelsBean = BeanJsonConverter.convertGELSJsonToBean(lampCollect.getEffectString());
                if (gelsBean != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                    gradientDrawable.setColor(ColorTemperature.HSVToColor(gelsBean.getHue(), gelsBean.getSaturation()));
                    holder.effectView.setBackground(gradientDrawable);
                    holder.nameText.setText(lampCollect.getCollectName());
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //光源库
            case 14: {

                // The library is built on the first type-14 bind and reused for every later row.
                if (lightSourceLibs == null || lightSourceLibs.size() <= 0) {
                    //设置光源库图片集合
                    isHaveLib();
                }

                // The library type is read from the CCT JSON. If the bean or its libType is
                // missing, libIndex stays null and this row's preview and name are not set.
                CctDataBean cct_lib = BeanJsonConverter.getCctDataJsonToBean(lampCollect.getColorCct());
                Drawable libIndex = (null == cct_lib || null == cct_lib.getLibType()) ? null : getLibIndex(cct_lib.getLibType());
                if (libIndex != null) {
                    holder.effectView.setBackground(libIndex);
                    // Only this branch shortens the name, using dealWithNameExtraLength's
                    // 20-character limit.
                    holder.nameText.setText(dealWithNameExtraLength(lampCollect.getCollectName()));
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //CCT
            case 15:
            case 16: {

                // Types 15 and 16 render exactly as types 2 and 4 do.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                holder.nameText.setText(lampCollect.getCollectName());
                gradientDrawable.setColor(ColorTemperature.CCTToColor(getCctNum(lampCollect.getColorCct())));
                holder.effectView.setBackground(gradientDrawable);

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //RGBWJson
            case 27: {

                // The RGBW JSON supplies only a color index, which the switch below maps to one of
                // four fixed colors.
                RGBWJson rgbwJson = BeanJsonConverter.getRGBWJsonToBean(lampCollect.getEffectString());
                if (rgbwJson != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils.dp2px(20));
                    int color;
                    // Indices 1 to 3 each have their own color; 0 and any other value fall through
                    // to the case-0 color.
                    switch (rgbwJson.getColorIndex()) {
                        case 1:
                            color = Color.parseColor("#00FF00");
                            break;
                        case 2:
                            color = Color.parseColor("#0000FE");
                            break;
                        case 3:
                            color = Color.parseColor("#FFD6AA");
                            break;
                        case 0:
                        default:
                            color = Color.parseColor("#FF0000");
                    }
                    gradientDrawable.setColor(color);
                    holder.tagImage.setBackgroundResource(R.mipmap.icon_rgbw_tag);
                    holder.effectView.setBackground(gradientDrawable);
                    holder.nameText.setText(lampCollect.getCollectName());
                }
            }
            break;
            //ColorCoordinate
            case 30: {

                // The color-coordinate bean already holds a ready color int, which is used
                // directly as the swatch fill.
                ColorCoordinateDataBean colorCoordinateData = BeanJsonConverter.getColorCoordinateDataJsonToBean(lampCollect.getEffectString());
                if (colorCoordinateData != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));
                    gradientDrawable.setColor(colorCoordinateData.getColor());
                    holder.effectView.setBackground(gradientDrawable);
                    holder.nameText.setText(lampCollect.getCollectName());
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //PixelEffectJson
            case 1007: {

                // pixelIdx is read 0-based into pixelEffectIcons, so the values that fit are 0 to
                // 9.
                PixelEffectJson pixelEffectJson = BeanJsonConverter.convertPixelEffectJsonToBean(lampCollect.getEffectString());
                if (pixelEffectJson != null) {
                    int currentIndex = pixelEffectJson.getPixelIdx();
                    holder.effectView.setBackground(context.getDrawable(pixelEffectIcons[currentIndex]));
                    holder.nameText.setText(lampCollect.getCollectName());
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //Pixel12Model
            case 25: {

                Pixel12Model pixelModel = BeanJsonConverter.convertPixel12ModelToBean(lampCollect.getEffectString());
                if (pixelModel != null) {
                    // The model's index is 1-based, so index 1 reads pixel12Icons[0] and index 12
                    // reads the last entry.
                    int currentIndex = pixelModel.getIndex()-1 ;
                    holder.effectView.setBackground(context.getDrawable(pixel12Icons[currentIndex]));
                    holder.effectView.setSelected(true);
                    holder.nameText.setText(lampCollect.getCollectName());
                }

                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //PICKUP
            case 19: {

                // Pickup rows show a fixed icon and need no JSON parsing.
                holder.nameText.setText(lampCollect.getCollectName());
                holder.effectView.setBackgroundResource(R.mipmap.icon_effect_pickup);
                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            //DIY_Effect
            case 26: {

                holder.nameText.setText(lampCollect.getCollectName());
                // The DIY JSON's index picks an image, 0-based, from the array exposed by
                // DIYEffectControlFragment's companion.
                int imageIndex = BeanJsonConverter.convertDiyModelStringToBean(lampCollect.getEffectString()).getIndex();

                holder.effectView.setBackground(context.getDrawable(DIYEffectControlFragment.Companion.getDIY_IMAGES()[imageIndex]));
                holder.tagImage.setBackgroundColor(Color.TRANSPARENT);
            }
            break;
            // Unknown type codes leave the preview, tag and name as the recycled holder had them.
            default: {

            }
            break;
        }

        // In choice mode each of the three tap targets only flips the checkbox, and its listener
        // records the new state. Outside choice mode the tap goes to the listener, if one is set,
        // with the position passed to this bind.
        holder.menuButton.setOnClickListener(v -> {
            if(choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onMenuClick(holder.menuButton, position);
            }
        });


        // Row taps follow the same rule as the menu button and report the whole row layout as the
        // view.
        holder.itemLayout.setOnClickListener(v -> {
            if(choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onOnItemClick(holder.itemLayout, position);
            }
        });

        // Rename taps follow the same rule but report only the position.
        holder.renameButton.setOnClickListener(v -> {
            if(choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onRenameClick(position);
            }
        });

    }



    /**
     * Stores the id without rebinding, so the highlight moves only after the caller refreshes the
     * rows.
     */
    public void setClickedId(int id) {
        clickedId = id;
    }

    /**
     * Keeps the given list itself and rebinds all rows; null is accepted and shows an empty list.
     */
    public void setDataList(List<Effect> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * A rebind is needed because checkbox visibility and the meaning of taps are both decided
     * during bind.
     */
    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinds so the rename and menu buttons are shown or hidden on rows already on screen.
     */
    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        notifyDataSetChanged();
    }

    /**
     * Counterpart of checkAll: writes false for every listed id and rebinds; ids outside the list
     * are left untouched.
     */
    public void uncheckAll() {
        if(dataList!=null){
            for (int i = 0; i <dataList.size() ; i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(),false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Finds the row's child views once per inflated row, so binding reuses these references
     * instead of searching the layout again.
     */
    static class FavoritesViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        View effectView;
        ImageView tagImage;
        ImageView menuButton;
        AppCompatImageView renameButton;
        TextView nameText;
        CheckBox checkBox;

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_checked);
            itemLayout = itemView.findViewById(R.id.rlItemRecycle);
            effectView = itemView.findViewById(R.id.viewItemRecycle);
            tagImage = itemView.findViewById(R.id.iv_tag);
            nameText = itemView.findViewById(R.id.tvItemRecycle);
            menuButton = itemView.findViewById(R.id.ivItemRecycle);
            renameButton = itemView.findViewById(R.id.iv_rename);
            // Every preview starts in the selected state, so state-list backgrounds assigned to it
            // later resolve as selected.
            effectView.setSelected(true);
        }
    }

    /**
     * Each callback receives the position from the bind that set up the tap handler.
     */
    public interface FavoritesClickListener {
        void onMenuClick(ImageView view, int position);

        void onOnItemClick(RelativeLayout view, int position);

        void onRenameClick(int position);
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null stops forwarding taps.
     */
    public void setOnItemClickListener(FavoritesClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
