/*
 * Exposes the views of the DMX block-creation screen as public final fields, each filled once by
 * the constructor, plus a bindable view model that a concrete subclass sets through setViewModel.
 * The fields are declared in a different order from the constructor parameters, because numText
 * sits second among the fields but has no parameter. A subclass must pass its thirteen views in
 * parameter order, not field order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding of R.layout.fragment_dmx_create_view: its views in the order the binding constructor takes them.
 */
public abstract class DmxCreateBinding extends ViewDataBinding {
  /** Back (binding_1); the first commit's DmxCreateBinding2 binds the view model's backClick to it. */
  @NonNull
  public final TextView backText;

  /** The block count line ("Blocks: 7"), ll_dmx_create_tv, which the fragment writes. */
  @NonNull
  public final TextView numText;

  @NonNull
  public final ConstraintLayout blockContainer;

  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout statusBarView;

  @NonNull
  public final LinearLayout confirmButton;

  @NonNull
  public final LinearLayout llDmxCreate2;

  @NonNull
  public final TextView llDmxCreateTv;

  @NonNull
  public final TextView save;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  @Bindable
  protected NWDMXCreateViewModel mViewModel;

  protected DmxCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText,
      ConstraintLayout blockContainer,
      DMXBlockView blockView,
      ImageButton plusButton,
      ImageButton minusButton,
      AppCompatSeekBar seekBar,
      RelativeLayout statusBarView,
      LinearLayout confirmButton,
      LinearLayout llDmxCreate2,
      TextView llDmxCreateTv,
      TextView save,
      ScrollView scrollview,
      TextView title) {
    // The base constructor has to run first, so the view fields are still unset while
    // ViewDataBinding initialises.
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    // numText receives the llDmxCreateTv argument, so both fields refer to the same TextView. Text
    // written through either field shows in that one view.
    this.numText = llDmxCreateTv;
    this.blockContainer = blockContainer;
    this.blockView = blockView;
    this.plusButton = plusButton;
    this.minusButton = minusButton;
    this.seekBar = seekBar;
    this.statusBarView = statusBarView;
    this.confirmButton = confirmButton;
    this.llDmxCreate2 = llDmxCreate2;
    this.llDmxCreateTv = llDmxCreateTv;
    this.save = save;
    this.scrollview = scrollview;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable NWDMXCreateViewModel value);
}
