/*
 * Holds the editing state for a streamer colour list. loadDeviceMsg resolves the devices named in
 * devCode, and dealWithList sizes mStreamerColorList from their count or a given number. The
 * picker's values are copied by setCurrentColorList onto every entry in mMultipleSelectList. save
 * then merges those entries back by colour index and posts the list before going back. The
 * observable fields carry slider values and mode for data binding, and colorMultiple and
 * colorProgress keep multiple and seekBarProgress in step.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;
import soldafen.nginx.annularlight.event.StreamerColorEditEvent;

import unnamed.BindingCommand;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.LightDeviceUtils;
import unnamed.SoldafenDevice;

public class StreamColorSetViewModel extends BaseViewModel {
    public int groupId = 0;
    public ObservableField<Integer> colorNum = new ObservableField<>(0);
    public ObservableField<Integer> seekBarProgress = new ObservableField<>(3);
    public ObservableField<Integer> colorMode = new ObservableField<>(1);
    public ObservableField<Integer> CCT_NUM = new ObservableField<>(0);
    public ObservableField<Integer> GM_NUM = new ObservableField<>(50);
    public ObservableField<Integer> HUE_NUM = new ObservableField<>(15);
    public ObservableField<Integer> SAT_NUM = new ObservableField<>(15);
    private ObservableField<StreamerColor> currentColorBean = new ObservableField<>();
    public ObservableField<Integer> mScrollViewHeight = new ObservableField<>(150);
    public ObservableField<Integer> multiple = new ObservableField<>(1);
    public FlEffectJson flEffectJson;
    public List<StreamerColor> hsiColors;
    public List<StreamerColor> gmColors;
    public int effModel = 0;
    public List<StreamerColor> mStreamerColorList;
    public List<StreamerColor> mMultipleSelectList = new ArrayList<>();
    public boolean isSelectAll = false;
    public StreamerModel streamer1Model;

    private static final String TAG = "StreamColorSetViewModel";


    public StreamColorSetViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * devCode is a comma-separated list of device MACs; each one is looked up and appended to
     * deviceList, which calculateColor later counts. flEffectJson must already be set, and the
     * group CCT range is only logged.
     */
    public void loadDeviceMsg() {
        if (devCode == null) {
            return;
        }
        String[] split = devCode.split(",");
        Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(groupId);
        Log.e(TAG, "loadDeviceMsg: " + groupCCTRange.toString());

        for (int i = 0; i < split.length; i++) {
            deviceList.add(DataSyncUtils2.getSceneDeviceByMac(split[i]));
        }

        gmColors = flEffectJson.getGmColors();
        hsiColors = flEffectJson.getHsiColors();
    }

    /**
     * 如果参数n超过了该列表的长度  清除所有
     *
     * @param list
     * @param n    ArrayList 对象，表示要从中删除最后 n 个元素的数组列表。n 整数，表示要删除的元素数。
     */
    public static void removeLastNElements(List<StreamerColor> list, int n) {
        // Trims in place through a subList view. Example: with size 10 and n 3, indices 7 to 9 are
        // removed; an n of 10 or more empties the list.
        int size = list.size();
        if (n >= size) {
            // 如果 n 大于等于数组长度，清空数组
            list.clear();
        } else {
            // 否则，删除最后 n 个元素
            list.subList(size - n, size).clear();
        }
    }


    /**
     * 点击按钮  切换流光灯颜色组
     * effModel 为 0 或 1 时按灯的数量计算颜色数量，否则 numberOfColors 即为颜色数量
     */
    public List<StreamerColor> dealWithList(int numberOfColors, boolean isLiangKe) {
        // For effect models 0 and 1, the colour count is derived from the devices in deviceList.
        // Other models take numberOfColors as the count itself.
        if (effModel == 0 || effModel == 1) {
            colorNum.set(calculateColor(numberOfColors, isLiangKe));
        } else {
            colorNum.set(numberOfColors);
        }

        // Shrinking drops entries from the end, so earlier colours keep their edits. Growing keeps
        // every existing entry and only appends.
        if (mStreamerColorList.size() > colorNum.get()) {
            //精简的情况
            //需要删除的个数
            int needRemoveNumber = mStreamerColorList.size() - colorNum.get();
            //删除尾部多余的
            removeLastNElements(mStreamerColorList, needRemoveNumber);
        } else {

            // New colours continue a cycle of 15-steps from where the current size leaves off,
            // wrapping after 24. Example: with 3 existing and colorNum 5, the index starts at 3,
            // so i = 3 gets 60 and i = 4 gets 75 as the fourth constructor argument. In each case
            // i is passed as the sixth argument.
            int initColorIdx = mStreamerColorList.size() % 24;
            for (int i = 0; i < colorNum.get(); i++) {
                //以前不存在的数量 添加到最后面
                if (i > mStreamerColorList.size() - 1) {
                    if (++initColorIdx > 24) {
                        initColorIdx = 1;
                    }
                    StreamerColor streamerColor = new StreamerColor(1, 100, 55, 15 * initColorIdx, 100, i, false);
                    mStreamerColorList.add(streamerColor);
                }
            }
        }

        return mStreamerColorList;
    }

    /**
     * 旧版本的颜色组处理
     *
     * @param numberOfColors
     * @param isLiangKe
     * @return
     */
    @Deprecated()
    public List<StreamerColor> dealWithOldList(int numberOfColors, boolean isLiangKe) {
        colorNum.set(calculateColor(numberOfColors, isLiangKe));
        if (mStreamerColorList.size() > colorNum.get()) {
            //精简的情况
            //需要删除的个数
            int needRemoveNumber = mStreamerColorList.size() - colorNum.get();
            //删除尾部多余的
            removeLastNElements(mStreamerColorList, needRemoveNumber);
        } else {

            // Unlike dealWithList, the cycle always restarts at 0, so appended colours begin at 15
            // whatever the current size.
            int initColorIdx = 0;
            for (int i = 0; i < colorNum.get(); i++) {
                //以前不存在的数量 添加到最后面
                if (i > mStreamerColorList.size() - 1) {
                    if (++initColorIdx > 24) {
                        initColorIdx = 1;
                    }
                    StreamerColor streamerColor = new StreamerColor(1, 100, 55, 15 * initColorIdx, 100, i, false);
                    mStreamerColorList.add(streamerColor);
                }
            }
        }

        return mStreamerColorList;
    }


    /**
     * 设置 颜色跟着设置的灯的数量发生改变
     */
    public int calculateColor(int pos, boolean flag) {
        // Computes a weighted sum over deviceList: devices matched by the first type helper count
        // 8, the second 16, device type 1000 counts 32, and others 0. With flag set, the sum is
        // divided by colorMultiple(pos), which also updates multiple; otherwise it is divided by
        // pos directly, and integer division drops any remainder. Example: two devices of the
        // first kind plus one of type 1000 give 48, and flag true with pos 1 gives 48 / 4 = 12.
        int tl60Count = 0;
        int tl120Count = 0;
        int tl30_420Count = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            if (LightDeviceUtils.TL60(soldafenDevice.getDeviceType())) {
                tl60Count++;
            } else if (LightDeviceUtils.TL120(soldafenDevice.getDeviceType())) {
                tl120Count++;
            } else if (soldafenDevice.getDeviceType() == 1000) {
                tl30_420Count++;
            }
        }

        int totalCount = tl60Count * 8 + tl120Count * 16 + tl30_420Count * 32;
        if (flag) {
            return totalCount / colorMultiple(pos);
        }

        return totalCount / pos;
    }

    public int colorMultiple(int pos) {
        // Maps slider positions 0, 1 and 2 to divisors 8, 4 and 2, and anything else to 1, storing
        // the result in multiple; colorProgress maps it back.
        if (pos == 0) {
            multiple.set(8);
        } else if (pos == 1) {
            multiple.set(4);
        } else if (pos == 2) {
            multiple.set(2);
        } else {
            multiple.set(1);
        }

        return multiple.get();
    }

    public int colorProgress() {
        // Works as the inverse of colorMultiple: multiple 1, 2 and 4 give progress 3, 2 and 1, and
        // any other value, 8 included, gives 0.
        if (multiple.get() == 1) {
            seekBarProgress.set(3);
        } else if (multiple.get() == 2) {
            seekBarProgress.set(2);
        } else if (multiple.get() == 4) {
            seekBarProgress.set(1);
        } else {
            seekBarProgress.set(0);
        }

        return seekBarProgress.get();
    }

    public int colorProgress2_3(int numberOfColors) {
        // Stores numberOfColors directly as the slider progress, without touching multiple.
        seekBarProgress.set(numberOfColors);

        return seekBarProgress.get();
    }

    /**
     * 设置返回
     */
    public BindingCommand comeBack = new BindingCommand<>(() -> {
        onBackPressed();
    });

    public int getColorRow(int number) {
        // Counts rows of 8, rounded up. Example: 5 gives 1, 16 gives 2, and 17 gives 2.125 with
        // remainder 1, so 3.
        if (number < 0) {
            throw new IllegalArgumentException("Number must be non-negative.");
        }
        if (number == 0) {
            return 0;
        }
        float row = number / (float) 8;
        if (row < 1) {
            return 1;
        } else {
            int i = number % 8;
            return i == 0 ? (int) row : (int) row + 1;
        }
    }

    public ObservableField<StreamerColor> getCurrentColorBean() {
        return currentColorBean;
    }

    public void setCurrentColorBean(StreamerColor streamerColor) {
        this.currentColorBean.set(streamerColor);
    }

    /**
     * 更新的变化的list
     *
     * @param streamerColor
     */
    public void setCurrentColorList(StreamerColor streamerColor) {
        // Applies the edited colour type, CCT, GM, hue and saturation to every selected entry;
        // each entry's own colour index is left unchanged.
        for (StreamerColor color : mMultipleSelectList) {
            color.setColorType(streamerColor.getColorType());
            color.setCct(streamerColor.getCct());
            color.setGm(streamerColor.getGm());
            color.setHue(streamerColor.getHue());
            color.setSat(streamerColor.getSat());
        }
    }

    /**
     * cct gm hsv
     *
     * @param colorMode
     */
    public void switchColorMode(int colorMode) {
        this.colorMode.set(colorMode);
    }

    public void firstOpenMu() {
        // calculateColor(3, true) resets multiple to 1 and yields the full weighted count, so its
        // ratio to colorNum gives the starting multiple. Example: 48 with colorNum 12 gives 4.
        int ceil = calculateColor(3, true) / colorNum.get();
        multiple.set(ceil);
    }


    /**
     * 合并颜色组
     */
    public void mergeColorList() {
        // Each main entry takes its values from the first selected entry with the same colour
        // index. Main entries with no match stay as they are.
        if (mMultipleSelectList.size() > 0) {
            for (int i = 0; i < mStreamerColorList.size(); i++) {
                StreamerColor mainColor = mStreamerColorList.get(i);
                for (int j = 0; j < mMultipleSelectList.size(); j++) {
                    StreamerColor subColor = mMultipleSelectList.get(j);
                    if (mainColor.getColorIdx() == subColor.getColorIdx()) {
                        mainColor.setColorType(subColor.getColorType());
                        mainColor.setCct(subColor.getCct());
                        mainColor.setGm(subColor.getGm());
                        mainColor.setHue(subColor.getHue());
                        mainColor.setSat(subColor.getSat());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds the comma-separated MACs read by loadDeviceMsg; while it is null, that method returns
     * early.
     */
    public String devCode = null;

    public List<SoldafenDevice> deviceList = new ArrayList<>();

    /**
     * Example: 20 gives "-30" and 100 gives "50".
     */
    public String mapToRange(int value) {
        //中间值50 对应0 范围是   -50 到 50
        return (value - 50) + "";
    }

    public BindingCommand save = new BindingCommand<>(() -> {
        // Merging must come before posting so that the event carries the selected entries' edits;
        // the posted list is mStreamerColorList itself.
        mergeColorList();
        EventBus.getDefault().post(new StreamerColorEditEvent(mStreamerColorList));
        onBackPressed();
    });
}
