/*
 * Full-screen, non-cancelable dialog that guides the user through marking two track points on the
 * connected device, first A and then B. The mode field holds the current step. External callers
 * advance it by reporting motion through setCurrentStatus, which also swaps the tip text and the
 * visible controls. The buttons send turn and confirm commands through ER1CommandUtil, but only
 * while App's mDevice is non-null. Shortly after the view is created, the device's existing custom
 * A/B track is reset, and show() restarts the walkthrough at point A. Save and cancel results go
 * out through the registered listeners before the dialog dismisses itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

public class AbSettingDialog extends DialogFragment {

    /**
     * 0 - 正在设置 A 点
     * 1 - 正在设置 B 点
     * 2 - 已设置完 A B 点
     */
    private int mode = 0;
    /**
     * Main-looper handler that delays turn commands by 50 ms; each posted task reads the button's
     * activated state when it runs, not when the button was clicked.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once per dialog, so repeated failure reports show this same fragment again instead
     * of building new ones.
     */
    private final AutoDismissDialogFragment pointBFailDialog = new AutoDismissDialogFragment();
    private AbSettingBinding binding;

    private SaveListener saveListener;
    private OnCancelCallback cancelListener;

    private Drawable backgroundDrawable;

    /**
     * 判断是否正在关闭
     */
    private boolean dismissing = false;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Reset after the show transaction is scheduled, so a reused instance starts again at
        // point A; no views are touched here because they may not exist yet.
        mode = 0;
    }

    /**
     * A moving report advances mode from 0 to 1 (B prompt) or from 1 to 2 (completion) and is
     * ignored at 2. A stationary report only matters while B is being set, where it shows the
     * failure dialog. Example: moving, moving, then stationary leaves mode at 2 with no dialog
     * shown.
     */
    public void setCurrentStatus(boolean isMoving) {
        if (isMoving) {
            if (mode == 0) {
                mode++;
                changeUiToModeB();
            } else if (mode == 1) {
                mode++;
                changeUiToModeComplete();
            }
        } else {
            if (mode == 1) {
                showPointBSettingFailDialog();
            }
        }
    }

    /**
     * Only clears the activated look of both turn buttons; no stop command is sent to the device.
     */
    public void setCurrentEdge(boolean turnLeft) {
        binding.btnTurnLeft.setActivated(false);
        binding.btnTurnRight.setActivated(false);
    }

    private void changeUiToModeB() {
        binding.tvTips.setText(R.string.er1_check_the_position_of_point_b);
        binding.pointBIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Final step: save becomes clickable and the turn buttons are removed, so no further
     * adjustment is possible once both points are set.
     */
    private void changeUiToModeComplete() {
        binding.tvTips.setText(R.string.er1_ab_point_setting_is_complete);
        binding.btnSave.setEnabled(true);
        binding.pointBIndicator.setVisibility(View.INVISIBLE);

        binding.btnTurnLeft.setVisibility(View.GONE);
        binding.btnTurnRight.setVisibility(View.GONE);
    }


    private void turnLeft(boolean turnLeft) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.INSTANCE.turnLeftForABSetting(turnLeft, App.getInstance().mDevice);
        }
    }

    private void turnRight(boolean turnRight) {
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.INSTANCE.turnRightForABSetting(turnRight, App.getInstance().mDevice);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {

        // The dismissing flag must be set before the performClick calls, so that the turn
        // listeners only flip button state and skip device commands; it is cleared again after
        // dismiss().
        binding.btnCancel.setOnClickListener(view -> {
            dismissing = true;
            if (binding.btnTurnLeft.isActivated()) {
                binding.btnTurnLeft.performClick();
            }

            if (binding.btnTurnRight.isActivated()) {
                binding.btnTurnRight.performClick();
            }

            if (cancelListener != null) {
                cancelListener.onCancel();
            }

            dismiss();
            dismissing = false;
        });

        // Save does nothing until mode reaches 2; the listener is called before dismiss.
        binding.btnSave.setOnClickListener(view -> {
            if (mode == 2) {
                if (saveListener != null) {
                    saveListener.onSave();
                }

                dismiss();
            }
        });

        // Left and right are mutually exclusive toggles. An active right button is switched off
        // with an immediate stop command, then left toggles and its new state is sent 50 ms later.
        // Example: right is on and the user taps left, so turnRight(false) is sent at once and
        // turnLeft(true) follows 50 ms later.
        binding.btnTurnLeft.setOnClickListener(view -> {
            if (binding.btnTurnRight.isActivated()) {
                binding.btnTurnRight.setActivated(false);

                if (!dismissing) {
                    turnRight(false);
                }
            }

            binding.btnTurnLeft.setActivated(!binding.btnTurnLeft.isActivated());
            if (!dismissing) {
                handler.postDelayed(() -> turnLeft(binding.btnTurnLeft.isActivated()), 50);
            }
        });

        binding.btnTurnRight.setOnClickListener(view -> {
            if (binding.btnTurnLeft.isActivated()) {
                binding.btnTurnLeft.setActivated(false);

                if (!dismissing) {
                    turnLeft(false);
                }
            }

            binding.btnTurnRight.setActivated(!binding.btnTurnRight.isActivated());
            if (!dismissing) {
                handler.postDelayed(() -> turnRight(binding.btnTurnRight.isActivated()), 50);
            }
        });

        // In mode 2, confirm acts like save. Otherwise it confirms point A (true) in mode 0 or
        // point B (false) in mode 1. Mode is not advanced here but by later setCurrentStatus
        // reports.
        binding.btnConfirm.setOnClickListener(view -> {
            if (mode == 2) {
                binding.btnSave.performClick();
                return;
            }

            LogUtils.e("当前模式 " + mode);
            if (mode == 0) {
                if (App.getInstance().mDevice != null) {
                    ER1CommandUtil.INSTANCE.confirmForABSetting(true, App.getInstance().mDevice);
                }
            } else if (mode == 1) {
                if (App.getInstance().mDevice != null) {
                    ER1CommandUtil.INSTANCE.confirmForABSetting(false, App.getInstance().mDevice);
                }
            }


            // Only the activated look is cleared; unlike the cancel path, no stop command goes
            // out.
            binding.btnTurnLeft.setActivated(false);
            binding.btnTurnRight.setActivated(false);
        });
    }

    private void showPointBSettingFailDialog() {
        // Skipped while DialogUtils reports the dialog as showing, so repeated stationary reports
        // do not stack it.
        if (!DialogUtils.isDialogFragmentShowing(pointBFailDialog)) {
            pointBFailDialog.show(getParentFragmentManager(), AutoDismissDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Runs the same path as tapping cancel; binding must already exist, so call this only after
     * the view is created.
     */
    public void cancel() {
        binding.btnCancel.performClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before the
        // view is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = AbSettingBinding.inflate(inflater, container, false);

        initEvent();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and background are applied here because the dialog window exists by onStart, after
        // super has done its own setup.
        fillTheInterface();

        // Back presses and outside touches can no longer close the dialog; only the cancel and
        // save buttons can.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * 清空驱动板内现有的自定义A B 点数据
         * */
        new Handler().postDelayed(() -> {
            if (App.getInstance().mDevice != null) {
                ER1CommandUtil.INSTANCE.resetCustomABTrack(App.getInstance().mDevice);
            }
        }, 50);
    }

    /**
     * 把对话框铺满屏幕
     */
    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        // No dimming, because the translucent background set below already darkens what lies
        // behind.
        window.setDimAmount(0.0f);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        if (backgroundDrawable == null) {
            // ARGB colour: alpha 0xCC (204 of 255, about 80% opaque) over dark grey; it is built
            // once and reused on later onStart calls.
            backgroundDrawable = new ColorDrawable(0xCC303030);
        }

        window.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * 设置 保存 按钮点击监听
     */
    public void setOnSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setOnCancelListener(OnCancelCallback callbackListener) {
        cancelListener = callbackListener;
    }


}
