/*
 * Holds the state behind a gel (color paper) control panel and turns it into Bluetooth commands.
 * The live brightness (an integer part plus a decimal part) and the loaded colorPaper feed both
 * the observable display fields and two scene snapshots, gelsJsonOne and gelsJsonTwo. Switching
 * scenes first saves the live values into the snapshot being left, then restores brightness from
 * the target snapshot and reloads its paper by number, which refreshes the panel. sendData routes
 * to per-device or group sending by isGroup. Scene switching and sending dereference colorPaper
 * with !!, so a paper must be loaded first.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.AppRepository
import unnamed.BleCommander
import unnamed.BleDeviceUtils
import unnamed.ColorPaper
import unnamed.ColorPaperRepository
import unnamed.DeviceConfigHelper
import unnamed.DataSyncUtils2

/**
 * 控制panel的ViewModel
 */
class GELSControlViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Integer part of the live brightness, starting at 50; every command and snapshot reads it
     * with !!, so it must stay non-null.
     */
    var brightness = ObservableField(50) //实时的亮度

    var brightnessString = ObservableField<String?>() //字符串形式 +百分号

    var colorPaperShowInfo = ObservableField<String?>() //彩纸其他信息

    var colorPaperColor = ObservableField<Int?>() //彩纸颜色

    /**
     * In unit1000 mode, brightness 12 with decimal 5 is shown as 12.5; setBrightness resets this
     * to 0.
     */
    var decimalBrightness = ObservableField(0) //小数部分实时亮度，仅在1000的时候做显示
    var gelsJsonOne = GELSJson()
    var gelsJsonTwo = GELSJson()
    var colorPaper: ColorPaper? = null
    internal var isUnit1000 = false
    /**
     * Chooses which snapshot getCurrentGELSJson returns and which of the two getters copies the
     * live values into its snapshot.
     */
    private var isSceneOne = true

    internal var mainFragment: RgbMainContrlFragment? = null

    /**
     * 当前选中的设备
     */
    var currentSelectDevices = ArrayList<BleDevice>()
    internal var isGroup = false

    /**
     * 组控制使用的通道，-1表示未指定
     */
    internal var currentCH = -1
    /**
     * -1 means no channel, and then sendDataByGroup sends no group command through the master
     * device.
     */
    fun getCurrentCH(): Int {
        return currentCH
    }

    fun setCurrentCH(currentCH: Int) {
        this.currentCH = currentCH
    }

    /**
     * Returns the active scene's snapshot, refreshed from the live values by the matching getter.
     */
    fun getCurrentGELSJson(): GELSJson {
        return if (isSceneOne) {
            getGELSJsonOne()
        } else {
            getGELSJsonTwo()
        }
    }

    fun getGELSJsonOne(): GELSJson {
        // Only the active scene's snapshot is overwritten from the live state; when scene two is
        // active, this returns scene one as it was saved at the last switch.
        if (isSceneOne) {
            if (colorPaper != null && brightness.get() != null) {
                //同一赋值
                gelsJsonOne.name = colorPaper?.name.toString()
                gelsJsonOne.number = colorPaper?.number.toString()
                gelsJsonOne.hue = colorPaper?.hue!!
                gelsJsonOne.saturation = colorPaper?.saturation!!
                gelsJsonOne.brand = colorPaper?.brand.toString()
                gelsJsonOne.brightness = brightness.get()!!
                gelsJsonOne.decimalBrightness = decimalBrightness.get()!!
            }
        }
        return gelsJsonOne
    }

    fun getGELSJsonTwo(): GELSJson {
        if (isSceneOne == false) {
            if (colorPaper != null && brightness.get() != null) {
                gelsJsonTwo.name = colorPaper?.name.toString()
                gelsJsonTwo.number = colorPaper?.number.toString()
                gelsJsonTwo.hue = colorPaper?.hue!!
                gelsJsonTwo.saturation = colorPaper?.saturation!!
                gelsJsonTwo.brand = colorPaper?.brand.toString()
                gelsJsonTwo.brightness = brightness.get()!!
                gelsJsonTwo.decimalBrightness = decimalBrightness.get()!!
            }
        }

        return gelsJsonTwo
    }

    /**
     * Replaces the snapshot object outright; call initSceneOne or initSceneTwo afterwards to push
     * it to the panel.
     */
    fun setGELSJsonOne(json: GELSJson) {
        this.gelsJsonOne = json
    }

    fun setGELSJsonTwo(json: GELSJson) {
        this.gelsJsonTwo = json
    }

    //场景1 和 场景2
    /**
     * 切换到场景1，同时需要对另一个场景的数据做记录
     */
    fun changeToSceneOne() {
        // The flag flips first, but the live values are saved into the scene-two snapshot before
        // anything is restored, otherwise setBrightness and the paper reload would overwrite them
        // before they were saved.
        isSceneOne = true
        //首先重置数据，主要是重置GelsJsonTwo数据
        gelsJsonTwo.brightness = brightness.get()!!
        gelsJsonTwo.number = colorPaper!!.number.toString()
        gelsJsonTwo.name = colorPaper!!.name.toString()
        gelsJsonTwo.hue = colorPaper!!.hue
        gelsJsonTwo.saturation = colorPaper!!.saturation
        gelsJsonTwo.brand = colorPaper!!.brand.toString()
        gelsJsonTwo.decimalBrightness = decimalBrightness.get()!!
        //利用gelsjosnone进行查询
        if (isUnit1000 == false) {
            setBrightness(gelsJsonOne.brightness)
        } else {
            setDecimalBrightness(gelsJsonOne.brightness, gelsJsonOne.decimalBrightness)
        }
        // The paper is looked up again by its stored number, so a snapshot whose number is the
        // text "null" depends on what the repository returns for it.
        loadColorPaperByNumber(gelsJsonOne.number)
    }

    /**
     * 切换到场景2，同时需要对另一个场景的数据做记录
     */
    fun changeToSceneTwo() {
        // Mirror of changeToSceneOne: the live values go into the scene-one snapshot before scene
        // two's values are restored.
        isSceneOne = false
        //首先重置数据，主要是重置GelsJsonOne数据
        gelsJsonOne.brightness = brightness.get()!!
        gelsJsonOne.number = colorPaper!!.number.toString()
        gelsJsonOne.name = colorPaper!!.name.toString()
        gelsJsonOne.hue = colorPaper!!.hue
        gelsJsonOne.saturation = colorPaper!!.saturation
        gelsJsonOne.brand = colorPaper!!.brand.toString()
        gelsJsonOne.decimalBrightness = decimalBrightness.get()!!
        //利用gelsjosntwo进行查询
        if (isUnit1000 == false) {
            setBrightness(gelsJsonTwo.brightness)
        } else {
            setDecimalBrightness(gelsJsonTwo.brightness, gelsJsonTwo.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonTwo.number)
    }

    /**
     * 初始化场景1数据
     */
    fun initSceneOne() {
        // Unlike changeToSceneOne, saves nothing into the other snapshot; it only applies stored
        // scene-one data to the panel.
        isSceneOne = true
        if (isUnit1000 == false) {
            setBrightness(gelsJsonOne.brightness)
        } else {
            setDecimalBrightness(gelsJsonOne.brightness, gelsJsonOne.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonOne.number)
    }

    /**
     * 初始化场景2数据
     */
    fun initSceneTwo() {
        isSceneOne = false
        if (isUnit1000 == false) {
            setBrightness(gelsJsonTwo.brightness)
        } else {
            setDecimalBrightness(gelsJsonTwo.brightness, gelsJsonTwo.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonTwo.number)
    }

    /**
     * 利用彩纸名称获取彩纸的详细信息，同时更新面板
     */
    fun loadColorPaperByNumber(number: String) {
        // The result replaces colorPaper even when it is null; the panel then keeps its previous
        // text and color, and the next switch or send fails on !!.
        colorPaper = ColorPaperRepository.loadColorPaperByNumber(number)
        updateColorPaperPanel()
    }

    /**
     * 更新整个彩纸面板
     */
    private fun updateColorPaperPanel() {
        val colorPaper = this.colorPaper
        if (colorPaper != null) {
            // For brand B, number 101 and name N the panel shows "B 101" on one line and "N" on
            // the next.
            colorPaperShowInfo.set(colorPaper.brand + " " + colorPaper.number + "\n" + colorPaper.name)
            colorPaperColor.set(ColorPaperRepository.getColorInt(colorPaper))
        }
    }

    /**
     * 发送数据
     */
    fun sendData() {
        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    /**
     * 向单个设备发送彩纸数据
     */
    private fun sendDataBySingleDevice() {
        // Only the first selected device is used, and only if it has a MAC; any other selected
        // devices are ignored.
        if ((currentSelectDevices.count() > 0) && (currentSelectDevices[0].getMac() != null)) {
            val deviceEntity = DataSyncUtils2.getDeviceByMac(currentSelectDevices[0].getMac())
            // Devices whose type maps to command type 2 get a command addressed by MAC and written
            // to the user's master device, and only while the Infinity device list is non-empty;
            // otherwise nothing is sent.
            if ((deviceEntity != null) && (DeviceConfigHelper.getCommandType(deviceEntity.getDeviceType()) == 2)
            ) {
                //指令类型为2的设备通过主设备发送
                val command = BleCommander.getInstance().createColorPaper24GCommand(
                    deviceEntity.getDeviceMac(),
                    colorPaper!!.hue, colorPaper!!.saturation,
                    brightness.get()!!,
                    colorPaper!!.brand,
                    ColorPaperRepository.getGELSNumber(colorPaper!!.number),
                    decimalBrightness.get()!!
                )
                //存在Infinity设备时才发送
                if (App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size > 0
                ) {
                    BleCommander.getInstance()
                        .write(command, App.getInstance().user.masterDevice)
                }
            } else {
                //正常彩纸不需要加业务筛选
                val command = BleCommander.getInstance().createColorPaperBluetoothCommand(
                    colorPaper!!.hue,
                    colorPaper!!.saturation,
                    brightness.get()!!,
                    colorPaper!!.brand,
                    ColorPaperRepository.getGELSNumber(colorPaper!!.number),
                    decimalBrightness.get()!!
                )
                // Other devices get the plain color paper command written directly to them.
                BleCommander.getInstance().write(command, currentSelectDevices[0])
            }
        }
    }

    /**
     * 向组内设备发送彩纸数据，指定通道时再通过主设备发送组指令
     */
    private fun sendDataByGroup() {
        // The helper's result must be non-null because of !!; each device it returns gets the same
        // command, rebuilt on each loop pass.
        val selectDeviceInGroup = BleDeviceUtils.getBleBleDevice(currentSelectDevices)!!
        if (selectDeviceInGroup.size > 0) {
            val iterator = selectDeviceInGroup.iterator()
            while (iterator.hasNext()) {
                val device = iterator.next()
                val command = BleCommander.getInstance().createColorPaperBluetoothCommand(
                    colorPaper!!.hue,
                    colorPaper!!.saturation,
                    brightness.get()!!,
                    colorPaper!!.brand,
                    ColorPaperRepository.getGELSNumber(colorPaper!!.number),
                    decimalBrightness.get()!!
                )
                BleCommander.getInstance().write(command, device)
            }
        }
        // After the per-device writes, one channel command also goes through the master device
        // when a channel is set and the Infinity list is non-empty.
        if ((currentCH != -1) && (App.getInstance().user.mInfinityDeviceList != null)
            && (App.getInstance().user.mInfinityDeviceList.size > 0)
        ) {
            val command = BleCommander.getInstance().createColorPaperGroupCommand(
                currentCH,
                colorPaper!!.hue,
                colorPaper!!.saturation,
                brightness.get()!!,
                colorPaper!!.brand,
                ColorPaperRepository.getGELSNumber(colorPaper!!.number),
                decimalBrightness.get()!!
            )
            //存在Infinity设备时才发送
            if ((App.getInstance().user.mInfinityDeviceList != null)
                && (App.getInstance().user.mInfinityDeviceList.size > 0)
            ) {
                BleCommander.getInstance()
                    .write(command, App.getInstance().user.masterDevice)
            }
        }
    }

    fun getMainFragment(): RgbMainContrlFragment? {
        return mainFragment
    }

    fun setMainFragment(mainFragment: RgbMainContrlFragment?) {
        this.mainFragment = mainFragment
    }

    fun isGroup(): Boolean {
        return isGroup
    }

    fun setGroup(group: Boolean) {
        isGroup = group
    }

    //<---小数点部分
    fun isUnit1000(): Boolean {
        return isUnit1000
    }

    fun setUnit1000(unit1000: Boolean) {
        isUnit1000 = unit1000
    }

    /**
     * 设置brightnessString对应的值
     */
    fun updateString() {
        // Brightness 45 formats as "45" in integer mode, and 12 with decimal 5 formats as "12.5"
        // in unit1000 mode; the result goes through control_int_three, and then "%" is appended.
        if (isUnit1000 == false) {
            brightnessString.set(
                getApplication<Application>()
                    .getString(R.string.control_int_three, String.format("%d", brightness.get())) + "%"
            )
        } else {
            brightnessString.set(
                getApplication<Application>().getString(
                    R.string.control_int_three,
                    String.format("%d.%d", brightness.get(), decimalBrightness.get())
                ) + "%"
            )
        }
    }

    //输入亮度，整数部分
    fun setBrightness(ratioInt: Int) {
        // The decimal part is cleared, so restoring a scene in integer mode drops any stored
        // decimal.
        brightness.set(ratioInt)
        decimalBrightness.set(0)
        updateString()
    }

    /**
     * Both parts are set before the string is rebuilt once, so the display never mixes an old and
     * a new part.
     */
    fun setDecimalBrightness(ratioInt: Int, decimalInt: Int) {
        //整数部分
        brightness.set(ratioInt)
        //小数部分
        decimalBrightness.set(decimalInt)
        updateString()
    }
}
