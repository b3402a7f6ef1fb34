/*
 * Adjusts brightness and colour temperature of the connected ring light over BLE. initData finds
 * the ring device whose MAC matches App's mDevice, shows its name and restores saved brightness
 * and CCT from its cct1 JSON, then registers slider listeners that write each new value through
 * BleDeviceControl to viewModel.mCurrentSelcetDevices. viewModel.iBrr and iCct hold the last
 * values and are shared by the slider listeners and the collect handler. One second after
 * initData, a posted click on connect runs the view model's switch with isFirst set. The observers
 * then update the connect, collect and auto buttons.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

import unnamed.AdjustLightBindingBase;
import unnamed.BeanJsonConverter;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.SoldafenDevice;
import unnamed.StatusBarInsets;

public class AdjustLightFragment extends PortraitBaseFragment<AdjustLightBindingBase, AdjustLightViewModel> {

    /**
     * Starts as an empty bean and is replaced only if the matching device has saved cct1 data.
     */
    private CctDataBean cctDataBean;

    /**
     * Holds the delayed automatic click on connect.
     */
    private WeakHandler switchHandler;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_adjustlight;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(),false);
    }

    @Override
    public void initData() {
        /*
         * 标题避开状态栏的顶部边距
         */
        StatusBarInsets.INSTANCE.setStatusBarTopMargin(binding.name, requireActivity().getApplication());
        // The MAC-matching loop below reads this list.
        viewModel.soldafenRightDevices = DataSyncUtils2.getAllRingDeviceWithoutRGB18();
        cctDataBean = new CctDataBean();

        // DisplayCutout exists only from API 28, so older devices skip the notch adjustment.
        if (Build.VERSION.SDK_INT >= 28) {
            getNotchParams();
        }
        // 设置所有灯按钮状态
        TextView[] buttons = {binding.oneButton, binding.twoButton, binding.threeButton, binding.fourButton, binding.fiveButton, binding.sixButton,
                binding.sevenButton, binding.eightButton, binding.allButton};
        // All nine buttons start disabled and are handed to the view model, which keeps the array.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
        }
        viewModel.setButtons(buttons);
        viewModel.initData();


        binding.connect.setOnClickListener((v -> {
            viewModel.Bn_Switch();
        }));

        switchHandler = new WeakHandler();
        // isFirst is set before the click so Bn_Switch, run by the listener above, sees it on this
        // automatic call.
        switchHandler.postDelayed(() -> {
            viewModel.isFirst = true;
            binding.connect.performClick();

        }, 1000);


        for (SoldafenDevice dt : viewModel.soldafenRightDevices) {
            // The first device whose MAC matches wins, and the loop stops there.
            if (dt.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                // A user-modified name takes precedence over the device nickname.
                binding.name.setText(dt.getModifiedName() == null ? dt.getDeviceNickName() : dt.getModifiedName());

                if (dt.getCct1() != null) {
                    cctDataBean = BeanJsonConverter.getCctDataJsonToBean(dt.getCct1());
                    binding.brr.setCurrentValue(cctDataBean.getINT_NUM());
                    // iBrr and iCct are set to match the sliders so a later callback with the same
                    // value and isMove other than 1 is skipped.
                    viewModel.iBrr=cctDataBean.getINT_NUM();
                    binding.cct.setCurrentValue(cctDataBean.getCCT_NUM());
                    viewModel.iCct = cctDataBean.getCCT_NUM();
                }
                break;
            }
        }


        binding.brr.setOnSelectListner((brrNum, isMove) -> {
            // isMove 1 always sends. For example, with iBrr 40, a callback (40, 0) returns here,
            // while (40, 1) writes to the devices again.
            if (viewModel.iBrr == brrNum && isMove != 1) {
                return;
            }
            viewModel.iBrr = brrNum;
            // A manual change selects collectButton and re-enables autoButton, the same state mBn_CollectEvent sets.
            binding.collectButton.setSelected(true);
            binding.collectButton.setEnabled(false);
            binding.autoButton.setSelected(false);
            binding.autoButton.setEnabled(true);
            viewModel.isLight = true;

            // The brightness is sent to every device in mCurrentSelcetDevices.
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) brrNum),
                    viewModel.mCurrentSelcetDevices);

        });

        // Same flow as brightness, but sends the colour temperature under 0x83.
        binding.cct.setOnSelectListner(((cVal, isMove) -> {
            if (viewModel.iCct == cVal && isMove != 1) {
                return;
            }
            viewModel.iCct = cVal;
            binding.collectButton.setSelected(true);
            binding.collectButton.setEnabled(false);
            binding.autoButton.setSelected(false);
            binding.autoButton.setEnabled(true);
            viewModel.isLight = true;
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) cVal),
                    viewModel.mCurrentSelcetDevices);
        }));

    }

    @Override
    public void initViewObservable() {
        viewModel.mSwitchEvent.observe(this, it -> {

            // true deselects connect and disables both collectButton and autoButton. false re-enables them.
            if (it) {
                binding.connect.setSelected(false);
                binding.collectButton.setEnabled(false);
                binding.collectButton.setSelected(false);
                binding.autoButton.setEnabled(false);
                binding.autoButton.setSelected(false);
            } else {
                binding.connect.setSelected(true);
                binding.collectButton.setEnabled(true);
                binding.autoButton.setEnabled(true);
            }
        });
        viewModel.mBn_CollectEvent.observe(this, it -> {

            // Acts only when collect is not already selected, so repeated events do nothing. It
            // reapplies the last manual values to the view model and the sliders.
            if (!binding.collectButton.isSelected()) {
                binding.autoButton.setSelected(false);
                binding.autoButton.setEnabled(true);
                binding.collectButton.setSelected(true);
                binding.collectButton.setEnabled(false);
                viewModel.setValues(viewModel.iBrr, viewModel.iCct);
                setLight(viewModel.iBrr, viewModel.iCct);
            }

        });
        viewModel.mBn_AutoEvent.observe(this, it -> {

            if (!binding.autoButton.isSelected()) {
                binding.collectButton.setSelected(false);
                binding.collectButton.setEnabled(true);
                binding.autoButton.setSelected(true);
                binding.autoButton.setEnabled(false);
                // Auto mode uses a fixed brightness of 50 and CCT of 55.
                viewModel.setValues(50, 55);
                setLight(50, 55);
            }
        });
    }

    /**
     * Only moves the slider positions.
     */
    private void setLight(int brr, int cct) {
        binding.brr.setCurrentValue(brr);
        binding.cct.setCurrentValue(cct);
    }

    private void getNotchParams() {
        View view = getActivity().getWindow().getDecorView();

        // Posting defers this until the decor view is attached, when its root insets are
        // available.
        view.post(() -> {
            DisplayCutout displayCutout = view.getRootWindowInsets().getDisplayCutout();
            if (displayCutout == null) {
                return;
            }
            List<Rect> rects = displayCutout.getBoundingRects();
            if (rects == null || rects.size() == 0) {
                Log.e("TAG", "不是刘海屏");
            } else {
                // Shifts the title left by half the first cutout's width plus half its own width.
                // For example, a 200 px cutout and a 300 px title give 100 + 150 = 250, so
                // translationX becomes -250.
                int notchWidth = (rects.get(0).right - rects.get(0).left) / 2;
                int textwidth = (binding.name.getRight() - binding.name.getLeft()) / 2;
                int temp = notchWidth + textwidth;
                binding.name.setTranslationX(-temp);

            }
        });
    }

}
