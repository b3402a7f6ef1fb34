/*
 * Lets the user pick a clip length in minutes and seconds for one of three frame rates, capped so
 * that length times frame rate stays within a maximum shot count taken from the launching intent.
 * onCreate fills the wheel lists, initView applies the incoming extras, and initEvent wires the
 * radio buttons and the confirm button. The three item lists, currentFPS and maxNumberOfShots are
 * shared state, and every change of rate or limit goes through updateTimeData, which rebuilds the
 * lists and hands them to the wheel again. Confirming either returns the chosen rate and seconds
 * as the activity result or, when the length is too long, offers the longest allowed length
 * instead.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FPS;

import unnamed.MaxShotsTipDialogFragment;
import unnamed.HelpDialogFragment;
import unnamed.StatusBarInsets;
import unnamed.DialogUtils;
import unnamed.TimeLengthBinding;

public class TimeLengthActivity extends AppCompatActivity {
    private TimeLengthBinding binding;
    private final HelpDialogFragment helpDialog = new HelpDialogFragment();
    /**
     * Wheel items are two-digit strings and each list starts at "00", so a wheel index equals the
     * value it shows.
     */
    private final List<String> hourItems = new ArrayList<>();
    private final List<String> minuteItems = new ArrayList<>();
    private final List<String> secondItems = new ArrayList<>();

    private int maxNumberOfShots = 9990;
    private FPS currentFPS = FPS.FPS_30;
    private int minSeconds = 1;

    private void clickToSave() {
        int[] currentItems = binding.wheelView.getCurrentItems();
        String minute = minuteItems.get(currentItems[1]);
        String second = secondItems.get(currentItems[2]);
        int inputTime = Integer.parseInt(minute) * 60 + Integer.parseInt(second);
        // Integer division gives the longest whole-second length, e.g. 9990 / 30 = 333 s. The
        // seconds wheel still offers up to 59 in the last minute, so 05:59 = 359 s can be picked
        // and lands in the tip dialog.
        if (inputTime > maxNumberOfShots / currentFPS.getFrameRate()) {
            showPieceLengthFPSTipDialog(currentFPS);
        } else {
            returnDate(currentFPS.ordinal(), inputTime);
        }
    }

    /**
     * Turns wheel indices into total seconds by parsing the shown strings, e.g. indices (0, 2, 5)
     * give 0 * 3600 + 2 * 60 + 5 = 125.
     */
    private int convertWheelTimeToTime(int h, int m, int s) {
        return Integer.parseInt(hourItems.get(h)) * 3600
                + Integer.parseInt(minuteItems.get(m)) * 60
                + Integer.parseInt(secondItems.get(s));
    }

    private String generateTipString(FPS fps) {
        // With 60 fps and 9990 shots this is 166 s, shown as 2 minutes 46 seconds; callers pass
        // currentFPS, so rate and limit come from the same value.
        int maxPieceLength = maxNumberOfShots / currentFPS.getFrameRate();
        int minute = maxPieceLength / 60;
        int second = maxPieceLength % 60;
        return getString(R.string.er1_tips_for_fps, fps.getFrameRate(), minute, second);
    }

    private void initEvent() {
        binding.closeImage.setOnClickListener(v -> finish());
        // User clicks refresh the title and wheel ranges here; the setChecked calls in initView
        // run before this listener is set, so initView updates them itself.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.radioTwo.getId()) {
                currentFPS = FPS.FPS_30;
            } else if (checkedId == binding.radioThree.getId()) {
                currentFPS = FPS.FPS_60;
            } else if (checkedId == binding.radioOne.getId()) {
                currentFPS = FPS.FPS_120;
            }
            binding.titleText.setText(generateTipString(currentFPS));
            updateTimeData();
        });
        binding.valueText.setOnClickListener(v -> showHelpDialog());
        binding.confirmButton.setOnClickListener(v -> clickToSave());
    }

    private void initView() {
        binding.wheelView.setLinkage(false);
        //不循环
        binding.wheelView.setCyclic(false);
        binding.wheelView.setSingleCyclic(2,true);
        binding.wheelView.setTextColorCenter(getColor(R.color.white));
        binding.wheelView.setTextColorOut(getColor(R.color.unselected_color));
        binding.wheelView.setDividerColor(getColor(R.color.unselected_color));
        binding.wheelView.setTextContentSize(SizeUtils.px2dp(SizeUtils.sp2px(20)));
        //设置间距倍数
        binding.wheelView.setLineSpacingMultiplier(2);
        binding.wheelView.setWheelBackgroundColor(getColor(R.color.background_color));
        binding.wheelView.setOptionsSelectChangeListener((options1, options2, options3) -> {
            // Each selection change rebuilds the lists and re-applies the position, clamped to at
            // least minSeconds, so choosing 00:00 moves to 00:01.
            int current = convertWheelTimeToTime(options1, options2, options3);
            LogUtils.d(current, minSeconds, options1, options2, options3);
            updateTimeData();
            scrollToTime(Math.max(current, minSeconds));
        });
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems);
        binding.wheelView.setOption1Visible(View.GONE);
        binding.confirmButton.setActivated(true);
        // The limit and rate from the intent are applied after the first fill in onCreate, so the
        // lists are rebuilt below once they are known.
        Intent intent = getIntent();
        if (intent != null) {
            maxNumberOfShots = intent.getIntExtra("key_max_number_of_shots", 9990);
            // Index 1 selects 60 fps and 2 selects 120 fps; any other value, including a missing
            // extra, falls back to 30 fps.
            int fpsIndex = intent.getIntExtra("key_piece_length_fps", 0);
            switch (fpsIndex) {
                case 1:
                    currentFPS = FPS.FPS_60;
                    binding.radioThree.setChecked(true);
                    break;
                case 2:
                    currentFPS = FPS.FPS_120;
                    binding.radioOne.setChecked(true);
                    break;
                default:
                    currentFPS = FPS.FPS_30;
                    binding.radioTwo.setChecked(true);
                    break;
            }
            binding.titleText.setText(generateTipString(currentFPS));
            LogUtils.e(maxNumberOfShots, currentFPS.getFrameRate(), binding.titleText.getText().toString());
            updateTimeData();
            // A stored length of 95 s positions the wheels at 01:35; a missing extra gives 00:00.
            int time = intent.getIntExtra("key_piece_length_fps_time", 0);
            int minute = time / 60;
            int second = time % 60;
            binding.wheelView.setCurrentItems(0, minute, second);
        }
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12".
     */
    private String intTimeToWheelTime(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return String.valueOf(i);
        }
    }

    /**
     * Sends the rate as the enum's ordinal and the length in seconds under the same keys initView
     * reads, then closes.
     */
    private void returnDate(int fps, int time) {
        Intent intent = new Intent();
        intent.putExtra("key_piece_length_fps", fps);
        intent.putExtra("key_piece_length_fps_time", time);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void scrollToTime(int time) {
        // For 75 s this gives hour 0, minute 1, second 15; the hour wheel is always set to index
        // 0.
        int hour = time / 60 / 60;
        int minute = time / 60 - hour * 60;
        int second = time % 60;
        LogUtils.d(hour, minute, second);
        binding.wheelView.setCurrentItems(0, minute, second);
    }

    private void showHelpDialog() {
        if (!DialogUtils.isDialogFragmentShowing(helpDialog)) {
            helpDialog.show(getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
        }
    }

    private void showPieceLengthFPSTipDialog(FPS fps) {
        MaxShotsTipDialogFragment fragment = new MaxShotsTipDialogFragment();
        fragment.setMaxNumberOfShots(maxNumberOfShots);
        fragment.setCurrentFPS(fps);
        fragment.setOnNegativeButtonListener(fragment::dismiss);
        // Accepting returns the longest allowed length rather than the picked one; declining only
        // dismisses the dialog and keeps the picker open.
        fragment.setOnPositiveButtonListener(() -> {
            returnDate(currentFPS.ordinal(), maxNumberOfShots / currentFPS.getFrameRate());
        });
        fragment.show(getSupportFragmentManager(), MaxShotsTipDialogFragment.class.getSimpleName());
    }

    private void updateTimeData() {
        hourItems.clear();
        minuteItems.clear();
        secondItems.clear();
        hourItems.add(intTimeToWheelTime(0));
        // Under a minute (e.g. 50 s) the minutes hold only "00" and seconds run 00..50; from one
        // minute up seconds always run 00..59 and minutes run up to the whole minutes, e.g. 00..05
        // for 333 s.
        int maxSecond = maxNumberOfShots / currentFPS.getFrameRate();
        int minuteIdx = maxSecond / 60;
        int secondIdx = maxSecond % 60;
        if (minuteIdx > 0) {
            secondIdx = 59;
        }
        for (int i = 0; i <= minuteIdx; i++) {
            minuteItems.add(intTimeToWheelTime(i));
        }
        for (int i = 0; i <= secondIdx; i++) {
            secondItems.add(intTimeToWheelTime(i));
        }
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimeLengthBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(this);
        statusBarInsets.setStatusBarMarginAndHeight(binding.pickerLayout, 10, App.getInstance().mApplication);
        statusBarInsets.applyContentSystemBarInsets(binding.getRoot());

        // The lists must exist before initView hands them to the wheel, and initEvent comes last
        // so the radio selection made in initView does not fire the change listener.
        updateTimeData();
        initView();
        initEvent();
    }
}
