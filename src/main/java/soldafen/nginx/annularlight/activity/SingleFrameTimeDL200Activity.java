/*
 * Picks a duration with hour, minute and second wheels. initData reads the start value in seconds
 * from "KEY_SINGLE_FRAME_TIME" and builds the wheel labels. initView styles the wheel and scrolls
 * it to that value 50 ms later. initEvent clamps manual scrolls and returns the chosen total in
 * seconds under the same extra with RESULT_OK. onCreate must call these in that order, because the
 * listeners and the scroll read the label lists.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

import unnamed.ActivitySingleFrameTimeBinding;
import unnamed.StatusBarInsets;

//选择单次时长
public class SingleFrameTimeDL200Activity extends AppCompatActivity {
    private ActivitySingleFrameTimeBinding binding;
    /**
     * Starting duration in seconds from the intent; defaults to 0 when the extra is absent.
     */
    private int singleFrameTime;

    private final List<String> hourItems = new ArrayList<>();
    private final List<String> minuteItems = new ArrayList<>();
    private final List<String> secondItems = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleFrameTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.getInstance().mApplication);
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(binding.getRoot());
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        singleFrameTime = intent.getIntExtra("KEY_SINGLE_FRAME_TIME", 0);
        hourItems.clear();
        minuteItems.clear();
        secondItems.clear();
        // Hours are "0".."2" and minutes and seconds are zero-padded "00".."59", so each wheel
        // index equals its numeric value, which scrollToTime relies on.
        for (int i = 0; i <= 2; i++) {
            String s = String.valueOf(i);
            hourItems.add(s);
        }
        for (int i = 0; i <= 59; i++) {
            String s = intTimeToWheelTime(i);
            minuteItems.add(s);
        }
        for (int i = 0; i <= 59; i++) {
            String s = intTimeToWheelTime(i);
            secondItems.add(s);
        }
    }

    private void initEvent() {
        binding.backImage.setOnClickListener(v -> finish());
        // Every scroll recomputes the total, caps it at 7200 and raises it to at least 3, then
        // snaps the wheels to it. For example 2:30:15 = 9015 becomes 7200 (2:00:00), and 0:00:01
        // becomes 3 (0:00:03).
        binding.wheelView.setOptionsSelectChangeListener((options1, options2, options3) -> {
            int wheelTimeToTime = convertWheelTimeToTime(options1, options2, options3);
            LogUtils.d(wheelTimeToTime, options1, options2, options3);
            //手动选择时长
            wheelTimeToTime=wheelTimeToTime>7200?7200:wheelTimeToTime;
            int intTime = Math.max(wheelTimeToTime, 3);
            scrollToTime(intTime);
        });
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems);
        binding.confirmButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            int[] currentItems = binding.wheelView.getCurrentItems();
            // The result is recomputed from the wheels' current indexes, e.g. indexes 0, 1, 30
            // give 0 + 60 + 30 = 90 seconds.
            int wheelTimeToTime = convertWheelTimeToTime(currentItems[0], currentItems[1], currentItems[2]);
            intent.putExtra("KEY_SINGLE_FRAME_TIME", wheelTimeToTime);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initView() {
        binding.confirmButton.setActivated(true);
        binding.wheelView.setLinkage(false);
        binding.wheelView.setCyclic(true);
        binding.wheelView.setSingleCyclic(0, false);
        binding.wheelView.setTextColorCenter(getColor(R.color.white));
        binding.wheelView.setTextColorOut(getColor(R.color.unselected_color));
        binding.wheelView.setDividerColor(getColor(R.color.unselected_color));
        // 20 sp is converted to pixels and then to dp before it is handed to the wheel.
        binding.wheelView.setTextContentSize(SizeUtils.px2dp(SizeUtils.sp2px(20)));
        binding.wheelView.setLineSpacingMultiplier(2.0f);
        binding.wheelView.setWheelBackgroundColor(getColor(R.color.background_color));
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems);
        Log.e("SingleFrameTimeDL200Act", "initView: sinleFrameTime-->"+singleFrameTime );
        // The initial scroll runs on the main looper 50 ms later, after onCreate has returned,
        // instead of at once.
        handler.postDelayed(() -> scrollToTime(singleFrameTime), 50);
    }

    /**
     * Parses the labels at the given indexes and sums them, e.g. (1, 5, 9) → "1", "05", "09" →
     * 3600 + 300 + 9 = 3909.
     */
    private int convertWheelTimeToTime(int hourIndex, int minuteIndex, int secondIndex) {
        int hourTime = Integer.parseInt(hourItems.get(hourIndex));
        int minuteTime = Integer.parseInt(minuteItems.get(minuteIndex));
        int secondTime = Integer.parseInt(secondItems.get(secondIndex));
        return hourTime * 3600 + minuteTime * 60 + secondTime;
    }

    private String intTimeToWheelTime(int time) {
        // Values below 10 get a leading zero: 7 → "07", while 12 stays "12".
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    //设置默认值
    private void scrollToTime(int time) {
        // Splits seconds into wheel indexes, e.g. 3909 → 65 whole minutes → hour 1, minute 65 − 60
        // = 5, second 3909 % 60 = 9.
        int minute = time / 60;
        int hour = minute / 60;
        minute = minute - hour * 60;
        int second = time % 60;
        LogUtils.d(hour, minute, second);
        binding.wheelView.setCurrentItems(hour, minute, second);
    }
}
