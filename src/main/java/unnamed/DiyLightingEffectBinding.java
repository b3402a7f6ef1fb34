/*
 * Holds typed references to the views of the fragment_diy_lighting_effect layout and a bindable
 * DIYEffectControlViewModel, and leaves the actual rebinding to a concrete subclass. Static bind
 * and inflate overloads build an instance either from an existing view or by inflating the layout.
 * The overloads without a component argument pass DataBindingUtil's default component. The
 * protected constructor receives every view already looked up, so each view field is set once. The
 * view model is the only field that is not final, and it changes through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Abstract: a subclass supplies setViewModel and the rebinding hooks ViewDataBinding requires, and
 * callers get instances through the static bind and inflate methods.
 */
public abstract class DiyLightingEffectBinding extends ViewDataBinding {
   /**
    * Every view field is final and marked non-null, so each must be a real view from the layout
    * when the constructor runs, and none can be swapped later.
    */
   @NonNull
   public final ConstraintLayout channelPanel;
   @NonNull
   public final ConstraintLayout effectPanel;
   @NonNull
   public final ConstraintLayout colorPanel;
   @NonNull
   public final ConstraintLayout modePanel;
   @NonNull
   public final ConstraintLayout blockPanel;
   @NonNull
   public final ConstraintLayout maskPanel;
   @NonNull
   public final ConstraintLayout wavePanel;
   @NonNull
   public final DIYColorBlockView colorBlockView;
   @NonNull
   public final Guideline centerGuideline;
   @NonNull
   public final ImageButton backButton;
   @NonNull
   public final ImageButton undoButton;
   @NonNull
   public final ImageButton redoButton;
   @NonNull
   public final ImageButton saveButton;
   @NonNull
   public final ImageButton deleteButton;
   @NonNull
   public final ImageButton addButton;
   @NonNull
   public final ImageButton copyButton;
   @NonNull
   public final ImageButton playButton;
   @NonNull
   public final ImageButton stopButton;
   @NonNull
   public final ImageButton optionButton;
   @NonNull
   public final ImageCompoundButton powerCompoundButton;
   @NonNull
   public final ImageView leftImage;
   @NonNull
   public final ImageView rightImage;
   @NonNull
   public final ImageView centerImage;
   @NonNull
   public final LinearLayout leftBar;
   @NonNull
   public final LinearLayout centerBar;
   @NonNull
   public final LinearLayout rightBar;
   @NonNull
   public final MaskLayer maskLayer;
   @NonNull
   public final AppCompatSeekBar brightnessSeekBar;
   @NonNull
   public final AppCompatSeekBar speedSeekBar;
   @NonNull
   public final RangeSeekBar rangeSeekBar;
   /**
    * progressSeekBar is a plain SeekBar, the other sliders are AppCompatSeekBar, and rangeSeekBar
    * is its own type, so code that handles all sliders together cannot assume one class.
    */
   @NonNull
   public final SeekBar progressSeekBar;
   @NonNull
   public final AppCompatSeekBar volumeSeekBar;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final TextView modeText;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView labelText;
   @NonNull
   public final TextView unitText;
   @NonNull
   public final HorizontalChooseViewPage effectPager;
   @NonNull
   public final View dividerView;
   @Bindable
   protected DIYEffectControlViewModel viewModel;

   /**
    * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    * The views arrive in the same order as the fields, so a swap between arguments of the same
    * type would compile and put the wrong view in a field.
    */
   protected DiyLightingEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout channelPanel, ConstraintLayout effectPanel, ConstraintLayout colorPanel,
         ConstraintLayout modePanel, ConstraintLayout blockPanel, ConstraintLayout maskPanel,
         ConstraintLayout wavePanel, DIYColorBlockView colorBlockView, Guideline centerGuideline,
         ImageButton backButton, ImageButton undoButton, ImageButton redoButton, ImageButton saveButton,
         ImageButton deleteButton, ImageButton addButton, ImageButton copyButton, ImageButton playButton,
         ImageButton stopButton, ImageButton optionButton, ImageCompoundButton powerCompoundButton,
         ImageView leftImage, ImageView rightImage, ImageView centerImage, LinearLayout leftBar,
         LinearLayout centerBar, LinearLayout rightBar, MaskLayer maskLayer, AppCompatSeekBar brightnessSeekBar,
         AppCompatSeekBar speedSeekBar, RangeSeekBar rangeSeekBar, SeekBar progressSeekBar,
         AppCompatSeekBar volumeSeekBar, TextView titleText, TextView nameText, TextView valueText,
         TextView modeText, TextView hintText, TextView statusText, TextView labelText, TextView unitText,
         HorizontalChooseViewPage effectPager, View dividerView) {
      // The base constructor must run first; it records the root, the component and the observer
      // slots that later rebinding uses.
      super(_bindingComponent, _root, _localFieldCount);
      this.channelPanel = channelPanel;
      this.effectPanel = effectPanel;
      this.colorPanel = colorPanel;
      this.modePanel = modePanel;
      this.blockPanel = blockPanel;
      this.maskPanel = maskPanel;
      this.wavePanel = wavePanel;
      this.colorBlockView = colorBlockView;
      this.centerGuideline = centerGuideline;
      this.backButton = backButton;
      this.undoButton = undoButton;
      this.redoButton = redoButton;
      this.saveButton = saveButton;
      this.deleteButton = deleteButton;
      this.addButton = addButton;
      this.copyButton = copyButton;
      this.playButton = playButton;
      this.stopButton = stopButton;
      this.optionButton = optionButton;
      this.powerCompoundButton = powerCompoundButton;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.centerImage = centerImage;
      this.leftBar = leftBar;
      this.centerBar = centerBar;
      this.rightBar = rightBar;
      this.maskLayer = maskLayer;
      this.brightnessSeekBar = brightnessSeekBar;
      this.speedSeekBar = speedSeekBar;
      this.rangeSeekBar = rangeSeekBar;
      this.progressSeekBar = progressSeekBar;
      this.volumeSeekBar = volumeSeekBar;
      this.titleText = titleText;
      this.nameText = nameText;
      this.valueText = valueText;
      this.modeText = modeText;
      this.hintText = hintText;
      this.statusText = statusText;
      this.labelText = labelText;
      this.unitText = unitText;
      this.effectPager = effectPager;
      this.dividerView = dividerView;
   }

   /**
    * Binds a view already inflated from this layout, using the default component, by delegating to
    * the two-argument bind.
    */
   public static DiyLightingEffectBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates the layout under root; as with LayoutInflater.inflate, when attachToRoot is false,
    * root only supplies layout parameters.
    */
   @NonNull
   public static DiyLightingEffectBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Returns the current field value, which is null until a subclass assigns it.
    */
   @Nullable
   public DIYEffectControlViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * The parameter is nullable, so implementations must cope with the view model being cleared.
    */
   public abstract void setViewModel(@Nullable DIYEffectControlViewModel viewModel);

   /**
    * The cast only holds if the view was inflated from fragment_diy_lighting_effect, because the
    * binding is resolved by that layout id.
    */
   @Deprecated
   public static DiyLightingEffectBinding bind(@NonNull View view, @Nullable Object component) {
      return (DiyLightingEffectBinding) bind(component, view, R.layout.fragment_diy_lighting_effect);
   }

   @Deprecated
   @NonNull
   public static DiyLightingEffectBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DiyLightingEffectBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_diy_lighting_effect, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the returned root is not attached anywhere and the caller must
    * add it to a hierarchy.
    */
   @NonNull
   public static DiyLightingEffectBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Passing null as the parent means no parent layout parameters are applied to the inflated
    * root.
    */
   @Deprecated
   @NonNull
   public static DiyLightingEffectBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return (DiyLightingEffectBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_diy_lighting_effect, null, false, component);
   }
}
