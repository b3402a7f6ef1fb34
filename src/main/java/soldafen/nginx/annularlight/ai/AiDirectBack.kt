package soldafen.nginx.annularlight.ai

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.fragment.DirectBackListType
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.SoldafenDevice

/**
 * Carries out the AI assistant's light-control commands for lights that no control page has
 * open. Each command's light_status is read the way RgbMainContrlFragment.parseAiData reads a
 * reply (by its keywords, first match wins) and sent to the command's device, or to every
 * device of its group.
 */
object AiDirectBack {

    private const val TAG = "AiDirectBack"

    /**
     * The command list that submit_light_control_command hands over; text that is no such list
     * gives an empty one.
     */
    @JvmStatic
    fun parse(commandText: String?): List<AiDirectBackData<Any>> = try {
        GsonUtils.fromJson<ArrayList<AiDirectBackData<Any>>>(commandText, DirectBackListType().type) ?: emptyList()
    } catch (e: Exception) {
        LogUtils.e(TAG, "parse: e-->$e")
        emptyList()
    }

    /**
     * Sends [commands] in [owner]'s lifecycle scope, then runs [done] on the main thread.
     */
    @JvmStatic
    fun launch(owner: LifecycleOwner, commands: List<AiDirectBackData<Any>>, done: Runnable) {
        owner.lifecycleScope.launch {
            send(commands)
            done.run()
        }
    }

    /**
     * One command's failure (an unknown target, a reply that does not parse) skips that command
     * only.
     */
    suspend fun send(commands: List<AiDirectBackData<Any>>) {
        commands.forEach {
            try {
                send(it)
            } catch (e: Exception) {
                LogUtils.e(TAG, "send: e-->$e")
            }
        }
    }

    private suspend fun send(command: AiDirectBackData<Any>) {
        val group = if (command.controlModel == 1) DataSyncUtils2.getGroupByGroupId(command.id.toInt()) else null
        val devices: MutableList<SoldafenDevice> = if (group != null) {
            ArrayList(DataSyncUtils2.getDevicesByGroup2(group))
        } else {
            listOfNotNull(DataSyncUtils2.getDeviceByMac(command.id)).toMutableList()
        }
        if (devices.isEmpty()) return
        val type = devices[0].deviceType
        val json = GsonUtils.toJson(command.light_status)
        // As on the control page, a group takes its GM, curve, CCT range and scene type from the
        // group and a device from its own type.
        val supportGM = if (group != null) DeviceConfigHelper.getGroupGMState(group.groupId) == 2 else DeviceConfigHelper.haveGM(type)
        val sceneClassify = if (group != null) DeviceConfigHelper.getGroupSceneClassify(group.groupId) else DeviceConfigHelper.getSceneClassify(type)
        if (json.contains("power") && json.contains("status")) {
            when (GsonUtils.fromJson(json, AiPowerData::class.java).power?.status) {
                "on" -> AiCustomUtils.setPowerStatus(true, devices)
                "off" -> AiCustomUtils.setPowerStatus(false, devices)
            }
        } else if (json.contains("whiteLight")) {
            val cct: CctDataBean? = if (json.contains("CCT")) {
                val supportDC = if (group != null) DeviceConfigHelper.getGroupSupportDC(group.groupId) else DeviceConfigHelper.supportDC(type)
                val range = if (group != null) DeviceConfigHelper.getGroupCCTRange(group.groupId) else DeviceConfigHelper.getDeviceCCTRange(type)
                AiCustomUtils.parseAiCCTData(json, supportGM, supportDC, 0, range)
            } else if (json.contains("lightSourceLibrary")) {
                AiCustomUtils.parseAiLibSourceData(json, supportGM, 0)
            } else if (json.contains("colorFilter")) {
                AiCustomUtils.parseAiColorFilterData(json, supportGM, 0)
            } else null
            cct?.let { AiCustomUtils.sendCctCommand(it, devices) }
        } else if (json.contains("coloredLight")) {
            if (json.contains("HSI")) {
                AiCustomUtils.parseAiHSIData(json, 0)?.let { AiCustomUtils.sendHsiCommand(it, devices) }
            } else if (json.contains("RGBCW") && json.contains("coolwhite")) {
                AiCustomUtils.parseAiRGBCWData(json, 0)?.let { AiCustomUtils.sendRgbcwCommand(it, devices) }
            } else if (json.contains("RGBW")) {
                // RGBW values are not applied, as on the control page.
            } else if (json.contains("RGB")) {
                AiCustomUtils.parseAiRGBData(json, 0)?.let { AiCustomUtils.sendHsiCommand(it, devices) }
            } else if (json.contains("colorGel")) {
                AiCustomUtils.parseAiGELData(json, 0)?.let { AiCustomUtils.sendGelCommand(it, devices) }
            } else if (json.contains("XY")) {
                AiCustomUtils.parseAiXYData(json, 0)?.let { AiCustomUtils.sendXYCommand(it, devices) }
            }
        } else if (json.contains("systemLightEffects")) {
            // Old scenes only for scene type 1; new ones for types 2 to 6 and 8.
            if (json.contains("0x88") && sceneClassify == 1) {
                AiCustomUtils.parseAiSceneOldData(json)?.let { AiCustomUtils.sendSceneOldCommand(it, devices) }
            } else if (json.contains("0x8B") && (sceneClassify in 2..6 || sceneClassify == 8)) {
                AiCustomUtils.parseAiSceneData(json, sceneClassify)?.let { AiCustomUtils.sendSceneCommand(it, devices) }
            }
        } else if (json.contains("pixelEffects")) {
            val pixel: PixelEffectJson? = when {
                json.contains("colorReplacement") -> AiCustomUtils.parseAiPixel1Data(json)
                json.contains("colorAlternate") -> AiCustomUtils.parseAiPixel2Data(json)
                json.contains("singleColorMoving") -> AiCustomUtils.parseAiPixel3Data(json)
                json.contains("twoColorMoving") -> AiCustomUtils.parseAiPixel4Data(json)
                json.contains("threeColorMoving") -> AiCustomUtils.parseAiPixel5Data(json)
                json.contains("colorful") -> AiCustomUtils.parseAiPixel6Data(json)
                json.contains("fire") -> AiCustomUtils.parseAiPixel7Data(json)
                else -> null
            }
            pixel?.let { AiCustomUtils.sendPixelEffectCommand(it, devices) }
        }
    }
}
