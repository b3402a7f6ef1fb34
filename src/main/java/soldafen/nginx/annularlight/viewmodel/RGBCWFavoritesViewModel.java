/*
 * Provides the favorites screen with type-5 lighting favorites and passes refresh notices from
 * EventBus to the UI. getAllFavoritesData reads either stored effects, filtered by device MAC or
 * group, or stored favorite records converted into Effect objects. registerRxBus registers with
 * EventBus and removeRxBus unregisters, so refreshEvent fires only between those two calls and
 * then emits mRefreshEvent on the main thread.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataSyncUtils2;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class RGBCWFavoritesViewModel extends BaseViewModel {

    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    public RGBCWFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }


    public void sendData(float[] data, ArrayList<BleDevice> selectSoldafenDevices) {

    }

    /**
     * 多设备的时候，进行过滤
     */
    private List<Effect> getTypeFavoritesData(List<Effect> favoritesList, String deviceMac, int groupId) {
        // A MAC takes precedence over a group, groupId -1 means no group, and with neither the
        // device filter is called with a null MAC.
        List<Effect> effectList;
        if (deviceMac != null) {
            effectList = FavoriteViewModel.filterDeviceEffect(favoritesList, deviceMac);
        } else if (groupId != -1) {
            effectList = FavoriteViewModel.filterGroupEffect(favoritesList, groupId);
        } else {
            effectList = FavoriteViewModel.filterDeviceEffect(favoritesList, null);
        }
        return effectList;
    }

    /**
     * 将收藏实体转化为特效实体
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> favoritesList) {
        List<Effect> collectionList = new ArrayList<>();
        for (UserLightFavorites collect : favoritesList) {
            // Only type-5 records are copied into effects; all other types are dropped.
            if (collect.getType() == 5) {
                Effect effect = new Effect();
                effect.setId(collect.getId());
                effect.setUserEmail(collect.getUserEmail());
                effect.setOldColorEffect(collect.getOldColorEffect());
                effect.setType(collect.getType());
                effect.setColorHsv(collect.getColorHsv());
                effect.setColorCct(collect.getColorCct());
                effect.setColorEffect(collect.getColorEffect());
                effect.setRgbcwString(collect.getRgbcwString());
                effect.setDevicesMac(collect.getDevicesMac());
                effect.setDevicesName(collect.getDevicesName());
                effect.setDataTime(collect.getDataTime());
                effect.setCollectName(collect.getCollectName());
                effect.setGroupType(collect.getGroupType());
                collectionList.add(effect);
            }
        }
        return collectionList;
    }

    /**
     * 查询所有收藏的特效（不区分设备收藏还是分组收藏）
     */
    public List<Effect> getAllFavoritesData(boolean effect, String mac, int groupId) {
        // Only the effect branch applies the MAC and group filter; the favorites branch returns
        // every converted record, and both branches return null when there are no favorite
        // records, not an empty list.
        if (effect) {
            List<Effect> allEffect = DataSyncUtils2.getUserLightEffect(5);
            return getTypeFavoritesData(allEffect, mac, groupId);
        } else {
            List<UserLightFavorites> favoritesList = DataSyncUtils2.getUserLightFavorites(5);
            if (favoritesList.size() > 0) {
                return setFavoritesToEffects(favoritesList);
            }
        }
        return null;
    }


    /**
     * 进行特效收藏事件发送的刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //在Ui线程执行
    public void refreshEvent(FavEffectRefreshEvent event) {

        // Emits no data; observers must query getAllFavoritesData again to refresh.
        mRefreshEvent.call();

    }

}
