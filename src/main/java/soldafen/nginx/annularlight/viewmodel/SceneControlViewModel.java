/*
 * Holds the selection the scene control screen works on: target devices, current channel, group id
 * and flag, scene values, and a reference to the main RGB fragment. It sends nothing itself;
 * callers read and set this state through the accessors.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class SceneControlViewModel extends BaseViewModel {
    public SceneControlViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * -1 until setCurrentCH is called.
     */
    private int mCurrentCH = -1;
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    private int groupId;
    private boolean isGroup = false;

    public RgbMainContrlFragment mainFragment;
    public int[] data;
    // cct 取值范围
    public int cctMin =32;
    public int cctMax = 56;

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return mCurrentSelectDevices;
    }

    public void setCurrentSelectDevices(ArrayList<BleDevice> devices) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        mCurrentSelectDevices = devices;
    }

    public int getCurrentCH() {
        return mCurrentCH;
    }

    public void setCurrentCH(int currentCH) {
        mCurrentCH = currentCH;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    public void setSceneData(int[] values) {
        this.data = values;
    }


    //给数组末尾加元素
    public int[] generateDataWithStatus(int[] data, int status) {
        // Example: data {1, 2} with status 9 gives {1, 2, 9}; the input array is left unchanged,
        // and a null array throws.
        int[] newArray = new int[data.length + 1];
        System.arraycopy(data, 0, newArray, 0, data.length);
        newArray[data.length] = status;
        return newArray;
    }
}
