/*
 * Drives the scene-effect panel: three category buttons (positions 0–2 of the view array) each
 * choose a group of three effects and relabel the A/B/C buttons (positions 3–5), and the A/B/C
 * buttons then choose one effect from that group. State is shared with RgbMainContrlFragment,
 * whose isCustomEffectTwo flag selects slot 0 or 1 of its mCurrentEffect, mCurrentMode and
 * mCurrentABC arrays. Clicks post 1, 2 or 3 on mEffBn_click. sendData encodes the slot's category
 * and a button position into one effect number, shows its name and writes it over BLE. setButtons
 * and mainFragment must be set before any command runs.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BindingCommand;
import unnamed.BleCommander;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;

public class RGBSenceViewModel extends BaseViewModel {

    
    //button点击事件处理
    public SingleLiveEvent<Integer> mEffBn_click = new SingleLiveEvent<>();

    public ObservableField<String> mLight = new ObservableField<>("100");//记录了灯光亮度
    /**
     * Labels of the A/B/C buttons; they start with the first category's names and are rewritten
     * whenever a category is chosen or restored.
     */
    public ObservableField<String> mEffTv_A = new ObservableField<>(StringUtils.getString(R.string.Squad_Car));//effect名字A按钮记录
    public ObservableField<String> mEffTv_B = new ObservableField<>(StringUtils.getString(R.string.Ambulance));//effect名字B按钮记录
    public ObservableField<String> mEffTv_C = new ObservableField<>(StringUtils.getString(R.string.Fire_Truck));//effect名字C按钮记录
    /**
     * Holds the last effect number built by sendData (category × 3 + button); stays -1 until the
     * first send.
     */
    public ObservableField<Integer> mEffect_index = new ObservableField<>(-1);//记录当前设备所使用的特效
    /**
     * Name of the last sent effect, set by showEffectName from the same effect number.
     */
    public ObservableField<String> mName = new ObservableField<>(StringUtils.getString(R.string.Squad_Car));//两边界面同步显示effect名字的mName
    public BindingCommand Bn_effectPolice;
    public BindingCommand Bn_effectParty;
    public BindingCommand Bn_effectlightning;
    public BindingCommand Bn_effectA;
    public BindingCommand Bn_effectB;
    public BindingCommand Bn_effectC;

    /**
     * First value of the payload: INT_NUM for slot one and INT_NUM2 for slot two.
     */
    public int INT_NUM = 60;
    public int INT_NUM2 = 60;

    /**
     * Last two-value payload built by sendData: the slot's INT_NUM value, then the effect number.
     */
    public int[] data;
    /**
     * Six buttons in fixed order, with categories at 0–2 and A/B/C at 3–5; every handler indexes
     * into this array, so it must be set through setButtons before the first click.
     */
    private View[] imageViews;

    public RgbMainContrlFragment mainFragment;


    public RGBSenceViewModel(@NonNull Application application) {
        super(application);
        // Clicking a category that is already selected does nothing, so the current A/B/C choice
        // is kept.
        Bn_effectPolice = new BindingCommand<View>(() -> {
            if (imageViews[0].isSelected()) return;
            resetButtonStaus(0);
            mEffBn_click.setValue(1);

        });

        Bn_effectParty = new BindingCommand<View>(() -> {
            if (imageViews[1].isSelected()) return;
            resetButtonStaus(1);
            mEffBn_click.setValue(1);

        });

        Bn_effectlightning = new BindingCommand<View>(() -> {
            if (imageViews[2].isSelected()) return;
            resetButtonStaus(2);
            mEffBn_click.setValue(1);


        });

        // A/B/C clicks are ignored when the button is already selected or when the active slot has
        // no category yet (-1), because then there is no effect group to choose from.
        Bn_effectA = new BindingCommand<View>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (imageViews[3].isSelected() || mainFragment.mCurrentEffect[0] == -1)
                    return;
            } else {
                if (imageViews[3].isSelected() || mainFragment.mCurrentEffect[1] == -1)
                    return;
            }
            resetButtonStaus(3);
            mEffBn_click.setValue(1);
        });

        Bn_effectB = new BindingCommand<View>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (imageViews[4].isSelected() || mainFragment.mCurrentEffect[0] == -1)
                    return;
            } else {
                if (imageViews[4].isSelected() || mainFragment.mCurrentEffect[1] == -1)
                    return;
            }
            resetButtonStaus(4);
            mEffBn_click.setValue(2);


        });

        Bn_effectC = new BindingCommand<View>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (imageViews[5].isSelected() || mainFragment.mCurrentEffect[0] == -1)
                    return;
            } else {
                if (imageViews[5].isSelected() || mainFragment.mCurrentEffect[1] == -1)
                    return;
            }

            resetButtonStaus(5);
            mEffBn_click.setValue(3);

        });
    }

    /**
     * For 3–5, only the A/B/C row is cleared and the chosen button selected, so the category
     * highlight stays. For 0–2, the labels switch to that group, every button is cleared, the
     * category and A are selected, and the category is stored for the active slot. Example: index
     * 1 labels the row Fireworks/Party/Candlelight, selects buttons 1 and 3 and stores 1 in
     * mCurrentEffect.
     */
    private void resetButtonStaus(int index) {
        if (index >= 3) {
            imageViews[3].setSelected(false);
            imageViews[4].setSelected(false);
            imageViews[5].setSelected(false);
            imageViews[index].setSelected(true);
            return;
        }
        switch (index) {
            case 0:
                mEffTv_A.set(StringUtils.getString(R.string.Squad_Car));
                mEffTv_B.set(StringUtils.getString(R.string.Ambulance));
                mEffTv_C.set(StringUtils.getString(R.string.Fire_Truck));
                break;
            case 1:
                mEffTv_A.set(StringUtils.getString(R.string.Fireworks));
                mEffTv_B.set(StringUtils.getString(R.string.Party));
                mEffTv_C.set(StringUtils.getString(R.string.Candlelight));
                break;
            case 2:
                mEffTv_A.set(StringUtils.getString(R.string.Lightning));
                mEffTv_B.set(StringUtils.getString(R.string.Paparazzi));
                mEffTv_C.set(StringUtils.getString(R.string.TV_Screen));
                break;
        }

        for (View iv : imageViews) {
            iv.setSelected(false);
        }
        imageViews[index].setSelected(true);
        imageViews[3].setSelected(true);
        //记录事件
        if (!mainFragment.isCustomEffectTwo) {
            mainFragment.mCurrentEffect[0] = index;
        } else {
            mainFragment.mCurrentEffect[1] = index;
        }

    }


    /**
     * Maps an effect number from 1 to 9 (category × 3 + button) to its display name; any other
     * value leaves mName unchanged.
     */
    private void showEffectName(int index) {
        switch (index) {
            case 1://警车A
                mName.set(StringUtils.getString(R.string.Squad_Car));
                break;
            case 2://救护车B
                mName.set(StringUtils.getString(R.string.Ambulance));
                break;
            case 3://消防车C
                mName.set(StringUtils.getString(R.string.Fire_Truck));
                break;
            case 4://烟花A
                mName.set(StringUtils.getString(R.string.Fireworks));
                break;
            case 5://派对B
                mName.set(StringUtils.getString(R.string.Party));
                break;
            case 6://烛光C

                mName.set(StringUtils.getString(R.string.Candlelight));
                break;
            case 7://雷电A

                mName.set(StringUtils.getString(R.string.Lightning));
                break;
            case 8://爆闪B

                mName.set(StringUtils.getString(R.string.Paparazzi));
                break;
            case 9://电视C

                mName.set(StringUtils.getString(R.string.TV_Screen));
                break;
        }
    }

    /**
     * Clears every button highlight, but only when at least one of the two slots has a category;
     * if both are -1 the buttons are left as they are.
     */
    public void resetAllEffectButtonStaus() {
        if (mainFragment.mCurrentEffect[0] == -1 && mainFragment.mCurrentEffect[1] == -1) {
        } else {
            for (View iv : imageViews) {
                iv.setSelected(false);
            }
        }
    }

    /**
     * Takes the chosen button as index 1–3 and records mode 2 and that button in the fragment's
     * arrays for the active slot. Example: stored category 2 with index 2 gives 2 × 3 + 2 = 8,
     * which shows as Paparazzi and is sent as the second payload value.
     */
    public void sendData(int index, ArrayList<BleDevice> bleDevices) {
        if (!mainFragment.isCustomEffectTwo) {
            mainFragment.mCurrentMode[0] = 2;
            mainFragment.mCurrentABC[0] = index;
            data = new int[]{INT_NUM, mainFragment.mCurrentEffect[0] * 3 + index};
        } else {
            mainFragment.mCurrentMode[1] = 2;
            mainFragment.mCurrentABC[1] = index;
            data = new int[]{INT_NUM2, mainFragment.mCurrentEffect[1] * 3 + index};
        }

        mEffect_index.set(data[1]);
        showEffectName(data[1]);
        // In a demo scene the UI state is still updated, but nothing is written to the devices.
        if (!App.getInstance().currentScene.isDemoScene()) {
            byte[] bytes = BleCommander.getInstance().setRGBLightValue(136, 2, data);
            BleCommander.getInstance().write(bytes, bleDevices);
        }
    }

    public void setButtons(View[] imageViews) {
        this.imageViews = imageViews;
    }

    /**
     * Restores labels and highlights from the active slot's stored category, for example after
     * switching slots. index is the button position 1–3 and maps to view index + 2, so 1 selects A
     * at 3. Returns without changes if the slot has no category, and existing highlights are not
     * cleared first.
     */
    public void setEffectImageStatus(int index) {
        int currentEffect = !mainFragment.isCustomEffectTwo ? mainFragment.mCurrentEffect[0] : mainFragment.mCurrentEffect[1];
        if (currentEffect == -1) return;

        switch (currentEffect) {
            case 0:
                mEffTv_A.set(StringUtils.getString(R.string.Squad_Car));
                mEffTv_B.set(StringUtils.getString(R.string.Ambulance));
                mEffTv_C.set(StringUtils.getString(R.string.Fire_Truck));
                break;
            case 1:
                mEffTv_A.set(StringUtils.getString(R.string.Fireworks));
                mEffTv_B.set(StringUtils.getString(R.string.Party));
                mEffTv_C.set(StringUtils.getString(R.string.Candlelight));
                break;
            case 2:
                mEffTv_A.set(StringUtils.getString(R.string.Lightning));
                mEffTv_B.set(StringUtils.getString(R.string.Paparazzi));
                mEffTv_C.set(StringUtils.getString(R.string.TV_Screen));
                break;
        }

        imageViews[currentEffect].setSelected(true);
        imageViews[index + 2].setSelected(true);


    }

}
