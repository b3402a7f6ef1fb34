package soldafen.nginx.annularlight.viewmodel

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref.BooleanRef
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BleCommander

/**
 * BLE command callback that navigates to [RgbMainContrlFragment] on the first [callback].
 *
 * @property enterFlag          One-shot guard — only triggers navigation on the first [callback] invocation.
 * @property bundle             Arguments forwarded to the container.
 */
internal class SceneViewModelRefreshGroupChannelNum1(
    private val enterFlag: BooleanRef,
    private val viewModel: SceneViewModel,
    private val bundle: Bundle,
) : BleCommander.Callback {
    
    /** On first invocation: clears loading state and navigates to [RgbMainContrlFragment]. */
    override fun callback(num: Int) {
        // enterFlag is a shared Ref, so only the first callback among all holders of it navigates;
        // later callbacks do nothing.
        if (enterFlag.element) {
            enterFlag.element = false
            // Loading is cleared in the same step as navigation, so it ends only when the first
            // callback arrives.
            viewModel.loadingEvent.value = false
            viewModel.startContainerActivity(RgbMainContrlFragment::class.java.canonicalName, bundle)
        }
    }

    /** No-op. */
    override fun onNotify(bleDevice: BleDevice, data: ByteArray) {}

    /** Log channel-number send completion for diagnostics. */
    override fun sendOver() {
        LogUtils.e("场景 8C指令发送完成")
    }
}
