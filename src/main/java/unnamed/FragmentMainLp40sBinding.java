/*
 * Holds the five views of the fragment_main_lp40s layout as public final fields, which a concrete
 * subclass fills once through the protected constructor. It also offers the usual factories: two
 * inflate overloads that build the views from the layout, and bind for a view that is already
 * inflated, each with the default binding component. No variable setter is declared, so callers
 * work with the views directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView;
import soldafen.nginx.annularlight.ui.SeekBarControlView;

/**
 * Binding of R.layout.fragment_main_lp40s: the views its screens use, set once in the constructor.
 */
public abstract class FragmentMainLp40sBinding extends ViewDataBinding {
  @NonNull
  public final View favButton;

  @NonNull
  public final RecyclerView favRecyclerView;

  @NonNull
  public final Lp40sLightSelectorView lightSelectorView;

  @NonNull
  public final TextView lightnessTv;

  @NonNull
  public final SeekBarControlView seekBar;

  /**
   * Each argument goes straight into its final field, so the views a caller sees never change
   * after construction; the subclass supplies them from mapped slots 1 to 5.
   */
  protected FragmentMainLp40sBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View favButton,
      RecyclerView favRecyclerView,
      Lp40sLightSelectorView lightSelectorView,
      TextView lightnessTv,
      SeekBarControlView seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favButton = favButton;
    this.favRecyclerView = favRecyclerView;
    this.lightSelectorView = lightSelectorView;
    this.lightnessTv = lightnessTv;
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentMainLp40sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal looks up the binding class for this layout id and returns it typed as this
    // abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_lp40s, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainLp40sBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_lp40s, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainLp40sBinding bind(@NonNull View view) {
    return (FragmentMainLp40sBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_lp40s);
  }
}
