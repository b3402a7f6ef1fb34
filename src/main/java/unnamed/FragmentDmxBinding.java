/*
 * Abstract binding for the DMX layout. It keeps typed, final references to the views and offers
 * static factories that either inflate the layout or bind a view that is already inflated. Each
 * factory goes through ViewDataBinding with the fragment_dmx layout id and the default
 * DataBindingComponent. The framework creates the concrete binding for that id, and that binding
 * finds the views and passes them to this constructor. FragmentDmxBindingImpl in this document is
 * such a subclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding of R.layout.fragment_dmx: the views its screens use, set once in the constructor.
 */
public abstract class FragmentDmxBinding extends ViewDataBinding {
  @NonNull
  public final View blockContainer;

  @NonNull
  public final View btnSave;

  @NonNull
  public final View btnSpeedDown;

  @NonNull
  public final View btnSpeedUp;

  @NonNull
  public final View btnUpload;

  @NonNull
  public final DMXBlockView dmxBlockView;

  @NonNull
  public final ImageView ivDeviceLight;

  @NonNull
  public final ImageView ivUploadState;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final View speedLabel;

  @NonNull
  public final View speedLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOptionFirst;

  @NonNull
  public final TextView tvOptionSecond;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View viewStatusBar;

  /**
   * The parameter order must match the slots the subclass passes, 1 to 17 in turn. Eight
   * parameters are plain Views and four are TextViews, so a swap between two of them compiles but
   * binds the wrong view.
   */
  protected FragmentDmxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockContainer,
      View btnSave,
      View btnSpeedDown,
      View btnSpeedUp,
      View btnUpload,
      DMXBlockView dmxBlockView,
      ImageView ivDeviceLight,
      ImageView ivUploadState,
      RecyclerView rvChannels,
      SeekBar sbSpeed,
      View speedLabel,
      View speedLayout,
      TextView tvDeviceName,
      TextView tvOptionFirst,
      TextView tvOptionSecond,
      TextView tvSpeed,
      View viewStatusBar) {
    // The base class is set up first with the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockContainer = blockContainer;
    this.btnSave = btnSave;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.btnUpload = btnUpload;
    this.dmxBlockView = dmxBlockView;
    this.ivDeviceLight = ivDeviceLight;
    this.ivUploadState = ivUploadState;
    this.rvChannels = rvChannels;
    this.sbSpeed = sbSpeed;
    this.speedLabel = speedLabel;
    this.speedLayout = speedLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvOptionFirst = tvOptionFirst;
    this.tvOptionSecond = tvOptionSecond;
    this.tvSpeed = tvSpeed;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * This follows LayoutInflater's meaning. With attachToRoot true, the new layout is added to
   * root. With false, root only supplies layout parameters for the inflated root view. A null root
   * gives none.
   */
  @NonNull
  public static FragmentDmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach. The caller must add the returned binding's root
   * view to a container itself.
   */
  @NonNull
  public static FragmentDmxBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding the framework creates for the fragment_dmx id is of this
   * type. It uses the same default component as the inflate methods.
   */
  public static FragmentDmxBinding bind(@NonNull View view) {
    return (FragmentDmxBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dmx);
  }
}
