/*
 * Supplies favorites of type code 18 and signals a reload through mRefreshEvent when an EventBus
 * refresh event arrives. The data comes either as effect records filtered by device or group, or
 * as favorite records copied into Effect objects. isFilter picks the path in getAllFavoritesData.
 * registerRxBus and removeRxBus mark the span during which refresh events are received.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class ColorPickerFavoritesViewModel extends BaseViewModel {
    private final static String TAG = "TAG_HsiFavorites";
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<Void>();

    public ColorPickerFavoritesViewModel(@NonNull Application application) {
        super(application);
    }


    private List<Effect> getTypeFavoritesData(List<Effect> data, String deviceId, int groupId) {
        // The device id takes priority. A groupId of -1 means no group, and when both are absent
        // the device filter runs with a null id.
        if (deviceId != null) {
            data = FavoriteViewModel.filterDeviceEffect(data, deviceId);
        } else if (groupId != -1) {
            data = FavoriteViewModel.filterGroupEffect(data, groupId);
        } else {
            data = FavoriteViewModel.filterDeviceEffect(data, null);
        }
        return data;
    }

    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> dataUserLightFavorites) {
        // Keeps only type 18, in input order, and logs anything else. Fields not set below stay at
        // a new Effect's values.
        List<Effect> dataUserLight = new ArrayList<>();
        for (UserLightFavorites favorites : dataUserLightFavorites) {
            if (favorites.getType() == 18) {
                Effect userLightEffect = new Effect();
                userLightEffect.setId(favorites.getId());
                userLightEffect.setUserEmail(favorites.getUserEmail());
                userLightEffect.setOldColorEffect(favorites.getOldColorEffect());
                userLightEffect.setType(favorites.getType());
                userLightEffect.setColorHsv(favorites.getColorHsv());
                userLightEffect.setColorCct(favorites.getColorCct());
                userLightEffect.setColorEffect(favorites.getColorEffect());
                userLightEffect.setDevicesMac(favorites.getDevicesMac());
                userLightEffect.setDevicesName(favorites.getDevicesName());
                userLightEffect.setDataTime(favorites.getDataTime());
                userLightEffect.setCollectName(favorites.getCollectName());
                userLightEffect.setGroupType(favorites.getGroupType());
                dataUserLight.add(userLightEffect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }
        return dataUserLight;
    }

    public List<Effect> getAllFavoritesData(boolean isFilter, String deviceId, int groupId) {
        List<Effect> dataUserLight = null;
        // One code serves both queries, so the two paths always return the same type.
        int type = 18;
        if (isFilter) {
            List<Effect> list = DataSyncUtils2.getUserLightEffect(type);
            dataUserLight = getTypeFavoritesData(list, deviceId, groupId);
        } else {
            List<UserLightFavorites> dataUserLightFavorites = DataSyncUtils2.getUserLightFavorites(type);
            // Every list size passes this test, so an empty favorites result gives an empty list
            // rather than null.
            if (dataUserLightFavorites.size() >= 0) {
                dataUserLight = setFavoritesToEffects(dataUserLightFavorites);
            }
        }
        return dataUserLight;
    }

    //发送数据
    public void sendData(float[] floatdata, ArrayList<BleDevice> deviceName) {

    }

    /* * 收藏状态改变
     * @param event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, and firing mRefreshEvent lets the
        // observer reload the list.
        mRefreshEvent.call();
    }

    /**
     * Subscribes to the default EventBus after the base setup; a second call without removeRxBus
     * in between makes EventBus throw.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }

    /**
     * Stops event delivery and releases the bus's reference to this view model.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
