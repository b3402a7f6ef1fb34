/*
 * Keeps the favourite light set-ups ("collections") saved for the current scene and replays one of
 * them onto the lights over Bluetooth. The screen calls loadSceneCollection to fill
 * mCollectionList. It calls invokingSceneCollection to replay a chosen favourite. That method
 * reads the favourite from its stored JSON, or rebuilds it from older per-field data, then sets
 * each light's power and sends that light's mode as a command. For saved scene effects, it packs
 * the parameters into an int array. mRefreshEvent and mHideInvokingEvent tell the view to reload,
 * or that the replay has finished.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ai.AiCustomUtils
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.EffectType
import soldafen.nginx.annularlight.entity.FusionFavDevItemJson
import soldafen.nginx.annularlight.entity.FusionFavJson
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.SceneJson
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppRepository
import unnamed.BeanJsonConverter
import unnamed.BleCommander
import soldafen.clj.fastble.BleManager
import unnamed.DeviceConfigHelper
import unnamed.DataSyncUtils2
import unnamed.UserLightFavorites
import unnamed.SingleLiveEvent

class SceneCollectionViewModel(application: Application) : BaseViewModel<AppRepository?>(application) {

    /**
     * Filled by loadSceneCollection and changed in place, so an adapter holding this list sees the
     * new rows after a refresh.
     */
    var mCollectionList = ArrayList<UserLightFavorites>()

    /**
     * Fired each time a FavEffectRefreshEvent arrives through EventBus, so the view can reload the
     * favourites.
     */
    var mRefreshEvent = SingleLiveEvent<Void?>()

    /**
     * Fired on the main thread once invokingSceneCollection has gone through every light,
     * including lights that failed or were skipped.
     */
    var mHideInvokingEvent = SingleLiveEvent<Void?>()

    var currentColl: UserLightFavorites? = null

    /**
     * The whole replay runs in viewModelScope on the IO dispatcher, one light after another. The
     * call returns at once, and completion is signalled only through mHideInvokingEvent.
     */
    fun invokingSceneCollection(invokeFav: UserLightFavorites) {
        viewModelScope.launch(Dispatchers.IO) {
            // A collection of the scene carries its lights in favoriteString; an older favourite
            // names its lights in devicesMac.
            val favJson = if (invokeFav.devicesMac.isNullOrBlank()) GsonUtils.fromJson(invokeFav.favoriteString, FusionFavJson::class.java) else handleOldFavString(invokeFav)
            favJson?.deviceItems?.forEach { item ->
                val device = DataSyncUtils2.getDeviceByMac(item.devMac)
                // Virtual lights and lights no longer stored are skipped; a light saved off is
                // only switched off.
                if (device == null || !isValidBluetoothMac(item.devMac)) return@forEach
                // The AiCustomUtils senders take a list of devices, so the single stored device is
                // wrapped in a list.
                val devices = mutableListOf(device)
                // Power is set before the mode check, so a light saved as off still gets its off
                // command even though nothing else is sent to it.
                AiCustomUtils.setPowerStatus(item.openStatus == 1, devices)
                if (item.openStatus != 1) return@forEach
                // One light's unreadable look skips that light only.
                runCatching {
                    // getRemoteDevice throws on an address it will not accept. Inside runCatching,
                    // that only logs the error and moves on to the next light.
                    val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(device.deviceMac))
                    // Mode types not listed here send nothing beyond the power command above.
                    when (item.modeType) {
                        1, 14, 15, 16 -> AiCustomUtils.sendCctCommand(BeanJsonConverter.getCctDataJsonToBean(FavEffectStringUtil.convertToCctDataBeanString(item.modeDetail)), devices)
                        2, 17, 18 -> AiCustomUtils.sendHsiCommand(BeanJsonConverter.getHsvDataJsonToBean(FavEffectStringUtil.convertToHsvDataBeanString(item.modeDetail)), devices)
                        4 -> AiCustomUtils.sendRgbcwCommand(BeanJsonConverter.getRGBCWDataJsonToBean(FavEffectStringUtil.convertToRGBCWDataBeanString(item.modeDetail)), devices)
                        5 -> AiCustomUtils.sendGelCommand(GsonUtils.fromJson(item.modeDetail, GELSJson::class.java), devices)
                        6 -> AiCustomUtils.sendPixelEffectCommand(GsonUtils.fromJson(item.modeDetail, PixelEffectJson::class.java), devices)
                        30 -> AiCustomUtils.sendXYCommand(GsonUtils.fromJson(item.modeDetail, ColorCoordinateDataBean::class.java), devices)
                        3 -> GsonUtils.fromJson(item.modeDetail, SceneJson::class.java).let { json ->
                            // Old scenes go out as 0x88 (brightness, index), new ones as 0x8B.
                            val data = if (json.sceneSpecialType == SceneJson.SCENE_SPECIAL_TYPE_OLD) getOldLightEffectData(json)
                            else getNewLightEffectData(json, DeviceConfigHelper.getSceneClassify(device.deviceType))
                            // Chosen by the same old-versus-new test as the data, so the command
                            // matches the array layout; data.size goes along as the payload
                            // length.
                            val cmd = if (json.sceneSpecialType == SceneJson.SCENE_SPECIAL_TYPE_OLD) 136 else 139
                            BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(cmd, data.size, data), bleDevice)
                        }
                    }
                }.onFailure { LogUtils.e("invokingSceneCollection", it) }
            }
            // The switch to Main happens after the loop, so the hide event fires once per call,
            // not once per light.
            withContext(Dispatchers.Main) {
                mHideInvokingEvent.call()
            }
        }
    }

    /**
     * Accepts six two-digit hex groups in either letter case. Each separator may be ':' or '-'
     * independently, so "aa:BB-cc:DD:ee:FF" also passes, while null, blank, or "AABBCCDDEEFF"
     * return false.
     */
    fun isValidBluetoothMac(mac: String?): Boolean {
        if (mac.isNullOrBlank()) return false
        val regex = Regex("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")
        return regex.matches(mac)
    }

    /**
     * 获取新的灯光效果数据（场景1-19）
     * @param json 场景JSON对象
     * @param sceneClassify 场景分类（为5或6时场景16的颜色类型置0）
     * @return 灯光效果数据数组
     */
    private fun getNewLightEffectData(json: SceneJson, sceneClassify: Int): IntArray {
        // sceneIdx is zero-based in the JSON, while the device-side scene number starts at 1. For
        // example, sceneIdx 13 becomes scene 14.
        val sceneIndex = json.sceneIdx + 1
        val rawEffectlength = EffectType.getDataLengthByRawEffectType(sceneIndex)
        // Slots not written by a branch below stay 0. If the scene's model is null, only slot 0,
        // the scene number, is filled.
        val loraEffectData = IntArray(rawEffectlength)
        loraEffectData[0] = sceneIndex
        when (sceneIndex) {
            1 -> json.scene1Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.speed
            }
            2 -> json.scene2Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.gm
                loraEffectData[4] = it.speed
            }
            3 -> json.scene3Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.gm
                loraEffectData[4] = it.speed
            }
            6 -> json.scene6Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.gm
                loraEffectData[4] = it.speed
            }
            8 -> json.scene8Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.gm
                loraEffectData[4] = it.speed
            }
            4 -> json.scene4Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.cct
                loraEffectData[3] = it.gm
                loraEffectData[4] = it.speed
                loraEffectData[5] = it.ember
            }
            5 -> json.scene5Model?.let {
                // brightnessRange is stored as "low-high". For example, "20-80" gives slot 1 = 20
                // and slot 2 = 80. A string without '-' or with a non-number throws, and the
                // caller's runCatching then skips that light.
                val range = it.brightnessRange.split("-")
                loraEffectData[1] = range[0].toInt()
                loraEffectData[2] = range[1].toInt()
                loraEffectData[3] = it.cct
                loraEffectData[4] = it.gm
                loraEffectData[5] = it.speed
            }
            15 -> json.scene15Model?.let {
                val range = it.brightnessRange.split("-")
                loraEffectData[1] = range[0].toInt()
                loraEffectData[2] = range[1].toInt()
                loraEffectData[3] = it.cct
                loraEffectData[4] = it.gm
                loraEffectData[5] = it.speed
            }
            7 -> json.scene7Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.hue
                // Hue goes out as two slots, the value and the value shifted right by 8. For
                // example, hue 300 gives 300 and 1.
                loraEffectData[3] = it.hue shr 8
                loraEffectData[4] = it.saturation
                loraEffectData[5] = it.speed
            }
            9 -> json.scene9Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.hue
                loraEffectData[3] = it.hue shr 8
                loraEffectData[4] = it.saturation
                loraEffectData[5] = it.speed
            }
            10 -> json.scene10Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.colorType
                loraEffectData[3] = it.speed
            }
            11 -> json.scene11Model?.let {
                val range = it.brightnessRange.split("-")
                loraEffectData[1] = range[0].toInt()
                loraEffectData[2] = range[1].toInt()
                loraEffectData[3] = it.cct
                loraEffectData[4] = it.gm
                loraEffectData[5] = it.speed
                loraEffectData[6] = it.ember
            }
            12 -> json.scene12Model?.let {
                val range = it.hueRange.split("-")
                loraEffectData[1] = it.brightness
                loraEffectData[2] = range[0].toInt()
                // Both ends of the hue range use the same value, then value shr 8 pair as single
                // hues. For example, "30-300" fills slots 2–5 with 30, 0, 300, 1.
                loraEffectData[3] = (range[0].toInt()) shr 8
                loraEffectData[4] = range[1].toInt()
                loraEffectData[5] = (range[1].toInt()) shr 8
                loraEffectData[6] = it.speed
            }
            13 -> json.scene13Model?.let {
                val range = it.cctRange.split("-")
                loraEffectData[1] = it.brightness
                loraEffectData[2] = range[0].toInt()
                loraEffectData[3] = range[1].toInt()
                loraEffectData[4] = it.speed
            }
            14 -> json.scene14Model?.let {
                // Slot 1 carries the sub-mode: mode 1 sends 0 and uses the CCT brightness range
                // and speedCct. Any other mode sends 1 and uses the hue range and speedHue.
                loraEffectData[1] = if (it.mode == 1) 0 else 1
                val rangeBri = if (it.mode == 1) it.brightnessRangeCct.split("-") else it.brightnessRangeHue.split("-")
                loraEffectData[2] = rangeBri[0].toInt()
                loraEffectData[3] = rangeBri[1].toInt()
                loraEffectData[4] = it.hue
                loraEffectData[5] = it.hue shr 8
                loraEffectData[6] = it.cct
                loraEffectData[7] = if (it.mode == 1) it.speedCct else it.speedHue
            }
            16 -> json.scene16Model?.let {
                loraEffectData[1] = it.brightness
                // Devices whose scene classification is 5 or 6 always get colour type 0, whatever
                // was saved.
                loraEffectData[2] = if (sceneClassify == 5 || sceneClassify == 6) 0 else it.colorType
                loraEffectData[3] = it.speed
                loraEffectData[4] = it.ember
            }
            17 -> json.scene17Model?.let {
                loraEffectData[1] = it.brightness
                loraEffectData[2] = it.colorType
                loraEffectData[3] = it.speed
            }
            18 -> json.scene18Model?.let {
                loraEffectData[1] = it.brightness
            }
            19 -> json.scene19Model?.let { scene19Model ->
                val mode = scene19Model.lightingEffect.coerceIn(0, 5)
                val paramNullable = scene19Model.lightingEffectParams?.getOrNull(mode)
                // A missing list or index falls back to a default Scene19EffectParam, so the array
                // is still filled with its values.
                val param = if (paramNullable != null) paramNullable else Scene19EffectParam()
                loraEffectData[1] = 1
                loraEffectData[2] = param.brightness
                loraEffectData[3] = mode
                // Mode 5 always sends speed 0, and only mode 0 carries changeMode. Every other
                // mode sends 0 in slot 6.
                loraEffectData[4] = if (mode == 5) 0 else param.speed
                loraEffectData[5] = param.sensitivity
                loraEffectData[6] = if (mode == 0) param.changeMode else 0
            }
        }
        return loraEffectData
    }

    /**
     * 获取老场景（场景1-9）的灯光效果数据
     * @param json 场景JSON对象
     * @return [brightness, sceneIndex]
     */
    private fun getOldLightEffectData(json: SceneJson): IntArray {
        val sceneIndex = json.sceneIdx + 1
        // Brightness stays 100 when the matching old model is null or the scene number is outside
        // 1..9. For example, sceneIdx 2 with brightness 60 returns [60, 3].
        var brightness = 100
        when (sceneIndex) {
            1 -> json.sceneOld1Model?.let { brightness = it.brightness }
            2 -> json.sceneOld2Model?.let { brightness = it.brightness }
            3 -> json.sceneOld3Model?.let { brightness = it.brightness }
            4 -> json.sceneOld4Model?.let { brightness = it.brightness }
            5 -> json.sceneOld5Model?.let { brightness = it.brightness }
            6 -> json.sceneOld6Model?.let { brightness = it.brightness }
            7 -> json.sceneOld7Model?.let { brightness = it.brightness }
            8 -> json.sceneOld8Model?.let { brightness = it.brightness }
            9 -> json.sceneOld9Model?.let { brightness = it.brightness }
        }
        return intArrayOf(brightness, sceneIndex)
    }

    /**
     * Reads synchronously on the calling thread, keyed by the scene currently held in App.
     */
    fun loadSceneCollection() {
        mCollectionList.clear()
        mCollectionList.addAll(DataSyncUtils2.getFavByScene(App.getInstance().currentScene))
    }

    /**
     * Turns an older favourite, one that lists its lights in devicesMac, into the same
     * FusionFavJson shape that newer favourites store. This lets invokingSceneCollection treat
     * both kinds alike.
     */
    private fun handleOldFavString(invokeFav: UserLightFavorites): FusionFavJson {
        val macList = mutableListOf<String>()
        if (!invokeFav.devicesMac.isNullOrBlank()) {
            if (invokeFav.devicesMac!!.contains(",")) {
                // A comma-separated value is split as-is. For example, "A,B" yields two entries
                // and so two device items.
                macList.addAll(invokeFav.devicesMac!!.split(","))
            } else {
                macList.add(invokeFav.devicesMac!!)
            }
        }
        val fusionDevItems = mutableListOf<FusionFavDevItemJson>()
        val fusionType = TypeConvertUtil.localType2ServerType(invokeFav.type)
        var favStr = ""
        // A stored favoriteString takes priority; the older per-field colour data is converted
        // only when it is null or empty.
        if (!invokeFav.favoriteString.isNullOrEmpty()) {
            favStr = invokeFav.favoriteString!!
        } else {
            // 按服务端类型把旧的本地收藏数据转换成JSON字符串
            favStr = when (fusionType) {
                1 -> FavEffectStringUtil.convertToCCTJsonString(invokeFav.colorCct)
                2 -> FavEffectStringUtil.convertToHSIJsonString(invokeFav.colorHsv)
                3 -> FavEffectStringUtil.convertToSceneJsonString(invokeFav.colorEffect)
                4 -> FavEffectStringUtil.convertToRGBCWJsonString(invokeFav.rgbcwString)
                14, 15, 16 -> FavEffectStringUtil.convertToCCTJsonString(invokeFav.colorCct)
                17, 18 -> FavEffectStringUtil.convertToHSIJsonString(invokeFav.colorHsv)
                else -> ""
            }
        }
        // Every light gets an identical item carrying the same type and effect string, so all
        // lights in an old favourite replay the same look.
        macList.forEach {
            fusionDevItems.add(FusionFavDevItemJson(it, fusionType, favStr, 1))
        }
        // The first argument is the item count, which always equals the list size. An empty
        // devicesMac gives 0 and an empty list.
        return FusionFavJson(fusionDevItems.size, fusionDevItems)
    }

    /**
     * Delivered on the main thread, so SingleLiveEvent.call runs where the observing view expects
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshEvent(event: FavEffectRefreshEvent) {
        mRefreshEvent.call()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // This class must be registered with EventBus for handleRefreshEvent to receive events.
        // Registering the same object twice makes EventBus throw, so this should run once per
        // removeRxBus.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        // Unregistering stops refresh events from reaching this ViewModel after its view is gone,
        // and drops EventBus's reference to it.
        EventBus.getDefault().unregister(this)
    }

}
