/*
 * Loads the pixel-effect favorites for one device (by mac) or one group and keeps flags that
 * describe that selection. The init methods set isSupportPixel12, isAP600C and isGroupAllAP600C
 * from stored device data and device config. isSupportPixel12 must be set before
 * getAllFavoritesData runs, because it picks the type number passed to DataSyncUtils2.
 * getAllFavoritesData either filters stored user light effects by device or group, or converts
 * stored favorites into Effect objects. A FavEffectRefreshEvent on the EventBus triggers
 * mRefreshEvent, and the subscription follows the base class's registerRxBus/removeRxBus calls.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppRepository
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.SingleLiveEvent
import unnamed.Effect
import unnamed.UserLightFavorites

class PixelEffectFavoritesViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var isAP600C = false
    //是否是像素灯12预设
    var isSupportPixel12 = false
    /**
     * Called with no payload by refreshEvent so that observers can reload the list.
     */
    var mRefreshEvent = SingleLiveEvent<Void>()
    /**
     * Starts true and only initGroupAllAP600C sets it to false, so it stays true until that method
     * finds a reason to clear it.
     */
    var isGroupAllAP600C = true
    fun sendData(hsv: FloatArray?, mCurrentSelcetDevices: java.util.ArrayList<BleDevice>?) {
    }

    /**
     * A non-null mac wins over groupId: mac "X" with groupId 3 filters by device. With mac null
     * and groupId -1, null is passed to the device filter.
     */
    private fun getTypeFavoritesData(
        dataUserLight: List<Effect>,
        mac: String?,
        groupId: Int
    ): MutableList<Effect> {
        return if (mac != null) {
            FavoriteViewModel.filterDeviceEffect(dataUserLight, mac)
        } else if (groupId != -1) {
            FavoriteViewModel.filterGroupEffect(dataUserLight, groupId)
        } else {
            FavoriteViewModel.filterDeviceEffect(dataUserLight, null)
        }
    }

    /**
     * 将收藏转换成特效数据
     */
    private fun setFavoritesToEffects(dataUserLightFavorites: List<UserLightFavorites>): MutableList<Effect> {
        val effects: MutableList<Effect> = ArrayList()
        for (userLightFavorites in dataUserLightFavorites) {
            // Favorites with type 0 are skipped, so the result can be shorter than the input;
            // every other field is copied one by one into a new Effect.
            if (userLightFavorites.type != 0) {
                val effect = Effect()
                effect.id = userLightFavorites.id
                effect.userEmail = userLightFavorites.userEmail
                effect.oldColorEffect = userLightFavorites.oldColorEffect
                effect.type = userLightFavorites.type
                effect.groupType = userLightFavorites.groupType
                effect.colorHsv = userLightFavorites.colorHsv
                effect.colorCct = userLightFavorites.colorCct
                effect.colorEffect = userLightFavorites.colorEffect
                effect.rgbcwString = userLightFavorites.rgbcwString
                effect.effectString = userLightFavorites.favoriteString
                effect.devicesMac = userLightFavorites.devicesMac
                effect.devicesName = userLightFavorites.devicesName
                effect.dataTime = userLightFavorites.dataTime
                effect.collectName = userLightFavorites.collectName
                effect.topTime = userLightFavorites.topTime
                effect.effectTop = userLightFavorites.isFavTop
                effect.effectString = userLightFavorites.favoriteString
                effect.serverId = userLightFavorites.serverId
                effect.realStatus = userLightFavorites.realStatus
                effects.add(effect)
            }
        }
        return effects
    }

    /**
     * 拿到全部的收藏数据
     */
    fun getAllFavoritesData(
        isAdjust: Boolean,
        mac: String?,
        groupId: Int
    ): MutableList<Effect> {
        val list: MutableList<Effect> = ArrayList()
        // The type is 1007 by default and 25 when isSupportPixel12 is true, so initSupportPixel12
        // has to run first or the default type is used.
        var pixelType = 1007
        if (isSupportPixel12) {
            pixelType = 25
        }
        return if (isAdjust) {
            val dataUserLight = DataSyncUtils2.getUserLightEffect(pixelType)
            // The `!!` throws if getUserLightEffect returns null.
            getTypeFavoritesData(dataUserLight!!, mac, groupId)
        } else {
            val dataUserLightFavorites = DataSyncUtils2.getUserLightFavorites(pixelType)
            // An empty favorites result returns the fresh empty list instead of converting.
            if (dataUserLightFavorites.size > 0) {
                setFavoritesToEffects(dataUserLightFavorites!!)
            } else {
                list
            }
        }
    }

    fun initGroupAllAP600C(groupId: Int) {
        // A groupId of -1 is treated as no group, here and in getTypeFavoritesData.
        if (groupId == -1) {
            isGroupAllAP600C = false
            return
        }
        val itemlist = DataSyncUtils2.getDevicesByGroupId2(groupId)
        // The loop stops at the first device whose type is not 219. An empty group leaves the flag
        // unchanged.
        for (item in itemlist) {
            if (item.deviceType != 219) {
                isGroupAllAP600C = false
                break
            }
        }
    }

    /**
     * 判断设备是否是AP600C
     */
    fun initISAP600C(mac: String?, groupId: Int) {
        // A group selection always clears the flag. Only a single mac whose stored device has type
        // 219 sets it to true; every other case keeps the previous value.
        if (groupId != -1) {
            isAP600C = false
            return
        }
        if (mac != null) {
            val soldafenDevice = DataSyncUtils2.getDeviceByMac(mac)
            if (soldafenDevice != null && soldafenDevice.deviceType == 219) {
                isAP600C = true
            }
        }
    }

    /**
     * 是否是像素灯12预设
     */
    fun initSupportPixel12(mac: String?, groupId: Int) {
        if (groupId != -1) {
            // A classify value of 2 gives true and anything else gives false. The early return
            // means the mac is ignored when a group is given.
            val pixelEffectClassify = DeviceConfigHelper.getGroupPixelEffectClassify(groupId)
            isSupportPixel12 = if (pixelEffectClassify == 2) {
                true
            } else {
                false
            }
            return
        }
        // With mac null and groupId -1, the flag keeps its previous value.
        if (mac != null) {
            val pixelEffectClassify = DeviceConfigHelper.getPixelEffectClassify(mac)
            isSupportPixel12 =
                if (pixelEffectClassify == 2) true else false
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver the event on the main thread, where mRefreshEvent is
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: FavEffectRefreshEvent) {
        mRefreshEvent.call()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Registering after super and unregistering in removeRxBus keeps the EventBus subscription
        // tied to the same lifecycle as the base class's bus.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }
}
