/*
 * Does the same job as the other listener: it writes hue, saturation and the derived RGB onto the
 * fragment, enables sending, then posts message 10000 to refresh the fragment.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.utils.ParamsSettingDialog
import unnamed.ClickUtils
import unnamed.ColorTemperature

class HSIControlFragmentListenerJ(val fragment: HSIControlFragment) :ParamsSettingDialog.ValueChangeListener{
    override fun onValueChanged(hue: Int, saturation: Int) {
        fragment.HUE_NUM =hue
        fragment.SAT_NUM = saturation
        // Value is fixed at 100, so the colour depends only on the dialog's hue and saturation.
        val color = ColorTemperature.HSVToColor(fragment.HUE_NUM, fragment.SAT_NUM, 100)
        fragment.RED = ColorTemperature.colorToRgb(color)[0]
        fragment.GREEN = ColorTemperature.colorToRgb(color)[1]
        fragment.BLUE = ColorTemperature.colorToRgb(color)[2]
        ClickUtils.canSend = true
        fragment.mUiHandler.sendEmptyMessage(10000)
    }

}
