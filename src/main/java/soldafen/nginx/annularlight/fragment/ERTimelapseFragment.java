/*
 * Drives a time-lapse setup screen: the user picks frame rate, finished-clip length, shutter
 * speed, per-frame interval, AB direction and auto or custom AB points, and the fragment derives
 * the shot count and total shooting time from them. Values go to the view model as they change;
 * limits come back from the host through setTimelapseLimitInfo, setMaxTimeLength and
 * setSingleFrameTime, which then open the picker activities whose results arrive in
 * onActivityResult. A saved TimelapseParam can be replayed onto the widgets by changeUiByParam,
 * with isChangeByParam set so the replay is not echoed back to the view model. The same field
 * state is written out as a page-status record on pause or as a collected effect through collect.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity;
import soldafen.nginx.annularlight.activity.SingleFrameTimeActivity;
import soldafen.nginx.annularlight.activity.TimeLengthActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.FPS;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

import unnamed.AbSettingDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.ER1CommandUtil;
import unnamed.ERSettingTipDialog;
import unnamed.FragmentErTimelapseBinding;
import unnamed.MaxShotsTipDialogFragment;
import unnamed.ParamRepository;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import unnamed.TimeLapseTipDialog;
import unnamed.TrackParamLoader;
import unnamed.Effect;

public class ERTimelapseFragment extends PortraitBaseFragment<FragmentErTimelapseBinding, ERTimelapseViewModel> {

    /**
     * Intent extra keys shared with TimeLengthActivity: the FPS ordinal, the clip length in
     * seconds and the shot cap sent in setMaxTimeLength, read back in onActivityResult.
     */
    public static final String KEY_PIECE_LENGTH_FPS = "key_piece_length_fps";
    public static final String KEY_PIECE_LENGTH_FPS_TIME = "key_piece_length_fps_time";
    public static final String KEY_MAX_NUMBER_OF_SHOTS = "key_max_number_of_shots";

    private static final int REQUEST_CODE_PIECE_LENGTH = 1;
    private static final int REQUEST_CODE_SHUTTER_SPEED = 2;
    private static final int REQUEST_CODE_SINGLE_FRAME_TIME = 3;

    /**
     * Tracks which AbSettingDialog button was last pressed, so that setCustomABParam knows whether
     * an incoming AB point set should be stored.
     */
    private static final int CUSTOM_MODE_IDLE = 0;
    private static final int CUSTOM_MODE_SAVE = 1;
    private static final int CUSTOM_MODE_CANCEL = 2;

    private TimelapseParam mTimelapseParam;
    private boolean isTimelapse = false;
    private boolean showNumberOfShots = false;

    /**
     * Cap on total frames, compared against timeLength × frame rate. It starts at 9990 and is
     * replaced in setMaxTimeLength with frame rate × reported maximum length; for example 30 fps ×
     * 300 s gives 9000.
     */
    private int maxNumberOfShots = 9990;
    /**
     * The frame rate in effect before the latest radio change, used to roll back when the user
     * declines the new rate in the max-shots dialog.
     */
    private FPS lastFPS = FPS.FPS_30;
    private FPS currentFPS = FPS.FPS_30;
    private int timeLength = 0;
    private int numberOfShots = 0;
    private int shutterSpeedMode = ShutterSpeedActivity.SHUTTER_SPEED_MODE_M;
    private int shutterSpeed = 0;
    private int bDoorTime = 0;
    private int singleFrameTime = 0;
    /**
     * Set before asking the view model for limit info, so that setTimelapseLimitInfo opens the
     * matching picker instead of applying the limit directly; each flag is cleared once its picker
     * starts.
     */
    private boolean forSingleFrameTimeJump = false;
    private boolean forTimeLengthJump = false;
    private int shootingTime = 0;

    /**
     * True while onActivityResult checks FPS radio buttons, so the rgFps listener ignores those
     * programmatic checks.
     */
    private boolean isChangeForResult = false;
    /**
     * True while a saved parameter set is being replayed onto the UI; the update methods then skip
     * pushing values to the view model, and collection state is not cancelled.
     */
    private boolean isChangeByParam = false;
    /**
     * When true, changeUiByParam also sends the replayed parameters to the device.
     */
    private boolean needSync = false;

    private int mCustomMode = CUSTOM_MODE_IDLE;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isAutoAB = true;
    private ABParam mCustomParam;
    private ABParam mAutoParam;

    private final ERSettingTipDialog mERSettingTipDialog = new ERSettingTipDialog();
    private final AbSettingDialog mERCustomABSettingDialog = new AbSettingDialog();
    private final TimeLapseTipDialog mERTimelapseFinishDialog = new TimeLapseTipDialog();
    /**
     * The collected flag passed with the last setTimelapseParam; changeUiByParam clears
     * isCollected during its replay and restores it at the end when this is true.
     */
    private boolean isCollectedWhenHasSet;
    /**
     * True from showSettingTipDialog until hideSettingTipDialog; setDirection only starts shooting
     * while it stays true.
     */
    private boolean isSetting;
    private boolean isCollected;

    /**
     * 参数变更时取消收藏状态
     */
    private void cancelCollectionWhenValueChanged() {
        // 如果是设备参数变化或者没有加载设备参数或者已经取消不再继续判断参数的变化直接返回
        if (mTimelapseParam != null && isCollected && !isChangeByParam) {
            // isCollected is cleared only when the values no longer match, together with the icon
            // broadcast.
            LogUtils.e("延时摄影 取消收藏 参数变更");
            // 参数与收藏时不一致才更新收藏图标
            if (!checkParamEqual()) {
                requireContext().sendBroadcast(new Intent("ACTION_CHANGE_COLLECTION_ICON"));
                isCollected = false;
            }
        }
    }

    /**
     * 根据参数变化UI
     */
    private void changeUiByParam(TimelapseParam param) {
        // Every step below runs on a delayed post, 50 to 400 ms apart. FPS is set before the clip
        // length so that updateTimeLength computes shots with the new rate, and shots are computed
        // before the completeness check. The flag is cleared only in the last post.
        isChangeByParam = true;
        if (needSync) {
            mHandler.postDelayed(() -> {
                ER1CommandUtil.Companion.syncTimelapseParam(param, App.getInstance().mDevice);
            }, 50);
        }
        // Clearing isCollected here keeps the replayed widget changes from triggering the
        // collection-cancel path; it is put back at 400 ms.
        if (isCollectedWhenHasSet) {
            isCollected = false;
        }
        mHandler.postDelayed(() -> {
            // 设置方向
            if (param.isBtoA()) {
                binding.rgAbDirection.check(binding.rbBToA.getId());
            } else {
                binding.rgAbDirection.check(binding.rbAToB.getId());
            }

            // 设置AB选点
            if (param.isAutoAB()) {
                binding.rgAbMode.check(binding.rbAuto.getId());
            } else {
                binding.rgAbMode.check(binding.rbCustom.getId());
            }
        }, 100);

        // 设置帧率
        mHandler.postDelayed(() -> {
            updateFPS(param.getFps());
        }, 150);

        // 设置成片时长
        mHandler.postDelayed(() -> {
            updateTimeLength(param.getTimeLength());
        }, 200);

        // 设置快门速度
        mHandler.postDelayed(() -> {
            updateShutterSpeed(param.getShutterSpeed());
        }, 250);

        // 设置单帧延时
        mHandler.postDelayed(() -> {
            updateSingleFrameTime(param.getSingleFrameTime());
        }, 300);

        // 更新结果
        mHandler.postDelayed(() -> {
            updateNumberOfShots();
            updateForSettingComplete();
        }, 350);
        mHandler.postDelayed(() -> {
            // isTimelapse mirrors the saved started state even when it is false, so the shoot
            // button toggles correctly afterwards.
            isTimelapse = param.isStarted();
            if (param.isStarted()) {
                LogUtils.e("状态为开始");
                startTimelapse();
            }
            isChangeByParam = false;
            if (isCollectedWhenHasSet) {
                isCollected = true;
            }
        }, 400);
    }

    /**
     * Compares live UI and field state with the loaded mTimelapseParam. The saved AB point set
     * must be non-null and equal to mCustomParam, so a saved set with no AB points never matches
     * and any change will uncollect it.
     */
    private boolean checkParamEqual() {
        return mTimelapseParam.getFps() == currentFPS.getFrameRate()
                && mTimelapseParam.getTimeLength() == timeLength
                && mTimelapseParam.getShutterSpeed() == shutterSpeed
                && mTimelapseParam.getSingleFrameTime() == singleFrameTime
                && mTimelapseParam.isBtoA() == (binding.rgAbDirection.getCheckedRadioButtonId() == binding.rbBToA.getId())
                && mTimelapseParam.isAutoAB() == binding.rbAuto.isChecked()
                && mTimelapseParam.getAbParam() != null
                && mTimelapseParam.getAbParam().equals(mCustomParam);
    }

    private void hideSettingTipDialog() {
        isSetting = false;
        mERSettingTipDialog.dismiss();
    }

    /**
     * AB points count as set when at least one of A or B is non-zero; null or A = 0, B = 0 is
     * treated as absent.
     */
    private boolean isABParamValid(ABParam abParam) {
        if (abParam == null) {
            return false;
        }
        return abParam.getPointA() != 0 || abParam.getPointB() != 0;
    }

    /**
     * The shoot button needs all three values above zero, which means a clip length has been
     * chosen (shots = length × fps), along with a shutter speed and an interval.
     */
    private boolean isAllSettingComplete() {
        return numberOfShots > 0 && shutterSpeed > 0 && singleFrameTime > 0;
    }

    private void jumpToShutterSpeedActivity() {
        Intent intent = new Intent(getContext(), ShutterSpeedActivity.class);
        // The current mode and, in B mode only, the B exposure time preselect the picker; the
        // result comes back under REQUEST_CODE_SHUTTER_SPEED.
        intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterSpeedMode);
        if (shutterSpeedMode == ShutterSpeedActivity.SHUTTER_SPEED_MODE_B) {
            intent.putExtra("KEY_B_DOOR_TIME", bDoorTime);
        }
        startActivityForResult(intent, REQUEST_CODE_SHUTTER_SPEED);
    }

    // 先获取限制信息，跳转在 setTimelapseLimitInfo 中完成
    private void jumpToSingleFrameTimeActivity() {
        forSingleFrameTimeJump = true;
        viewModel.getCurrentLimitInfo();
    }

    // 先获取限制信息，跳转在 setTimelapseLimitInfo 中完成
    private void jumpToTimeLengthActivity() {
        forTimeLengthJump = true;
        viewModel.getCurrentLimitInfo();
    }

    /**
     * Stores a collected parameter set as an Effect row keyed by the user's email, the param name,
     * its timestamp and the device MAC; effectString is the JSON form of the param and type is the
     * code chosen in collect.
     */
    private void saveEffect(TimelapseParam param, String effectString, int type) {
        Effect effect = new Effect();
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setCollectName(param.getName());
        effect.setDataTime(param.getCreateTimestamp());
        effect.setDevicesMac(param.getDeviceMac());
        effect.setEffectString(effectString);
        effect.setType(type);
        effect.save();
    }

    /**
     * Shows the setting tip (which sets isSetting), then after 100 ms sends the selected direction
     * to the view model. Shooting actually starts when setDirection is called back with a matching
     * direction.
     */
    private void settingBeforeTimelapse() {
        LogUtils.d("设置AB点方向选择");
        showSettingTipDialog();
        mHandler.postDelayed(() -> {
            viewModel.setDirection(binding.rgAbDirection.getCheckedRadioButtonId() == R.id.rb_b_to_a);
        }, 100);
    }

    private void showCustomABSettingDialog() {
        // On save, the mode is recorded before viewModel.save so that setCustomABParam accepts the
        // points it receives. After 50 ms the fragment switches to custom AB selection.
        mERCustomABSettingDialog.setOnSaveListener(() -> {
            mCustomMode = CUSTOM_MODE_SAVE;
            viewModel.save();
            mHandler.postDelayed(() -> {
                isAutoAB = false;
                viewModel.setABTrackSelect(false);
                cancelCollectionWhenValueChanged();
            }, 50);
        });
        // On cancel, the radio group goes back to whichever mode isAutoAB still records, undoing
        // the custom check made by the rbCustom click.
        mERCustomABSettingDialog.setOnCancelListener(() -> {
            mCustomMode = CUSTOM_MODE_CANCEL;
            viewModel.cancel();
            if (isAutoAB) {
                binding.rgAbMode.check(binding.rbAuto.getId());
            } else {
                binding.rgAbMode.check(binding.rbCustom.getId());
            }
            mHandler.postDelayed(() -> {
                viewModel.setABTrackSelect(isAutoAB);
                cancelCollectionWhenValueChanged();
            }, 50);
        });
        mERCustomABSettingDialog.show(getParentFragmentManager(), AbSettingDialog.class.getSimpleName());
    }

    /**
     * Shown when valid custom points already exist. The negative "reset" button opens the AB
     * setting dialog to replace them, and the positive "cancel" button keeps them and switches to
     * custom mode.
     */
    private void showCustomABTipsDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.Tips);
        dialog.setMessageText(getString(R.string.er1_reset_custom_ab_point_tips) + "\n"
                + getString(R.string.er1_current_custom_ab_data_will_be_delete));
        dialog.setOnNegativeButtonListener(R.string.er1_reset, () -> showCustomABSettingDialog());
        dialog.setOnPositiveButtonListener(R.string.cancel, () -> {
            isAutoAB = false;
            viewModel.setABTrackSelect(false);
            cancelCollectionWhenValueChanged();
        });
        dialog.show(getChildFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Shown when the chosen fps would push timeLength × fps above maxNumberOfShots. Both choices
     * truncate timeLength to maxNumberOfShots / fps of the new rate; with 9990 and 60 fps that is
     * 166 s, shown through intTimeToWheelTime as 2 min and 46 s.
     */
    private void showPieceLengthFPSTipDialog(FPS fps) {
        MaxShotsTipDialogFragment dialog = new MaxShotsTipDialogFragment();
        dialog.setMaxNumberOfShots(maxNumberOfShots);
        dialog.setCurrentFPS(fps);
        dialog.setOnNegativeButtonListener(() -> {
            // 保留原帧率，成片时长按上限截断后重新选择
            timeLength = maxNumberOfShots / fps.getFrameRate();
            binding.tvTimeLengthValue.setText(String.format("00:%s:%s",
                    viewModel.intTimeToWheelTime(timeLength / 60),
                    viewModel.intTimeToWheelTime(timeLength % 60)));
            currentFPS = lastFPS;
            // Ordinal 1 re-checks the 60 fps button, ordinal 2 the 120 fps button, and any other
            // ordinal the 30 fps button.
            switch (currentFPS.ordinal()) {
                case 1:
                    binding.rb60Fps.setChecked(true);
                    break;
                case 2:
                    binding.rb120Fps.setChecked(true);
                    break;
                default:
                    binding.rb30Fps.setChecked(true);
                    break;
            }
            viewModel.setFPS(currentFPS);
            updateNumberOfShots();
            // After reverting, the clip-length picker is reopened so the user can choose a length
            // again under the old rate.
            mHandler.postDelayed(() -> jumpToTimeLengthActivity(), 100);
        });
        dialog.setOnPositiveButtonListener(() -> {
            // 使用新帧率，成片时长按上限截断
            timeLength = maxNumberOfShots / fps.getFrameRate();
            binding.tvTimeLengthValue.setText(String.format("00:%s:%s",
                    viewModel.intTimeToWheelTime(timeLength / 60),
                    viewModel.intTimeToWheelTime(timeLength % 60)));
            viewModel.setTimeLength(timeLength);
            // The FPS switch is applied 100 ms after the new time length is sent to the view
            // model.
            mHandler.postDelayed(() -> {
                currentFPS = fps;
                viewModel.setFPS(fps);
                updateNumberOfShots();
            }, 100);
        });
        dialog.show(getChildFragmentManager(), MaxShotsTipDialogFragment.class.getSimpleName());
    }

    private void showSettingTipDialog() {
        isSetting = true;
        mERSettingTipDialog.setMode(1);
        mERSettingTipDialog.show(getParentFragmentManager(), ERSettingTipDialog.class.getSimpleName());
    }

    private void showShootingTimeTooLongDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.notifyTitle);
        dialog.setMessageText(R.string.er1_shooting_time_too_long_tips);
        // "Continue" repeats what the shoot button does, including flipping isTimelapse, because
        // the button handler returned before its own toggle.
        dialog.setOnPositiveButtonListener(R.string.favorites_action_continue, () -> {
            settingBeforeTimelapse();
            isTimelapse = !isTimelapse;
        });
        dialog.setOnNegativeButtonListener(R.string.cancel, null);
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void showTimelapseFinishDialog() {
        // Shown only if the "ER1" preference flag is unset or true, and only if the dialog is not
        // already showing.
        if (SpUtils2.getInstance("ER1").getBoolean("SHOW_DIALOG_AFTER_TIMELAPSE_FINISH", true)
                && !DialogUtils.isDialogFragmentShowing(mERTimelapseFinishDialog)) {
            mERTimelapseFinishDialog.show(getParentFragmentManager(), TimeLapseTipDialog.class.getSimpleName());
        }
    }

    /**
     * Puts the screen in shooting state: the setting, shot-count and duration groups are hidden,
     * the progress group is shown, and the host is told by broadcast to hide its setting, tab and
     * collection views. stopTimelapse reverses each of these.
     */
    private void startTimelapse() {
        binding.ivPhotoShoot.setImageResource(R.drawable.ic_timelapse_shooting);
        binding.groupSettingView.setVisibility(View.INVISIBLE);
        binding.groupNumberOfShots.setVisibility(View.INVISIBLE);
        binding.groupShootingTime.setVisibility(View.INVISIBLE);
        binding.groupSettingView.requestLayout();
        binding.groupNumberOfShots.requestLayout();
        binding.groupShootingTime.requestLayout();
        binding.groupTimelapse.setVisibility(View.VISIBLE);
        binding.groupTimelapse.requestLayout();
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_COLLECTION_LAYOUT"));
    }

    private void stopTimelapse() {
        binding.tvEr1RemainingDays.setVisibility(View.INVISIBLE);
        // Clearing the day text matters because the shoot-button handler treats non-empty day text
        // as a run longer than 24 h.
        viewModel.mCountDownDayString.set("");
        binding.ivPhotoShoot.setImageResource(R.drawable.selector_timelapse_shoot);
        binding.groupSettingView.setVisibility(View.VISIBLE);
        binding.groupNumberOfShots.setVisibility(View.VISIBLE);
        binding.groupShootingTime.setVisibility(View.VISIBLE);
        binding.groupSettingView.requestLayout();
        binding.groupNumberOfShots.requestLayout();
        binding.groupShootingTime.requestLayout();
        binding.groupTimelapse.setVisibility(View.INVISIBLE);
        binding.groupTimelapse.requestLayout();
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_COLLECTION_LAYOUT"));
        // The finish dialog is skipped while a saved parameter set is being replayed.
        if (!isChangeByParam) {
            showTimelapseFinishDialog();
        }
    }

    /**
     * Maps a raw frame rate to the FPS constant and its radio id. For an unrecognised rate,
     * currentFPS stays unchanged and 0 is passed to rgFps.check.
     */
    private void updateFPS(int frameRate) {
        int checkedId;
        if (FPS.FPS_30.getFrameRate() == frameRate) {
            currentFPS = FPS.FPS_30;
            checkedId = binding.rb30Fps.getId();
        } else if (FPS.FPS_60.getFrameRate() == frameRate) {
            currentFPS = FPS.FPS_60;
            checkedId = binding.rb60Fps.getId();
        } else if (FPS.FPS_120.getFrameRate() == frameRate) {
            currentFPS = FPS.FPS_120;
            checkedId = binding.rb120Fps.getId();
        } else {
            checkedId = 0;
        }
        if (!isChangeByParam) {
            viewModel.setFPS(currentFPS);
        }
        binding.rgFps.check(checkedId);
    }

    private void updateForSettingComplete() {
        if (isAllSettingComplete()) {
            binding.ivPhotoShoot.setEnabled(true);
            // Total seconds are interval × (shots − 1) plus one exposure. For example, 300 shots
            // at a 5 s interval with shutter speed 1 gives 299 × 5 + 1 = 1496 s.
            shootingTime = (numberOfShots - 1) * singleFrameTime + shutterSpeed;
        } else {
            binding.ivPhotoShoot.setEnabled(false);
        }
        updateShootingTime(shootingTime);
    }

    /**
     * The shot count is clip seconds × frame rate, e.g. 10 s at 60 fps gives 600. The count group
     * is hidden while timeLength is 0.
     */
    private void updateNumberOfShots() {
        showNumberOfShots = timeLength > 0;
        numberOfShots = timeLength * currentFPS.getFrameRate();
        viewModel.setTotalNumberOfShots(numberOfShots);
        binding.tvNumberOfShots.setText(String.valueOf(numberOfShots));
        binding.groupNumberOfShots.setVisibility(showNumberOfShots ? View.VISIBLE : View.INVISIBLE);
        binding.groupNumberOfShots.requestLayout();
    }

    /**
     * Also reached from setTotalTime, possibly when no view exists, hence the null binding check.
     * The displayed time is the totalTime argument, not the locally computed formula that is
     * logged.
     */
    private void updateShootingTime(int totalTime) {
        if (binding == null) {
            return;
        }
        if (isAllSettingComplete()) {
            LogUtils.d("自测拍摄时长 " + ((numberOfShots - 1) * singleFrameTime + shutterSpeed));
            // Splits seconds into h:m:s. For example, 1496 gives 0 h, 24 min, 56 s, and 90000
            // gives 25 h, so the display shows ">24H", 1 day and 01:00:00.
            int totalMinute = totalTime / 60;
            int hour = totalMinute / 60;
            int minute = totalMinute - hour * 60;
            int second = totalTime % 60;
            if (hour < 24) {
                binding.tvShootingTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(hour),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second)));
                // Under 24 h the day text is cleared; the shoot-button handler relies on that to
                // skip the too-long warning.
                binding.tvEr1RemainingDays.setText("");
                binding.tvEr1RemainingTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(hour),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second)));
                viewModel.needShowDayString.set(Boolean.FALSE);
                if (totalTime == 0) {
                    binding.ivPhotoShoot.setEnabled(false);
                }
            } else {
                binding.tvShootingTime.setText(">24H");
                binding.tvEr1RemainingDays.setText(String.format("%d天", hour / 24));
                binding.tvEr1RemainingTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(hour % 24),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second)));
            }
            binding.tvEr1ShootingProgress.setText("0%");
            binding.tvEr1ShootingNumber.setText(String.format("0/%d", Integer.valueOf(numberOfShots)));
            binding.groupShootingTime.setVisibility(View.VISIBLE);
        } else {
            binding.groupShootingTime.setVisibility(View.INVISIBLE);
            viewModel.needShowDayString.set(Boolean.FALSE);
        }
        binding.groupShootingTime.requestLayout();
    }

    private void updateShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
        // A value of 1 stands for M mode and is shown as "CAM". Any other value is a B exposure in
        // seconds, e.g. 3725 splits into 1 h, 2 min, 5 s.
        if (shutterSpeed == 1) {
            shutterSpeedMode = ShutterSpeedActivity.SHUTTER_SPEED_MODE_M;
            binding.tvShutterSpeedValue.setText("CAM");
        } else {
            shutterSpeedMode = ShutterSpeedActivity.SHUTTER_SPEED_MODE_B;
            bDoorTime = shutterSpeed;
            int hour = shutterSpeed / 60 / 60;
            int minute = shutterSpeed / 60 - hour * 60;
            int second = shutterSpeed % 60;
            binding.tvShutterSpeedValue.setText(String.format("%s:%s:%s",
                    viewModel.intTimeToWheelTime(hour),
                    viewModel.intTimeToWheelTime(minute),
                    viewModel.intTimeToWheelTime(second)));
        }
        if (!isChangeByParam) {
            viewModel.setShutterSpeed(shutterSpeed);
        }
    }

    /**
     * Formats the interval the same way as updateShootingTime, e.g. 3725 s gives 1 h, 2 min, 5 s,
     * and pushes it to the view model unless a replay is running.
     */
    private void updateSingleFrameTime(int singleFrameTime) {
        this.singleFrameTime = singleFrameTime;
        int totalMinute = singleFrameTime / 60;
        int hour = totalMinute / 60;
        int minute = totalMinute - hour * 60;
        int second = singleFrameTime % 60;
        if (!isChangeByParam) {
            viewModel.setSingleFrameTime(singleFrameTime);
        }
        binding.tvSingleFrameTimeValue.setText(String.format("%s:%s:%s",
                viewModel.intTimeToWheelTime(hour),
                viewModel.intTimeToWheelTime(minute),
                viewModel.intTimeToWheelTime(second)));
    }

    /**
     * Clip length is shown as "00:mm:ss" from seconds, e.g. 125 gives minute 2 and second 5. The
     * shot count is recalculated from it.
     */
    private void updateTimeLength(int timeLength) {
        this.timeLength = timeLength;
        String minute = viewModel.intTimeToWheelTime(timeLength / 60);
        String second = viewModel.intTimeToWheelTime(timeLength % 60);
        if (!isChangeByParam) {
            viewModel.setTimeLength(timeLength);
        }
        binding.tvTimeLengthValue.setText(String.format("00:%s:%s", minute, second));
        updateNumberOfShots();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_timelapse;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 已有参数时按参数更新界面
        if (mTimelapseParam != null) {
            // If setTimelapseParam ran before the view model existed, the saved values are applied
            // here instead.
            changeUiByParam(mTimelapseParam);
        }
        // The shoot button starts disabled; updateForSettingComplete enables it once all values
        // are set.
        binding.ivPhotoShoot.setEnabled(false);
        binding.groupNumberOfShots.setVisibility(showNumberOfShots ? View.VISIBLE : View.INVISIBLE);

        // 方向切换
        binding.rgAbDirection.setOnCheckedChangeListener((group, checkedId) -> {
            cancelCollectionWhenValueChanged();
        });
        binding.rbAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the checking of rbAuto switches to auto mode, but the collection check runs on
            // both check and uncheck.
            if (isChecked) {
                viewModel.setABTrackSelect(true);
                isAutoAB = true;
            }
            cancelCollectionWhenValueChanged();
        });
        binding.rbCustom.setOnClickListener(v -> {
            LogUtils.e("自定义AB点 " + mCustomParam);
            // If valid custom points already exist, the user is asked whether to reset them before
            // the AB setting dialog opens.
            if (isABParamValid(mCustomParam)) {
                showCustomABTipsDialog();
            } else {
                showCustomABSettingDialog();
            }
        });
        // 帧率切换
        binding.rgFps.setOnCheckedChangeListener((group, checkedId) -> {
            if (isChangeForResult) return;

            // Example: at 200 s, switching from 30 to 60 fps gives 9990 / 60 = 166 < 200, so the
            // max-shots dialog opens and this handler stops without updating the shot count.
            lastFPS = currentFPS;
            if (checkedId == binding.rb30Fps.getId()) {
                currentFPS = FPS.FPS_30;
            } else if (checkedId == binding.rb60Fps.getId()) {
                currentFPS = FPS.FPS_60;
            } else {
                currentFPS = FPS.FPS_120;
            }
            if (timeLength > maxNumberOfShots / currentFPS.getFrameRate()) {
                showPieceLengthFPSTipDialog(currentFPS);
                return;
            }

            updateNumberOfShots();
            if (!isChangeByParam) {
                viewModel.setFPS(currentFPS);
            }
            cancelCollectionWhenValueChanged();
        });
        binding.tvTimeLengthValue.setOnClickListener(v -> jumpToTimeLengthActivity());
        binding.ivTimeLengthArrow.setOnClickListener(v -> jumpToTimeLengthActivity());
        binding.tvShutterSpeedValue.setOnClickListener(v -> jumpToShutterSpeedActivity());
        binding.ivShutterSpeedArrow.setOnClickListener(v -> jumpToShutterSpeedActivity());
        binding.tvSingleFrameTimeValue.setOnClickListener(v -> jumpToSingleFrameTimeActivity());
        binding.ivSingleFrameTimeArrow.setOnClickListener(v -> jumpToSingleFrameTimeActivity());
        binding.ivPhotoShoot.setOnClickListener(v -> {
            if (!isTimelapse) {
                // A non-empty day label means the run exceeds 24 h, so the user is asked first.
                // That dialog performs the toggle itself, hence the return here.
                if (!isChangeByParam && !StringUtils.isTrimEmpty(binding.tvEr1RemainingDays.getText().toString())) {
                    showShootingTimeTooLongDialog();
                    return;
                }
                settingBeforeTimelapse();
            } else {
                stopTimelapse();
                viewModel.stop();
            }
            // isTimelapse flips here after both starting and stopping.
            isTimelapse = !isTimelapse;
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result changes fields; see the else branch for a dismissed picker.
        if (resultCode == Activity.RESULT_OK) {
            isChangeForResult = true;
            if (requestCode == REQUEST_CODE_PIECE_LENGTH) {
                int fps = data.getIntExtra(KEY_PIECE_LENGTH_FPS, 0);
                // The returned extra is an FPS ordinal and is compared with the current ordinal,
                // so the radio buttons are touched only when the rate changed; unexpected values
                // fall to 30 fps.
                if (fps != currentFPS.ordinal()) {
                    switch (fps) {
                        default:
                        case 0:
                            currentFPS = FPS.FPS_30;
                            binding.rb30Fps.setChecked(true);
                            break;
                        case 1:
                            currentFPS = FPS.FPS_60;
                            binding.rb60Fps.setChecked(true);
                            break;
                        case 2:
                            currentFPS = FPS.FPS_120;
                            binding.rb120Fps.setChecked(true);
                            break;
                    }
                    if (!isChangeByParam) {
                        viewModel.setFPS(currentFPS);
                    }
                }
                timeLength = data.getIntExtra(KEY_PIECE_LENGTH_FPS_TIME, 0);
                binding.tvTimeLengthValue.setText(String.format("00:%s:%s",
                        viewModel.intTimeToWheelTime(timeLength / 60),
                        viewModel.intTimeToWheelTime(timeLength % 60)));
                // The clip length reaches the view model 50 ms after the FPS update above.
                mHandler.postDelayed(() -> {
                    viewModel.setTimeLength(timeLength);
                }, 50);
                updateNumberOfShots();
                cancelCollectionWhenValueChanged();
            } else if (requestCode == REQUEST_CODE_SHUTTER_SPEED) {
                // M mode stores shutterSpeed 1, matching how updateShutterSpeed reads 1 as "CAM".
                // In B mode the exposure time defaults to 2 s if the extra is missing.
                shutterSpeedMode = data.getIntExtra("KEY_SHUTTER_SPEED_MODE", ShutterSpeedActivity.SHUTTER_SPEED_MODE_M);
                if (shutterSpeedMode == ShutterSpeedActivity.SHUTTER_SPEED_MODE_M) {
                    binding.tvShutterSpeedValue.setText("CAM");
                    shutterSpeed = 1;
                    viewModel.setShutterSpeed(1);
                } else {
                    bDoorTime = data.getIntExtra("KEY_B_DOOR_TIME", 2);
                    shutterSpeed = bDoorTime;
                    int hour = bDoorTime / 60 / 60;
                    int minute = bDoorTime / 60 - hour * 60;
                    int second = bDoorTime % 60;
                    viewModel.setShutterSpeed(bDoorTime);
                    binding.tvShutterSpeedValue.setText(String.format("%s:%s:%s",
                            viewModel.intTimeToWheelTime(hour),
                            viewModel.intTimeToWheelTime(minute),
                            viewModel.intTimeToWheelTime(second)));
                }
                cancelCollectionWhenValueChanged();
            } else if (requestCode == REQUEST_CODE_SINGLE_FRAME_TIME) {
                singleFrameTime = data.getIntExtra("KEY_SINGLE_FRAME_TIME", 0);
                updateSingleFrameTime(singleFrameTime);
                cancelCollectionWhenValueChanged();
            }
            // The flag is cleared before the completeness check, which re-enables the shoot button
            // and refreshes the shooting time.
            isChangeForResult = false;
            updateForSettingComplete();
        } else {
            // When the picker is dismissed, the unchanged value kept here is sent to the view
            // model again.
            if (requestCode == REQUEST_CODE_SINGLE_FRAME_TIME) {
                viewModel.setSingleFrameTime(singleFrameTime);
            } else if (requestCode == REQUEST_CODE_PIECE_LENGTH) {
                viewModel.setTimeLength(timeLength);
            }
        }
    }

    @Override
    public void onPause() {
        // An open AB setting dialog is cancelled on pause, which runs its cancel listener, before
        // the page state is saved.
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.cancel();
        }
        super.onPause();
        savePageStatus();
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.e("回到延时摄影界面");
    }

    /**
     * 保存页面状态信息
     */
    public void savePageStatus() {
        // Nothing is saved until some parameter set has been loaded through setTimelapseParam or
        // collect.
        if (mTimelapseParam == null) return;

        // Each device has one page-status row: the last one is updated if present, otherwise a new
        // row is created. The row is marked with setPageStatus(true), while collected sets are
        // saved with false.
        TimelapseParam pageStatus = ParamRepository.getLastTimelapseParam(App.getInstance().mDevice.getMac());
        boolean save = pageStatus == null;
        if (save) {
            pageStatus = new TimelapseParam();
        }
        pageStatus.setName(getString(R.string.er1_page_status_name_prefix) + App.getInstance().mDevice.getMac());
        pageStatus.setDeviceMac(App.getInstance().mDevice.getMac());
        pageStatus.setFps(currentFPS.getFrameRate());
        pageStatus.setTimeLength(timeLength);
        pageStatus.setShutterSpeed(shutterSpeed);
        pageStatus.setSingleFrameTime(singleFrameTime);
        pageStatus.setAutoAB(binding.rbAuto.isChecked());
        pageStatus.setBtoA(binding.rbBToA.isChecked());
        pageStatus.setPageStatus(true);
        pageStatus.setCreateTimestamp(System.currentTimeMillis());
        pageStatus.setTrackTagCode(ParamRepository.getERTrack(mAutoParam).getTagCode());
        // Custom AB points are persisted first and linked only when valid; otherwise whatever AB
        // param the existing row holds is kept.
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            pageStatus.setAbParam(mCustomParam);
        }
        if (save) {
            pageStatus.save();
        } else {
            pageStatus.update();
        }
        LogUtils.e("延时摄影页面保存");
    }

    /**
     * 自动A/B点参数，用于获取轨道标签信息进行设置
     */
    public void setAutoABParam(ABParam abParam) {
        mAutoParam = abParam;
    }

    /**
     * Ignored until the view model exists; forwards the countdown and photo count for the running
     * shoot.
     */
    public void setCountDownParam(TimelapseCountDownParam param) {
        if (viewModel != null) {
            viewModel.updateCountDownString(param.getCountDown());
            viewModel.updateNumberOfPhoto(param.getNumberOfPhoto());
        }
    }

    /**
     * Points arriving from the device are stored only after a dialog save, or after a cancel when
     * custom points were already held. Invalid points (both zero) are ignored. In either of those
     * modes the mode returns to idle; in idle mode the call does nothing.
     */
    public void setCustomABParam(ABParam abParam) {
        LogUtils.e("设置自定义AB点参数 " + abParam, mCustomMode, mCustomParam);
        if (mCustomMode == CUSTOM_MODE_SAVE || (mCustomMode == CUSTOM_MODE_CANCEL && mCustomParam != null)) {
            if (isABParamValid(abParam)) {
                mCustomParam = abParam;
                if (mCustomParam.exists()) {
                    mCustomParam.update();
                } else {
                    mCustomParam.save();
                }
            }
            mCustomMode = CUSTOM_MODE_IDLE;
        }
    }

    /**
     * Both dialog updates are forwarded only while the AB setting dialog is showing.
     */
    public void setCustomEdge(boolean isA) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentEdge(isA);
        }
    }

    public void setCustomStatus(boolean isTip) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentStatus(isTip);
        }
    }

    public void setDirection(boolean isBtoA) {
        // Proceeds only during the setting phase and only when the reported direction matches the
        // checked radio button.
        if (isSetting && (!isBtoA && binding.rgAbDirection.getCheckedRadioButtonId() == R.id.rb_a_to_b || isBtoA && binding.rgAbDirection.getCheckedRadioButtonId() == R.id.rb_b_to_a)) {
            mHandler.postDelayed(() -> {
                // Re-checked after the 2 s wait, because isSetting may have been cleared in the
                // meantime, and then shooting is not started.
                if (!isSetting) {
                    return;
                }
                hideSettingTipDialog();
                startTimelapse();
                viewModel.start();
            }, 2000);
        }
    }

    /**
     * With a picker request pending, this computes the shot cap for the current fps and opens the
     * clip-length picker. Otherwise the reported maximum is applied directly as the new clip
     * length.
     */
    public void setMaxTimeLength(int maxTimeLength) {
        LogUtils.e("最大成片时长 " + maxTimeLength);
        maxNumberOfShots = currentFPS.getFrameRate() * maxTimeLength;
        if (forTimeLengthJump) {
            Intent intent = new Intent(getContext(), TimeLengthActivity.class);
            intent.putExtra(KEY_PIECE_LENGTH_FPS, currentFPS.ordinal());
            intent.putExtra(KEY_PIECE_LENGTH_FPS_TIME, timeLength);
            intent.putExtra(KEY_MAX_NUMBER_OF_SHOTS, maxNumberOfShots);
            startActivityForResult(intent, REQUEST_CODE_PIECE_LENGTH);
            forTimeLengthJump = false;
        } else {
            timeLength = maxTimeLength;
            updateTimeLength(timeLength);
            updateForSettingComplete();
        }
    }

    /**
     * Only the device reporting not running while the UI shows shooting triggers a stop; other
     * combinations are ignored.
     */
    public void setRunningStatus(boolean isRunning) {
        if (!isRunning && isTimelapse) {
            viewModel.stop();
            stopTimelapse();
            isTimelapse = false;
        }
    }

    /**
     * Like setMaxTimeLength: with a request pending it opens the interval picker, seeded with the
     * shutter speed and the minimum interval; otherwise the minimum becomes the interval and the
     * totals are recalculated.
     */
    public void setSingleFrameTime(int minSingleFrameTime) {
        if (forSingleFrameTimeJump) {
            Intent intent = new Intent(getContext(), SingleFrameTimeActivity.class);
            intent.putExtra("KEY_SHUTTER_SPEED", shutterSpeed);
            intent.putExtra("KEY_SINGLE_FRAME_TIME", singleFrameTime);
            intent.putExtra("KEY_MIN_SINGLE_FRAME_TIME", minSingleFrameTime);
            startActivityForResult(intent, REQUEST_CODE_SINGLE_FRAME_TIME);
            forSingleFrameTimeJump = false;
        } else {
            updateSingleFrameTime(minSingleFrameTime);
            updateNumberOfShots();
            updateForSettingComplete();
        }
    }

    /**
     * The limit is chosen by the AB mode currently checked: auto or custom maximum length and
     * minimum interval. Each is used only if its picker request is pending.
     */
    public void setTimelapseLimitInfo(TimelapseLimitInfo limitInfo) {
        if (forTimeLengthJump) {
            if (binding.rbAuto.isChecked()) {
                setMaxTimeLength(limitInfo.getAutoMaxTimeLength());
            } else {
                setMaxTimeLength(limitInfo.getCustomMaxTimeLength());
            }
        }
        if (forSingleFrameTimeJump) {
            if (binding.rbAuto.isChecked()) {
                setSingleFrameTime(limitInfo.getAutoSingleFrameTime());
            } else {
                setSingleFrameTime(limitInfo.getCustomSingleFrameTime());
            }
        }
    }

    // 由已保存的参数初始化
    public void setTimelapseParam(TimelapseParam param, boolean needSync, boolean isCollected) {
        // mTimelapseParam is read before the null check on the view model, so a null param fails
        // here. Saved AB points replace mCustomParam only when valid.
        mTimelapseParam = param;
        this.needSync = needSync;
        this.isCollectedWhenHasSet = isCollected;
        if (isABParamValid(mTimelapseParam.getAbParam())) {
            mCustomParam = mTimelapseParam.getAbParam();
            LogUtils.e("获取保存的AB点 " + mCustomParam);
        }
        // Before the view exists, the UI is updated later by initViewObservable instead.
        if (viewModel != null) {
            viewModel.setTimelapseParam(param);
            changeUiByParam(param);
        }
    }

    public void setTotalTime(int totalTime) {
        updateShootingTime(totalTime);
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void changeCollectStatus(boolean isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Only acts on a loaded, collected set. An effect still in ADD status is deleted outright; any
     * other status is marked DELETED and updated. The param row is then deleted.
     */
    public void cancelCollection() {
        if (mTimelapseParam != null && isCollected) {
            LogUtils.e("延时摄影 取消收藏");
            Effect effect = DataSyncUtils2.getEffectByName(mTimelapseParam.getName());
            if (effect != null) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete();
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update();
                }
            }
            mTimelapseParam.delete();
            isCollected = false;
        }
    }

    /**
     * Snapshots the current screen into a new TimelapseParam that replaces mTimelapseParam, with
     * page status false, and marks it collected.
     */
    public void collect() {
        mTimelapseParam = new TimelapseParam();
        mTimelapseParam.setName(TrackParamLoader.getTimelapseUsefulName());
        mTimelapseParam.setDeviceMac(App.getInstance().mDevice.getMac());
        mTimelapseParam.setFps(currentFPS.getFrameRate());
        mTimelapseParam.setTimeLength(timeLength);
        mTimelapseParam.setShutterSpeed(shutterSpeed);
        mTimelapseParam.setSingleFrameTime(singleFrameTime);
        mTimelapseParam.setAutoAB(binding.rbAuto.isChecked());
        mTimelapseParam.setBtoA(binding.rbBToA.isChecked());
        mTimelapseParam.setPageStatus(false);
        mTimelapseParam.setCreateTimestamp(System.currentTimeMillis());
        mTimelapseParam.setTrackTagCode(ParamRepository.getERTrack(mAutoParam).getTagCode());
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            mTimelapseParam.setAbParam(mCustomParam);
        }
        if (!mTimelapseParam.isAutoAB()) {//非自动时发送设置命令
            ER1CommandUtil.Companion.collectTimelapseParam(mTimelapseParam, App.getInstance().mDevice);
        }
        isCollected = true;
        String effectContent = GsonUtils.toJson(mTimelapseParam.toJson());
        // The effect type is 9 by default, 13 when the track tag equals LENGTH_120, and 11 when it
        // equals LENGTH_100.
        int code = 9;
        if (ParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_120.getTagCode()) {
            code = 13;
        } else if (ParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_100.getTagCode()) {
            code = 11;
        }
        saveEffect(mTimelapseParam, effectContent, code);
        // After the effect row is saved locally, an effect sync is requested.
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
        LogUtils.e("延时摄影 收藏");
    }
}
