/*
 * Shows saved lighting favorites as category pages in a ViewPager with matching tabs, and picks
 * which categories appear from per-device or per-group capability checks. initFragment fills two
 * parallel lists, titles and fragments, whose indexes must stay aligned: every batch action reads
 * the title at currentPosition and string-compares it with resource strings to choose the page
 * fragment to call. Edit mode is switched on and off for all page fragments together. Selected IDs
 * live in the static CHECK_ID_ARRAY, and the view model reports selection counts back through
 * observed events that enable or disable the action buttons. initData parses the arguments and
 * primes view-model flags that initFragment reads. Resume re-reads part of the arguments and
 * registers the view model's bus subscription; pause clears selections, unregisters it and starts
 * a silent sync.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

import unnamed.BasePagerAdapter;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.FragmentFavoritesBinding;
import unnamed.DeviceConfigHelper;
import unnamed.ConfirmDialog;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.LightModelCatalog;

/**
 * The generic parameters tie this screen to its layout binding and FavoriteViewModel. The binding
 * and viewModel fields used throughout are not declared here, so they are inherited from
 * LazyLoadingFragment.
 */
public class FavoriteFragment extends LazyLoadingFragment<FragmentFavoritesBinding, FavoriteViewModel> {

    /**
     * The KEY_ constants name the entries of the Bundle that initFragment passes to every page
     * fragment. This fragment reads its own arguments under different literal keys such as
     * "isAdjust", "deviceMac" and "isUnit1000"; only KEY_IS_FROM_COMMUNITY is used on both sides.
     */
    public static final String KEY_ADJUST = "key_adjust";

    public static final String KEY_DEVICE_MAC = "key_device_mac";

    public static final String KEY_GROUP_ID = "key_group_id";

    public static final String KEY_SUPPORT_DECIMAL_BRIGHTNESS = "key_support_decimal_brightness";

    public static final String KEY_IS_FROM_COMMUNITY = "key_is_from_community";

    private static final String TAG = "TAG_FavoriteFragment";

    /**
     * Holds selections in a static field, so every page fragment and every instance of this screen
     * sees the same array. It is cleared by closeChoiceMode, onFragmentPause and onFragmentResume,
     * so choices made in edit mode are dropped when edit mode is cancelled or the screen pauses or
     * resumes.
     */
    public static final SparseBooleanArray CHECK_ID_ARRAY = new SparseBooleanArray();

    /**
     * The capability flags below are public statics that initFragment overwrites on each call, so
     * they hold the result for the most recently initialized device or group rather than a
     * per-instance value. Together with isAdjust, each flag decides whether its tab is added.
     */
    public static boolean isSupportLightSourceLib = true;

    public static boolean isSupportLightSourceMatch = true;

    public static boolean isSupportCCTFilm = true;

    /**
     * HSI support gates other flags. When it is false, initFragment forces RGB, picker and DIY to
     * false in the device branch, and RGB and picker in the group branch, where DIY is already
     * off.
     */
    public static boolean isSupportHSI = true;

    /**
     * Only queried when HSI is supported. In the device branch it is true when the device record
     * is missing, and otherwise comes from the catalog's negative check on the device type.
     */
    public static boolean isSupportRGB = true;
    
    // Tab显示控制标识，用于控制各种控制模式收藏Tab的显示
    // Picker: 取色器, Scene: 场景, RGBCW: RGBCW混合, GELS: 彩色滤镜, 
    // EffectPicker: 效果取色器, PixelEffect: 像素效果, XY: XY色彩模型, RGBW: RGBW混合
    public static boolean isSupportPicker = true;

    /**
     * Set from a scene classification value that must be greater than zero, for both devices and
     * groups.
     */
    public static boolean isSupportScene = true;

    public static boolean isSupportRGBCW = true;

    /**
     * In the device branch any non-zero GELS classification counts as support; in the group branch
     * only a positive one does.
     */
    public static boolean isSupportGELS = true;

    public static boolean isSupportEffectPicker = true;

    public static boolean isSupportPixelEffect = true;

    /**
     * Even when this flag is true, the coordinate-colour tab also needs viewModel.supportXY().
     */
    public static boolean isSupportXY = true;

    /**
     * This flag alone never shows the DIY tab. Unlike the other tabs, DIY has no fallback outside
     * adjust mode: it also needs a device MAC, groupId -1 and HSI support.
     */
    public static boolean isSupportDIY = true;

    /**
     * The device branch sets this to true without any query; only the group branch asks
     * DeviceConfigHelper.
     */
    public static boolean isSupportRGBW = true;
    
    // Tab标题列表，存储各收藏分类的标题文本
    private List<String> titles;
    
    // Tab Fragment列表，每个Fragment对应一个收藏分类的列表页面
    private List<Fragment> fragments;
    
    // ViewPager适配器，管理Fragment列表
    private FavoritesPagerAdapter adapter;
    
    /**
     * Used to run the delayed choice-UI refresh after a page change and the delayed show-tab
     * broadcast when edit mode is cancelled.
     */
    private final WeakHandler mHandler = new WeakHandler();
    
    // 是否为调节模式
    private boolean isAdjust = false;
    
    // 设备MAC地址，用于标识当前操作的设备
    private String deviceMac = null;
    
    // 组ID，用于标识设备所属的分组，未指定时为-1
    private int groupId = -1;
    
    // 初始页面名称，用于定位到指定的Tab页签
    private String pagerName = null;
    
    // 状态栏高度
    private int barHeight = 0;
    
    // 是否支持小数点亮度调节，false表示仅支持整数
    private boolean isSupportDecimalBrightness = false;
    
    // 是否从社区入口进入
    private boolean isFromCommunity = false;

    // 全部收藏Fragment
    private final AllFavoritesFragment mAllFavoritesFragment = new AllFavoritesFragment();

    // CCT（色温）收藏Fragment
    private final CctFavoritesFragment mCctFavoritesFragment = new CctFavoritesFragment();
    
    // HSI（色相饱和度）收藏Fragment
    private final HsiFavoritesFragment mHsiFavoritesFragment = new HsiFavoritesFragment();
    
    // 场景收藏Fragment
    private final SceneFavoritesFragment mSceneFavoritesFragment = new SceneFavoritesFragment();
    
    // DIY特效收藏Fragment
    private final DIYFavoritesFragment mDiyFavoritesFragment = new DIYFavoritesFragment();
    
    // RGBCW模式收藏Fragment
    private final RGBCWFavoritesFragment mRGBCWFavoritesFragment = new RGBCWFavoritesFragment();
    
    // RGBW模式收藏Fragment
    private final RGBWFavoritesFragment mRGBWFavoritesFragment = new RGBWFavoritesFragment();
    
    // GELS模式收藏Fragment
    private final GELSFavoritesFragment mGELSFavoritesFragment = new GELSFavoritesFragment();
    
    // 像素灯效收藏Fragment
    private final PixelEffectFavoritesFragment mPixelEffectFavoritesFragment = new PixelEffectFavoritesFragment();
    
    // 光源库收藏Fragment
    private final LsLibFavoritesFragment mLsLibFavoritesFragment = new LsLibFavoritesFragment();
    
    // 色温滤镜收藏Fragment
    private final GelFavoritesFragment mGelFavoritesFragment = new GelFavoritesFragment();
    
    // 光源匹配收藏Fragment
    private final SmFavoritesFragment mSmFavoritesFragment = new SmFavoritesFragment();
    
    // RGB模式收藏Fragment
    private final RgbFavoritesFragment mRgbFavoritesFragment = new RgbFavoritesFragment();
    
    // 取色器收藏Fragment
    private final ColorPickerFavoritesFragment mColorPickerFavoritesFragment = new ColorPickerFavoritesFragment();
    
    // 效果取色器收藏Fragment
    private final EPFavoritesFragment mEffectPickerFavoritesFragment = new EPFavoritesFragment();
    
    // 坐标颜色收藏Fragment，基于XY色彩模型
    private final ColorCoordinateFavoritesFragment mColorCoordinateFavoritesFragment = new ColorCoordinateFavoritesFragment();
    
    // 当前选中的Tab页签位置
    private int currentPosition = 0;

    // ==================== 批量操作方法组 ====================
    // 以下方法用于收藏列表的批量选择和操作
    // ViewPager管理多个收藏分类Fragment，需要根据当前Tab分发操作到正确的Fragment
    // 核心逻辑：
    // 1. 通过currentPosition/titles定位当前激活的收藏分类Fragment
    // 2. 将调用分发到对应Fragment的具体实现方法

    /**
     * 全选当前Tab的收藏
     * 【场景】收藏界面"全选"按钮点击
     * 【核心逻辑】
     * 1. 从titles列表按currentPosition定位当前Tab分类
     * 2. 根据分类标题匹配对应的Fragment
     * 3. 调用该Fragment的checkAll()方法
     */
    private void checkAll() {
        // 根据当前Tab位置获取收藏分类名称
        String title = this.titles.get(this.currentPosition);
        // The title is the one initFragment stored at this position. A null or empty title ends
        // the dispatch with nothing checked. Matching uses the same getString values, so titles
        // and branches stay in step within one locale.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // 按Tab分类分发全选操作到对应Fragment
        // 【分支逻辑】每个Tab对应不同的收藏Fragment实例
        if (title.equals(getResources().getString(R.string.title_all))) {
            // 全部收藏
            this.mAllFavoritesFragment.checkAll();
            return;
        }else if (title.equals(getResources().getString(R.string.title_cct))) {
            // 色温模式收藏
            this.mCctFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_lib))) {
            // 光源库收藏
            this.mLsLibFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_match))) {
            // 光源匹配收藏
            this.mSmFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_color_temperature_film))) {
            // 色温滤镜收藏
            this.mGelFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_hsi))) {
            // HSI模式收藏
            this.mHsiFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_RGB))) {
            // RGB模式收藏
            this.mRgbFavoritesFragment.checkAll();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_picker))) {
            // 取色器收藏
            this.mColorPickerFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_scene))) {
            // 场景收藏
            this.mSceneFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.diy_title_name))) {
            // DIY特效收藏
            this.mDiyFavoritesFragment.checkAll();
            return;
        }else if (title.equals(getResources().getString(R.string.title_rgbcw))) {
            // RGBCW模式收藏
            this.mRGBCWFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbw))) {
            // RGBW模式收藏
            this.mRGBWFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_gels))) {
            // GELS模式收藏
            this.mGELSFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_light_effect_picker))) {
            // 效果取色器收藏
            this.mEffectPickerFavoritesFragment.checkAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_pixel_effect))) {
            // 像素灯效收藏
            this.mPixelEffectFavoritesFragment.checkAll();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_position))) {
            // 坐标颜色收藏
            this.mColorCoordinateFavoritesFragment.checkAll();
            return;
        }else{
            // A title that matches no branch lands here and nothing happens. Adding a new category
            // tab requires a matching branch here and in deleteSelection, putSelectionTop,
            // refreshChoiceUI and uncheckAll.
            return;
        }
    }

    /**
     * 关闭所有Tab的选择模式，清空选中状态
     * 【场景】退出批量操作模式（如点击"取消"）
     * 【核心逻辑】
     * 1. 设置所有收藏Fragment的choiceMode=false
     * 2. 清空静态变量CHECK_ID_ARRAY（所有选中的收藏ID）
     * 注意：静态变量由所有Fragment共享，必须集中清理
     */
    private void closeChoiceMode() {
        // 遍历所有收藏分类Fragment，关闭选择模式
        this.mCctFavoritesFragment.setChoiceMode(false);
        // Unlike the per-tab dispatchers, this turns choice mode off on all sixteen page
        // fragments, including those whose tabs initFragment did not add, so no page is left in
        // edit mode after cancelling.
        this.mHsiFavoritesFragment.setChoiceMode(false);
        this.mSceneFavoritesFragment.setChoiceMode(false);
        this.mDiyFavoritesFragment.setChoiceMode(false);
        this.mRGBCWFavoritesFragment.setChoiceMode(false);
        this.mRGBWFavoritesFragment.setChoiceMode(false);
        this.mGELSFavoritesFragment.setChoiceMode(false);
        this.mPixelEffectFavoritesFragment.setChoiceMode(false);
        this.mColorCoordinateFavoritesFragment.setChoiceMode(false);
        this.mAllFavoritesFragment.setChoiceMode(false);
        this.mLsLibFavoritesFragment.setChoiceMode(false);
        this.mGelFavoritesFragment.setChoiceMode(false);
        this.mSmFavoritesFragment.setChoiceMode(false);
        this.mRgbFavoritesFragment.setChoiceMode(false);
        this.mColorPickerFavoritesFragment.setChoiceMode(false);
        this.mEffectPickerFavoritesFragment.setChoiceMode(false);
        // 清空全局静态变量CHECK_ID_ARRAY，该变量存储所有选中收藏的ID
        CHECK_ID_ARRAY.clear();
    }

    /**
     * 删除当前Tab中选中的收藏
     * 【场景】删除确认弹窗中用户点击"删除"后调用
     * 【核心逻辑】
     * 1. 定位当前Tab分类（同checkAll）
     * 2. 分发delete操作到对应收藏Fragment
     */
    private void deleteSelection() {
        // 根据当前Tab位置获取收藏分类名称
        String title = this.titles.get(this.currentPosition);
        // Runs only from the delete dialog's positive button. Only the fragment behind the visible
        // tab is asked to delete, using the same title lookup as checkAll.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // 按Tab分类分发删除操作到对应Fragment
        if (title.equals(getResources().getString(R.string.title_all))) {
            // 全部收藏
            this.mAllFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_cct))) {
            // 色温收藏
            this.mCctFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_lib))) {
            // 光源库收藏
            this.mLsLibFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_match))) {
            // 光源匹配收藏
            this.mSmFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_color_temperature_film))) {
            // 色温滤镜收藏
            this.mGelFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_hsi))) {
            // HSI收藏
            this.mHsiFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_RGB))) {
            // RGB模式收藏
            this.mRgbFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_color_picker))) {
            // 取色器收藏
            this.mColorPickerFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_scene))) {
            // 场景收藏
            this.mSceneFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.diy_title_name))) {
            // DIY特效收藏
            this.mDiyFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbcw))) {
            // RGBCW模式收藏
            this.mRGBCWFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbw))) {
            // RGBW模式收藏
            this.mRGBWFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_gels))) {
            // GELS模式收藏
            this.mGELSFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_light_effect_picker))) {
            // 效果取色器收藏
            this.mEffectPickerFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.title_pixel_effect))) {
            // 像素灯效收藏
            this.mPixelEffectFavoritesFragment.deleteSelection();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_color_position))) {
            // 坐标颜色收藏
            this.mColorCoordinateFavoritesFragment.deleteSelection();
            return;
        } else {
            // An unmatched title deletes nothing. This keeps a stale or unknown position from
            // reaching the wrong fragment.
            return;
        }
    }

    /**
     * Converts dp to pixels with round-half-up. For example, 10dp at density 2.75 gives 27.5 + 0.5
     * = 28.0, cast to 28. A negative input truncates toward zero: -10dp at density 2 gives -19.5,
     * which becomes -19. Each call writes the result to the error log.
     */
    public static int dip2px(Context context, float dipValue) {
        int dpValue = (int) ((dipValue * context.getResources().getDisplayMetrics().density) + 0.5f);
        Log.e(TAG, "----->" + dpValue);
        return dpValue;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. When the identifier is not
     * found, getIdentifier returns 0 and this method returns 0 instead of throwing.
     */
    public static int getBarHeight(Activity context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 根据Tab名称查找对应的Tab索引
     * 【场景】通过pagerName参数定位到指定的Tab页签
     * 【核心逻辑】
     * 1. 校验参数：tab名称非空 && titles列表非空
     * 2. 遍历titles列表，匹配tab名称（equalsIgnoreCase忽略大小写比较）
     * 3. 找到匹配项，返回遍历索引i
     * 4. 未找到则返回0（默认第一个Tab）
     * 调用场景：initFragment中设置默认显示页面
     */
    private int getIndex(String tab) {
        // 校验参数有效性
        if (tab == null || this.titles == null || this.titles.size() <= 0) {
            // A null tab name, or a titles list that is not yet built or is empty, selects the
            // first page.
            return 0;
        }
        // 遍历收藏分类列表查找匹配的Tab
        // 【equalsIgnoreCase】: 忽略大小写匹配，支持不同格式的tab名称
        for (int i = 0; i < this.titles.size(); i++) {
            // Compares without regard to case against the localized titles, and the first match
            // wins. For example, if HSI is the fourth tab added, "hsi" matches the stored "HSI"
            // title and returns 3. With no match the loop ends and page 0 is used.
            if (tab.equalsIgnoreCase(this.titles.get(i))) {
                // 找到匹配的Tab，返回对应索引
                return i;
            }
        }
        // 未找到匹配的Tab，返回默认第一个Tab（位置0）
        return 0;
    }

    /**
     * 初始化Fragment并配置Tab列表和可见性
     * 【场景】界面创建时初始化所有收藏分类Fragment，根据支持特征显示/隐藏Tab
     * 【核心逻辑】
     * 1. 创建bundle传递参数（isAdjust/groupId/deviceMac等）给所有Fragment
     * 2. 构建fragments列表和titles列表（按显示顺序添加）
     * 3. 根据isSupportXxx特征判断哪些Tab应显示（如isSupportXY→显示坐标颜色Tab）
     * 4. 设置ViewPager适配器，配置Tab模式（scrollable根据数量）
     * 5. 设置页面切换监听，切换时刷新当前页面的选择状态
     */
    private void initFragment() {
        // 创建Bundle传递配置参数给所有Fragment
        // 【bundle包含】: isAdjust（模式）、groupId（组ID）、deviceMac（设备地址）、小数亮度支持、是否来自社区
        Bundle bundle = new Bundle();
        // One Bundle is built and handed to all sixteen page fragments, so they all receive the
        // same settings under the KEY_ constants. Arguments are set before the pager adapter is
        // installed, so each fragment has them before the pager adds it.
        bundle.putBoolean(KEY_ADJUST, isAdjust);
        bundle.putInt(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_DEVICE_MAC, deviceMac);
        bundle.putBoolean(KEY_SUPPORT_DECIMAL_BRIGHTNESS, isSupportDecimalBrightness);
        bundle.putBoolean(KEY_IS_FROM_COMMUNITY, isFromCommunity);
        
        // 传递参数到所有收藏分类Fragment
        // 【setArguments(bundle)】: Fragment通过getArguments()获取参数
        mAllFavoritesFragment.setArguments(bundle);
        mCctFavoritesFragment.setArguments(bundle);
        mLsLibFavoritesFragment.setArguments(bundle);
        mSmFavoritesFragment.setArguments(bundle);
        mGelFavoritesFragment.setArguments(bundle);
        mHsiFavoritesFragment.setArguments(bundle);
        mRgbFavoritesFragment.setArguments(bundle);
        mColorPickerFavoritesFragment.setArguments(bundle);
        mSceneFavoritesFragment.setArguments(bundle);
        mDiyFavoritesFragment.setArguments(bundle);
        mRGBCWFavoritesFragment.setArguments(bundle);
        mRGBWFavoritesFragment.setArguments(bundle);
        mGELSFavoritesFragment.setArguments(bundle);
        mPixelEffectFavoritesFragment.setArguments(bundle);
        mEffectPickerFavoritesFragment.setArguments(bundle);
        mColorCoordinateFavoritesFragment.setArguments(bundle);
        
        // 初始化Fragment列表和标题列表
        this.fragments = new ArrayList<Fragment>();
        this.titles = new ArrayList<String>();

        // 添加全部收藏Tab（固定第一个，总是显示）
        titles.add(getResources().getString(R.string.title_all));
        fragments.add(mAllFavoritesFragment);

        // 添加色温收藏Tab（固定第二个，总是显示）
        titles.add(getResources().getString(R.string.title_cct));
        fragments.add(mCctFavoritesFragment);
        
        // ========== 根据组配置或设备配置初始化Tab可见性 ==========
        // 当groupId=-1（未分组）或deviceMac非空时使用设备配置
        if(deviceMac != null || groupId == -1) {
            //设备配置模式：根据设备MAC地址查询支持的功能特征
            SoldafenDevice deviceEntity = DataSyncUtils2.getDeviceByMac(deviceMac);
            isSupportLightSourceLib = viewModel.isSupportLightSourceLib(deviceMac);
            isSupportLightSourceMatch = viewModel.isSupportLightSourceMatch(deviceMac);
            isSupportCCTFilm = viewModel.isSupportCCTFilm(deviceMac);
            isSupportHSI = DeviceConfigHelper.supportHSI(deviceMac);
            // With HSI support, RGB, picker and DIY come from negative checks on the device type
            // in LightModelCatalog. If no device record exists for the MAC, all three default to
            // supported.
            if (isSupportHSI) {
                //首先判断是否 RGB 、取色器、DIY
                if(deviceEntity != null){
                    isSupportRGB = !LightModelCatalog.isNotSupportRGB(deviceEntity.getDeviceType());
                    isSupportPicker = !LightModelCatalog.isNotSupportPicker(deviceEntity.getDeviceType());
                    isSupportDIY = !LightModelCatalog.isNotSupportDIY(deviceEntity.getDeviceType());
                }
                else{
                    isSupportRGB = true;
                    isSupportPicker = true;
                    isSupportDIY = true;
                }
            }
            else {
                isSupportRGB = false;
                isSupportPicker = false;
                isSupportDIY = false;
            }
            // Scene needs a positive classification, while GELS and pixel effect accept any
            // non-zero value here. The group branch requires greater than zero for all three.
            isSupportScene = DeviceConfigHelper.getSceneClassify(deviceMac) > 0;
            isSupportRGBCW = DeviceConfigHelper.supportRGBCW(deviceMac);
            isSupportGELS = DeviceConfigHelper.getGELSClassify(deviceMac) != 0;
            isSupportEffectPicker = DeviceConfigHelper.isHaveEffectPicker(deviceMac);
            isSupportPixelEffect = DeviceConfigHelper.getPixelEffectClassify(deviceMac) != 0;
            isSupportXY = DeviceConfigHelper.supportXY(deviceMac);
            // RGBW is not queried per device. In adjust mode the RGBW tab therefore shows for
            // every single-device screen.
            isSupportRGBW = true;
        }
        else{
            //组配置模式：根据组ID查询该组设备的综合功能特征
            isSupportDIY = false;
            isSupportLightSourceLib = viewModel.isGroupSupportLightSourceLib(groupId);
            isSupportLightSourceMatch = viewModel.isGroupSupportLightSourceMatch(groupId);
            isSupportCCTFilm = viewModel.isGroupSupportCCTFilm(groupId);
            isSupportHSI = DeviceConfigHelper.getGroupSupportHSI(groupId);
            if (isSupportHSI) {
                // 组配置模式：根据组支持的功能特征设置各RGB控制模式的显示标识
                isSupportRGB = !DeviceConfigHelper.getGroupNotSupportRGB(groupId);
                isSupportPicker = !DeviceConfigHelper.getGroupNotSupportPicker(groupId);
            }
            else {
                isSupportRGB = false;
                isSupportPicker = false;
            }
            isSupportScene = DeviceConfigHelper.getGroupSceneClassify(groupId) > 0;
            isSupportRGBCW = DeviceConfigHelper.getGroupSupportRGBCW(groupId);
            isSupportGELS = DeviceConfigHelper.getGroupGELSClassify(groupId) > 0;

            // Groups never get the effect picker. In adjust mode its tab is hidden for every
            // group; outside adjust mode it still depends on viewModel.supportEffectPicker().
            isSupportEffectPicker = false;
            isSupportPixelEffect = DeviceConfigHelper.getGroupPixelEffectClassify(groupId) > 0;
            isSupportXY = DeviceConfigHelper.getGroupSupportXY(groupId);
            isSupportRGBW = DeviceConfigHelper.getGroupSupportRGBW(groupId);
        }

        // 条件添加：光源库Tab（支持时显示或非调节模式时显示）
        if(isSupportLightSourceLib || !isAdjust){
            // Each tab guarded only by "flag or not adjust" follows the same rule: outside adjust
            // mode it shows whatever the capability says. For example, isAdjust false with
            // isSupportLightSourceLib false still adds the light-source-library tab.
            titles.add(getResources().getString(R.string.light_control_light_source_lib));
            fragments.add(mLsLibFavoritesFragment);
        }


        // 条件添加：光源匹配Tab（支持时显示或非调节模式时显示）
        if(isSupportLightSourceMatch || !isAdjust){
            titles.add(getResources().getString(R.string.light_control_light_source_match));
            fragments.add(mSmFavoritesFragment);
        }


        // 条件添加：色温滤镜Tab（支持时显示或非调节模式时显示）
        if(isSupportCCTFilm || !isAdjust){
            titles.add(getResources().getString(R.string.light_control_color_temperature_film));
            fragments.add(mGelFavoritesFragment);
        }
        
        // ========== 条件添加：HSI Tab（支持时显示或非调节模式时显示）==========
        if(isSupportHSI || !isAdjust){
            titles.add(getResources().getString(R.string.title_hsi));
            fragments.add(mHsiFavoritesFragment);
        }



        // 条件添加：RGB Tab（支持时显示或非调节模式时显示）
        if(isSupportRGB || !isAdjust){
            titles.add(getResources().getString(R.string.light_control_tab_RGB));
            fragments.add(mRgbFavoritesFragment);
        }

        //GELS显示之前还需要判断是否支持GELS功能
        // 条件添加：GELS Tab（支持GELS查询且（支持时显示或非调节模式时显示））
        if(viewModel.supportGELS() && (isSupportGELS || !isAdjust)){
            // Reached only when viewModel.supportGELS() is true. That check applies in both modes,
            // so when it returns false the GELS tab is hidden even outside adjust mode.
            titles.add(getResources().getString(R.string.title_gels));
            fragments.add(mGELSFavoritesFragment);
        }

        // 条件添加：坐标颜色Tab（支持查询XY功能）
        if(viewModel.supportXY() && (isSupportXY || !isAdjust)){
            // Reached only when viewModel.supportXY() is true, and then also when XY is supported
            // or the screen is not in adjust mode.
            titles.add(getResources().getString(R.string.light_control_tab_color_position));
            fragments.add(mColorCoordinateFavoritesFragment);
        }
        
        // 条件添加：取色器Tab（支持时显示或非调节模式时显示）
        if(isSupportPicker || !isAdjust){
            titles.add(getResources().getString(R.string.light_control_tab_color_picker));
            fragments.add(mColorPickerFavoritesFragment);
        }

        //RGBCW显示之前还需要判断是否支持RGBCW功能
        // 条件添加：RGBCW Tab（支持查询RGBCW功能且（支持时显示或非调节模式时显示））
        if(viewModel.supportRGBCW() && (isSupportRGBCW || !isAdjust)){
            // Reached only when viewModel.supportRGBCW() is true. As with GELS, that outer check
            // is not relaxed outside adjust mode.
            titles.add(getResources().getString(R.string.title_rgbcw));
            fragments.add(mRGBCWFavoritesFragment);
        }

        // 条件添加：RGBW Tab（支持时显示或非调节模式时显示）
        if(isSupportRGBW || !isAdjust){
            titles.add(getResources().getString(R.string.title_rgbw));
            fragments.add(mRGBWFavoritesFragment);
        }

        // 条件添加：场景Tab（支持时显示或非调节模式时显示）
        if(isSupportScene || !isAdjust){
            titles.add(getResources().getString(R.string.title_scene));
            fragments.add(mSceneFavoritesFragment);
        }
        
        //像素灯效显示之前还需要判断是否支持像素灯效功能
        // 条件添加：像素灯效Tab（支持查询像素灯效且（支持时显示或非调节模式时显示））
        if(viewModel.supportPixelEffect() && (isSupportPixelEffect || !isAdjust)){
            // When the view model's isHaveAP300AndAP600 field is true, the pixel-effect tab also
            // needs isSupportPixel12. Otherwise passing the outer check is enough. Both fields are
            // read after initData has called the view model's init methods with deviceMac and
            // groupId.
            if (viewModel.isHaveAP300AndAP600) {
                if (viewModel.isSupportPixel12) {
                    titles.add(getResources().getString(R.string.title_pixel_effect));
                    fragments.add(mPixelEffectFavoritesFragment);
                }
            } else {
                titles.add(getResources().getString(R.string.title_pixel_effect));
                fragments.add(mPixelEffectFavoritesFragment);
            }
        }

        // 条件添加：DIY特效Tab（仅设备配置模式且支持时显示）
        if(isSupportHSI && deviceMac != null && groupId == -1 && isSupportDIY){
            // The DIY tab has no fallback outside adjust mode. It needs HSI, a non-null MAC,
            // groupId -1 and DIY support all at once, so it never appears for groups.
            titles.add(getResources().getString(R.string.diy_title_name));
            fragments.add(mDiyFavoritesFragment);
        }

        // 条件添加：效果取色器Tab（支持查询效果取色器功能且（支持时显示或非调节模式时显示））
        if(viewModel.supportEffectPicker() && (isSupportEffectPicker || !isAdjust)){
            // Outside adjust mode the tab depends only on viewModel.supportEffectPicker(). In
            // adjust mode it also needs the flag, which the group branch always clears.
            titles.add(getResources().getString(R.string.light_control_tab_light_effect_picker));
            fragments.add(mEffectPickerFavoritesFragment);
        }

        // 根据Tab数量设置Tab模式：>=5个用scrollable（可滑动），少于5个用fixed（固定宽度）
        if(titles.size() >= 5){
            // Five or more tabs scroll; fewer share the bar width. For example, All, CCT and two
            // optional tabs make 4, which gives fixed mode, and a fifth tab switches to
            // scrollable.
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        else{
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // 初始化ViewPager适配器和Tab联动
        adapter = new FavoritesPagerAdapter(getFragmentManager());

        binding.viewPager.setScrollable(true);
        // The offscreen limit equals the page count. The pager therefore instantiates and keeps
        // every page, not only the neighbours of the current one.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // This inline state adapter on the child fragment manager is the one attached to the
        // pager, and it reads the same lists. getItem returns the pre-built field instances, which
        // is why the dispatchers can call those fields directly.
        binding.viewPager.setAdapter(new androidx.fragment.app.FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Supplies the tab labels once setupWithViewPager below builds the tabs from this
                // adapter.
                return titles.get(position);
            }
        });


        //页面切换监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换的时候收藏页面的状态也要相对应切换
                currentPosition = position;
                //刷新当前收藏页面选择状态
                mHandler.postDelayed(() -> {
                    // Runs 100 ms later through mHandler. currentPosition already holds the new
                    // page by then, so the refresh goes to the newly selected tab's fragment.
                    refreshChoiceUI();
                }, 100);
            }
        });
        // 关联TabLayout与ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The tab listener callbacks are empty. Syncing tabs with pages comes entirely from
        // setupWithViewPager.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // 设置默认显示页面
        if(pagerName !=  null){
            // pagerName comes from the "pageName" argument, and an unknown name falls back to page
            // 0. The page-change listener is registered first, so jumping to a non-zero page also
            // updates currentPosition through onPageSelected.
            binding.viewPager.setCurrentItem(getIndex(pagerName));
        }
        else{
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * 按状态栏高度调整标题栏的上边距
     * 【核心逻辑】
     * 1. 获取标题栏的LayoutParams
     * 2. 设置上边距=barHeight（状态栏高度），其他边距为0
     * 3. 使用setLayoutParams应用新边距
     * 调用时机：onFragmentResume
     */
    private void initHeight() {
        // 调试日志：记录状态栏高度值
        Log.e(TAG, "initHeight--->" + barHeight);

        // 获取ConstraintLayout类型的布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // 设置边距：按顺序为left/top/right/bottom，其中top=barHeight（状态栏高度）
        params.setMargins(0, barHeight, 0, 0);
        // 应用新边距到标题栏
        binding.titleBar.setLayoutParams(params);
    }

    /**
     * Builds the cloud-service tip. The last occurrence of the sync string in the tip text is
     * coloured blue and made clickable, and a click opens MyCouldServiceFragment in a container
     * activity.
     */
    private void initSpannable() {
        String sync = getString(R.string.cloud_service_is_not_enabled_fav_tips);
        String dateStr = getString(R.string.sync);
        // Both spans cover start up to start plus dateStr's length, so every translation of the
        // tip must contain the sync string. If that string appears twice, only the final
        // occurrence receives the spans.
        int start = sync.lastIndexOf(dateStr);
        SpannableString spannableString = new SpannableString(sync);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.soldafen_blue, null)), start, start + dateStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the underline ClickableSpan draws by default, so the link shows only
                // through the blue colour span.
                ds.setUnderlineText(false);
            }
        }, start, start + dateStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvCloudServiceTip.setHighlightColor(0x00000000);//去除点击高亮
        binding.tvCloudServiceTip.setMovementMethod(LinkMovementMethod.getInstance());//控件默认无MovementMethod，点击span无效果，设置后才可点击
        binding.tvCloudServiceTip.setText(spannableString);
    }

    /**
     * 初始化UI元素的响应事件和Fragment
     * 【核心逻辑】
     * 1. 返回按钮：点击调用viewModel.onBackPressed
     * 2. 编辑按钮：进入批量操作模式，隐藏Tab栏，显示全选和取消按钮
     * 3. 取消按钮：退出选择模式，重置UI状态
     * 4. 删除按钮：弹窗确认，确认后执行deleteSelection
     * 5. 全选按钮：选中当前Tab所有收藏（checkAll）
     * 6. 取消全选按钮：取消当前Tab所有选中（uncheckAll）
     * 7. 置顶按钮：置顶选中的收藏（putSelectionTop）
     * 8. 初始化云服务提示和所有收藏分类Fragment
     */
    private void initView() {
        // 返回按钮点击事件
        binding.btnBack.setOnClickListener(view -> {
            viewModel.onBackPressed();
        });
        // The community entry hides the edit button, so batch editing cannot be reached on that
        // path.
        if(isFromCommunity){
            binding.btnEdit.setVisibility(View.GONE);
        }else{
            binding.btnEdit.setVisibility(View.VISIBLE);
        }
        // 编辑按钮：点击后进入批量操作模式
        binding.btnEdit.setOnClickListener(view -> {
            // 隐藏编辑按钮
            binding.btnEdit.setVisibility(View.GONE);
            // 隐藏标题
            binding.tvTitle.setVisibility(View.GONE);
            // 隐藏Tab栏：发送广播隐藏Tab
            if(!isAdjust){
                // Outside adjust mode the tab bar is hidden through the ACTION_HIDE_TAB_LAYOUT
                // broadcast rather than directly. In adjust mode the back button is hidden
                // instead.
                requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
            }
            else{
                binding.btnBack.setVisibility(View.GONE);
            }
            // 禁用删除和置顶按钮（初始无选中项）
            binding.btnDelete.setEnabled(false);
            binding.btnTop.setEnabled(false);
            // 100ms延迟显示操作栏
            binding.choiceActionBar.postDelayed(()->{
                // The action bar appears 100 ms after the click. Delete and top stay disabled
                // until mCheckStatusEvent reports a non-zero selection count.
                binding.choiceActionBar.setVisibility(View.VISIBLE);
            },100);
            // 显示全选按钮
            binding.btnCheckAll.setVisibility(View.VISIBLE);
            // 显示取消按钮
            binding.btnCancel.setVisibility(View.VISIBLE);
            // 开启所有Fragment的选择模式
            openChoiceMode();
        });

        // 取消按钮：点击后退出选择模式
         binding.btnCancel.setOnClickListener((view) -> {
            // 隐藏操作栏
            binding.choiceActionBar.setVisibility(View.GONE);
            // 隐藏全选按钮
            binding.btnCheckAll.setVisibility(View.GONE);
             // 隐藏取消全选按钮
             binding.btnUncheckAll.setVisibility(View.GONE);
            // 隐藏取消按钮
            binding.btnCancel.setVisibility(View.GONE);
            // 显示编辑按钮和标题
            binding.btnEdit.setVisibility(View.VISIBLE);
             // The cancel path mirrors the edit path in reverse. In adjust mode back is shown
             // again; otherwise ACTION_SHOW_TAB_LAYOUT is broadcast 100 ms later through mHandler.
             binding.tvTitle.setVisibility(View.VISIBLE);
            // 恢复Tab栏显示：发送广播显示Tab
            if(!isAdjust){
                mHandler.postDelayed(()->{
                    requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
                },100);
            }
            else{
                binding.btnBack.setVisibility(View.VISIBLE);
            }

            // 关闭所有Fragment的批量操作模式并清理状态
            closeChoiceMode();
        });

        // 全选按钮：点击调用全选
        binding.btnCheckAll.setOnClickListener((view) -> {
            // The buttons swap locally first, and mCheckStatusEvent later sets them again from the
            // reported all-selected flag.
            binding.btnCheckAll.setVisibility(View.GONE);
            binding.btnUncheckAll.setVisibility(View.VISIBLE);
            // 全选当前Tab的所有收藏
            checkAll();
        });

        // 取消全选按钮：点击调用取消全选
        binding.btnUncheckAll.setOnClickListener((view) -> {
            binding.btnUncheckAll.setVisibility(View.GONE);
            binding.btnCheckAll.setVisibility(View.VISIBLE);
            // 取消当前Tab的所有选中
            uncheckAll();
        });

        // 删除按钮：点击显示确认弹窗
        binding.btnDelete.setOnClickListener((view) -> {
            // 删除确认弹窗
            showDeleteDialog();
        });
        // 置顶按钮：点击置顶选中项
        binding.btnTop.setOnClickListener((view) -> {
            putSelectionTop();
        });

        // initFragment reads isAdjust, deviceMac, groupId and view-model fields, so those must be
        // set before initView runs.
        initSpannable();
        initFragment();
    }

    /**
     * 打开所有Tab的批量操作模式
     * 【场景】进入批量操作模式（点击编辑按钮）
     * 【核心逻辑】遍历所有Fragment调用setChoiceMode(true)开启选择模式
     */
    private void openChoiceMode() {
        // 遍历所有收藏Fragment开启批量操作模式
        mCctFavoritesFragment.setChoiceMode(true);
        // Turns choice mode on for all sixteen page fragments, hidden tabs included, as the
        // counterpart to closeChoiceMode.
        mHsiFavoritesFragment.setChoiceMode(true);
        mSceneFavoritesFragment.setChoiceMode(true);
        mDiyFavoritesFragment.setChoiceMode(true);
        mRGBCWFavoritesFragment.setChoiceMode(true);
        mRGBWFavoritesFragment.setChoiceMode(true);
        mGELSFavoritesFragment.setChoiceMode(true);
        mPixelEffectFavoritesFragment.setChoiceMode(true);
        mColorCoordinateFavoritesFragment.setChoiceMode(true);
        mAllFavoritesFragment.setChoiceMode(true);

        mLsLibFavoritesFragment.setChoiceMode(true);
        mGelFavoritesFragment.setChoiceMode(true);
        mSmFavoritesFragment.setChoiceMode(true);
        mRgbFavoritesFragment.setChoiceMode(true);
        mColorPickerFavoritesFragment.setChoiceMode(true);
        mEffectPickerFavoritesFragment.setChoiceMode(true);
    }

    /**
     * Moves the current tab's selection to the top through the same title dispatch as checkAll.
     * The top button is enabled only while the last mCheckStatusEvent reported a non-zero count.
     */
    private void putSelectionTop() {
        // 根据当前Tab位置获取收藏分类名称
        String title = this.titles.get(this.currentPosition);
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // 按Tab分类分发置顶操作到对应Fragment
        // 【分支逻辑】每个Tab对应不同的收藏Fragment实例
        if (title.equals(getResources().getString(R.string.title_all))) {
            // 全部收藏
            this.mAllFavoritesFragment.putSelectionTop();
            return;
        }else if (title.equals(getResources().getString(R.string.title_cct))) {
            // 色温模式收藏
            this.mCctFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_lib))) {
            // 光源库收藏
            this.mLsLibFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_match))) {
            // 光源匹配收藏
            this.mSmFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_color_temperature_film))) {
            // 色温滤镜收藏
            this.mGelFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.title_hsi))) {
            // HSI模式收藏
            this.mHsiFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_RGB))) {
            // RGB模式收藏
            this.mRgbFavoritesFragment.putSelectionTop();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_picker))) {
            // 取色器收藏
            this.mColorPickerFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.title_scene))) {
            // 场景收藏
            this.mSceneFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.diy_title_name))) {
            // DIY特效收藏
            this.mDiyFavoritesFragment.putSelectionTop();
            return;
        }else if (title.equals(getResources().getString(R.string.title_rgbcw))) {
            // RGBCW模式收藏
            this.mRGBCWFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbw))) {
            // RGBW模式收藏
            this.mRGBWFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.title_gels))) {
            // GELS模式收藏
            this.mGELSFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_light_effect_picker))) {
            // 效果取色器收藏
            this.mEffectPickerFavoritesFragment.putSelectionTop();
            return;
        } else if (title.equals(getResources().getString(R.string.title_pixel_effect))) {
            // 像素灯效收藏
            this.mPixelEffectFavoritesFragment.putSelectionTop();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_position))) {
            // 坐标颜色收藏
            this.mColorCoordinateFavoritesFragment.putSelectionTop();
            return;
        }else{
            return;
        }
    }

    /**
     * 通知当前Fragment刷新选中状态UI
     * 【场景】切换Tab页面后，刷新当前页面的选择状态
     * 调用时机：onPageSelected后delay 100ms调用（postDelayed）
     */
    private void refreshChoiceUI() {
        //切换的时候收藏页面的状态也要相对应切换
        //刷新当前收藏页面选择状态
        // 根据当前Tab位置获取收藏分类名称
        String title = this.titles.get(this.currentPosition);
        // Within this class it is called only from the page-change callback after its 100 ms
        // delay, so currentPosition already names the new tab.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // 按Tab分类分发刷新操作到对应Fragment
        // 【分支逻辑】每个Tab对应不同的收藏Fragment实例
        if (title.equals(getResources().getString(R.string.title_all))) {
            // 全部收藏
            this.mAllFavoritesFragment.refreshChoiceUI();
            return;
        }else if (title.equals(getResources().getString(R.string.title_cct))) {
            // 色温模式收藏
            this.mCctFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_lib))) {
            // 光源库收藏
            this.mLsLibFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_match))) {
            // 光源匹配收藏
            this.mSmFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_color_temperature_film))) {
            // 色温滤镜收藏
            this.mGelFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.title_hsi))) {
            // HSI模式收藏
            this.mHsiFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_RGB))) {
            // RGB模式收藏
            this.mRgbFavoritesFragment.refreshChoiceUI();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_picker))) {
            // 取色器收藏
            this.mColorPickerFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.title_scene))) {
            // 场景收藏
            this.mSceneFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.diy_title_name))) {
            // DIY特效收藏
            this.mDiyFavoritesFragment.refreshChoiceUI();
            return;
        }else if (title.equals(getResources().getString(R.string.title_rgbcw))) {
            // RGBCW模式收藏
            this.mRGBCWFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbw))) {
            // RGBW模式收藏
            this.mRGBWFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.title_gels))) {
            // GELS模式收藏
            this.mGELSFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_light_effect_picker))) {
            // 效果取色器收藏
            this.mEffectPickerFavoritesFragment.refreshChoiceUI();
            return;
        } else if (title.equals(getResources().getString(R.string.title_pixel_effect))) {
            // 像素灯效收藏
            this.mPixelEffectFavoritesFragment.refreshChoiceUI();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_position))) {
            // 坐标颜色收藏
            this.mColorCoordinateFavoritesFragment.refreshChoiceUI();
            return;
        }else{
            return;
        }
    }

    /**
     * 显示删除确认弹窗，用户确认后执行删除操作
     * 【弹窗布局】
     * 1. 标题：delete（删除）
     * 2. 消息：favorites_delete_dialog_msg
     * 3. 正按钮：delete（确认删除，执行deleteSelection）
     * 4. 负按钮：cancel（取消，关闭弹窗）
     */
    private void showDeleteDialog() {
        // 创建确认弹窗
        ConfirmDialog dialog = new ConfirmDialog();
        // 设置弹窗标题
        dialog.setTitle(R.string.delete);
        // The title and the positive button share the warning colour. The negative button has no
        // listener, so cancelling leaves the selection and choice mode as they were.
        dialog.setTitleTextColor(getResources().getColor(R.color.warning_color, null));
        // 设置弹窗消息文本
        dialog.setMessageText(R.string.favorites_delete_dialog_msg);
        dialog.setMessageTextSize(12);
        // 设置正按钮（确认删除，警告色）
        dialog.setOnPositiveButtonListener(R.string.delete,getResources().getColor(R.color.warning_color, null), () -> {
            // 分发删除操作到当前Tab的Fragment
            deleteSelection();
        });
        // 设置负按钮（取消，蓝色）
        dialog.setOnNegativeButtonListener(R.string.cancel,getResources().getColor(R.color.soldafen_blue, null),null);
        // 显示弹窗，参数"FavoriteDeleteDialog"为tag
        dialog.show(getParentFragmentManager(), "FavoriteDeleteDialog");
    }

    /**
     * 取消当前Tab中所有收藏的选中状态
     * 【场景】点击"取消全选"按钮
     * 【核心逻辑】同checkAll，定位Tab分类，调用Fragment的uncheckAll()
     */
    private void uncheckAll() {
        // 根据当前Tab位置获取收藏分类名称
        String title = this.titles.get(this.currentPosition);
        // Uses the same dispatch as checkAll. An empty title or an unmatched one leaves every
        // selection untouched.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // 按Tab分类分发取消全选操作到对应Fragment
        // 【分支逻辑】每个Tab对应不同的收藏Fragment实例
        if (title.equals(getResources().getString(R.string.title_all))) {
            // 全部收藏
            this.mAllFavoritesFragment.uncheckAll();
            return;
        }else if (title.equals(getResources().getString(R.string.title_cct))) {
            // 色温模式收藏
            this.mCctFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_lib))) {
            // 光源库收藏
            this.mLsLibFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_light_source_match))) {
            // 光源匹配收藏
            this.mSmFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_color_temperature_film))) {
            // 色温滤镜收藏
            this.mGelFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_hsi))) {
            // HSI模式收藏
            this.mHsiFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_RGB))) {
            // RGB模式收藏
            this.mRgbFavoritesFragment.uncheckAll();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_picker))) {
            // 取色器收藏
            this.mColorPickerFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_scene))) {
            // 场景收藏
            this.mSceneFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.diy_title_name))) {
            // DIY特效收藏
            this.mDiyFavoritesFragment.uncheckAll();
            return;
        }else if (title.equals(getResources().getString(R.string.title_rgbcw))) {
            // RGBCW模式收藏
            this.mRGBCWFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_rgbw))) {
            // RGBW模式收藏
            this.mRGBWFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_gels))) {
            // GELS模式收藏
            this.mGELSFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.light_control_tab_light_effect_picker))) {
            // 效果取色器收藏
            this.mEffectPickerFavoritesFragment.uncheckAll();
            return;
        } else if (title.equals(getResources().getString(R.string.title_pixel_effect))) {
            // 像素灯效收藏
            this.mPixelEffectFavoritesFragment.uncheckAll();
            return;
        }else if (title.equals(getResources().getString(R.string.light_control_tab_color_position))) {
            // 坐标颜色收藏
            this.mColorCoordinateFavoritesFragment.uncheckAll();
            return;
        }else{
            return;
        }
    }

    /**
     * 初始化Fragment内容视图布局ID
     * 【场景】返回布局资源ID
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_favorites;
    }

    /**
     * 初始化数据，解析Fragment参数
     * 【场景】Fragment创建时解析外部传入的参数（isAdjust/deviceMac/groupId/pageName等）
     * 【核心逻辑】
     * 1. 设置沉浸式状态栏并调整标题栏
     * 2. 从getArguments读取参数，保存到成员变量（供后续initFragment、onFragmentResume使用）
     * 3. 初始化ViewModel中的像素灯效相关判断
     */
    @Override
    public void initData() {
        Log.e(TAG, "initData--->");

        // 初始化状态栏适配（沉浸式状态栏）
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        // Status bar handling runs before the arguments are parsed. initHeight sets the title
        // bar's top margin from barHeight on every resume as well.
        statusBarInsets.setStatusBarTranslucent(getActivity());
        statusBarInsets.getStatusBarHeight(getActivity());
        //根据状态栏的高度设置标题栏的padding和高度
        statusBarInsets.setStatusBarPaddingAndHeight(binding.titleBar, getActivity().getApplication(), 45.0F);

        // 解析Fragment参数（如果存在）
        if (getArguments() != null) {
            // Arguments use literal keys. groupId defaults to -1, which initFragment treats as "no
            // group" and sends to the device branch, and missing booleans read as false.
            isAdjust = getArguments().getBoolean("isAdjust");
            deviceMac = getArguments().getString("deviceMac");
            groupId = getArguments().getInt("groupId", -1);
            pagerName = getArguments().getString("pageName");
            isSupportDecimalBrightness = getArguments().getBoolean("isUnit1000");
            isFromCommunity = getArguments().getBoolean(KEY_IS_FROM_COMMUNITY, false);
        }

        // The view model receives the just-parsed deviceMac and groupId. These calls run even
        // without arguments, then with null and -1. initFragment later reads isHaveAP300AndAP600
        // and isSupportPixel12 from it.
        viewModel.initHaveAP300AndAP600(deviceMac, groupId);
        viewModel.initSupportPixel12(deviceMac, groupId);

    }

    /**
     * 返回ViewModel的变量ID（用于DataBinding绑定）
     */
    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * 初始化视图并注册ViewModel事件监听
     * 【核心逻辑】
     * 1. 初始化视图（initView）
     * 2. 监听选中状态变化（mCheckStatusEvent），更新删除/置顶/全选按钮状态
     * 3. 监听关闭选择模式事件（mCloseChoiceModeEvent），模拟点击取消按钮
     * 4. 监听云服务提示（mShowCloudServiceTipEvent），显示/隐藏提示文本
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // initView installs the click listeners and builds the pager before any observer is
        // registered.
        initView();
        //选中状态改变
        viewModel.mCheckStatusEvent.observe(this, result -> {
            LogUtils.e(result.toString());
            // The payload is a Pair of selected count and all-selected flag. For example, (3,
            // false) enables delete and top and shows check-all, while (0, false) disables both
            // and still shows check-all.
            int check = (int) result.first;
            boolean isAll = (boolean) result.second;
            if(check == 0){
                // 无选中项：禁用删除和置顶按钮
                binding.btnDelete.setEnabled(false);
                binding.btnTop.setEnabled(false);
            }
            else{
                // 有选中项：启用删除和置顶按钮
                binding.btnDelete.setEnabled(true);
                binding.btnTop.setEnabled(true);
            }
            if(isAll){
                // 全选状态：隐藏全选按钮
                binding.btnCheckAll.setVisibility(View.GONE);
                // 显示取消全选按钮
                binding.btnUncheckAll.setVisibility(View.VISIBLE);
            }
            else{
                // 未全选状态：显示全选按钮
                binding.btnCheckAll.setVisibility(View.VISIBLE);
                // 隐藏取消全选按钮
                binding.btnUncheckAll.setVisibility(View.GONE);
            }
        });


        //关闭选择模式
        viewModel.mCloseChoiceModeEvent
                .observe(this, (v) -> {
                    // Replays the cancel button's click handler, so a close requested by the view
                    // model goes through the same reset as cancel: button states, the tab-bar
                    // broadcast and closeChoiceMode.
                    binding.btnCancel.callOnClick();
                });

        viewModel.mShowCloudServiceTipEvent
                .observe(this, b -> {
                    // Visibility follows the event. onFragmentResume also sets it from App's
                    // cloud-service state, so the later of the two writes decides.
                    if(b){
                        binding.tvCloudServiceTip.setVisibility(View.VISIBLE);
                    }
                    else{
                        binding.tvCloudServiceTip.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 社区灯效选择完成：发送选中消息，关闭社区设备列表，结束Activity
     */
    public void onCommunityEffectSelected(int effectId) {
        // Acts only for the community entry with a known MAC; otherwise the call does nothing. It
        // sends the effect-and-MAC pair first, then the finish message for the community device
        // list, then finishes the host activity.
        Log.e(TAG, "onCommunityEffectSelected: effectId=" + effectId + ", isFromCommunity=" + isFromCommunity);
        
        if(isFromCommunity && deviceMac != null) {
            // 发送社区灯效选中消息
            Messenger.getDefault().send(new Pair<>(effectId, deviceMac), "messenger_community_effect_selected");
            
            // 通知关闭社区设备列表
            Messenger.getDefault().sendNoMsg("messenger_finish_community_device_list");
            
            // 结束 Activity
            Activity activity = getActivity();
            // getActivity() returns null once the fragment is detached, and the isFinishing check
            // avoids a second finish call.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Fragment暂停时清理选中状态并静默同步数据
     * 【核心逻辑】
     * 1. 清空选中数组（CHECK_ID_ARRAY.clear()）
     * 2. 注销事件订阅（removeMyRxBus）
     * 3. 判断isAdjust：
     *    - true：调节模式，静默同步效果数据
     *    - false：非调节模式，静默同步收藏数据
     */
    @Override
    protected void onFragmentPause() {
        // Selections are dropped and the bus subscription is removed, pairing with registerMyRxBus
        // in onFragmentResume. Adjust mode then syncs effects silently, and the favorites screen
        // syncs favorites.
        super.onFragmentPause();
        CHECK_ID_ARRAY.clear();
        viewModel.removeMyRxBus();
        if(isAdjust) {
            // 调节模式：同步效果数据
            DataSyncUtils.INSTANCE.syncEffectSilently();
        } else {
            // 非调节模式：同步收藏数据
            DataSyncUtils.INSTANCE.syncFavoritesSilently();
        }
    }

    /**
     * Fragment可见时刷新参数和界面状态
     * 【核心逻辑】
     * 1. 重新解析参数，根据模式设置标题和返回按钮
     * 2. 根据云服务开通状态显示/隐藏提示
     * 3. 设置状态栏高度到标题栏（initHeight）
     * 4. 清空选中数组
     * 5. 注册事件订阅（registerMyRxBus）
     */
    @Override
    protected void onFragmentResume() {
        // Logs a fresh status bar lookup only. The value used for layout is barHeight, which
        // onResume sets.
        Log.e(TAG, "height--onFragmentResume--->" + getBarHeight(getActivity()));

        // 初始化调节模式标识为false
        isAdjust = false;
        // 解析Fragment参数
        if (getArguments() != null) {
            // isAdjust is reset to false first, so a missing argument bundle gives the non-adjust
            // title and hides back. pageName and the community flag are not re-read here and keep
            // their initData values.
            isAdjust = getArguments().getBoolean("isAdjust");
            deviceMac = getArguments().getString("deviceMac");
            groupId = getArguments().getInt("groupId",-1);
            isSupportDecimalBrightness = getArguments().getBoolean("isUnit1000");
            // Adjust mode shows favorites_title with a back button; otherwise the plain favorites
            // title is shown without one.
            if(isAdjust)
            {
                // 调节模式：标题显示favorites_title，显示返回按钮
                binding.tvTitle.setText(R.string.favorites_title);
                binding.btnBack.setVisibility(View.VISIBLE);
            }
            else{
                // 非调节模式：标题显示favorites，不显示返回按钮
                binding.tvTitle.setText(R.string.favorites);
                binding.btnBack.setVisibility(View.GONE);
            }

        }
        else{
            binding.tvTitle.setText(R.string.favorites);
            binding.btnBack.setVisibility(View.GONE);
        }
        // Recomputed on every resume from App's cloud-service state, which overrides any earlier
        // value from mShowCloudServiceTipEvent.
        if (App.getInstance().isOpenCloudService()){
            // 开通云服务：隐藏云服务提示
            binding.tvCloudServiceTip.setVisibility(View.GONE);
        } else{
            // 未开通云服务：显示云服务提示
            binding.tvCloudServiceTip.setVisibility(View.VISIBLE);
        }
        // 初始化状态栏高度，避免界面顶部遮挡
        initHeight();
        // Selections are cleared on resume as well as on pause, so returning to the screen starts
        // with nothing checked.
        CHECK_ID_ARRAY.clear();
        // 注册事件到MyRxBus
        viewModel.registerMyRxBus();
    }

    @Override
    public void onResume() {
        // barHeight is read before super.onResume(), so work triggered during the superclass
        // resume already sees the current status bar height.
        barHeight = getBarHeight(getActivity());
        super.onResume();
    }

    /**
     * Reads the same titles and fragments lists as the inline adapter, so any change to tab
     * building must keep both lists aligned for it too. initFragment constructs it with
     * getFragmentManager().
     */
    private class FavoritesPagerAdapter extends BasePagerAdapter {
        public FavoritesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Logs each requested position before returning the pre-built fragment at that index.
            Log.e(TAG, "position--->" + position);
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
