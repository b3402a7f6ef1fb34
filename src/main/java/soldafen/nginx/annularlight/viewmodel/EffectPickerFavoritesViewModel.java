/*
 * Supplies type-19 favorite effects to an effect picker and tells it to reload when a
 * FavEffectRefreshEvent arrives. getAllFavoritesData either reads locally stored effects and
 * narrows them by device or group, or reads synced favorites and converts them to Effect objects
 * without that narrowing. EventBus registration follows the base class hooks: registerRxBus
 * subscribes this object, removeRxBus unsubscribes it, and refreshEvent passes each event on to
 * observers through mRefreshEvent.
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

import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;

public class EffectPickerFavoritesViewModel extends BaseViewModel {
    private static final String TAG="TAG_CctFavorites";
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();
    public EffectPickerFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A non-null device takes priority over groupId. With no device, a groupId of -1 means no
     * group filter, and the list goes through filterDeviceEffect with a null device.
     */
    private List<Effect> getTypeFavoritesData(List<Effect> userLightFavoritesList,String device,int groupId){
        if (device!=null){
            return FavoriteViewModel.filterDeviceEffect(userLightFavoritesList,device);
        }else{
            if (groupId!=-1){
                return FavoriteViewModel.filterGroupEffect(userLightFavoritesList,groupId);
            }else{
                return FavoriteViewModel.filterDeviceEffect(userLightFavoritesList,null);
            }
        }
    }

    /**
     * Copies the fields of each type-19 favorite into a new Effect. Entries of any other type are
     * logged and left out, so the result can be shorter than the input, or empty.
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> userLightFavoritesList){
        List<Effect> userLightEffectList=new ArrayList<>();
        for (UserLightFavorites favorit:userLightFavoritesList ){
            if(favorit.getType()==19){
                Effect effect=new Effect();
                effect.setId(favorit.getId());
                effect.setUserEmail(favorit.getUserEmail());
                effect.setOldColorEffect(favorit.getOldColorEffect());
                effect.setType(favorit.getType());
                effect.setColorHsv(favorit.getColorHsv());
                effect.setColorCct(favorit.getColorCct());
                effect.setColorEffect(favorit.getColorEffect());
                effect.setDevicesMac(favorit.getDevicesMac());
                effect.setDevicesName(favorit.getDevicesName());
                effect.setDataTime(favorit.getDataTime());
                effect.setCollectName(favorit.getCollectName());
                effect.setGroupType(favorit.getGroupType());
                userLightEffectList.add(effect);
            }else {
                Log.e(TAG,"未识别收藏的类型");
            }
        }
        return userLightEffectList;
    }

    /**
     * The remote branch ignores device and groupId. It returns null rather than an empty list when
     * DataSyncUtils2 reports no favorites, so callers must check for null.
     */
    public List<Effect> getAllFavoritesData(boolean isLocal,String device,int groupId){
        if (isLocal){
            List<Effect> userLightEffectList=DataSyncUtils2.getUserLightEffect(19);
            return getTypeFavoritesData(userLightEffectList,device,groupId);
        } else {
            List<Effect> userLightEffectList;
            List<UserLightFavorites> userLightFavoritesList = DataSyncUtils2.getUserLightFavorites(19);
            if (userLightFavoritesList.size()>0){
                userLightEffectList=setFavoritesToEffects(userLightFavoritesList);
                return userLightEffectList;
            }
        }
        return null;
    }

    public void sendData(float[] data, ArrayList<BleDevice> connectedBleDevices) {
    }

    /**
     * Runs on the main thread, so mRefreshEvent.call() sets the live event directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBus.getDefault().register(this);

    }

    /**
     * Pairs with registerRxBus; unregistering stops EventBus from holding this ViewModel after the
     * screen is gone.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);

    }
}
