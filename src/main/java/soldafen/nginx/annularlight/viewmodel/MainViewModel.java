/*
 * A main-screen view model that clears cached preferences for guests, stores the network id for
 * guest mode or logout, and forwards account-offline events. handleAccountOffline is called only
 * between registerBus and removeBus, and it fires mAccountOfflineEvent on the main thread for the
 * screen to react.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.AccountOfflineEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils;

public class MainViewModel extends BaseViewModel {



    public SingleLiveEvent<Void> mAccountOfflineEvent = new SingleLiveEvent<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 游客模式且没有设备时清除用户缓存数据
     */
    public void saveGroupData() {
        // The "soldaFen" preferences are cleared only for a guest user with no devices.
        if (App.getInstance().user.isGuestMode()) {
            if (App.getInstance().user.devices.size() == 0) {
                //删除用户缓存数据
                SpUtils.getInstance("soldaFen").clear();
            }
        }
    }

    /**
     * 注册EventBus
     */
    public void registerBus() {
        // Must be paired with removeBus, since EventBus holds this instance until it is
        // unregistered.
        EventBus.getDefault().register(this);
    }

    public void removeBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param event 账号离线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountOffline(AccountOfflineEvent event) {
        LogUtils.e();
        mAccountOfflineEvent.call();
    }

    /**
     * 设置网络ID为游客模式
     */
    public void guestMode() {
        // The field is set before saveNetworkId so the persisted value is -1.
        App.getInstance().networkId = -1;
        App.getInstance().saveNetworkId();
    }

    /**
     * 登出
     */
    public void logOut() {
        // After logout the device list is emptied and the network id is reset to 0 and persisted,
        // which differs from the -1 used for guest mode.
        App.getInstance().logout();
        App.getInstance().user.mInfinityDeviceList.clear();
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
    }

}
