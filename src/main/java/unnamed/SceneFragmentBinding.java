/*
 * Data-binding base for the fragment_scene layout. It keeps typed, non-null references to the
 * layout's start and stop buttons, panels, rows, icons, labels, a voice-wave view, two lists and
 * four text views, together with a bindable SceneViewModel. Static inflate and bind helpers either
 * use DataBindingUtil's default component or take one explicitly, and end in ViewDataBinding's
 * inflateInternal or bind with the fragment_scene layout id. A concrete subclass implements
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.VoiceWaveView;
import soldafen.nginx.annularlight.viewmodel.SceneViewModel;

/**
 * 名称：场景控制界面
 */
public abstract class SceneFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they refer to the same
   * views for the life of the binding.
   */
  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatButton stopButton;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final VoiceWaveView voiceWave;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView iconNine;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * Null until a view model is assigned, so callers of getViewModel must handle null.
   */
  @Bindable
  protected SceneViewModel viewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name, and the three leading
   * arguments go to ViewDataBinding. A subclass must pass the views in this exact order: many
   * share a type, such as the nine image views, so a swap would still compile.
   */
  protected SceneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton startButton, AppCompatButton stopButton, ConstraintLayout topPanel,
      ConstraintLayout middlePanel, ConstraintLayout bottomPanel, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, VoiceWaveView voiceWave,
      AppCompatImageView iconFour, AppCompatImageView iconFive, TextView labelOne,
      AppCompatImageView iconSix, TextView labelTwo, AppCompatImageView iconSeven,
      AppCompatImageView iconEight, AppCompatImageView iconNine, LinearLayout row1,
      LinearLayout row2, LinearLayout row3, ConstraintLayout footerPanel, RecyclerView listOne,
      RecyclerView listTwo, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.voiceWave = voiceWave;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.labelOne = labelOne;
    this.iconSix = iconSix;
    this.labelTwo = labelTwo;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.footerPanel = footerPanel;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * Abstract here; a concrete subclass stores the model and handles its binding.
   */
  public abstract void setViewModel(@Nullable SceneViewModel viewModel);

  @Nullable
  public SceneViewModel getViewModel() {
    // Returns the field as is, so it reflects the last value assigned to viewModel.
    return viewModel;
  }

  @NonNull
  public static SceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates unattached, passing a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SceneFragmentBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_scene with the given parent and attach flag; when a parent is given,
    // LayoutInflater also uses it to build the layout parameters.
    return ViewDataBinding.<SceneFragmentBinding>inflateInternal(inflater, R.layout.fragment_scene, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SceneFragmentBinding>inflateInternal(inflater, R.layout.fragment_scene, null, false, component);
  }

  @Deprecated
  public static SceneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id and casts the result to this type.
    return (SceneFragmentBinding)bind(component, view, R.layout.fragment_scene);
  }
}
