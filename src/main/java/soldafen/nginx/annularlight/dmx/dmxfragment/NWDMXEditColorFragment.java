/*
 * Edits the colors of a frame's DMX blocks, working in either CCT or HSI mode, with six preset
 * color slots beside the controls. initData loads the frame and the two saved preset lists, then
 * wires the block view, the mode tab, the slots, the seek bars and the minus/plus buttons. Every
 * edit ends in dealWithColorData, which writes one field into each selected entry of
 * viewModel.blockList and then redraws through refreshBlockView. The preset slots can be filled
 * from the first block, applied to the selected blocks, moved between slots by a long-press drag,
 * or emptied by dropping them on the drag area. Each change to a preset list is posted as a sticky
 * EventBus event carrying the whole list. The isInView field is set by the slot drag listener and
 * read by the drag area's drop handler.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.event.DMXEditCCTColorEvent;
import soldafen.nginx.annularlight.event.DMXEditHSIColorEvent;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;

import com.blankj.utilcode.util.ColorUtils;
import unnamed.ColorTemperature;
import com.blankj.utilcode.util.ConvertUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentDmxEditColorBinding;
import androidx.lifecycle.Observer;
import unnamed.StatusBarInsets;
import unnamed.TimeUtils;

/**
 * Fragment bound to FragmentDmxEditColorBinding and backed by NWDMXColorEditViewModel. It keeps
 * the view in step with the view model's block list, its preset lists and its frameModel.
 */
public class NWDMXEditColorFragment extends PortraitBaseFragment<FragmentDmxEditColorBinding, NWDMXColorEditViewModel> {

    public static final String TAG = "NWDMXColorEditFragment";
    /**
     * Index into frameModel's color list of the color this screen opened on. It comes from the
     * "position" argument and stays 0 when there are no arguments. The tab listener reads the
     * brightness shown on the slider from this entry.
     */
    private int selectPosition = 0;
    private int numModel = 1;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_edit_color;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();

        // Makes the status bar translucent, then gives the title layout a top margin and height
        // from the status bar inset, with 10dp passed as the extra value.
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleLayout, 10.0f, App.getInstance().mApplication);

        // All argument-driven setup is inside this block. Every line after it reads
        // viewModel.frameModel's color list at selectPosition, so those lines depend on frameModel
        // having been set here or already holding a value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectPosition = getArguments().getInt("position");

            // Loads the saved CCT and HSI preset lists from SharedPreferences under fixed keys.
            // initDragValue and the slot handlers index these lists from 0 to 5, so each stored
            // list must hold at least six entries.
            viewModel.cctColorList = SharedPreferencesUtils.getDataList("dmx_def_cct", NWDMXColorBlockModel.class);
            viewModel.hsiColorList = SharedPreferencesUtils.getDataList("dmx_def_hsi", NWDMXColorBlockModel.class);
            // The frame is passed as a Serializable extra under "frameData", so this cast fails if
            // a different type is stored under that key.
            viewModel.frameModel = (NWDMXColorFrameModel) arguments.getSerializable("frameData");

            // Marks the opening color as selected in the frame model before dealWithAllFrame runs,
            // so that the view model's processing sees it as selected.
            viewModel.frameModel.getColorList().get(selectPosition).setSelected(true);
        }

        // Runs after frameModel and the preset lists are set, and before the first redraw, so
        // refreshBlockView hands the processed block list to the block view.
        viewModel.dealWithAllFrame();
        refreshBlockView();

        // Wraps the hue track drawable in a single-layer LayerDrawable. This lets the layer get a
        // fixed height of 9dp, centered vertically, instead of stretching to the seek bar's full
        // height. setLayerHeight and setLayerGravity are API 23 methods.
        Drawable[] layers = new Drawable[1];
        layers[0] = getResources().getDrawable(R.drawable.control_hues, null);

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0f));

        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);

        // Adds 9dp of padding on the right only, which shortens the drawn hue track at its end.
        layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9.0f), 0);

        binding.hueSeekBar.setProgressDrawable(layerDrawable);

        // Color type 0 is CCT and 1 is HSI. This matches the tab order set by setItemNames below,
        // so the tab and viewModel.colorType both start on the opening color's mode.
        binding.colorModeTab.setDefSelect(viewModel.frameModel.getColorList().get(selectPosition).getColorType());

        viewModel.colorType.set(viewModel.frameModel.getColorList().get(selectPosition).getColorType());

        // Draws the six preset slots from the list that matches the opening color's type.
        initDragValue(viewModel.frameModel.getColorList().get(selectPosition).getColorType());

        // CCT and HSI colors each keep their own brightness, so the shared brightness slider and
        // its label show the one that belongs to the current type.
        if (viewModel.frameModel.getColorList().get(selectPosition).getColorType() == 0) {
            binding.brightnessSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getCctBrightness());
            binding.brightnessText.setText(getResources().getString(R.string.control_int_three, viewModel.frameModel.getColorList().get(selectPosition).getCctBrightness() + ""));
        } else {
            binding.brightnessSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getHsiBrightness());
            binding.brightnessText.setText(getResources().getString(R.string.control_int_three, viewModel.frameModel.getColorList().get(selectPosition).getHsiBrightness() + ""));
        }

        binding.hueText.setText(getResources().getString(R.string.control_hues, viewModel.frameModel.getColorList().get(selectPosition).getHue() + ""));

        binding.satText.setText(getResources().getString(R.string.control_saturation, viewModel.frameModel.getColorList().get(selectPosition).getSat() + ""));

        // All four sliders are filled from the opening color whatever its type. Switching tabs
        // then shows the stored hue, saturation, CCT and GM without reading them again. Their
        // listeners ignore these calls because fromUser is false.
        binding.hueSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getHue());

        binding.satSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getSat());

        binding.cctSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getCct());

        binding.gmSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getGm());

        // CCT is stored in hundreds, so a stored 56 is shown as 5600.
        binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, viewModel.frameModel.getColorList().get(selectPosition).getCct() * 100 + ""));

        // GM is stored from 0 to 100 and shown offset by -50. For example, 0 is shown as -50, 50
        // as 0 and 100 as 50.
        binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.frameModel.getColorList().get(selectPosition).getGm() - 50 + ""));
        // The first tab name is for CCT and the second for RGB. Tab index 0 or 1 is used directly
        // as the color type.
        binding.colorModeTab.setItemNames(new String[]{getResources().getString(R.string.pixel_effect_mode_cct), getResources().getString(R.string.pixel_effect_mode_rgb)});

        binding.blockView.setClick(true);

        // Tapping a block toggles its selection. The panel is then redrawn from that block, and
        // the controls are enabled or disabled depending on whether any block remains selected.
        // onMultipleChoice does nothing here.
        binding.blockView.setOnDMXBlockClickListener(new DMXBlockView.BlockClickListener() {
            @Override
            public void onItemClick(int position) {
                NWDMXColorBlockModel temp = viewModel.blockList.get(position);

                // Before the toggle, the tapped block takes every color field and the type from
                // getFirstBlock(), when that returns a block. A newly selected block therefore
                // starts with the same values as the block the controls are editing. The copy also
                // happens when the tap deselects the block.
                if (viewModel.getFirstBlock() != null) {
                    temp.setHue(viewModel.getFirstBlock().getHue());
                    temp.setSat(viewModel.getFirstBlock().getSat());
                    temp.setHsiBrightness(viewModel.getFirstBlock().getHsiBrightness());
                    temp.setCct(viewModel.getFirstBlock().getCct());
                    temp.setGm(viewModel.getFirstBlock().getGm());
                    temp.setCctBrightness(viewModel.getFirstBlock().getCctBrightness());
                    temp.setColorType(viewModel.getFirstBlock().getColorType());
                }

                // The toggle happens after the copy, so the copied values stay whether the block
                // ends up selected or not.
                temp.setSelected(!temp.isSelected());

                // colorType becomes 0 for CCT; any nonzero type is treated as HSI and sets 1.
                if (temp.getColorType() == 0) {
                    viewModel.colorType.set(0);
                } else {
                    viewModel.colorType.set(1);
                }

                // The brightness slider and label follow the tapped block's own type, reading
                // either its CCT brightness or its HSI brightness.
                if (temp.getColorType() == 0) {
                    binding.brightnessSeekBar.setProgress(temp.getCctBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, temp.getCctBrightness() + ""));
                } else {
                    binding.brightnessSeekBar.setProgress(temp.getHsiBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, temp.getHsiBrightness() + ""));
                }
                binding.colorModeTab.setDefSelect(temp.getColorType());

                // The preset slots are redrawn for the tapped block's type, so the slots always
                // match the mode just set on the tab.
                initDragValue(temp.getColorType());

                refreshBlockView();

                // 如果全部没选中，要禁用Tab布局的功能

                boolean isSelect = false;

                // Stops at the first selected block. An empty block list, or one with nothing
                // selected, leaves isSelect false and dims the controls.
                for (int i = 0; i < viewModel.blockList.size(); i++) {
                    NWDMXColorBlockModel dmxColorBlockModel = viewModel.blockList.get(i);
                    if (dmxColorBlockModel.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
                setControlsEnabled(isSelect);
            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> vComputerList) {

            }

            @Override
            public void viewSize(int width, int height) {
                // The block view reports its measured size, and the background view behind it is
                // resized to the same width and height. This relies on the background's parent
                // being a RelativeLayout, because the cast below needs RelativeLayout params.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockViewBackground.getLayoutParams();

                layoutParams.width = width;

                layoutParams.height = height;

                binding.blockViewBackground.setLayoutParams(layoutParams);
            }
        });

        // Switching mode sets colorType, shows the matching brightness, redraws the slots, and
        // then changes the type of every selected block through dealWithColorData.
        binding.colorModeTab.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int index) {
                if (index == 0) {
                    viewModel.colorType.set(0);
                } else {
                    viewModel.colorType.set(1);
                }

                // The brightness shown comes from the frame's color at selectPosition, not from
                // the selected blocks. It is the CCT brightness for index 0 and the HSI brightness
                // for any other index.
                if (index == 0) {
                    binding.brightnessSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getCctBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, viewModel.frameModel.getColorList().get(selectPosition).getCctBrightness() + ""));
                } else {
                    binding.brightnessSeekBar.setProgress(viewModel.frameModel.getColorList().get(selectPosition).getHsiBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.control_int_three, viewModel.frameModel.getColorList().get(selectPosition).getHsiBrightness() + ""));
                }

                initDragValue(index);

                // Code 5 writes the tab index as the color type. For example, tapping index 1
                // turns every selected block into an HSI block, and then the block view is
                // redrawn.
                dealWithColorData(5, index);
            }
        });

        // These three wire the slot handlers, the seek bars and the buttons. They run after the
        // initial setProgress calls above, so those calls do not reach the listeners.
        initDrag();
        seekBarControl();
        clickView();
    }

    /**
     * A selection gives full opacity and enables input. No selection gives 0.4 alpha and disables
     * the tab, sliders, labels and the six preset slots. The tab is switched with setIsClick
     * rather than setEnabled.
     */
    private void setControlsEnabled(boolean isSelect) {
        float alpha = isSelect ? 1.0f : 0.4f;
        binding.colorModeTab.setAlpha(alpha);
        binding.colorModeTab.setIsClick(isSelect);
        binding.brightnessText.setAlpha(alpha);
        binding.brightnessSeekBar.setAlpha(alpha);
        binding.brightnessSeekBar.setEnabled(isSelect);
        binding.cctText.setAlpha(alpha);
        binding.cctSeekBar.setAlpha(alpha);
        binding.cctSeekBar.setEnabled(isSelect);
        binding.gmText.setAlpha(alpha);
        binding.gmSeekBar.setAlpha(alpha);
        binding.gmSeekBar.setEnabled(isSelect);
        binding.hueSeekBar.setAlpha(alpha);
        binding.hueSeekBar.setEnabled(isSelect);
        binding.hueText.setAlpha(alpha);
        binding.hueText.setEnabled(isSelect);
        binding.satSeekBar.setAlpha(alpha);
        binding.satSeekBar.setEnabled(isSelect);
        binding.satText.setAlpha(alpha);
        binding.satText.setEnabled(isSelect);

        // The minus and plus buttons are enabled or disabled, but their alpha is left unchanged.
        binding.brightnessMinus.setEnabled(isSelect);
        binding.brightnessPlus.setEnabled(isSelect);
        binding.cctMinus.setEnabled(isSelect);
        binding.cctPlus.setEnabled(isSelect);
        binding.gmMinus.setEnabled(isSelect);
        binding.gmPlus.setEnabled(isSelect);
        binding.hueMinus.setEnabled(isSelect);
        binding.huePlus.setEnabled(isSelect);
        binding.satMinus.setEnabled(isSelect);
        binding.satPlus.setEnabled(isSelect);

        binding.colorItem0.setAlpha(alpha);
        binding.colorItem1.setAlpha(alpha);
        binding.colorItem2.setAlpha(alpha);
        binding.colorItem3.setAlpha(alpha);
        binding.colorItem4.setAlpha(alpha);
        binding.colorItem5.setAlpha(alpha);
        binding.colorItem0.setEnabled(isSelect);
        binding.colorItem1.setEnabled(isSelect);
        binding.colorItem2.setEnabled(isSelect);
        binding.colorItem3.setEnabled(isSelect);
        binding.colorItem4.setEnabled(isSelect);
        binding.colorItem5.setEnabled(isSelect);
    }

    /**
     * Removes the add icon from one slot's icon view. An index outside 0 to 5 is ignored.
     */
    private void clearItemIcon(int index) {
        View[] icons = {binding.colorItemIcon0, binding.colorItemIcon1, binding.colorItemIcon2, binding.colorItemIcon3, binding.colorItemIcon4, binding.colorItemIcon5};
        if (index >= 0 && index < icons.length) {
            icons[index].setBackground(null);
        }
    }

    /**
     * Each minus/plus pair moves one value by 1, starting from getFirstBlock(), not from the
     * slider. Out-of-range steps are dropped. An accepted step updates the slider and label, then
     * writes the new value to every selected block.
     */
    private void clickView() {
        binding.brightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brightness steps use the first block's own type: its CCT brightness for type 0,
                // otherwise its HSI brightness. dealWithColorData then applies the value according
                // to each selected block's type.
                if (viewModel.getFirstBlock().getColorType() == 0) {
                    int def = viewModel.getFirstBlock().getCctBrightness() - 1;
                    // The lower bound is 0. At 0 the minus button does nothing, because -1 fails
                    // this check.
                    if (def >= 0) {
                        binding.brightnessSeekBar.setProgress(def);
                        binding.brightnessText.setText(getResources().getString(R.string.control_int_three, def + ""));
                        dealWithColorData(0, def);
                    }
                } else {
                    int def = viewModel.getFirstBlock().getHsiBrightness() - 1;
                    if (def >= 0) {
                        binding.brightnessSeekBar.setProgress(def);
                        binding.brightnessText.setText(getResources().getString(R.string.control_int_three, def + ""));
                        dealWithColorData(0, def);
                    }
                }
            }
        });

        binding.brightnessPlus.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                if (viewModel.getFirstBlock().getColorType() == 0) {
                    int def = viewModel.getFirstBlock().getCctBrightness() + 1;
                    // The upper bound is 100. At 100 the plus button does nothing.
                    if (def <= 100) {
                        binding.brightnessSeekBar.setProgress(def);
                        binding.brightnessText.setText(getResources().getString(R.string.control_int_three, def + ""));
                        dealWithColorData(0, def);
                    }
                } else {
                    int def = viewModel.getFirstBlock().getHsiBrightness() + 1;
                    if (def <= 100) {
                        binding.brightnessSeekBar.setProgress(def);
                        binding.brightnessText.setText(getResources().getString(R.string.control_int_three, def + ""));
                        dealWithColorData(0, def);
                    }
                }
            }
        });

        binding.hueMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int def = viewModel.getFirstBlock().getHue() - 1;
                // Hue has a lower bound of 0. For example, a hue of 0 stays at 0.
                if (def >= 0) {
                    binding.hueSeekBar.setProgress(def);
                    binding.hueText.setText(getResources().getString(R.string.control_hues, def + ""));
                    dealWithColorData(1, def);
                }
            }
        });

        binding.huePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getHue() + 1;
                // The hue plus button allows values up to 360. For example, 359 steps to 360, and
                // a further press is dropped.
                if (def >= 0 && def <= 360) {
                    binding.hueSeekBar.setProgress(def);
                    binding.hueText.setText(getResources().getString(R.string.control_hues, def + ""));
                    dealWithColorData(1, def);
                }
            }
        });

        binding.satMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getSat() - 1;
                // Saturation has a lower bound of 0.
                if (def >= 0) {
                    binding.satText.setText(getResources().getString(R.string.control_saturation, def + ""));
                    binding.satSeekBar.setProgress(def);
                    dealWithColorData(2, def);
                }
            }
        });

        binding.satPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getSat() + 1;
                // Saturation has an upper bound of 100.
                if (def >= 0 && def <= 100) {
                    binding.satText.setText(getResources().getString(R.string.control_saturation, def + ""));
                    binding.satSeekBar.setProgress(def);
                    dealWithColorData(2, def);
                }
            }
        });

        binding.cctMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getCct() - 1;
                // The CCT minus button stops at 25, so the label never drops below 2500. From 25,
                // a press gives 24, which fails this check.
                if (def >= 25) {
                    binding.cctSeekBar.setProgress(def);
                    binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, def * 100 + ""));
                    dealWithColorData(3, def);
                }
            }
        });

        binding.cctPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getCct() + 1;
                // The CCT plus button allows values from 25 to 100, so the label tops out at
                // 10000.
                if (def >= 25 && def <= 100) {
                    binding.cctSeekBar.setProgress(def);
                    binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, def * 100 + ""));
                    dealWithColorData(3, def);
                }
            }
        });

        binding.gmMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getGm() - 1;
                // The GM minus button stops at a stored value of 0. The label is built from
                // viewModel.mapToRange(def), not from def - 50.
                if (def >= 0) {
                    binding.gmSeekBar.setProgress(def);
                    binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(def)));
                    dealWithColorData(4, def);
                }
            }
        });

        binding.gmPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int def = viewModel.getFirstBlock().getGm() + 1;
                // The GM plus button stops at a stored value of 100.
                if (def <= 100) {
                    binding.gmSeekBar.setProgress(def);
                    binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(def)));
                    dealWithColorData(4, def);
                }
            }
        });
    }

    /**
     * Writes one field into every selected block. The model code chooses the field: 0 is
     * brightness, 1 hue, 2 saturation, 3 CCT, 4 GM, and 5 the color type. Blocks that are not
     * selected are left alone. Any other code changes nothing but still redraws.
     */
    private void dealWithColorData(int model,int value){
        for (int i = 0; i < viewModel.blockList.size(); i++) {
            NWDMXColorBlockModel temp = viewModel.blockList.get(i);
            if (temp.isSelected()){
                switch (model){
                    case 0:

                        // Brightness goes to the field that matches each block's own type. A mixed
                        // selection therefore updates CCT brightness on CCT blocks and HSI
                        // brightness on the others.
                        if (temp.getColorType() == 0){
                            temp.setCctBrightness(value);
                        }else {
                            temp.setHsiBrightness(value);
                        }

                        break;
                    case 1:
                        temp.setHue(value);
                        break;

                    case 2:
                        temp.setSat(value);
                        break;

                    case 3:
                        temp.setCct(value);
                        break;

                    case 4:
                        temp.setGm(value);
                        break;

                    case 5:
                        temp.setColorType(value);
                        break;
                }
            }
        }
        // The redraw happens once after the loop, not once per block, and it happens even when no
        // block is selected.
        refreshBlockView();
    }

    /**
     * A tap on a preset slot works in one of two ways. An empty slot, whose background is 0
     * (Color.TRANSPARENT), is filled with the first block's current color. A filled slot applies
     * its stored preset to every selected block. The slot number comes from the view's tag.
     */
    View.OnClickListener colorItemClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof RoundTextView) {
                RoundTextView item = (RoundTextView) v;
                if (item.getDelegate().getBackgroundColor() == 0) {
                    // 空色块：保存当前颜色
                    Log.e(TAG, "onClick: 添加颜色----");
                    // The tag must be a numeric string. Integer.parseInt throws
                    // NumberFormatException on anything else, and a null tag also fails.
                    int index = Integer.parseInt((String) item.getTag());
                    if (viewModel.getFirstBlock().getColorType() == 0) {
                        // The swatch is drawn from the first block's CCT (times 100) and GM-free
                        // color, after its brightness is passed through TimeUtils.mapToRange with
                        // 50 and 100. This means a saved swatch can look different from one drawn
                        // by initDragValue, which ignores brightness.
                        float brightness = TimeUtils.mapToRange(viewModel.getFirstBlock().getCctBrightness(), 50, 100);
                        item.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.getFirstBlock().getCct() * 100, brightness));
                        clearItemIcon(index);
                        // A CCT preset stores brightness, CCT and GM, and is marked as no longer
                        // nil. The HSI branch stores brightness, hue and saturation instead.
                        viewModel.cctColorList.get(index).setCctBrightness(viewModel.getFirstBlock().getCctBrightness());
                        viewModel.cctColorList.get(index).setCct(viewModel.getFirstBlock().getCct());
                        viewModel.cctColorList.get(index).setGm(viewModel.getFirstBlock().getGm());
                        viewModel.cctColorList.get(index).setNil(false);
                        // The sticky event carries the whole CCT list, so a subscriber that
                        // registers later still receives the latest list.
                        EventBus.getDefault().postSticky(new DMXEditCCTColorEvent(viewModel.cctColorList));
                    } else if (viewModel.getFirstBlock().getColorType() == 1) {
                        float brightness = TimeUtils.mapToRange(viewModel.getFirstBlock().getHsiBrightness(), 50, 100);
                        item.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.getFirstBlock().getHue(), viewModel.getFirstBlock().getSat(), brightness));
                        clearItemIcon(index);
                        viewModel.hsiColorList.get(index).setHsiBrightness(viewModel.getFirstBlock().getHsiBrightness());
                        viewModel.hsiColorList.get(index).setHue(viewModel.getFirstBlock().getHue());
                        viewModel.hsiColorList.get(index).setSat(viewModel.getFirstBlock().getSat());
                        viewModel.hsiColorList.get(index).setNil(false);
                        EventBus.getDefault().postSticky(new DMXEditHSIColorEvent(viewModel.hsiColorList));
                    }
                } else {
                    // 已有颜色：应用到选中的色块
                    Log.e(TAG, "onClick: 调用颜色----");
                    int index = Integer.parseInt((String) item.getTag());
                    // Only slots 0 to 5 are applied. The list used is the one that matches the
                    // first block's type, not the type of each selected block.
                    if (index >= 0 && index < 6) {
                        if (viewModel.getFirstBlock().getColorType() == 0) {
                            NWDMXColorBlockModel preset = viewModel.cctColorList.get(index);
                            // Every selected block is switched to CCT and given the preset's
                            // brightness, CCT and GM. Its hue and saturation are left as they
                            // were.
                            for (int i = 0; i < viewModel.blockList.size(); i++) {
                                NWDMXColorBlockModel temp = viewModel.blockList.get(i);
                                if (temp.isSelected()) {
                                    temp.setColorType(0);
                                    temp.setCctBrightness(preset.getCctBrightness());
                                    temp.setCct(preset.getCct());
                                    temp.setGm(preset.getGm());
                                }
                            }
                            // The sliders and labels are set to the preset's values. setProgress
                            // from code does not reach the slider listeners, so the blocks are not
                            // written a second time.
                            binding.brightnessSeekBar.setProgress(preset.getCctBrightness());
                            binding.brightnessText.setText(getResources().getString(R.string.control_int_three, preset.getCctBrightness() + ""));
                            binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, preset.getCct() * 100 + ""));
                            binding.cctSeekBar.setProgress(preset.getCct());
                            binding.gmText.setText(getResources().getString(R.string.control_gm_three, preset.getGm() - 50 + ""));
                            binding.gmSeekBar.setProgress(preset.getGm());
                        } else if (viewModel.getFirstBlock().getColorType() == 1) {
                            NWDMXColorBlockModel preset = viewModel.hsiColorList.get(index);
                            for (int i = 0; i < viewModel.blockList.size(); i++) {
                                NWDMXColorBlockModel temp = viewModel.blockList.get(i);
                                if (temp.isSelected()) {
                                    temp.setColorType(1);
                                    temp.setHsiBrightness(preset.getHsiBrightness());
                                    temp.setHue(preset.getHue());
                                    temp.setSat(preset.getSat());
                                }
                            }
                            binding.brightnessSeekBar.setProgress(preset.getHsiBrightness());
                            binding.brightnessText.setText(getResources().getString(R.string.control_int_three, preset.getHsiBrightness() + ""));
                            binding.hueSeekBar.setProgress(preset.getHue());
                            binding.hueText.setText(getResources().getString(R.string.control_hues, preset.getHue() + ""));
                            binding.satSeekBar.setProgress(preset.getSat());
                            binding.satText.setText(getResources().getString(R.string.control_saturation, preset.getSat() + ""));
                        }
                        refreshBlockView();
                    }
                    // 其余有颜色的色块去掉添加图标
                    switch (index) {
                        // After a filled slot is used, the add icon is removed from every other
                        // slot that has a color. The tapped slot's own icon is left as it is. An
                        // index outside 0 to 5 matches no case.
                        case 0:
                            if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon1.setBackground(null);
                            }
                            if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon2.setBackground(null);
                            }
                            if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon3.setBackground(null);
                            }
                            if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon4.setBackground(null);
                            }
                            if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon5.setBackground(null);
                            }
                            break;
                        case 1:
                            if (binding.colorItem0.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon0.setBackground(null);
                            }
                            if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon2.setBackground(null);
                            }
                            if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon3.setBackground(null);
                            }
                            if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon4.setBackground(null);
                            }
                            if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon5.setBackground(null);
                            }
                            break;
                        case 2:
                            if (binding.colorItem0.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon0.setBackground(null);
                            }
                            if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon1.setBackground(null);
                            }
                            if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon3.setBackground(null);
                            }
                            if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon4.setBackground(null);
                            }
                            if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon5.setBackground(null);
                            }
                            break;
                        case 3:
                            if (binding.colorItem0.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon0.setBackground(null);
                            }
                            if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon1.setBackground(null);
                            }
                            if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon2.setBackground(null);
                            }
                            if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon4.setBackground(null);
                            }
                            if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon5.setBackground(null);
                            }
                            break;
                        case 4:
                            if (binding.colorItem0.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon0.setBackground(null);
                            }
                            if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon1.setBackground(null);
                            }
                            if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon2.setBackground(null);
                            }
                            if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon3.setBackground(null);
                            }
                            if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon5.setBackground(null);
                            }
                            break;
                        case 5:
                            if (binding.colorItem0.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon0.setBackground(null);
                            }
                            if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon1.setBackground(null);
                            }
                            if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon2.setBackground(null);
                            }
                            if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon3.setBackground(null);
                            }
                            if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                                binding.colorItemIcon4.setBackground(null);
                            }
                            break;
                    }
                }
            }
        }
    };

    /**
     * Gives the six slots a shared tap listener, long-press listener and drag listener. The drag
     * area gets its own listener, which handles a slot dropped outside the row.
     */
    private void initDrag() {
        binding.colorItem0.setOnClickListener(colorItemClickLister);
        binding.colorItem1.setOnClickListener(colorItemClickLister);
        binding.colorItem2.setOnClickListener(colorItemClickLister);
        binding.colorItem3.setOnClickListener(colorItemClickLister);
        binding.colorItem4.setOnClickListener(colorItemClickLister);
        binding.colorItem5.setOnClickListener(colorItemClickLister);

        binding.colorItem0.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem1.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem2.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem3.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem4.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem5.setOnLongClickListener(colorItemLongClickLister);

        binding.colorItem0.setOnDragListener(colorItemDragListener);
        binding.colorItem1.setOnDragListener(colorItemDragListener);
        binding.colorItem2.setOnDragListener(colorItemDragListener);
        binding.colorItem3.setOnDragListener(colorItemDragListener);
        binding.colorItem4.setOnDragListener(colorItemDragListener);
        binding.colorItem5.setOnDragListener(colorItemDragListener);

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving later events, including the drop. Only ACTION_DROP changes any state.
        binding.dragArea.setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    break;
                case DragEvent.ACTION_DROP:
                    Log.e(TAG, "initViewEvent: Drag Drop");
                    // Only drags whose ClipData label is "params" are handled, which is the label
                    // set by the long-press listener. Their intent carries the source slot number
                    // as a string and the color as an int.
                    ClipData clipDataB = event.getClipData();
                    if (clipDataB != null) {
                        String temp = clipDataB.getDescription().getLabel().toString();
                        if (temp.equals("params")) {
                            Intent intent = clipDataB.getItemAt(0).getIntent();
                            int index = Integer.parseInt(intent.getStringExtra("index"));
                            int color = intent.getIntExtra("color", 0);
                            Log.e(TAG, "initViewEvent: B从tag为" + index + "块拖拽过来的，color = " + color + "   " + isInView);
                            // isInView is false only when the last slot event was an exit. In that
                            // case the drop is taken to be outside the slots, and the source slot
                            // is emptied: transparent background and the add icon back.
                            if (!isInView) {
                                switch (index) {
                                    case 0:
                                        binding.colorItem0.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon0.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                    case 1:
                                        binding.colorItem1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                    case 2:
                                        binding.colorItem2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                    case 3:
                                        binding.colorItem3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                    case 4:
                                        binding.colorItem4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                    case 5:
                                        binding.colorItem5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.colorItemIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                                        break;
                                }
                                // The emptied slot is marked nil in the list matching the first
                                // block's type, and the updated list is posted as a sticky event.
                                // Its stored values stay in the list.
                                if (index >= 0 && index < 6){
                                    if (viewModel.getFirstBlock().getColorType() == 0){
                                        viewModel.cctColorList.get(index).setNil(true);
                                        EventBus.getDefault().postSticky(new DMXEditCCTColorEvent(viewModel.cctColorList));
                                    }else {
                                        viewModel.hsiColorList.get(index).setNil(true);
                                        EventBus.getDefault().postSticky(new DMXEditHSIColorEvent(viewModel.hsiColorList));
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * A long press gives haptic feedback even if the system has it turned off. If the slot has a
     * color, a drag starts carrying that color and the slot's tag. It returns true even for an
     * empty slot, so the tap listener does not fire after the press.
     */
    View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            if (v instanceof RoundTextView) {
                RoundTextView item = (RoundTextView) v;
                if (item.getDelegate().getBackgroundColor() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("color", item.getDelegate().getBackgroundColor());
                    intent.putExtra("index", (String) v.getTag());
                    // The "params" label is what both drag listeners check before they read the
                    // intent.
                    ClipData dragData = ClipData.newIntent("params", intent);
                    // Flags of 0 keep the drag within this app's window. The view itself is passed
                    // as local state but is not read by either listener.
                    v.startDragAndDrop(dragData,
                            new View.DragShadowBuilder(v),
                            v,
                            0
                    );
                }
            }
            return true;
        }
    };

    // 定义成员变量
    private boolean isInView = false;

    /**
     * Slot drop target. Every slot's listener gets ACTION_DRAG_STARTED when a drag begins, which
     * sets isInView true. Entering a slot sets it true and leaving a slot sets it false. A drop on
     * a slot moves the color from the source slot to the target slot.
     */
    View.OnDragListener colorItemDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    isInView = true;
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    isInView = true;
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    isInView = false;
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                // The drop is read the same way as on the drag area: the label must be "params",
                // and the intent supplies the source slot number and color.
                case DragEvent.ACTION_DROP:
                    ClipData clipData = event.getClipData();
                    if (clipData != null) {
                        String temp = clipData.getDescription().getLabel().toString();
                        if (temp.equals("params")) {
                            Intent intent = clipData.getItemAt(0).getIntent();
                            int index = Integer.parseInt(intent.getStringExtra("index"));
                            int color = intent.getIntExtra("color", 0);
                            // The target slot number comes from the tag of the view that received
                            // the drop.
                            int index2 = Integer.parseInt((String) v.getTag());
                            Log.e(TAG, "initViewEvent: A从tag为" + index + "块拖拽过来的，color = " + color + " 到 " + index2);
                            // A,把自己的背景设置为透明的，再把源颜色置为目标颜色
                            switch (index) {
                                // The source slot is cleared first and the target painted second.
                                // If a slot is dropped onto itself, for example from 2 to 2, it is
                                // cleared and then repainted with its own color, so it ends up
                                // filled.
                                case 0:
                                    binding.colorItem0.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon0.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 1:
                                    binding.colorItem1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 2:
                                    binding.colorItem2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 3:
                                    binding.colorItem3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 4:
                                    binding.colorItem4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 5:
                                    binding.colorItem5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.colorItemIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                            }
                            // The target takes the dragged int color exactly, and its add icon is
                            // removed. Any color it had before is overwritten.
                            switch (index2) {
                                case 0:
                                    binding.colorItem0.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon0.setBackground(null);
                                    break;
                                case 1:
                                    binding.colorItem1.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon1.setBackground(null);
                                    break;
                                case 2:
                                    binding.colorItem2.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon2.setBackground(null);
                                    break;
                                case 3:
                                    binding.colorItem3.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon3.setBackground(null);
                                    break;
                                case 4:
                                    binding.colorItem4.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon4.setBackground(null);
                                    break;
                                case 5:
                                    binding.colorItem5.getDelegate().setBackgroundColor(color);
                                    binding.colorItemIcon5.setBackground(null);
                                    break;
                            }
                            ColorUtils.int2RgbString(color);

                            // The model mirrors the view change: the source becomes nil, and the
                            // target takes the source's values and is marked not nil. The list
                            // used is chosen by the first block's type. For a drop onto itself,
                            // nil is set and then cleared, so the slot stays filled.
                            if (index >= 0 && index < 6){
                                if (viewModel.getFirstBlock().getColorType() == 0){
                                    viewModel.cctColorList.get(index).setNil(true);
                                    // Only CCT and GM move to the target, so the target keeps its
                                    // own CCT brightness. In the HSI branch only hue and
                                    // saturation move.
                                    int cctValue = viewModel.cctColorList.get(index).getCct();
                                    int gmValue = viewModel.cctColorList.get(index).getGm();

                                    viewModel.cctColorList.get(index2).setCct(cctValue);
                                    viewModel.cctColorList.get(index2).setGm(gmValue);
                                    viewModel.cctColorList.get(index2).setNil(false);

                                    EventBus.getDefault().postSticky(new DMXEditCCTColorEvent(viewModel.cctColorList));
                                }else {
                                    viewModel.hsiColorList.get(index).setNil(true);

                                    int hueValue = viewModel.hsiColorList.get(index).getHue();
                                    int satValue = viewModel.hsiColorList.get(index).getSat();

                                    viewModel.hsiColorList.get(index2).setHue(hueValue);
                                    viewModel.hsiColorList.get(index2).setSat(satValue);
                                    viewModel.hsiColorList.get(index2).setNil(false);

                                    EventBus.getDefault().postSticky(new DMXEditHSIColorEvent(viewModel.hsiColorList));
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
            // Returning true keeps this slot receiving events for the rest of the drag, including
            // the enter and exit events that keep isInView current.
            return true;
        }
    };

    /**
     * 按颜色类型刷新六个预设色块
     */
    private void initDragValue(int type) {
        // Reads entries 0 to 5 of the chosen list, so both lists need at least six. A type other
        // than 0 or 1 leaves the slots as they were. Filled slots are drawn from cct, or from hue
        // and saturation, without brightness, and their add icons are removed.
        if (type == 0) {
            // A nil entry shows as an empty slot with the add icon. Any other entry is painted and
            // its icon removed, so each of the six slots ends in exactly one of these two states.
            if (viewModel.cctColorList.get(0).isNil()) {
                binding.colorItem0.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon0.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                // CCT is stored in hundreds, so a stored 32 is drawn with CCTToColor(3200).
                binding.colorItem0.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(0).getCct() * 100));
                binding.colorItemIcon0.setBackground(null);
            }
            if (viewModel.cctColorList.get(1).isNil()) {
                binding.colorItem1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem1.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(1).getCct() * 100));
                binding.colorItemIcon1.setBackground(null);
            }
            if (viewModel.cctColorList.get(2).isNil()) {
                binding.colorItem2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem2.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(2).getCct() * 100));
                binding.colorItemIcon2.setBackground(null);
            }
            if (viewModel.cctColorList.get(3).isNil()) {
                binding.colorItem3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem3.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(3).getCct() * 100));
                binding.colorItemIcon3.setBackground(null);
            }
            if (viewModel.cctColorList.get(4).isNil()) {
                binding.colorItem4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem4.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(4).getCct() * 100));
                binding.colorItemIcon4.setBackground(null);
            }
            if (viewModel.cctColorList.get(5).isNil()) {
                binding.colorItem5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem5.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.cctColorList.get(5).getCct() * 100));
                binding.colorItemIcon5.setBackground(null);
            }
        } else if (type == 1) {
            if (viewModel.hsiColorList.get(0).isNil()) {
                binding.colorItem0.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon0.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                // HSI swatches use only hue and saturation. Two presets that differ only in
                // brightness therefore look the same here.
                binding.colorItem0.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(0).getHue(), viewModel.hsiColorList.get(0).getSat()));
                binding.colorItemIcon0.setBackground(null);
            }
            if (viewModel.hsiColorList.get(1).isNil()) {
                binding.colorItem1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem1.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(1).getHue(), viewModel.hsiColorList.get(1).getSat()));
                binding.colorItemIcon1.setBackground(null);
            }
            if (viewModel.hsiColorList.get(2).isNil()) {
                binding.colorItem2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem2.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(2).getHue(), viewModel.hsiColorList.get(2).getSat()));
                binding.colorItemIcon2.setBackground(null);
            }
            if (viewModel.hsiColorList.get(3).isNil()) {
                binding.colorItem3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem3.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(3).getHue(), viewModel.hsiColorList.get(3).getSat()));
                binding.colorItemIcon3.setBackground(null);
            }
            if (viewModel.hsiColorList.get(4).isNil()) {
                binding.colorItem4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem4.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(4).getHue(), viewModel.hsiColorList.get(4).getSat()));
                binding.colorItemIcon4.setBackground(null);
            }
            if (viewModel.hsiColorList.get(5).isNil()) {
                binding.colorItem5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                binding.colorItemIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
            } else {
                binding.colorItem5.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColorList.get(5).getHue(), viewModel.hsiColorList.get(5).getSat()));
                binding.colorItemIcon5.setBackground(null);
            }
        }
    }

    /**
     * 刷新BlockView
     */
    private void refreshBlockView() {
        // Passes the view model's block list to the block view after any change to selection or
        // color. This is the only path by which the block view's contents are updated.
        binding.blockView.setDMXBlockList(viewModel.blockList);
    }

    /**
     * Each slider writes its value to every selected block through the same model codes the
     * buttons use.
     */
    private void seekBarControl() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, for example by setProgress in initData, in the block tap
                // handler or in the buttons, arrives with fromUser false. It is ignored here, so
                // only the user's drags write to the blocks.
                if (!fromUser) return;

                binding.brightnessText.setText(getResources().getString(R.string.control_int_three, progress + ""));

                // Brightness uses code 0, so each selected block gets it on the field that matches
                // its own type.
                dealWithColorData(0,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                binding.hueText.setText(getResources().getString(R.string.control_hues, progress + ""));

                dealWithColorData(1, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                binding.satText.setText(getResources().getString(R.string.control_saturation, progress + ""));

                dealWithColorData(2, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // The label shows the slider value times 100. For example, progress 45 shows as
                // 4500.
                binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, progress * 100 + ""));

                dealWithColorData(3, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // The GM label is built from viewModel.mapToRange(progress), while the blocks
                // store the raw progress from 0 to 100.
                binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(progress)));

                dealWithColorData(4,progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Observes the view model's block-change signal, tied to this fragment's lifecycle. Changes
     * made outside this screen's handlers then redraw the blocks and update the controls.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.blockChangedEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean value is not read. Any emission triggers the redraw.
                refreshBlockView();

                // 如果全部没选中，要禁用Tab布局的功能

                boolean isSelect = false;

                // This is the same scan as in the block tap handler: the controls are enabled only
                // while at least one block is selected.
                for (int i = 0; i < viewModel.blockList.size(); i++) {
                    NWDMXColorBlockModel dmxColorBlockModel = viewModel.blockList.get(i);
                    if (dmxColorBlockModel.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
                setControlsEnabled(isSelect);
            }
        });
    }
}
