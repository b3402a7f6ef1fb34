/*
 * Builds favorites lists for a device or group. They come either from stored light effects or from
 * saved favorites converted into Effect objects. The class also relays FavEffectRefreshEvent from
 * EventBus to the UI through mRefreshEvent. registerRxBus and removeRxBus register and unregister
 * this object with the default EventBus, so they must be called in pairs.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataSyncUtils2;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class SmFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_CctFavorites";

    /**
     * Fires on the main thread each time a FavEffectRefreshEvent arrives while this object is
     * registered.
     */
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();


    public SmFavoritesViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 根据过滤添加数据
     */
    private List<Effect> getTypeFavoritesData(List<Effect> mData, String typeMac, int typeGroup) {
        // A MAC filter wins over a group filter, and groupId -1 means no group. With neither set,
        // the device filter runs with a null MAC.
        if (typeMac != null) {
            return FavoriteViewModel.filterDeviceEffect(mData, typeMac);
        } else if (typeGroup != -1) {
            return FavoriteViewModel.filterGroupEffect(mData, typeGroup);
        } else {
            return FavoriteViewModel.filterDeviceEffect(mData, null);
        }
    }


    /**
     * 将收藏的对象转成   Effect
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> favoritesList) {
        // Only favorites whose type is 15 are converted, each with all its fields copied across.
        // Any other type is logged and dropped, so the result can be shorter than the input or
        // empty.
        List<Effect> effectList = new ArrayList<>();
        for (UserLightFavorites favorites : favoritesList) {
            if (favorites.getType() == 15) {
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
                effectList.add(effect);
            }else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }
        return effectList;
    }

    /**
     * @param allFavEffect true 查询灯效列表，false 查询收藏列表并转成 Effect
     */
    public List<Effect> getAllFavoritesData(boolean allFavEffect, String readDeviceInfo, int groupId) {
        // Both branches query with type 15. With allFavEffect true the result is always a sorted,
        // filtered list. With false, readDeviceInfo and groupId are ignored, and the method
        // returns null when no favorites exist, otherwise the unfiltered converted list.
        Integer initType = 15;
        if (allFavEffect) {
            List<Effect> effectList = DataSyncUtils2.getUserLightEffect(initType);
            boolean needSync = false;
            for (Iterator<Effect> iterator = effectList.iterator(); iterator.hasNext(); ) {
                Effect effect = iterator.next();
                String colorEffect = effect.getEffectString();
                // Effects whose string holds both effectCreateTime and runLength are retyped to
                // 22, saved, and taken out of this list. One still pending as ADD keeps that
                // status; all others are marked EDIT.
                if (colorEffect.contains("effectCreateTime") && colorEffect.contains("runLength")) {
                    effect.setType(22);
                    if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    effect.update();
                    // 从列表中移除
                    iterator.remove();
                    needSync = true;
                }
            }
            // A single silent sync runs after the loop, and only if at least one effect was moved.
            if (needSync) {
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            // Sorts ascending by topTime. Collections.sort is stable, so entries with equal
            // topTime keep their stored order.
            Collections.sort(effectList, new Comparator<Effect>() {
                @Override
                public int compare(Effect o1, Effect o2) {
                    if (o1.getTopTime() > o2.getTopTime()) {
                        return 1;
                    } else if (o1.getTopTime() < o2.getTopTime()) {
                        return -1;
                    }
                    return 0;
                }
            });
            return getTypeFavoritesData(effectList, readDeviceInfo, groupId);
        } else {
            List<UserLightFavorites> favoritesList = DataSyncUtils2.getUserLightFavorites(initType);
            if (favoritesList.size() > 0) {
                return setFavoritesToEffects(favoritesList);
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // EventBus rejects a second register of the same subscriber, so this must not run twice
        // without removeRxBus in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

    public void sendData(float[] cctHSI, ArrayList<BleDevice> bleDevices) {
    }
}
