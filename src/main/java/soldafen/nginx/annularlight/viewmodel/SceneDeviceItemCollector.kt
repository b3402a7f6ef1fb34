/*
 * Turns each collected device into a FusionFavDevItemJson, appends it to a shared list and counts
 * it in a shared IntRef. The caller owns both and reads them once collection ends. If the device's
 * modeString parses, the item gets the device's mode type and the mode string chosen for that mode
 * and scene type. Otherwise it falls back to mode type 1 and a default CCT JSON.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.GsonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import soldafen.nginx.annularlight.entity.ControlModeJson
import soldafen.nginx.annularlight.entity.FusionFavDevItemJson
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import unnamed.SoldafenDevice

internal class SceneDeviceItemCollector<T>(
    private val realNum: Ref.IntRef,
    private val deviceItems: ArrayList<FusionFavDevItemJson>
) :
    FlowCollector<SoldafenDevice> {
    override suspend fun emit(value: SoldafenDevice) {
        val controlModeJson = GsonUtils.fromJson(value.modeString, ControlModeJson::class.java) //获取到所有模式的结果
        // The count is taken before the parse check, so realNum always equals the number of items
        // added.
        realNum.element++
        if (controlModeJson != null) {
            deviceItems.add(
                FusionFavDevItemJson(
                    value.deviceMac,
                    value.modeType,
                    controlModeJson.getModeStringByType(value.modeType, value.sceneType),
                    if (value.isSwitchPower) 1 else 0
                )
            )
        } else {
            // The power flag is kept in both branches: isSwitchPower true gives 1, false gives 0.
            deviceItems.add(
                FusionFavDevItemJson(
                    value.deviceMac,
                    1,
                    GsonUtils.toJson(CCTJson()),
                    if (value.isSwitchPower) 1 else 0
                )
            )
        }
    }

}
