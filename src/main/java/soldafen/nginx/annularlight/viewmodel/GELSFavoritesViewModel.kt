/*
 * Builds the favourite effect lists for a screen and relays refresh events. getAllFavoritesData
 * reads type-6 records from DataSyncUtils2 along one of two paths. One path takes effect records
 * and narrows them by device mac or by group id. The other takes favourite records and converts
 * them into Effect objects, dropping the colour favourites. Separately, a FavEffectRefreshEvent
 * posted on EventBus is forwarded to mRefreshEvent, but only between registerRxBus and
 * removeRxBus.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppRepository
import unnamed.DataSyncUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.SingleLiveEvent
import unnamed.Effect
import unnamed.UserLightFavorites

class GELSFavoritesViewModel(application: Application) :
        BaseViewModel<AppRepository>(application) {

    /**
     * Fired with no payload on each FavEffectRefreshEvent, so observers know to query the lists
     * again.
     */
    var mRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()

    /**
     * 从全部收藏中，匹配设备类型
     */
    private fun getTypeFavoritesData(
            dataUserLight: List<Effect>, mac: String?, groupId: Int): MutableList<Effect> {
        // A mac takes precedence over groupId: with a mac and groupId 3, the device filter is used
        // and the group id is ignored.
        if (mac != null) {
            //说明是单设备
            return FavoriteViewModel.filterDeviceEffect(dataUserLight, mac)
        }
        // Reached only without a mac, so a groupId of -1 means the global case, and the device
        // filter is handed a null mac.
        if (groupId != -1) {
            return FavoriteViewModel.filterGroupEffect(dataUserLight, groupId)
        } else {
            //说明是全局
            return FavoriteViewModel.filterDeviceEffect(dataUserLight, mac)
        }
    }

    /**
     * UserLightFavorites 转化为 Effect
     */
    private fun setFavoritesToEffects(
            dataUserLightFavorites: List<UserLightFavorites>
    ): MutableList<Effect> {
        val list: MutableList<Effect> = ArrayList()
        for (favorite in dataUserLightFavorites) {
            // Type 0 records are skipped, so a source holding only colour favourites yields an
            // empty list.
            if (favorite.type != 0) { //去掉颜色收藏的
                val effect = Effect()
                effect.id = favorite.id
                effect.userEmail = favorite.userEmail
                effect.oldColorEffect = favorite.oldColorEffect
                effect.type = favorite.type
                effect.groupType = favorite.groupType
                effect.colorHsv=favorite.colorHsv
                effect.colorCct=favorite.colorCct
                effect.colorEffect=favorite.colorEffect
                effect.rgbcwString=favorite.rgbcwString
                effect.effectString=favorite.favoriteString
                effect.devicesMac = favorite.devicesMac
                effect.devicesName = favorite.devicesName
                effect.dataTime = favorite.dataTime
                effect.collectName = favorite.collectName
                effect.topTime = favorite.topTime
                effect.effectTop = favorite.isFavTop
                effect.effectString = favorite.favoriteString
                effect.serverId = favorite.serverId
                effect.realStatus = favorite.realStatus
                list.add(effect)
            }
        }
        return list
    }


    /**
     * 获取全部收藏数据
     *
     * @param isAdjust 为 true 时读取灯效数据，否则读取收藏数据并转换
     * @param mac      带设备名称时获取设备，不带的时候获取全局 当前选中设备 name null
     * @param groupId  分组 id，-1 表示不按分组筛选
     * @return 收藏列表
     */
    fun getAllFavoritesData(isAdjust: Boolean, mac: String?, groupId: Int): MutableList<Effect> {
        // Both sources are queried with this same type value.
        val type = 6
        val list: MutableList<Effect> = ArrayList()
        if (isAdjust) {
            val userLightEffect = DataSyncUtils2.getUserLightEffect(type)
            // A null result from getUserLightEffect throws here; only the other branch falls back
            // to an empty list.
            return getTypeFavoritesData(userLightEffect!!, mac, groupId)
        } else {
            val userLightFavorites = DataSyncUtils2.getUserLightFavorites(type)
            // An empty favourites list falls through to return the empty list below.
            if (userLightFavorites.size > 0) {
                return setFavoritesToEffects(userLightFavorites!!)
            }
        }
        return list
    }


    fun sendData(hsv: FloatArray?, mCurrentSelcetDevices: java.util.ArrayList<BleDevice>?) {

    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Registered in addition to the base bus, so removeRxBus must run to unregister it.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery means mRefreshEvent.call runs on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: FavEffectRefreshEvent) {
        mRefreshEvent.call()
    }

}
