/*
 * A dialog fragment that shows one information panel about the current device, picked by
 * dialogType: a cell temperature view, a port description or a warning. onCreateView inflates the
 * binding, hides all three section layouts, then reveals and fills only the one matching
 * dialogType. Port text and images also depend on the deviceType read from
 * App.getInstance().mDevice each time a branch runs. When the dialog is dismissed, the optional
 * DismissListener is notified after the base class has handled the dismissal.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R

class BatteryInfoDialog : BaseDialogFragment() {

    companion object {

        /**
         * Codes for the panel to show, compared by equality in the when of onCreateView. The cell
         * temperature code is 0, the port codes are 1 to 6 and the warning codes are 7 to 10. They
         * are plain vals, not const.
         */
        val CELL_TEMP_INFO = 0
        val C1_PORT_INFO = 1
        val C2_PORT_INFO = 2
        val A_PORT_INFO = 3
        val DC8_PORT_INFO = 4
        val DC12_PORT_INFO = 5
        val DP_PORT_INFO = 6

        val OVER_TEMP_1_INFO = 7
        val OVER_TEMP_2_INFO = 8
        val OVER_CURRENT_INFO = 9
        val STRATEGY_POWER_OUTAGE_INFO = 10

    }

    /**
     * Assigned in onCreateView. initEvent and every branch below read it, so they must run after
     * the inflate call.
     */
    private lateinit var binding: BaseDataBinding

    /**
     * Read only inside onCreateView, so it has to be set before the view is created. A later
     * change has no effect on a view that is already shown. Any value outside 0 to 10 matches no
     * branch and leaves all three sections hidden.
     */
    var dialogType = CELL_TEMP_INFO

    private fun initEvent() {
        // The close view only dismisses the dialog, which leads to onDismiss and then to the
        // listener.
        binding.closeView.setOnClickListener { dismiss() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature is requested before the inflated root is returned as content, since
        // Window.requestFeature has to be called before content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = BaseDataBinding.inflate(inflater, container, false)

        initEvent()

        // All three sections start hidden, so exactly one becomes visible for a known dialogType.
        binding.cellTempLayout.visibility = View.GONE

        binding.portInfoLayout.visibility = View.GONE
        binding.warningLayout.visibility = View.GONE

        // device types 113 and 237 use their own port images
        when (dialogType) {
            CELL_TEMP_INFO -> {
                binding.cellTempLayout.visibility = View.VISIBLE
            }
            C1_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_supported_protocols)
                // Types 113 and 237 get the C1 label and image; every other type gets the generic
                // USB-C ones.
                binding.tvPortName.text =  getString(if( App.getInstance().mDevice.deviceType == 113 || App.getInstance().mDevice.deviceType == 237) R.string.battery_usb_c1_port else R.string.battery_usb_c_port)
                binding.ivPort.setImageResource(if( App.getInstance().mDevice.deviceType == 113 || App.getInstance().mDevice.deviceType == 237) R.mipmap.img_usb_c1 else R.mipmap.img_50s_usb_c)
                binding.tvPortDirection.text = getString(R.string.battery_output_input)
                // Content uses a different device set than the label: only 212 and 237 get the
                // table with 20V/2.25A and PPS up to 16V. For example, type 237 gets the C1 label
                // and image plus the second table. Type 212 gets the generic USB-C label and image
                // but also the second table. Type 113 gets the C1 label with the first table.
                if( App.getInstance().mDevice.deviceType != 212 && App.getInstance().mDevice.deviceType != 237){
                    binding.tvSectionContent.setText("PD3.0 : 5V/3A、 9V/3A 、12V/3A、 15V/3A 、20V/5A\n" +
                            "QC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\n" +
                            "QC3.0 : 4.2-9V/2A、9-12V/2A\n" +
                            "SCP : 4.5V/5A、5V/4.5A\n" +
                            "DCP-1.5A:5V/1.5A\n" +
                            "PPS:3.3-21V/3A\n" +
                            "APPLE-2.4A-5V/2.4A")
                }else{
                    binding.tvSectionContent.setText("PD3.0 : 5V/3A、 9V/3A 、12V/3A、 15V/3A 、20V/2.25A\n" +
                            "QC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\n" +
                            "QC3.0 : 4.2-9V/2A、9-12V/2A\n" +
                            "SCP : 4.5V/5A、5V/4.5A\n" +
                            "DCP-1.5A:5V/1.5A\n" +
                            "PPS:3.3-16V/3A\n" +
                            "APPLE-2.4A-5V/2.4A")
                }
            }
            C2_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_supported_protocols)
                // This branch does not set tvSectionContent or portExtraInfo, so both keep the
                // state they had after inflation.
                binding.tvPortName.text =  getString(R.string.battery_usb_c2_port)
                binding.ivPort.setImageResource(R.mipmap.img_usb_c2)
                binding.tvPortDirection.text = getString(R.string.battery_output_input)
            }
            A_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_supported_protocols)
                binding.tvPortName.text =  getString(R.string.battery_usb_a_port)
                binding.ivPort.setImageResource(if( App.getInstance().mDevice.deviceType == 113 || App.getInstance().mDevice.deviceType == 237) R.mipmap.img_usb_a else R.mipmap.img_50s_usb_a)
                binding.tvPortDirection.text = getString(R.string.battery_output_only)
                binding.tvSectionContent.setText("QC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\n" +
                        "QC3.0 : 4.2-9V/2A、9-12V/2A\n" +
                        "DCP-1.5A:5V/1.5A\n" +
                        "APPLE-2.4A-5V/2.4A")
                // The A port, the DC ports and the DP port hide the extra info row, while both
                // USB-C branches leave it as inflated.
                binding.portExtraInfo.visibility = View.GONE
            }
            DC8_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_port_description)
                binding.tvPortName.text =  getString(R.string.battery_dc_8v_port)
                binding.ivPort.setImageResource(if( App.getInstance().mDevice.deviceType == 113 || App.getInstance().mDevice.deviceType == 237) R.mipmap.img_dc_8v else R.mipmap.img_50s_dc_8v)
                binding.tvPortDirection.text = getString(R.string.battery_output_only)
                binding.tvSectionContent.text = getString(R.string.battery_port_description_content1)
                binding.portExtraInfo.visibility = View.GONE
            }
            DC12_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_port_description)
                binding.tvPortName.text =  getString(R.string.battery_dc_12v_port)
                binding.ivPort.setImageResource(if( App.getInstance().mDevice.deviceType == 113 || App.getInstance().mDevice.deviceType == 237) R.mipmap.img_dc_12v else R.mipmap.img_50s_dc_12v)
                binding.tvPortDirection.text = getString(R.string.battery_output_only)
                binding.tvSectionContent.text = getString(R.string.battery_port_description_content2)
                binding.portExtraInfo.visibility = View.GONE
            }
            DP_PORT_INFO -> {
                binding.portInfoLayout.visibility = View.VISIBLE
                binding.tvSectionTitle.text = getString(R.string.battery_port_description)
                binding.tvPortName.text =  getString(R.string.battery_dp_port)
                binding.ivPort.setImageResource(R.mipmap.img_dp_d_tap)
                binding.tvPortDirection.text = getString(R.string.battery_output_input)
                // DP is the only port branch that hides the title and content. The title text is
                // still assigned first, but it is not shown.
                binding.tvSectionTitle.visibility = View.GONE
                binding.tvSectionContent.visibility = View.GONE
                binding.portExtraInfo.visibility = View.GONE
            }

            // The warning branches share the warning layout and differ only in the title and body
            // strings. Both over-temperature codes use the same title with different bodies.
            OVER_TEMP_1_INFO -> {
                binding.warningLayout.visibility = View.VISIBLE
                binding.tvWarningTitle.text = getString(R.string.battery_over_heating)
                binding.tvWarningContent.text =  getString(R.string.battery_remove_devices)
            }
            OVER_TEMP_2_INFO -> {
                binding.warningLayout.visibility = View.VISIBLE
                binding.tvWarningTitle.text = getString(R.string.battery_over_heating)
                binding.tvWarningContent.text =  getString(R.string.battery_power_too_high)
            }
            OVER_CURRENT_INFO -> {
                binding.warningLayout.visibility = View.VISIBLE
                binding.tvWarningTitle.text = getString(R.string.battery_overcurrent)
                binding.tvWarningContent.text =  getString(R.string.battery_remove_devices)
            }
            STRATEGY_POWER_OUTAGE_INFO -> {
                binding.warningLayout.visibility = View.VISIBLE
                binding.tvWarningTitle.text = getString(R.string.battery_seq_cut_off)
                binding.tvWarningContent.text =  getString(R.string.battery_remove_devices)
            }
        }

        return binding.root
    }


    /**
     * Backing field for onDismissListener, which reads and writes it without any other logic.
     */
    private var onDismissListener2: DismissListener? = null
    var onDismissListener: DismissListener?
        get() {
            return onDismissListener2
        }
        set(listener) {
            onDismissListener2 = listener
        }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal. When no listener is set, the safe call does nothing.
        onDismissListener?.onDismiss()
    }

}
