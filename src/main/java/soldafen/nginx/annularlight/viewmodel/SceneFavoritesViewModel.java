/*
 * Loads type-3 favourite effects for the favourites page and signals the view to refresh.
 * New-format data comes from DataSyncUtils2.getUserLightEffect and is filtered by device mac or
 * group id through FavoriteViewModel; old-format UserLightFavorites are converted field by field
 * into Effect objects. registerRxBus and removeRxBus register and unregister this object with
 * EventBus, so a FavEffectRefreshEvent posted between them fires mRefreshEvent on the main thread.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataSyncUtils2;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * 收藏夹页
 */

public class SceneFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_SceneFavorites";

    public SceneFavoritesViewModel(@NonNull Application application) {
        super(application);
    }


    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    //获取所有数据
    public List<Effect> getAllFavoritesData(boolean IsNew, String thisDeviceMac, int groupId) {
        List<Effect> dataUserLight;
        if (IsNew) {
            //获取type=3的收藏数据
            dataUserLight = getTypeFavoritesData(DataSyncUtils2.getUserLightEffect(3), thisDeviceMac, groupId);
        } else {
            List<UserLightFavorites> userLight = DataSyncUtils2.getUserLightFavorites(3);
            if (userLight.size() > 0) {
                dataUserLight = setFavoritesToEffects(userLight);
            } else {
                return null;
            }
        }
        return dataUserLight;
    }

    //获取对应调节设备或分组的收藏数据
    private List<Effect> getTypeFavoritesData(List<Effect> dataUserLight, String thisDeviceMac, int groupId) {
        if (thisDeviceMac != null) {
            //直接控制的设备
            return FavoriteViewModel.filterDeviceEffect(dataUserLight, thisDeviceMac);

        } else if (groupId != -1) {
            //根据分组ID分类显示界面
            return FavoriteViewModel.filterGroupEffect(dataUserLight, groupId);

        } else {
            Log.e(TAG, "未识别收藏的类型dataUserLight----》" + dataUserLight.toString());
            return FavoriteViewModel.filterDeviceEffect(dataUserLight, null);
        }
    }

    //旧数据兼容，将新rgb变量放入UserLightEffect里面
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> dataUserLights) {
        List<Effect> lightEffects;
        lightEffects = new ArrayList<>();
        for (UserLightFavorites dataUserLight : dataUserLights) {
            // Only type 3 is copied, and other types are dropped. Fields not copied here keep
            // Effect's defaults.
            if (dataUserLight.getType() == 3) {
                Effect lightEffect = new Effect();
                lightEffect.setId(dataUserLight.getId());
                lightEffect.setUserEmail(dataUserLight.getUserEmail());
                lightEffect.setOldColorEffect(dataUserLight.getOldColorEffect());
                lightEffect.setType(dataUserLight.getType());
                lightEffect.setColorHsv(dataUserLight.getColorHsv());
                lightEffect.setColorCct(dataUserLight.getColorCct());
                lightEffect.setColorEffect(dataUserLight.getColorEffect());
                lightEffect.setDevicesMac(dataUserLight.getDevicesMac());
                lightEffect.setDevicesName(dataUserLight.getDevicesName());
                lightEffect.setDataTime(dataUserLight.getDataTime());
                lightEffect.setCollectName(dataUserLight.getCollectName());
                lightEffect.setGroupType(dataUserLight.getGroupType());
                lightEffects.add(lightEffect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }
        Log.e(TAG, "未识别收藏的类型dataUserLight--->" + lightEffects.toString());
        return lightEffects;
    }

    /**
     * 刷新动画事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering the same object twice without unregistering makes EventBus throw, and until
        // removeRxBus unregisters it, EventBus keeps a reference to this view model.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }

}
