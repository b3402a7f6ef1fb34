/*
 * Builds the pager items for twelve pixel effects, tracks which of two stored effect
 * configurations is active, and sends the chosen effect model to lights over Bluetooth or a 2.4G
 * channel. Reading pixelEffectJsonOne or pixelEffectJsonTwo points currentPixelEffectJsonModel at
 * that configuration and updates currentPixel12ModelType and currentPixel12Model from its
 * pixelIdx. The getter read last therefore decides what sendBleData sends and what saveEffect
 * stores. sendBleData checks needSend, deep-copies the model, may trim its colour list, and then
 * hands it to sendDeviceData or sendGroupData depending on isGroup. Callers supply the target
 * devices through setCurrentSelectDevices and the group channel through currentCH.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log

import com.blankj.utilcode.util.GsonUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.PixelEffect12Json
import soldafen.nginx.annularlight.utils.deepCopy

import unnamed.AppRepository
import unnamed.BeanJsonConverter
import unnamed.BleDeviceUtils
import unnamed.BleCommander
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.ItemData
import unnamed.Effect

class Pixel12EffectControlViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    val TAG = "Pixel12EffectControlViewModel"
    var isGroup = false
    var isAP600C = false

    /**
     * initViewPageData pairs index i of this list with index i of pixel12Img, so this list must be
     * at least as long as pixel12Img and in the same order.
     */
    private val pixel12Title = mutableListOf(
        R.string.control_pixel_color_replacement,
        R.string.control_pixel_color_alternate,
        R.string.control_pixel_single_color_moving,
        R.string.control_pixel_two_color_moving,
        R.string.control_pixel_three_color_moving,
        R.string.control_pixel_colorful,
        R.string.control_pixel_fire,
        R.string.control_pixel_8,
        R.string.control_pixel_9,
        R.string.control_pixel_10,
        R.string.control_pixel_11,
        R.string.control_pixel_12,
    )
    private val pixel12Img = mutableListOf(
        R.drawable.selector_pixel_color_replacement,
        R.drawable.selector_pixel_color_alternate,
        R.drawable.selector_pixel_single_color_moving,
        R.drawable.selector_pixel_two_color_moving,
        R.drawable.selector_pixel_three_color_moving,
        R.drawable.selector_pixel_colorful,
        R.drawable.selector_pixel_fire,
        R.drawable.selector_pixel_8,
        R.drawable.selector_pixel_9,
        R.drawable.selector_pixel_10,
        R.drawable.selector_pixel_11,
        R.drawable.selector_pixel_12,
    )

    /**
     * initViewPageData appends to this list without clearing it first.
     */
    var mChooseShowList = ArrayList<ItemData>()

    val chooseShowList: ArrayList<ItemData> get() = mChooseShowList

    private var isSceneOne = true

    var sceneType = 1

    var groupId = -1

    private var mCurrentSelectDevices = ArrayList<BleDevice>()

    /**
     * A value of -1 means there is no 2.4G group channel, and sendGroupData then skips the 2.4G
     * send.
     */
    private var mCurrentCH = -1
    /**
     * Starts true, and initGroupAllAP600C can only clear it.
     */
    var isGroupAllAP600C = true


    var usePixelEffectOne = PixelEffect12Json()

    var usePixelEffectTwo = PixelEffect12Json()

    /**
     * Holds the same object as usePixelEffectOne or usePixelEffectTwo, not a copy, so edits made
     * through it change that stored configuration.
     */
    var currentPixelEffectJsonModel = usePixelEffectOne

    var currentPixel12ModelType = Pixel12EffectType.ColorReplacement

    /**
     * Set at construction to element 0 of the first configuration, and replaced only when one of
     * the configuration getters is read.
     */
    var currentPixel12Model = currentPixelEffectJsonModel.pixelModelArray[0]
    /**
     * Uses the same index order as the title and image lists; for example pixelIdx 8 selects
     * PixelInterval. Any value outside 0 to 11 leaves the previous type in place.
     */
    fun checkCurrentPixelType(pixelIdx: Int) {
        when (pixelIdx) {
            0 -> currentPixel12ModelType = Pixel12EffectType.ColorReplacement
            1 -> currentPixel12ModelType = Pixel12EffectType.ColorAlternate
            2 -> currentPixel12ModelType = Pixel12EffectType.SingleColorMoving
            3 -> currentPixel12ModelType = Pixel12EffectType.TwoColorMoving
            4 -> currentPixel12ModelType = Pixel12EffectType.ThreeColorMoving
            5 -> currentPixel12ModelType = Pixel12EffectType.Colorful
            6 -> currentPixel12ModelType = Pixel12EffectType.Fire
            7 -> currentPixel12ModelType = Pixel12EffectType.ColorStacking
            8 -> currentPixel12ModelType = Pixel12EffectType.PixelInterval
            9 -> currentPixel12ModelType = Pixel12EffectType.ColorGradient
            10 -> currentPixel12ModelType = Pixel12EffectType.ColorTailing
            11 -> currentPixel12ModelType = Pixel12EffectType.ColorGradient2
            else -> {}
        }
    }

    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return mCurrentSelectDevices
    }

    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        mCurrentSelectDevices = currentSelectDevices
    }

    var currentCH: Int
        get() = mCurrentCH
        set(currentCH) {
            mCurrentCH = currentCH
        }

    /**
     * The getter has side effects: it makes the first configuration current and selects its effect
     * type and model by pixelIdx. For example, pixelIdx 3 with a twelve-item array selects
     * TwoColorMoving and element 3. If pixelIdx is past the end of the array, the previous model
     * stays selected.
     */
    var pixelEffectJsonOne: PixelEffect12Json
        get() {
            currentPixelEffectJsonModel = usePixelEffectOne
            checkCurrentPixelType(currentPixelEffectJsonModel.pixelIdx)
            if (currentPixelEffectJsonModel.pixelIdx < currentPixelEffectJsonModel.pixelModelArray.size) {
                currentPixel12Model =
                    currentPixelEffectJsonModel.pixelModelArray[currentPixelEffectJsonModel.pixelIdx]
            }
            return usePixelEffectOne
        }
        set(json) {
            usePixelEffectOne = json
        }
    /**
     * Does the same as pixelEffectJsonOne, but for the second configuration.
     */
    var pixelEffectJsonTwo: PixelEffect12Json
        get() {
            currentPixelEffectJsonModel = usePixelEffectTwo
            checkCurrentPixelType(currentPixelEffectJsonModel.pixelIdx)
            if (currentPixelEffectJsonModel.pixelIdx < currentPixelEffectJsonModel.pixelModelArray.size) {
                currentPixel12Model =
                    currentPixelEffectJsonModel.pixelModelArray[currentPixelEffectJsonModel.pixelIdx]
            }
            return usePixelEffectTwo
        }
        set(json) {
            usePixelEffectTwo = json
        }
    /**
     * Clears isGroupAllAP600C if any device in the group has deviceType 217; nothing here sets the
     * flag back to true.
     */
    fun initGroupAllAP600C(groupId: Int) {
        val devicesByGroupId2 = DataSyncUtils2.getDevicesByGroupId2(groupId)
        for (device in devicesByGroupId2) {
            if (device.deviceType == 217) {
                isGroupAllAP600C = false
                break
            }
        }
    }

    /**
     * Looks only at the first selected device; deviceType 219 sets isAP600C, and no other value
     * resets it to false.
     */
    fun initISAP600C() {
        if (getCurrentSelectDevices().isNotEmpty()) {
            if (getCurrentSelectDevices()[0].deviceType == 219) {
                isAP600C = true
            }
        }
    }

    fun initViewPageData() {
        for (int in pixel12Img.indices) {
            // Item ids start at 1, so index 0 becomes item 1.
            mChooseShowList.add(ItemData(int + 1, pixel12Title[int], pixel12Img[int]))
        }

    }

    /**
     * A prevRunIdx of -1 or below always allows sending. Otherwise it must match the type's value
     * minus one: prevRunIdx 3 sends when the type value is 4 and skips when it is 5.
     */
    fun needSend(): Boolean {
        if (currentPixelEffectJsonModel.prevRunIdx > -1) {
            return currentPixelEffectJsonModel.prevRunIdx == currentPixel12ModelType.type - 1
        }
        return true
    }

    /**
     * Does nothing when no device is selected; otherwise it stores the current model as JSON, with
     * type 25, stamped with the current time.
     */
    fun saveEffect(collectName: String){
        if (getCurrentSelectDevices().isEmpty()){
            return
        }

        val effect = Effect()
        effect.collectName = collectName
        effect.userEmail = App.getInstance().user.email
        effect.type = 25
        effect.dataTime=System.currentTimeMillis()
        effect.effectString = BeanJsonConverter.convertPixel12ModelBeanToJson(currentPixel12Model)
        effect.topTime=System.currentTimeMillis()
        effect.isFromDemo=App.getInstance().currentScene.isDemoScene()
        effect.save()
    }

    fun sendBleData() {
        if (!needSend()) {
            return
        }
        // The copy keeps the trimming below from changing the model held in the stored
        // configuration.
        val deepCopy = deepCopy(currentPixel12Model)
        if (isGroup) {
            if (isGroupAllAP600C){
                Log.e(TAG, "sendBleData: 发送数据 ：${GsonUtils.toJson(deepCopy)}" )
                sendGroupData(deepCopy)
            }else{
                // For non-AP600C targets, PixelInterval keeps only the first two colour entries;
                // for example, five entries become entries 0 and 1.
                if (currentPixel12ModelType==Pixel12EffectType.PixelInterval){
                    //回设绑定数据list到2条
                    if (deepCopy.arrColorEdit.size>2){
                        deepCopy.arrColorEdit.subList(2, deepCopy.arrColorEdit.size).clear()
                    }
                }
                Log.e(TAG, "sendBleData: 发送数据 ：${GsonUtils.toJson(deepCopy)}" )
                sendGroupData(deepCopy)
            }
        } else {
            if (isAP600C){
                Log.e(TAG, "sendBleData: 发送数据 ：${GsonUtils.toJson(deepCopy)}" )
                sendDeviceData(deepCopy)
            }else{
                if (currentPixel12ModelType==Pixel12EffectType.PixelInterval){
                    //回设绑定数据list到2条
                    if (deepCopy.arrColorEdit.size>2){
                        deepCopy.arrColorEdit.subList(2, deepCopy.arrColorEdit.size).clear()
                    }
                }
                Log.e(TAG, "sendBleData: 发送数据 ：${GsonUtils.toJson(deepCopy)}" )
                sendDeviceData(deepCopy)
            }

        }
    }

    /**
     * Sends only to the first selected device, and returns quietly if it has no MAC or no stored
     * record. Command type 2 wraps each data chunk in a 2.4G command addressed by MAC; any other
     * type wraps each chunk in a Bluetooth command sent to the device directly. Empty effect data
     * sends nothing.
     */
    fun sendDeviceData(pixel12Model: Pixel12Model) {
        if (mCurrentSelectDevices.isEmpty() || mCurrentSelectDevices[0].mac == null) {
            return
        }
        val deviceByMac = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices[0].mac) ?: return

        if (DeviceConfigHelper.getCommandType(deviceByMac.deviceType)==2){
            val pixel12EffectData = BleCommander.getInstance().createPixel12EffectData(pixel12Model)
            val arr=ArrayList<ByteArray>()
            if (pixel12EffectData.isEmpty()){
                return
            }
            for (bs in pixel12EffectData){
                arr.add(BleCommander.getInstance().createPixel12Effect24GCommand(deviceByMac.deviceMac,bs))
            }
            if (arr.isNotEmpty()){
                BleCommander.getInstance().sendContinuityValueTo24G(arr)
            }
        }else{
            val pixel12EffectData = BleCommander.getInstance().createPixel12EffectData(pixel12Model)
            val arr=ArrayList<ByteArray>()
            if (pixel12EffectData.isEmpty()){
                return
            }
            for (bs in pixel12EffectData){
                arr.add(BleCommander.getInstance().createPixel12EffectBluetoothCommand(bs))
            }
            if (arr.isNotEmpty()){
                BleCommander.getInstance().sendContinuityValueToDevice(mCurrentSelectDevices[0],arr)
            }
        }
    }

    /**
     * Builds the effect data once, sends Bluetooth commands to each device that BleDeviceUtils
     * returns, and then, if mCurrentCH is set, also sends group commands on that channel, so both
     * paths can run in one call.
     */
    fun sendGroupData(pixel12Model: Pixel12Model) {
        val devices = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices)

        val pixel12EffectData = BleCommander.getInstance().createPixel12EffectData(pixel12Model)
        //先判断是否有蓝牙设备,有则将CMD发给每个设备
        if (devices.isNotEmpty()){
            val arr=ArrayList<ByteArray>()
            // This return also skips the 2.4G path below, which would have had no data to send
            // anyway.
            if (pixel12EffectData.isEmpty()){
                return
            }
            for (bs in pixel12EffectData){
                arr.add(BleCommander.getInstance().createPixel12EffectBluetoothCommand(bs))
            }
            if (arr.isNotEmpty()){
                for (de in devices){
                    BleCommander.getInstance().sendContinuityValueToDevice(de,arr)
                }
            }
        }
        //再判断24G组，有24G组就发送
        if (mCurrentCH != -1) {
            val arr=ArrayList<ByteArray>()
            if (pixel12EffectData.isEmpty()){
                return
            }
            for (bs in pixel12EffectData){
                arr.add(BleCommander.getInstance().createPixel12EffectGroupCommand(mCurrentCH, bs))
            }
            if (arr.isNotEmpty()){
                BleCommander.getInstance().sendContinuityValueTo24G(arr)
            }
        }
    }
}
