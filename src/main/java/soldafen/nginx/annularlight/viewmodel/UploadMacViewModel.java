/*
 * Lists the Bluetooth devices currently connected through BleManager and keeps a parallel list of
 * checked flags for the adapter. It uploads the MAC and project name of each checked device as
 * JSON. Callers refresh with updateConnectedDeviceList, change flags with the check methods, and
 * call buildCheckList to copy the checked devices into mCheckList. They then test canUpload and
 * call upload. The server reply is parsed into macResponseJson, and the outcome is posted as a
 * Boolean on mUploadStateObserver.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.httpservice.mac.MacControl;
import soldafen.nginx.annularlight.httpservice.mac.MacItemJsonObject;
import soldafen.nginx.annularlight.httpservice.mac.MacJsonObject;
import soldafen.nginx.annularlight.httpservice.mac.MacResponseJson;

import okhttp3.ResponseBody;

import soldafen.clj.fastble.BleManager;
import unnamed.DeviceListAdapter2;
import unnamed.SingleLiveEvent;

public class UploadMacViewModel extends BaseViewModel {
    /**
     * allConnectedDevice and mCheckStateList line up by index, so flag i belongs to device i. Both
     * are passed to the adapter at construction and are only cleared and refilled, never
     * reassigned.
     */
    private List<BleDevice> allConnectedDevice = new ArrayList<>();
    private List<BleDevice> mCheckList = new ArrayList<>();
    private List<Boolean> mCheckStateList = new ArrayList<>();
    private DeviceListAdapter2 mScanAdapter = new DeviceListAdapter2(allConnectedDevice, mCheckStateList);
    private MacResponseJson macResponseJson = new MacResponseJson();
    private SingleLiveEvent<Boolean> mUploadStateObserver = new SingleLiveEvent<>();


    public UploadMacViewModel(@NonNull Application application) {
        super(application);
    }


    public DeviceListAdapter2 getAdapter() {
        return mScanAdapter;
    }

    public MacResponseJson getMacResponseJson() {
        return macResponseJson;
    }

    public SingleLiveEvent<Boolean> getUploadStateObserver() {
        return mUploadStateObserver;
    }

    /**
     * Resets every flag to unchecked so the flag list matches the new device count; it does not
     * notify the adapter.
     */
    public void updateConnectedDeviceList() {
        allConnectedDevice.clear();
        allConnectedDevice.addAll(BleManager.getInstance().getAllConnectedDevice());
        mCheckStateList.clear();
        for (int i = 0; i < allConnectedDevice.size(); i++) {
            mCheckStateList.add(false);
        }
    }

    public void changeToSelectMode() {
        mScanAdapter.changeToSelectMode();
    }


    /**
     * Reflects mCheckList, which changes only in buildCheckList, so buildCheckList must run first
     * for this to see the current flags.
     */
    public boolean canUpload() {
        if (mCheckList.size() > 0) {
            return true;
        }
        return false;
    }

    public void cancelSelectMode() {
        mScanAdapter.cancelSelectMode();
    }

    /**
     * Returns true when the flag list is empty, so with no connected devices checkOrUncheckAll
     * takes the uncheck branch.
     */
    public boolean isAllChecked() {

        for (boolean mCheckState : mCheckStateList) {
            if (!mCheckState) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds the flag list at the device count rather than editing each flag, then asks the
     * adapter to redraw.
     */
    public void checkAll() {
        int count = allConnectedDevice.size();
        mCheckStateList.clear();
        for (int i = 0; i < count; i++) {
            mCheckStateList.add(true);
        }
        mScanAdapter.notifyDataSetChanged();
    }

    public void uncheckAll() {
        int count = allConnectedDevice.size();
        mCheckStateList.clear();
        for (int i = 0; i < count; i++) {
            mCheckStateList.add(false);
        }
        mScanAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same reset as uncheckAll but without notifyDataSetChanged, leaving any redraw to
     * the caller.
     */
    public void uncheckAllWithoutRefresh() {
        int count = allConnectedDevice.size();
        mCheckStateList.clear();
        for (int i = 0; i < count; i++) {
            mCheckStateList.add(false);
        }
    }

    public void checkOrUncheckAll() {
        if (isAllChecked()) {
            uncheckAll();
        } else {
            checkAll();
        }

    }

    /**
     * Walks the devices by index and reads flag i for each one, so the flag list needs at least as
     * many entries as there are devices. For example, devices [A,B,C] with flags [true,false,true]
     * give [A,C].
     */
    public void buildCheckList() {
        mCheckList.clear();
        int count = allConnectedDevice.size();
        for (int i = 0; i < count; i++) {
            if (mCheckStateList.get(i)) {
                mCheckList.add(allConnectedDevice.get(i));
            }
        }
    }

    public void upload() {
        MacJsonObject macJsonObject = new MacJsonObject();
        for(BleDevice device : mCheckList){
            MacItemJsonObject macItemJsonObject = new MacItemJsonObject();
            macItemJsonObject.setDeviceCode(device.getMac());
            macItemJsonObject.setDeviceModel(device.getProjectName());
            macJsonObject.getDeviceList().add(macItemJsonObject);
        }
        // Serializes one item per checked device, using its MAC as deviceCode and its project name
        // as deviceModel.
        String data = GsonUtils.toJson(macJsonObject,MacJsonObject.class);
        LogUtils.e(data);
        MacControl.uploadMac(data, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    // ResponseBody.string() reads the whole body and closes it, so the body can be
                    // read only once.
                    String json = responseBody.string();
                    LogUtils.e(json);
                    // If reading the body fails, a failed response replaces macResponseJson and
                    // onComplete reports its status.
                    macResponseJson = GsonUtils.fromJson(json,MacResponseJson.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    macResponseJson = new MacResponseJson();
                    macResponseJson.setResultStatus(false);
                    macResponseJson.setErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.e("Upload Error: "+e.getMessage());
                macResponseJson = new MacResponseJson();
                macResponseJson.setResultStatus(false);
                macResponseJson.setErrorMessage(e.getMessage());
                mUploadStateObserver.postValue(false);
            }

            @Override
            public void onComplete() {
                mUploadStateObserver.postValue(macResponseJson.isResultStatus());
            }
        });
    }
}
