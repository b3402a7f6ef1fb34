/*
 * Edits one background color for a streamer light effect in three modes picked by a tab: CCT
 * (temperature plus GM), HSI (hue plus saturation) and black. initData copies the fragment
 * arguments into the view model, calls initConfig, then wires the tab, four sliders and eight step
 * buttons, which write into the view model's current color bean; the tab and the CCT, hue and
 * saturation sliders also repaint a rounded preview swatch. Six slot views form a palette backed
 * by viewModel.gmColors or viewModel.hsiColors: tapping an empty slot stores the current color,
 * tapping a filled one loads it, and long-press drags move an entry to another slot or delete it
 * when dropped outside the slots. Which list a drag edits is held in shownSlotType, set by
 * initDragValue. Palette edits post the whole list on the default EventBus as a
 * StreamerEditCCTColorEvent or StreamerEditHSIColorEvent.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.event.StreamerEditCCTColorEvent;
import soldafen.nginx.annularlight.event.StreamerEditHSIColorEvent;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

import unnamed.BaseStreamerBinding;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.ColorTemperature;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DimensionUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarInsets;

/**
 * binding and viewModel are not declared in this class, so they come from LazyLoadingFragment with
 * the binding and view model types given here.
 */
public class StreamerBgSetFragment extends LazyLoadingFragment<BaseStreamerBinding, StreamerBgSetViewModel> {
    private  static String TAG = "StreamerBgSetFragment";
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout for this screen; it has to contain every view reached through binding below,
        // including the six rvItemColor slots and their btnAdd icons.
        return R.layout.fragment_streamer_bg_set;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // The base setup runs before any view model field is filled from the arguments.
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        // Runs after the status bar is made translucent, so the title bar lStreamerBgSetTitle can
        // be laid out around it; the value 10 is passed through as given.
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.lStreamerBgSetTitle, 10, App.getInstance().mApplication);
        // Without arguments the view model fields keep their own defaults and initConfig still
        // runs. A missing key reads as 0 for groupId and null for devCode and the three
        // parcelables streamer1model, flEffectJson and bgColor, as Bundle getters do.
        if (getArguments() != null) {
            viewModel.groupId = getArguments().getInt("groupId");
            viewModel.devCode = getArguments().getString("devCode");
            viewModel.streamer1Model = getArguments().getParcelable("streamer1model");
            viewModel.flEffectJson = getArguments().getParcelable("flEffectJson");
            viewModel.mCurrentStreamerColor = getArguments().getParcelable("bgColor");
        }
        // initConfig runs only after all argument fields are set, so anything it builds from them
        // sees the passed values. The calls on getCurrentColorBean() below dereference the result
        // without a null check.
        viewModel.initConfig();
        //设置颜色
        binding.rvBgColorSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview swatch restores full opacity and enables the mode tabs,
                // sliders, step buttons and slots.
                applyEnabledState(true);
            }
        });
        // Listeners go on the six slots and the surrounding drag area first; initDragValue then
        // paints the slots from the list for the bean's color type and sets shownSlotType, which
        // the drag handlers read.
        initDrag();
        initDragValue(viewModel.getCurrentColorBean().getColorType());

        // Logs the current bean serialized by Gson, under the literal tag "TAG".
        Log.e("TAG", "initData: " + new Gson().toJson(viewModel.getCurrentColorBean()));

        // Tab positions match colorType values, 0 CCT, 1 HSI and 2 black; the same index is
        // selected again once the tab names are set below.
        binding.tvPixelListSet.setDefSelect(viewModel.getCurrentColorBean().getColorType());
        viewModel.colorMode.set(viewModel.getCurrentColorBean().getColorType());
        // Controls start enabled, the same state a tap on the swatch gives.
        applyEnabledState(true);
        // defConfig fills sliders, labels and the swatch for the current mode. The switch further
        // down runs afterwards and rewrites the same controls for modes 0 and 1, so in CCT mode
        // the GM slider ends at the raw gm value rather than defConfig's gm + 50.
        defConfig();

        // The hue slider's progress image is control_hues wrapped in a one-layer LayerDrawable so
        // it can be drawn 9 dp tall, centred vertically, with 9 dp of right padding;
        // ConvertUtils.dp2px turns those dp into pixels.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{getResources().getDrawable(
                R.drawable.control_hues, null)});
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9f));
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9f), 0);
        binding.hueSeekbar.setProgressDrawable(layerDrawable);

        // Same sync as the tab handler below, without the initDragValue call, since the slots were
        // painted just above. Mode 2 leaves the sliders as they are.
        switch (viewModel.getCurrentColorBean().getColorType()){
            case 0:
                //CCT模式
                viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().getCct());
                // cct is stored in hundreds: a bean cct of 56 shows as "5600", and the same cct *
                // 100 is what CCTToColor receives. GM is shown through viewModel.mapToRange, while
                // the slider itself takes the raw gm.
                binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, viewModel.getCurrentColorBean().getCct()*100 + ""));
                binding.cctSeekbar.setProgress(viewModel.CCT_NUM.get());
                binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                binding.gmSeekbar.setProgress(viewModel.getCurrentColorBean().getGm());
                break;
            case 1:
                // In HSI mode the hue and saturation labels show the raw numbers, so hue 240 shows
                // "240".
                binding.hueSeekbar.setProgress(viewModel.getCurrentColorBean().getHue());
                binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue() + ""));
                binding.saturationSeekbar.setProgress(viewModel.getCurrentColorBean().getSat());
                binding.textStaturation.setText(getResources().getString(R.string.control_saturation, viewModel.getCurrentColorBean().getSat() + ""));
                break;
            case 2:
                break;

        }

        //操作模式
        binding.tvPixelListSet.setItemNames(new String[]{getResources().getString(R.string.pixel_effect_mode_cct),
                getResources().getString(R.string.pixel_effect_mode_rgb),
                getResources().getString(R.string.pixel_effect_mode_black)});
        // Re-selects the saved mode now that the three tab names (the CCT, RGB and black strings)
        // have been given to the tab bar.
        binding.tvPixelListSet.setDefSelect(viewModel.getCurrentColorBean().getColorType());
        // Switching mode rewrites only colorType on the shared bean; its cct, gm, hue and sat
        // stay, so returning to a mode restores the values last set there. For 0 and 1 the
        // sliders, labels and palette slots are reloaded; for 2 only the swatch turns black and
        // the slots keep showing the previous mode's list.
        binding.tvPixelListSet.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                //0 cct 1hsi 2关闭
                viewModel.colorMode.set(position);
                viewModel.getCurrentColorBean().setColorType(position);
                // The bean overload picks the swatch color from the new colorType, so black mode
                // shows Color.BLACK without a branch here.
                setSelectRoundCornerBackground(binding.rvBgColorSet, viewModel.getCurrentColorBean(), DimensionUtils.dp2px(getActivity(), 15));
                switch (viewModel.getCurrentColorBean().getColorType()){
                    case 0:
                        //CCT模式
                        viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().getCct());
                        binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, viewModel.getCurrentColorBean().getCct() * 100 + ""));
                        binding.cctSeekbar.setProgress(viewModel.CCT_NUM.get());
                        binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                        binding.gmSeekbar.setProgress(viewModel.getCurrentColorBean().getGm());
                        // Repaints the slots from gmColors and sets shownSlotType to 0, so later
                        // drags edit the CCT list.
                        initDragValue(0);
                        break;
                    case 1:
                        binding.hueSeekbar.setProgress(viewModel.getCurrentColorBean().getHue());
                        binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue() + ""));
                        binding.saturationSeekbar.setProgress(viewModel.getCurrentColorBean().getSat());
                        binding.textStaturation.setText(getResources().getString(R.string.control_saturation, viewModel.getCurrentColorBean().getSat() + ""));
                        // Repaints the slots from hsiColors and sets shownSlotType to 1, so later
                        // drags edit the HSI list.
                        initDragValue(1);
                        break;
                    case 2:
                        break;

                }

            }
        });

        //监听
        binding.cctSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made elsewhere in this fragment arrive here with fromUser
                // false and return at once, so only a drag by the user writes back into the bean
                // and CCT_NUM.
                if (!fromUser) return;
                viewModel.CCT_NUM.set(progress);
                // The label shows progress * 100, for example progress 45 gives "4500", matching
                // how cct is stored.
                binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, progress*100 + ""));
                // The label and CCT_NUM update even without a bean; the bean write and swatch
                // repaint happen only when one exists.
                if (viewModel.getCurrentColorBean() != null){
                    viewModel.getCurrentColorBean().setCct(progress);
                    // The swatch is rebuilt from the cct just written through CCTToColor, with a
                    // 15 dp corner radius converted to pixels.
                    setSelectRoundCornerBackground(binding.rvBgColorSet, ColorTemperature.CCTToColor(viewModel.getCurrentColorBean().getCct() * 100), DimensionUtils.dp2px(getActivity(), 15));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.gmSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // GM changes the bean but not the swatch, because the CCT swatch color here is
                // computed from cct alone.
                viewModel.GM_NUM.set(progress);
                binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(progress)));
                viewModel.getCurrentColorBean().setGm(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.hueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Hue goes straight into the label and the bean; the swatch then uses the bean's
                // hue together with its current sat through HSVToColor.
                viewModel.HUE_NUM.set(progress);
                binding.textHue.setText(getResources().getString(R.string.control_hues, progress + ""));
                viewModel.getCurrentColorBean().setHue(progress);
                setSelectRoundCornerBackground(binding.rvBgColorSet, ColorTemperature.HSVToColor(viewModel.getCurrentColorBean().getHue(),viewModel.getCurrentColorBean().getSat()), DimensionUtils.dp2px(getActivity(), 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.saturationSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Mirror of the hue listener: sat is written to the bean first so the HSVToColor
                // call below sees the new saturation with the unchanged hue.
                viewModel.SAT_NUM.set(progress);
                binding.textStaturation.setText(getResources().getString(R.string.control_saturation, progress + ""));
                viewModel.getCurrentColorBean().setSat(progress);

                setSelectRoundCornerBackground(binding.rvBgColorSet, ColorTemperature.HSVToColor(viewModel.getCurrentColorBean().getHue(),viewModel.getCurrentColorBean().getSat()), DimensionUtils.dp2px(getActivity(), 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Step buttons are wired last; their handlers move one unit at a time and set the sliders
        // programmatically, which the listeners above ignore.
        clickView();
    }

    /**
     * One switch for the editing controls: enabled gives alpha 1.0, disabled gives 0.4. The tab
     * bar gets alpha and setIsClick, labels get alpha only, sliders and slots get alpha and
     * enabled state, and the eight step buttons only their enabled state; the swatch itself is not
     * touched.
     */
    private void applyEnabledState(boolean enabled) {
        boolean manual = enabled;
        float alpha = manual ? 1.0f : 0.4f;
        binding.tvPixelListSet.setAlpha(alpha);
        binding.tvPixelListSet.setIsClick(manual);
        binding.textCct.setAlpha(alpha);
        binding.cctSeekbar.setAlpha(alpha);
        binding.cctSeekbar.setEnabled(manual);
        binding.textGm.setAlpha(alpha);
        binding.gmSeekbar.setAlpha(alpha);
        binding.gmSeekbar.setEnabled(manual);
        binding.textHue.setAlpha(alpha);
        binding.hueSeekbar.setAlpha(alpha);
        binding.hueSeekbar.setEnabled(manual);
        binding.textStaturation.setAlpha(alpha);
        binding.saturationSeekbar.setAlpha(alpha);
        binding.saturationSeekbar.setEnabled(manual);
        binding.cctBtnMinus.setEnabled(manual);
        binding.cctBtnAdd.setEnabled(manual);
        binding.gmBtnMinus.setEnabled(manual);
        binding.gmBtnAdd.setEnabled(manual);
        binding.hueBtnMinus.setEnabled(manual);
        binding.hueBtnAdd.setEnabled(manual);
        binding.stationBtnMinus.setEnabled(manual);
        binding.stationBtnAdd.setEnabled(manual);
        binding.rvItemColor0.setAlpha(alpha);
        binding.rvItemColor1.setAlpha(alpha);
        binding.rvItemColor2.setAlpha(alpha);
        binding.rvItemColor3.setAlpha(alpha);
        binding.rvItemColor4.setAlpha(alpha);
        binding.rvItemColor5.setAlpha(alpha);
        binding.rvItemColor0.setEnabled(manual);
        binding.rvItemColor1.setEnabled(manual);
        binding.rvItemColor2.setEnabled(manual);
        binding.rvItemColor3.setEnabled(manual);
        binding.rvItemColor4.setEnabled(manual);
        binding.rvItemColor5.setEnabled(manual);
    }
    /**
     * Tap handler shared by the six slots. A slot whose delegate background color is 0 counts as
     * empty: tapping it stores the bean's current color in the slot and in gmColors or hsiColors
     * according to the bean's colorType, then posts the updated list. Tapping a filled slot loads
     * that entry into the bean, the sliders and the swatch, then hides the add icon on the other
     * filled slots. In black mode neither branch stores or loads anything.
     */
    View.OnClickListener colorItemClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only RoundTextView slots are handled; any other view passed in is ignored.
            if (v instanceof RoundTextView){
                RoundTextView btn = (RoundTextView)v;
                if (btn.getDelegate().getBackgroundColor() == 0){
                    Log.e(TAG, "onClick: 添加颜色----");
                    // The slot tag must be a String holding a number; Integer.parseInt throws on
                    // anything else. The number addresses both the slot view and the entry in
                    // gmColors or hsiColors.
                    int index = Integer.parseInt((String) btn.getTag());
                    if (viewModel.getCurrentColorBean().getColorType() == 0){
                        //CCT 模式
                        btn.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.getCurrentColorBean().getCct()*100));
                        viewModel.gmColors.get(index).setCct(viewModel.getCurrentColorBean().getCct());
                        viewModel.gmColors.get(index).setGm(viewModel.getCurrentColorBean().getGm());
                        // Clearing nil marks the entry as holding a color; initDragValue paints
                        // only entries whose isNil() is false.
                        viewModel.gmColors.get(index).setNil(false);
                        // The event carries the whole gmColors list, not just the changed entry.
                        EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));

                    }else if (viewModel.getCurrentColorBean().getColorType() == 1){
                        //HSI模式
                        btn.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.getCurrentColorBean().getHue(), viewModel.getCurrentColorBean().getSat()));
                        // HSI store mirrors the CCT one with hue and sat, painting the slot with
                        // HSVToColor(hue, sat) and then posting the whole hsiColors list.
                        viewModel.hsiColors.get(index).setHue(viewModel.getCurrentColorBean().getHue());
                        viewModel.hsiColors.get(index).setSat(viewModel.getCurrentColorBean().getSat());
                        viewModel.hsiColors.get(index).setNil(false);
                        EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                    }
                }else {
                    Log.e(TAG, "onClick: 调用颜色----");
                    int index = Integer.parseInt((String) btn.getTag());
                    // Recall reads the list only for indices 0 to 5; any other index skips
                    // straight to the icon switch below, where no case matches.
                    if (index >= 0 && index < 6){
                        if (viewModel.getCurrentColorBean().getColorType() == 0){
                            //CCT 模式 同步设置
                            StreamerColor streamerColor = viewModel.gmColors.get(index);
                            // Loading copies cct and gm from the entry into the shared bean, so
                            // the slider listeners and step buttons continue from these values.
                            viewModel.getCurrentColorBean().setColorType(0);
                            viewModel.getCurrentColorBean().setCct(streamerColor.getCct());
                            viewModel.getCurrentColorBean().setGm(streamerColor.getGm());
                            //同步设置
                            binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, viewModel.getCurrentColorBean().getCct()*100 + ""));
                            // setProgress from here reaches the slider listener with fromUser
                            // false, so the labels are set explicitly in this branch.
                            binding.cctSeekbar.setProgress(viewModel.getCurrentColorBean().getCct());
                            binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                            binding.gmSeekbar.setProgress(viewModel.getCurrentColorBean().getGm());
                        }else if (viewModel.getCurrentColorBean().getColorType() == 1){
                            //HSI模式 同步设置
                            StreamerColor streamerHsi = viewModel.hsiColors.get(index);
                            // Recall copies hue and sat from the entry into the bean and the two
                            // HSI sliders, leaving the bean's cct and gm as they were.
                            viewModel.getCurrentColorBean().setColorType(1);
                            viewModel.getCurrentColorBean().setHue(streamerHsi.getHue());
                            viewModel.getCurrentColorBean().setSat(streamerHsi.getSat());
                            //同步设置
                            binding.hueSeekbar.setProgress(viewModel.getCurrentColorBean().getHue());
                            binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue() + ""));
                            binding.saturationSeekbar.setProgress(viewModel.getCurrentColorBean().getSat());
                            binding.textStaturation.setText(getResources().getString(R.string.control_saturation, viewModel.getCurrentColorBean().getSat() + ""));
                        }

                        // Runs for every in-range recall, including black mode, where neither
                        // branch above changed the bean and the swatch stays black.
                        setSelectRoundCornerBackground(binding.rvBgColorSet, viewModel.getCurrentColorBean(), DimensionUtils.dp2px(getActivity(), 15));
                    }

                    //其它已有颜色的色块去掉添加图标
                    switch (index){
                        // Hides the add icon on every other slot that currently has a color; the
                        // tapped slot's own icon and the icons of empty slots are left unchanged.
                        // For example tapping slot 2 while slots 0 and 4 are filled clears btnAdd0
                        // and btnAdd4 only.
                        case 0:
                            if ( binding.rvItemColor1.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd1.setBackground(null);
                            }if ( binding.rvItemColor2.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd2.setBackground(null);
                            }if ( binding.rvItemColor3.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd3.setBackground(null);
                            }if ( binding.rvItemColor4.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd4.setBackground(null);
                            }if ( binding.rvItemColor5.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd5.setBackground(null);
                            }

                            break;
                        case 1:
                            if ( binding.rvItemColor0.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd0.setBackground(null);
                            }
                            if ( binding.rvItemColor2.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd2.setBackground(null);
                            }if ( binding.rvItemColor3.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd3.setBackground(null);
                            }if ( binding.rvItemColor4.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd4.setBackground(null);
                            }if ( binding.rvItemColor5.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd5.setBackground(null);
                            }
                            break;
                        case 2:
                            if ( binding.rvItemColor0.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd0.setBackground(null);
                            }if ( binding.rvItemColor1.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd1.setBackground(null);
                            }
                            if ( binding.rvItemColor3.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd3.setBackground(null);
                            }if ( binding.rvItemColor4.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd4.setBackground(null);
                            }if ( binding.rvItemColor5.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd5.setBackground(null);
                            }
                            break;
                        case 3:
                            if ( binding.rvItemColor0.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd0.setBackground(null);
                            }if ( binding.rvItemColor1.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd1.setBackground(null);
                            }if ( binding.rvItemColor2.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd2.setBackground(null);
                            }
                            if ( binding.rvItemColor4.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd4.setBackground(null);
                            }if ( binding.rvItemColor5.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd5.setBackground(null);
                            }
                            break;
                        case 4:
                            if ( binding.rvItemColor0.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd0.setBackground(null);
                            }if ( binding.rvItemColor1.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd1.setBackground(null);
                            }if ( binding.rvItemColor2.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd2.setBackground(null);
                            }if ( binding.rvItemColor3.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd3.setBackground(null);
                            }

                            if ( binding.rvItemColor5.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd5.setBackground(null);
                            }
                            break;
                        case 5:
                            if ( binding.rvItemColor0.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd0.setBackground(null);
                            }if ( binding.rvItemColor1.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd1.setBackground(null);
                            }if ( binding.rvItemColor2.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd2.setBackground(null);
                            }if ( binding.rvItemColor3.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd3.setBackground(null);
                            }if ( binding.rvItemColor4.getDelegate().getBackgroundColor() != 0){
                                binding.btnAdd4.setBackground(null);
                            }
                            break;
                    }
                }

            }
        }
    };
    /**
     * Long press gives haptic feedback even when the system haptic setting is off and, for a
     * filled slot only, starts a drag whose ClipData is labelled "params" and carries an Intent
     * with the int extra color and the slot tag as String extra index. Both drop handlers accept
     * only that label.
     */
    View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            if (v instanceof RoundTextView){
                RoundTextView btn = (RoundTextView)v;
                if (btn.getDelegate().getBackgroundColor() != 0){
                    Intent intentStart = new Intent();
                    intentStart.putExtra("color",btn.delegate.getBackgroundColor());
                    intentStart.putExtra("index", (String) v.getTag());
                    ClipData dragData = ClipData.newIntent("params",intentStart);
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                    // The dragged view is passed as local state and flag 0 keeps the drag inside
                    // this app's window; the drop handlers read only the ClipData, not the local
                    // state.
                    v.startDragAndDrop(dragData, myShadow, v, 0);
                }
            }
            // Returning true consumes the long press on empty slots too, so no drag starts and the
            // release is not also delivered as a tap.
            return true;
        }
    };
    /**
     * Shared between the slot drag listener and the surrounding area's listener. Slots set it true
     * on DRAG_STARTED and DRAG_ENTERED and false on DRAG_EXITED; the area listener ignores a drop
     * while it is true, so a color is deleted only when the drag has last left a slot without
     * entering another.
     */
    private boolean isInView = false;
    /**
     * The mode whose color list the slots currently show, 0 CCT or 1 HSI. Off mode keeps the
     * last one.
     */
    private int shownSlotType = 1;
    /**
     * Drop onto a slot moves the dragged color there: the source slot is emptied and shows its add
     * icon, the target gets the color and loses its icon, then the source entry is flagged nil and
     * its values are copied into the target entry of the list chosen by shownSlotType. Whatever
     * the target held before is replaced. Example: in HSI, dragging slot 2 to slot 4 flags
     * hsiColors[2] nil and copies its hue and sat into hsiColors[4], which becomes non-nil.
     */
    View.OnDragListener colorItemDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            switch (action){
                case DragEvent.ACTION_DRAG_ENTERED:
                    isInView = true;
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    isInView = false;
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
                // Every slot receives DRAG_STARTED when a drag begins, and returning true is what
                // lets it receive the later enter, exit and drop events.
                case DragEvent.ACTION_DRAG_STARTED:
                    isInView = true;
                    return true;
                case DragEvent.ACTION_DROP:
                    ClipData clipData = event.getClipData();
                    // Drags with any other label fall through to return true without changing
                    // slots or lists.
                    if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                        Intent dragIntent = clipData.getItemAt(0).getIntent();
                        // The index travels as a String because it is the slot's tag; fromIndex
                        // and toIndex are both slot tags.
                        int fromIndex = Integer.parseInt(dragIntent.getStringExtra("index"));
                        // A missing color extra reads as 0, the value that marks a slot as empty.
                        int color = dragIntent.getIntExtra("color", 0);
                        int toIndex = Integer.parseInt((String) v.getTag());
                        Log.e(TAG, "initViewEvent: A从tag为" + fromIndex + "块拖拽过来的，color = " + color + " 到 " + toIndex);
                        // The source view is cleared before any range check, so an index outside 0
                        // to 5 only skips these cases.
                        switch (fromIndex){
                            case 0:
                                binding.rvItemColor0.getDelegate().setBackgroundColor(0);
                                binding.btnAdd0.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 1:
                                binding.rvItemColor1.getDelegate().setBackgroundColor(0);
                                binding.btnAdd1.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 2:
                                binding.rvItemColor2.getDelegate().setBackgroundColor(0);
                                binding.btnAdd2.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 3:
                                binding.rvItemColor3.getDelegate().setBackgroundColor(0);
                                binding.btnAdd3.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 4:
                                binding.rvItemColor4.getDelegate().setBackgroundColor(0);
                                binding.btnAdd4.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 5:
                                binding.rvItemColor5.getDelegate().setBackgroundColor(0);
                                binding.btnAdd5.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                        }

                        // The target view gets the dragged color as it was carried, not recomputed
                        // from the list entry. Dropping a slot onto itself first clears it above
                        // and then repaints it here, and below its entry is flagged nil and then
                        // non-nil with its own values, so nothing changes overall.
                        switch (toIndex){
                            case 0:
                                binding.rvItemColor0.getDelegate().setBackgroundColor(color);
                                binding.btnAdd0.setBackground(null);
                                break;
                            case 1:
                                binding.rvItemColor1.getDelegate().setBackgroundColor(color);
                                binding.btnAdd1.setBackground(null);
                                break;
                            case 2:
                                binding.rvItemColor2.getDelegate().setBackgroundColor(color);
                                binding.btnAdd2.setBackground(null);
                                break;
                            case 3:
                                binding.rvItemColor3.getDelegate().setBackgroundColor(color);
                                binding.btnAdd3.setBackground(null);
                                break;
                            case 4:
                                binding.rvItemColor4.getDelegate().setBackgroundColor(color);
                                binding.btnAdd4.setBackground(null);
                                break;
                            case 5:
                                binding.rvItemColor5.getDelegate().setBackgroundColor(color);
                                binding.btnAdd5.setBackground(null);
                                break;
                        }

                        //更新数据
                        int hue = 0;
                        int sat = 0;
                        int gm = 0;
                        int cct = 0;
                        ColorUtils.int2RgbString(color);
                        // A fromIndex outside 0 to 5 returns before any list access, leaving only
                        // the view changes above.
                        if (fromIndex <0 || fromIndex >=6) {
                            return true;
                        }
                        // Uses shownSlotType rather than the bean's colorType, so in black mode
                        // drags still edit the list the slots last showed; if the screen opens in
                        // black mode, that is the HSI list, from the field's initial value 1.
                        if (shownSlotType == 0){
                            // colorType 0-cct 1-hsi
                            viewModel.gmColors.get(fromIndex).setNil(true);
                            cct = viewModel.gmColors.get(fromIndex).getCct();
                            gm = viewModel.gmColors.get(fromIndex).getGm();

                            // The target gets the source's cct and gm and is flagged non-nil, then
                            // the full CCT list is posted.
                            viewModel.gmColors.get(toIndex).setCct(cct);
                            viewModel.gmColors.get(toIndex).setGm(gm);
                            viewModel.gmColors.get(toIndex).setNil(false);
                            EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));
                        }else {
                            viewModel.hsiColors.get(fromIndex).setNil(true);
                            hue = viewModel.hsiColors.get(fromIndex).getHue();
                            sat = viewModel.hsiColors.get(fromIndex).getSat();

                            // The target gets the source's hue and sat and is flagged non-nil,
                            // then the full HSI list is posted.
                            viewModel.hsiColors.get(toIndex).setHue(hue);
                            viewModel.hsiColors.get(toIndex).setSat(sat);
                            viewModel.hsiColors.get(toIndex).setNil(false);
                            EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                        }
                    }
                    return true;
            }
            // Actions not listed, such as DRAG_LOCATION, also return true.
            return true;
        }
    };
    /**
     * Wires tap, long-press and drag listeners onto the six slots, and a drop listener on
     * rvColorEditDrag that deletes a color dropped outside any slot.
     */
    private void initDrag(){
        binding.rvItemColor0.setOnClickListener(colorItemClickLister);
        binding.rvItemColor1.setOnClickListener(colorItemClickLister);
        binding.rvItemColor2.setOnClickListener(colorItemClickLister);
        binding.rvItemColor3.setOnClickListener(colorItemClickLister);
        binding.rvItemColor4.setOnClickListener(colorItemClickLister);
        binding.rvItemColor5.setOnClickListener(colorItemClickLister);

        binding.rvItemColor0.setOnLongClickListener(colorItemLongClickLister);
        binding.rvItemColor1.setOnLongClickListener(colorItemLongClickLister);
        binding.rvItemColor2.setOnLongClickListener(colorItemLongClickLister);
        binding.rvItemColor3.setOnLongClickListener(colorItemLongClickLister);
        binding.rvItemColor4.setOnLongClickListener(colorItemLongClickLister);
        binding.rvItemColor5.setOnLongClickListener(colorItemLongClickLister);

        binding.rvItemColor0.setOnDragListener(colorItemDragListener);
        binding.rvItemColor1.setOnDragListener(colorItemDragListener);
        binding.rvItemColor2.setOnDragListener(colorItemDragListener);
        binding.rvItemColor3.setOnDragListener(colorItemDragListener);
        binding.rvItemColor4.setOnDragListener(colorItemDragListener);
        binding.rvItemColor5.setOnDragListener(colorItemDragListener);

        //色块拖到色块以外的区域时删除该颜色
        binding.rvColorEditDrag.setOnDragListener((v, event) -> {
            // Enter, exit and end events for the surrounding area are only logged.
            final int action = event.getAction();
            switch (action){
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    return true;
                case DragEvent.ACTION_DRAG_STARTED:

                    // Returning true to DRAG_STARTED makes this area eligible for the later DROP
                    // event.
                    return true;
                case DragEvent.ACTION_DROP:
                    Log.e(TAG, "initViewEvent: Drag Drop");
                    ClipData clipData = event.getClipData();
                    if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                        Intent dragIntent = clipData.getItemAt(0).getIntent();
                        int fromIndex = Integer.parseInt(dragIntent.getStringExtra("index"));
                        int color = dragIntent.getIntExtra("color", 0);
                        Log.e(TAG, "initViewEvent: B从tag为" + fromIndex + "块拖拽过来的，color = " + color + "   " + isInView);
                        // A drop arriving while isInView is still true is treated as having landed
                        // on a slot and is ignored here.
                        if (isInView){
                            return true;
                        }
                        // Clears the source slot's view and shows its add icon. Trace: dragging
                        // slot 3 in CCT mode out of the slots and dropping it here empties
                        // rvItemColor3, restores btnAdd3, flags gmColors[3] nil and posts the CCT
                        // list.
                        switch (fromIndex){
                            case 0:
                                binding.rvItemColor0.getDelegate().setBackgroundColor(0);
                                binding.btnAdd0.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 1:
                                binding.rvItemColor1.getDelegate().setBackgroundColor(0);
                                binding.btnAdd1.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 2:
                                binding.rvItemColor2.getDelegate().setBackgroundColor(0);
                                binding.btnAdd2.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 3:
                                binding.rvItemColor3.getDelegate().setBackgroundColor(0);
                                binding.btnAdd3.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 4:
                                binding.rvItemColor4.getDelegate().setBackgroundColor(0);
                                binding.btnAdd4.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                            case 5:
                                binding.rvItemColor5.getDelegate().setBackgroundColor(0);
                                binding.btnAdd5.setBackgroundResource(R.mipmap.icon_nw023_add);
                                break;
                        }
                        // Same range guard as the slot listener: only list access is skipped for
                        // an index outside 0 to 5.
                        if (fromIndex <0 || fromIndex >=6) {
                            return true;
                        }
                        // colorType 0-cct 1-hsi
                        if (shownSlotType == 0) {
                            // Only the nil flag changes; the list picked by shownSlotType is then
                            // posted in full.
                            viewModel.gmColors.get(fromIndex).setNil(true);
                            EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));
                        } else {
                            viewModel.hsiColors.get(fromIndex).setNil(true);
                            EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                        }
                    }
                    return true;
                default:
                    break;
            }
            return true;
        });
    }
    /**
     * Paints the six slots from one list and records which list they show. For 0 it reads gmColors
     * and sets shownSlotType to 0; for 1 it reads hsiColors and sets 1; for 2 it does nothing,
     * keeping both the slot colors and shownSlotType. The list needs at least six entries, since
     * entries 0 to 5 are read by index.
     */
    private void initDragValue(int bgType){
        switch (bgType){
            case 0:
                //CCT 只考虑cct gm
                shownSlotType = 0;
                // Nil entries become color 0 with the add icon; filled ones get CCTToColor(cct *
                // 100), so cct 32 gives CCTToColor(3200). A filled slot's btnAdd icon is not
                // changed here, so an icon shown earlier stays until a filled-slot tap or a drop
                // hides it.
                if (viewModel.gmColors.get(0).isNil()){
                    binding.rvItemColor0.getDelegate().setBackgroundColor(0);
                    binding.btnAdd0.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor0.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(0).getCct()*100));
                }
                if (viewModel.gmColors.get(1).isNil()){
                    binding.rvItemColor1.getDelegate().setBackgroundColor(0);
                    binding.btnAdd1.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                     binding.rvItemColor1.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(1).getCct()*100));
                }
                if (viewModel.gmColors.get(2).isNil()){
                    binding.rvItemColor2.getDelegate().setBackgroundColor(0);
                    binding.btnAdd2.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor2.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(2).getCct()*100));
                }
                if (viewModel.gmColors.get(3).isNil()){
                    binding.rvItemColor3.getDelegate().setBackgroundColor(0);
                    binding.btnAdd3.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor3.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(3).getCct()*100));
                }
                if (viewModel.gmColors.get(4).isNil()){
                    binding.rvItemColor4.getDelegate().setBackgroundColor(0);
                    binding.btnAdd4.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor4.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(4).getCct()*100));
                }
                if (viewModel.gmColors.get(5).isNil()){
                    binding.rvItemColor5.getDelegate().setBackgroundColor(0);
                    binding.btnAdd5.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor5.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(5).getCct()*100));
                }
                break;
            case 1:
                // hsi 只考虑hue sat
                shownSlotType = 1;
                // Filled HSI entries are painted with HSVToColor(hue, sat), the same formula the
                // swatch uses; nil ones get color 0 and the add icon.
                if (viewModel.hsiColors.get(0).isNil()){
                    binding.rvItemColor0.getDelegate().setBackgroundColor(0);
                    binding.btnAdd0.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor0.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(0).getHue(), viewModel.hsiColors.get(0).getSat()));
                }if (viewModel.hsiColors.get(1).isNil()){
                    binding.rvItemColor1.getDelegate().setBackgroundColor(0);
                    binding.btnAdd1.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                     binding.rvItemColor1.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(1).getHue(), viewModel.hsiColors.get(1).getSat()));
                }if (viewModel.hsiColors.get(2).isNil()){
                    binding.rvItemColor2.getDelegate().setBackgroundColor(0);
                    binding.btnAdd2.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor2.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(2).getHue(), viewModel.hsiColors.get(2).getSat()));
                }if (viewModel.hsiColors.get(3).isNil()){
                    binding.rvItemColor3.getDelegate().setBackgroundColor(0);
                    binding.btnAdd3.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor3.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(3).getHue(), viewModel.hsiColors.get(3).getSat()));
                }if (viewModel.hsiColors.get(4).isNil()){
                    binding.rvItemColor4.getDelegate().setBackgroundColor(0);
                    binding.btnAdd4.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor4.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(4).getHue(), viewModel.hsiColors.get(4).getSat()));
                }if (viewModel.hsiColors.get(5).isNil()){
                    binding.rvItemColor5.getDelegate().setBackgroundColor(0);
                    binding.btnAdd5.setBackgroundResource(R.mipmap.icon_nw023_add);
                }else {
                    binding.rvItemColor5.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(5).getHue(), viewModel.hsiColors.get(5).getSat()));
                }
                break;
            case 2:
                //OFF，无需调整
                break;
        }
    }

    /**
     * Step buttons for the four values. Each reads the current bean value, moves it by one,
     * returns if the result leaves its range, then updates the view model number, the slider, the
     * label and the bean. Ranges: cct 32 to 100, gm 0 to 100, hue 0 to 360, sat 0 to 100. None of
     * them repaints the swatch.
     */
    private void clickView(){
        binding.cctBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With cct at 32, minus gives 31, which is below 32, so the click does nothing;
                // the lowest value these buttons reach is 32, shown as "3200".
                int val = viewModel.getCurrentColorBean().getCct() - 1;
                if (val <32) return;
                viewModel.CCT_NUM.set(val);
                viewModel.getCurrentColorBean().setCct(val);
                binding.cctSeekbar.setProgress(val);
                binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, val*100 + ""));
            }
        });
        binding.cctBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = viewModel.getCurrentColorBean().getCct();
                Log.e(TAG, "onClick: " + val);
                int newValue =  val + 1;
                // At cct 100 a further add would give 101 and returns; 100 shows as "10000".
                if (newValue > 100)  return;
                viewModel.CCT_NUM.set(newValue);
                binding.cctSeekbar.setProgress(newValue);
                viewModel.getCurrentColorBean().setCct(newValue);
                binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, newValue*100 + ""));
            }
        });
        binding.gmBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GM moves on the raw 0 to 100 slider scale; the label shows viewModel.mapToRange
                // of that raw value.
                int val = viewModel.getCurrentColorBean().getGm() - 1;
                if (val < 0) return;
                viewModel.GM_NUM.set(val);
                binding.gmSeekbar.setProgress(val);
                binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(val)));
                viewModel.getCurrentColorBean().setGm(val);
            }
        });
        binding.gmBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = viewModel.getCurrentColorBean().getGm() + 1;
                if (val > 100) return;
                viewModel.GM_NUM.set(val);
                binding.gmSeekbar.setProgress(val);
                binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(val)));
                viewModel.getCurrentColorBean().setGm(val);
            }
        });

        binding.hueBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At hue 0 minus gives -1 and returns; at 360 add gives 361 and returns. The label
                // reads the bean after it has been written.
                int val = viewModel.getCurrentColorBean().getHue() - 1;
                if (val <0) return;
                viewModel.HUE_NUM.set(val);
                viewModel.getCurrentColorBean().setHue(val);
                binding.hueSeekbar.setProgress(val);
                binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue()+""));
            }
        });
        binding.hueBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = viewModel.getCurrentColorBean().getHue() + 1;
                if ( val >360) return;
                viewModel.HUE_NUM.set(val);
                viewModel.getCurrentColorBean().setHue(val);
                binding.hueSeekbar.setProgress(val);
                binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue()+""));
            }
        });

        binding.stationBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saturation stays within 0 to 100; the label shows the new raw value directly.
                int val = viewModel.getCurrentColorBean().getSat() - 1;
                if (val <0) return;
                viewModel.SAT_NUM.set(val);
                binding.saturationSeekbar.setProgress(val);
                binding.textStaturation.setText(getResources().getString(R.string.control_saturation, val+""));
                viewModel.getCurrentColorBean().setSat(val);
            }
        });
        binding.stationBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = viewModel.getCurrentColorBean().getSat() + 1;
                if (val > 100) return;
                viewModel.SAT_NUM.set(val);
                binding.saturationSeekbar.setProgress(val);
                binding.textStaturation.setText(getResources().getString(R.string.control_saturation, val+""));
                viewModel.getCurrentColorBean().setSat(val);
            }
        });
    }

    /**
     * Sets labels, sliders and swatch from the bean for its colorType; black mode only paints the
     * swatch Color.BLACK. It repaints the swatch from the numbers directly rather than through the
     * bean overload.
     */
    public void defConfig(){
        switch (viewModel.getCurrentColorBean().getColorType()){
            case 0:
                //CCT模式
                binding.textCct.setText(getResources().getString(R.string.control_cct_ct_three, viewModel.getCurrentColorBean().getCct()*100 + ""));
                binding.cctSeekbar.setProgress(viewModel.getCurrentColorBean().getCct());
                binding.textGm.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                // The GM slider gets gm + 50 here, so gm 20 sets progress 70, while the label uses
                // mapToRange(gm) on the unshifted value; the other paths in this class set the
                // slider to gm itself.
                binding.gmSeekbar.setProgress(viewModel.getCurrentColorBean().getGm() + 50);
                setSelectRoundCornerBackground(binding.rvBgColorSet, ColorTemperature.CCTToColor(viewModel.getCurrentColorBean().getCct() * 100), DimensionUtils.dp2px(getActivity(), 15));
                break;
            case 1:
                binding.hueSeekbar.setProgress(viewModel.getCurrentColorBean().getHue());
                binding.textHue.setText(getResources().getString(R.string.control_hues, viewModel.getCurrentColorBean().getHue() + ""));
                binding.saturationSeekbar.setProgress(viewModel.getCurrentColorBean().getSat());
                binding.textStaturation.setText(getResources().getString(R.string.control_saturation, viewModel.getCurrentColorBean().getSat() + ""));
                setSelectRoundCornerBackground(binding.rvBgColorSet, ColorTemperature.HSVToColor(viewModel.getCurrentColorBean().getHue(),viewModel.getCurrentColorBean().getSat()), DimensionUtils.dp2px(getActivity(), 15));
                break;
            case 2:
                setSelectRoundCornerBackground(binding.rvBgColorSet, Color.BLACK, DimensionUtils.dp2px(getActivity(), 15));
                break;

        }
    }

    /**
     * Maps a bean to a swatch color by its colorType: 0 uses CCTToColor(cct * 100), 1 uses
     * HSVToColor(hue, sat), 2 uses Color.BLACK. Any other colorType leaves the view's background
     * unchanged.
     */
    public void setSelectRoundCornerBackground(View view, StreamerColor streamerColor, int dp){
        switch (streamerColor.getColorType()){
            case 0:
                setSelectRoundCornerBackground(view, ColorTemperature.CCTToColor(streamerColor.getCct() * 100), dp);
                break;
            case 1:
                setSelectRoundCornerBackground(view, ColorTemperature.HSVToColor(streamerColor.getHue(),streamerColor.getSat()), dp);
                break;
            case 2:
                setSelectRoundCornerBackground(view, Color.BLACK, dp);
                break;
        }
    }
    /**
     * Each call replaces the view's background with a new rectangle GradientDrawable of that
     * color; the third value is handed to setCornerRadius, which takes pixels, and callers pass 15
     * dp already converted by DimensionUtils.dp2px.
     */
    private void setSelectRoundCornerBackground(View view, int color, int dp){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(dp);
        view.setBackground(drawable);
        // Alpha 1 makes the view fully opaque whatever alpha it had before.
        view.setAlpha(1);
    }
}
