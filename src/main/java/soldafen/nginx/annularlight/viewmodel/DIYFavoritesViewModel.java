/*
 * Builds the list of DIY favorite effects for a device or group. getDIYFavoritesData takes one of
 * two paths. It either loads type-26 effects and narrows them by device or group, or it loads
 * favorite records of many types and converts them into Effect objects. It then retypes stored
 * entries of types 14, 15 and 16 whose effect string holds certain keys, drops them from the
 * returned list and starts a silent sync if any changed. EventBus refresh events reach
 * mRefreshEvent only between registerRxBus and removeRxBus.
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
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DeviceConfigHelper;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class DIYFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "DIYFavoritesViewModel";
    /**
     * Fired with no payload for each FavEffectRefreshEvent received, so an observer can reload the
     * list.
     */
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    public DIYFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 根据各方维度过滤获取DIYFavorites的数据
     */
    public List<Effect> getDIYFavoritesData(boolean isAdjust, String deviceMac, int groupNum) {
        // isAdjust picks the source. True loads type-26 effects only when HSI is supported, a MAC
        // is given, groupNum is -1 and that device supports DIY. False loads favorites of the
        // listed types with no device or group filter.
        Log.e(TAG, "getDIYFavoritesData: isAdjust-->" + isAdjust);
        // 查询对应设备的调节量自定义-----------------------------------------------------------
        boolean isChanged = false;
        // Starts empty, so either branch returns an empty list when nothing qualifies.
        List<Effect> dataUserLight = new ArrayList<>();
        if (isAdjust) {
            if (FavoriteFragment.isSupportHSI && deviceMac != null && groupNum == -1 && DeviceConfigHelper.supportDIY(deviceMac)) {
                dataUserLight.addAll(DataSyncUtils2.getUserLightEffect(26));  // 查询26类型（调节量自定义）数据加入列表
            }
            // 再根据deviceMac和groupNum过滤
            dataUserLight = getTypeFavoritesData(dataUserLight, deviceMac, groupNum);
            Log.e(TAG, "dataUserLight-------->" + dataUserLight.toString());
        } else {
            // 查询对应设备的ab 线圈闪 时光----------------------------------------------------------
            // 返回结果可能为空
            List<UserLightFavorites> dataUserLightFavorites = DataSyncUtils2.getUserLightFavorites(2, 4, 14, 16, 15, 1, 17, 18, 3, 26, 19, 5, 6, 1007, 25, 30, 27);
            // The size check only skips conversion; with no favorites the empty list created above
            // is kept.
            if (dataUserLightFavorites.size() > 0) {
                // 转换类型为UserLightEffects
                dataUserLight = setFavoritesToEffects(dataUserLightFavorites);
                Log.e(TAG, "dataUserLight-------->" + dataUserLight.toString());
            }
        }

        // 将新格式的14、15、16类型数据转为21、22、23类型并移出列表
        Iterator<Effect> iterator = dataUserLight.iterator();
        // An explicit Iterator allows matching entries to be removed during the walk. Each match
        // is retyped (14 to 21, 15 to 22, 16 to 23) and update() is called on it, so it leaves
        // this list but is written back under its new type.
        while (iterator.hasNext()) {
            Effect userLightEffect = iterator.next();
            String effectString = userLightEffect.getEffectString();
            if (userLightEffect.getType() == 14) {
                // Types 14 and 15 match when the effect string contains both effectCreateTime and
                // runLength, and type 16 needs effectCreateTime and shootingCount. For example, a
                // type-15 entry holding both keys is removed, set to 22 and flagged.
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    iterator.remove();
                    userLightEffect.setType(21);
                    // A record still marked ADD keeps that status; any other status becomes EDIT,
                    // so the retyped record is flagged as changed for syncing.
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    isChanged = true;
                }
            }
            if (userLightEffect.getType() == 15) {  // 线圈闪自定义
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    iterator.remove();
                    userLightEffect.setType(22);
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    isChanged = true;
                }
            }
            if (userLightEffect.getType() == 16) {  // 时光自定义
                if (effectString.contains("effectCreateTime") && effectString.contains("shootingCount")) {
                    iterator.remove();
                    userLightEffect.setType(23);
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    isChanged = true;
                }
            }
        }

        // One silent sync covers every conversion in this call and runs only when at least one
        // entry was retyped.
        if (isChanged) {    // 实时同步数据至服务器
            DataSyncUtils.INSTANCE.syncEffectSilently();
        }

        return dataUserLight;
    }

    /**
     * 按设备或分组过滤效果列表
     */
    private List<Effect> getTypeFavoritesData(List<Effect> effects, String deviceMac, int groupNum) {
        List<Effect> effectList;

        // A device MAC takes precedence over groupNum. When there is no MAC and groupNum is -1,
        // the device filter is called with null.
        if (deviceMac != null) {
            effectList = FavoriteViewModel.filterDeviceEffect(effects, deviceMac);
        } else if (groupNum != -1) {
            // 按组
            effectList = FavoriteViewModel.filterGroupEffect(effects, groupNum);
        } else {
            effectList = FavoriteViewModel.filterDeviceEffect(effects, null);
        }

        return effectList;
    }

    /**
     * 将UserLightFavorites转为UserLightEffect,并跳过收藏类型为0的数据
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> userLightFavorites) {
        List<Effect> userLightEffects = new ArrayList<>();

        for (UserLightFavorites userLightFavorite : userLightFavorites) {
            // Favorites of type 0 are logged and skipped, so the result can be shorter than the
            // input.
            if (userLightFavorite.getType() != 0) {
                Effect userLightEffect = new Effect();
                // Fields are copied one to one, except that the favorite string becomes the effect
                // string and the favorite's top flag becomes the effect's top flag.
                userLightEffect.setId(userLightFavorite.getId());
                userLightEffect.setUserEmail(userLightFavorite.getUserEmail());
                userLightEffect.setOldColorEffect(userLightFavorite.getOldColorEffect());
                userLightEffect.setType(userLightFavorite.getType());
                userLightEffect.setGroupType(userLightFavorite.getGroupType());
                userLightEffect.setColorHsv(userLightFavorite.getColorHsv());
                userLightEffect.setColorCct(userLightFavorite.getColorCct());
                userLightEffect.setColorEffect(userLightFavorite.getColorEffect());
                userLightEffect.setRgbcwString(userLightFavorite.getRgbcwString());
                userLightEffect.setEffectString(userLightFavorite.getFavoriteString());
                userLightEffect.setDevicesMac(userLightFavorite.getDevicesMac());
                userLightEffect.setDevicesName(userLightFavorite.getDevicesName());
                userLightEffect.setDataTime(userLightFavorite.getDataTime());
                userLightEffect.setCollectName(userLightFavorite.getCollectName());
                userLightEffect.setTopTime(userLightFavorite.getTopTime());
                userLightEffect.setEffectTop(userLightFavorite.isFavTop());
                userLightEffect.setEffectString(userLightFavorite.getFavoriteString());
                userLightEffect.setServerId(userLightFavorite.getServerId());
                userLightEffect.setRealStatus(userLightFavorite.getRealStatus());
                userLightEffects.add(userLightEffect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }

        return userLightEffects;
    }

    /**
     * Delivered on the main thread, so mRefreshEvent is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent effectRefreshEvent) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // This registration is what lets refreshEvent receive events; removeRxBus must unregister
        // to stop delivery to this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
