/*
 * Handles a hue/saturation change from the parameter dialog. It stores both values on the
 * fragment, converts them to a full-brightness colour, copies its red, green and blue parts onto
 * the fragment, and enables sending.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.utils.ParamsSettingDialog
import unnamed.ClickUtils
import unnamed.ColorTemperature

class HSIControlFragmentListenerI(private val fragment: HSIControlFragment) :
    ParamsSettingDialog.ValueChangeListener {
    override fun onValueChanged(hue: Int, saturation: Int) {
        fragment.HUE_NUM = hue
        fragment.SAT_NUM = saturation
        // The third argument, 100, fixes the value component at full brightness, so only hue and
        // saturation change the colour.
        val HSVToColor = ColorTemperature.HSVToColor(
            fragment.HUE_NUM,
            fragment.SAT_NUM,
            100
        )
        fragment.RED = ColorTemperature.colorToRgb(HSVToColor)[0]
        fragment.GREEN = ColorTemperature.colorToRgb(HSVToColor)[1]
        fragment.BLUE = ColorTemperature.colorToRgb(HSVToColor)[2]
        ClickUtils.canSend = true
        // Sent last, so the handler for message 10000 (UPDATE_UI) reads the updated fields and flag.
        fragment.mUiHandler.sendEmptyMessage(10000)
    }
}
