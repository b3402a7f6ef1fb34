package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.SeekBar;

import java.util.ArrayList;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;
import unnamed.ItemData;
import unnamed.ClickUtils;
import unnamed.OnRangeChangedListener;
import unnamed.SceneResources;

/**
 * This fragment shows the scene picker pager and the per-scene sliders. Each slider writes its
 * value into the scene data bean as it moves and schedules a send when the drag ends.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private static final String TAG;
    private ArrayList<ItemData> viewList = new ArrayList<>();

    /**
     * This selects which SceneResources table set initViewPager loads. Only 2, 3, 4, 5, 6 and 8
     * are handled. Any other value leaves viewList empty, and the pager gets an empty list.
     */
    public int sceneClassify = 2;

    private void initViewClickListener() {
        // Each view forwards to its own handler method. These setters hold a single listener, so
        // calling this again replaces the earlier ones instead of stacking them.
        binding.sceneRow2.setOnClickListener(view -> onSceneRow2Click(view));
        // A checked-change listener also fires when setChecked is called from code, not only on a
        // user tap.
        binding.toggleButton.setOnCheckedChangeListener(
                (button, isChecked) -> onToggleButtonCheckedChanged(button, isChecked));
        binding.textLabel7.setOnClickListener(view -> onTextLabel7Click(view));
        binding.textLabel13.setOnClickListener(view -> onTextLabel13Click(view));
        binding.textLabel19.setOnClickListener(view -> onTextLabel19Click(view));
        binding.textLabel17.setOnClickListener(view -> onTextLabel17Click(view));
        binding.textLabel18.setOnClickListener(view -> onTextLabel18Click(view));
        binding.textLabel21.setOnClickListener(view -> onTextLabel21Click(view));
        binding.textLabel4.setOnClickListener(view -> onTextLabel4Click(view));
        binding.textLabel22.setOnClickListener(view -> onTextLabel22Click(view));
        binding.textLabel25.setOnClickListener(view -> onTextLabel25Click(view));
        binding.textLabel23.setOnClickListener(view -> onTextLabel23Click(view));
        binding.sceneButton22.setOnClickListener(view -> onSceneButton22Click(view));
        binding.sceneButton21.setOnClickListener(view -> onSceneButton21Click(view));
        binding.sceneButton14.setOnClickListener(view -> onSceneButton14Click(view));
        binding.sceneButton13.setOnClickListener(view -> onSceneButton13Click(view));
        binding.sceneButton8.setOnClickListener(view -> onSceneButton8Click(view));
        binding.sceneButton7.setOnClickListener(view -> onSceneButton7Click(view));
        binding.sceneButton10.setOnClickListener(view -> onSceneButton10Click(view));
        binding.sceneButton9.setOnClickListener(view -> onSceneButton9Click(view));
        binding.sceneButton18.setOnClickListener(view -> onSceneButton18Click(view));
        binding.sceneButton17.setOnClickListener(view -> onSceneButton17Click(view));
        binding.sceneButton20.setOnClickListener(view -> onSceneButton20Click(view));
        binding.sceneButton19.setOnClickListener(view -> onSceneButton19Click(view));
        binding.sceneButton12.setOnClickListener(view -> onSceneButton12Click(view));
        binding.sceneButton11.setOnClickListener(view -> onSceneButton11Click(view));
        binding.sceneButton26.setOnClickListener(view -> onSceneButton26Click(view));
        binding.sceneButton25.setOnClickListener(view -> onSceneButton25Click(view));
        binding.sceneButton24.setOnClickListener(view -> onSceneButton24Click(view));
        binding.sceneButton23.setOnClickListener(view -> onSceneButton23Click(view));
        binding.sceneButton16.setOnClickListener(view -> onSceneButton16Click(view));
        binding.sceneButton15.setOnClickListener(view -> onSceneButton15Click(view));
        binding.sceneLayout1.setOnClickListener(view -> onSceneLayout1Click(view));
        binding.sceneButton2.setOnClickListener(view -> onSceneButton2Click(view));
        binding.sceneButton1.setOnClickListener(view -> onSceneButton1Click(view));
        binding.sceneButton6.setOnClickListener(view -> onSceneButton6Click(view));
        binding.sceneButton5.setOnClickListener(view -> onSceneButton5Click(view));
        binding.sceneButton4.setOnClickListener(view -> onSceneButton4Click(view));
        binding.sceneButton3.setOnClickListener(view -> onSceneButton3Click(view));
        binding.iconImage3.setOnClickListener(view -> onIconImage3Click(view));
        binding.iconImage2.setOnClickListener(view -> onIconImage2Click(view));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        // The list is cleared first so that calling this again replaces the entries instead of
        // appending duplicates.
        viewList.clear();
        switch (sceneClassify) {
            case 2:
                Log.e(TAG, "initViewPager: SceneDateTypeUnit.scene17Strings.length-->" + SceneResources.sceneNameIds.length);
                // These are parallel arrays. The loop is bounded by the name array, so the code
                // and icon arrays must be at least as long and aligned index for index. Every case
                // below follows the same rule.
                for (int j = 0; j < SceneResources.sceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.sceneCodes[j], SceneResources.sceneNameIds[j], SceneResources.sceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 3:
                for (int j = 0; j < SceneResources.sceneNameIdsWithMusic.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.sceneCodesWithMusic[j], SceneResources.sceneNameIdsWithMusic[j], SceneResources.sceneIconIdsWithMusic[j], null);
                    viewList.add(itemData);
                }
                break;
            case 4:
                for (int j = 0; j < SceneResources.subsetSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.subsetSceneCodes[j], SceneResources.subsetSceneNameIds[j], SceneResources.subsetSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 5:
                for (int j = 0; j < SceneResources.shortSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.shortSceneCodes[j], SceneResources.shortSceneNameIds[j], SceneResources.shortSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 6:
                for (int j = 0; j < SceneResources.extendedSceneNameIds.length; j++) {
                    ItemData itemData = new ItemData(SceneResources.extendedSceneCodes[j], SceneResources.extendedSceneNameIds[j], SceneResources.extendedSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
            case 8:
                for (int j = 0; j < SceneResources.allSceneNameIds.length; j++) {
                    // In this case the codes come from altSceneCodes, while names and icons come
                    // from the allScene arrays. The three must still line up by index.
                    ItemData itemData = new ItemData(SceneResources.altSceneCodes[j], SceneResources.allSceneNameIds[j], SceneResources.allSceneIconIds[j], null);
                    viewList.add(itemData);
                }
                break;
        }
        binding.chooserPager.setClickLimit(1);
        // The data list is set before the current item, so the position from
        // getPositionByEffectType is applied to the list just loaded.
        binding.chooserPager.setDataList(viewList);
        // The starting page follows the effect type stored in the scene data bean, not the
        // previous pager position.
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        binding.chooserPager.setOnScrollChangeListener(position -> onChooserPagerScrollChanged(position));
    }

    /**
     * Drawables are loaded with a null theme, so any theme attributes inside them are not
     * resolved.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initViewSeekBar() {
        // slider7 and rangeSlider2 share the hue image. One sets a single hue, and the other sets
        // a hue range.
        binding.slider7.setProgressDrawable(getResources().getDrawable(R.mipmap.control_hues, null));
        binding.rangeSlider2.setProgressDrawableId(R.mipmap.control_hues);
        binding.rangeSlider2.setProgressDefaultDrawableId(R.mipmap.control_hues);
        binding.slider9.setProgressDrawable(getResources().getDrawable(R.mipmap.control_rate, null));
        binding.slider5.setProgressDrawable(getResources().getDrawable(R.mipmap.control_ember, null));
        // The music-follow speed slider shares the rate image used by slider9.
        binding.brightnessSlider3.setProgressDrawable(getResources().getDrawable(R.mipmap.control_rate, null));
        binding.slider8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bean is updated on every progress change, including ones set from code. The
                // title is refreshed only for user drags, so restoring a slider position also
                // rewrites the stored value.
                getSceneDataBean().setINT_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Every slider starts a drag the same way. It restarts the ClickUtils timer and
                // removes any message 10000 pending on the UI handler, so a queued one does not
                // run while the thumb is still moving.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Every slider ends a drag the same way, in this order. It cancels the timer, sets
                // canClick back to true, refreshes the title, and then triggers the delayed send
                // with the values already written by onProgressChanged.
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider3.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Float thumb values are truncated by the int cast, not rounded, so 12.9 stores
                // 12. The array is always {left, right}.
                getSceneDataBean().setIntMinAndMAX(new int[]{((int) leftValue), ((int) rightValue)});
                if (isFromUser) {
                    // The moving flag is raised only for user changes. It is cleared in
                    // onStopTrackingTouch, before the title refresh and the send.
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                // This records which thumb was dragged last, before refreshing and sending. The
                // hue and CCT range bars do the same with their own setters.
                SceneControlFragment.setIntLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider10.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is the only single slider whose progress is offset before storing. For
                // example, with cctMin 25 a progress of 10 stores 35. The other sliders store raw
                // progress.
                getSceneDataBean().setCCT_NUM(progress + viewModel.cctMin);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The range values are stored as-is, without the cctMin offset that slider10
                // applies to its progress.
                getSceneDataBean().setCctMinAndMAX(new int[]{(int) (leftValue), (int) rightValue});
                if (isFromUser) {
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                SceneControlFragment.setCctLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSceneDataBean().setGM_NUM(progress);
                if (fromUser) {

                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSceneDataBean().setHUE_NUM(progress);
                if (fromUser) {

                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);

                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.rangeSlider2.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                getSceneDataBean().setHuesMinAndMAX(new int[]{(int) (leftValue), (int) rightValue});
                if (isFromUser) {
                    SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, true);
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.setDoubleSeekMoving(SceneControlFragment.this, false);
                SceneControlFragment.setHueLeft(SceneControlFragment.this, isLeft);
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.saturationSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSceneDataBean().setSAT_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider9.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSceneDataBean().setRATE_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
        binding.slider5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSceneDataBean().setEMBER_NUM(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow light intensity
        binding.brightnessSlider1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The guard comes before any access to getMusicFollow(), so nothing is written
                // while the music-follow data is not usable. onStopTrackingTouch has no such
                // guard, so it still refreshes the title and triggers the send after a dropped
                // change.
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                // The parameter object is looked up by the current lighting effect and cast to
                // Scene19EffectParam. An entry of another type throws ClassCastException here.
                // Brightness goes to whichever effect is current at the moment of each change.
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setBrightness(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow speed
        binding.brightnessSlider3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                // This uses the same lookup and cast as the brightness slider, but writes speed.
                // The guard above must stay ahead of it.
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSpeed(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });

        //MusicFollow sensitivity
        binding.brightnessSlider2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!SceneControlFragment.isMusicFollowDataUseful(SceneControlFragment.this)) {
                    return;
                }
                // This uses the same lookup and cast as the brightness slider, but writes
                // sensitivity. The guard above must stay ahead of it.
                MusicFollow musicFollow = getSceneDataBean().getMusicFollow();

                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSensitivity(progress);
                if (fromUser) {
                    SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SceneControlFragment.getUiHandler(SceneControlFragment.this).removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                SceneControlFragment.refreshTitleUi(SceneControlFragment.this);
                SceneControlFragment.triggerSendMsgWithDelay(SceneControlFragment.this);
            }
        });
    }

}
