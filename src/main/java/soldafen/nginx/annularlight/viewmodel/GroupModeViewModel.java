/*
 * Supports choosing a group's mode. getGroupId loads the LightGroup, and loadModeTipsData builds
 * tip beans for modes 0 and 1, marks the stored mode and places the current bean in
 * mGroupModeTipsBean. selectMode swaps the shown bean, and modifyGroupType saves a new mode on the
 * group. The order matters: modifyGroupType and loadModeTipsData read soldafenGroup, and
 * selectMode reads the list built by loadModeTipsData.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;

import unnamed.LightGroup;
import unnamed.DataSyncUtils2;

public class GroupModeViewModel extends BaseViewModel {
    public LightGroup soldafenGroup;
    public ObservableField<GroupModeTipsBean> mGroupModeTipsBean = new ObservableField<>();
    public int groupId;
    public int groupType = 0;
    private List<GroupModeTipsBean> list;

    /**
     * Lets layouts bind an int resource id to android:src on an ImageView.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }


    public GroupModeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the id and loads the group. Call it before loadModeTipsData or modifyGroupType, since
     * both read soldafenGroup.
     */
    public LightGroup getGroupId(int groupId) {
        this.groupId = groupId;
        soldafenGroup = DataSyncUtils2.getGroupByGroupId(groupId);
        return soldafenGroup;

    }
    //获取当前需要切换的groupType
    public int getSelectGroupType() {
        // Returns the mode of the bean currently shown; the field is empty until loadModeTipsData
        // or selectMode sets it, so calling earlier throws NullPointerException.
        GroupModeTipsBean t = mGroupModeTipsBean.get();
        return t.getGraoupType();
    }
    //加载模式提示数据
    public List<GroupModeTipsBean> loadModeTipsData() {
        //0 统一控制 1 流光 2 编程
        groupType = soldafenGroup.getGroupType();
        // The same list object is reused and emptied on each call, so a list returned earlier
        // shows the new contents.
        if(list == null){
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        // Each array holds three entries indexed by mode number: 0, 1 and 2.
        int[] icons = {R.mipmap.icon_group_mode_unified_control, R.mipmap.icon_group_mode_streamer, R.mipmap.icon_group_mode_programming};
        int[] icons_big = {R.mipmap.icon_group_mode_unified_control_big, R.mipmap.icon_group_mode_streamer_big, R.mipmap.icon_group_mode_programming};
        int[] titles = {R.string.group_mode_unified_control, R.string.group_mode_streamer, R.string.group_mode_programming};
        int[] funds = {R.string.group_mode_unified_control_1, R.string.group_mode_streamer_1, R.string.group_mode_programming_1};
        int[] tips = {R.string.group_mode_unified_control_tips, R.string.soldafen_group_streaming_effect_tips, R.string.soldafen_group_program_tips};
        // Only modes 0 and 1 are built, so each list index equals its mode number.
        // A stored mode outside the list (programming) gets its own bean, which is not listed.
        for (int i = 0; i < 2; i++) {
            GroupModeTipsBean groupModeTipsBean;
            if (i == groupType) {
                groupModeTipsBean = new GroupModeTipsBean(i, icons[i], titles[i], funds[i], icons_big[i], tips[i], true);
            } else {
                groupModeTipsBean = new GroupModeTipsBean(i, icons[i], titles[i], funds[i], icons_big[i], tips[i], false);
            }
            list.add(groupModeTipsBean);
        }
        //现在只显示统一控制 和流光
        if (groupType < list.size()) {
            mGroupModeTipsBean.set(list.get(groupType));
        } else {
            // E.g. stored mode 2 gets a selected bean built from index 2 of the arrays; a mode of
            // 3 or more would run past the three-entry arrays.
            mGroupModeTipsBean.set(new GroupModeTipsBean(groupType, icons[groupType], titles[groupType], funds[groupType], icons_big[groupType], tips[groupType], true));
        }
        return list;
    }

    public boolean modifyGroupType(int groupType) {
        // Sets the mode on the group loaded by getGroupId, logs it as JSON and returns the result
        // of save().
        soldafenGroup.setGroupType(groupType);
        Gson gson = new Gson();
        LogUtils.e(gson.toJson(soldafenGroup));
        return soldafenGroup.save();
    }

    public void selectMode(int groupType) {
        // The index must be 0 or 1, since only those beans are in the list, and loadModeTipsData
        // must have run first.
        mGroupModeTipsBean.set(list.get(groupType));
    }
}
