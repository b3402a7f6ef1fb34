/*
 * Data-binding base class for fragment_streamer_effects, holding final non-null references to the
 * layout's buttons, seek bars, labels, tab layouts, lists and status images, plus a bindable
 * StreamerEffectsViewModel. The constructor takes every view positionally and assigns each to its
 * matching field. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to deprecated overloads, which call ViewDataBinding with the layout id and
 * return this binding type. The abstract setViewModel is implemented by the concrete subclass, and
 * getViewModel reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

public abstract class StreamerEffectsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a view can't be swapped after
   * binding; rebinding means creating a new binding.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The app's own CustomTabLayout type; effectsTabs, filterTabs, directionTabLayout and
   * modeTabLayout all use it.
   */
  @NonNull
  public final CustomTabLayout effectsTabs;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final TextView durationText;

  /**
   * This brightnessSeekBar and brightnessLabel pair is a separate set from brightnessPanel,
   * brightnessText and the brightness plus and minus buttons declared further down. Both sets
   * exist, so check which one to wire when changing brightness handling.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar contrastSeekBar;

  @NonNull
  public final SeekBar saturationSeekBar;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView contrastLabel;

  @NonNull
  public final TextView saturationLabel;

  @NonNull
  public final CustomTabLayout filterTabs;

  /**
   * Three thumbnails and, further down, four numbered labels are addressed only by position, so
   * their meaning comes from the layout, not from these names.
   */
  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final RecyclerView effectsList;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  // The views of the streamer controls that StreamerEffectsFragment drives.
  @NonNull
  public final ImageButton bgBrightnessMinus;

  /**
   * Together with bgBrightnessMinus, this and the next three fields form one control group: panel,
   * minus and plus buttons, a SeekBar and a text view. The speed fields at the end follow the same
   * pattern.
   */
  @NonNull
  public final LinearLayout bgBrightnessPanel;

  @NonNull
  public final ImageButton bgBrightnessPlus;

  @NonNull
  public final SeekBar bgBrightnessSeekBar;

  @NonNull
  public final TextView bgBrightnessText;

  /**
   * The brightness group has minus, panel, plus and text but no SeekBar of its own;
   * brightnessSeekBar above belongs to the earlier set.
   */
  @NonNull
  public final ImageButton brightnessMinus;

  @NonNull
  public final LinearLayout brightnessPanel;

  @NonNull
  public final ImageButton brightnessPlus;

  @NonNull
  public final TextView brightnessText;

  /**
   * Typed as a plain View, the only field not declared as a concrete widget class.
   */
  @NonNull
  public final View controlMask;

  /**
   * The device cache group: a close button, its LinearLayout and a RecyclerView for the entries.
   */
  @NonNull
  public final ImageButton deviceCacheCloseButton;

  @NonNull
  public final LinearLayout deviceCacheLayout;

  @NonNull
  public final RecyclerView deviceCacheList;

  @NonNull
  public final CustomTabLayout directionTabLayout;

  @NonNull
  public final ImageButton modeSwitchButton;

  @NonNull
  public final CustomTabLayout modeTabLayout;

  /**
   * Three separate ImageViews show paused, playing and stopped states, apart from the transport
   * ImageButtons at the top.
   */
  @NonNull
  public final ImageView pausedView;

  @NonNull
  public final ImageView playingView;

  @NonNull
  public final ImageView stoppedView;

  @NonNull
  public final ImageButton speedMinus;

  @NonNull
  public final LinearLayout speedPanel;

  @NonNull
  public final ImageButton speedPlus;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedText;


  /**
   * Read back by getViewModel, and null until a view model is stored.
   */
  @Bindable
  protected StreamerEffectsViewModel viewModel;

  /**
   * Takes 55 views in the same order as the fields. Many share a type (ImageButton, TextView,
   * SeekBar), so a swapped argument still compiles but wires the wrong view.
   */
  protected StreamerEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton playButton, ImageButton stopButton, ImageButton recordButton,
      ImageButton pauseButton, ConstraintLayout rootLayout, ImageButton settingsButton,
      RelativeLayout previewContainer, TextView titleText, TextView subtitleText,
      CustomTabLayout effectsTabs, ImageButton closeButton, ImageButton shareButton,
      LinearLayout controlPanel, TextView durationText, SeekBar brightnessSeekBar,
      SeekBar contrastSeekBar, SeekBar saturationSeekBar, TextView brightnessLabel,
      TextView contrastLabel, TextView saturationLabel, CustomTabLayout filterTabs,
      ImageView thumbnailOne, ImageView thumbnailTwo, ImageView thumbnailThree,
      RecyclerView effectsList, ImageView previewImage, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour,
      ImageButton bgBrightnessMinus, LinearLayout bgBrightnessPanel, ImageButton bgBrightnessPlus,
      SeekBar bgBrightnessSeekBar, TextView bgBrightnessText, ImageButton brightnessMinus,
      LinearLayout brightnessPanel, ImageButton brightnessPlus, TextView brightnessText,
      View controlMask, ImageButton deviceCacheCloseButton, LinearLayout deviceCacheLayout,
      RecyclerView deviceCacheList, CustomTabLayout directionTabLayout,
      ImageButton modeSwitchButton, CustomTabLayout modeTabLayout, ImageView pausedView,
      ImageView playingView, ImageView stoppedView, ImageButton speedMinus, LinearLayout speedPanel,
      ImageButton speedPlus, SeekBar speedSeekBar, TextView speedText) {
    // The superclass must be set up before the fields are assigned; _localFieldCount is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.recordButton = recordButton;
    this.pauseButton = pauseButton;
    this.rootLayout = rootLayout;
    this.settingsButton = settingsButton;
    this.previewContainer = previewContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.effectsTabs = effectsTabs;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.controlPanel = controlPanel;
    this.durationText = durationText;
    this.brightnessSeekBar = brightnessSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.brightnessLabel = brightnessLabel;
    this.contrastLabel = contrastLabel;
    this.saturationLabel = saturationLabel;
    this.filterTabs = filterTabs;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.effectsList = effectsList;
    this.previewImage = previewImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    // The control groups from the bgBrightness fields down to speedText are assigned in
    // declaration order, and new views must be added in the same position in the parameter list
    // and here.
    this.bgBrightnessMinus = bgBrightnessMinus;
    this.bgBrightnessPanel = bgBrightnessPanel;
    this.bgBrightnessPlus = bgBrightnessPlus;
    this.bgBrightnessSeekBar = bgBrightnessSeekBar;
    this.bgBrightnessText = bgBrightnessText;
    this.brightnessMinus = brightnessMinus;
    this.brightnessPanel = brightnessPanel;
    this.brightnessPlus = brightnessPlus;
    this.brightnessText = brightnessText;
    this.controlMask = controlMask;
    this.deviceCacheCloseButton = deviceCacheCloseButton;
    this.deviceCacheLayout = deviceCacheLayout;
    this.deviceCacheList = deviceCacheList;
    this.directionTabLayout = directionTabLayout;
    this.modeSwitchButton = modeSwitchButton;
    this.modeTabLayout = modeTabLayout;
    this.pausedView = pausedView;
    this.playingView = playingView;
    this.stoppedView = stoppedView;
    this.speedMinus = speedMinus;
    this.speedPanel = speedPanel;
    this.speedPlus = speedPlus;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
  }

  /**
   * Implemented by the concrete binding; null is accepted as annotated.
   */
  public abstract void setViewModel(@Nullable StreamerEffectsViewModel viewModel);

  @Nullable
  public StreamerEffectsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StreamerEffectsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_streamer_effects.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attachToRoot, the two-argument form of the call above.
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, null, false, component);
  }

  @Deprecated
  public static StreamerEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding result, which assumes the view was inflated from this
    // layout.
    return (StreamerEffectsBinding)bind(component, view, R.layout.fragment_streamer_effects);
  }
}
