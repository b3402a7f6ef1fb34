/*
 * Loads favorite light settings from the local store as Effect objects and tells the UI when
 * favorites change. getRGBWFavoritesData reads either outdoor-light effects, filtered by device or
 * group, or stored favorites of a fixed set of type ids, which are copied field by field into
 * Effects. It then moves type 14/15/16 records whose stored string contains the newer fields to
 * types 21/22/23, saves them, drops them from the result and starts one silent sync. Refresh
 * requests arrive through EventBus, which is registered and unregistered together with the base
 * class's bus hooks.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserLightFavorites;
import unnamed.SingleLiveEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RGBWFavoritesViewModel extends BaseViewModel {

    private static final String TAG = "RGBWFavoritesViewModel";
    /**
     * Fired for each FavEffectRefreshEvent so the observer can reload the list.
     */
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();


    public RGBWFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses one filter: by mac when it is given, else by group when group_id is not -1, else device
     * filtering with a null mac.
     */
    private List<Effect> getTypeFavoritesData(List<Effect> deviceEffects,
                                              String mac, int group_id) {
        List<Effect> effectList;
        if (mac != null) {
            effectList = FavoriteViewModel.filterDeviceEffect(deviceEffects, mac);
            return effectList;
        } else {
            if (group_id != -1) {
                effectList = FavoriteViewModel.filterGroupEffect(deviceEffects, group_id);
                return effectList;
            } else {
                effectList = FavoriteViewModel.filterDeviceEffect(deviceEffects, null);
                return effectList;
            }
        }
    }

    /**
     * Copies each favorite into a new Effect; entries of type 0 are logged and skipped, so the
     * result can be shorter than the input.
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> collectionList) {
        List<Effect> effectList = new ArrayList<>();
        for (UserLightFavorites favorite : collectionList) {
            if (favorite.getType() == 0) {
                Log.e(TAG, "未识别收藏的类型");
                continue;
            }
            Effect effect = new Effect();
            effect.setId(favorite.getId());
            effect.setUserEmail(favorite.getUserEmail());
            effect.setOldColorEffect(favorite.getOldColorEffect());
            effect.setType(favorite.getType());
            effect.setGroupType(favorite.getGroupType());
            effect.setColorHsv(favorite.getColorHsv());
            effect.setColorCct(favorite.getColorCct());
            effect.setColorEffect(favorite.getColorEffect());
            effect.setRgbcwString(favorite.getRgbcwString());
            effect.setEffectString(favorite.getFavoriteString());
            effect.setDevicesMac(favorite.getDevicesMac());
            effect.setDevicesName(favorite.getDevicesName());
            effect.setDataTime(favorite.getDataTime());
            effect.setCollectName(favorite.getCollectName());
            effect.setTopTime(favorite.getTopTime());
            effect.setEffectTop(favorite.isFavTop());
            effect.setEffectString(favorite.getFavoriteString());
            effect.setServerId(favorite.getServerId());
            effect.setRealStatus(favorite.getRealStatus());
            effectList.add(effect);
        }
        return effectList;
    }

    /**
     * 从数据库获取RGBW收藏数据
     *
     * @param isUseLightLight 是否是户外光，true为户外光，false为棚灯
     * @return java.util.List<unnamed.Effect>
     */
    public List<Effect> getRGBWFavoritesData(boolean isUseLightLight, String mac, int group_id) {
        // Stays null when the studio-light query returns no favorites, so the method then returns
        // null rather than an empty list.
        List<Effect> shotEffects = null;

        if (isUseLightLight) {//获取户外灯收藏
            List<Effect> effects = new ArrayList<>();
            // Outdoor-light effects are read with type 27 and then filtered to the requested
            // device or group.
            effects.addAll(DataSyncUtils2.getUserLightEffect(27));
            shotEffects = getTypeFavoritesData(effects, mac, group_id);
        } else {//获取棚灯收藏
            // Favorite types queried for studio lights; this branch applies no device or group
            // filtering.
            Integer[] effect_ids = {2, 4, 14, 16, 15, 1, 17, 18, 3, 26,
                    19, 5, 6, 1007, 25, 30, 27};
            List<UserLightFavorites> collectionList = DataSyncUtils2.getUserLightFavorites(effect_ids);
            if (collectionList.size() > 0) {
                shotEffects = setFavoritesToEffects(collectionList);
                Log.e(TAG, "dataUserLight-------->" + shotEffects.toString());
            }
        }
        if (shotEffects == null) {
            return null;
        }
        // Migration pass: a record that matches both markers gets its new type and is marked EDIT
        // unless it is still pending ADD, so an unsent record stays an add. It is then saved and
        // removed through the iterator, so the caller no longer sees it under the old type.
        // Example: a type 15 record containing effectCreateTime and runLength becomes type 22.
        boolean needUpdate = false;
        Iterator<Effect> iterator = shotEffects.iterator();
        while (iterator.hasNext()) {
            Effect effect = iterator.next();
            String effectString = effect.getEffectString();
            if (effect.getType() == 14) {
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    effect.setType(21);
                    if (effect.getRealStatus() != DataSyncStatus.ADD.getCode())
                        effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    effect.update();
                    needUpdate = true;
                    iterator.remove();
                }
            } else if (effect.getType() == 15) {
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    effect.setType(22);
                    if (effect.getRealStatus() != DataSyncStatus.ADD.getCode())
                        effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    effect.update();
                    needUpdate = true;
                    iterator.remove();
                }
            } else if (effect.getType() == 16) {
                // Type 16 is checked for shootingCount instead of runLength.
                if (effectString.contains("effectCreateTime") && effectString.contains("shootingCount")) {
                    effect.setType(23);
                    if (effect.getRealStatus() != DataSyncStatus.ADD.getCode())
                        effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    effect.update();
                    needUpdate = true;
                    iterator.remove();
                }
            }
        }

        // A single silent sync after the loop covers all migrated records instead of syncing each
        // one.
        if (needUpdate) {
            DataSyncUtils.INSTANCE.syncEffectSilently();
        }
        return shotEffects;
    }

    /**
     * Runs on the main thread. It only receives FavEffectRefreshEvent posts to the default bus
     * between registerRxBus and removeRxBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent favEffectRefreshEvent) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

}
