/*
 * Builds a full-screen detail card for one saved lighting favorite and reports the user's actions
 * back to its owner. The data constructor stores the display flags, then initView inflates the
 * card, wires the icon clicks, runs initVisible to switch rows on or off from the favorite's
 * integer type code and decoded JSON, and runs initData to write text, titles and a colored or
 * iconic title badge into those rows. Type-specific helpers come in pairs that read the same
 * model: changeVisibleByPixel with fillPixelData, changeVisibleByPixel12 with fillPixel12Data, and
 * changeVisibleByDIY with fillDIYData. show attaches the widget to the activity's decor view,
 * replays a touch sequence and starts a delayed scale animation, whose start hook adjusts row
 * orientation and content height once sizes are measured. showDecimal, invokingMode and the
 * interval fields are read by both the visibility pass and the fill pass, so they must be set
 * before initView runs.
 */
package soldafen.nginx.annularlight.ui.bn_Touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.EffectLight;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.Pixel12EffectType;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffectColor;
import soldafen.nginx.annularlight.entity.PixelEffectType;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model;
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;

import unnamed.ViewPagerAdapter;
import unnamed.SoldafenDevice;
import unnamed.DensityUtils;
import unnamed.ColorMath2;
import unnamed.DialogFavoriteDetailBinding;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.EffectLightAdapter;
import unnamed.ViewHitUtils;
import unnamed.ColorTemperature;
import unnamed.LightPanelUtils;
import unnamed.DataSyncUtils2;
import unnamed.TimeUtils2;
import unnamed.BeanJsonConverter;
import unnamed.Effect;

/**
 * Full-screen overlay that shows the details of one saved favorite (a Effect). The data
 * constructor builds the whole UI at once. show() adds the widget on top of the activity's decor
 * view and scales the menu in. Taps on the action icons are reported through TouchListener. Which
 * detail rows are visible depends on the favorite's type code and, for scenes and pixel effects,
 * on fields inside its JSON.
 */
public class FavoriteTouchWidget extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Bottom layer, drawn behind the tinted menu container. It is filled only through
     * setBackgroundView, and it stays null when an XML constructor is used because those
     * constructors do not call initView.
     */
    private ImageView backgroundImage;
    /**
     * Holds the inflated card over a half-transparent gray backdrop. animMenu scales this
     * container rather than the whole widget, so the background image stays still while the card
     * grows in.
     */
    private FrameLayout menuContainer;
    /**
     * Root of the inflated card. onTouchEvent hit-tests each down against it to tell a tap outside
     * the card from a tap on it.
     */
    private View rootView;
    /**
     * View binding for the card layout. The pixel, DIY, RGB and scene-specific rows are reached
     * through it, while the older generic rows are looked up by id into the text fields below.
     */
    private DialogFavoriteDetailBinding binding;

    /**
     * Indicator strip that receives one dot per device page built in initSenceView.
     */
    private LinearLayout pointLayout;
    /**
     * Pager of device pages; initView registers this widget as its page listener so onPageSelected
     * can move the highlighted dot.
     */
    private ViewPager viewPager;
    /**
     * One dot per page, indexed by pager position; created in initSenceView and read in
     * onPageSelected.
     */
    private ImageView[] pointViews;


    /**
     * Set true by the first animation frame in animMenu and false in disAttachActivity.
     * onTouchEvent only turns outside taps into hide requests while it is true.
     */
    private boolean showing = false;
    /**
     * In invoking mode the device area is hidden and never built, and the invoking button takes
     * the place of the power icon.
     */
    private boolean invokingMode =false;
    /**
     * Chooses whether intensity is shown with a decimal part, for example 45 and 3 as 45.3%
     * instead of 45%.
     */
    private boolean showDecimal =false;

    /**
     * Time of the last accepted power-icon tap, in wall-clock milliseconds; used to drop repeat
     * taps that come less than 500 ms after it.
     */
    private long lastClickTime = 0;

    /**
     * Text views for the generic detail rows; they are looked up once in initView and written by
     * initData and setSceneContentView.
     */
    private TextView titleText;
    private TextView intDataText;
    private TextView typeText;
    private TextView colorDataText;
    private TextView modeText;
    private TextView cctText;
    private TextView gmText;
    private TextView dcText;
    private TextView fanModeText;
    private TextView huesText;
    private TextView satText;
    private TextView rateText;
    private TextView emberText;
    private TextView redValueText;
    private TextView greenValueText;
    private TextView blueValueText;
    private TextView coldValueText;
    private TextView warmValueText;
    private TextView brandText;
    private TextView colorNumberText;
    private TextView colorNameText;
    private TextView xCoordinateText;
    private TextView yCoordinateText;

    /**
     * Music-follow values, written by setSceneContentView only for scene id 19 with six parameter
     * sets.
     */
    private TextView musicFollowEffectText;
    private TextView musicFollowSensitivityText;
    private TextView musicFollowChangeText;

    /**
     * Rows whose visibility initData changes again after initVisible, from the stored
     * green-magenta value and the dimming-curve code.
     */
    private LinearLayout gmLayout;
    private LinearLayout dcLayout;

    /**
     * titleIcon carries the per-type badge, set later through post; tagIcon gets an extra marker
     * only for RGBCW favorites.
     */
    private ImageView titleIcon;
    private ImageView tagIcon;
    private ImageView deleteIcon;
    private ImageView renameIcon;
    private ImageView powIcon;
    private TextView invokingButton;
    private TextView dateText;


    /**
     * Receiver of action flags and hide requests. The icon click handlers check it for null, so
     * with no listener those taps do nothing.
     */
    private TouchListener touchListener;

    /**
     * Fan-mode row; initVisible hides it and setFavoriteFanModeStr shows it again only for a
     * nonzero fan mode.
     */
    private LinearLayout fanModeLayout;


    /**
     * Shows the CTO or CTB sub-type name of a type 16 favorite, taken from ctbTypeNames or
     * ctoTypeNames.
     */
    private TextView tv_ctoCtbTypeText;

    /**
     * Label and value of the single RGBW channel shown for type 27; initData fills both from a
     * fixed table keyed by the color index.
     */
    private TextView rgbwTitleText;
    private TextView rgbwValueText;


    /**
     * Filled by isHaveLib with the light-source entries that getLibIndex searches by type string.
     * It starts empty, so getLibIndex finds nothing unless isHaveLib ran first.
     */
    private List<LightSourceLibBean> lightSourceLibs = new java.util.ArrayList<>();

    // Interval-light settings, used by the pixel interval effect
    private int intervalMode = -1;
    /**
     * These two flags decide whether the interval effect uses four colors instead of two:
     * intervalFlagA is consulted when intervalMode is not -1, and intervalFlagB when it is -1.
     */
    private boolean intervalFlagA = false;
    private boolean intervalFlagB = false;

    /**
     * Name tables indexed by the gel position stored in a type 16 favorite; loaded once in the
     * data constructor so initData can index them.
     */
    private String[] ctbTypeNames;
    private String[] ctoTypeNames;

    /**
     * Context given to the data constructor; isHaveLib and getLibIndex use it for strings and
     * drawables. It stays null with the XML constructors.
     */
    private Context context;


    /**
     * Layout-inflation constructor. It does not call initView, so the card, binding and text
     * fields stay null with this and the three-argument form.
     */
    public FavoriteTouchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteTouchWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Main constructor. Every display flag is stored before initView runs because initVisible and
     * initData read invokingMode, showDecimal and the interval fields while building the card; the
     * two name arrays are loaded first for the same reason, since type 16 indexes them during
     * initData.
     */
    public FavoriteTouchWidget(Effect data, boolean isInvoking, Context context, boolean iDevicesListShowDecimal, int intervalMode, boolean intervalFlagA, boolean intervalFlagB) {
        super(context);
        this.invokingMode = isInvoking;
        this.context = context;
        this.showDecimal = iDevicesListShowDecimal;
        this.intervalMode = intervalMode;
        this.intervalFlagA = intervalFlagA;
        this.intervalFlagB = intervalFlagB;


        ctbTypeNames = context.getResources().getStringArray(R.array.name_ctb_type);
        ctoTypeNames = context.getResources().getStringArray(R.array.name_cto_type);


        // Builds and fills the whole card synchronously. Sizes are not measured yet at this point,
        // which is why the width and height adjustments wait for animMenu.
        initView(data);
    }

    /**
     * Callback for the card's actions. onSelect receives 0 for delete, 1 for power, 2 for rename
     * and 3 for the invoking button; hide is called for taps on the outside layout and for downs
     * that land outside rootView.
     */
    public interface TouchListener {
        void onSelect(int flag);

        void hide();
    }

    /**
     * May be set after construction: the click handlers read this field when a tap happens, not
     * when they are created.
     */
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }


    /**
     * Builds the layer stack in drawing order: background image first, then the tinted menu
     * container, then the inflated card inside the container, so later children draw over earlier
     * ones. It then caches the row views, wires the action icons, and finally runs initVisible
     * before initData.
     */
    private void initView(Effect data) {

        backgroundImage = new ImageView(getContext());
        LayoutParams backgroundImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(backgroundImage, backgroundImageParams);

        menuContainer = new FrameLayout(getContext());
        // The color is dark gray with alpha 0x80, about half opacity, so the background image
        // stays visible behind the card.
        menuContainer.setBackgroundColor(Color.parseColor("#80303030"));
        LayoutParams containerParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the container covers the whole widget and the
        // horizontal gravity has no visible effect on its position.
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(menuContainer, containerParams);

        // Inflated without attaching; it is added to menuContainer explicitly below, after the
        // pager and the dot strip have been looked up from it.
        binding = DialogFavoriteDetailBinding.inflate(LayoutInflater.from(getContext()), menuContainer, false);
        rootView = binding.getRoot();

        // The null checks keep the page listener from being added twice; the pager reports page
        // changes to onPageSelected.
        if (viewPager == null) {
            viewPager = rootView.findViewById(R.id.list_Pager);
            viewPager.addOnPageChangeListener(this);
        }
        if (pointLayout == null) {
            pointLayout = rootView.findViewById(R.id.point_layout);
        }

        menuContainer.addView(rootView);

        // Generic rows are looked up by id once here; initVisible and initData only touch these
        // cached references afterwards.
        titleText = rootView.findViewById(R.id.tv_favorites_title);
        intDataText = rootView.findViewById(R.id.tv_int_data);
        typeText = rootView.findViewById(R.id.tv_type_data);
        colorDataText = rootView.findViewById(R.id.tv_color_data);
        modeText = rootView.findViewById(R.id.tv_mode_data);
        cctText = rootView.findViewById(R.id.tv_cct_data);
        gmText = rootView.findViewById(R.id.tv_gm_data);
        dcText = rootView.findViewById(R.id.tv_dc_data);
        fanModeText = rootView.findViewById(R.id.tv_fm_data);

        huesText = rootView.findViewById(R.id.tv_hues_data);
        satText = rootView.findViewById(R.id.tv_sat_data);

        rateText = rootView.findViewById(R.id.tv_rate_data);
        emberText = rootView.findViewById(R.id.tv_emble_data);
        redValueText = rootView.findViewById(R.id.tv_red_value);
        greenValueText = rootView.findViewById(R.id.tv_green_value);
        blueValueText = rootView.findViewById(R.id.tv_blue_value);
        coldValueText = rootView.findViewById(R.id.tv_cold_value);
        warmValueText = rootView.findViewById(R.id.tv_warm_value);
        brandText = rootView.findViewById(R.id.tv_brand_value);
        colorNumberText = rootView.findViewById(R.id.tv_color_number_value);
        colorNameText = rootView.findViewById(R.id.tv_color_name_value);
        titleIcon = rootView.findViewById(R.id.iv_title);
        tagIcon = rootView.findViewById(R.id.iv_tag);
        deleteIcon = rootView.findViewById(R.id.iv_delete);
        renameIcon = rootView.findViewById(R.id.iv_rename);
        powIcon = rootView.findViewById(R.id.iv_pow);
        invokingButton = rootView.findViewById(R.id.btn_invoking);
        dateText = rootView.findViewById(R.id.tv_date);


        tv_ctoCtbTypeText = rootView.findViewById(R.id.tvCtoCtbTypeValue);

        rgbwTitleText = rootView.findViewById(R.id.tv_rgbw_title);
        rgbwValueText = rootView.findViewById(R.id.tv_rgbw_value);


        // Delete is not debounced; every tap reports flag 0.
        deleteIcon.setOnClickListener(v -> {
            if (touchListener != null) {
                touchListener.onSelect(0);
            }
        });


        // Power taps are debounced: a tap counts only when at least 500 ms have passed since the
        // last counted one. Example: taps at 1000, 1300 and 1600 ms report at 1000 and 1600 only,
        // because lastClickTime moves just when a tap is accepted.
        powIcon.setOnClickListener(v -> {
            long curTouchTime = System.currentTimeMillis();
            if ((curTouchTime - lastClickTime) >= 500) {
                if (touchListener != null) {
                    touchListener.onSelect(1);
                }
                lastClickTime = curTouchTime;
            }
        });

        // Rename reports flag 2; repeated taps each fire, like delete.
        renameIcon.setOnClickListener(v -> {
            if (touchListener != null) {
                touchListener.onSelect(2);
            }
        });

        // Invoking reports flag 3; the button is visible only in invoking mode, as set in
        // initVisible.
        invokingButton.setOnClickListener(v -> {
            if (touchListener != null) {
                touchListener.onSelect(3);
            }
        });

        // Taps on the outside area of the inflated layout ask the owner to hide the card.
        binding.layoutOutside.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        touchListener.hide();
                    }
                }
        );
        xCoordinateText = rootView.findViewById(R.id.tv_x_data);
        yCoordinateText = rootView.findViewById(R.id.tv_y_data);

        //音乐跟随
        musicFollowEffectText = rootView.findViewById(R.id.tv_music_follow_effect);
        musicFollowSensitivityText = rootView.findViewById(R.id.tv_music_follow_sensitivity);
        musicFollowChangeText = rootView.findViewById(R.id.tv_music_follow_change);

        // Order matters: initVisible picks rows from the type, and initData afterwards writes
        // values and may flip the GM, dimming-curve and fan-mode rows again.
        initVisible(data);
        initData(data);
    }

    /**
     * Shows the given bitmap in the bottom layer behind the tinted card; does nothing when
     * initView never ran.
     */
    public void setBackgroundView(Bitmap bitmap) {
        if (backgroundImage == null) return;
        backgroundImage.setImageBitmap(bitmap);
    }

    /**
     * Chooses which rows the card shows from data.getType(). Rows not named in a branch keep the
     * visibility the inflated layout gives them, so each branch lists the rows it needs on and the
     * shared rows it needs off. Scene favorites decode their JSON and branch further on scene
     * class and effect type, and the pixel, DIY and pixel12 types delegate to helpers that read
     * the effect string.
     */
    private void initVisible(Effect data) {
        ScrollView scrollView = rootView.findViewById(R.id.sl_content);

        LinearLayout llScene = (LinearLayout) rootView.findViewById(R.id.ll_scene);
        LinearLayout llTypeData = (LinearLayout) rootView.findViewById(R.id.ll_type_data);
        LinearLayout llIntData = (LinearLayout) rootView.findViewById(R.id.ll_int_data);
        LinearLayout llColorData = (LinearLayout) rootView.findViewById(R.id.ll_color_data);
        LinearLayout llModeData = (LinearLayout) rootView.findViewById(R.id.ll_mode_data);
        LinearLayout llCctData = (LinearLayout) rootView.findViewById(R.id.ll_cct_data);
        gmLayout = (LinearLayout) rootView.findViewById(R.id.ll_gm_data);
        LinearLayout llHuesData = (LinearLayout) rootView.findViewById(R.id.ll_hues_data);
        LinearLayout llSatData = (LinearLayout) rootView.findViewById(R.id.ll_sat_data);
        LinearLayout llRateData = (LinearLayout) rootView.findViewById(R.id.ll_rate_data);
        LinearLayout llEmbleData = (LinearLayout) rootView.findViewById(R.id.ll_emble_data);
        LinearLayout llRed = (LinearLayout) rootView.findViewById(R.id.ll_red);
        LinearLayout llGreen = (LinearLayout) rootView.findViewById(R.id.ll_green);
        LinearLayout llBlue = (LinearLayout) rootView.findViewById(R.id.ll_blue);
        LinearLayout llCold = (LinearLayout) rootView.findViewById(R.id.ll_cold);
        LinearLayout llWarm = (LinearLayout) rootView.findViewById(R.id.ll_warm);
        LinearLayout llBrand = (LinearLayout) rootView.findViewById(R.id.ll_brand);
        LinearLayout llColorNumber = (LinearLayout) rootView.findViewById(R.id.ll_color_number);
        LinearLayout llColorName = (LinearLayout) rootView.findViewById(R.id.ll_color_name);

        LinearLayout llCtoCtbType = (LinearLayout) rootView.findViewById(R.id.llCtoCtbType);


        LinearLayout llRgbwLayout = (LinearLayout) rootView.findViewById(R.id.ll_rgbw);


        LinearLayout llMusicFollowEffectLayout = (LinearLayout) rootView.findViewById(R.id.ll_music_follow_effect);
        LinearLayout llMusicFollowSensitivityLayout = (LinearLayout) rootView.findViewById(R.id.ll_music_follow_sensitivity);
        LinearLayout llMusicFollowChangeLayout = (LinearLayout) rootView.findViewById(R.id.ll_music_follow_change);

        // The dimming-curve and fan-mode rows start hidden for every type; initData shows them
        // only when the stored values call for it.
        dcLayout = (LinearLayout) rootView.findViewById(R.id.ll_dc_data);
        dcLayout.setVisibility(GONE);


        fanModeLayout = (LinearLayout) rootView.findViewById(R.id.ll_fm_data);
        fanModeLayout.setVisibility(GONE);
        // llFmData is the same row as fanModeLayout, looked up again under a second name; type 30
        // shows it through this reference.
        LinearLayout llFmData = (LinearLayout) rootView.findViewById(R.id.ll_fm_data);
        LinearLayout llXData = (LinearLayout) rootView.findViewById(R.id.ll_x_data);
        LinearLayout llYData = (LinearLayout) rootView.findViewById(R.id.ll_y_data);


        // Music-follow rows start hidden and only the scene branch for effect 10018 shows them.
        llMusicFollowEffectLayout.setVisibility(GONE);
        llMusicFollowSensitivityLayout.setVisibility(GONE);
        llMusicFollowChangeLayout.setVisibility(GONE);


        // In invoking mode the scene area is hidden and the invoking button replaces the power
        // icon; initData also skips building the device pages in this mode.
        if (invokingMode) {
            llScene.setVisibility(GONE);
            invokingButton.setVisibility(VISIBLE);
            powIcon.setVisibility(GONE);
        } else {
            llScene.setVisibility(VISIBLE);
            invokingButton.setVisibility(GONE);
            powIcon.setVisibility(VISIBLE);
        }


        // Types 1 and 18 both hold HSV data, so they show hue and saturation instead of color
        // temperature.
        if (data.getType() == 1 || data.getType() == 18) {

            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(VISIBLE);
            llSatData.setVisibility(VISIBLE);
        } else if (data.getType() == 2 || data.getType() == 4) {

            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(VISIBLE);
            gmLayout.setVisibility(VISIBLE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);

        } else if (data.getType() == 3) {

            // Scene favorites decide their rows from the JSON in getColorEffect, decoded
            // separately here and again in initData.
            SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(data.getColorEffect());
            // EFFECT_TYPE -1 together with a set OLD_EFFECT_TYPE marks the older scene format,
            // which shows only the mode row among these.
            if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {
                llColorData.setVisibility(GONE);
                llModeData.setVisibility(VISIBLE);
                llCctData.setVisibility(GONE);
                gmLayout.setVisibility(GONE);
                llRateData.setVisibility(GONE);
                llEmbleData.setVisibility(GONE);
                llHuesData.setVisibility(GONE);
                llSatData.setVisibility(GONE);
            } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1) {
                // Newer scenes branch on SCENE_CLASSIFY: classes 2, 3 and 8 share one table, 4 has
                // its own, 5 and 6 another, and any other class leaves the rows as inflated.
                if (sceneDataBean.getSCENE_CLASSIFY() == 2 || sceneDataBean.getSCENE_CLASSIFY() == 3 || sceneDataBean.getSCENE_CLASSIFY() == 8) {
                    int effectType = sceneDataBean.getEFFECT_TYPE();


                    // Effect types come in two numberings; values below 10000 are raised by 9999
                    // so both land in the same range. Example: a stored 1 becomes 10000, a stored
                    // 19 becomes 10018, and a stored 10018 stays as it is.
                    if (effectType < 10000) {
                        effectType = effectType + 9999;
                    }

                    switch (effectType) {
                        // Case labels are the raised values; subtracting 9999 gives the small id
                        // that initData and setSceneContentView switch on, so 10012 here is id 13.
                        case 10000:
                        case 10012:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(VISIBLE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10005:
                        case 10004:
                        case 10014:
                        case 10002:
                        case 10001:
                        case 10007:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(VISIBLE);
                            gmLayout.setVisibility(VISIBLE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10003:
                        case 10010:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(VISIBLE);
                            gmLayout.setVisibility(VISIBLE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(VISIBLE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10006:
                        case 10008:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(VISIBLE);
                            llSatData.setVisibility(VISIBLE);
                            break;

                        case 10011:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(VISIBLE);
                            llSatData.setVisibility(GONE);
                            break;

                        // 10013 shows either hue or CCT depending on CCT_HSI_NUM: 1 selects hue, 0
                        // selects CCT, and any other value logs an error and leaves both rows as
                        // inflated.
                        case 10013:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);


                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            if (sceneDataBean.getCCT_HSI_NUM() == 1) {
                                llHuesData.setVisibility(VISIBLE);
                                llCctData.setVisibility(GONE);

                            } else if (sceneDataBean.getCCT_HSI_NUM() == 0) {
                                llHuesData.setVisibility(GONE);
                                llCctData.setVisibility(VISIBLE);
                            } else {
                                Log.e("TAG", "数据有误---");
                            }

                            break;
                        // 10018 is id 19, the music-follow effect; all color and value rows are
                        // hidden first, and the music rows are added below.
                        case 10018:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            // Without a MusicFollow object the method returns here and the music
                            // rows stay hidden; nothing else in this method is skipped because the
                            // remaining branches belong to other types.
                            if (sceneDataBean.getMusicFollow() == null) {
                                return;
                            }
                            // Music rows appear only with exactly six lighting-effect parameter
                            // sets, matching the six effect names in setSceneContentView. The
                            // selected effect then picks the extras: 0 shows rate and change mode,
                            // 1 to 4 show rate only, 5 shows neither, and any other index leaves
                            // rate as inflated and change mode hidden.
                            if (sceneDataBean.getMusicFollow().getLightingEffectParams().size() == 6) {
                                llMusicFollowEffectLayout.setVisibility(VISIBLE);
                                llIntData.setVisibility(VISIBLE);
                                llMusicFollowSensitivityLayout.setVisibility(VISIBLE);
                                switch (sceneDataBean.getMusicFollow().getLightingEffect()) {
                                    case 0: {
                                        llRateData.setVisibility(VISIBLE);
                                        llMusicFollowChangeLayout.setVisibility(VISIBLE);
                                    }
                                    break;

                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4: {
                                        llRateData.setVisibility(VISIBLE);
                                        llMusicFollowChangeLayout.setVisibility(GONE);
                                    }
                                    break;

                                    case 5: {
                                        llRateData.setVisibility(GONE);
                                        llMusicFollowChangeLayout.setVisibility(GONE);
                                    }
                                    break;

                                }

                            }
                            break;

                        case 10015:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(VISIBLE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(VISIBLE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10016:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(VISIBLE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10017:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(GONE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;

                        case 10009:
                            llColorData.setVisibility(VISIBLE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                    }

                }
                else if (sceneDataBean.getSCENE_CLASSIFY() == 4) {
                    int effectType = sceneDataBean.getEFFECT_TYPE();
                    // Same renumbering as above, written with an empty if branch: values of 10000
                    // or more are kept and smaller ones get 9999 added.
                    if (effectType >= 10000) {
                    } else {
                        effectType = sceneDataBean.getEFFECT_TYPE() + 9999;
                    }

                    switch (effectType) {
                        case 10003:
                        case 10015:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(VISIBLE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10007:
                        case 10000:
                        case 10001:
                        case 10002:
                        case 10004:
                        case 10005:
                        case 10013:
                        case 10014:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;

                    }
                }
                else if (sceneDataBean.getSCENE_CLASSIFY() == 5 || sceneDataBean.getSCENE_CLASSIFY() == 6) {
                    int effectType = sceneDataBean.getEFFECT_TYPE();
                    if (effectType >= 10000) {
                    } else {
                        effectType = sceneDataBean.getEFFECT_TYPE() + 9999;
                    }
                    switch (effectType) {
                        case 10000:
                        case 10001:
                        case 10002:
                        case 10004:
                        case 10005:
                        case 10007:
                        case 10012:
                        case 10013:
                        case 10014:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(VISIBLE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10003:
                        case 10010:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(VISIBLE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(VISIBLE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10015:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(VISIBLE);
                            llEmbleData.setVisibility(VISIBLE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;
                        case 10017:
                            llColorData.setVisibility(GONE);
                            llModeData.setVisibility(GONE);
                            llCctData.setVisibility(GONE);
                            gmLayout.setVisibility(GONE);
                            llRateData.setVisibility(GONE);
                            llEmbleData.setVisibility(GONE);
                            llHuesData.setVisibility(GONE);
                            llSatData.setVisibility(GONE);
                            break;

                    }

                }

            } else {

                // Reached when the scene JSON does not decode, or when EFFECT_TYPE is -1 without
                // an OLD_EFFECT_TYPE; every row is left as inflated.
                return;
            }

        } else if (data.getType() == 5) {
            // Type 5 hides all color-space rows and shows the five channel rows: red, green, blue,
            // cold and warm.
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llRed.setVisibility(VISIBLE);
            llGreen.setVisibility(VISIBLE);
            llBlue.setVisibility(VISIBLE);
            llCold.setVisibility(VISIBLE);
            llWarm.setVisibility(VISIBLE);
        } else if (data.getType() == 27) {
            // Type 27 also hides the five channel rows and shows only the single RGBW row that
            // initData fills from the stored color index.
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llRed.setVisibility(GONE);
            llGreen.setVisibility(GONE);
            llBlue.setVisibility(GONE);
            llCold.setVisibility(GONE);
            llWarm.setVisibility(GONE);

            llRgbwLayout.setVisibility(VISIBLE);

        } else if (data.getType() == 6) {
            // Type 6 shows brand, color number and color name, filled from the gel JSON in
            // initData.
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llBrand.setVisibility(VISIBLE);
            llColorNumber.setVisibility(VISIBLE);
            llColorName.setVisibility(VISIBLE);
        } else if (data.getType() == 1007) {
            // Type 1007 hides intensity and keeps the mode row, then lets changeVisibleByPixel add
            // the rows of the stored pixel effect.
            llIntData.setVisibility(GONE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(VISIBLE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            changeVisibleByPixel(data);
        } else if (data.getType() == 26) {
            // Type 26 follows the same pattern but delegates to changeVisibleByDIY.
            llIntData.setVisibility(GONE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(VISIBLE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            changeVisibleByDIY(data);
        } else if (data.getType() == 25) {
            // Type 25 delegates to changeVisibleByPixel12, which also reads the interval fields.
            llIntData.setVisibility(GONE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(VISIBLE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            changeVisibleByPixel12(data);
        } else if (data.getType() == 14) {
            // Types 14 and 15 start with the GM row visible; initData hides it again when the
            // stored value is outside 0 to 100.
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(VISIBLE);
            gmLayout.setVisibility(VISIBLE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
        } else if (data.getType() == 15) {
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(VISIBLE);
            gmLayout.setVisibility(VISIBLE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);

        } else if (data.getType() == 16) {

            // Type 16 shows CCT and the CTO/CTB type row but not GM.
            llCctData.setVisibility(VISIBLE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);

            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);

            binding.layoutCtoCtbType.setVisibility(VISIBLE);

        } else if (data.getType() == 17) {

            // Type 17 uses the separate RGB rows from the binding, not the five channel rows used
            // by type 5.
            llIntData.setVisibility(GONE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);

            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);

            binding.layoutRgbRed.setVisibility(VISIBLE);
            binding.layoutRgbGreen.setVisibility(VISIBLE);
            binding.layoutRgbBlue.setVisibility(VISIBLE);

        } else if (data.getType() == 19) {
            // Type 19 shows no value rows; initData only sets its title and icon.
            llIntData.setVisibility(GONE);
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
        } else if (data.getType() == 30) {
            // Type 30 shows the x and y coordinate rows and the fan-mode row;
            // setFavoriteFanModeStr in initData hides fan mode again when the stored value is 0.
            llColorData.setVisibility(GONE);
            llModeData.setVisibility(GONE);
            llCctData.setVisibility(GONE);
            gmLayout.setVisibility(GONE);
            llHuesData.setVisibility(GONE);
            llSatData.setVisibility(GONE);
            llRateData.setVisibility(GONE);
            llEmbleData.setVisibility(GONE);

            llFmData.setVisibility(VISIBLE);
            llXData.setVisibility(VISIBLE);
            llYData.setVisibility(VISIBLE);


        }
    }

    /**
     * Shows the rows used by one pixel effect. getPixelIdx() is used directly as the
     * PixelEffectType ordinal, and only the model matching that effect is read; when it is null
     * the method returns with nothing shown. Rows are only switched on here, so any row not named
     * keeps its inflated visibility.
     */
    private void changeVisibleByPixel(Effect data) {

        PixelEffectJson pixelEffectJson = BeanJsonConverter.convertPixelEffectJsonToBean(data.getEffectString());
        PixelEffectType pixelEffectType = PixelEffectType.values()[pixelEffectJson.getPixelIdx()];

        switch (pixelEffectType) {
            case ColorReplacement: {

                Pixel1Model pixel1Model = pixelEffectJson.getPixel1Model();
                if (pixel1Model == null) {
                    return;
                }
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);

                // Colors 1 and 2 are shown whenever the model exists; each further row appears
                // once the color number reaches its position. Example: a color number of 5 shows
                // rows 1 to 5 and leaves 6 to 8 untouched.
                if (pixel1Model.getColorNumber() >= 3) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                }
                if (pixel1Model.getColorNumber() >= 4) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                }
                if (pixel1Model.getColorNumber() >= 5) {
                    binding.layoutColor5.setVisibility(VISIBLE);
                }
                if (pixel1Model.getColorNumber() >= 6) {
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                if (pixel1Model.getColorNumber() >= 7) {
                    binding.layoutColor7.setVisibility(VISIBLE);
                }
                if (pixel1Model.getColorNumber() >= 8) {
                    binding.layoutColor8.setVisibility(VISIBLE);
                }
                break;
            }
            // Alternating colors show all eight color rows regardless of the stored list;
            // fillPixelData fills them only from a list of at least eight.
            case ColorAlternate: {

                Pixel2Model pixel2Model = pixelEffectJson.getPixel2Model();
                if (pixel2Model == null) {
                    return;
                }
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutTransition.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                binding.layoutColor3.setVisibility(VISIBLE);
                binding.layoutColor4.setVisibility(VISIBLE);
                binding.layoutColor5.setVisibility(VISIBLE);
                binding.layoutColor6.setVisibility(VISIBLE);
                binding.layoutColor7.setVisibility(VISIBLE);
                binding.layoutColor8.setVisibility(VISIBLE);

                break;
            }
            // Moving effects add background brightness, way, movement and background color rows to
            // the common brightness, speed and direction rows.
            case SingleColorMoving: {
                Pixel3Model pixel3Model = pixelEffectJson.getPixel3Model();
                if (pixel3Model == null) {
                    return;
                }

                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutMovement.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);

                // Way 1 adds a second color row for the right side; way 0 keeps only the left
                // color.
                if (pixel3Model.getWay() == 1) {
                    binding.layoutColor2.setVisibility(VISIBLE);
                }
                break;
            }
            case TwoColorMoving: {
                Pixel4Model pixel4Model = pixelEffectJson.getPixel4Model();
                if (pixel4Model == null) {
                    return;
                }

                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutMovement.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);

                // Two-way movement doubles the colors: rows 3 and 4 hold the right-side pair.
                if (pixel4Model.getWay() == 1) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                    binding.layoutColor4.setVisibility(VISIBLE);
                }
                break;
            }
            case ThreeColorMoving: {

                Pixel5Model pixel5Model = pixelEffectJson.getPixel5Model();
                if (pixel5Model == null) {
                    return;
                }
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutMovement.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                binding.layoutColor3.setVisibility(VISIBLE);

                // Two-way three-color movement uses six rows: 1 to 3 for the left colors, 4 to 6
                // for the right.
                if (pixel5Model.getWay() == 1) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                    binding.layoutColor5.setVisibility(VISIBLE);
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                break;
            }
            // Colorful, like alternate, shows all eight color rows.
            case Colorful: {
                Pixel6Model pixel6Model = pixelEffectJson.getPixel6Model();
                if (pixel6Model == null) {
                    return;
                }
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);

                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                binding.layoutColor3.setVisibility(VISIBLE);
                binding.layoutColor4.setVisibility(VISIBLE);
                binding.layoutColor5.setVisibility(VISIBLE);
                binding.layoutColor6.setVisibility(VISIBLE);
                binding.layoutColor7.setVisibility(VISIBLE);
                binding.layoutColor8.setVisibility(VISIBLE);
                break;
            }
            case Fire: {
                // Fire uses its own direction and fire-color rows instead of the numbered color
                // rows and the regular direction row.
                Pixel7Model pixel7Model = pixelEffectJson.getPixel7Model();
                if (pixel7Model == null) {
                    return;
                }

                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutFireDirection.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutFireColor.setVisibility(VISIBLE);
                break;
            }
            case ColorGradient: {
                Pixel8Model pixel8Model = pixelEffectJson.getPixel8Model();
                if (pixel8Model == null) {
                    return;
                }
                // Gradient adds the section row; its color rows follow the color number as in the
                // replacement case.
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutSection.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                if (pixel8Model.getColorNumber() >= 3) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                }
                if (pixel8Model.getColorNumber() >= 4) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                }
                if (pixel8Model.getColorNumber() >= 5) {
                    binding.layoutColor5.setVisibility(VISIBLE);
                }
                if (pixel8Model.getColorNumber() >= 6) {
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                if (pixel8Model.getColorNumber() >= 7) {
                    binding.layoutColor7.setVisibility(VISIBLE);
                }
                if (pixel8Model.getColorNumber() >= 8) {
                    binding.layoutColor8.setVisibility(VISIBLE);
                }
                break;
            }
            case Trail: {
                Pixel9Model pixel9Model = pixelEffectJson.getPixel9Model();
                if (pixel9Model == null) {
                    return;
                }
                // Trail adds the row that names whether the trail varies intensity or saturation;
                // its colors also follow the color number.
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutBrightnessSatType.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                if (pixel9Model.getColorNumber() >= 3) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                }
                if (pixel9Model.getColorNumber() >= 4) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                }
                if (pixel9Model.getColorNumber() >= 5) {
                    binding.layoutColor5.setVisibility(VISIBLE);
                }
                if (pixel9Model.getColorNumber() >= 6) {
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                if (pixel9Model.getColorNumber() >= 7) {
                    binding.layoutColor7.setVisibility(VISIBLE);
                }
                if (pixel9Model.getColorNumber() >= 8) {
                    binding.layoutColor8.setVisibility(VISIBLE);
                }
                break;
            }
            case ColorShift: {
                // Color shift uses the same rows as replacement, with color rows driven by the
                // color number.
                Pixel10Model pixel10Model = pixelEffectJson.getPixel10Model();
                if (pixel10Model == null) {
                    return;
                }
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                if (pixel10Model.getColorNumber() >= 3) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                }
                if (pixel10Model.getColorNumber() >= 4) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                }
                if (pixel10Model.getColorNumber() >= 5) {
                    binding.layoutColor5.setVisibility(VISIBLE);
                }
                if (pixel10Model.getColorNumber() >= 6) {
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                if (pixel10Model.getColorNumber() >= 7) {
                    binding.layoutColor7.setVisibility(VISIBLE);
                }
                if (pixel10Model.getColorNumber() >= 8) {
                    binding.layoutColor8.setVisibility(VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Pixel12 counterpart of changeVisibleByPixel. The stored index is 1-based: one is subtracted,
     * and any result outside the enum range falls back to the first constant. Example: index 1
     * selects ordinal 0, and index 0 or one past the last constant also selects ordinal 0. For
     * list-based effects, color rows past the list length are explicitly set to GONE.
     */
    private void changeVisibleByPixel12(Effect data) {
        Pixel12Model pixel12Model = BeanJsonConverter.convertPixel12ModelToBean(data.getEffectString());
        int index = pixel12Model.getIndex() - 1;

        Pixel12EffectType[] types = Pixel12EffectType.values();
        Pixel12EffectType pixel12EffectType = Pixel12EffectType.values()[(index < 0 || index >= types.length) ? 0 : index];
        switch (pixel12EffectType) {
            case ColorReplacement:
            case ColorGradient2:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                // Each of the eight color rows is shown when its list position exists and hidden
                // otherwise; with 3 colors, rows 1 to 3 are visible and 4 to 8 gone.
                int numReplacement = pixel12Model.getArrColorEdit().size();

                LinearLayout[] layouts2 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts2.length; i++) {
                    layouts2[i].setVisibility(i < numReplacement ? VISIBLE : GONE);
                }
                break;
            // Alternate shows transition and section rows, and its color rows follow the edited
            // list length rather than a fixed eight.
            case ColorAlternate:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutTransition.setVisibility(VISIBLE);
                binding.layoutSection.setVisibility(VISIBLE);


                int numAlternate = pixel12Model.getArrColorEdit().size();

                LinearLayout[] layouts3 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts3.length; i++) {
                    layouts3[i].setVisibility(i < numAlternate ? VISIBLE : GONE);
                }
                break;
            case SingleColorMoving:
                binding.layoutBrightness.setVisibility(VISIBLE);

                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutMovement.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);

                // getRunWay() plays the role of way here: 1 adds the right-side color row.
                if (pixel12Model.getRunWay() == 1) {
                    binding.layoutColor2.setVisibility(VISIBLE);
                }


                break;
            case TwoColorMoving:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutMovement.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                // Way 1 adds the right pair in rows 3 and 4, as in the older format.
                if (pixel12Model.getRunWay() == 1) {
                    binding.layoutColor3.setVisibility(VISIBLE);
                    binding.layoutColor4.setVisibility(VISIBLE);
                }

                break;
            // Three-color moving shows no movement row in this format; way 1 still adds rows 4 to
            // 6.
            case ThreeColorMoving:
                binding.layoutBrightness.setVisibility(VISIBLE);

                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutWay.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutColor1.setVisibility(VISIBLE);
                binding.layoutColor2.setVisibility(VISIBLE);
                binding.layoutColor3.setVisibility(VISIBLE);
                if (pixel12Model.getRunWay() == 1) {
                    binding.layoutColor4.setVisibility(VISIBLE);
                    binding.layoutColor5.setVisibility(VISIBLE);
                    binding.layoutColor6.setVisibility(VISIBLE);
                }
                break;
            case Colorful:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                int numColorful = pixel12Model.getArrColorEdit().size();

                LinearLayout[] layouts8 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts8.length; i++) {
                    layouts8[i].setVisibility(i < numColorful ? VISIBLE : GONE);
                }
                break;
            // Fire shows no speed row in this format, and fillPixel12Data writes no speed text for
            // it either.
            case Fire:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutFireDirection.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutFireColor.setVisibility(VISIBLE);
                break;
            case ColorGradient:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutSection.setVisibility(VISIBLE);
                int numGradient = pixel12Model.getArrColorEdit().size();

                LinearLayout[] layouts9 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts9.length; i++) {
                    layouts9[i].setVisibility(i < numGradient ? VISIBLE : GONE);
                }
                break;
            case ColorTailing:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                binding.layoutBrightnessSatType.setVisibility(VISIBLE);
                int numTailing = pixel12Model.getArrColorEdit().size();

                LinearLayout[] layouts10 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts10.length; i++) {
                    layouts10[i].setVisibility(i < numTailing ? VISIBLE : GONE);
                }
                break;
            // Stacking shows background brightness and color in addition to the common rows;
            // fillPixel12Data writes at most four colors for it.
            case ColorStacking:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                int numStacking = pixel12Model.getArrColorEdit().size();


                LinearLayout[] layouts11 = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                for (int i = 0; i < layouts11.length; i++) {
                    layouts11[i].setVisibility(i < numStacking ? VISIBLE : GONE);
                }
                break;
            // How many color rows the interval effect may show depends on the interval fields from
            // the constructor, the same rule fillPixel12Data uses to pick 2 or 4 colors.
            case PixelInterval:
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundBrightness.setVisibility(VISIBLE);
                binding.layoutBackgroundColor.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutDirection.setVisibility(VISIBLE);
                int numInterval = pixel12Model.getArrColorEdit().size();


                LinearLayout[] colorLayouts = {binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8};
                // intervalMode selects the flag: not -1 uses intervalFlagA, -1 uses intervalFlagB.
                // With that flag off, rows 3 to 8 are not touched at all and keep their inflated
                // visibility; with it on, every row follows the list length, so 4 colors show rows
                // 1 to 4 and hide 5 to 8.
                for (int i = 0; i < colorLayouts.length; i++) {
                    // Without the flag only the first two colors are shown
                    if (intervalMode != -1) {
                        if (!intervalFlagA) {
                            if (i < 2) {
                                colorLayouts[i].setVisibility(i < numInterval ? VISIBLE : GONE);
                            }
                        } else {
                            colorLayouts[i].setVisibility(i < numInterval ? VISIBLE : GONE);
                        }
                    } else {
                        if (!intervalFlagB) {
                            if (i < 2) {
                                colorLayouts[i].setVisibility(i < numInterval ? VISIBLE : GONE);
                            }
                        } else {
                            colorLayouts[i].setVisibility(i < numInterval ? VISIBLE : GONE);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Shows the DIY rows: color row 1 in every case, further color rows up to the size of the
     * color array, capped at eight rows, then the parameter rows chosen by the DIY index. Index 0
     * adds a blinking-count row to brightness, color number and speed; 1 to 3 show those three; 4
     * to 7 show brightness only; other indexes add none.
     */
    private void changeVisibleByDIY(Effect data) {
        DIYModel diyModel = BeanJsonConverter.convertDiyModelStringToBean(data.getEffectString());
        int size = diyModel.getColorArray().size();
        binding.layoutColor1.setVisibility(VISIBLE);
        if (size >= 2) {
            binding.layoutColor2.setVisibility(VISIBLE);
        }
        if (size >= 3) {
            binding.layoutColor3.setVisibility(VISIBLE);
        }
        if (size >= 4) {
            binding.layoutColor4.setVisibility(VISIBLE);
        }
        if (size >= 5) {
            binding.layoutColor5.setVisibility(VISIBLE);
        }
        if (size >= 6) {
            binding.layoutColor6.setVisibility(VISIBLE);
        }
        if (size >= 7) {
            binding.layoutColor7.setVisibility(VISIBLE);
        }
        if (size >= 8) {
            binding.layoutColor8.setVisibility(VISIBLE);
        }


        switch (diyModel.getIndex()) {
            case 0: {

                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);
                binding.layoutBlinkingNumber.setVisibility(VISIBLE);

            }
            break;
            case 1:
            case 2:
            case 3: {
                binding.layoutBrightness.setVisibility(VISIBLE);
                binding.layoutColorNumber.setVisibility(VISIBLE);
                binding.layoutSpeed.setVisibility(VISIBLE);

            }
            break;
            case 4:
            case 5:
            case 6:
            case 7: {
                binding.layoutBrightness.setVisibility(VISIBLE);
            }
            break;
        }
    }

    /**
     * Runs from animMenu's start hook rather than during construction because it compares text
     * widths with measured row widths, which are 0 before the first layout pass. Covers the fire,
     * background and eight numbered color rows.
     */
    private void checkColorValueTooLong() {
        LinearLayout[] layouts = {
                binding.layoutFireColor, binding.layoutBackgroundColor, binding.layoutColor1, binding.layoutColor2, binding.layoutColor3, binding.layoutColor4, binding.layoutColor5, binding.layoutColor6, binding.layoutColor7, binding.layoutColor8
        };
        for (LinearLayout layout : layouts) {
            checkValueTooLongItem(layout);
        }
    }

    /**
     * Stacks a row's children vertically when their texts do not fit side by side. The widths of
     * all child texts are summed; a child that is not a TextView throws ClassCastException, which
     * is logged and skipped. Example: a 300 px row holding texts of 120 px and 200 px sums to 320
     * px, so it turns vertical.
     */
    private void checkValueTooLongItem(LinearLayout ll) {
        int width = ll.getWidth();
        int textLen = 0;
        int childCount = ll.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                TextView textView = (TextView) ll.getChildAt(i);
                float widthX = textView.getPaint().measureText(textView.getText().toString());
                // The compound assignment casts the running sum back to int each time, dropping
                // the fractional part.
                textLen += widthX;
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // Only switches to vertical; a row that fits keeps its existing orientation.
        if (textLen > width) {
            ll.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Maps the stored fan mode to a display label: 1 to 5 select resource strings, while 0 and any
     * other value give an empty string.
     */
    private String getFanModeStr(int fanMode) {
        switch (fanMode) {
            case 0:
                return "";
            case 1:
                return getResources().getString(R.string.cooling_fan_mode_smart_dt);
            case 2:
                return getResources().getString(R.string.cooling_fan_mode_fast_dt);
            case 3:
                return getResources().getString(R.string.cooling_fan_mode_slow_dt);
            case 4:
                return getResources().getString(R.string.cooling_fan_mode_off_dt);
            case 5:
                return getResources().getString(R.string.cooling_fan_mode_med_dt);
            default:
                return "";
        }
    }

    /**
     * Maps a dimming-curve code to a label; 1 to 3 are named curves and any other code falls back
     * to the linear label. initData calls it only for nonzero codes.
     */
    private String getDcStr(int dcType) {
        switch (dcType) {
            case 1:
                return getResources().getString(R.string.dimmer_exponential);
            case 2:
                return getResources().getString(R.string.dimmer_logarithmic);
            case 3:
                return getResources().getString(R.string.dimmer_sigmoid);
            default:
                return getResources().getString(R.string.dimmer_linear);
        }
    }

    /**
     * Fills titles and values for the favorite. The name and saved time are written first, and the
     * device pages are built only outside invoking mode. The switch then decodes the JSON field
     * that matches the type and writes the rows initVisible made visible; several branches return
     * early when their JSON string is null, leaving the rest at its inflated text. Title badges
     * are applied through titleIcon.post, so they are set on the UI thread later rather than
     * inside this call.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void initData(Effect data) {
        titleText.setText(data.getCollectName());
        // The stored time is formatted by TimeUtils2; the name is shown as stored.
        dateText.setText(TimeUtils2.getTimeMillis(data.getDataTime()));
        if (!invokingMode) {
            initSenceView(data);
        }

        Log.e("FavoriteTouchWidget", "initData: data.getType=" + data.getType());
        Log.e("FavoriteTouchWidget", "initData: data.getColorCct()=" + data.getColorCct());

        switch (data.getType()) {
            case 1:
                // HSI favorites need getColorHsv; without it the card keeps only name, date and
                // devices.
                if (data.getColorHsv() == null) {
                    return;
                }
                HsvDataBean hsiData = BeanJsonConverter.getHsvDataJsonToBean(data.getColorHsv());
                typeText.setText(getResources().getString(R.string.control_scene_hsi));

                // Decimal mode appends INT_NUM_1000 after a dot, so INT_NUM 45 with INT_NUM_1000 3
                // reads 45.3%; otherwise only the whole part is shown.
                if (showDecimal) {
                    intDataText.setText(hsiData.getINT_NUM() + "." + hsiData.getINT_NUM_1000() + "%");

                } else {
                    intDataText.setText(hsiData.getINT_NUM() + "%");
                }

                huesText.setText(hsiData.getHUE_NUM() + "°");

                satText.setText("" + hsiData.getSAT_NUM());
                // Shows or hides the fan-mode row from the same HSV record.
                setFavoriteFanModeStr(hsiData.getFanMode());
                final GradientDrawable hsvValueBg = new GradientDrawable();
                hsvValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                // The badge color is computed from hue, saturation and intensity, so it reflects
                // the stored color.
                hsvValueBg.setColor(ColorTemperature.HSVToColor(hsiData.getHUE_NUM(), hsiData.getSAT_NUM(), hsiData.getINT_NUM()));
                titleIcon.post(() -> {
                    titleIcon.setBackground(hsvValueBg);
                });
                break;

            case 2:
            case 4:
                if (data.getColorCct() == null) {
                    return;
                }
                // CCT favorites read intensity, temperature, GM, dimming curve and fan mode from
                // getColorCct.
                CctDataBean cctData = BeanJsonConverter.getCctDataJsonToBean(data.getColorCct());
                typeText.setText(getResources().getString(R.string.control_scene_cct));
                if (showDecimal) {
                    intDataText.setText(cctData.getINT_NUM() + "." + cctData.getINT_UNIT_NUM() + "%");
                } else {
                    intDataText.setText(cctData.getINT_NUM() + "%");
                }

                // CCT_NUM is stored in hundreds of kelvin, so 56 displays as 5600K.
                cctText.setText(cctData.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctData.getGM_NUM());
                // A negative GM hides the row; otherwise getGmNum shows it relative to 50, so 62
                // reads +12.
                if (cctData.getGM_NUM() < 0) {
                    gmLayout.setVisibility(GONE);
                } else {
                    gmLayout.setVisibility(VISIBLE);
                    gmText.setText(getGmNum(cctData.getGM_NUM()));
                }

                // A dimming-curve code of 0 hides the row; any other code shows its label from
                // getDcStr.
                if (cctData.getDimmingCurveType() == 0) {
                    dcLayout.setVisibility(GONE);
                } else {
                    dcLayout.setVisibility(VISIBLE);
                    dcText.setText(getDcStr(cctData.getDimmingCurveType()));
                }

                setFavoriteFanModeStr(cctData.getFanMode());
                final GradientDrawable cctValueBg = new GradientDrawable();
                cctValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                // The badge color is derived from the kelvin value, using the same hundred-fold
                // scale as the text.
                cctValueBg.setColor(ColorTemperature.CCTToColor(cctData.getCCT_NUM() * 100));
                titleIcon.post(() -> {
                    titleIcon.setBackground(cctValueBg);
                });
                break;
            case 3:
                if (data.getColorEffect() == null) {
                    return;
                }
                // Decoded again here because initVisible kept its copy local; setSceneContentView
                // writes the values and this branch then picks the badge icon.
                SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(data.getColorEffect());
                if (sceneDataBean == null) {
                    return;
                }
                Log.e("FavoriteTouchWidget", "sceneDataBean----->" + sceneDataBean.toString());
                setSceneContentView(sceneDataBean);
                int viewId = 0;
                // Scenes with EFFECT_TYPE -1 and an OLD_EFFECT_MODE set pick the icon from
                // OLD_EFFECT_TYPE 0, 1 or 2; other values leave viewId at 0.
                if (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_MODE() != -1) {
                    switch (sceneDataBean.getOLD_EFFECT_TYPE()) {
                        case 0:
                            viewId = R.mipmap.icon_scene_policecar_sel;
                            break;
                        case 1:
                            viewId = R.mipmap.icon_scene_party_sel;
                            break;
                        case 2:
                            viewId = R.mipmap.icon_scene_flash_sel;
                            break;

                    }
                } else if (sceneDataBean.getEFFECT_TYPE() != -1) {
                    // Large effect ids are brought back to the small numbering by subtracting
                    // 9999, the reverse of the shift in initVisible: 10012 becomes 13 and selects
                    // the loop icon. Ids 18 and 19 share one icon, and an id without a case leaves
                    // viewId at 0.
                    int id = sceneDataBean.getEFFECT_TYPE();
                    if (id > 9999) {
                        id = id - 9999;
                    }
                    switch (id) {

                        case 2:
                            viewId = R.mipmap.icon_scene_paparazzi_sel;
                            break;
                        case 8:
                            viewId = R.mipmap.icon_scene_pulsect_sel;
                            break;
                        case 9:
                            viewId = R.mipmap.icon_scene_pulseh_sel;
                            break;
                        case 6:
                            viewId = R.mipmap.icon_scene_flickerct_sel;
                            break;
                        case 13:
                            viewId = R.mipmap.icon_scene_loopct_sel;
                            break;
                        case 7:
                            viewId = R.mipmap.icon_scene_flickerh_sel;
                            break;
                        case 14:
                            viewId = R.mipmap.icon_scene_loopb_sel;
                            break;
                        case 10:
                            viewId = R.mipmap.icon_scene_policecar_sel;
                            break;
                        case 11:
                            viewId = R.mipmap.icon_scene_candle_sel;
                            break;
                        case 12:
                            viewId = R.mipmap.icon_tone_highlight_2;
                            break;
                        case 17:
                            viewId = R.mipmap.icon_scene_party_sel;
                            break;
                        case 15:
                            viewId = R.mipmap.icon_scene_screen_sel;
                            break;
                        case 16:
                            viewId = R.mipmap.icon_scene_fireworks_sel;
                            break;
                        case 18:
                        case 19:
                            viewId = R.mipmap.icon_scene_music_sel;
                            break;
                        case 3:
                            viewId = R.mipmap.icon_scene_badlight_sel;
                            break;
                        case 4:
                            viewId = R.mipmap.icon_scene_boom_sel;
                            break;
                        case 5:
                            viewId = R.mipmap.icon_scene_electricwelding_sel;
                            break;
                        case 1:
                            viewId = R.mipmap.icon_scene_flash_sel;
                            break;
                    }
                }
                // Fan mode comes from the scene record, so scenes can show the fan row too.
                setFavoriteFanModeStr(sceneDataBean.getFanMode());
                // Copied into an effectively final local so the posted lambda can capture it.
                int finalViewId = viewId;
                titleIcon.post(() -> {
                    titleIcon.setImageResource(finalViewId);
                });
                break;
            case 5: {
                RGBCWDataBean rgbcwData = BeanJsonConverter.getRGBCWDataJsonToBean(data.getRgbcwString());
                typeText.setText(getResources().getString(R.string.title_rgbcw));

                // Type 5 formats brightness with String.format: 80 and 5 give 80.5% in decimal
                // mode and 80% otherwise.
                if (this.showDecimal) {
                    intDataText.setText(String.format(Locale.getDefault(), "%d.%d%%", rgbcwData.getBrightness(), rgbcwData.getDecimalBrightness()));
                } else {
                    intDataText.setText(String.format(Locale.getDefault(), "%d%%", rgbcwData.getBrightness()));
                }

                // Channel values are shown as plain integers in red, green, blue, cold, warm
                // order.
                redValueText.setText(String.valueOf(rgbcwData.getRed()));
                greenValueText.setText(String.valueOf(rgbcwData.getGreen()));
                blueValueText.setText(String.valueOf(rgbcwData.getBlue()));
                coldValueText.setText(String.valueOf(rgbcwData.getCold()));
                warmValueText.setText(String.valueOf(rgbcwData.getWarm()));

                setFavoriteFanModeStr(rgbcwData.getFanMode());

                final GradientDrawable valueBg = new GradientDrawable();
                valueBg.setCornerRadius(DensityUtils.dp2px(34f));
                // The badge color is mixed from all five channels; the 34 dp corner radius makes
                // this badge rounder than the 8 dp badges of the HSI and CCT types.
                valueBg.setColor(LightPanelUtils.PanelColorCalculator.calculatePanelColor(rgbcwData.getRed(), rgbcwData.getGreen(), rgbcwData.getBlue(), rgbcwData.getCold(), rgbcwData.getWarm()));
                tagIcon.post(() -> {
                    // RGBCW favorites also get a tag image next to the badge.
                    tagIcon.setBackgroundResource(R.mipmap.icon_rgbcw_tag);
                });
                titleIcon.post(() -> {
                    titleIcon.setBackground(valueBg);
                });
            }

            break;
            case 27: {
                // Type 27 stores only a channel index; each index maps to a fixed label, value
                // text and swatch color, and an unknown index is shown like index 0.
                RGBWJson rgbwJson = BeanJsonConverter.getRGBWJsonToBean(data.getEffectString());

                typeText.setText(getResources().getString(R.string.title_rgbw));

                // RGBW brightness is shown as a whole percentage; showDecimal is not consulted
                // here.
                intDataText.setText(String.valueOf(rgbwJson.getBrightness()) + "%");
                final GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(DensityUtils.dp2px(8f));
                switch (rgbwJson.getColorIndex()) {
                    case 0:
                        rgbwTitleText.setText("R: ");
                        rgbwValueText.setText("0");
                        bg.setColor(Color.parseColor("#FF0000"));
                        break;
                    case 1:
                        rgbwTitleText.setText("G: ");
                        rgbwValueText.setText("120");
                        bg.setColor(Color.parseColor("#00FF00"));
                        break;
                    case 2:
                        rgbwTitleText.setText("B: ");
                        rgbwValueText.setText("240");
                        bg.setColor(Color.parseColor("#0000FE"));
                        break;
                    case 3:
                        rgbwTitleText.setText("W: ");
                        rgbwValueText.setText("2700K");
                        bg.setColor(Color.parseColor("#FFD6AA"));
                        break;
                    default:
                        rgbwTitleText.setText("R: ");
                        rgbwValueText.setText("0");
                        bg.setColor(Color.parseColor("#FF0000"));
                        break;
                }
                titleIcon.post(() -> {
                    titleIcon.setBackground(bg);
                });
                break;
            }
            case 6: {
                // Gels show brand, number and name as stored, with brightness formatted like the
                // RGBCW case.
                GELSJson gelsJson = BeanJsonConverter.convertGELSJsonToBean(data.getEffectString());

                typeText.setText(getResources().getString(R.string.title_gels));
                if (this.showDecimal) {
                    intDataText.setText(String.format(Locale.getDefault(), "%d.%d%%", gelsJson.getBrightness(), gelsJson.getDecimalBrightness()));
                } else {
                    intDataText.setText(String.format(Locale.getDefault(), "%d%%", gelsJson.getBrightness()));
                }

                brandText.setText(gelsJson.getBrand());
                colorNumberText.setText(gelsJson.getNumber());
                colorNameText.setText(gelsJson.getName());

                setFavoriteFanModeStr(gelsJson.getFanMode());


                final GradientDrawable valueBg = new GradientDrawable();
                valueBg.setCornerRadius(DensityUtils.dp2px(34f));
                // The gel badge is colored from hue and saturation only, without brightness.
                valueBg.setColor(ColorTemperature.HSVToColor(gelsJson.getHue(), gelsJson.getSaturation()));
                titleIcon.post(() -> {
                    titleIcon.setBackground(valueBg);
                });

            }
            break;
            case 1007: {
                typeText.setText(getResources().getString(R.string.title_pixel_effect));
                // Title text is set here and everything else comes from fillPixelData.
                fillPixelData(data);
            }
            break;
            case 26: {
                typeText.setText(getResources().getString(R.string.diy_title_name));
                fillDIYData(data);
                break;
            }
            case 25: {
                typeText.setText(getResources().getString(R.string.title_pixel_effect));
                fillPixel12Data(data);
                break;

            }
            case 14:
                // Light-source-library favorites read the same CCT record shape as type 2, plus a
                // library type.
                if (data.getColorCct() == null) {
                    return;
                }

                // Fills lightSourceLibs so getLibIndex below can find the drawable for the stored
                // library type.
                isHaveLib();

                typeText.setText(getResources().getString(R.string.light_control_light_source_lib));

                CctDataBean cctLib = BeanJsonConverter.getCctDataJsonToBean(data.getColorCct());

                if (showDecimal) {
                    intDataText.setText(cctLib.getINT_NUM() + "." + cctLib.getINT_UNIT_NUM() + "%");
                } else {
                    intDataText.setText(cctLib.getINT_NUM() + "%");
                }

                cctText.setText(cctLib.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctLib.toString());
                // GM is shown only within 0 to 100; other values hide the row.
                if (cctLib.getGM_NUM() < 0 || cctLib.getGM_NUM() > 100) {
                    gmLayout.setVisibility(GONE);
                } else {
                    gmLayout.setVisibility(VISIBLE);
                    gmText.setText(getGmNum(cctLib.getGM_NUM()));
                }
                titleIcon.setSelected(true);
                setFavoriteFanModeStr(cctLib.getFanMode());

                // The badge is the drawable of the entry whose type matches getLibType() ignoring
                // case; with no match it is null and setBackground(null) leaves the badge without
                // a background.
                final Drawable valueBg = getLibIndex(cctLib.getLibType());
                titleIcon.post(() -> {
                    titleIcon.setBackground(valueBg);
                });
                break;
            case 15:
                if (data.getColorCct() == null) {
                    return;
                }

                typeText.setText(getResources().getString(R.string.light_control_light_source_match));

                CctDataBean cctMatch = BeanJsonConverter.getCctDataJsonToBean(data.getColorCct());

                if (showDecimal) {
                    intDataText.setText(cctMatch.getINT_NUM() + "." + cctMatch.getINT_UNIT_NUM() + "%");
                } else {
                    intDataText.setText(cctMatch.getINT_NUM() + "%");
                }

                cctText.setText(cctMatch.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctMatch.toString());
                // Same 0 to 100 window for GM as type 14.
                if (cctMatch.getGM_NUM() < 0 || cctMatch.getGM_NUM() > 100) {
                    gmLayout.setVisibility(GONE);
                } else {
                    gmLayout.setVisibility(VISIBLE);
                    gmText.setText(getGmNum(cctMatch.getGM_NUM()));
                }
                setFavoriteFanModeStr(cctMatch.getFanMode());
                final GradientDrawable cctMatchValueBg = new GradientDrawable();
                cctMatchValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                cctMatchValueBg.setColor(ColorTemperature.CCTToColor(cctMatch.getCCT_NUM() * 100));
                titleIcon.post(() -> {
                    titleIcon.setBackground(cctMatchValueBg);
                });
                break;
            case 16:
                Log.e("FavoriteTouchWidget", "initData: -->TYPE_CTO_OR_CTB" + data.getColorCct());
                // CTO/CTB favorites use the CCT record and add a sub-type position.
                if (data.getColorCct() == null) {
                    return;
                }


                typeText.setText(getResources().getString(R.string.light_control_color_temperature_film));

                CctDataBean cctCToCtb = BeanJsonConverter.getCctDataJsonToBean(data.getColorCct());

                // A CTO/CTB type of 0 uses the CTB name table and its label; any other value uses
                // the CTO table. The stored position indexes the array loaded in the constructor.
                if (cctCToCtb.getCtoOrctbType() == 0) {
                    typeText.setText(getResources().getString(R.string.light_control_light_source_lib_tungsten_filament_lamp));
                    tv_ctoCtbTypeText.setText(ctbTypeNames[cctCToCtb.getGelCtbTypePosition()]);
                } else {
                    typeText.setText(getResources().getString(R.string.menu_photo_calculator_light_di_light));
                    tv_ctoCtbTypeText.setText(ctoTypeNames[cctCToCtb.getGelCtoTypePosition()]);
                }

                if (showDecimal) {
                    intDataText.setText(cctCToCtb.getINT_NUM() + "." + cctCToCtb.getINT_UNIT_NUM() + "%");
                } else {
                    intDataText.setText(cctCToCtb.getINT_NUM() + "%");
                }

                // The CCT text uses the same hundred-fold scale as the other CCT types, so 32
                // reads 3200K.
                cctText.setText(cctCToCtb.getCCT_NUM() * 100 + "K");
                Log.e("FavoriteTouchWidget", "initData: -->" + cctCToCtb.toString());

                setFavoriteFanModeStr(cctCToCtb.getFanMode());

                final GradientDrawable cctCToCtbValueBg = new GradientDrawable();
                cctCToCtbValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                cctCToCtbValueBg.setColor(ColorTemperature.CCTToColor(cctCToCtb.getCCT_NUM() * 100));
                titleIcon.post(() -> {
                    titleIcon.setBackground(cctCToCtbValueBg);
                });
                break;
            case 30:

                // Coordinate favorites show x and y exactly as stored, and the badge takes the
                // stored color directly.
                ColorCoordinateDataBean coordinateDataBean = BeanJsonConverter.getColorCoordinateDataJsonToBean(data.getEffectString());
                typeText.setText(getResources().getString(R.string.light_control_tab_color_position));
                if (this.showDecimal) {
                    intDataText.setText(String.format(Locale.getDefault(), "%d.%d%%", coordinateDataBean.getBrightness(), coordinateDataBean.getDecimalBrightness()));
                } else {
                    intDataText.setText(String.format(Locale.getDefault(), "%d%%", coordinateDataBean.getBrightness()));
                }
                setFavoriteFanModeStr(coordinateDataBean.getFanMode());
                xCoordinateText.setText("" + coordinateDataBean.getXCoordinate());
                yCoordinateText.setText("" + coordinateDataBean.getYCoordinate());

                final GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(DensityUtils.dp2px(34f));
                bg.setColor(coordinateDataBean.getColor());
                titleIcon.post(() -> {
                    titleIcon.setBackground(bg);
                });


                break;
            case 17: {
                if (data.getColorHsv() == null) {
                    return;
                }
                HsvDataBean hsvData = BeanJsonConverter.getHsvDataJsonToBean(data.getColorHsv());

                Log.e("FavoriteTouchWidget", "hsvDate: -->" + hsvData.toString());
                typeText.setText(getResources().getString(R.string.light_control_tab_RGB));
                List<Integer> rgbInt = new ArrayList<>();
                // The stored hex color wins when present; when RGB_HEX is empty the values are
                // derived from hue, saturation and intensity. Either way the first three list
                // entries are shown as red, green and blue.
                if (hsvData.getRGB_HEX().isEmpty()) {
                    rgbInt.addAll(ColorMath2.Companion.hsvToRgb2(hsvData.getHUE_NUM(), hsvData.getSAT_NUM(), hsvData.getINT_NUM()));
                } else {
                    rgbInt.addAll(ColorMath2.Companion.hexToRgb(hsvData.getRGB_HEX()));
                }

                redValueText.setText(rgbInt.get(0).toString());
                greenValueText.setText(rgbInt.get(1).toString());
                blueValueText.setText(rgbInt.get(2).toString());

                setFavoriteFanModeStr(hsvData.getFanMode());
                final GradientDrawable rgbValueBg = new GradientDrawable();
                rgbValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                // The badge always uses the HSV values, even when the text came from the hex
                // string.
                rgbValueBg.setColor(ColorTemperature.HSVToColor(hsvData.getHUE_NUM(), hsvData.getSAT_NUM(), hsvData.getINT_NUM()));
                titleIcon.post(() -> {
                    titleIcon.setBackground(rgbValueBg);
                });
            }
            break;
            case 18:
                if (data.getColorHsv() == null) {
                    return;
                }
                // Type 18 is filled exactly like type 1 but with its own type label.
                HsvDataBean hsvPicker = BeanJsonConverter.getHsvDataJsonToBean(data.getColorHsv());
                typeText.setText(getResources().getString(R.string.light_control_tab_color_picker));

                if (showDecimal) {
                    intDataText.setText(hsvPicker.getINT_NUM() + "." + hsvPicker.getINT_NUM_1000() + "%");
                } else {
                    intDataText.setText(hsvPicker.getINT_NUM() + "%");
                }

                huesText.setText(hsvPicker.getHUE_NUM() + "°");
                satText.setText("" + hsvPicker.getSAT_NUM());
                setFavoriteFanModeStr(hsvPicker.getFanMode());
                final GradientDrawable colorPickerValueBg = new GradientDrawable();
                colorPickerValueBg.setCornerRadius(DensityUtils.dp2px(8f));
                colorPickerValueBg.setColor(ColorTemperature.HSVToColor(hsvPicker.getHUE_NUM(), hsvPicker.getSAT_NUM(), hsvPicker.getINT_NUM()));
                titleIcon.post(() -> {
                    titleIcon.setBackground(colorPickerValueBg);
                });
                break;
            case 19:
                // Type 19 has no values to show, only a fixed title and icon.
                typeText.setText(getResources().getString(R.string.light_control_tab_light_effect_picker));
                titleIcon.post(() -> {
                    titleIcon.setBackgroundResource(R.mipmap.icon_effect_pickup);
                });
                break;
        }


    }

    /**
     * Writes the text for a pixel effect, choosing the effect from getPixelIdx() as an ordinal, as
     * changeVisibleByPixel does. Each case sets a title string and icon id even when its model is
     * null; both are applied after the switch when nonzero.
     */
    private void fillPixelData(Effect data) {

        int viewId = 0;
        int titleNameId = 0;
        PixelEffectJson pixelEffectJson = BeanJsonConverter.convertPixelEffectJsonToBean(data.getEffectString());

        PixelEffectType pixelEffectType = PixelEffectType.values()[pixelEffectJson.getPixelIdx()];
        switch (pixelEffectType) {
            case ColorReplacement: {
                titleNameId = R.string.control_pixel_color_replacement;
                viewId = R.mipmap.icon_pixel_color_replacement_enabled;

                Pixel1Model model = pixelEffectJson.getPixel1Model();
                if (model != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model.getBrightness()));
                    binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                    binding.textColorNumber.setText(String.valueOf(model.getColorNumber()));
                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    // A stored speed of 0 is replaced by 1 on the model before display, so 0 never
                    // appears; the model object itself is changed.
                    if (model.getSpeed() == 0) {
                        model.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model.getSpeed()));
                    // Direction 0 reads as left, any other value as right.
                    binding.textDirection.setText(model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                    ArrayList<PixelEffectColor> colors = model.getColorList();
                    // Colors 1 and 2 are read without a size check; later colors only when the
                    // list is long enough, matching the rows changeVisibleByPixel showed.
                    binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));

                    if (colors.size() >= 3) {
                        binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));
                    }
                    if (colors.size() >= 4) {
                        binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                    }
                    if (colors.size() >= 5) {
                        binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                    }
                    if (colors.size() >= 6) {
                        binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                    }
                    if (colors.size() >= 7) {
                        binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                    }
                    if (colors.size() >= 8) {
                        binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                    }
                }

                break;
            }
            case ColorAlternate: {
                titleNameId = R.string.control_pixel_color_alternate;
                viewId = R.mipmap.icon_pixel_color_alternate_enabled;

                Pixel2Model model = pixelEffectJson.getPixel2Model();
                if (model != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model.getBrightness()));
                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model.getSpeed() == 0) {
                        model.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model.getSpeed()));
                    binding.textDirection.setText(model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                    // Transition 0 reads as smooth, any other value as quick.
                    binding.textTransition.setText(model.getTransition() == 0 ? R.string.pixel_effect_smooth : R.string.pixel_effect_quick);

                    ArrayList<PixelEffectColor> colors = model.getColorList();
                    // Alternate colors are written only when at least eight are stored; a shorter
                    // list leaves all eight rows at their inflated text.
                    if (colors.size() >= 8) {
                        binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                        binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));
                        binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));
                        binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                        binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                        binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                        binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                        binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                    }
                }

                break;
            }
            case SingleColorMoving: {
                titleNameId = R.string.control_pixel_single_color_moving;
                viewId = R.mipmap.icon_pixel_single_color_enabled;

                Pixel3Model model = pixelEffectJson.getPixel3Model();
                if (model != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    // Moving effects read color brightness and background brightness from separate
                    // fields.
                    binding.textBrightness.setText(String.valueOf(model.getColorBrightness()));

                    binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                    binding.textBackgroundBrightness.setText(String.valueOf(model.getBackgroundBrightness()));

                    // Way 0 reads as one-way, any other value as two-way.
                    binding.textWay.setText(model.getWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model.getSpeed() == 0) {
                        model.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model.getSpeed()));

                    binding.textDirection.setText(model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                    // Movement 0 reads as rebound, any other value as through.
                    binding.textMovement.setText(model.getMovement() == 0 ? R.string.pixel_effect_rebound : R.string.pixel_effect_through);
                    binding.textBackgroundColor.setText(createPixelEffectColorString(model.getBackgroundColor()));

                    if (!model.getLeftColorList().isEmpty()) {
                        binding.textColor1.setText(createPixelEffectColorString(model.getLeftColorList().get(0)));
                    }
                    // Two-way movement also has a right-side color
                    if (model.getWay() == 1) {
                        ArrayList<PixelEffectColor> rightColorList = model.getRightColorList();
                        if (rightColorList != null && !rightColorList.isEmpty()) {
                            binding.textColor2.setText(createPixelEffectColorString(rightColorList.get(0)));
                        }
                    }
                }
                break;
            }
            case TwoColorMoving: {
                titleNameId = R.string.control_pixel_two_color_moving;
                viewId = R.mipmap.icon_pixel_two_color_enabled;

                Pixel4Model model1 = pixelEffectJson.getPixel4Model();
                if (model1 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model1.getColorBrightness()));

                    binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                    binding.textBackgroundBrightness.setText(String.valueOf(model1.getBackgroundBrightness()));

                    binding.textWay.setText(model1.getWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model1.getSpeed() == 0) {
                        model1.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model1.getSpeed()));


                    binding.textDirection.setText(model1.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                    binding.textMovement.setText(model1.getMovement() == 0 ? R.string.pixel_effect_rebound : R.string.pixel_effect_through);
                    binding.textBackgroundColor.setText(createPixelEffectColorString(model1.getBackgroundColor()));

                    ArrayList<PixelEffectColor> colorLeft = model1.getLeftColorList();
                    // The left pair fills rows 1 and 2 when both exist; in two-way mode the right
                    // pair fills rows 3 and 4.
                    if (colorLeft.size() >= 2) {
                        binding.textColor1.setText(createPixelEffectColorString(colorLeft.get(0)));
                        binding.textColor2.setText(createPixelEffectColorString(colorLeft.get(1)));
                    }
                    if (model1.getWay() == 1) {
                        ArrayList<PixelEffectColor> colorRight = model1.getRightColorList();
                        if (colorRight != null && colorRight.size() >= 2) {
                            binding.textColor3.setText(createPixelEffectColorString(colorRight.get(0)));
                            binding.textColor4.setText(createPixelEffectColorString(colorRight.get(1)));
                        }

                    }
                }
                break;
            }
            case ThreeColorMoving: {
                titleNameId = R.string.control_pixel_three_color_moving;
                viewId = R.mipmap.icon_pixel_three_color_enabled;

                Pixel5Model model2 = pixelEffectJson.getPixel5Model();
                if (model2 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model2.getColorBrightness()));

                    binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                    binding.textBackgroundBrightness.setText(String.valueOf(model2.getBackgroundBrightness()));

                    binding.textWay.setText(model2.getWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model2.getSpeed() == 0) {
                        model2.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model2.getSpeed()));

                    binding.textDirection.setText(model2.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                    binding.textMovement.setText(model2.getMovement() == 0 ? R.string.pixel_effect_rebound : R.string.pixel_effect_through);
                    binding.textBackgroundColor.setText(createPixelEffectColorString(model2.getBackgroundColor()));

                    ArrayList<PixelEffectColor> colorLeft1 = model2.getLeftColorList();
                    // Three left colors fill rows 1 to 3 and, in two-way mode, three right colors
                    // fill rows 4 to 6; a shorter list leaves its rows untouched.
                    if (colorLeft1.size() >= 3) {
                        binding.textColor1.setText(createPixelEffectColorString(colorLeft1.get(0)));
                        binding.textColor2.setText(createPixelEffectColorString(colorLeft1.get(1)));
                        binding.textColor3.setText(createPixelEffectColorString(colorLeft1.get(2)));
                    }
                    if (model2.getWay() == 1) {
                        ArrayList<PixelEffectColor> colorRight1 = model2.getRightColorList();
                        if (colorRight1 != null && colorRight1.size() >= 3) {
                            binding.textColor4.setText(createPixelEffectColorString(colorRight1.get(0)));
                            binding.textColor5.setText(createPixelEffectColorString(colorRight1.get(1)));
                            binding.textColor6.setText(createPixelEffectColorString(colorRight1.get(2)));
                        }
                    }
                }
                break;
            }
            case Colorful: {
                titleNameId = R.string.control_pixel_colorful;
                viewId = R.mipmap.icon_pixel_colorful_enabled;
                Pixel6Model model3 = pixelEffectJson.getPixel6Model();
                if (model3 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model3.getBrightness()));

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model3.getSpeed() == 0) {
                        model3.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model3.getSpeed()));

                    binding.textDirection.setText(model3.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                    ArrayList<PixelEffectColor> colorList = model3.getColorList();
                    // Like alternate, colorful writes colors only from a list of at least eight.
                    if (colorList.size() >= 8) {
                        binding.textColor1.setText(createPixelEffectColorString(colorList.get(0)));
                        binding.textColor2.setText(createPixelEffectColorString(colorList.get(1)));
                        binding.textColor3.setText(createPixelEffectColorString(colorList.get(2)));
                        binding.textColor4.setText(createPixelEffectColorString(colorList.get(3)));
                        binding.textColor5.setText(createPixelEffectColorString(colorList.get(4)));
                        binding.textColor6.setText(createPixelEffectColorString(colorList.get(5)));
                        binding.textColor7.setText(createPixelEffectColorString(colorList.get(6)));
                        binding.textColor8.setText(createPixelEffectColorString(colorList.get(7)));
                    }
                }
                break;
            }
            case Fire: {
                titleNameId = R.string.control_pixel_fire;
                viewId = R.mipmap.icon_pixel_fire_enabled;

                Pixel7Model mode7 = pixelEffectJson.getPixel7Model();
                if (mode7 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_fire_brightness_));
                    // Fire brightness is stored as a ready-made range string and shown as is.
                    binding.textBrightness.setText(mode7.getBrightnessRange());

                    binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                    binding.textBackgroundBrightness.setText(String.valueOf(mode7.getBackgroundBrightness()));

                    // Orientation 0 reads as horizontal, any other value as vertical.
                    binding.textFireDirection.setText(mode7.getOrientation() == 0 ? R.string.pixel_effect_horizontal : R.string.pixel_effect_vertical);

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (mode7.getSpeed() == 0) {
                        mode7.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(mode7.getSpeed()));

                    String backColor = createPixelEffectColorString(mode7.getBackgroundColor());
                    binding.textBackgroundColor.setText(backColor);

                    String fireColor = createPixelEffectColorString(mode7.getFireColor());
                    binding.textFireColor.setText(fireColor);
                }
                break;
            }
            case ColorGradient: {
                titleNameId = R.string.control_pixel_10;
                viewId = R.mipmap.icon_pixel_10_enabled;

                Pixel8Model model8 = pixelEffectJson.getPixel8Model();
                if (model8 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model8.getBrightness()));

                    binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                    binding.textColorNumber.setText(String.valueOf(model8.getColorNumber()));

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model8.getSpeed() == 0) {
                        model8.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model8.getSpeed()));

                    binding.textDirection.setText(model8.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                    // Section type 0 reads as all segments, any other value as segmented.
                    binding.textSection.setText(model8.getSectionType() == 0 ? R.string.pixel_effect_all_segment : R.string.pixel_effect_segmentation);


                    ArrayList<PixelEffectColor> colors1 = model8.getColorList();
                    binding.textColor1.setText(createPixelEffectColorString(colors1.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(colors1.get(1)));

                    if (colors1.size() >= 3) {
                        binding.textColor3.setText(createPixelEffectColorString(colors1.get(2)));
                    }
                    if (colors1.size() >= 4) {
                        binding.textColor4.setText(createPixelEffectColorString(colors1.get(3)));
                    }
                    if (colors1.size() >= 5) {
                        binding.textColor5.setText(createPixelEffectColorString(colors1.get(4)));
                    }
                    if (colors1.size() >= 6) {
                        binding.textColor6.setText(createPixelEffectColorString(colors1.get(5)));
                    }
                    if (colors1.size() >= 7) {
                        binding.textColor7.setText(createPixelEffectColorString(colors1.get(6)));
                    }
                    if (colors1.size() >= 8) {
                        binding.textColor8.setText(createPixelEffectColorString(colors1.get(7)));
                    }
                }
                break;
            }
            case Trail: {
                titleNameId = R.string.control_pixel_11;
                viewId = R.mipmap.icon_pixel_11_enabled;

                Pixel9Model model9 = pixelEffectJson.getPixel9Model();
                if (model9 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model9.getBrightness()));

                    binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                    binding.textColorNumber.setText(String.valueOf(model9.getColorNumber()));

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model9.getSpeed() == 0) {
                        model9.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model9.getSpeed()));

                    binding.textDirection.setText(model9.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                    // A brightness-saturation type of 0 shows the intensity label, any other value
                    // the saturation label.
                    binding.textBrightnessSatType.setText(model9.getBrightnessSatType() == 0 ? R.string.control_int : R.string.saturation);
                    ArrayList<PixelEffectColor> colors2 = model9.getColorList();
                    binding.textColor1.setText(createPixelEffectColorString(colors2.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(colors2.get(1)));
                    if (colors2.size() >= 3) {
                        binding.textColor3.setText(createPixelEffectColorString(colors2.get(2)));
                    }
                    if (colors2.size() >= 4) {
                        binding.textColor4.setText(createPixelEffectColorString(colors2.get(3)));
                    }
                    if (colors2.size() >= 5) {
                        binding.textColor5.setText(createPixelEffectColorString(colors2.get(4)));
                    }
                    if (colors2.size() >= 6) {
                        binding.textColor6.setText(createPixelEffectColorString(colors2.get(5)));
                    }
                    if (colors2.size() >= 7) {
                        binding.textColor7.setText(createPixelEffectColorString(colors2.get(6)));
                    }
                    if (colors2.size() >= 8) {
                        binding.textColor8.setText(createPixelEffectColorString(colors2.get(7)));
                    }
                }
                break;
            }
            case ColorShift: {
                titleNameId = R.string.control_pixel_12;
                viewId = R.mipmap.icon_pixel_12_enabled;

                Pixel10Model model10 = pixelEffectJson.getPixel10Model();
                if (model10 != null) {
                    binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                    binding.textBrightness.setText(String.valueOf(model10.getBrightness()));

                    binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                    binding.textColorNumber.setText(String.valueOf(model10.getColorNumber()));

                    binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                    if (model10.getSpeed() == 0) {
                        model10.setSpeed(1);
                    }
                    binding.textSpeed.setText(String.valueOf(model10.getSpeed()));

                    binding.textDirection.setText(model10.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                    ArrayList<PixelEffectColor> colors3 = model10.getColorList();
                    binding.textColor1.setText(createPixelEffectColorString(colors3.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(colors3.get(1)));

                    if (colors3.size() >= 3) {
                        binding.textColor3.setText(createPixelEffectColorString(colors3.get(2)));
                    }
                    if (colors3.size() >= 4) {
                        binding.textColor4.setText(createPixelEffectColorString(colors3.get(3)));
                    }
                    if (colors3.size() >= 5) {
                        binding.textColor5.setText(createPixelEffectColorString(colors3.get(4)));
                    }
                    if (colors3.size() >= 6) {
                        binding.textColor6.setText(createPixelEffectColorString(colors3.get(5)));
                    }
                    if (colors3.size() >= 7) {
                        binding.textColor7.setText(createPixelEffectColorString(colors3.get(6)));
                    }
                    if (colors3.size() >= 8) {
                        binding.textColor8.setText(createPixelEffectColorString(colors3.get(7)));
                    }
                }
                break;
            }
        }

        // Title and icon are skipped when the switch set none, for example for an effect without a
        // case.
        if (titleNameId != 0) {
            binding.textEffectName.setText(titleNameId);
        }
        if (viewId != 0) {
            int finalViewId = viewId;
            titleIcon.post(() -> {
                titleIcon.setImageResource(finalViewId);
            });
        }
    }
    /**
     * Writes text for the pixel12 format, choosing the effect with the same 1-based index and
     * fallback as changeVisibleByPixel12. Unlike fillPixelData, speed is shown as stored, and all
     * values come from one shared Pixel12Model instead of a model per effect.
     */
    private void fillPixel12Data(Effect data) {

        int viewId = 0;
        int titleId = 0;
        Pixel12Model pixel12Model = BeanJsonConverter.convertPixel12ModelToBean(data.getEffectString());

        int index = pixel12Model.getIndex() - 1;

        Log.e("FavoriteTouchWidget", "fillPixel12Data: mPixelModel.getIndex() = " + pixel12Model.getIndex() + " =index= " + index + "  ");

        Pixel12EffectType[] types = Pixel12EffectType.values();
        // An out-of-range index falls back to the first constant, so a corrupt index still shows
        // some effect instead of failing.
        int safeIndex = (index < 0 || index >= types.length) ? 0 : index;
        Pixel12EffectType pixel12EffectType = types[safeIndex];
        Log.e("FavoriteTouchWidget", "fillPixel12Data:safeIndex = " + safeIndex + " TYPE " + pixel12EffectType.getType());
        switch (pixel12EffectType) {
            case ColorGradient2: {
                titleId = R.string.control_pixel_12;
                viewId = R.mipmap.icon_pixel_12_enabled;
                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                // The color number shown is the length of the edited color list, not a stored
                // count.
                binding.textColorNumber.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                // Colors 1 and 2 are read without a size check; colors 3 to 8 follow the list
                // length.
                binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));
                if (colors.size() >= 3) {
                    binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));
                }
                if (colors.size() >= 4) {
                    binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                }
                if (colors.size() >= 5) {
                    binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                }
                if (colors.size() >= 6) {
                    binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                }
                if (colors.size() >= 7) {
                    binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                }
                if (colors.size() >= 8) {
                    binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                }
                break;
            }

            case ColorReplacement: {
                titleId = R.string.control_pixel_color_replacement;
                viewId = R.mipmap.icon_pixel_color_replacement_enabled;
                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                binding.textColorNumber.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));
                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);
                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                // All eight text views are written: positions past the list are cleared to an
                // empty string, so no stale text remains.
                TextView[] colorViews = {binding.textColor1, binding.textColor2, binding.textColor3, binding.textColor4, binding.textColor5, binding.textColor6, binding.textColor7, binding.textColor8};
                List<TextView> colorViewList = Arrays.asList(colorViews);

                for (int index1 = 0; index1 < colorViewList.size(); index1++) {
                    if (index1 < colors.size()) {
                        colorViewList.get(index1).setText(createPixelEffectColorString(colors.get(index1)));
                    } else {
                        colorViewList.get(index1).setText("");
                    }
                }
                break;
            }

            case ColorAlternate: {
                titleId = R.string.control_pixel_color_alternate;
                viewId = R.mipmap.icon_pixel_color_alternate_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                // Run curve 0 reads as smooth transition, any other value as quick.
                binding.textTransition.setText(pixel12Model.getRunCurve() == 0 ? R.string.pixel_effect_smooth : R.string.pixel_effect_quick);

                binding.textSection.setText(pixel12Model.getSectionType() == 0 ? R.string.pixel_effect_all_segment : R.string.pixel_effect_segmentation);


                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                // An empty or null color list returns before the code after the switch, so in that
                // case the effect name and badge icon are not set.
                if (colors == null||colors.isEmpty()) {
                    return;
                }
                TextView[] colorViews =  {binding.textColor1, binding.textColor2, binding.textColor3, binding.textColor4, binding.textColor5, binding.textColor6, binding.textColor7, binding.textColor8};
                List<TextView> colorViewList = Arrays.asList(colorViews);

                for (int index1 = 0; index1 < colorViewList.size(); index1++) {
                    // Null entries inside the list are cleared like missing ones.
                    if (index1 < colors.size() && colors.get(index1) != null) {
                        colorViewList.get(index1).setText(createPixelEffectColorString(colors.get(index1)));
                    } else {
                        colorViewList.get(index1).setText("");
                    }
                }

                break;
            }

            case SingleColorMoving: {
                titleId = R.string.control_pixel_single_color_moving;
                viewId = R.mipmap.icon_pixel_single_color_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                // Background brightness comes from getBrightnessBg, shared by all moving, fire,
                // stacking and interval effects.
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));

                binding.textWay.setText(pixel12Model.getRunWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                // Run style 0 reads as rebound, any other value as through.
                binding.textMovement.setText(pixel12Model.getRunStyle() == 0 ? R.string.pixel_effect_rebound : R.string.pixel_effect_through);

                binding.textBackgroundColor.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));

                // The first left color fills row 1; in two-way mode the first right color fills
                // row 2.
                if (!pixel12Model.getLeftColorList().isEmpty()) {
                    binding.textColor1.setText(createPixelEffectColorString(pixel12Model.getLeftColorList().get(0)));
                }

                // Two-way movement also has a right-side color
                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightColors = pixel12Model.getRightColorList();
                    if (rightColors != null && !rightColors.isEmpty()) {
                        binding.textColor2.setText(createPixelEffectColorString(rightColors.get(0)));
                    }
                }

                break;
            }
            case TwoColorMoving: {
                titleId = R.string.control_pixel_two_color_moving;
                viewId = R.mipmap.icon_pixel_two_color_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));

                binding.textWay.setText(pixel12Model.getRunWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                binding.textMovement.setText(pixel12Model.getRunStyle() == 0 ? R.string.pixel_effect_rebound : R.string.pixel_effect_through);

                binding.textBackgroundColor.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));


                ArrayList<PixelEffectColor> leftColors = pixel12Model.getLeftColorList();
                // The left pair fills rows 1 and 2 only when both exist.
                if (leftColors.size() >= 2) {
                    binding.textColor1.setText(createPixelEffectColorString(leftColors.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(leftColors.get(1)));
                }

                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightColors = pixel12Model.getRightColorList();
                    if (rightColors != null && rightColors.size() >= 2) {
                        binding.textColor3.setText(createPixelEffectColorString(rightColors.get(0)));
                        binding.textColor4.setText(createPixelEffectColorString(rightColors.get(1)));
                    }
                    // Two-way two-color moving hides the movement row that changeVisibleByPixel12
                    // had shown.
                    binding.layoutMovement.setVisibility(GONE);
                }
                break;
            }
            case ThreeColorMoving: {
                titleId = R.string.control_pixel_three_color_moving;
                viewId = R.mipmap.icon_pixel_three_color_enabled;


                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));


                binding.textWay.setText(pixel12Model.getRunWay() == 0 ? R.string.pixel_effect_one_way : R.string.pixel_effect_two_way);


                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                binding.textBackgroundColor.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));

                ArrayList<PixelEffectColor> leftColors = pixel12Model.getLeftColorList();
                // Three left colors fill rows 1 to 3 and, in two-way mode, three right colors fill
                // rows 4 to 6.
                if (leftColors.size() >= 3) {
                    binding.textColor1.setText(createPixelEffectColorString(leftColors.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(leftColors.get(1)));
                    binding.textColor3.setText(createPixelEffectColorString(leftColors.get(2)));
                }
                if (pixel12Model.getRunWay() == 1) {
                    ArrayList<PixelEffectColor> rightColors = pixel12Model.getRightColorList();
                    if (rightColors != null && rightColors.size() >= 3) {
                        binding.textColor4.setText(createPixelEffectColorString(rightColors.get(0)));
                        binding.textColor5.setText(createPixelEffectColorString(rightColors.get(1)));
                        binding.textColor6.setText(createPixelEffectColorString(rightColors.get(2)));
                    }

                }
                break;
            }
            case Colorful: {
                titleId = R.string.control_pixel_colorful;
                viewId = R.mipmap.icon_pixel_colorful_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);


                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                // Colorful colors are written only for lists of 2 to 8 entries; outside that range
                // every color text keeps its inflated value.
                if (colors.size() <= 8 && colors.size() >= 2) {
                    binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                    binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));
                    if (colors.size() >= 3) {
                        binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));
                    }
                    if (colors.size() >= 4) {
                        binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                    }
                    if (colors.size() >= 5) {
                        binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                    }
                    if (colors.size() >= 6) {
                        binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                    }
                    if (colors.size() >= 7) {
                        binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                    }
                    if (colors.size() >= 8) {
                        binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                    }
                }
                break;
            }
            case Fire: {
                titleId = R.string.control_pixel_fire;
                viewId = R.mipmap.icon_pixel_fire_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_fire_brightness_));

                // Fire brightness is a two-element range shown as low-high, so 20 and 80 give
                // 20-80.
                binding.textBrightness.setText(pixel12Model.getFireBrightness()[0] + "-" + pixel12Model.getFireBrightness()[1]);

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));


                // Fire direction 0 reads as horizontal, any other value as vertical.
                binding.textFireDirection.setText(pixel12Model.getFireDirection() == 0 ? R.string.pixel_effect_horizontal : R.string.pixel_effect_vertical);


                String backColor = createPixelEffectColorString(pixel12Model.getBackgroundColor());

                binding.textBackgroundColor.setText(backColor);

                String fireColor = createPixelEffectColorString(pixel12Model.getFireColor());

                binding.textFireColor.setText(fireColor);
                break;
            }
            case ColorStacking: {

                titleId = R.string.control_pixel_8;
                viewId = R.mipmap.icon_pixel_8_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                binding.textBackgroundColor.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));


                // Only the first four colors have a text view
                for (int index1 = 0; index1 < pixel12Model.getArrColorEdit().size(); index1++) {
                    // Entries past the fourth are visited but ignored.
                    if (index1 == 0) {
                        binding.textColor1.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(index1)));
                    } else if (index1 == 1) {
                        binding.textColor2.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(index1)));
                    } else if (index1 == 2) {
                        binding.textColor3.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(index1)));
                    } else if (index1 == 3) {
                        binding.textColor4.setText(createPixelEffectColorString(pixel12Model.getArrColorEdit().get(index1)));
                    }
                }
                break;
            }

            case PixelInterval: {

                titleId = R.string.control_pixel_9;
                viewId = R.mipmap.icon_pixel_9_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textBackgroundBrightnessTitle.setText(getResources().getString(R.string.control_background_brightness, ""));
                binding.textBackgroundBrightness.setText(String.valueOf(pixel12Model.getBrightnessBg()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                binding.textBackgroundColor.setText(createPixelEffectColorString(pixel12Model.getBackgroundColor()));

                // Two colors by default, four when the flag selected by intervalMode is set; the
                // same rule drives the visible rows in changeVisibleByPixel12.
                int colorCount = 2;

                if (intervalMode != -1) {
                    if (intervalFlagA) {
                        colorCount = 4;
                    }

                } else {
                    if (intervalFlagB) {
                        colorCount = 4;
                    }
                }


                List<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                // The count is capped by the list size, so a set flag with 3 stored colors writes
                // 3 texts and an empty list writes none.
                int num = Math.min(colorCount, colors.size());
                for (int index2 = 0; index2 < num; index2++) {
                    String text = createPixelEffectColorString(colors.get(index2));
                    switch (index2) {
                        case 0:
                            binding.textColor1.setText(text);
                            break;
                        case 1:
                            binding.textColor2.setText(text);
                            break;
                        case 2:
                            binding.textColor3.setText(text);
                            break;
                        case 3:
                            binding.textColor4.setText(text);
                            break;
                    }
                }
                break;
            }

            case ColorGradient: {
                titleId = R.string.control_pixel_10;
                viewId = R.mipmap.icon_pixel_10_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                // As in the other list-based effects, the color number is the list length.
                binding.textColorNumber.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                binding.textSection.setText(pixel12Model.getSectionType() == 0 ? R.string.pixel_effect_all_segment : R.string.pixel_effect_segmentation);

                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));

                if (colors.size() >= 3) {
                    binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));

                }
                if (colors.size() >= 4) {
                    binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                }
                if (colors.size() >= 5) {
                    binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                }
                if (colors.size() >= 6) {
                    binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                }
                if (colors.size() >= 7) {
                    binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                }
                if (colors.size() >= 8) {
                    binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                }
                break;
            }
            case ColorTailing: {
                titleId = R.string.control_pixel_11;
                viewId = R.mipmap.icon_pixel_11_enabled;

                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(pixel12Model.getBrightness()));

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                binding.textColorNumber.setText(String.valueOf(pixel12Model.getArrColorEdit().size()));


                binding.textSpeedTitle.setText(getResources().getString(R.string.control_movement_speed, ""));
                binding.textSpeed.setText(String.valueOf(pixel12Model.getSpeed()));

                binding.textDirection.setText(pixel12Model.getDirection() == 0 ? R.string.pixel_effect_left : R.string.pixel_effect_right);

                // A brightness-saturation type of 0 shows the intensity label, any other value the
                // saturation label.
                binding.textBrightnessSatType.setText(pixel12Model.getBrightnessSatType() == 0 ? R.string.control_int : R.string.saturation);

                ArrayList<PixelEffectColor> colors = pixel12Model.getArrColorEdit();
                binding.textColor1.setText(createPixelEffectColorString(colors.get(0)));
                binding.textColor2.setText(createPixelEffectColorString(colors.get(1)));

                if (colors.size() >= 3) {
                    binding.textColor3.setText(createPixelEffectColorString(colors.get(2)));
                }
                if (colors.size() >= 4) {
                    binding.textColor4.setText(createPixelEffectColorString(colors.get(3)));
                }
                if (colors.size() >= 5) {
                    binding.textColor5.setText(createPixelEffectColorString(colors.get(4)));
                }
                if (colors.size() >= 6) {
                    binding.textColor6.setText(createPixelEffectColorString(colors.get(5)));
                }
                if (colors.size() >= 7) {
                    binding.textColor7.setText(createPixelEffectColorString(colors.get(6)));
                }
                if (colors.size() >= 8) {
                    binding.textColor8.setText(createPixelEffectColorString(colors.get(7)));
                }
                break;
            }
        }

        // Title and badge icon are applied only when the switch chose them.
        if (titleId != 0) {
            binding.textEffectName.setText(titleId);
        }
        if (viewId != 0) {
            int finalViewId = viewId;
            titleIcon.post(() -> {
                titleIcon.setImageResource(finalViewId);
            });
        }

    }

    /**
     * Short color label for DIY lists. Mode 1 gives hue and saturation, so hue 120 and saturation
     * 80 give 120° 80%; modes 0 and 2 both give the black label; any other mode gives an empty
     * string.
     */
    private String createDIYEffectColorString(PixelEffectColor color) {
        StringBuilder sb = new StringBuilder();
        switch (color.getMode()) {
            case 1: {// RGB
                sb.append(color.getHue());
                sb.append("°");
                sb.append(" ");
                sb.append(color.getSaturation());
                sb.append("%");
            }
            break;
            case 2: { // black
                sb.append(getResources().getString(R.string.pixel_effect_mode_black));
            }
            break;
            case 0: {
                sb.append(getResources().getString(R.string.pixel_effect_mode_black));
            }
            break;
            default:
                break;
        }

        return sb.toString();
    }

    /**
     * Long color label for pixel lists, built from localized words separated by spaces. Mode 1
     * lists hue and saturation, e.g. the RGB word, the hue word, 120, the saturation word, 80.
     * Mode 0 lists CCT in kelvin and GM relative to 50, so cct 56 and gm 62 give 5600K and +12.
     * Mode 2 gives the black label and other modes an empty string.
     */
    private String createPixelEffectColorString(PixelEffectColor color) {
        StringBuilder sb = new StringBuilder();
        switch (color.getMode()) {
            case 1: {// RGB
                sb.append(getResources().getString(R.string.pixel_effect_mode_rgb));
                sb.append(" ");
                sb.append(getResources().getString(R.string.hue));
                sb.append(" ");
                sb.append(color.getHue());
                sb.append(" ");
                sb.append(getResources().getString(R.string.saturation));
                sb.append(" ");
                sb.append(color.getSaturation());
            }
            break;
            case 0: {// CCT
                sb.append(getResources().getString(R.string.pixel_effect_mode_cct));
                sb.append(" ");
                sb.append(getResources().getString(R.string.control_scene_cct));
                sb.append(" ");
                // CCT is stored in hundreds of kelvin, as in the other CCT rows.
                sb.append(color.getCct() * 100);
                sb.append("K");
                sb.append(" ");
                sb.append(getResources().getString(R.string.control_gm));
                sb.append(" ");
                sb.append(getGmNum(color.getGm()));
            }
            break;
            case 2: { // black
                sb.append(getResources().getString(R.string.pixel_effect_mode_black));
            }
            break;
            default:
                break;
        }

        return sb.toString();
    }

    /**
     * Writes DIY text. The DIY index picks both the icon and the title from two parallel arrays,
     * so it must be a valid position in both. Colors use createDIYEffectColorString, the shorter
     * label, and color 1 is read without a size check.
     */
    private void fillDIYData(Effect data) {
        DIYModel diyModel = BeanJsonConverter.convertDiyModelStringToBean(data.getEffectString());

        int iv = DIYEffectControlFragment.Companion.getDIY_IMAGES()[diyModel.getIndex()];
        int it = DIYEffectControlFragment.Companion.getDIY_TITLE_NAME()[diyModel.getIndex()];

        List<PixelEffectColor> colors = diyModel.getColorArray();
        binding.textColor1.setText(createDIYEffectColorString(colors.get(0)));

        if (colors.size() >= 2) {
            binding.textColor2.setText(createDIYEffectColorString(colors.get(1)));
        }
        if (colors.size() >= 3) {
            binding.textColor3.setText(createDIYEffectColorString(colors.get(2)));
        }
        if (colors.size() >= 4) {
            binding.textColor4.setText(createDIYEffectColorString(colors.get(3)));
        }
        if (colors.size() >= 5) {
            binding.textColor5.setText(createDIYEffectColorString(colors.get(4)));
        }
        if (colors.size() >= 6) {
            binding.textColor6.setText(createDIYEffectColorString(colors.get(5)));
        }
        if (colors.size() >= 7) {
            binding.textColor7.setText(createDIYEffectColorString(colors.get(6)));
        }
        if (colors.size() >= 8) {
            binding.textColor8.setText(createDIYEffectColorString(colors.get(7)));
        }

        // Which parameter texts are written mirrors the rows changeVisibleByDIY showed for the
        // same index.
        switch (diyModel.getIndex()) {
            case 0:
                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(diyModel.getBrightness()));

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                binding.textColorNumber.setText(String.valueOf(diyModel.getColorArray().size()));


                // DIY speed uses its own run-speed title rather than the movement-speed title of
                // pixel effects.
                binding.textSpeedTitle.setText(getResources().getString(R.string.diy_run_speed, ""));
                binding.textSpeed.setText(String.valueOf(diyModel.getSpeed()));

                // Only index 0 stores a blinking count.
                binding.textBlinkingNumberTitle.setText(getResources().getString(R.string.diy_blinking_number, ""));
                binding.textBlinkingNumber.setText(String.valueOf(diyModel.getFlashesCount()));

                break;
            case 1:
            case 2:
            case 3:
                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                // Index 3 stores a brightness range in getDoubleBrightness, shown as low-high;
                // indexes 1 and 2 show a single brightness.
                if (diyModel.getIndex() == 3) {
                    binding.textBrightness.setText(String.valueOf(diyModel.getDoubleBrightness()[0]) + "-" + String.valueOf(diyModel.getDoubleBrightness()[1]));
                } else {
                    binding.textBrightness.setText(String.valueOf(diyModel.getBrightness()));
                }

                binding.textColorNumberTitle.setText(getResources().getString(R.string.control_color_number, ""));
                binding.textColorNumber.setText(String.valueOf(diyModel.getColorArray().size()));

                binding.textSpeedTitle.setText(getResources().getString(R.string.diy_run_speed, ""));
                binding.textSpeed.setText(String.valueOf(diyModel.getSpeed()));
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                binding.textBrightnessTitle.setText(getResources().getString(R.string.control_color_brightness, ""));
                binding.textBrightness.setText(String.valueOf(diyModel.getBrightness()));
                break;
        }

        if (it != 0) {
            binding.textEffectName.setText(it);
        }
        // Icon and selected state are set in the same posted runnable so they apply together.
        if (iv != 0) {
            titleIcon.post(() -> {
                titleIcon.setImageResource(iv);
                titleIcon.setSelected(true);
            });
        }
    }

    /**
     * Shows GM relative to a midpoint of 50 with an explicit sign: 62 gives +12, 50 gives 0, 38
     * gives -12.
     */
    private String getGmNum(int gm) {
        int r = gm - 50;
        if (r > 0) {
            return "+" + r;
        } else if (r == 0) {
            return "0";
        } else {
            return r + "";
        }
    }

    /**
     * Builds the pager of devices that belong to the favorite. The comma-separated MAC list is
     * matched against every known device, matches are grouped three to a page with a grid adapter
     * each, and one indicator dot is added per page.
     */
    private void initSenceView(Effect data) {
        Log.e("FavoriteTouchWidget", "initSenceView: ------");

        List<String> macsOriginal = new ArrayList<>();
        List<View> views = new ArrayList<>();

        // With no stored MAC string the list stays empty, so no device matches and no pages or
        // dots are created.
        if (data.getDevicesMac() != null) {
            String[] macss = data.getDevicesMac().split(",");
            macsOriginal = Arrays.asList(macss);

        }
        List<SoldafenDevice> devices = new ArrayList<>();
        List<SoldafenDevice> soldafenDevices = DataSyncUtils2.getAllDevice();
        Log.e("FavoriteTouchWidget", "initSenceView: soldafenDevices.size = " + soldafenDevices.size());
        Log.e("FavoriteTouchWidget", "initSenceView: macsOriginal.size = " + macsOriginal.size());

        if (soldafenDevices.size() > 0) {

            // Devices are collected in the order of the full device list, not the stored MAC
            // order, and a MAC listed twice adds the same device twice.
            for (SoldafenDevice dt : soldafenDevices) {
                for (String mac : macsOriginal) {
                    if (mac.equals(dt.getDeviceMac())) {
                        Log.e("FavoriteTouchWidget", "initSenceView: 添加-->" + dt.getDeviceNickName());

                        devices.add(dt);
                    }
                }
            }
        }
        Log.e("FavoriteTouchWidget", "initSenceView: devices.size -> " + devices.size());

        // 一页显示3个设备名称
        int count = (int) Math.ceil(devices.size() / 3f);
        // The page count rounds up and isYu is the size of a short last page: 7 devices give 3
        // pages with 1 on the last, 8 give 3 pages with 2 on the last, and 6 give 2 full pages
        // with isYu 0.
        int isYu = devices.size() % 3;

        // One dot slot per page; with no devices the array is empty.
        pointViews = new ImageView[count];
        for (int i = 0; i < count; i++) {
            View listView = LayoutInflater.from(getContext()).inflate(R.layout.fav_gridview, null);
            GridView gridView = listView.findViewById(R.id.grid_view);
            List<EffectLight> list = new ArrayList<>();
            // Only the final page can be short: isYu 1 puts one device on it and isYu 2 puts two.
            // Every other page takes indexes i*3 to i*3+2.
            if (i == (count - 1) && isYu != 0) {
                // The user's modified name is shown when present, otherwise the device nickname,
                // along with the MAC.
                list.add(new EffectLight(devices.get(i * 3).getModifiedName() == null ? devices.get(i * 3).getDeviceNickName() : devices.get(i * 3).getModifiedName(), devices.get(i * 3).getDeviceMac()));
                if (isYu != 1) {
                    list.add(new EffectLight(devices.get(i * 3 + 1).getModifiedName() == null ? devices.get(i * 3 + 1).getDeviceNickName() : devices.get(i * 3 + 1).getModifiedName(), devices.get(i * 3 + 1).getDeviceMac()));
                }
            } else {
                list.add(new EffectLight(devices.get(i * 3).getModifiedName() == null ? devices.get(i * 3).getDeviceNickName() : devices.get(i * 3).getModifiedName(), devices.get(i * 3).getDeviceMac()));
                list.add(new EffectLight(devices.get(i * 3 + 1).getModifiedName() == null ? devices.get(i * 3 + 1).getDeviceNickName() : devices.get(i * 3 + 1).getModifiedName(), devices.get(i * 3 + 1).getDeviceMac()));
                list.add(new EffectLight(devices.get(i * 3 + 2).getModifiedName() == null ? devices.get(i * 3 + 2).getDeviceNickName() : devices.get(i * 3 + 2).getModifiedName(), devices.get(i * 3 + 2).getDeviceMac()));
            }
            gridView.setAdapter(new EffectLightAdapter(getContext(), list));
            views.add(listView);
            // 添加点view
            ImageView pointView = new ImageView(getContext());
            // Dots are 8 dp square with equal weight, 10 px side margins and vertical centering in
            // the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(8f));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.weight = 1.0f;
            params.leftMargin = 10;
            params.rightMargin = 10;
            pointView.setLayoutParams(params);
            // 设置默认选中第一个
            if (i == 0) {
                pointView.setImageResource(R.drawable.shape_white_dots);
            } else {
                pointView.setImageResource(R.drawable.shape_gray_dots);
            }
            pointViews[i] = pointView;
            // Dots are appended to pointLayout in page order, so dot i belongs to page i.
            pointLayout.addView(pointView);
        }
        // Pages are handed over in build order, so pager position i matches pointViews[i] in
        // onPageSelected.
        viewPager.setAdapter(new ViewPagerAdapter(views));
    }



    /**
     * Appends the fixed table of light-source entries, each with a type key, a localized name and
     * two image resources. The type keys are what getLibIndex compares with a favorite's stored
     * library type, ignoring case, so they must match the stored values.
     */
    private void isHaveLib() {
        lightSourceLibs.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_luanbsusuludeng), R.drawable.selector_control_lib_luanbaishuludeng, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(R.string.light_control_light_source_lib_tungsten_filament_lamp), R.drawable.selector_control_wisideng, R.mipmap.wsd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_studio_lamp_bulb), R.drawable.selector_control_yinshideng, R.mipmap.ysdp_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(R.string.light_control_light_source_lib_modeling_lamp), R.drawable.selector_control_zaoxindeng, R.mipmap.zxd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(R.string.light_control_light_source_lib_white_halogen_lamp), R.drawable.selector_control_baishuludeng, R.mipmap.bailusudeng_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(R.string.light_control_light_source_lib_horizon_daylight), R.drawable.selector_control_dipingxianriguang, R.mipmap.dpx_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("WRITE_DAY", context.getString(R.string.light_control_light_source_lib_white_day_lamp), R.drawable.selector_control_baitian, R.mipmap.baitian_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(R.string.light_control_light_source_lib_5600_dysprosium_lamp), R.drawable.selector_control_dideng, R.mipmap.dd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_daylight_dysprosium_lamp), R.drawable.selector_control_rgx_dideng, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("XENON_SHORT_LAMP", context.getString(R.string.light_control_light_source_lib_short_arc_xenon_lamp), R.drawable.selector_control_duanhudideng, R.mipmap.duanhuxiandeng_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("SUNLIGHT_LAMP", context.getString(R.string.light_control_light_source_lib_sunlight), R.drawable.selector_control_riguang, R.mipmap.riguang_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(R.string.light_control_light_source_lib_yuguang), R.drawable.selector_control_lib_moon, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("OVERCAST_SKY_LAMP", context.getString(R.string.light_control_light_source_lib_yintian), R.drawable.selector_control_lib_yintian, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(R.string.light_control_light_source_lib_lantian), R.drawable.selector_control_lib_lantian, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(R.string.light_control_light_source_lib_candlelight), R.drawable.selector_control_lib_candlelight, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("SUNRISE_SET", context.getString(R.string.light_control_light_source_lib_sunrise_sunset), R.drawable.selector_control_lib_sunrise_sunset, R.mipmap.rgxdd_icon_button_click));
        lightSourceLibs.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(R.string.light_control_light_source_lib_hpsl), R.drawable.selector_control_lib_hpsl, R.mipmap.rgxdd_icon_button_click));


    }

    /**
     * Attaches first so the widget sits on top, then schedules the touch replay and the animation;
     * both wait 200 ms before acting.
     */
    public void show(Activity activity) {
        attachActivity(activity);
        transferTouchEvent(activity);
        animMenu();
    }

    /**
     * Only detaches the widget; it does not call the listener.
     */
    public void hide(Activity activity) {
        disAttachActivity(activity);
    }

    public boolean isShowing() {
        return showing;
    }


    /**
     * Consumes every touch that reaches the overlay, so nothing underneath receives it. A down
     * outside rootView while showing asks the listener to hide the card; downs inside the card
     * that no child handles are swallowed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
            if (!ViewHitUtils.isInView(rootView, event.getX(), event.getY())) {
                if (touchListener != null) {
                    touchListener.hide();
                }
            }
        }
        return true;
    }

    /**
     * Never intercepts, so the card's clickable children get their events before onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 200 ms after show, sends a synthetic up to the activity, which ends any gesture its views
     * were tracking, then a synthetic down at (0, 0) through the decor view, where this overlay is
     * now the top child.
     */
    private void transferTouchEvent(Activity activity) {
        postDelayed(() -> {
            activity.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0,
                    0,
                    0));
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0,
                    0,
                    0));
        }, 200);
    }


    /**
     * Scales the menu container from 0 through an overshoot back to full size: the keyframes 0, 1,
     * 1.2 and 1 are spaced evenly over 400 ms with linear timing, so each step takes about 133 ms.
     * The pivot is the top-left corner, so the card grows out of that corner. Without a container
     * there is nothing to animate and it returns.
     */
    private void animMenu() {
        if (menuContainer == null) return;

        menuContainer.setPivotX(0);
        menuContainer.setPivotY(0);
        // Scale starts at 0 so the card stays invisible during the 200 ms start delay.
        menuContainer.setScaleX(0f);
        menuContainer.setScaleY(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f);
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            menuContainer.setScaleX(value);
            menuContainer.setScaleY(value);
            // showing is set on every frame; the first frame is what lets outside taps start
            // hiding the card.
            showing = true;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Row stacking and height trimming need measured sizes, so they run at animation
                // start rather than in the constructor.
                checkColorValueTooLong();
                changeContentHeight();
            }

        });
        // The 200 ms start delay matches the touch replay delay in transferTouchEvent.
        animator.setStartDelay(200);
        animator.start();
    }


    /**
     * Fan mode 0 hides the row; any other value shows it, with empty text for codes getFanModeStr
     * does not map.
     */
    private void setFavoriteFanModeStr(int fanMode) {
        if (fanMode == 0) {
            fanModeLayout.setVisibility(GONE);
        } else {
            fanModeLayout.setVisibility(VISIBLE);
            String fanModeStr = getFanModeStr(fanMode);
            fanModeText.setText(fanModeStr);
        }
    }

    /**
     * Detaches from any previous parent first, because a view can have only one parent and addView
     * would throw otherwise. The decor view is cast to FrameLayout and receives the widget at full
     * size above its existing content.
     */
    private void attachActivity(Activity activity) {
        ViewParent p = getParent();
        if (p != null && (p instanceof ViewGroup)) {
            ViewGroup vg = (ViewGroup) p;
            vg.removeView(this);
        }
        FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView();
        layout.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing when the widget is not attached to a window; otherwise removes it from the
     * decor view and clears showing. Exceptions, for example from the cast, are printed and
     * swallowed, and showing then stays as it was.
     */
    private void disAttachActivity(Activity activity) {
        if (!isAttachedToWindow()) {
            return;
        }
        try {
            FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView();
            layout.removeView(this);
            showing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("DefaultLocale")
    private void setCctContentView(CctDataBean cctData) {
        TextView typeTextView = rootView.findViewById(R.id.tv_type_data);
        typeTextView.setText(R.string.control_cct);

        TextView intTextView = rootView.findViewById(R.id.tv_int_data);
        intTextView.setText(String.format("%s%%", cctData.getINT_NUM()));

        TextView cctTextView = rootView.findViewById(R.id.tv_cct_data);
        cctTextView.setText(String.format("%dk", (cctData.getCCT_NUM() * 1000)));

        if (cctData.getGM_NUM() != -1) {
            TextView gmTextView = rootView.findViewById(R.id.tv_gm_data);
            gmTextView.setText(cctData.getGM_NUM() + "");
        }
    }

    private void setHsiContentView(HsvDataBean hsiData) {
        TextView typeTextView = rootView.findViewById(R.id.tv_type_data);
        TextView intTextView = rootView.findViewById(R.id.tv_int_data);
        TextView huesTextView = rootView.findViewById(R.id.tv_hues_data);
        TextView satTextView = rootView.findViewById(R.id.tv_hues_data);

        typeTextView.setText(getResources().getString(R.string.control_scene_hsi));
        intTextView.setText(hsiData.getINT_NUM() + "%");
        huesTextView.setText(hsiData.getHUE_NUM() + "°");
        satTextView.setText("" + hsiData.getSAT_NUM());
    }

    /**
     * Writes scene values. Older-format scenes show only intensity and mode. Newer scenes convert
     * the effect type to the small id, show ranges for the ids that store them and single values
     * otherwise; id 19 then overrides intensity and rate from the selected music-follow parameter
     * set.
     */
    @SuppressLint("SetTextI18n")
    private void setSceneContentView(SceneDataBean sceneDataBean) {
        if (sceneDataBean != null) {
            typeText.setText(getResources().getString(R.string.control_scene_screen));
            // Older-format scenes stop here after intensity and mode; GM, CCT, hue and the other
            // rows keep their inflated text.
            if (sceneDataBean.getOLD_EFFECT_TYPE() != -1 && sceneDataBean.getEFFECT_TYPE() == -1) {
                intDataText.setText(sceneDataBean.getINT_NUM() + "%");
                getModeType(sceneDataBean);
                return;
            }

            if (sceneDataBean.getEFFECT_TYPE() != -1) {
                int id = sceneDataBean.getEFFECT_TYPE();
                // 10012 becomes 13; ids already below 10000 are used as stored.
                if (id > 9999) {
                    id = id - 9999;
                }
                // Ids 5, 11, 14 and 15 show an intensity range joined with &, so [20, 80] gives
                // 20&80%.
                if (id == 5 || id == 11 || id == 14 || id == 15) {
                    intDataText.setText(sceneDataBean.getIntMinAndMAX()[0] + "&" + sceneDataBean.getIntMinAndMAX()[1] + "%");
                } else {
                    intDataText.setText(sceneDataBean.getINT_NUM() + "%");
                }

                // Id 13 shows a CCT range in kelvin, so [32, 56] gives 3200&5600K.
                if (id == 13) {

                    cctText.setText(sceneDataBean.getCctMinAndMAX()[0] * 100 + "&" + sceneDataBean.getCctMinAndMAX()[1] * 100 + "K");

                } else {
                    cctText.setText(sceneDataBean.getCCT_NUM() * 100 + "K");
                }

                // Id 12 shows a hue range; other ids show the single hue without a degree sign.
                if (id == 12) {
                    huesText.setText(sceneDataBean.getHuesMinAndMAX()[0] + "&" + sceneDataBean.getHuesMinAndMAX()[1] + "°");
                } else {
                    huesText.setText(sceneDataBean.getHUE_NUM() + "");
                }

                // GM goes through getGmNum for the signed form; saturation, rate and ember are
                // shown as raw numbers.
                gmText.setText(getGmNum(sceneDataBean.getGM_NUM()));
                satText.setText("" + sceneDataBean.getSAT_NUM());
                rateText.setText("" + sceneDataBean.getRATE_NUM());
                emberText.setText("" + sceneDataBean.getEMBER_NUM());

                if (id == 19 && sceneDataBean.getMusicFollow() != null) {
                    MusicFollow musicFollow = sceneDataBean.getMusicFollow();
                    List<Scene19EffectParam> params = musicFollow.getLightingEffectParams();

                    // Same six-set requirement as initVisible. An effect index outside 0 to 5
                    // falls back to 0, and a null set is replaced by a default Scene19EffectParam
                    // so the getters below have an object to read.
                    if (params != null && params.size() == 6) {
                        int index = musicFollow.getLightingEffect();
                        if (index < 0 || index >= params.size()) index = 0;
                        Scene19EffectParam p = params.get(index);
                        if (p == null) p = new Scene19EffectParam();
                        int b = p.getBrightness();
                        // The selected set's brightness replaces the intensity written above.
                        intDataText.setText(b + "%");

                        switch (index) {
                            case 0:
                                musicFollowEffectText.setText(getResources().getString(R.string.energy));
                                break;
                            case 1:
                                musicFollowEffectText.setText(getResources().getString(R.string.diy_breathe));
                                break;
                            case 2:
                                musicFollowEffectText.setText(getResources().getString(R.string.beat));
                                break;
                            case 3:
                                musicFollowEffectText.setText(getResources().getString(R.string.meteor));
                                break;
                            case 4:
                                musicFollowEffectText.setText(getResources().getString(R.string.starry_sky));
                                break;
                            case 5:
                                musicFollowEffectText.setText(getResources().getString(R.string.neon));
                                break;
                        }

                        int s = p.getSpeed();
                        // The selected set's speed replaces the RATE_NUM written above.
                        rateText.setText("" + s);

                        int ss = p.getSensitivity();
                        musicFollowSensitivityText.setText("" + ss);

                        // Change mode 0 reads as transient, any other value as gradient.
                        if (p.getChangeMode() == 0) {
                            musicFollowChangeText.setText(getResources().getString(R.string.music_follow_transient));
                        } else {
                            musicFollowChangeText.setText(getResources().getString(R.string.diy_gradient));
                        }
                    }
                }
                // Color and mode labels are written for every newer scene, whether or not
                // initVisible shows those rows.
                getColorType(sceneDataBean.getCOLOR_NUM());
                getModeType(sceneDataBean);
            }
        }
    }

    /**
     * Older-format scenes name the mode from OLD_EFFECT_TYPE and OLD_EFFECT_MODE: within each
     * type, modes 1 and 2 pick the first two names and any other mode the third. Newer scenes use
     * MODE_NUM 0 to 2; other values leave the text unchanged.
     */
    private void getModeType(SceneDataBean sceneDataBean) {
        if (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1 && sceneDataBean.getOLD_EFFECT_MODE() != -1) {
            switch (sceneDataBean.getOLD_EFFECT_TYPE()) {
                case 0:
                    if (sceneDataBean.getOLD_EFFECT_MODE() == 1) {
                        modeText.setText(getResources().getString(R.string.Squad_Car));
                    } else if (sceneDataBean.getOLD_EFFECT_MODE() == 2) {
                        modeText.setText(getResources().getString(R.string.Ambulance));
                    } else {
                        modeText.setText(getResources().getString(R.string.Fire_Truck));
                    }
                    break;
                case 1:
                    if (sceneDataBean.getOLD_EFFECT_MODE() == 1) {
                        modeText.setText(getResources().getString(R.string.Fireworks));
                    } else if (sceneDataBean.getOLD_EFFECT_MODE() == 2) {
                        modeText.setText(getResources().getString(R.string.Party));
                    } else {
                        modeText.setText(getResources().getString(R.string.Candlelight));
                    }
                    break;
                case 2:
                    if (sceneDataBean.getOLD_EFFECT_MODE() == 1) {
                        modeText.setText(getResources().getString(R.string.Lightning));
                    } else if (sceneDataBean.getOLD_EFFECT_MODE() == 2) {
                        modeText.setText(getResources().getString(R.string.Paparazzi));
                    } else {
                        modeText.setText(getResources().getString(R.string.TV_Screen));
                    }
                    break;
            }
        } else if (sceneDataBean.getEFFECT_TYPE() != -1) {
            switch (sceneDataBean.getMODE_NUM()) {
                case 0:
                    // EFFECT_TYPE plus 9999 equals 10016 only for a stored 17, which uses the
                    // party wording for the single and multiple modes.
                    if ((sceneDataBean.getEFFECT_TYPE() + 9999) == 10016) {
                        modeText.setText(getResources().getString(R.string.control_mode_party_single));
                    } else {
                        modeText.setText(getResources().getString(R.string.control_mode_single));
                    }
                    break;
                case 1:
                    if ((sceneDataBean.getEFFECT_TYPE() + 9999) == 10016) {
                        modeText.setText(getResources().getString(R.string.control_mode_party_more));
                    } else {
                        modeText.setText(getResources().getString(R.string.control_mode_more));
                    }
                    break;
                case 2:
                    modeText.setText(getResources().getString(R.string.control_mode_mixing));
                    break;
            }
        }
    }

    /**
     * Codes 0 to 4 select a color-combination label; other codes leave the text as it was.
     */
    private void getColorType(int colorType) {
        switch (colorType) {
            case 0:
                colorDataText.setText(getResources().getString(R.string.control_color_red));
                break;
            case 1:
                colorDataText.setText(getResources().getString(R.string.control_color_blue));
                break;
            case 2:
                colorDataText.setText(getResources().getString(R.string.control_color_red_blue));
                break;
            case 3:
                colorDataText.setText(getResources().getString(R.string.control_color_white_blue));
                break;
            case 4:
                colorDataText.setText(getResources().getString(R.string.control_color_red_white_blue));
                break;
            default:
        }
    }

    /**
     * Linear search for the first entry whose type equals str ignoring case; returns that entry's
     * drawable, or null when the list is empty or nothing matches.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String str) {
        Drawable d = null;
        if (lightSourceLibs != null && lightSourceLibs.size() > 0) {
            for (int index = 0; index < lightSourceLibs.size(); index++) {
                if (str.equalsIgnoreCase(lightSourceLibs.get(index).getType())) {
                    d = context.getDrawable(lightSourceLibs.get(index).getRes());
                    return d;
                }
            }
        }
        return d;
    }

    /**
     * Called from animMenu's start hook because it compares measured heights, which are 0 before
     * layout; when the content is taller than or equal to its scroll area, nothing changes.
     */
    private void changeContentHeight() {
        // Shrink the scroll area and the views around it when it is taller than the content
        if (binding.layoutContent.getHeight() < binding.scrollContent.getHeight()) {

            // Example: an 800 px scroll area with 500 px of content gives an offset of 300, so the
            // scroll area becomes 500 px and the dialog and outside layout each lose 300 px.
            int offSet = binding.scrollContent.getHeight() - binding.layoutContent.getHeight();

            ViewGroup.LayoutParams scrollParams = binding.scrollContent.getLayoutParams();
            scrollParams.height = binding.layoutContent.getHeight();
            binding.scrollContent.setLayoutParams(scrollParams);

            ConstraintLayout.LayoutParams dialogParams = (ConstraintLayout.LayoutParams) binding.layoutDialog.getLayoutParams();
            dialogParams.height = binding.layoutDialog.getHeight() - offSet;
            binding.layoutDialog.setLayoutParams(dialogParams);

            FrameLayout.LayoutParams outsideParams = (FrameLayout.LayoutParams) binding.layoutOutside.getLayoutParams();
            outsideParams.height = binding.layoutOutside.getHeight() - offSet;
            binding.layoutOutside.setLayoutParams(outsideParams);

            ConstraintLayout.LayoutParams constrainedParams = (ConstraintLayout.LayoutParams) binding.constrainedView.getLayoutParams();
            // -1 is ConstraintLayout's unset value, so the view stops being tied to the parent's
            // bottom; the params object is changed in place.
            constrainedParams.bottomToBottom = -1;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot to gray and then whitens the one for the selected page, so one dot is
     * highlighted at a time.
     */
    @Override
    public void onPageSelected(int position) {
        for (ImageView pointView : pointViews) {
            pointView.setImageResource(R.drawable.shape_gray_dots);
        }
        pointViews[position].setImageResource(R.drawable.shape_white_dots);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
