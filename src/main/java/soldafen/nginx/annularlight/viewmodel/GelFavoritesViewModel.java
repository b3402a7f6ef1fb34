/*
 * Loads Gel favourites, type 16, either from stored effects filtered by device or group, or from
 * stored favourite records copied into Effect objects. On the effects path, any stored effect
 * whose string holds both "effectCreateTime" and "shootingCount" is retyped to 23, saved and left
 * out of the result. A silent sync follows when at least one was changed. Filtering by MAC or
 * group is done by FavoriteViewModel. Between registerRxBus and removeRxBus, each
 * FavEffectRefreshEvent fires mRefreshEvent so the view reloads.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class GelFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_CctFavorites";

    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();


    public GelFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    private List<Effect> getTypeFavoritesData(List<Effect> resultEffects,
                                                       String macs, int groupId) {
        // A MAC takes priority over a group, and groupId -1 means no group. E.g. macs null and
        // groupId 5 calls filterGroupEffect(list, 5); both absent calls filterDeviceEffect with a
        // null MAC.
        List<Effect> favoritesFilterEffects = null;

        if (macs != null) {//单设备
            favoritesFilterEffects = FavoriteViewModel
                    .filterDeviceEffect(resultEffects, macs);
        } else if (groupId != -1) {//群组
            favoritesFilterEffects = FavoriteViewModel
                    .filterGroupEffect(resultEffects, groupId);
        } else {
            favoritesFilterEffects = FavoriteViewModel
                    .filterDeviceEffect(resultEffects, null);
        }

        return favoritesFilterEffects;
    }

    private List<Effect> setFavoritesToEffects(List<UserLightFavorites>
                                                                userLightFavorites) {
        // Copies each type-16 favourite field by field into a new Effect. Other types are logged
        // and skipped, so the result can be shorter than the input, or empty.
        List<Effect> resultEffects = new ArrayList<>();
        for (UserLightFavorites userLightFavorite : userLightFavorites) {
            //只解析Gel类型的数据
            if (userLightFavorite.getType() == 16) {
                Effect userLightEffectToEffect = new Effect();
                userLightEffectToEffect.setId(userLightFavorite.getId());
                userLightEffectToEffect.setUserEmail(userLightFavorite.getUserEmail());
                userLightEffectToEffect.setOldColorEffect(userLightFavorite.getOldColorEffect());
                userLightEffectToEffect.setType(userLightFavorite.getType());
                userLightEffectToEffect.setColorHsv(userLightFavorite.getColorHsv());
                userLightEffectToEffect.setColorCct(userLightFavorite.getColorCct());
                userLightEffectToEffect.setColorEffect(userLightFavorite.getColorEffect());
                userLightEffectToEffect.setDevicesMac(userLightFavorite.getDevicesMac());
                userLightEffectToEffect.setDevicesName(userLightFavorite.getDevicesName());
                userLightEffectToEffect.setDataTime(userLightFavorite.getDataTime());
                userLightEffectToEffect.setCollectName(userLightFavorite.getCollectName());
                userLightEffectToEffect.setGroupType(userLightFavorite.getGroupType());
                resultEffects.add(userLightEffectToEffect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }

        }
        return resultEffects;
    }

    /**
     * 获取本地收藏数据
     */
    public List<Effect> getAllFavoritesData(boolean isSetEffects, String devicesMac, int groupId) {
        // 16 is the Gel type, used by both the effects path and the favourites path.
        Integer type = 16;
        if (isSetEffects) {//判断是否要整合
            List<Effect> allLightEffect = DataSyncUtils2.getUserLightEffect(type);

            java.util.Iterator<Effect> iterator = allLightEffect.iterator();
            boolean hasDeletedItems = false;
            while (iterator.hasNext()) {
                Effect next = iterator.next();
                String string = next.getEffectString();
                // Each effect must return a non-null string here, or contains throws
                // NullPointerException.
                if (string.contains("effectCreateTime") && string.contains("shootingCount")) {
                    //更改数据库中的特效类型
                    next.setType(23);
                    // A record still marked ADD keeps that status; any other record becomes EDIT,
                    // so the pending sync treats it as changed.
                    if (next.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        next.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    next.update();
                    //将放在list中的特效删除
                    iterator.remove();
                    hasDeletedItems = true;
                }
            }
            if (hasDeletedItems) {
                // A single sync runs after the loop, and only when at least one effect was
                // retyped.
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }

            // Only the effects that were not retyped reach the MAC or group filter.
            return getTypeFavoritesData(allLightEffect, devicesMac, groupId);
        } else {
            //筛选出对应Gel的类型
            List<UserLightFavorites> userLightFavorites = DataSyncUtils2.getUserLightFavorites(type);

            // This path returns null, not an empty list, when no favourites are stored, and it
            // ignores devicesMac and groupId.
            List<Effect> effects = null;

            if (userLightFavorites.size() > 0) {
                //完成收藏数据转特效数据
                effects = setFavoritesToEffects(userLightFavorites);
            }
            return effects;
        }
    }



    public void sendData(float[] datas, ArrayList<BleDevice> bleDevices) {
    }

    /**
     * Runs on the main thread, so firing the SingleLiveEvent from here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Must be paired with removeRxBus; EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
