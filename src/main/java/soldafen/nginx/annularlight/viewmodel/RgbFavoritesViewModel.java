/*
 * Loads the user's saved favorites of type 17 for display and tells the view to reload them when a
 * favorites-refresh event arrives. In device mode, stored effects are sorted by top time and
 * narrowed by device MAC or group; otherwise, stored favorite records are converted into Effect
 * objects. EventBus registration happens in registerRxBus and removal in removeRxBus, so those two
 * hooks must run as a pair.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class RgbFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_HsiFavorites";
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    public RgbFavoritesViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Filter priority: a non-null MAC selects the device filter; otherwise a groupId other than -1
     * selects the group filter; otherwise the device filter runs with a null MAC.
     */
    private List<Effect> getTypeFavoritesData(List<Effect> list,
                                                       String equipmentMac, int groupId) {
        if (equipmentMac != null) {
            return FavoriteViewModel.filterDeviceEffect(list, equipmentMac);
        } else if (groupId != -1) {
            return FavoriteViewModel.filterGroupEffect(list, groupId);
        } else {
            return FavoriteViewModel.filterDeviceEffect(list, null);
        }
    }

    /**
     * Copies each record of type 17 field by field into a new Effect; other types are logged and
     * dropped, so records of types 17, 17 and 5 give two effects.
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> rgbFavoritesList) {
        List<Effect> rgbEffectList = new ArrayList<>();
        for (UserLightFavorites favorites : rgbFavoritesList) {
            if (favorites.getType() == 17) {
                Effect effect = new Effect();
                effect.setId(favorites.getId());
                effect.setUserEmail(favorites.getUserEmail());
                effect.setOldColorEffect(favorites.getOldColorEffect());
                effect.setType(favorites.getType());
                effect.setColorHsv(favorites.getColorHsv());
                effect.setColorCct(favorites.getColorCct());
                effect.setColorEffect(favorites.getColorEffect());
                effect.setDevicesMac(favorites.getDevicesMac());
                effect.setDevicesName(favorites.getDevicesName());
                effect.setDataTime(favorites.getDataTime());
                effect.setCollectName(favorites.getCollectName());
                effect.setGroupType(favorites.getGroupType());
                rgbEffectList.add(effect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }

        }
        return rgbEffectList;
    }

    public List<Effect> getAllFavoritesData(boolean isEquipFavorite, String equipmentMac,
                                                     int groupId) {
        if (isEquipFavorite) {
            List<Effect> hsiList = DataSyncUtils2.getUserLightEffect(17);
            // Sorts ascending by top time, in place: the larger value returns 1 and goes later.
            Collections.sort(hsiList, new Comparator<Effect>() {
                @Override
                public int compare(Effect dbUserEffect, Effect dbUserEffect1) {
                    if (dbUserEffect.getTopTime() > dbUserEffect1.getTopTime()) {
                        return 1;
                    } else if (dbUserEffect.getTopTime() < dbUserEffect1.getTopTime()) {
                        return -1;
                    }
                    return 0;
                }
            });
            return getTypeFavoritesData(hsiList, equipmentMac, groupId);
        } else {
            List<UserLightFavorites> hsiFavoritesList = DataSyncUtils2.getUserLightFavorites(
                    17
            );
            if (hsiFavoritesList.size() >= 0) {
                return setFavoritesToEffects(hsiFavoritesList);
            }
        }
        return null;
    }


    /**
     * Delivered on the main thread, so the event can be fired directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // EventBus throws if the same subscriber registers twice, so this must not run again
        // before removeRxBus.
        EventBus.getDefault().register(this);
    }


    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }


    public void sendData(float[] data, ArrayList<BleDevice> deviceList) {

    }
}
