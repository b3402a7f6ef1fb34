/*
 * Data-binding class for the dialog_diy_color_edit layout: it holds final references to the views
 * of that layout and offers static factories that either inflate the layout or wrap a view that is
 * already inflated. The inflate and bind variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the variants that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_diy_color_edit. The
 * class is abstract, so callers get a concrete subclass instance back from those calls. No
 * bindable variables are declared here, so the binding only exposes views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

public abstract class DialogDiyColorEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final ImageButton buttonRemove;

  @NonNull
  public final RadioButton color0;

  @NonNull
  public final RadioButton color1;

  @NonNull
  public final RadioGroup colorRg;

  @NonNull
  public final DIYColorBlockView diyColorBlock;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final ConstraintLayout panelTop;

  @NonNull
  public final RelativeLayout rootPanel;

  @NonNull
  public final AppCompatSeekBar seekBarBrightness;

  @NonNull
  public final AppCompatSeekBar seekBarSaturation;

  @NonNull
  public final View siderBar;

  /**
   * Stores each view it is given into the matching final field. The parameter order is not the
   * field declaration order (panelBottom, panelTop and diyColorBlock come first), so a caller must
   * pass views by position exactly as this signature lists them, or fields of the same type such
   * as panelBottom and panelTop get swapped without any compile error.
   */
  protected DialogDiyColorEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout panelBottom, ConstraintLayout panelTop, DIYColorBlockView diyColorBlock,
      Guideline guideline, ImageButton buttonAdd, ImageButton buttonDelete, ImageButton buttonEdit,
      ImageButton buttonRemove, RadioButton color0, RadioButton color1, RadioGroup colorRg,
      RelativeLayout rootPanel, AppCompatSeekBar seekBarBrightness,
      AppCompatSeekBar seekBarSaturation, TextView label0, TextView label1, TextView label2,
      TextView label3, TextView label4, View siderBar) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
    // variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelBottom = panelBottom;
    this.panelTop = panelTop;
    this.diyColorBlock = diyColorBlock;
    this.guideline = guideline;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonRemove = buttonRemove;
    this.color0 = color0;
    this.color1 = color1;
    this.colorRg = colorRg;
    this.rootPanel = rootPanel;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarSaturation = seekBarSaturation;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.siderBar = siderBar;
  }

  @NonNull
  public static DialogDiyColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiyColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate calls for this layout end here or in the parentless variant below, so changing
    // the layout resource means changing both.
    return ViewDataBinding.<DialogDiyColorEditBinding>inflateInternal(inflater, R.layout.dialog_diy_color_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiyColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiyColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout_ attributes on the root
    // element have no parent to resolve against; use the three-argument inflate when those matter.
    return ViewDataBinding.<DialogDiyColorEditBinding>inflateInternal(inflater, R.layout.dialog_diy_color_edit, null, false, component);
  }

  public static DialogDiyColorEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiyColorEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_diy_color_edit; bind(View) routes here with the
    // default component.
    return (DialogDiyColorEditBinding) ViewDataBinding.bind(component, view, R.layout.dialog_diy_color_edit);
  }
}
