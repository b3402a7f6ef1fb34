/*
 * Drives a BLE light and keeps a list of lighting presets, each holding brightness and
 * colour-temperature values for four sides. After registerRxBus subscribes, each LP40SEvent from
 * RxBus goes to checkLP40SData, which publishes matching device replies in bleLp40sConfig.
 * Outgoing commands go through BleCommander to App's mDevice. The preset list lives in
 * dataConfigList: add, remove and clear change it only in memory, and saveConfig must run for the
 * change to reach SharedPreferences under "lp40s_config", which loadConfig and loadConfigToList
 * read back.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.event.LP40SEvent
import soldafen.nginx.annularlight.ui.CustomRadioGroup
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils
import unnamed.AppRepository
import unnamed.BleCommander
import unnamed.DisposableManager
import unnamed.LiveValue
import unnamed.RxBus

class LP40SMainViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    private val TAG = "LP40SMainViewModel"

    private var lp40sBleDataDisposable: Disposable? = null
    val dataConfigList = LiveValue<ArrayList<Lp40SInfoFav>>(ArrayList())

    /**
     * Only holds the last value returned by getSaveIndex.
     */
    private var currentIndex = 0
    val bleLp40sConfig = LiveValue<Lp40SInfoFav>()

    /**
     * Every default preset sets all four temperatures to 25 and the last two brightness values to
     * 0. It passes true as the final argument, while device-read presets pass false.
     */
    fun getDefaultFavorites(context: Context): List<Lp40SInfoFav> = listOf(
        Lp40SInfoFav(100, 25, 20, 25, 25, 25, 0, 0, context.getString(R.string.lp40s_def_jewelry), R.mipmap.icon_fav_jewelry, true),
        Lp40SInfoFav(80, 25, 60, 25, 0, 25, 0, 0, context.getString(R.string.lp40s_def_transparency), R.mipmap.icon_fav_transparency, true),
        Lp40SInfoFav(90, 25, 30, 25, 50, 25, 0, 0, context.getString(R.string.lp40s_def_dimensional), R.mipmap.icon_fav_three_dimensional, true),
        Lp40SInfoFav(60, 25, 40, 25, 75, 25, 0, 0, context.getString(R.string.lp40s_def_fluffy), R.mipmap.icon_fav_fluffy, true),
        Lp40SInfoFav(70, 25, 70, 25, 80, 25, 0, 0, context.getString(R.string.lp40s_def_flat), R.mipmap.icon_fav_flat, true),
    )

    override fun registerRxBus() {
        lp40sBleDataDisposable = RxBus.getDefault().toObservable(LP40SEvent::class.java)
            .subscribe { d: LP40SEvent? ->
                if (d != null) {
                    checkLP40SData(d)
                }
            } //拿取数据
        // The manager is cleared before this subscription is added, and removeRxBus later removes
        // this same disposable.
        DisposableManager.clear()
        DisposableManager.add(lp40sBleDataDisposable)
    }

    fun checkLP40SData(dataEvent: LP40SEvent) {
        val data = dataEvent.data
        // Frames of any other length are ignored. Only frames whose second byte is 96 change
        // bleLp40sConfig.
        if (data.size != 18) return
        if (data[1] == 96.toByte()) {
            // Bytes 9 through 16 fill the eight numeric arguments in order. toInt sign-extends, so
            // a byte of 0xC8 arrives as -56, not 200.
            bleLp40sConfig.value = Lp40SInfoFav(
                data[9].toInt(), data[10].toInt(),
                data[11].toInt(), data[12].toInt(),
                data[13].toInt(), data[14].toInt(),
                data[15].toInt(), data[16].toInt(),
                "设备数据", R.mipmap.icon_lp40s_def, false
            )
        }
    }

    override fun removeRxBus() {
        DisposableManager.remove(lp40sBleDataDisposable)
    }

    /**
     * 拿取设备配置
     */
    fun getLP40SDeviceConfig() {
        BleCommander.getInstance().write(
            BleCommander.getInstance().lp40sConfig,
            App.getInstance().mDevice
        )
    }

    /**
     * 保存配置
     */
    fun saveConfig() {
        // Despite its name, this is the list itself, not a string.
        val configListStr = dataConfigList.value
        // A null list is never written. An empty list removes the stored one (setDataList skips
        // empty lists), so deleted items do not come back; the page then loads its defaults.
        if (configListStr != null && configListStr.isEmpty()) {
            SharedPreferencesUtils.remove("config", "lp40s_config")
        } else if (configListStr != null) {
            //持久化存储
            SharedPreferencesUtils.setDataList("lp40s_config", configListStr)
        }
    }

    /**
     * 加载配置
     */
    fun loadConfig(): ArrayList<Lp40SInfoFav> {
        //持久化加载
        return SharedPreferencesUtils.getDataList(
            "lp40s_config",
            Lp40SInfoFav::class.java
        )
    }

    /**
     * 加载配置到列表
     */
    fun loadConfigToList() {
        val configListStr =
            SharedPreferencesUtils.getDataList(
                "lp40s_config",
                Lp40SInfoFav::class.java
            )
        dataConfigList.value
        // The stored list is copied into a fresh ArrayList, so later edits through addConfigItem
        // or removeConfigItem do not touch the object returned by getDataList.
        dataConfigList.value = ArrayList(configListStr)

    }

    fun getSaveIndex(): Int {
        // The counter starts from 0 when nothing is stored and is saved after each increment. The
        // first call returns 1, the next returns 2, and the count persists across restarts.
        currentIndex = SharedPreferencesUtils.getInt("lp40s_config_index", 0)
        currentIndex++
        SharedPreferencesUtils.putInt("lp40s_config_index", currentIndex)
        return currentIndex
    }

    fun sendData(data: List<CustomRadioGroup.Position>) {
        val sendData = ArrayList<Byte>()
        for (datum in data) {
            Log.e(TAG, "sendData: 亮度 ${datum.value.light} 色温 ${datum.value.temp}")
            // Each position adds two bytes, light then temp, in list order, so four positions give
            // eight bytes. toByte keeps only the low 8 bits, so 300 is sent as 44.
            sendData.add(datum.value.light.toByte())
            sendData.add(datum.value.temp.toByte())
        }

        BleCommander.getInstance().write(
            BleCommander.getInstance().setLp40sLight(sendData.toByteArray()),
            App.getInstance().mDevice
        )
    }

    fun openLight() {
        BleCommander.getInstance().powerOn(App.getInstance().mDevice)
    }

    fun actionFav(data: Lp40SInfoFav) {
        val list = ArrayList<Byte>()
        // The order is left, right, top, low, with light before temp for each side. This gives the
        // same eight-byte layout that sendData builds from four positions.
        kotlin.run {
            list.add(data.leftLight.toByte())
            list.add(data.leftTemp.toByte())

            list.add(data.rightLight.toByte())
            list.add(data.rightTemp.toByte())

            list.add(data.topLight.toByte())
            list.add(data.topTemp.toByte())

            list.add(data.lowLight.toByte())
            list.add(data.lowTemp.toByte())
        }

        BleCommander.getInstance().write(
            BleCommander.getInstance().setLp40sLight(list.toByteArray()),
            App.getInstance().mDevice
        )
    }

    fun addConfigItem(item: Lp40SInfoFav): Boolean {
        // If the holder has no value yet, a new list is started. The item is always appended, so
        // the method never returns false.
        val dataList = dataConfigList.value ?: ArrayList()
        dataList.add(item)
        dataConfigList.value = dataList
        return true
    }

    fun clearConfig() {
        dataConfigList.value = ArrayList()
    }

    fun removeConfigItem(index: Int): Boolean {
        // A null list or an out-of-range index returns false and leaves the list unchanged.
        // Otherwise the same list is written back as the value, as addConfigItem does.
        val dataList = dataConfigList.value ?: return false
        if (index < 0 || index >= dataList.size) return false
        dataList.removeAt(index)
        dataConfigList.value = dataList
        return true
    }


}
