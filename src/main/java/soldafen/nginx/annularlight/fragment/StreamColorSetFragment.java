/*
 * Drives a screen for editing the colors of a streamer light effect. initData copies the group id,
 * device code, effect data and color list from the fragment arguments into
 * StreamColorSetViewModel, then binds these views: a color grid (colorBlock), a color-count seek
 * bar with add and remove buttons, a mode tab, and CCT, GM, hue and saturation sliders with plus
 * and minus buttons. Picking squares in the grid makes a StreamerColor the view model's current
 * bean; each slider and stepper then writes into that bean. Six preset slots keep saved colors in
 * gmColors or hsiColors, chosen by the current bean's color type; clicking, dragging and dropping
 * them edits that list and posts it on the default EventBus. The editor is grayed out through
 * ash(false) until a square is picked, and again whenever the user changes the color count.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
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
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.event.StreamerEditCCTColorEvent;
import soldafen.nginx.annularlight.event.StreamerEditHSIColorEvent;
import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

import com.blankj.utilcode.util.ColorUtils;
import unnamed.ColorTemperature;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DimensionUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentStreamColorsetBinding;
import unnamed.StatusBarInsets;

/**
 * Binds FragmentStreamColorsetBinding to StreamColorSetViewModel through LazyLoadingFragment.
 * Nearly all edited state lives in viewModel; besides the three slot listener fields, the only
 * state of its own is the isInView drag flag.
 */
public class StreamColorSetFragment extends LazyLoadingFragment<FragmentStreamColorsetBinding, StreamColorSetViewModel> {

    private static final String TAG = "StreamColorSetFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stream_colorset;
    }

    @Override
    public void initData() {
        super.initData();
        // Makes the status bar translucent and sizes the statusBar view in the layout to sit under
        // it, with 10.0F passed as the extra size.
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBar, 10.0F, App.getInstance().mApplication);
        // Arguments are read only when a bundle was supplied, but the lines after this block call
        // mStreamerColorList.get(0) either way. The caller must therefore pass a non-empty
        // "colorList" Serializable of StreamerColor and a "streamer1model" Parcelable, whose
        // effect enum becomes effModel.
        if (getArguments() != null) {
            viewModel.groupId = getArguments().getInt("groupId");
            viewModel.devCode = getArguments().getString("devCode");
            // The "flEffectJson" Parcelable is stored on the view model as it is; this class never
            // reads it again.
            viewModel.flEffectJson = getArguments().getParcelable("flEffectJson");
            viewModel.streamer1Model = getArguments().getParcelable("streamer1model");
            viewModel.effModel = viewModel.streamer1Model.getEffectEnum();
            viewModel.mStreamerColorList = (List<StreamerColor>) getArguments().getSerializable("colorList");
            // colorNum starts as the size of the list passed in, so a list of 4 colors makes
            // countText show 4.
            viewModel.colorNum.set(viewModel.mStreamerColorList.size());
        }
        viewModel.loadDeviceMsg();
        // The first color of the list becomes the current bean, so sliders, tab and slots first
        // show that color's values and type.
        viewModel.setCurrentColorBean(viewModel.mStreamerColorList.get(0));
        viewModel.firstOpenMu();

        //颜色个数seekBar的范围由effModel决定
        if (viewModel.effModel == 0 || viewModel.effModel == 1) {
            // Effect models 0 and 1 give the count bar four steps, 0 to 3. In these models the add
            // and remove buttons step viewModel.multiple by halving or doubling instead of
            // colorNum, and colorProgress is called after each such step, as it is here.
            binding.countSeekBar.setMin(0);
            binding.countSeekBar.setMax(3);
            viewModel.colorProgress();
        } else if (viewModel.effModel == 2) {
            // Effect model 2 allows 2 to 16 colors. The remove button keeps the same lower bound
            // through its colorNum > 1 check, and the add button stops at this max of 16.
            // SeekBar.setMin exists from API level 26.
            binding.countSeekBar.setMin(2);
            binding.countSeekBar.setMax(16);
        } else {
            // Every other effect model allows 1 to 8 colors, matching the remove button's colorNum
            // >= 1 check and the add button's getMax() check.
            binding.countSeekBar.setMin(1);
            binding.countSeekBar.setMax(8);
        }

        // Wraps control_hues in a one-layer LayerDrawable so the hue track can get its own fixed
        // height and vertical gravity, independent of the SeekBar's height.
        Drawable[] layers = new Drawable[1];
        // A null theme resolves the drawable without theme attributes.
        layers[0] = getResources().getDrawable(R.drawable.control_hues, null);
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        //设置图层的高度为9dp
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0F));
        //设置居中
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        // Adds 9dp of right padding to the drawable, the same 9dp used for the track height.
        layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9.0F), 0);
        binding.hueSeekBar.setProgressDrawable(layerDrawable);
        // Wires click, long-click and drag listeners on the six preset slots and the drop target.
        // The slots are painted later by initDragValue.
        initDrag();
        // CCT_NUM and GM_NUM are seeded from the current bean so they hold the same values the
        // sliders show before any user input.
        viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().get().getCct());
        viewModel.GM_NUM.set(viewModel.getCurrentColorBean().get().getGm());
        viewModel.getCurrentColorBean();
        // The tab is preselected to the bean's color type and switchColorMode gets the same type,
        // so tab, view-model mode and the slot row agree. Type 0 paints the slots from gmColors
        // and type 1 from hsiColors.
        binding.colorModeTab.setDefSelect(viewModel.getCurrentColorBean().get().getColorType());
        viewModel.switchColorMode(viewModel.getCurrentColorBean().get().getColorType());
        // Starts with the editor grayed out and disabled because no square in the grid is picked
        // yet.
        ash(false);
        initDragValue(viewModel.getCurrentColorBean().get().getColorType());
        // Only type 0 (CCT and GM) and type 1 (hue and saturation) have sliders to fill. Any other
        // type, such as tab position 2, leaves the sliders as they are.
        switch (viewModel.getCurrentColorBean().get().getColorType()) {
            case 0:
                // CCT is stored in hundreds. A bean with cct 56 shows 5600 in the label while the
                // seek bar progress stays 56.
                binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + viewModel.getCurrentColorBean().get().getCct() * 100));
                binding.cctSeekBar.setProgress(viewModel.getCurrentColorBean().get().getCct());
                // The GM label goes through viewModel.mapToRange, while the seek bar takes the raw
                // gm value.
                binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                binding.gmSeekBar.setProgress(viewModel.getCurrentColorBean().get().getGm());
                break;
            case 1:
                binding.hueSeekBar.setProgress(viewModel.getCurrentColorBean().get().getHue());
                binding.hueText.setText(getResources().getString(R.string.control_hues, "" + viewModel.getCurrentColorBean().get().getHue()));
                binding.satSeekBar.setProgress(viewModel.getCurrentColorBean().get().getSat());
                binding.satText.setText(getResources().getString(R.string.control_saturation, "" + viewModel.getCurrentColorBean().get().getSat()));
                break;
            default:
        }

        binding.colorModeTab.setAlpha(0.4f);
        binding.cctSeekBar.setAlpha(0.4f);
        binding.cctSeekBar.setEnabled(false);
        //设置颜色个数
        binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
        // In effect models 2 and 3 the count bar is synced from colorNum through colorProgress2_3.
        // Models 0 and 1 were synced by colorProgress above, and higher models get neither call.
        if (viewModel.effModel == 2 || viewModel.effModel == 3) {
            viewModel.colorProgress2_3(viewModel.colorNum.get());
        }

        binding.colorBlock.setSquareSize(35);
        // The grid is filled from viewModel.mStreamerColorList, the same list the count and row
        // logic below measure.
        binding.colorBlock.setColorBeans(viewModel.mStreamerColorList);
        binding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggles on isSelectAll. The first press makes the first color current
                // and selects every square through selectAllColor; the next press clears the
                // grid's multi-selection.
                if (!viewModel.isSelectAll) {
                    viewModel.isSelectAll = true;
                    viewModel.setCurrentColorBean(viewModel.mStreamerColorList.get(0));
                    binding.colorBlock.selectAllColor(viewModel.mStreamerColorList.get(0));
                } else {
                    viewModel.isSelectAll = false;
                    binding.colorBlock.clearMultipleSelectList();
                }
            }
        });
        // The row count is derived from the list size by getColorRow. It is recomputed after every
        // count change in the listeners below.
        binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
        binding.colorBlock.setSingleChoice(false);
        binding.colorBlock.setOnSquareClickListener(new ColorBlockView.SquareClickListener() {
            @Override
            public void onMultipleSquareClick(List<StreamerColor> selectedBeanList) {
                // mMultipleSelectList is cleared and refilled on each callback, so it matches the
                // latest selection reported by the grid. The preset slot click handler later
                // writes its saved color into every entry of it.
                viewModel.mMultipleSelectList.clear();
                viewModel.mMultipleSelectList.addAll(selectedBeanList);
                // With at least one square picked, the first picked color becomes current, and its
                // type decides which sliders and which slot list are shown. An empty selection
                // grays the editor out again.
                if (selectedBeanList.size() > 0) {
                    ash(true);
                    StreamerColor colorBean = selectedBeanList.get(0);
                    viewModel.setCurrentColorBean(colorBean);
                    // colorMode and the tab are both set from the picked color's type, so the tab
                    // highlights the right mode without its click listener running.
                    viewModel.colorMode.set(colorBean.getColorType());
                    binding.colorModeTab.setDefSelect(colorBean.getColorType());
                    ash(true);
                    switch (colorBean.getColorType()) {
                        case 0:
                            viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().get().getCct());
                            binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + colorBean.getCct() * 100));
                            binding.cctSeekBar.setProgress(viewModel.getCurrentColorBean().get().getCct());
                            binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(colorBean.getGm())));
                            binding.gmSeekBar.setProgress(colorBean.getGm());
                            // The slots are repainted for the picked color's type, so a CCT square
                            // shows the gmColors presets and an HSI square shows the hsiColors
                            // presets.
                            initDragValue(0);
                            break;
                        case 1:
                            binding.hueSeekBar.setProgress(colorBean.getHue());
                            binding.hueText.setText(getResources().getString(R.string.control_hues, "" + colorBean.getHue()));
                            binding.satSeekBar.setProgress(colorBean.getSat());
                            binding.satText.setText(getResources().getString(R.string.control_saturation, "" + colorBean.getSat()));
                            initDragValue(1);
                            break;
                        default:
                    }
                } else {
                    ash(false);
                }
            }

            @Override
            public void onSquareClick(StreamerColor squareColor, int selectPosition) {
                // A single-square pick updates the current bean, the tab and the sliders like the
                // multi-pick path. It leaves mMultipleSelectList and the slot row untouched.
                viewModel.setCurrentColorBean(squareColor);
                viewModel.colorMode.set(squareColor.getColorType());
                binding.colorModeTab.setDefSelect(squareColor.getColorType());
                ash(true);
                switch (squareColor.getColorType()) {
                    case 0:
                        viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().get().getCct());
                        binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + squareColor.getCct() * 100));
                        binding.cctSeekBar.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(squareColor.getGm())));
                        binding.gmSeekBar.setProgress(squareColor.getGm());
                        break;
                    case 1:
                        binding.hueSeekBar.setProgress(squareColor.getHue());
                        binding.hueText.setText(getResources().getString(R.string.control_hues, "" + squareColor.getHue()));
                        binding.satSeekBar.setProgress(squareColor.getSat());
                        binding.satText.setText(getResources().getString(R.string.control_saturation, "" + squareColor.getSat()));
                        break;
                    default:
                }
            }
        });

        //设置颜色个数SeekBar的一些事件
        binding.countSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only changes with fromUser true act, so setProgress calls made from code never
            // rebuild the list.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //参数 (SeekBar seekBar, int progress, boolean fromUser);
                // 其中progress 表示当前的 进度值， fromUser表示用户操作 true 用户  false 程序操作，一般我们只需监听 用户操作 就可以了
                if (fromUser) {
                    // Changing the count drops the selection. The editor is grayed out, and
                    // dealWithList(progress, true) rebuilds the list from the bar position. The
                    // label and rows are then refreshed from colorNum and the new list size, and
                    // the grid's multi-selection is cleared last.
                    ash(false);
                    if (viewModel.effModel != 0 && viewModel.effModel != 1) {
                        binding.colorBlock.setColorBeans(viewModel.dealWithList(progress, true));
                        binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                        binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                    } else {
                        binding.colorBlock.setColorBeans(viewModel.dealWithList(progress, true));
                        binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                        binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                    }
                    binding.colorBlock.clearMultipleSelectList();
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //设置上方模式tab的名称并添加点击事件,点击后下面的控件对应得该色温模式
        binding.colorModeTab.setItemNames(new String[]{
                getResources().getString(R.string.pixel_effect_mode_cct),
                getResources().getString(R.string.pixel_effect_mode_rgb),
                getResources().getString(R.string.pixel_effect_mode_black)
        });
        // Tab positions map to color types in the order of the names set above: 0 CCT, 1 RGB (hue
        // and saturation), 2 black.
        binding.colorModeTab.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewModel.switchColorMode(position);
                // Switching the tab rewrites the current bean's color type, repaints its square
                // and stores it back through setCurrentColorList before the sliders are refilled.
                // Position 2 stops after that store, with no slider or slot refresh.
                viewModel.getCurrentColorBean().get().setColorType(position);
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                switch (viewModel.getCurrentColorBean().get().getColorType()) {
                    case 0:
                        // CCT_NUM is reset from the bean, so a later CCT bar drag starts from the
                        // bean's own value.
                        viewModel.CCT_NUM.set(viewModel.getCurrentColorBean().get().getCct());
                        binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + viewModel.getCurrentColorBean().get().getCct() * 100));
                        binding.cctSeekBar.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                        binding.gmSeekBar.setProgress(viewModel.getCurrentColorBean().get().getGm());
                        initDragValue(0);
                        break;
                    case 1:
                        binding.hueSeekBar.setProgress(viewModel.getCurrentColorBean().get().getHue());
                        binding.hueText.setText(getResources().getString(R.string.control_hues, "" + viewModel.getCurrentColorBean().get().getHue()));
                        binding.satSeekBar.setProgress(viewModel.getCurrentColorBean().get().getSat());
                        binding.satText.setText(getResources().getString(R.string.control_saturation, "" + viewModel.getCurrentColorBean().get().getSat()));
                        initDragValue(1);
                        break;
                    default:
                }
            }
        });
        //色温SeekBar
        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The CCT bar writes CCT_NUM first and then copies it into the bean, so both
                    // hold the bar progress. Progress 45 shows 4500 and sets cct 45.
                    viewModel.CCT_NUM.set(progress);
                    binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + progress * 100));
                    if (viewModel.getCurrentColorBean() != null) {
                        viewModel.getCurrentColorBean().get().setCct(viewModel.CCT_NUM.get());
                        binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                        // Besides repainting the square, the edited bean is stored back through
                        // setCurrentColorList, as the hue bar does.
                        viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //GM SeekBar
        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // GM changes update GM_NUM, the label and the bean only; the square is not
                    // repainted and setCurrentColorList is not called.
                    viewModel.GM_NUM.set(progress);
                    binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(progress)));
                    viewModel.getCurrentColorBean().get().setGm(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //色相SeekBar
        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Hue changes are stored through setCurrentColorList before the square is
                    // repainted with the new hue.
                    viewModel.HUE_NUM.set(progress);
                    binding.hueText.setText(getResources().getString(R.string.control_hues, "" + progress));
                    viewModel.getCurrentColorBean().get().setHue(progress);
                    viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                    binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //饱和度SeekBar
        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Saturation changes update the bean and repaint its square without going
                    // through setCurrentColorList.
                    viewModel.SAT_NUM.set(progress);
                    binding.satText.setText(getResources().getString(R.string.control_saturation, "" + progress));
                    viewModel.getCurrentColorBean().get().setSat(progress);
                    binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        clickView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each resume registers one more layout listener that resizes and
        // animates the scroll view.
        getColorBlockViewSize();
    }

    /**
     * @Description ColorBlockView布局完成后设置ScrollView的高度，并让ScrollView滚动到底再滚回顶部
     */
    private void getColorBlockViewSize() {
        ViewTreeObserver vto = binding.colorBlock.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the resize and scroll run once
                // per registration, after colorBlock has been laid out and getBottom() holds its
                // real edge.
                binding.colorBlock.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 在这个地方可以获取高度
                ViewGroup.LayoutParams layoutParams = binding.scrollView.getLayoutParams();
                // The scroll view height is fixed at 235dp, converted to pixels for the activity's
                // screen density.
                layoutParams.height = DimensionUtils.dp2px(getActivity(), 235);
                binding.scrollView.setLayoutParams(layoutParams);
                // ofInt(0, bottom, 0) scrolls down to colorBlock's bottom edge and back to the top
                // within the same 1000ms, after a 200ms delay. With a bottom of 900px the view
                // scrolls 0 to 900 to 0.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, binding.colorBlock.getBottom(), 0);
                valueAnimator.setStartDelay(200);
                valueAnimator.setDuration(1000);
                valueAnimator.setRepeatCount(0);
                valueAnimator.addUpdateListener(animation -> {
                    int animatedValue = (int) animation.getAnimatedValue();
                    binding.scrollView.scrollTo(0, animatedValue);
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Wires the add and remove count buttons and the plus and minus steppers. Each stepper moves
     * its value by 1 within a fixed range, writes the view-model number, seek bar, label and
     * current bean, and does nothing when the step would leave the range.
     */
    private void clickView() {

        //颜色个数减少
        binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In effect models 0 and 1, removing doubles multiple: 1, 2, 4, 8. A press at 8,
                // or with multiple below 1, only clears the selection. dealWithList then receives
                // multiple with false as its second argument, where the count bar passes true.
                if (viewModel.effModel == 0 || viewModel.effModel == 1) {
                    if (viewModel.multiple.get() < 1 || viewModel.multiple.get() >= 8) {
                        binding.colorBlock.clearMultipleSelectList();
                        return;
                    }
                    int multiple = viewModel.multiple.get() * 2;
                    viewModel.multiple.set(multiple);
                    ash(false);
                    binding.colorBlock.setColorBeans(viewModel.dealWithList(viewModel.multiple.get(), false));
                    binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                    binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                    viewModel.colorProgress();
                } else {
                    // Other models step colorNum down by one. Model 2 stops at 2 through colorNum
                    // > 1 and the rest stop at 1, the same lower bounds as the count bar minimums
                    // set in initData.
                    int colorNum = viewModel.colorNum.get() - 1;
                    if (viewModel.effModel == 2) {
                        if (colorNum > 1) {
                            ash(false);
                            viewModel.colorNum.set(colorNum);
                            binding.colorBlock.setColorBeans(viewModel.dealWithList(colorNum, false));
                            binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                            binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                            viewModel.colorProgress2_3(colorNum);
                        }
                    } else {
                        if (colorNum >= 1) {
                            ash(false);
                            viewModel.colorNum.set(colorNum);
                            binding.colorBlock.setColorBeans(viewModel.dealWithList(colorNum, false));
                            binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                            binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                            viewModel.colorProgress2_3(colorNum);
                        }
                    }
                }
                // Reached after every press except the early return, so a refused removal in
                // models 2 and up still clears the selection.
                binding.colorBlock.clearMultipleSelectList();
            }
        });
        //颜色个数增加
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            // Adding mirrors removing. In models 0 and 1 multiple is halved, 8, 4, 2, 1, and a
            // press at 1 or above 8 only clears the selection.
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                if (viewModel.effModel == 0 || viewModel.effModel == 1) {
                    if (viewModel.multiple.get() <= 1 || viewModel.multiple.get() > 8) {
                        binding.colorBlock.clearMultipleSelectList();
                        return;
                    }
                    int multiple = viewModel.multiple.get() / 2;
                    if (multiple == 0) {
                        return;
                    }
                    ash(false);
                    viewModel.multiple.set(multiple);
                    binding.colorBlock.setColorBeans(viewModel.dealWithList(viewModel.multiple.get(), false));
                    binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                    binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                    viewModel.colorProgress();
                } else {
                    // In other models colorNum goes up by one while it stays within the count
                    // bar's max: 16 for model 2 and 8 for the rest.
                    int colorNum = viewModel.colorNum.get() + 1;
                    if (colorNum <= binding.countSeekBar.getMax()) {
                        ash(false);
                        viewModel.colorNum.set(colorNum);
                        binding.colorBlock.setColorBeans(viewModel.dealWithList(colorNum, false));
                        binding.countText.setText(getResources().getString(R.string.streamer_color_num, "" + String.valueOf(viewModel.colorNum.get())));
                        binding.colorBlock.setNumRows(viewModel.getColorRow(viewModel.mStreamerColorList.size()));
                        viewModel.colorProgress2_3(colorNum);
                    }
                }
                binding.colorBlock.clearMultipleSelectList();
            }
        });
        //cct---
        binding.cctMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CCT steps use the stored hundreds unit and stay within 32 to 100, so the label
                // runs from 3200 to 10000. At 32 a minus press computes 31 and returns with
                // nothing changed.
                int cctNow = viewModel.getCurrentColorBean().get().getCct() - 1;
                if (cctNow < 32) return;
                viewModel.CCT_NUM.set(cctNow);
                viewModel.getCurrentColorBean().get().setCct(cctNow);
                // setProgress from code reaches the bar listener with fromUser false, so the bean
                // is not written a second time.
                binding.cctSeekBar.setProgress(cctNow);
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + cctNow * 100));
            }
        });
        //cct+++
        binding.cctPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cctNow = viewModel.getCurrentColorBean().get().getCct() + 1;
                // The upper bound is 100, so a plus press at 100 is ignored and the label never
                // exceeds 10000.
                if (cctNow > 100) return;
                viewModel.CCT_NUM.set(cctNow);
                binding.cctSeekBar.setProgress(cctNow);
                viewModel.getCurrentColorBean().get().setCct(cctNow);
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
                binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + cctNow * 100));
            }
        });

        //gm---
        binding.gmMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GM steps stay within 0 to 100. Like the GM bar, they do not repaint the square.
                int gmNow = viewModel.getCurrentColorBean().get().getGm() - 1;
                if (gmNow < 0) return;
                viewModel.GM_NUM.set(gmNow);
                binding.gmSeekBar.setProgress(gmNow);
                binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(gmNow)));
                viewModel.getCurrentColorBean().get().setGm(gmNow);
            }
        });
        //gm+++
        binding.gmPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gmNow = viewModel.getCurrentColorBean().get().getGm() + 1;
                if (gmNow > 100) return;
                viewModel.GM_NUM.set(gmNow);
                binding.gmSeekBar.setProgress(gmNow);
                binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(gmNow)));
                viewModel.getCurrentColorBean().get().setGm(gmNow);
            }
        });

        //hue---
        binding.hueMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hue steps stay within 0 to 360. The label is read back from the bean after it is
                // set.
                int hueNow = viewModel.getCurrentColorBean().get().getHue() - 1;
                if (hueNow < 0) return;
                viewModel.HUE_NUM.set(hueNow);
                viewModel.getCurrentColorBean().get().setHue(hueNow);
                binding.hueSeekBar.setProgress(hueNow);
                binding.hueText.setText(getResources().getString(R.string.control_hues, "" + viewModel.getCurrentColorBean().get().getHue()));
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }
        });
        //hue+++
        binding.huePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hueNow = viewModel.getCurrentColorBean().get().getHue() + 1;
                if (hueNow > 360) return;
                viewModel.HUE_NUM.set(hueNow);
                viewModel.getCurrentColorBean().get().setHue(hueNow);
                binding.hueSeekBar.setProgress(hueNow);
                binding.hueText.setText(getResources().getString(R.string.control_hues, "" + viewModel.getCurrentColorBean().get().getHue()));
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }
        });
        //sat---
        binding.satMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saturation steps stay within 0 to 100, and each one repaints the square.
                int satNow = viewModel.getCurrentColorBean().get().getSat() - 1;
                if (satNow < 0) return;
                viewModel.SAT_NUM.set(satNow);
                binding.satSeekBar.setProgress(satNow);
                binding.satText.setText(getResources().getString(R.string.control_saturation, "" + satNow));
                viewModel.getCurrentColorBean().get().setSat(satNow);
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }
        });
        //sat+++
        binding.satPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int satNow = viewModel.getCurrentColorBean().get().getSat() + 1;
                if (satNow > 100) return;
                viewModel.SAT_NUM.set(satNow);
                binding.satSeekBar.setProgress(satNow);
                binding.satText.setText(getResources().getString(R.string.control_saturation, "" + satNow));
                viewModel.getCurrentColorBean().get().setSat(satNow);
                binding.colorBlock.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }
        });
    }

    /**
     * Enables or grays out the whole editor in one call. True gives alpha 1.0 and enabled
     * controls; false gives alpha 0.4 and disables tab clicks, seek bars, steppers and the six
     * preset slots. colorBlock is only dimmed, never disabled, so its squares can still be picked
     * to enable the editor again.
     */
    private void ash(boolean isClickable) {
        float alpha = isClickable ? 1.0F : 0.4F;
        binding.colorBlock.setAlpha(alpha);
        binding.colorModeTab.setAlpha(alpha);
        binding.colorModeTab.setIsClick(isClickable);

        binding.cctText.setAlpha(alpha);
        binding.cctSeekBar.setAlpha(alpha);
        binding.cctSeekBar.setEnabled(isClickable);
        binding.gmText.setAlpha(alpha);
        binding.gmSeekBar.setAlpha(alpha);
        binding.gmSeekBar.setEnabled(isClickable);
        binding.hueSeekBar.setAlpha(alpha);
        binding.hueSeekBar.setEnabled(isClickable);
        binding.hueText.setAlpha(alpha);
        binding.hueText.setEnabled(isClickable);
        binding.satSeekBar.setAlpha(alpha);
        binding.satSeekBar.setEnabled(isClickable);
        binding.satText.setAlpha(alpha);
        binding.satText.setEnabled(isClickable);

        binding.cctMinus.setEnabled(isClickable);
        binding.cctPlus.setEnabled(isClickable);
        binding.gmMinus.setEnabled(isClickable);
        binding.gmPlus.setEnabled(isClickable);
        binding.hueMinus.setEnabled(isClickable);
        binding.huePlus.setEnabled(isClickable);
        binding.satMinus.setEnabled(isClickable);
        binding.satPlus.setEnabled(isClickable);

        binding.colorItem1.setAlpha(alpha);
        binding.colorItem2.setAlpha(alpha);
        binding.colorItem3.setAlpha(alpha);
        binding.colorItem4.setAlpha(alpha);
        binding.colorItem5.setAlpha(alpha);
        binding.colorItem6.setAlpha(alpha);
        // Disabled slots do not run their click or long-click listeners, so presets can't be
        // applied or dragged while the editor is grayed out.
        binding.colorItem1.setEnabled(isClickable);
        binding.colorItem2.setEnabled(isClickable);
        binding.colorItem3.setEnabled(isClickable);
        binding.colorItem4.setEnabled(isClickable);
        binding.colorItem5.setEnabled(isClickable);
        binding.colorItem6.setEnabled(isClickable);
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    /**-------------------------------拖拽开始---------------------------------------*/

    /**
     * @Description 点击空色块添加颜色，点击已有颜色的色块调用该颜色
     */
    View.OnClickListener colorItemClickLister = view -> {
        // A slot's index comes from its view tag, a decimal string from 0 to 5 read with
        // Integer.parseInt. A non-numeric tag throws NumberFormatException.
        if (view instanceof RoundTextView) {
            RoundTextView textView = (RoundTextView) view;
            // An empty slot (background color 0) takes the current bean's color. Type 0 stores cct
            // and gm into gmColors at the slot index and paints CCTToColor(cct * 100). Type 1
            // stores hue and sat into hsiColors and paints HSVToColor(hue, sat). Either way the
            // entry is marked non-nil and the whole list is posted; other types change nothing.
            if (textView.getDelegate().getBackgroundColor() == 0) {
                Log.e(TAG, "onClick: 添加颜色----");
                //未设置颜色的情况
                int index = Integer.parseInt((String) textView.getTag());
                if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                    //cct
                    textView.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.getCurrentColorBean().get().getCct() * 100));
                    viewModel.gmColors.get(index).setCct(viewModel.getCurrentColorBean().get().getCct());
                    viewModel.gmColors.get(index).setGm(viewModel.getCurrentColorBean().get().getGm());
                    viewModel.gmColors.get(index).setNil(false);
                    EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));
                } else if (viewModel.getCurrentColorBean().get().getColorType() == 1) {
                    //hsi
                    textView.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.getCurrentColorBean().get().getHue(), viewModel.getCurrentColorBean().get().getSat()));
                    viewModel.hsiColors.get(index).setHue(viewModel.getCurrentColorBean().get().getHue());
                    viewModel.hsiColors.get(index).setSat(viewModel.getCurrentColorBean().get().getSat());
                    viewModel.hsiColors.get(index).setNil(false);
                    EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                }
            } else {
                //已设置颜色的情况
                Log.e(TAG, "onClick: 调用颜色----");
                // A filled slot applies its saved preset to every square in mMultipleSelectList,
                // forcing each to the slot list's type, then refreshes the sliders from the
                // current bean. When the selection came from onMultipleSquareClick, the current
                // bean is the first selected square and already holds the preset.
                int index = Integer.parseInt((String) textView.getTag());
                // Indexes outside 0 to 5 skip the preset copy but still reach the icon switch
                // below, which has no case for them.
                if (index >= 0 && index < 6) {
                    if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                        //cct
                        StreamerColor savedColor = viewModel.gmColors.get(index);
                        if (viewModel.mMultipleSelectList != null && viewModel.mMultipleSelectList.size() > 0) {
                            for (StreamerColor color : viewModel.mMultipleSelectList) {
                                color.setColorType(0);
                                color.setCct(savedColor.getCct());
                                color.setGm(savedColor.getGm());
                            }
                        }
                        binding.cctText.setText(getResources().getString(R.string.control_cct_ct_three, "" + viewModel.getCurrentColorBean().get().getCct() * 100));
                        binding.cctSeekBar.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.gmText.setText(getResources().getString(R.string.control_gm_three, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                        binding.gmSeekBar.setProgress(viewModel.getCurrentColorBean().get().getGm());
                        // get(0) requires mMultipleSelectList to hold at least one entry.
                        binding.colorBlock.setSquareViewColor(viewModel.mMultipleSelectList.get(0));
                    } else if (viewModel.getCurrentColorBean().get().getColorType() == 1) {
                        //hsi
                        StreamerColor savedColor = viewModel.hsiColors.get(index);
                        if (viewModel.mMultipleSelectList != null && viewModel.mMultipleSelectList.size() > 0) {
                            for (StreamerColor color : viewModel.mMultipleSelectList) {
                                color.setColorType(1);
                                color.setHue(savedColor.getHue());
                                color.setSat(savedColor.getSat());
                            }
                        }
                        binding.hueSeekBar.setProgress(viewModel.getCurrentColorBean().get().getHue());
                        binding.hueText.setText(getResources().getString(R.string.control_hues, "" + viewModel.getCurrentColorBean().get().getHue()));
                        binding.satSeekBar.setProgress(viewModel.getCurrentColorBean().get().getSat());
                        binding.satText.setText(getResources().getString(R.string.control_saturation, "" + viewModel.getCurrentColorBean().get().getSat()));
                        binding.colorBlock.setSquareViewColor(viewModel.mMultipleSelectList.get(0));
                    }
                }
                // Hides the add icon on every other slot that currently shows a color, and leaves
                // the clicked slot's icon alone. Clicking slot 0 checks slots 1 to 5.
                switch (index) {
                    case 0:
                        if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon2.setBackground(null);
                        }
                        if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon3.setBackground(null);
                        }
                        if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon4.setBackground(null);
                        }
                        if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon5.setBackground(null);
                        }
                        if (binding.colorItem6.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon6.setBackground(null);
                        }
                        break;
                    case 1:
                        if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon1.setBackground(null);
                        }
                        if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon3.setBackground(null);
                        }
                        if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon4.setBackground(null);
                        }
                        if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon5.setBackground(null);
                        }
                        if (binding.colorItem6.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon6.setBackground(null);
                        }
                        break;
                    case 2:
                        if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon1.setBackground(null);
                        }
                        if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon2.setBackground(null);
                        }
                        if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon4.setBackground(null);
                        }
                        if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon5.setBackground(null);
                        }
                        if (binding.colorItem6.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon6.setBackground(null);
                        }
                        break;
                    case 3:
                        if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon1.setBackground(null);
                        }
                        if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon2.setBackground(null);
                        }
                        if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon3.setBackground(null);
                        }
                        if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon5.setBackground(null);
                        }
                        if (binding.colorItem6.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon6.setBackground(null);
                        }
                        break;
                    case 4:
                        if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon1.setBackground(null);
                        }
                        if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon2.setBackground(null);
                        }
                        if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon3.setBackground(null);
                        }
                        if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon4.setBackground(null);
                        }
                        if (binding.colorItem6.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon6.setBackground(null);
                        }
                        break;
                    case 5:
                        if (binding.colorItem1.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon1.setBackground(null);
                        }
                        if (binding.colorItem2.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon2.setBackground(null);
                        }
                        if (binding.colorItem3.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon3.setBackground(null);
                        }
                        if (binding.colorItem4.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon4.setBackground(null);
                        }
                        if (binding.colorItem5.getDelegate().getBackgroundColor() != 0) {
                            binding.addIcon5.setBackground(null);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Long-pressing a filled slot starts a system drag. Its ClipData, labeled "params", carries an
     * Intent with the slot color as "color" and the tag string as "index"; the view itself serves
     * as drag shadow and local state. Empty slots only vibrate. The listener returns true in every
     * case, so the long press is always consumed.
     */
    View.OnLongClickListener colorItemLongClickLister = view -> {

        // Haptic feedback
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        if (view instanceof RoundTextView) {
            RoundTextView textView = (RoundTextView) view;
            if (textView.getDelegate().getBackgroundColor() != 0) {
                // Create intent and attach data
                Intent intent = new Intent();
                // 放颜色和index
                intent.putExtra("color", textView.getDelegate().getBackgroundColor());
                // The index travels as the raw tag string and is parsed again on drop, so the tags
                // must stay numeric.
                intent.putExtra("index", (String) view.getTag());
                // Create ClipData and specify the data type
                ClipData data = ClipData.newIntent("params", intent);

                // The drag shadow builder just uses the underlying view
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

                // Start the drag
                view.startDragAndDrop(data, myShadow, view, 0);
            }
        }

        return true;
    };

    /**
     * Shared by the slot drag listener and the dropTarget listener. It is set true when a drag
     * starts or enters a slot and false when it exits one. dropTarget empties the dragged slot
     * only when a drop lands there while this flag is false.
     */
    private boolean isInView = false;
    // 拖拽
    View.OnDragListener colorItemDragListener = (view, event) -> {
        // Every slot uses this listener. Returning true for ACTION_DRAG_STARTED keeps the slot
        // receiving the rest of the drag's events.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
            case DragEvent.ACTION_DRAG_ENTERED:
                isInView = true;
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                isInView = false;
                break;
            case DragEvent.ACTION_DROP:
                ClipData clipData = event.getClipData();
                if (clipData == null) break;
                CharSequence label = clipData.getDescription().getLabel();
                // Only drags built by the long-click listener, with the "params" label, are
                // handled; any other drop falls through to return true.
                if (label.toString().equals("params")) {
                    Intent localIntent = clipData.getItemAt(0).getIntent();
                    // 刚才颜色的tag index
                    int fromIndex = Integer.parseInt(localIntent.getStringExtra("index"));
                    // 刚才颜色
                    int color = localIntent.getIntExtra("color", 0);
                    // 放下那一块的tag index
                    int toIndex = Integer.parseInt((String) view.getTag());
                    Log.e(TAG, "initViewEvent: A从tag为" + fromIndex + "块拖拽过来的，color = " + color + " 到 " + toIndex);
                    // The source slot is emptied first and the target painted second. A slot
                    // dropped onto itself therefore ends with its color restored: a drag from 2 to
                    // 2 clears colorItem3 and then repaints it.
                    switch (fromIndex) {
                        case 0:
                            binding.colorItem1.getDelegate().setBackgroundColor(0);
                            binding.addIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                        case 1:
                            binding.colorItem2.getDelegate().setBackgroundColor(0);
                            binding.addIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                        case 2:
                            binding.colorItem3.getDelegate().setBackgroundColor(0);
                            binding.addIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                        case 3:
                            binding.colorItem4.getDelegate().setBackgroundColor(0);
                            binding.addIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                        case 4:
                            binding.colorItem5.getDelegate().setBackgroundColor(0);
                            binding.addIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                        case 5:
                            binding.colorItem6.getDelegate().setBackgroundColor(0);
                            binding.addIcon6.setBackgroundResource(R.mipmap.icon_nw023_add);
                            break;
                    }
                    // Target indexes outside 0 to 5 paint nothing, while the source slot above has
                    // already been emptied.
                    switch (toIndex) {
                        case 0:
                            binding.colorItem1.getDelegate().setBackgroundColor(color);
                            binding.addIcon1.setBackground(null);
                            break;
                        case 1:
                            binding.colorItem2.getDelegate().setBackgroundColor(color);
                            binding.addIcon2.setBackground(null);
                            break;
                        case 2:
                            binding.colorItem3.getDelegate().setBackgroundColor(color);
                            binding.addIcon3.setBackground(null);
                            break;
                        case 3:
                            binding.colorItem4.getDelegate().setBackgroundColor(color);
                            binding.addIcon4.setBackground(null);
                            break;
                        case 4:
                            binding.colorItem5.getDelegate().setBackgroundColor(color);
                            binding.addIcon5.setBackground(null);
                            break;
                        case 5:
                            binding.colorItem6.getDelegate().setBackgroundColor(color);
                            binding.addIcon6.setBackground(null);
                            break;
                    }
                    ColorUtils.int2RgbString(color);
                    // The data move follows the current bean's type. Type 0 moves cct and gm
                    // within gmColors; any other type moves hue and sat within hsiColors. The
                    // source is marked nil before the target is marked non-nil, so a same-slot
                    // drop leaves the entry non-nil, and the whole list is posted.
                    if (fromIndex >= 0 && fromIndex < 6) {
                        if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                            //cct
                            viewModel.gmColors.get(fromIndex).setNil(true);
                            int cct = viewModel.gmColors.get(fromIndex).getCct();
                            int gm = viewModel.gmColors.get(fromIndex).getGm();
                            viewModel.gmColors.get(toIndex).setCct(cct);
                            viewModel.gmColors.get(toIndex).setGm(gm);
                            viewModel.gmColors.get(toIndex).setNil(false);
                            EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));
                        } else {
                            //hsi
                            viewModel.hsiColors.get(fromIndex).setNil(true);
                            int hue = viewModel.hsiColors.get(fromIndex).getHue();
                            int sat = viewModel.hsiColors.get(fromIndex).getSat();
                            viewModel.hsiColors.get(toIndex).setHue(hue);
                            viewModel.hsiColors.get(toIndex).setSat(sat);
                            viewModel.hsiColors.get(toIndex).setNil(false);
                            EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return true;
    };

    private void removeDragValue(int index) {
    }

    /**
     * All six slots get the same three listeners, so their behavior differs only by their tags.
     */
    private void initDrag() {
        binding.colorItem1.setOnClickListener(colorItemClickLister);
        binding.colorItem2.setOnClickListener(colorItemClickLister);
        binding.colorItem3.setOnClickListener(colorItemClickLister);
        binding.colorItem4.setOnClickListener(colorItemClickLister);
        binding.colorItem5.setOnClickListener(colorItemClickLister);
        binding.colorItem6.setOnClickListener(colorItemClickLister);
        binding.colorItem1.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem2.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem3.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem4.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem5.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem6.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem1.setOnDragListener(colorItemDragListener);
        binding.colorItem2.setOnDragListener(colorItemDragListener);
        binding.colorItem3.setOnDragListener(colorItemDragListener);
        binding.colorItem4.setOnDragListener(colorItemDragListener);
        binding.colorItem5.setOnDragListener(colorItemDragListener);
        binding.colorItem6.setOnDragListener(colorItemDragListener);

        // 拖到色块以外的区域时清除该颜色
        binding.dropTarget.setOnDragListener((view, event) -> {
            // Handles drops that land outside the slots. When isInView is false, the dragged slot
            // is emptied and shows the add icon again. Its gmColors or hsiColors entry, chosen by
            // the current bean's type as in the slot drop, is then marked nil and the list posted.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    break;
                case DragEvent.ACTION_DROP:
                    Log.e(TAG, "initViewEvent: Drag Drop");
                    ClipData clipData2 = event.getClipData();
                    if (clipData2 == null) break;
                    CharSequence label2 = clipData2.getDescription().getLabel();
                    if (label2.toString().equals("params")) {
                        Intent localIntent = clipData2.getItemAt(0).getIntent();
                        // index
                        int index = Integer.parseInt(localIntent.getStringExtra("index"));
                        int color = localIntent.getIntExtra("color", 0);
                        Log.e(TAG, "initViewEvent: B从tag为" + index + "块拖拽过来的，color = " + color + "   " + isInView);
                        // A drop here while isInView is still true, meaning no slot exit was seen
                        // since the drag started or last entered a slot, leaves the slot
                        // untouched.
                        if (!isInView) {
                            // 重设原先的UI
                            switch (index) {
                                case 0:
                                    binding.colorItem1.getDelegate().setBackgroundColor(0);
                                    binding.addIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 1:
                                    binding.colorItem2.getDelegate().setBackgroundColor(0);
                                    binding.addIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 2:
                                    binding.colorItem3.getDelegate().setBackgroundColor(0);
                                    binding.addIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 3:
                                    binding.colorItem4.getDelegate().setBackgroundColor(0);
                                    binding.addIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 4:
                                    binding.colorItem5.getDelegate().setBackgroundColor(0);
                                    binding.addIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                                case 5:
                                    binding.colorItem6.getDelegate().setBackgroundColor(0);
                                    binding.addIcon6.setBackgroundResource(R.mipmap.icon_nw023_add);
                                    break;
                            }
                            if (index >= 0 && index < 6) {
                                if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                                    //cct
                                    viewModel.gmColors.get(index).setNil(true);
                                    EventBus.getDefault().post(new StreamerEditCCTColorEvent(viewModel.gmColors));
                                } else {
                                    //hsi
                                    viewModel.hsiColors.get(index).setNil(true);
                                    EventBus.getDefault().post(new StreamerEditHSIColorEvent(viewModel.hsiColors));
                                }
                            }
                            // Returning true reports the drop as handled; every other path also
                            // reaches the final return true.
                            return true;
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    break;
            }
            return true;
        });

    }

    /**
     * @Description 根据gmColors或hsiColors设置6个色块的颜色，未设置的色块显示添加图标
     */
    private void initDragValue(int colorMode) {
        // Expects gmColors and hsiColors to hold at least six entries, indexed 0 to 5 like the
        // slot tags. Filled slots are painted with CCTToColor(cct * 100) in mode 0, so cct 32 is
        // passed as 3200, or with HSVToColor(hue, sat) in mode 1. Any other mode leaves the slots
        // unchanged.
        switch (colorMode) {
            case 0:
                //cct
                if (viewModel.gmColors.get(0).isNil()) {
                    // A nil entry is shown as an empty slot, background color 0 plus the add icon,
                    // which is the same state the click listener treats as free to fill.
                    binding.colorItem1.getDelegate().setBackgroundColor(0);
                    binding.addIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem1.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(0).getCct() * 100));
                }
                if (viewModel.gmColors.get(1).isNil()) {
                    binding.colorItem2.getDelegate().setBackgroundColor(0);
                    binding.addIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem2.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(1).getCct() * 100));
                }
                if (viewModel.gmColors.get(2).isNil()) {
                    binding.colorItem3.getDelegate().setBackgroundColor(0);
                    binding.addIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem3.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(2).getCct() * 100));
                }
                if (viewModel.gmColors.get(3).isNil()) {
                    binding.colorItem4.getDelegate().setBackgroundColor(0);
                    binding.addIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem4.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(3).getCct() * 100));
                }
                if (viewModel.gmColors.get(4).isNil()) {
                    binding.colorItem5.getDelegate().setBackgroundColor(0);
                    binding.addIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem5.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(4).getCct() * 100));
                }
                if (viewModel.gmColors.get(5).isNil()) {
                    binding.colorItem6.getDelegate().setBackgroundColor(0);
                    binding.addIcon6.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem6.getDelegate().setBackgroundColor(ColorTemperature.CCTToColor(viewModel.gmColors.get(5).getCct() * 100));
                }
                break;
            case 1:
                //hsi
                if (viewModel.hsiColors.get(0).isNil()) {
                    binding.colorItem1.getDelegate().setBackgroundColor(0);
                    binding.addIcon1.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem1.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(0).getHue(), viewModel.hsiColors.get(0).getSat()));
                }
                if (viewModel.hsiColors.get(1).isNil()) {
                    binding.colorItem2.getDelegate().setBackgroundColor(0);
                    binding.addIcon2.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem2.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(1).getHue(), viewModel.hsiColors.get(1).getSat()));
                }
                if (viewModel.hsiColors.get(2).isNil()) {
                    binding.colorItem3.getDelegate().setBackgroundColor(0);
                    binding.addIcon3.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem3.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(2).getHue(), viewModel.hsiColors.get(2).getSat()));
                }
                if (viewModel.hsiColors.get(3).isNil()) {
                    binding.colorItem4.getDelegate().setBackgroundColor(0);
                    binding.addIcon4.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem4.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(3).getHue(), viewModel.hsiColors.get(3).getSat()));
                }
                if (viewModel.hsiColors.get(4).isNil()) {
                    binding.colorItem5.getDelegate().setBackgroundColor(0);
                    binding.addIcon5.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem5.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(4).getHue(), viewModel.hsiColors.get(4).getSat()));
                }
                if (viewModel.hsiColors.get(5).isNil()) {
                    binding.colorItem6.getDelegate().setBackgroundColor(0);
                    binding.addIcon6.setBackgroundResource(R.mipmap.icon_nw023_add);
                } else {
                    binding.colorItem6.getDelegate().setBackgroundColor(ColorTemperature.HSVToColor(viewModel.hsiColors.get(5).getHue(), viewModel.hsiColors.get(5).getSat()));
                }
                break;
            default:
        }

    }
    /**-------------------------------拖拽结束---------------------------------------*/
}
