/*
 * Gives typed access to the views of the dialog_gm16_timelapse_favorites layout on top of
 * ViewDataBinding. A subclass passes every view to the protected constructor, which stores each
 * one in a public final field. The static inflate methods build the layout, and bind wraps a view
 * that is already inflated. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated ones that name the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * The class is abstract, so instances only come from a subclass. It holds view references and
 * factory methods and binds no variables itself.
 */
public abstract class DialogGm16TimelapseFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutC;

  @NonNull
  public final ConstraintLayout constraintLayoutD;

  /**
   * Guideline is ConstraintLayout's invisible positioning helper. It is held here like any other
   * view, as a final field set once in the constructor.
   */
  @NonNull
  public final Guideline guidelineE;

  @NonNull
  public final Guideline guidelineI;

  @NonNull
  public final Guideline guidelineK;

  @NonNull
  public final Guideline guidelineL;

  @NonNull
  public final ImageView imageViewM;

  @NonNull
  public final ImageView imageViewN;

  @NonNull
  public final ImageView imageViewO;

  @NonNull
  public final LinearLayout linearLayoutP;

  @NonNull
  public final TextView textViewQ;

  @NonNull
  public final TextView textViewR2;

  @NonNull
  public final TextView textViewS;

  @NonNull
  public final TextView textViewT;

  @NonNull
  public final TextView textViewU;

  @NonNull
  public final TextView textViewV;

  @NonNull
  public final TextView textViewW;

  @NonNull
  public final TextView textViewX;

  @NonNull
  public final TextView textViewY;

  @NonNull
  public final TextView textViewZ;

  @NonNull
  public final TextView textViewA0;

  @NonNull
  public final TextView textViewB0;

  @NonNull
  public final TextView textViewC0;

  @NonNull
  public final TextView textViewD0;

  /**
   * The parameter order matches the field order. The fourteen TextView arguments sit in one row,
   * so swapping two of them in the subclass's call compiles but stores the wrong view.
   */
  protected DialogGm16TimelapseFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutC,
      ConstraintLayout constraintLayoutD, Guideline guidelineE, Guideline guidelineI,
      Guideline guidelineK, Guideline guidelineL, ImageView imageViewM, ImageView imageViewN,
      ImageView imageViewO, LinearLayout linearLayoutP, TextView textViewQ, TextView textViewR2,
      TextView textViewS, TextView textViewT, TextView textViewU, TextView textViewV,
      TextView textViewW, TextView textViewX, TextView textViewY, TextView textViewZ,
      TextView textViewA0, TextView textViewB0, TextView textViewC0, TextView textViewD0) {
    // ViewDataBinding is set up before any field is stored. The number of observable slots comes
    // from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutC = constraintLayoutC;
    this.constraintLayoutD = constraintLayoutD;
    this.guidelineE = guidelineE;
    this.guidelineI = guidelineI;
    this.guidelineK = guidelineK;
    this.guidelineL = guidelineL;
    this.imageViewM = imageViewM;
    this.imageViewN = imageViewN;
    this.imageViewO = imageViewO;
    this.linearLayoutP = linearLayoutP;
    this.textViewQ = textViewQ;
    this.textViewR2 = textViewR2;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.textViewY = textViewY;
    this.textViewZ = textViewZ;
    this.textViewA0 = textViewA0;
    this.textViewB0 = textViewB0;
    this.textViewC0 = textViewC0;
    this.textViewD0 = textViewD0;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only lends
   * layout parameters.
   */
  @NonNull
  public static DialogGm16TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned root has no parent, so the caller must add it somewhere.
   */
  @NonNull
  public static DialogGm16TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static DialogGm16TimelapseFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGm16TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three paths name R.layout.dialog_gm16_timelapse_favorites, so a layout change touches
    // each of them.
    return ViewDataBinding.<DialogGm16TimelapseFavoritesBinding>inflateInternal(inflater, R.layout.dialog_gm16_timelapse_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGm16TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached here.
    return ViewDataBinding.<DialogGm16TimelapseFavoritesBinding>inflateInternal(inflater, R.layout.dialog_gm16_timelapse_favorites, null, false, component);
  }

  @Deprecated
  public static DialogGm16TimelapseFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_gm16_timelapse_favorites.
    return (DialogGm16TimelapseFavoritesBinding)bind(component, view, R.layout.dialog_gm16_timelapse_favorites);
  }
}
