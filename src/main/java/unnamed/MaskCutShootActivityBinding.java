/*
 * Abstract data binding for the mask cut shoot screen. It holds five views, set once by the
 * constructor, and offers three static factories. Both inflate overloads inflate the layout
 * through the default binding component; the one-argument form uses no parent and does not attach.
 * bind wraps a view that was already inflated from this layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_mask_cut_shoot: the views its screens use, set once in the constructor.
 */
public abstract class MaskCutShootActivityBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  @NonNull
  public final View rlTitle;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final Spinner spinnerUnits;

  @NonNull
  public final CompoundButton switchMaskCutShoot;

  /**
   * Parameters follow the field order. ivBack and rlTitle are typed as plain View, so any view
   * type can fill them.
   */
  protected MaskCutShootActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack,
      View rlTitle,
      RecyclerView rvUnits,
      Spinner spinnerUnits,
      CompoundButton switchMaskCutShoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvUnits = rvUnits;
    this.spinnerUnits = spinnerUnits;
    this.switchMaskCutShoot = switchMaskCutShoot;
  }

  @NonNull
  public static MaskCutShootActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated view is added to root. With false, root is used
    // only to produce layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mask_cut_shoot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaskCutShootActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mask_cut_shoot, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MaskCutShootActivityBinding bind(@NonNull View view) {
    return (MaskCutShootActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mask_cut_shoot);
  }
}
