/*
 * Fan-speed sliding menu that keeps three copies of the same display in step: an icon view plus
 * left and right panels, each showing the current fan-mode icon, temperature and unit. The
 * createIconView, createLeftView and createRightView overrides inflate those views and fill the
 * view fields, which stay null until then; setFanMode checks for no nulls, so it must run only
 * after they exist. A press on a speed button in one panel mirrors the check to the other panel,
 * reports the numeric mode to MenuListener and refreshes the icons. Callers push state in through
 * setTempAndFanMode, setTempData and setTempUnitType.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.TempAndFanMode;

public class FanModeMenu extends SlidingMenuBase {
    private RadioGroup leftRadioGroup;
    private RadioGroup rightRadioGroup;

    private ImageView leftFanModeIcon;
    private ImageView rightFanModeIcon;
    private ImageView iconFanModeIcon;

    /**
     * Receives mode selections and open/close events; it is set once in the constructor and is not
     * null-checked before use.
     */
    MenuListener listener;

    private TextView leftTempText;
    private TextView rightTempText;
    private TextView iconTempText;

    private TextView leftTempUnitText;
    private TextView rightTempUnitText;
    private TextView iconTempUnitText;
    /**
     * -1000 marks that no temperature has arrived yet: while temp holds it, every temperature text
     * shows "--".
     */
    private int temp=-1000;
    private int tempUnitType=0;//0表示摄氏温度、1表示华氏温度

    /**
     * Init a new sliding menu.
     *
     * @param context context
     */
    public FanModeMenu(Context context, int minimumRecycledCount, MenuListener menuListener) {
        super(context, minimumRecycledCount);
        this.listener = menuListener;
    }

    /**
     * Wires the five speed buttons of one panel; position 0 is the left panel and 1 the right,
     * which decides which other group a press is mirrored to.
     */
    private void initView(View view, int position){
        RadioButton radioButtonAuto = view.findViewById(R.id.rb_auto);
        RadioButton radioButtonHigh = view.findViewById(R.id.rb_high_speed);
        RadioButton radioButtonMiddle = view.findViewById(R.id.rb_middle_speed);
        RadioButton radioButtonLow = view.findViewById(R.id.rb_low_speed);
        RadioButton radioButtonOff = view.findViewById(R.id.rb_off);

        // fan mode codes: 1 auto, 2 high, 3 low, 4 off, 5 middle
        setViewOnClickEvent(radioButtonAuto, radioButtonAuto.getId(), position, 1);
        // Each button is bound to its own mode code, so code order does not follow button order:
        // middle is 5, not 3.
        setViewOnClickEvent(radioButtonHigh, radioButtonHigh.getId(), position, 2);
        setViewOnClickEvent(radioButtonMiddle, radioButtonMiddle.getId(), position, 5);
        setViewOnClickEvent(radioButtonLow, radioButtonLow.getId(), position, 3);
        setViewOnClickEvent(radioButtonOff, radioButtonOff.getId(), position, 4);

        // show only the fan speeds supported by the current fan type
        switch (fanType){
            case 1:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.VISIBLE);
                radioButtonMiddle.setVisibility(View.GONE);
                radioButtonLow.setVisibility(View.VISIBLE);
                radioButtonOff.setVisibility(View.VISIBLE);
                break;
            case 2:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.GONE);
                radioButtonMiddle.setVisibility(View.VISIBLE);
                radioButtonLow.setVisibility(View.GONE);
                radioButtonOff.setVisibility(View.VISIBLE);
                break;
            case 3:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.VISIBLE);
                radioButtonMiddle.setVisibility(View.GONE);
                radioButtonLow.setVisibility(View.GONE);
                radioButtonOff.setVisibility(View.VISIBLE);
                break;
            case 4:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.VISIBLE);
                radioButtonMiddle.setVisibility(View.GONE);
                radioButtonLow.setVisibility(View.VISIBLE);
                radioButtonOff.setVisibility(View.GONE);
                break;
            case 5:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.VISIBLE);
                radioButtonMiddle.setVisibility(View.VISIBLE);
                radioButtonLow.setVisibility(View.GONE);
                radioButtonOff.setVisibility(View.VISIBLE);
                break;
            case 6:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.GONE);
                radioButtonMiddle.setVisibility(View.GONE);
                radioButtonLow.setVisibility(View.GONE);
                radioButtonOff.setVisibility(View.VISIBLE);
                break;
            case 7:
                radioButtonAuto.setVisibility(View.VISIBLE);
                radioButtonHigh.setVisibility(View.GONE);
                radioButtonMiddle.setVisibility(View.GONE);
                radioButtonLow.setVisibility(View.GONE);
                radioButtonOff.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the same drawable on all three mode icons, so all three views must already exist.
     */
    private void setDataByView(Drawable drawable){
        iconFanModeIcon.setImageDrawable(drawable);

        rightFanModeIcon.setImageDrawable(drawable);

        leftFanModeIcon.setImageDrawable(drawable);
    }

    /**
     * Tests the stored field this.temp rather than the argument, because the argument may already
     * be converted to Fahrenheit. Returns quietly if any of the three text views is not yet
     * created.
     */
    private void setTempText(int temp){
        if (iconTempText==null||leftTempText==null||rightTempText==null){
            return;
        }
        String tempStr="--";
        if (this.temp!=-1000) {
            //有数据才拼接数据，否则暂时用暂位符--显示
            tempStr=temp+"";
        }
        iconTempText.setText(tempStr);
        leftTempText.setText(tempStr);
        rightTempText.setText(tempStr);
    }

    private void setViewOnClickEvent(RadioButton button, int id, int position, int fanMode){
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Programmatic check() calls leave isPressed false, so this guard stops the mirrored
            // check in the other group, and the checks done by setFanMode, from firing the
            // listener again.
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked){
                // Both panels use the same button ids, so the id pressed here can be checked
                // directly in the other group; the comparison skips re-checking a button that is
                // already checked.
                if (position==0){
                    if (rightRadioGroup.getCheckedRadioButtonId()!=id) {
                        rightRadioGroup.check(id);
                    }
                }else {
                    if (leftRadioGroup.getCheckedRadioButtonId()!=id) {
                        leftRadioGroup.check(id);
                    }
                }
            }
            // Sits outside the isChecked branch, so the listener and the icon refresh run for any
            // pressed state change of this button.
            listener.onItemClick(fanMode);
            // 代入左右侧view
            setFanMode(fanMode, true);
        });
    }

    @Override
    public void leftOrRightViewClosed(View view) {
        // Closing either panel reports onClose, while opening either panel reports onExpand.
        listener.onClose();
    }

    @Override
    public void leftViewOpened(View view) {
        listener.onExpand();
    }

    @Override
    protected View createLeftView(LayoutInflater inflater, View.OnTouchListener touchListener) {
        // Inflated without a root view; the left panel's fields are captured before initView runs
        // with position 0.
        View view = inflater.inflate(R.layout.layout_menu_left, null);
        leftRadioGroup = view.findViewById(R.id.rg_left_view);
        leftFanModeIcon = view.findViewById(R.id.iv_fan_mode);
        leftTempText = view.findViewById(R.id.tv_temp);
        leftTempUnitText = view.findViewById(R.id.tv_temp_unit);
        initView(view, 0);
        return view;
    }

    @Override
    protected View createIconView(LayoutInflater inflater) {
        // The icon view has no radio group, so initView is not applied to it.
        View view = inflater.inflate(R.layout.layout_menu_icon, null);
        iconFanModeIcon = view.findViewById(R.id.iv_fan_mode);
        iconTempText = view.findViewById(R.id.tv_temp);
        iconTempUnitText = view.findViewById(R.id.tv_temp_unit);
        return view;
    }

    @Override
    protected View createRightView(LayoutInflater inflater, View.OnTouchListener touchListener) {
        View view = inflater.inflate(R.layout.layout_menu_right, null);
        rightRadioGroup = view.findViewById(R.id.rg_right_view);
        rightFanModeIcon = view.findViewById(R.id.iv_fan_mode);
        rightTempText = view.findViewById(R.id.tv_temp);
        rightTempUnitText = view.findViewById(R.id.tv_temp_unit);
        // Position 1 makes presses in this panel mirror into the left group.
        initView(view, 1);
        return view;
    }

    @Override
    public void rightViewOpened(View view) {
        listener.onExpand();
    }

    @Override
    protected void onRecycle() {
    }

    /**
     * Maps a mode code to its icon: 2 high, 5 middle, 3 low, 4 off, and any other code, including
     * 1, gets the auto icon. When fromLeftOrRightView is false both groups are checked to match,
     * e.g. setFanMode(3, false) checks rb_low_speed in each; when true, the pressed panel has
     * already done that, so only the icons change.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setFanMode(int mode, boolean fromLeftOrRightView) {

        Drawable drawable;
        switch (mode){
            case 2:
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_fan_mode_high_state, null);
                if (!fromLeftOrRightView) {
                    rightRadioGroup.check(R.id.rb_high_speed);
                    leftRadioGroup.check(R.id.rb_high_speed);
                }
                break;
            case 5:
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_fan_mode_med_state, null);
                if (!fromLeftOrRightView) {
                    rightRadioGroup.check(R.id.rb_middle_speed);
                    leftRadioGroup.check(R.id.rb_middle_speed);
                }
                break;
            case 3:
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_fan_mode_low_state, null);
                if (!fromLeftOrRightView) {
                    rightRadioGroup.check(R.id.rb_low_speed);
                    leftRadioGroup.check(R.id.rb_low_speed);
                }
                break;
            case 4:
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_fan_mode_closed_state, null);
                if (!fromLeftOrRightView) {
                    rightRadioGroup.check(R.id.rb_off);
                    leftRadioGroup.check(R.id.rb_off);
                }
                break;
            default:
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_fan_mode_smart_state, null);
                if (!fromLeftOrRightView) {
                    rightRadioGroup.check(R.id.rb_auto);
                    leftRadioGroup.check(R.id.rb_auto);
                }
                break;
        }
        setDataByView(drawable);
    }

    /**
     * Temperature is applied first; updateUI true becomes fromLeftOrRightView false, so both radio
     * groups are checked to match the pushed mode.
     */
    public void setTempAndFanMode(TempAndFanMode tempAndFanMode,boolean updateUI){
        setTempData(tempAndFanMode.getTemp());
        setFanMode(tempAndFanMode.getFanMode(), !updateUI);
    }

    /**
     * Stores the value as given and converts only the shown number. With tempUnitType 1 and temp
     * 25: 25 × 1.8 = 45.0, rounded half up to 45, plus 32 gives 77; with 21, 37.8 rounds to 38,
     * giving 70.
     */
    public void setTempData(int temp){
        this.temp=temp;
        int newTemp=temp;
        if (this.tempUnitType==1){
            //表示华氏温度。应该以°C=(°F-32)/1.8转换
            BigDecimal roundPointSixTemp=new BigDecimal(temp*1.8f);
            // Rounding happens before 32 is added, so the int cast receives a whole number.
            roundPointSixTemp=roundPointSixTemp.setScale(0, BigDecimal.ROUND_HALF_UP);
            newTemp=(int) (roundPointSixTemp.floatValue()+32);
        }
        setTempText(newTemp);
    }

    /**
     * Redisplays the stored temperature in the new unit at once, using the same round-half-up
     * conversion as setTempData when the type is 1; the stored temp itself never changes.
     */
    public void setTempUnitType(int tempUnitType){
        this.tempUnitType=tempUnitType;
        if(tempUnitType==1){
            //表示华氏温度。应该以°C=(°F-32)/1.8转换
            BigDecimal roundPointSixTemp=new BigDecimal(temp*1.8f);
            roundPointSixTemp=roundPointSixTemp.setScale(0, BigDecimal.ROUND_HALF_UP);
            setTempText((int) (roundPointSixTemp.floatValue()+32));
        }else {
            setTempText(temp);
        }
        // The temperature above is refreshed even when this returns early, because setTempText
        // makes its own null check.
        if (iconTempUnitText == null || leftTempUnitText == null || rightTempUnitText == null){
            return;
        }

        String tempUnitStr;
        // Any value other than 0 shows the Fahrenheit sign, while the number is converted only
        // when the type is exactly 1.
        if (tempUnitType==0) {
            //显示摄氏度°C，符号为Unicode 2103
            // unicode para: 2103 2109
            tempUnitStr = "℃";
        }else {
            //显示华氏度°F，符号的Unicode U+2109
            tempUnitStr = "℉";
        }
        leftTempUnitText.setText(tempUnitStr);
        rightTempUnitText.setText(tempUnitStr);
        iconTempUnitText.setText(tempUnitStr);
    }

    /**
     * Resets a view to zero translation and unit scale and clears its animation; position is not
     * used.
     */
    @Override
    protected void resetView(int position, View view) {
        view.clearAnimation();
        view.setTranslationX(0);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Implemented by the owner; onItemClick receives the code bound to the pressed button (1 auto,
     * 2 high, 3 low, 4 off, 5 middle).
     */
    public interface MenuListener {
        void onItemClick(int mode);

        void onExpand();

        void onClose();
    }
}
