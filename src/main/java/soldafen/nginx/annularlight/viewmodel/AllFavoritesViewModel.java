/*
 * Builds the list of saved light favorites for two screens and keeps it current through an
 * EventBus subscription. getAllFavoritesData picks its source with isFilter. With isFilter true,
 * it gathers effect records for the codes allowed by FavoriteFragment's static support flags and
 * narrows them by device or group. With isFilter false, it loads favorite records and copies them
 * into Effect objects via setFavoritesToEffects. Before returning, it retypes matching items,
 * drops them from the result and triggers one silent effect sync. The three init methods set
 * public flags from device type or pixel-effect classification.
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

import unnamed.SoldafenDevice;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DeviceConfigHelper;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class AllFavoritesViewModel extends BaseViewModel {
    private final static String TAG = "TAG_AllFavorites";
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<Void>();
    /**
     * Starts true and initGroupAllAP600C can only set it to false, so it stays true only while no
     * device in the group has a type other than 0xDB.
     */
    public boolean isGroupAllAP600C = true;
    /**
     * Starts false; initISAP600C sets it true for a single device of type 0xDB and false whenever
     * a group id is given.
     */
    public boolean isAP600C = false;
    /**
     * Starts true; initSupportPixel12 overwrites it from the group or device pixel-effect
     * classification and leaves it as it is when there is neither a device nor a group.
     */
    public boolean isSupportPixel12 = true;

    public AllFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    private List<Effect> getTypeFavoritesData(List<Effect> data, String deviceId, int groupId) {
        // The device id wins over the group: with deviceId "A" and groupId 5 only the device
        // filter runs. A groupId of -1 means no group, and when both are absent the device filter
        // still runs with a null id.
        if (deviceId != null) {
            data = FavoriteViewModel.filterDeviceEffect(data, deviceId);
        } else if (groupId != -1) {
            data = FavoriteViewModel.filterGroupEffect(data, groupId);
        } else {
            data = FavoriteViewModel.filterDeviceEffect(data, null);
        }
        return data;
    }

    /**
     * Copies each favorite into a Effect and keeps the input order. Type 0 entries are
     * logged and left out.
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> dataUserLightFavorites) {
        List<Effect> dataUserLight = new ArrayList<>();
        for (UserLightFavorites favorites : dataUserLightFavorites) {
            if (favorites.getType() != 0){
                Effect userLightEffect = new Effect();
                userLightEffect.setId(favorites.getId());
                userLightEffect.setUserEmail(favorites.getUserEmail());
                userLightEffect.setOldColorEffect(favorites.getOldColorEffect());
                userLightEffect.setType(favorites.getType());
                userLightEffect.setGroupType(favorites.getGroupType());
                userLightEffect.setColorHsv(favorites.getColorHsv());
                userLightEffect.setColorCct(favorites.getColorCct());
                userLightEffect.setColorEffect(favorites.getColorEffect());
                userLightEffect.setRgbcwString(favorites.getRgbcwString());
                userLightEffect.setEffectString(favorites.getFavoriteString());
                userLightEffect.setDevicesMac(favorites.getDevicesMac());
                userLightEffect.setDevicesName(favorites.getDevicesName());
                userLightEffect.setDataTime(favorites.getDataTime());
                userLightEffect.setCollectName(favorites.getCollectName());
                userLightEffect.setTopTime(favorites.getTopTime());
                userLightEffect.setEffectTop(favorites.isFavTop());
                userLightEffect.setEffectString(favorites.getFavoriteString());
                // Real status is copied because getAllFavoritesData reads it to choose between
                // keeping ADD and setting EDIT when it retypes an item.
                userLightEffect.setServerId(favorites.getServerId());
                userLightEffect.setRealStatus(favorites.getRealStatus());
                dataUserLight.add(userLightEffect);
            }else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }
        return dataUserLight;
    }

    public List<Effect> getAllFavoritesData(boolean isFilter, String deviceId, int groupId) {
        // Stays null on the favorites path when no records exist, and that null is what the method
        // returns. On the adjust path the result is whatever the filter yields, minus any retyped
        // items, so callers must handle both null and an empty list.
        List<Effect> dataUserLight = null;
        Log.e(TAG, "getAllFavoritesData: isAdjust-->" + isFilter);
        if (isFilter) {
            //调节界面
            List<Effect> list = new ArrayList<>();
            // Codes 2 and 4 are always fetched. Each later code is added only when its
            // FavoriteFragment flag is set, so the combined list follows the order of these
            // checks.
            list.addAll(DataSyncUtils2.getUserLightEffect(
                    2,
                    4
            ));
            if (FavoriteFragment.isSupportHSI) {
                list.addAll(DataSyncUtils2.getUserLightEffect(1));
            }
            if (FavoriteFragment.isSupportScene) {
                list.addAll(DataSyncUtils2.getUserLightEffect(3));
            }
            if (FavoriteFragment.isSupportDIY) {
                // Code 26 is added only for a single device, meaning a non-null deviceId and a
                // groupId of -1.
                if (deviceId != null && groupId == -1) {
                    list.addAll(DataSyncUtils2.getUserLightEffect(26));
                }
            }
            if (FavoriteFragment.isSupportRGBCW) {
                list.addAll(DataSyncUtils2.getUserLightEffect(5));
            }
            if (FavoriteFragment.isSupportGELS) {
                list.addAll(DataSyncUtils2.getUserLightEffect(6));
            }
            if (FavoriteFragment.isSupportPixelEffect) {
                SoldafenDevice device = DataSyncUtils2.getDeviceByMac(deviceId);
                // Defaults to 1007. A found device of type 0xD9 or 0xDB switches it to 25, and a
                // null lookup result keeps the default.
                int cloudEffectKey = 1007;
                if (device != null && (device.getDeviceType() == 0xD9 || device.getDeviceType() == 0xDB)) {
                    cloudEffectKey = 25;
                }
                list.addAll(DataSyncUtils2.getUserLightEffect(cloudEffectKey));
            }
            if (FavoriteFragment.isSupportLightSourceLib) {
                list.addAll(DataSyncUtils2.getUserLightEffect(14));
            }
            if (FavoriteFragment.isSupportLightSourceMatch) {
                list.addAll(DataSyncUtils2.getUserLightEffect(15));
            }
            if (FavoriteFragment.isSupportCCTFilm) {
                list.addAll(DataSyncUtils2.getUserLightEffect(16));
            }
            if (FavoriteFragment.isSupportRGB) {
                list.addAll(DataSyncUtils2.getUserLightEffect(17));
            }
            if (FavoriteFragment.isSupportPicker) {
                list.addAll(DataSyncUtils2.getUserLightEffect(18));
            }
            if (FavoriteFragment.isSupportEffectPicker) {
                list.addAll(DataSyncUtils2.getUserLightEffect(19));
            }
            if (FavoriteFragment.isSupportXY) {
                list.addAll(DataSyncUtils2.getUserLightEffect(30));
            }
            if (FavoriteFragment.isSupportRGBW) {
                list.addAll(DataSyncUtils2.getUserLightEffect(27));
            }
            // Filtering runs once on the combined list, after every allowed code has been
            // gathered.
            dataUserLight = getTypeFavoritesData(list, deviceId, groupId);
            Log.e(TAG, "dataUserLight-------->" + dataUserLight.toString());
        } else {
            //收藏界面
            List<UserLightFavorites> dataUserLightFavorites = DataSyncUtils2.getUserLightFavorites(
                    2,
                    4,
                    14,
                    16,
                    15,
                    1,
                    17,
                    18,
                    3,
                    26,
                    19,
                    5,
                    6,
                    1007,
                    25,
                    30,
                    27
            );
            // This path ignores deviceId, groupId and the support flags and asks for all seventeen
            // codes in one call. An empty result leaves dataUserLight null.
            if (dataUserLightFavorites.size() > 0) {
                dataUserLight = setFavoritesToEffects(dataUserLightFavorites);
                Log.e(TAG, "dataUserLight-------->" + dataUserLight.toString());
            }
        }
        if (dataUserLight == null) {
            return null;
        }
        boolean isUpdate = false;
        // An explicit iterator lets matched items be removed during traversal without a
        // ConcurrentModificationException. Items of type 14, 16 or 15 need a non-null effect
        // string here, since contains is called on it directly.
        Iterator<Effect> iterator = dataUserLight.iterator();
        while (iterator.hasNext()) {
            Effect item = iterator.next();
            String effectString = item.getEffectString();
            // Example: a type 14 item whose effect string holds both effectCreateTime and
            // runLength becomes type 21, is saved with update(), leaves the returned list and sets
            // isUpdate. Type 16 with shootingCount becomes 23, and type 15 with runLength becomes
            // 22, in the same way.
            if (item.getType() == 14) {
                //包含创建时间和触发量字段的光源数据则是照明拍摄数据
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    item.setType(21);
                    // A status of ADD is left as it is; every other status is changed to EDIT
                    // before update().
                    if (item.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        item.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    // update() runs before removal, so the new type is stored even though the item
                    // is no longer returned.
                    item.update();
                    iterator.remove();
                    isUpdate = true;
                }
            } else if (item.getType() == 16) {
                //包含创建时间和累计拍摄量字段的色温膜数据则是照明拍摄数据
                if (effectString.contains("effectCreateTime") && effectString.contains("shootingCount")) {
                    item.setType(23);
                    if (item.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        item.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    item.update();
                    iterator.remove();
                    isUpdate = true;
                }
            } else if (item.getType() == 15) {
                //包含创建时间和触发量字段的光源迁移数据则是光源迁移数据
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    item.setType(22);
                    if (item.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        item.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    item.update();
                    iterator.remove();
                    isUpdate = true;
                }
            }
        }
        // The sync runs once after the loop, however many items were retyped, and not at all when
        // none matched.
        if (isUpdate) {
            //收藏变动，静默同步一次效果
            DataSyncUtils.INSTANCE.syncEffectSilently();
        }
        return dataUserLight;
    }

    public void initGroupAllAP600C(int groupId) {
        // A groupId of -1 sets the flag to false. Otherwise the first device whose type is not
        // 0xDB sets it to false and stops the scan; a group with no devices leaves the flag
        // unchanged.
        if (groupId == -1) {
            isGroupAllAP600C = false;
        } else {
            List<SoldafenDevice> deviceList = DataSyncUtils2.getDevicesByGroupId2(groupId);
            for (SoldafenDevice info : deviceList) {
                if (info.getDeviceType() != 0xDB) {
                    isGroupAllAP600C = false;
                    break;
                }
            }
        }
    }

    public void initISAP600C(String deviceId, int groupId) {
        // Only the single-device branch (groupId -1, non-null deviceId) can set the flag true, and
        // only for a found device of type 0xDB; every other outcome in that branch leaves the flag
        // as it was.
        if (groupId != -1) {
            isAP600C = false;
        } else {
            if (deviceId != null) {
                SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(deviceId);
                if (soldafenDevice != null && soldafenDevice.getDeviceType() == 0xDB) {
                    isAP600C = true;
                }
            }
        }
    }

    public void initSupportPixel12(String deviceId, int groupId) {
        // A classification of 2 gives true and any other value gives false. The group
        // classification is used when a group id is given, the device classification otherwise,
        // and with no device either the flag keeps its value.
        if (groupId != -1) {
            int pixelEffectType =
                    DeviceConfigHelper.getGroupPixelEffectClassify(
                            groupId
                    );
            if (pixelEffectType == 2) {
                isSupportPixel12 = true;
            } else {
                isSupportPixel12 = false;
            }
        } else {
            if (deviceId != null) {
                int pixelEffectType =
                        DeviceConfigHelper.getPixelEffectClassify(
                                deviceId
                        );
                if (pixelEffectType == 2) {
                    isSupportPixel12 = true;
                } else {
                    isSupportPixel12 = false;
                }
            }
        }
    }

    /* * 收藏状态改变
     * @param event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, and firing mRefreshEvent lets the
        // observing screen reload.
        mRefreshEvent.call();
    }

    /**
     * Registers with the default EventBus after the base setup; without this call refreshEvent
     * never runs. Registering twice without removeRxBus in between makes EventBus throw.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the default EventBus, so delivery stops and the bus drops its reference to
     * this view model.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
