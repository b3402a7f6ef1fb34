/*
 * A view model that loads the user's favorite lighting entries for a list screen and tells the
 * screen to reload when a refresh event arrives. getAllFavoritesData picks one of two stores.
 * Stored effects of type 14 are read, entries whose JSON marks them as the other kind are
 * re-typed, saved and dropped from the result, and the rest are filtered by device or group.
 * Stored favorites are copied into Effect objects instead. Events reach refreshEvent only between
 * registerRxBus and removeRxBus, and it fires mRefreshEvent for the observing screen.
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

public class LsLibFavoritesViewModel extends BaseViewModel {
    private static final String TAG = "TAG_LsLibFavorites";
    /**
     * Fires with no payload; observers just reload by calling getAllFavoritesData again.
     */
    public SingleLiveEvent<Void> mRefreshEvent = new SingleLiveEvent<>();

    public LsLibFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendData(float[] cmdArray, ArrayList<BleDevice> devices) {}

    /**
     * 结合设备Mac和硬件位置筛选收藏灯效和收藏灯光
     *
     * @param eList: 传入的列表
     * @param mac:   设备Mac
     * @param pos:   硬件位置
     */
    private List<Effect> getTypeFavoritesData(List<Effect> eList, String mac, int pos) {
        // A non-null MAC wins over the position, so pos is ignored when both are given; -1 means
        // no position was passed, and with neither the device filter runs with a null MAC.
        if (mac != null) {
            return FavoriteViewModel.filterDeviceEffect(eList, mac);
        } else if (pos != -1) {
            return FavoriteViewModel.filterGroupEffect(eList, pos);
        }
        return FavoriteViewModel.filterDeviceEffect(eList, null);
    }

    /**
     * 收藏灯效重构数据,收藏灯光设置灯效数据
     */
    private List<Effect> setFavoritesToEffects(List<UserLightFavorites> sceneList) {
        // Only entries of type 14 are copied, so a list of three where one has another type yields
        // two effects; unknown types are logged and skipped.
        List<Effect> effects = new ArrayList<>();
        for (UserLightFavorites temp : sceneList) {
            if (temp.getType() == 14) {
                Effect effect = new Effect();
                effect.setId(temp.getId());
                effect.setUserEmail(temp.getUserEmail());
                effect.setOldColorEffect(temp.getOldColorEffect());
                effect.setType(temp.getType());
                effect.setColorHsv(temp.getColorHsv());
                effect.setColorCct(temp.getColorCct());
                effect.setColorEffect(temp.getColorEffect());
                effect.setDevicesMac(temp.getDevicesMac());
                effect.setDevicesName(temp.getDevicesName());
                effect.setDataTime(temp.getDataTime());
                effect.setCollectName(temp.getCollectName());
                effect.setGroupType(temp.getGroupType());
                effects.add(effect);
            } else {
                Log.e(TAG, "未识别收藏的类型");
            }
        }
        return effects;
    }

    /**
     * 获取所有收藏数据，收藏灯效中的特效数据会被改为特效类型并移出列表
     *
     * @param type:     是否是收藏灯效, meshAddr: 设备地址, groupPosition: 设备摆放位置
     */
    public List<Effect> getAllFavoritesData(boolean type, String meshAddr, int groupPosition) {
        // type selects the effect store (true) or the favorites store (false); the false branch
        // returns null when that store is empty.
        if (type) {
            //收藏灯效列表
            List<Effect> effectList = DataSyncUtils2.getUserLightEffect(14);
            boolean isSyncEffect = false;//收藏的灯效中存在特效数据
            // An explicit Iterator is used because removing inside a for-each loop would throw
            // ConcurrentModificationException.
            for (Iterator<Effect> iterator = effectList.iterator(); iterator.hasNext(); ) {
                Effect temp = iterator.next();
                String effectStr = temp.getEffectString();
                // An effect string holding both keys is treated as the other kind of data; a null
                // effect string would throw here.
                if (effectStr.contains("effectCreateTime") && effectStr.contains("runLength")) {
                    //特效数据，重置类型并且标记同步
                    temp.setType(21);
                    // A record still pending as ADD keeps that status, so it is not downgraded to
                    // EDIT before its first upload.
                    if (temp.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        temp.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    temp.update();
                    iterator.remove();
                    isSyncEffect = true;
                }
            }
            //如果删除过特效，同步更新到后台
            if (isSyncEffect) {
                // Sync runs once after the loop, not per entry, and only when at least one entry
                // changed.
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            return getTypeFavoritesData(effectList, meshAddr, groupPosition);
        } else {
            //收藏灯光数据
            List<UserLightFavorites> sceneList = DataSyncUtils2.getUserLightFavorites(14);
            if (sceneList.size() > 0) {
                return setFavoritesToEffects(sceneList);
            }
        }
        return null;
    }

    /**
     *  接收到收藏灯效灯光后的刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FavEffectRefreshEvent event) {
        mRefreshEvent.call();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registration lets EventBus deliver FavEffectRefreshEvent to refreshEvent on the main
        // thread; removeRxBus must undo it or EventBus keeps a reference to this view model.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBus.getDefault().unregister(this);
    }
}
