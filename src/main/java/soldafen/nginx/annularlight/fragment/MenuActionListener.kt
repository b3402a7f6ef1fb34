/*
 * Turns a command picked in the favorite touch menu into an action on one effect. Commands 0 and 2
 * hide the menu and open the fragment's delete or rename dialog for that effect. Command 1
 * switches the light to the opposite of the effect's isLight state through BleDeviceControl.
 * Command 3 works only in adjust mode: it posts the effect on RxBus and navigates back.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget

import unnamed.BleDeviceControl
import unnamed.RxBus
import unnamed.Effect

class MenuActionListener(private val menu: FavoriteTouchMenu,private val fragment: PixelEffectFavoritesFragment, private val effect: Effect) :
    FavoriteTouchWidget.TouchListener {
    override fun hide() {
        menu.hide()
    }

    override fun onSelect(command: Int) {
        when (command) {
            0 -> {
                menu.hide()
                fragment.toShowDialogConnectStation(
                    1, 0, fragment.isAdjust,
                    fragment.mUiHandler, effect
                )
            }
            // The menu stays open here, so the user can keep toggling.
            1 -> BleDeviceControl.getInstance().setSwitchChange(
                effect.isLight.not(),
                effect
            )
            2 -> {
                menu.hide()
                fragment.toShowDialogConnectStation(
                    0, 2, fragment.isAdjust,
                    fragment.mUiHandler, effect
                )
            }
            3 -> {
                // Outside adjust mode this command does nothing.
                if (fragment.isAdjust) {
                    menu.hide()
                    RxBus.getDefault().post(effect)
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
