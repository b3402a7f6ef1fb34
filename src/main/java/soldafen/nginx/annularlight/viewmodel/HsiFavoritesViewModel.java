/*
 * Loads favorites for light type 1 as a list of Effect objects for display. getAllFavoritesData
 * takes one of two sources. It either reads stored effects and filters them by device or group, or
 * reads UserLightFavorites records and copies the type-1 ones into new Effect objects. A
 * FavEffectRefreshEvent from EventBus fires mRefreshEvent so the view can reload; this only
 * happens between registerRxBus and removeRxBus.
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

public class HsiFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_HsiFavorites";

    /**
     * 页面刷新回调事件
     */
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    public HsiFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendData(float[] slidersHSI, ArrayList<BleDevice> currentSelcetDevices){
    }
    /**
     * 获取收藏数据
     *
     * @param isInsetTag 按标签分类显示
     * @param selectedDeviceID 按设备选择
     * @param selectedGroupID  按组选择
     * */
    public List<Effect> getAllFavoritesData(boolean isInsetTag, String selectedDeviceID, int selectedGroupID) {
        // Both sources are queried with this fixed light type, so only type-1 data is ever loaded
        // here.
        int lightType = 1;
        List<Effect> allEffects = null;
        // isInsetTag picks the source: stored effects, which are then filtered, or favorites
        // records, which are then converted.
        if (isInsetTag) {
            List<Effect> effects = DataSyncUtils2.getUserLightEffect(lightType);
            allEffects = getTypeFavoritesData(effects, selectedDeviceID, selectedGroupID);

        } else {
            //获取lightType类型的收藏并转为Effect通用类型
            List<UserLightFavorites> sceneCollections = DataSyncUtils2.getUserLightFavorites(lightType);
            if (sceneCollections.size() >= 0) {
                allEffects = setFavoritesToEffects(sceneCollections);
            }

        }
        return allEffects;
    }

    /**
     * 设置收藏类型
     *
     * @return 对应类的收藏
     */
    private List<Effect> getTypeFavoritesData(List<Effect> allFavoritesData, String selectedDeviceId, int selectedGroupId) {
        //筛选出对应MAC的device/group
        if (selectedDeviceId != null) {
            // The device id is checked before the group id, so a non-null device id wins. Example:
            // device "X" with group 3 filters by "X" only.
            return FavoriteViewModel.filterDeviceEffect(allFavoritesData, selectedDeviceId);
        }
        // -1 means no group is chosen. When neither a device nor a group is given, the device
        // filter below runs with a null id.
        if (selectedGroupId != -1) {
            return FavoriteViewModel.filterGroupEffect(allFavoritesData, selectedGroupId);

        }
        //未指定设备和组时按设备筛选
        return FavoriteViewModel.filterDeviceEffect(allFavoritesData, null);
    }

    /**
     * 将收藏转换为Effect
     * @param sceneCollections 收藏
     * @return 设置好的effect实体类对象
     * */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> sceneCollections) {
        // Only records whose type is 1 are converted; other types are logged and left out. The
        // result can therefore be shorter than the input, and it is empty for an empty input.
        List<Effect> effectList = new ArrayList<>();
        for (UserLightFavorites sceneCollection : sceneCollections) {
            if (sceneCollection.getType() == 1) {
                // Field-by-field copy: a field added to UserLightFavorites must also be copied here
                // to reach the Effect.
                Effect effect = new Effect();
                effect.setId(sceneCollection.getId());
                effect.setUserEmail(sceneCollection.getUserEmail());
                effect.setOldColorEffect(sceneCollection.getOldColorEffect());
                effect.setType(sceneCollection.getType());
                effect.setColorHsv(sceneCollection.getColorHsv());
                effect.setColorCct(sceneCollection.getColorCct());
                effect.setColorEffect(sceneCollection.getColorEffect());
                effect.setDevicesMac(sceneCollection.getDevicesMac());
                effect.setDevicesName(sceneCollection.getDevicesName());
                effect.setDataTime(sceneCollection.getDataTime());
                effect.setCollectName(sceneCollection.getCollectName());
                effect.setGroupType(sceneCollection.getGroupType());
                effectList.add(effect);

            } else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }

        return effectList;
    }

    /**
     * 收藏更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent favEffectRefreshEvent) {
        // Carries no payload; the view decides how to reload.
        mRefreshEvent.call();
    }

    /**
     * 注册RxBus
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Lets refreshEvent receive events; removeRxBus unregisters this object again.
        EventBus.getDefault().register(this);
    }

    /**
     * 移除RxBus
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
