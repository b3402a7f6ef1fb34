/*
 * Drives a timelapse screen for a rotating device, with a setup layout and a running layout. Each
 * parameter the user changes (direction, rotation length, point-triggered shooting, shutter speed,
 * single-frame time, photo count) is sent to App.getInstance().mDevice through TimelapseCommands,
 * written into viewModel.dl200TimeLapseBean, and clears the collected flag. ViewModel events open
 * dialogs or activities, swap the two layouts and report the run state to a BooleanChangeListener,
 * while public setters take restored parameters, countdowns and total shooting time. collect and
 * cancelCollection keep the bean as JSON in an Effect row and start a silent sync; the end of a
 * run saves one history Effect, guarded by isFlag, and opens a run-over screen.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity;
import soldafen.nginx.annularlight.activity.SingleFrameTimeDL200Activity;
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

import unnamed.BooleanChangeListener;
import unnamed.DL200TimelapseBinding;
import unnamed.DataSyncUtils2;
import unnamed.RunLengthDialog;
import unnamed.ShootNumDialog;
import unnamed.TimeUtils;
import unnamed.TimelapseCommands;
import unnamed.Effect;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

public class DL200TimelapseFragment extends PortraitBaseFragment<DL200TimelapseBinding, DL200TimelapseViewModel> {
    private static final String TAG = "DL200TimelapseFragment";
    /**
     * B-mode shutter time in seconds, passed to ShutterSpeedActivity; refreshed from the bean's
     * speed when it exceeds one second, or from that activity's result.
     */
    private int bDoorTime;
    private DL200MainFragment dl200MainFragment;
    /**
     * Id of the saved favourite Effect row; -1 means none, and cancelCollection only touches the
     * database when it differs from -1.
     */
    public int collectedId = -1;
    /**
     * Set after a history record is saved so that saveShootingHistory runs only once per run;
     * cleared in onResume and left false when a save fails.
     */
    private boolean isFlag = false;

    /**
     * Bound to the looper of the thread that constructs the fragment and handed to RunLengthDialog
     * and ShootNumDialog.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private int shutterSpeedMode; //快门速度模式：0M档、1B档
    private int shutterSpeed; //快门速度

    public static final int SHUTTER_SPEED_MODE_M = 0;
    public static final int SHUTTER_SPEED_MODE_B = 1;

    /**
     * Request codes used to tell the two results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_SHUTTER_SPEED = 2;
    private static final int REQUEST_CODE_SINGLE_FRAME_TIME = 3;
    /**
     * Extra sent as true to ShutterSpeedActivity.
     */
    public static final String KEY_FROM_DL200 = "key_from_dl200";

    /**
     * Cleared whenever a parameter changes, because the current settings then no longer match the
     * saved favourite; read through isCollected().
     */
    private boolean isCollected;//是否收藏

    private BooleanChangeListener onRunStateListener;

    /**
     * Single-frame time in seconds, default 4, passed to SingleFrameTimeDL200Activity as its
     * starting value.
     */
    private int singleFrameTime;//单帧时间

    public DL200TimelapseFragment() {
        shutterSpeedMode = SHUTTER_SPEED_MODE_M;
        bDoorTime = 0;
        shutterSpeed = 0;
        singleFrameTime = 4;
    }

    //运行结束页面返回成功后，发送切换到Timelapse模式的指令
    ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result sends the switch command, so a cancelled run-over screen leaves
            // the device mode as it is. The launcher is a field initializer because AndroidX
            // requires registration before the fragment is created.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Log.e(TAG, "onActivityResult: 返回---------------");
                TimelapseCommands.switchToTimelapse(App.getInstance().mDevice);
            }
        }
    });

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_timelapse;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts from a fresh bean; setParameters later replaces it with restored values.
        viewModel.dl200TimeLapseBean = new DL200TimeLapseBean();
        // collect and saveShootingHistory read deviceMac and the device type from this parent, so
        // the fragment must be hosted inside a DL200MainFragment or the cast fails.
        dl200MainFragment = (DL200MainFragment) getParentFragment();

        // Clockwise starts out active, matching the direction value 1 that the clockwise handler
        // stores.
        binding.clockwiseButton.setActivated(true);
        binding.anticlockwiseButton.setActivated(false);


        //设置拍摄方向：顺时针
        binding.clockwiseButton.setOnClickListener(v -> {
            // The other button is always deactivated, but the command, the bean update (1 =
            // clockwise) and clearing the favourite happen only when this button was not already
            // active, so a repeat tap sends nothing.
            binding.anticlockwiseButton.setActivated(false);
            if (!binding.clockwiseButton.isActivated()) {
                binding.clockwiseButton.setActivated(true);
                TimelapseCommands.timeLapseDirection(true, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setRunDirection(1);
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
        });
        //设置拍摄方向：逆时针
        binding.anticlockwiseButton.setOnClickListener(v -> {
            // Mirror of the clockwise handler, storing 0 for anticlockwise.
            binding.clockwiseButton.setActivated(false);
            if (!binding.anticlockwiseButton.isActivated()) {
                binding.anticlockwiseButton.setActivated(true);
                TimelapseCommands.timeLapseDirection(false, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setRunDirection(0);
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
        });
        //转动角度  设置
        binding.runLengthText.setOnClickListener(v -> {
            // The dialog is seeded by parsing the displayed text, so that text must be a plain
            // integer or Integer.valueOf throws NumberFormatException.
            RunLengthDialog runLengthDialog = new RunLengthDialog(getActivity(), Integer.valueOf(binding.runLengthText.getText().toString()), handler);
            runLengthDialog.setOnSureListener(degree -> {
                // A confirmed degree equal to the stored one changes nothing, which keeps the
                // favourite state intact.
                if (viewModel.dl200TimeLapseBean.getRunLength() != degree) {
                    binding.runLengthText.setText(String.valueOf(degree));
                    TimelapseCommands.timeLapseOperationLength(degree, App.getInstance().mDevice);
                    viewModel.dl200TimeLapseBean.setRunLength(degree);
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                }
            });
            runLengthDialog.show(getActivity().getSupportFragmentManager(), "runlengthdialgo");
        });
        //碰点拍摄开关
        binding.pointTakenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a user touch, so programmatic setChecked calls
                // from startRunningEvent, breakUpEvent and setParameters neither resend the
                // command nor clear the favourite.
                if (!buttonView.isPressed()) {
                    return;
                }
                TimelapseCommands.timeLapsePointTaken(isChecked, App.getInstance().mDevice);
                // shootMethod 1 means point-triggered and 0 normal; isSportState is always the
                // inverse of the switch.
                viewModel.dl200TimeLapseBean.setShootMethod(isChecked ? 1 : 0);
                viewModel.isSportState = !isChecked;
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
        });
        //运行中   碰点拍摄开关
        binding.runningPointTakenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }

                // Turning point mode on shows the position bar at once; turning it off leaves it
                // visible until setSportCountDown hides it on the next update.
                if (isChecked) {
                    binding.positionBar.setVisibility(View.VISIBLE);
                    viewModel.isSportState = false;
                } else {
                    viewModel.isSportState = true;
                }
                // The hint stays visible until the next countdown update from either
                // setPointCountDown or setSportCountDown hides it.
                binding.runModeHint.setVisibility(View.VISIBLE);

                TimelapseCommands.timeLapsePointTaken(isChecked, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setShootMethod(!isChecked ? 0 : 1);
                isCollected = false;
                viewModel.updateCollectedState(isCollected);


            }
        });


    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //打开快门速度页面
        viewModel.onShutterSpeedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A stored speed above one second is kept as the B time, so the shutter screen
                // reopens with it; one second or less keeps the previous bDoorTime.
                if (TimeUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed()) > 1) {
                    bDoorTime = TimeUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed());
                }
                Intent intent = new Intent(getContext(), ShutterSpeedActivity.class);
                intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterSpeedMode);
                // The B time is sent only in B mode, so the screen opens in M mode without it.
                if (shutterSpeedMode == SHUTTER_SPEED_MODE_B) {
                    Log.e(TAG, "onChanged: bDoorTime-->" + bDoorTime);
                    intent.putExtra("KEY_B_DOOR_TIME", bDoorTime);
                }
                intent.putExtra(KEY_FROM_DL200, true);
                // The result comes back through the onActivityResult override, not through
                // launcher.
                startActivityForResult(intent, REQUEST_CODE_SHUTTER_SPEED);
            }
        });

        //打开单帧时间
        viewModel.onSingleFrameEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Intent intent = new Intent(getContext(), SingleFrameTimeDL200Activity.class);
                intent.putExtra("KEY_SINGLE_FRAME_TIME", singleFrameTime);
                startActivityForResult(intent, REQUEST_CODE_SINGLE_FRAME_TIME);
            }
        });
        //打开拍摄数量对话框
        viewModel.onShooterNumEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Seeded by parsing the displayed count, which must be an integer string.
                ShootNumDialog shootNumDialog = new ShootNumDialog(getActivity(), Integer.valueOf(binding.shootNumText.getText().toString()), handler);
                // Unlike the run-length dialog, there is no equality check, so every confirm
                // resends the count and clears the favourite even when it is unchanged.
                shootNumDialog.setOnSureListener(num -> {
                    Log.e(TAG, "initData: 拍摄张数-->" + num);
                    binding.shootNumText.setText(String.valueOf(num));
                    TimelapseCommands.timeLapseShootNum(num, App.getInstance().mDevice);
                    viewModel.dl200TimeLapseBean.setPhotoNum(num);
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                });
                shootNumDialog.show(getActivity().getSupportFragmentManager(), "shootnumdialog");
            }
        });
        //这里执行的是点击启动按钮 处理
        viewModel.startRunningEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Log.e(TAG, "initViewObservable: 点击开始运行----------");
                binding.settingLayout.setVisibility(View.GONE);
                binding.runningLayout.setVisibility(View.VISIBLE);

                // The setup switch is copied into the running switch; because this is a
                // programmatic setChecked, the running switch's isPressed guard skips sending a
                // command.
                if (binding.pointTakenSwitch.isChecked()) {//碰点触发
                    binding.runningPointTakenSwitch.setChecked(true);
                    binding.pointInfoLayout.setVisibility(View.VISIBLE);
                    binding.positionBar.setVisibility(View.VISIBLE);

                    viewModel.isSportState = false;
                } else {
                    binding.runningPointTakenSwitch.setChecked(false);
                    binding.pointInfoLayout.setVisibility(View.GONE);
                    binding.positionBar.setVisibility(View.GONE);
                    viewModel.isSportState = true;
                }


                // 2 marks running with the button reading Pause, and 0 marks paused; setParameters
                // uses the same values.
                viewModel.isRunning.set(2);
                binding.pauseText.setText(R.string.pause);
                //回调运行状态，进入运行模式
                if (onRunStateListener != null) {
                    onRunStateListener.onChanged(true);
                }
                // The run time starts from runAllTime, which setShootingTime fills; all counters
                // restart, for example "0/100" for 100 photos.
                binding.runTimeText.setText(viewModel.dl200TimeLapseBean.getRunAllTime());
                binding.progressText.setText("0%");
                binding.photoProgressText.setText("0/" + viewModel.dl200TimeLapseBean.getPhotoNum());
                binding.pointCountText.setText("0");
                binding.pointCountDownText.setText("00:00:00");
                binding.nextShootTimeText.setText("00:00:00");
            }
        });

        //这里执行的是点击终止按钮 处理
        viewModel.breakUpEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Log.e(TAG, "initViewObservable: 点击终止运行---------");
                binding.settingLayout.setVisibility(View.VISIBLE);
                binding.runningLayout.setVisibility(View.GONE);

                // The running switch's state is copied back to the setup switch without sending a
                // command, for the same isPressed reason.
                if (binding.runningPointTakenSwitch.isChecked()) {
                    binding.pointTakenSwitch.setChecked(true);
                } else {
                    binding.pointTakenSwitch.setChecked(false);
                }
                //回调运行状态，退出运行模式
                if (onRunStateListener != null) {
                    onRunStateListener.onChanged(false);
                }

                //运行结束  保存数据库
                saveShootingHistory();

            }
        });

        // The button is clickable in states 0 and 2 and locked in state 1, so no second tap goes
        // out while a request is pending; any other value changes nothing.
        viewModel.loadingStatus.observe(this, status -> {
            switch (status) {
                case 0://继续
                    binding.pauseButton.setSelected(false);
                    binding.pauseButton.setClickable(true);
                    binding.pauseText.setText(R.string.favorites_action_continue);
                    break;
                case 1://请求中
                    binding.pauseButton.setSelected(true);
                    binding.pauseButton.setClickable(false);
                    break;
                case 2://暂停
                    binding.pauseButton.setSelected(false);
                    binding.pauseButton.setClickable(true);
                    binding.pauseText.setText(R.string.pause);
                    break;
            }
        });
    }

    private void updateShutterSpeed(String speedTime, boolean sendInstruction) {
        // Converts the time string to seconds; the stored shutterSpeed and mode follow the string
        // rather than the caller.
        shutterSpeed = TimeUtils.strTimeToSecond(speedTime);
        //大于一秒 则是B档  否则是M档
        if (shutterSpeed > 1) {
            binding.shutterSpeedText.setText(speedTime);
            shutterSpeedMode = SHUTTER_SPEED_MODE_B;
        } else {
            binding.shutterSpeedText.setText("CAM");
            shutterSpeedMode = SHUTTER_SPEED_MODE_M;
        }

        // The restore path passes false so that only the display and fields update and no command
        // reaches the device.
        if (!sendInstruction) {
            return;
        }
        // Expects three colon-separated numbers, hours:minutes:seconds; fewer fields throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException. The command
        // takes them in reverse order, seconds first.
        String[] split = speedTime.split(":");
        int hour = Integer.parseInt(split[0]);
        int minutes = Integer.parseInt(split[1]);
        int second = Integer.parseInt(split[2]);
        TimelapseCommands.timeLapseShutterTime(second, minutes, hour, App.getInstance().mDevice);

    }

    private void updateSingleFrameTime(String speedTime, boolean sendInstruction) {
        // Same flow as updateShutterSpeed without the mode switch: store the seconds, show the
        // string, and send the command only when asked.
        singleFrameTime = TimeUtils.strTimeToSecond(speedTime);
        binding.singleFrameTimeText.setText(speedTime);

        if (!sendInstruction) {
            return;
        }

        // Same three-field parsing as the shutter time, passed seconds first.
        String[] split = speedTime.split(":");
        int hour = Integer.parseInt(split[0]);
        int minutes = Integer.parseInt(split[1]);
        int second = Integer.parseInt(split[2]);
        TimelapseCommands.timeLapseSingleFrame(second, minutes, hour, App.getInstance().mDevice);
    }

    /**
     * 取消收藏效果
     */
    public void cancelCollection() {
        // Clears the flag even when no row is stored.
        isCollected = false;
        if (collectedId != -1) {
            Effect dl200Effect = DataSyncUtils2.getDL200Effect(collectedId);
            if (dl200Effect != null) {
                // A row still marked ADD is removed outright; any other row is kept but marked
                // DELETED, and then a silent effect sync runs.
                if (dl200Effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    dl200Effect.delete();
                } else {
                    dl200Effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    dl200Effect.update();
                }
                DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
            }
            // Reset even when no row with that id is found, so a later cancel does nothing.
            collectedId = -1;
        }
    }

    /**
     * 收藏效果
     */
    public void collect() {
        // Builds a new favourite row owned by the signed-in user's email and stamped with the
        // current time.
        Effect userLightEffect = new Effect();//创建实体类对象、保存数据库
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());//设置保存用户邮箱
        userLightEffect.setCollectName(DataSyncUtils2.getTimelapseEffectName());//设置收藏的名字
        userLightEffect.setDataTime(System.currentTimeMillis());//设置创建时间

        //设置创建时间
        viewModel.dl200TimeLapseBean.setEffectCreateTime(TimeUtils.dateToString(userLightEffect.getDataTime(), "yyyy-MM-dd HH:mm"));
        Log.e(TAG, "collect: dl200TimeLapseBean--->" + viewModel.dl200TimeLapseBean);

        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac);//设置设备mac
        // Serialised after setEffectCreateTime, so the JSON carries a creation time formatted from
        // the same millis as dataTime.
        String json = new Gson().toJson(viewModel.dl200TimeLapseBean);
        userLightEffect.setEffectString(json);
        // Device types 35, 41 and 93 map to effect types 22, 42 and 47; any other device type
        // leaves the type unset.
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(22);
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(42);
        } else if (dl200MainFragment.getDeviceType() == 93) {
            userLightEffect.setType(47);
        }


        // The id is kept only when the save succeeds, but the sync and isCollected = true run
        // either way.
        if (userLightEffect.save()) {
            collectedId = userLightEffect.getId();
        }
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
        isCollected = true;//设置已收藏
    }

    /**
     * 获取收藏状态
     */
    public boolean isCollected() {
        return isCollected;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so both branches below assume data is present.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SHUTTER_SPEED://快门设置返回
                Log.e(TAG, "onActivityResult: ShutterSpeedActivity的返回----");
                // A missing mode extra defaults to M.
                shutterSpeedMode = data.getIntExtra("KEY_SHUTTER_SPEED_MODE", SHUTTER_SPEED_MODE_M);
                if (shutterSpeedMode == SHUTTER_SPEED_MODE_M) {
                    // M mode counts as one second, which updateShutterSpeed shows as CAM; B mode
                    // uses the returned time, defaulting to 2 seconds.
                    shutterSpeed = 1;
                } else {
                    bDoorTime = data.getIntExtra("KEY_B_DOOR_TIME", 2);
                    shutterSpeed = bDoorTime;
                }
                // Only a changed speed is sent and stored. For example, a stored "00:00:01" with M
                // returned compares 1 to 1 and nothing happens, while B with 5 sends and stores
                // the five-second string.
                if (TimeUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed()) != shutterSpeed) {
                    updateShutterSpeed(TimeUtils.secondTimeToString(shutterSpeed), true);
                    viewModel.dl200TimeLapseBean.setSpeed(TimeUtils.secondTimeToString(shutterSpeed));
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                }
                break;
            case REQUEST_CODE_SINGLE_FRAME_TIME://单帧时间
                Log.e(TAG, "onActivityResult: SingleFrameTimeDL200Activity的返回----");
                // A missing extra counts as 0 seconds and is then compared with the stored grid
                // time like any other value.
                int frameTime = data.getIntExtra("KEY_SINGLE_FRAME_TIME", 0);
                if (TimeUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getGridTime()) != frameTime) {
                    updateSingleFrameTime(TimeUtils.secondTimeToString(frameTime), true);
                    viewModel.dl200TimeLapseBean.setGridTime(TimeUtils.secondTimeToString(frameTime));
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                }
                break;

        }
    }

    /**
     * 重置拍摄历史的保存标志
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resuming, for example after the run-over screen closes, clears the guard so the next run
        // can save its own history.
        isFlag = false;
    }

    /**
     * 恢复参数
     */
    public void setParameters(DL200TimeLapseBean parameter) {
        // The bean is taken by reference, so later edits on this screen write into the caller's
        // object.
        binding.settingLayout.setVisibility(View.VISIBLE);
        binding.runningLayout.setVisibility(View.GONE);
        viewModel.dl200TimeLapseBean = parameter;
        binding.runLengthText.setText(String.valueOf(parameter.getRunLength()));

        if (parameter.getRunDirection() == 1) {//拍摄方向
            binding.clockwiseButton.setActivated(true);
            binding.anticlockwiseButton.setActivated(false);
        } else {
            binding.clockwiseButton.setActivated(false);
            binding.anticlockwiseButton.setActivated(true);
        }

        // false: restoring fills the display without sending commands to the device.
        updateShutterSpeed(parameter.getSpeed(), false);//快门速度
        updateSingleFrameTime(parameter.getGridTime(), false);//单帧时间

        binding.shootNumText.setText(String.valueOf(parameter.getPhotoNum()));//拍摄张数

        if (parameter.getShootMethod() == 0) {//0普通
            // These programmatic setChecked calls pass the isPressed guards, so no point-taken
            // command is sent.
            binding.pointTakenSwitch.setChecked(false);
            binding.runningPointTakenSwitch.setChecked(false);
            binding.pointInfoLayout.setVisibility(View.GONE);
            binding.positionBar.setVisibility(View.GONE);

        } else {//碰点
            binding.pointTakenSwitch.setChecked(true);
            binding.runningPointTakenSwitch.setChecked(true);
            binding.pointInfoLayout.setVisibility(View.VISIBLE);
            binding.positionBar.setVisibility(View.VISIBLE);
        }


        // Run state 0 shows setup, 1 shows running with Pause, 2 shows running with Continue; any
        // other value keeps the setup layout set at the top and calls no listener.
        if (parameter.getRunState() == 0) {//未运行
            binding.settingLayout.setVisibility(View.VISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            //回调运行状态，退出运行模式
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(false);
            }
        } else if (parameter.getRunState() == 1) {//运行中-继续
            binding.settingLayout.setVisibility(View.GONE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            //回调运行状态，进入运行模式
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }

            binding.pauseButton.setSelected(false);
            binding.pauseButton.setClickable(true);
            binding.pauseText.setText(R.string.pause);
            // Matches the value startRunningEvent sets for an active run.
            viewModel.isRunning.set(2);
        } else if (parameter.getRunState() == 2) {//运行中-暂停
            binding.settingLayout.setVisibility(View.GONE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            //回调运行状态，进入运行模式
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.pauseButton.setSelected(false);
            binding.pauseButton.setClickable(true);
            binding.pauseText.setText(R.string.favorites_action_continue);
            // 0 marks the run as paused, matching the Continue label.
            viewModel.isRunning.set(0);
        }
    }

    /**
     * 设置碰点拍摄的倒计时
     */
    public void setPointCountDown(TimelapsePointCountDownBean bean) {
        // Point information is shown only in point mode, but the three time fields below are
        // updated in every mode.
        if (binding.runningPointTakenSwitch.isChecked()) {
            //碰点模式：显示碰点信息和机位条，隐藏提示
            if (binding.pointInfoLayout.getVisibility() == View.GONE) {
                binding.pointInfoLayout.setVisibility(View.VISIBLE);
            }
            if (binding.runModeHint.getVisibility() == View.VISIBLE) {
                binding.runModeHint.setVisibility(View.GONE);
            }
            if (binding.positionBar.getVisibility() == View.GONE) {
                binding.positionBar.setVisibility(View.VISIBLE);
            }
        }
        // The actual point count is shown as plain text.
        binding.pointCountText.setText("" + bean.getRealNum());
        binding.pointCountDownText.setText(String.format("%s:%s:%s",
                TimeUtils.numToString(bean.getDl200Hour()),
                TimeUtils.numToString(bean.getDl200Minute()),
                TimeUtils.numToString(bean.getDl200Second())));
        binding.nextShootTimeText.setText(String.format("%s:%s:%s",
                TimeUtils.numToString(bean.getNextHour()),
                TimeUtils.numToString(bean.getNextMinute()),
                TimeUtils.numToString(bean.getNextSecond())));
    }


    /**
     * 设置运动的倒计时
     */
    public void setSportCountDown(TimelapseSportCountDownBean bean) {

        // In sport mode, point information, hint and position bar are hidden; the run time and
        // progress below update in both modes.
        if (!binding.runningPointTakenSwitch.isChecked()) {
            //运动模式：隐藏碰点信息、提示和机位条
            if (binding.pointInfoLayout.getVisibility() == View.VISIBLE) {
                binding.pointInfoLayout.setVisibility(View.GONE);
            }
            if (binding.runModeHint.getVisibility() == View.VISIBLE) {
                binding.runModeHint.setVisibility(View.GONE);
            }

            if (binding.positionBar.getVisibility() == View.VISIBLE) {
                binding.positionBar.setVisibility(View.GONE);
            }
        }
        binding.runTimeText.setText(String.format("%s:%s:%s",
                TimeUtils.numToString(bean.getDl200Hour()),
                TimeUtils.numToString(bean.getDl200Minute()),
                TimeUtils.numToString(bean.getDl200Second())));
        // Shown as actual over planned, for example "37/120".
        binding.photoProgressText.setText(bean.getRealNum() + "/" + viewModel.dl200TimeLapseBean.getPhotoNum());
        // Integer percentage with the multiplication first: 37 of 120 gives 3700 / 120 = 30, shown
        // as "30%". photoNum must be non-zero, since integer division by zero throws.
        binding.progressText.setText(bean.getRealNum() * 100 / viewModel.dl200TimeLapseBean.getPhotoNum() + "%");

        // A countdown of 00:00:00 ends the run and saves history; repeated zero updates save only
        // once because of isFlag.
        if (bean.getDl200Hour() == 0 && bean.getDl200Minute() == 0 && bean.getDl200Second() == 0) {
            saveShootingHistory();
        }
    }

    private void saveShootingHistory() {
        Log.e(TAG, "saveShootingHistory: isFlag---->" + isFlag);
        // Shared by this countdown path and breakUpEvent, so whichever comes first saves the
        // history record.
        if (isFlag) {
            return;
        }

        // A history row records user, time, device and a fixed name, but no effect JSON, unlike
        // collect.
        Effect userLightEffect = new Effect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac);
        userLightEffect.setCollectName(getResources().getString(R.string.shoot_history));

        // Device types 35, 41 and 93 map to history types 23, 43 and 48; any other device type
        // leaves the type unset.
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(23);
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(43);
        } else if (dl200MainFragment.getDeviceType() == 93) {
            userLightEffect.setType(48);
        }


        // On success the guard is set and the run-over screen opens through launcher, whose OK
        // result switches the device back. On failure the guard stays false, so the next call
        // retries, and the switch is sent directly.
        if (userLightEffect.save()) {//保存成功
            Log.e(TAG, "initViewObservable: 数据库保存的ID==》" + userLightEffect.getId());
            isFlag = true;
            //进入运行结束页面
            Intent intent = new Intent(getActivity(), TimelapseRunOverActivity.class);
            intent.putExtra("DEVICE_TYPE", dl200MainFragment.getDeviceType());
            intent.putExtra("KEY_USER_LIGHT_EFFECT_ID", userLightEffect.getId());
            launcher.launch(intent);
        } else {//保存失败
            Log.e(TAG, "initViewObservable: 数据库保存失败---");
            isFlag = false;
            TimelapseCommands.switchToTimelapse(App.getInstance().mDevice);
        }

    }

    /**
     * 设置运行状态改变事件
     */
    public void setOnTimelapseRunStateChangeListener(BooleanChangeListener onRunStateListener) {
        // The listener gets true on entering the running layout and false on leaving it; null
        // means no one is told.
        this.onRunStateListener = onRunStateListener;
    }

    /**
     * 设置是否收藏
     *
     * @param isCollected 是否收藏
     */
    public void setCollected(boolean isCollected, int id) {
        // Sets the flag and the row id together; passing -1 as the id makes cancelCollection skip
        // the database.
        this.isCollected = isCollected;
        this.collectedId = id;
    }

    /**
     * 设置拍摄总时间
     */
    public void setShootingTime(DL200TimelapseShootingTimeBean bean) {
        // The same formatted total goes to the bean, whose value startRunningEvent later copies
        // into the run time, and to both text views.
        viewModel.dl200TimeLapseBean.setRunAllTime(TimeUtils.timeToString(bean.getHour(), bean.getMinute(), bean.getSecond()));
        binding.shootingTimeText.setText(TimeUtils.timeToString(bean.getHour(), bean.getMinute(), bean.getSecond()));
        binding.runTimeText.setText(TimeUtils.timeToString(bean.getHour(), bean.getMinute(), bean.getSecond()));
    }

}
