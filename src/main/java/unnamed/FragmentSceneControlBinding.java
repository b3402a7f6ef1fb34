/*
 * Data-binding base class for the fragment_scene_control layout: one final reference per view in
 * that layout plus a bindable SceneControlViewModel. The static factories all end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.fragment_scene_control and
 * cast the result to this type. The no-component overloads fill in
 * DataBindingUtil.getDefaultComponent(). Views are fixed by the constructor and never reassigned;
 * only the model can change, through the abstract setViewModel that a subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class FragmentSceneControlBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton sceneButton1;
   @NonNull
   public final ImageButton sceneButton2;
   @NonNull
   public final ImageButton sceneButton3;
   @NonNull
   public final ImageButton sceneButton4;
   @NonNull
   public final ImageButton sceneButton5;
   @NonNull
   public final ImageButton sceneButton6;
   @NonNull
   public final ImageButton sceneButton7;
   @NonNull
   public final ImageButton sceneButton8;
   @NonNull
   public final ImageButton sceneButton9;
   @NonNull
   public final ImageButton sceneButton10;
   @NonNull
   public final ImageButton sceneButton11;
   @NonNull
   public final ImageButton sceneButton12;
   @NonNull
   public final ImageButton sceneButton13;
   @NonNull
   public final ImageButton sceneButton14;
   @NonNull
   public final ImageButton sceneButton15;
   @NonNull
   public final ImageButton sceneButton16;
   @NonNull
   public final ImageButton sceneButton17;
   @NonNull
   public final ImageButton sceneButton18;
   @NonNull
   public final ImageButton sceneButton19;
   @NonNull
   public final ImageButton sceneButton20;
   @NonNull
   public final ImageButton sceneButton21;
   @NonNull
   public final ImageButton sceneButton22;
   @NonNull
   public final ImageButton sceneButton23;
   @NonNull
   public final ImageButton sceneButton24;
   @NonNull
   public final ImageButton sceneButton25;
   @NonNull
   public final ImageButton sceneButton26;
   /**
    * The two ConstraintLayout fields come from arguments 30 and 31, directly after the last scene
    * button.
    */
   @NonNull
   public final ConstraintLayout sceneLayout1;
   @NonNull
   public final ConstraintLayout sceneLayout2;
   /**
    * Argument 32; as the only ImageCompoundButton parameter it cannot be shifted into another slot
    * without a compile error.
    */
   @NonNull
   public final ImageCompoundButton toggleButton;
   /**
    * iconImage1 to iconImage3 are AppCompatImageView fields from arguments 33 to 35.
    */
   @NonNull
   public final AppCompatImageView iconImage1;
   @NonNull
   public final AppCompatImageView iconImage2;
   @NonNull
   public final AppCompatImageView iconImage3;
   /**
    * sceneRow1 to sceneRow19 take arguments 36 to 54; with 19 LinearLayout parameters in a row, a
    * shifted argument still compiles, so order is the only guard.
    */
   @NonNull
   public final LinearLayout sceneRow1;
   @NonNull
   public final LinearLayout sceneRow2;
   @NonNull
   public final LinearLayout sceneRow3;
   @NonNull
   public final LinearLayout sceneRow4;
   @NonNull
   public final LinearLayout sceneRow5;
   @NonNull
   public final LinearLayout sceneRow6;
   @NonNull
   public final LinearLayout sceneRow7;
   @NonNull
   public final LinearLayout sceneRow8;
   @NonNull
   public final LinearLayout sceneRow9;
   @NonNull
   public final LinearLayout sceneRow10;
   @NonNull
   public final LinearLayout sceneRow11;
   @NonNull
   public final LinearLayout sceneRow12;
   @NonNull
   public final LinearLayout sceneRow13;
   @NonNull
   public final LinearLayout sceneRow14;
   @NonNull
   public final LinearLayout sceneRow15;
   @NonNull
   public final LinearLayout sceneRow16;
   @NonNull
   public final LinearLayout sceneRow17;
   @NonNull
   public final LinearLayout sceneRow18;
   @NonNull
   public final LinearLayout sceneRow19;
   /**
    * brightnessSlider1 to brightnessSlider4 are arguments 55 to 58 and share the SeekBar type with
    * slider5 to slider10, which sit after the three range sliders.
    */
   @NonNull
   public final SeekBar brightnessSlider1;
   @NonNull
   public final SeekBar brightnessSlider2;
   @NonNull
   public final SeekBar brightnessSlider3;
   @NonNull
   public final SeekBar brightnessSlider4;
   /**
    * rangeSlider1 to rangeSlider3 are RangeSeekBar fields from arguments 59 to 61, splitting the
    * SeekBar parameters into two runs.
    */
   @NonNull
   public final RangeSeekBar rangeSlider1;
   @NonNull
   public final RangeSeekBar rangeSlider2;
   @NonNull
   public final RangeSeekBar rangeSlider3;
   /**
    * slider5 to slider10 are arguments 62 to 67; the names start at 5, but the fields are
    * independent of brightnessSlider1 to brightnessSlider4.
    */
   @NonNull
   public final SeekBar slider5;
   @NonNull
   public final SeekBar slider6;
   @NonNull
   public final SeekBar slider7;
   @NonNull
   public final SeekBar slider8;
   @NonNull
   public final SeekBar slider9;
   @NonNull
   public final SeekBar slider10;
   /**
    * Argument 68, the only RelativeLayout in the binding.
    */
   @NonNull
   public final RelativeLayout headerLayout;
   /**
    * titleLabel and footerLabel are AppCompatTextView while subtitleLabel between them is a plain
    * TextView, arguments 69 to 71; the subtitle slot accepts either type, but the other two reject
    * a plain TextView.
    */
   @NonNull
   public final AppCompatTextView titleLabel;
   @NonNull
   public final TextView subtitleLabel;
   @NonNull
   public final AppCompatTextView footerLabel;
   /**
    * textLabel1 to textLabel25 are arguments 72 to 96, the longest run of one type, so labels can
    * be swapped without a compile error.
    */
   @NonNull
   public final TextView textLabel1;
   @NonNull
   public final TextView textLabel2;
   @NonNull
   public final TextView textLabel3;
   @NonNull
   public final TextView textLabel4;
   @NonNull
   public final TextView textLabel5;
   @NonNull
   public final TextView textLabel6;
   @NonNull
   public final TextView textLabel7;
   @NonNull
   public final TextView textLabel8;
   @NonNull
   public final TextView textLabel9;
   @NonNull
   public final TextView textLabel10;
   @NonNull
   public final TextView textLabel11;
   @NonNull
   public final TextView textLabel12;
   @NonNull
   public final TextView textLabel13;
   @NonNull
   public final TextView textLabel14;
   @NonNull
   public final TextView textLabel15;
   @NonNull
   public final TextView textLabel16;
   @NonNull
   public final TextView textLabel17;
   @NonNull
   public final TextView textLabel18;
   @NonNull
   public final TextView textLabel19;
   @NonNull
   public final TextView textLabel20;
   @NonNull
   public final TextView textLabel21;
   @NonNull
   public final TextView textLabel22;
   @NonNull
   public final TextView textLabel23;
   @NonNull
   public final TextView textLabel24;
   @NonNull
   public final TextView textLabel25;
   /**
    * Argument 97, the last constructor parameter.
    */
   @NonNull
   public final HorizontalChooseViewPage chooserPager;
   @Bindable
   protected SceneControlViewModel viewModel;

   /**
    * Takes 97 parameters, the three ViewDataBinding values then 94 views; Java allows at most 255
    * parameter slots, and with the receiver this uses 98, leaving room for 157 more single-slot
    * parameters.
    */
   protected FragmentSceneControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton sceneButton1, ImageButton sceneButton2, ImageButton sceneButton3, ImageButton sceneButton4, ImageButton sceneButton5, ImageButton sceneButton6, ImageButton sceneButton7, ImageButton sceneButton8, ImageButton sceneButton9, ImageButton sceneButton10, ImageButton sceneButton11, ImageButton sceneButton12, ImageButton sceneButton13, ImageButton sceneButton14, ImageButton sceneButton15, ImageButton sceneButton16, ImageButton sceneButton17, ImageButton sceneButton18, ImageButton sceneButton19, ImageButton sceneButton20, ImageButton sceneButton21, ImageButton sceneButton22, ImageButton sceneButton23, ImageButton sceneButton24, ImageButton sceneButton25, ImageButton sceneButton26, ConstraintLayout sceneLayout1, ConstraintLayout sceneLayout2, ImageCompoundButton toggleButton, AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3, LinearLayout sceneRow1, LinearLayout sceneRow2, LinearLayout sceneRow3, LinearLayout sceneRow4, LinearLayout sceneRow5, LinearLayout sceneRow6, LinearLayout sceneRow7, LinearLayout sceneRow8, LinearLayout sceneRow9, LinearLayout sceneRow10, LinearLayout sceneRow11, LinearLayout sceneRow12, LinearLayout sceneRow13, LinearLayout sceneRow14, LinearLayout sceneRow15, LinearLayout sceneRow16, LinearLayout sceneRow17, LinearLayout sceneRow18, LinearLayout sceneRow19, SeekBar brightnessSlider1, SeekBar brightnessSlider2, SeekBar brightnessSlider3, SeekBar brightnessSlider4, RangeSeekBar rangeSlider1, RangeSeekBar rangeSlider2, RangeSeekBar rangeSlider3, SeekBar slider5, SeekBar slider6, SeekBar slider7, SeekBar slider8, SeekBar slider9, SeekBar slider10, RelativeLayout headerLayout, AppCompatTextView titleLabel, TextView subtitleLabel, AppCompatTextView footerLabel, TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4, TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8, TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12, TextView textLabel13, TextView textLabel14, TextView textLabel15, TextView textLabel16, TextView textLabel17, TextView textLabel18, TextView textLabel19, TextView textLabel20, TextView textLabel21, TextView textLabel22, TextView textLabel23, TextView textLabel24, TextView textLabel25, HorizontalChooseViewPage chooserPager) {
      // Must come before the field stores; it hands the binding component, root view and local
      // field count to ViewDataBinding unchanged.
      super(_bindingComponent, _root, _localFieldCount);
      // Field stores follow parameter order exactly, which makes a mismatch between a parameter
      // and its field easy to spot.
      this.sceneButton1 = sceneButton1;
      this.sceneButton2 = sceneButton2;
      this.sceneButton3 = sceneButton3;
      this.sceneButton4 = sceneButton4;
      this.sceneButton5 = sceneButton5;
      this.sceneButton6 = sceneButton6;
      this.sceneButton7 = sceneButton7;
      this.sceneButton8 = sceneButton8;
      this.sceneButton9 = sceneButton9;
      this.sceneButton10 = sceneButton10;
      this.sceneButton11 = sceneButton11;
      this.sceneButton12 = sceneButton12;
      this.sceneButton13 = sceneButton13;
      this.sceneButton14 = sceneButton14;
      this.sceneButton15 = sceneButton15;
      this.sceneButton16 = sceneButton16;
      this.sceneButton17 = sceneButton17;
      this.sceneButton18 = sceneButton18;
      this.sceneButton19 = sceneButton19;
      this.sceneButton20 = sceneButton20;
      this.sceneButton21 = sceneButton21;
      this.sceneButton22 = sceneButton22;
      this.sceneButton23 = sceneButton23;
      this.sceneButton24 = sceneButton24;
      this.sceneButton25 = sceneButton25;
      this.sceneButton26 = sceneButton26;
      this.sceneLayout1 = sceneLayout1;
      this.sceneLayout2 = sceneLayout2;
      this.toggleButton = toggleButton;
      this.iconImage1 = iconImage1;
      this.iconImage2 = iconImage2;
      this.iconImage3 = iconImage3;
      this.sceneRow1 = sceneRow1;
      this.sceneRow2 = sceneRow2;
      this.sceneRow3 = sceneRow3;
      this.sceneRow4 = sceneRow4;
      this.sceneRow5 = sceneRow5;
      this.sceneRow6 = sceneRow6;
      this.sceneRow7 = sceneRow7;
      this.sceneRow8 = sceneRow8;
      this.sceneRow9 = sceneRow9;
      this.sceneRow10 = sceneRow10;
      this.sceneRow11 = sceneRow11;
      this.sceneRow12 = sceneRow12;
      this.sceneRow13 = sceneRow13;
      this.sceneRow14 = sceneRow14;
      this.sceneRow15 = sceneRow15;
      this.sceneRow16 = sceneRow16;
      this.sceneRow17 = sceneRow17;
      this.sceneRow18 = sceneRow18;
      this.sceneRow19 = sceneRow19;
      this.brightnessSlider1 = brightnessSlider1;
      this.brightnessSlider2 = brightnessSlider2;
      this.brightnessSlider3 = brightnessSlider3;
      this.brightnessSlider4 = brightnessSlider4;
      this.rangeSlider1 = rangeSlider1;
      this.rangeSlider2 = rangeSlider2;
      this.rangeSlider3 = rangeSlider3;
      this.slider5 = slider5;
      this.slider6 = slider6;
      this.slider7 = slider7;
      this.slider8 = slider8;
      this.slider9 = slider9;
      this.slider10 = slider10;
      this.headerLayout = headerLayout;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.footerLabel = footerLabel;
      this.textLabel1 = textLabel1;
      this.textLabel2 = textLabel2;
      this.textLabel3 = textLabel3;
      this.textLabel4 = textLabel4;
      this.textLabel5 = textLabel5;
      this.textLabel6 = textLabel6;
      this.textLabel7 = textLabel7;
      this.textLabel8 = textLabel8;
      this.textLabel9 = textLabel9;
      this.textLabel10 = textLabel10;
      this.textLabel11 = textLabel11;
      this.textLabel12 = textLabel12;
      this.textLabel13 = textLabel13;
      this.textLabel14 = textLabel14;
      this.textLabel15 = textLabel15;
      this.textLabel16 = textLabel16;
      this.textLabel17 = textLabel17;
      this.textLabel18 = textLabel18;
      this.textLabel19 = textLabel19;
      this.textLabel20 = textLabel20;
      this.textLabel21 = textLabel21;
      this.textLabel22 = textLabel22;
      this.textLabel23 = textLabel23;
      this.textLabel24 = textLabel24;
      this.textLabel25 = textLabel25;
      // Last assignment; from here every view field is set and, being final, none can change.
      this.chooserPager = chooserPager;
   }

    /**
     * Only declared here; getViewModel returns whatever the implementation puts in viewModel, and
     * null if it stores nothing.
     */
    public abstract void setViewModel(@Nullable SceneControlViewModel viewModel);

    @Nullable
    public SceneControlViewModel getViewModel() {
      return this.viewModel;
   }

    /**
     * Binds an existing view hierarchy built from fragment_scene_control, using the default
     * component through the two-argument overload.
     */
    public static FragmentSceneControlBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static FragmentSceneControlBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast needs ViewDataBinding.bind to return a FragmentSceneControlBinding; a binding of
      // another type causes ClassCastException.
      return (FragmentSceneControlBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scene_control);
   }

    /**
     * root and attachToRoot pass through unchanged; root lets inflation build layout parameters,
     * and attachToRoot decides whether the view is added to it.
     */
    @NonNull
    public static FragmentSceneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

    /**
     * Inflates detached, with no parent, through the two-argument component overload.
     */
    @NonNull
    public static FragmentSceneControlBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    @NonNull
    public static FragmentSceneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // This method, the next one and bind each name R.layout.fragment_scene_control, so all three
      // must use the same layout id.
      return (FragmentSceneControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_control, root, attachToRoot, component);
   }

    @Deprecated
    @NonNull
    public static FragmentSceneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Same as the four-argument form with a null root and attachToRoot false, so
      // parent-dependent layout attributes are not turned into layout parameters.
      return (FragmentSceneControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_control, (ViewGroup)null, false, component);
   }
}
