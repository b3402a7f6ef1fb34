/*
 * Holds the state of a color-coordinate light control: a brightness value with an optional decimal
 * part, x and y chromaticity values, a color int and a channel, and turns them into Bluetooth
 * commands. Two ColorCoordinateDataBean snapshots back two scenes. Switching scenes first saves
 * the live observable fields into the scene being left and then loads the other scene through the
 * setters. sendData chooses the group or single-device path from isGroup and reads the observable
 * fields at send time. Favorites are read from DataSyncUtils2, and while the bus is registered a
 * FavEffectRefreshEvent fires mRefreshEvent.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.annotation.ColorInt
import androidx.databinding.ObservableField

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import me.goldze.mvvmhabit.base.BaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppRepository
import unnamed.BleCommander
import unnamed.BleDeviceUtils
import unnamed.DeviceConfigHelper
import unnamed.DataSyncUtils2
import unnamed.Effect
import org.greenrobot.eventbus.EventBus as EventPoster
import unnamed.UserLightFavorites
import unnamed.SingleLiveEvent

class ColorCoordinateViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Chooses sendDataByGroup over sendDataBySingleDevice in sendData.
     */
    internal var isGroup: Boolean = false
    /**
     * When true, brightness is an integer part plus mDecimalBrightness, scene snapshots save both
     * parts, and updateString shows them as "whole.decimal".
     */
    internal var isUnit1000: Boolean = false
    /**
     * Saved with each scene snapshot and restored on scene changes; no command built here includes
     * it.
     */
    @ColorInt
    private var mCurrentColor: Int = 0
    internal var mainFragment: RgbMainContrlFragment? = null
    /**
     * Fired with no payload by refreshEvent, so observers learn that favorite effects changed.
     */
    @JvmField
    var mRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Integer part of the brightness; starts at 50 with a decimal part of 0.
     */
    @JvmField
    var mBrightness = ObservableField(50)
    @JvmField
    var mBrightnessString = ObservableField<String>()
    /**
     * Initial x value, kept until a scene load or setXCoordiante replaces it.
     */
    @JvmField
    var mXCoordinate = ObservableField(0.3127f)
    /**
     * Initial y value, kept until a scene load or setYCoordiante replaces it.
     */
    @JvmField
    var mYCoordinate = ObservableField(0.329f)
    /**
     * Decimal part of the brightness; setBrightness resets it to 0, so it only survives through
     * setDecimalBrightness.
     */
    @JvmField
    var mDecimalBrightness = ObservableField(0)
    /**
     * Snapshot for scene one; while scene one is active it lags the live fields until a getter or
     * scene change copies them in.
     */
    private var mColorCoordinateDataBeanOne = ColorCoordinateDataBean()
    private var mColorCoordinateDataBeanTwo = ColorCoordinateDataBean()
    /**
     * Tells which snapshot the live observable fields currently mirror.
     */
    private var isSceneOne = true
    internal var currentSelectDevices = ArrayList<BleDevice>()
    /**
     * -1 means no channel, and sendDataByGroup then sends no channel command.
     */
    private var mCurrentCH = -1

    /**
     * A non-null mac takes precedence over groupId; with a null mac and groupId -1 the device
     * filter runs with a null mac.
     */
    private fun getTypeFavoritesData(
        dataUserLight: List<Effect>,
        mac: String?,
        groupId: Int
    ): List<Effect> {
        return if (mac != null) {
            FavoriteViewModel.filterDeviceEffect(dataUserLight, mac)
        } else if (groupId != -1) {
            FavoriteViewModel.filterGroupEffect(dataUserLight, groupId)
        } else {
            FavoriteViewModel.filterDeviceEffect(dataUserLight, null)
        }
    }

    /**
     * Each device returned by BleDeviceUtils receives its own command built from the current
     * fields. Then, if a channel is set and an Infinity device exists, a channel command is also
     * written, so one call can send both kinds.
     */
    private fun sendDataByGroup() {
        val bleDevices = BleDeviceUtils.getBleBleDevice(currentSelectDevices)
        if (bleDevices.isNotEmpty()) {
            for (device in bleDevices) {
                val order = BleCommander.getInstance().createColorCoordinateBluetoothCommand(
                    mBrightness.get()!!,
                    mXCoordinate.get()!!,
                    mYCoordinate.get()!!,
                    mDecimalBrightness.get()!!
                )
                BleCommander.getInstance().write(order, device)
            }
        }
        // The channel command is relayed through the first Infinity device
        if (mCurrentCH != -1) {
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                val order = BleCommander.getInstance().createColorCoordinateGroupCommand(
                    mCurrentCH,
                    mBrightness.get()!!,
                    mXCoordinate.get()!!,
                    mYCoordinate.get()!!,
                    mDecimalBrightness.get()!!
                )
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleCommander.getInstance().write(order, App.getInstance().user.mInfinityDeviceList[0])
                }
            }
        }
    }

    /**
     * Only the first selected device is looked up, and only when its MAC is non-null; with an
     * empty selection nothing is sent.
     */
    private fun sendDataBySingleDevice() {
        if (!currentSelectDevices.isEmpty() && currentSelectDevices[0].mac != null) {
            val device = DataSyncUtils2.getDeviceByMac(currentSelectDevices[0].mac)
            mXCoordinate.get()!!
            mYCoordinate.get()!!
            // Devices of command type 2 are addressed by MAC through the first Infinity device
            if (device != null && DeviceConfigHelper.getCommandType(device.deviceType)==2) {
                val order =
                    BleCommander.getInstance().createColorCoordinateCommand(
                        device.deviceMac,
                        mBrightness.get()!!,
                        mXCoordinate.get()!!,
                        mYCoordinate.get()!!,
                        mDecimalBrightness.get()!!
                    )
                // With no Infinity device in the list, nothing is written for this device.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleCommander.getInstance().write(order, App.getInstance().user.mInfinityDeviceList[0])
                }
            } else {
                val order = BleCommander.getInstance().createColorCoordinateBluetoothCommand(
                    mBrightness.get()!!,
                    mXCoordinate.get()!!,
                    mYCoordinate.get()!!,
                    mDecimalBrightness.get()!!
                )
                BleCommander.getInstance().write(order, currentSelectDevices)
            }
        }
    }

    /**
     * Keeps only favorites of type 30 and copies them field by field into new Effect objects, with
     * favoriteString becoming effectString; an empty input gives an empty list.
     */
    private fun setFavoritesToEffects(dataUserLightFavorites: List<UserLightFavorites>): List<Effect> {
        val dataFavorites = ArrayList<Effect>()
        for (sceneCollection in dataUserLightFavorites) {
            if (sceneCollection.type == 30) {
                val effect = Effect()
                effect.id = sceneCollection.id
                effect.userEmail = sceneCollection.userEmail
                effect.oldColorEffect = sceneCollection.oldColorEffect
                effect.type = sceneCollection.type
                effect.colorHsv = sceneCollection.colorHsv
                effect.colorCct = sceneCollection.colorCct
                effect.colorEffect = sceneCollection.colorEffect
                effect.rgbcwString = sceneCollection.rgbcwString
                effect.effectString = sceneCollection.favoriteString
                effect.devicesMac = sceneCollection.devicesMac
                effect.devicesName = sceneCollection.devicesName
                effect.dataTime = sceneCollection.dataTime
                effect.collectName = sceneCollection.collectName
                effect.groupType = sceneCollection.groupType
                dataFavorites.add(effect)
            }
        }
        return dataFavorites
    }

    /**
     * The live fields are saved into snapshot two before snapshot one is loaded; reversing the
     * order would lose edits made in scene two. Outside unit-1000 mode the snapshot's
     * decimalBrightness is left unchanged, and setBrightness sets the live decimal part to 0.
     */
    fun changeToSceneOne() {
        isSceneOne = true
        if (!isUnit1000) {
            mColorCoordinateDataBeanTwo.brightness = mBrightness.get()!!
        } else {
            mColorCoordinateDataBeanTwo.brightness = mBrightness.get()!!
            mColorCoordinateDataBeanTwo.decimalBrightness = mDecimalBrightness.get()!!
        }
        mColorCoordinateDataBeanTwo.xCoordinate = mXCoordinate.get()!!
        mColorCoordinateDataBeanTwo.yCoordinate = mYCoordinate.get()!!
        mColorCoordinateDataBeanTwo.color = mCurrentColor
        if (!isUnit1000) {
            setBrightness(mColorCoordinateDataBeanOne.brightness)
        } else {
            setDecimalBrightness(
                mColorCoordinateDataBeanOne.brightness,
                mColorCoordinateDataBeanOne.decimalBrightness
            )
        }
        setXCoordiante(mColorCoordinateDataBeanOne.xCoordinate)
        setYCoordiante(mColorCoordinateDataBeanOne.yCoordinate)
        setCurrentColor(mColorCoordinateDataBeanOne.color)
    }

    /**
     * Mirror of changeToSceneOne: saves the live fields into snapshot one, then loads snapshot
     * two.
     */
    fun changeToSceneTwo() {
        isSceneOne = false
        if (!isUnit1000) {
            mColorCoordinateDataBeanOne.brightness = mBrightness.get()!!
        } else {
            mColorCoordinateDataBeanOne.brightness = mBrightness.get()!!
            mColorCoordinateDataBeanOne.decimalBrightness = mDecimalBrightness.get()!!
        }
        mColorCoordinateDataBeanOne.xCoordinate = mXCoordinate.get()!!
        mColorCoordinateDataBeanOne.yCoordinate = mYCoordinate.get()!!
        mColorCoordinateDataBeanOne.color = mCurrentColor
        if (!isUnit1000) {
            setBrightness(mColorCoordinateDataBeanTwo.brightness)
        } else {
            setDecimalBrightness(
                mColorCoordinateDataBeanTwo.brightness,
                mColorCoordinateDataBeanTwo.decimalBrightness
            )
        }
        setXCoordiante(mColorCoordinateDataBeanTwo.xCoordinate)
        setYCoordiante(mColorCoordinateDataBeanTwo.yCoordinate)
        setCurrentColor(mColorCoordinateDataBeanTwo.color)
    }

    /**
     * With isAdjust, stored effects of type 30 are filtered by mac or group, and the !! throws if
     * DataSyncUtils2 returns null. Otherwise stored favorites are converted to effects, and null
     * is returned when there are none.
     */
    fun getAllFavoritesData(isAdjust: Boolean, mac: String?, groupId: Int): List<Effect>? {
        return if (isAdjust) {
            getTypeFavoritesData(DataSyncUtils2.getUserLightEffect(30)!!, mac, groupId)
        } else {
            val dataUserLightFavorites = DataSyncUtils2.getUserLightFavorites(30)
            if (dataUserLightFavorites.size > 0) {
                setFavoritesToEffects(dataUserLightFavorites!!)
            } else null
        }
    }

    /**
     * Copies the live fields in only when scene one is active, so the result is current for the
     * active scene and the stored values otherwise. The same mutable instance is returned, so
     * caller changes alter the stored scene.
     */
    fun getColorCoordinateDataBeanOne(): ColorCoordinateDataBean {
        if (isSceneOne) {
            if (!isUnit1000) {
                mColorCoordinateDataBeanOne.brightness = mBrightness.get()!!
            } else {
                mColorCoordinateDataBeanOne.brightness = mBrightness.get()!!
                mColorCoordinateDataBeanOne.decimalBrightness = mDecimalBrightness.get()!!
            }
            mColorCoordinateDataBeanOne.xCoordinate = mXCoordinate.get()!!
            mColorCoordinateDataBeanOne.yCoordinate = mYCoordinate.get()!!
            mColorCoordinateDataBeanOne.color = mCurrentColor
        }
        return mColorCoordinateDataBeanOne
    }

    /**
     * Same as getColorCoordinateDataBeanOne, refreshing the snapshot only while scene two is
     * active.
     */
    fun getColorCoordinateDataBeanTwo(): ColorCoordinateDataBean {
        if (!isSceneOne) {
            if (!isUnit1000) {
                mColorCoordinateDataBeanTwo.brightness = mBrightness.get()!!
            } else {
                mColorCoordinateDataBeanTwo.brightness = mBrightness.get()!!
                mColorCoordinateDataBeanTwo.decimalBrightness = mDecimalBrightness.get()!!
            }
            mColorCoordinateDataBeanTwo.xCoordinate = mXCoordinate.get()!!
            mColorCoordinateDataBeanTwo.yCoordinate = mYCoordinate.get()!!
            mColorCoordinateDataBeanTwo.color = mCurrentColor
        }
        return mColorCoordinateDataBeanTwo
    }

    fun getCurrentCH(): Int {
        return mCurrentCH
    }

    /**
     * Returns the active scene's snapshot, refreshed from the live fields by the getter.
     */
    fun getCurrentDataBean(): ColorCoordinateDataBean {
        return if (isSceneOne) {
            getColorCoordinateDataBeanOne()
        } else getColorCoordinateDataBeanTwo()
    }

    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return currentSelectDevices
    }

    fun getMCurrentColor(): Int {
        return mCurrentColor
    }

    fun getMainFragment(): RgbMainContrlFragment? {
        return mainFragment
    }

    /**
     * Unlike changeToSceneOne, nothing is saved first, so live values not yet captured in snapshot
     * two are overwritten.
     */
    fun initSceneOne() {
        isSceneOne = true
        if (!isUnit1000) {
            setBrightness(mColorCoordinateDataBeanOne.brightness)
        } else {
            setDecimalBrightness(
                mColorCoordinateDataBeanOne.brightness,
                mColorCoordinateDataBeanOne.decimalBrightness
            )
        }
        setXCoordiante(mColorCoordinateDataBeanOne.xCoordinate)
        setYCoordiante(mColorCoordinateDataBeanOne.yCoordinate)
        setCurrentColor(mColorCoordinateDataBeanOne.color)
    }

    /**
     * Loads snapshot two without saving the live fields into snapshot one first.
     */
    fun initSceneTwo() {
        isSceneOne = false
        if (!isUnit1000) {
            setBrightness(mColorCoordinateDataBeanTwo.brightness)
        } else {
            setDecimalBrightness(
                mColorCoordinateDataBeanTwo.brightness,
                mColorCoordinateDataBeanTwo.decimalBrightness
            )
        }
        setXCoordiante(mColorCoordinateDataBeanTwo.xCoordinate)
        setYCoordiante(mColorCoordinateDataBeanTwo.yCoordinate)
        setCurrentColor(mColorCoordinateDataBeanTwo.color)
    }

    fun isGroup(): Boolean {
        return isGroup
    }

    fun isUnit1000(): Boolean {
        return isUnit1000
    }

    /**
     * Delivered on the main thread, and only between registerRxBus and removeRxBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: FavEffectRefreshEvent) {
        mRefreshEvent.call()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Must be paired with removeRxBus; otherwise the default EventBus keeps a reference to
        // this view model.
        EventPoster.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventPoster.getDefault().unregister(this)
    }

    /**
     * Both paths read the observable fields with !!, so a field set to null throws here.
     */
    fun sendData() {
        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    /**
     * Example in unit-1000 mode: after 45 and 3, setBrightness(60) makes the text "60.0", because
     * the decimal part becomes 0.
     */
    fun setBrightness(ratioInt: Int) {
        mBrightness.set(ratioInt)
        mDecimalBrightness.set(0)
        updateString()
    }

    /**
     * Stores the given instance itself; the live fields change only on a later init or scene
     * change.
     */
    fun setColorCoordinateDataBeanOne(colorCoordinateDataBean: ColorCoordinateDataBean) {
        mColorCoordinateDataBeanOne = colorCoordinateDataBean
    }

    fun setColorCoordinateDataBeanTwo(colorCoordinateDataBeanTwo: ColorCoordinateDataBean) {
        mColorCoordinateDataBeanTwo = colorCoordinateDataBeanTwo
    }

    /**
     * Pass -1 to stop channel commands in sendDataByGroup.
     */
    fun setCurrentCH(currentCH: Int) {
        mCurrentCH = currentCH
    }

    fun setCurrentColor(@ColorInt currentColor: Int) {
        mCurrentColor = currentColor
    }

    /**
     * Keeps the caller's list reference, so later changes to that list affect what sendData
     * targets.
     */
    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        this.currentSelectDevices = currentSelectDevices
    }

    /**
     * Sets both parts and refreshes the text; used when loading snapshots in unit-1000 mode.
     */
    fun setDecimalBrightness(ratioInt: Int, decimalInt: Int) {
        mBrightness.set(ratioInt)
        mDecimalBrightness.set(decimalInt)
        updateString()
    }

    fun setGroup(group: Boolean) {
        isGroup = group
    }

    fun setMCurrentColor(mCurrentColor: Int) {
        this.mCurrentColor = mCurrentColor
    }

    fun setMainFragment(mainFragment: RgbMainContrlFragment?) {
        this.mainFragment = mainFragment
    }

    fun setUnit1000(isUnit1000: Boolean) {
        this.isUnit1000 = isUnit1000
    }

    /**
     * Updates only the live field; the snapshot picks it up on its getter or the next scene
     * change.
     */
    fun setXCoordiante(xCoordiante: Float) {
        mXCoordinate.set(xCoordiante)
    }

    fun setYCoordiante(yCoordiante: Float) {
        mYCoordinate.set(yCoordiante)
    }

    /**
     * Builds the number text and passes it as the single argument of R.string.control_int_three,
     * then appends "%". Example: brightness 45 and decimal 3 give "45.3" in unit-1000 mode and
     * "45" otherwise, before the resource format is applied.
     */
    fun updateString() {
        if (!isUnit1000) {
            val brightnessString = mBrightnessString
            val context = getApplication<Application>()
            val formatRes = R.string.control_int_three
            val formatArgs = arrayOfNulls<Any>(1)
            formatArgs[0] = String.format("%d", mBrightness.get())
            brightnessString.set(context.getString(formatRes, *formatArgs) + "%")
        } else {
            val brightnessString = mBrightnessString
            val context = getApplication<Application>()
            val formatRes = R.string.control_int_three
            val formatArgs = arrayOfNulls<Any>(1)
            formatArgs[0] = String.format("%d.%d", mBrightness.get(), mDecimalBrightness.get())
            brightnessString.set(context.getString(formatRes, *formatArgs) + "%")
        }
    }
}
