package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import soldafen.nginx.annularlight.R;

/**
 * Abstract binding for R.layout.dialog_favorite_detail. A concrete subclass builds it and supplies
 * every view below. Each field is final and set once in the constructor, so the views stay fixed
 * for the life of the binding, and any layout change means changing both this class and its
 * subclass.
 */
public abstract class DialogFavoriteDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewC;

  @NonNull
  public final ConstraintLayout constraintLayoutD;

  @NonNull
  public final RelativeLayout layoutE;

  @NonNull
  public final ImageView imageViewI;

  @NonNull
  public final ImageView imageViewK;

  @NonNull
  public final ImageView imageViewL;

  @NonNull
  public final ImageView imageViewM;

  @NonNull
  public final ImageView imageViewN;

  @NonNull
  public final ViewPager viewPagerO;

  @NonNull
  public final LinearLayout linearLayoutP;

  @NonNull
  public final LinearLayout linearLayoutQ;

  @NonNull
  public final LinearLayout linearLayoutR2;

  @NonNull
  public final LinearLayout linearLayoutS;

  @NonNull
  public final LinearLayout linearLayoutT;

  @NonNull
  public final LinearLayout linearLayoutU;

  @NonNull
  public final LinearLayout linearLayoutV;

  @NonNull
  public final LinearLayout linearLayoutW;

  @NonNull
  public final LinearLayout linearLayoutX;

  @NonNull
  public final LinearLayout linearLayoutY;

  @NonNull
  public final LinearLayout linearLayoutZ;

  @NonNull
  public final LinearLayout linearLayouta0;

  @NonNull
  public final LinearLayout linearLayoutb0;

  @NonNull
  public final LinearLayout linearLayoutc0;

  @NonNull
  public final LinearLayout linearLayoutd0;

  @NonNull
  public final LinearLayout linearLayoute0;

  @NonNull
  public final LinearLayout linearLayoutf0;

  @NonNull
  public final LinearLayout linearLayoutg0;

  @NonNull
  public final LinearLayout linearLayouth0;

  @NonNull
  public final LinearLayout linearLayouti0;

  @NonNull
  public final LinearLayout linearLayoutj0;

  @NonNull
  public final LinearLayout linearLayoutk0;

  @NonNull
  public final LinearLayout linearLayoutl0;

  @NonNull
  public final LinearLayout linearLayoutm0;

  @NonNull
  public final LinearLayout linearLayoutn0;

  @NonNull
  public final LinearLayout linearLayouto0;

  @NonNull
  public final LinearLayout linearLayoutp0;

  @NonNull
  public final LinearLayout linearLayoutq0;

  @NonNull
  public final LinearLayout linearLayoutr0;

  @NonNull
  public final LinearLayout linearLayouts0;

  @NonNull
  public final LinearLayout linearLayoutt0;

  @NonNull
  public final LinearLayout linearLayoutu0;

  @NonNull
  public final LinearLayout linearLayoutv0;

  @NonNull
  public final LinearLayout linearLayoutw0;

  @NonNull
  public final LinearLayout linearLayoutx0;

  @NonNull
  public final LinearLayout linearLayouty0;

  @NonNull
  public final LinearLayout linearLayoutz0;

  @NonNull
  public final LinearLayout linearLayoutA0;

  @NonNull
  public final LinearLayout linearLayoutB0;

  @NonNull
  public final LinearLayout linearLayoutC0;

  @NonNull
  public final LinearLayout linearLayoutD0;

  @NonNull
  public final LinearLayout linearLayoutE0;

  @NonNull
  public final LinearLayout linearLayoutF0;

  @NonNull
  public final LinearLayout linearLayoutG0;

  @NonNull
  public final LinearLayout linearLayoutH0;

  @NonNull
  public final LinearLayout linearLayoutI0;

  @NonNull
  public final LinearLayout linearLayoutJ0;

  @NonNull
  public final LinearLayout linearLayoutK0;

  @NonNull
  public final LinearLayout linearLayoutL0;

  @NonNull
  public final LinearLayout linearLayoutM0;

  @NonNull
  public final LinearLayout linearLayoutN0;

  @NonNull
  public final LinearLayout linearLayoutO0;

  @NonNull
  public final LinearLayout linearLayoutP0;

  @NonNull
  public final LinearLayout linearLayoutQ0;

  @NonNull
  public final ScrollView scrollViewR0;

  @NonNull
  public final TextView textViewS0;

  @NonNull
  public final TextView textViewT0;

  @NonNull
  public final TextView textViewU0;

  @NonNull
  public final TextView textViewV0;

  @NonNull
  public final TextView textViewW0;

  @NonNull
  public final TextView textViewX0;

  @NonNull
  public final TextView textViewY0;

  @NonNull
  public final TextView textViewZ0;

  @NonNull
  public final TextView textViewa1;

  @NonNull
  public final TextView textViewb1;

  @NonNull
  public final TextView textViewc1;

  @NonNull
  public final TextView textViewd1;

  @NonNull
  public final TextView textViewe1;

  @NonNull
  public final TextView textViewf1;

  @NonNull
  public final TextView textViewg1;

  @NonNull
  public final TextView textViewh1;

  @NonNull
  public final TextView textViewi1;

  @NonNull
  public final TextView textViewj1;

  @NonNull
  public final TextView textViewk1;

  @NonNull
  public final TextView textViewl1;

  @NonNull
  public final TextView textViewm1;

  @NonNull
  public final TextView textViewn1;

  @NonNull
  public final TextView textViewo1;

  @NonNull
  public final TextView textViewp1;

  @NonNull
  public final TextView textViewq1;

  @NonNull
  public final TextView textViewr1;

  @NonNull
  public final TextView textViews1;

  @NonNull
  public final TextView textViewt1;

  @NonNull
  public final TextView textViewu1;

  @NonNull
  public final TextView textViewv1;

  @NonNull
  public final TextView textVieww1;

  @NonNull
  public final TextView textViewx1;

  @NonNull
  public final TextView textViewy1;

  @NonNull
  public final TextView textViewz1;

  @NonNull
  public final TextView textViewA1;

  @NonNull
  public final TextView textViewB1;

  @NonNull
  public final TextView textViewC1;

  @NonNull
  public final TextView textViewD1;

  @NonNull
  public final TextView textViewE1;

  @NonNull
  public final TextView textViewF1;

  @NonNull
  public final TextView textViewG1;

  @NonNull
  public final TextView textViewH1;

  @NonNull
  public final TextView textViewI1;

  @NonNull
  public final TextView textViewJ1;

  @NonNull
  public final TextView textViewK1;

  @NonNull
  public final TextView textViewL1;

  @NonNull
  public final TextView textViewM1;

  @NonNull
  public final TextView textViewN1;

  @NonNull
  public final TextView textViewO1;

  @NonNull
  public final TextView textViewP1;

  @NonNull
  public final TextView textViewQ1;

  @NonNull
  public final TextView textViewR1;

  @NonNull
  public final TextView textViewS1;

  @NonNull
  public final TextView textViewT1;

  @NonNull
  public final TextView textViewU1;

  @NonNull
  public final TextView textViewV1;

  @NonNull
  public final TextView textViewW1;

  @NonNull
  public final TextView textViewX1;

  @NonNull
  public final TextView textViewY1;

  @NonNull
  public final TextView textViewZ1;

  @NonNull
  public final TextView textViewa2;

  @NonNull
  public final TextView textViewb2;

  @NonNull
  public final TextView textViewc2;

  @NonNull
  public final TextView textViewd2;

  @NonNull
  public final TextView textViewe2;

  @NonNull
  public final TextView textViewf2;

  @NonNull
  public final TextView textViewg2;

  @NonNull
  public final TextView textViewh2;

  @NonNull
  public final TextView textViewi2;

  @NonNull
  public final TextView textViewj2;

  @NonNull
  public final TextView textViewk2;

  @NonNull
  public final TextView textViewl2;

  @NonNull
  public final TextView textViewm2;

  @NonNull
  public final TextView textViewn2;

  @NonNull
  public final TextView textViewo2;

  @NonNull
  public final TextView textViewp2;

  @NonNull
  public final TextView textViewq2;

  @NonNull
  public final TextView textViewr2;

  @NonNull
  public final TextView textViews2;

  @NonNull
  public final TextView textViewt2;

  @NonNull
  public final TextView textViewu2;

  @NonNull
  public final TextView textViewv2;

  @NonNull
  public final TextView textVieww2;

  @NonNull
  public final TextView textViewx2;

  @NonNull
  public final TextView textViewy2;

  @NonNull
  public final TextView textViewz2;

  @NonNull
  public final TextView textViewA2;

  @NonNull
  public final TextView textViewB2;

  @NonNull
  public final TextView textViewC2;

  @NonNull
  public final TextView textViewD2;

  @NonNull
  public final TextView textViewE2;

  @NonNull
  public final TextView textViewF2;

  @NonNull
  public final TextView textViewG2;

  @NonNull
  public final TextView textViewH2;

  @NonNull
  public final TextView textViewI2;

  @NonNull
  public final TextView textViewJ2;

  @NonNull
  public final TextView textViewK2;

  @NonNull
  public final View viewL2;

  /**
   * Arguments are positional and share types in long runs, so the subclass must pass views in
   * exactly this order. Swapping two TextView or LinearLayout arguments still compiles but wires
   * the wrong view to a field. _localFieldCount is forwarded to ViewDataBinding and sets how many
   * observables the binding can watch.
   */
  protected DialogFavoriteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewC, ConstraintLayout constraintLayoutD, RelativeLayout layoutE,
      ImageView imageViewI, ImageView imageViewK, ImageView imageViewL, ImageView imageViewM,
      ImageView imageViewN, ViewPager viewPagerO,
      LinearLayout linearLayoutP, LinearLayout linearLayoutQ, LinearLayout linearLayoutR2,
      LinearLayout linearLayoutS, LinearLayout linearLayoutT, LinearLayout linearLayoutU,
      LinearLayout linearLayoutV, LinearLayout linearLayoutW, LinearLayout linearLayoutX,
      LinearLayout linearLayoutY, LinearLayout linearLayoutZ,
      LinearLayout linearLayouta0, LinearLayout linearLayoutb0,
      LinearLayout linearLayoutc0, LinearLayout linearLayoutd0, LinearLayout linearLayoute0,
      LinearLayout linearLayoutf0, LinearLayout linearLayoutg0, LinearLayout linearLayouth0,
      LinearLayout linearLayouti0, LinearLayout linearLayoutj0, LinearLayout linearLayoutk0,
      LinearLayout linearLayoutl0, LinearLayout linearLayoutm0, LinearLayout linearLayoutn0,
      LinearLayout linearLayouto0, LinearLayout linearLayoutp0, LinearLayout linearLayoutq0,
      LinearLayout linearLayoutr0, LinearLayout linearLayouts0, LinearLayout linearLayoutt0,
      LinearLayout linearLayoutu0, LinearLayout linearLayoutv0, LinearLayout linearLayoutw0,
      LinearLayout linearLayoutx0, LinearLayout linearLayouty0, LinearLayout linearLayoutz0,
      LinearLayout linearLayoutA0, LinearLayout linearLayoutB0, LinearLayout linearLayoutC0,
      LinearLayout linearLayoutD0, LinearLayout linearLayoutE0, LinearLayout linearLayoutF0,
      LinearLayout linearLayoutG0, LinearLayout linearLayoutH0, LinearLayout linearLayoutI0,
      LinearLayout linearLayoutJ0, LinearLayout linearLayoutK0, LinearLayout linearLayoutL0,
      LinearLayout linearLayoutM0, LinearLayout linearLayoutN0, LinearLayout linearLayoutO0,
      LinearLayout linearLayoutP0, LinearLayout linearLayoutQ0, ScrollView scrollViewR0,
      TextView textViewS0, TextView textViewT0, TextView textViewU0, TextView textViewV0,
      TextView textViewW0, TextView textViewX0, TextView textViewY0, TextView textViewZ0,
      TextView textViewa1, TextView textViewb1, TextView textViewc1,
      TextView textViewd1, TextView textViewe1, TextView textViewf1, TextView textViewg1,
      TextView textViewh1, TextView textViewi1, TextView textViewj1, TextView textViewk1,
      TextView textViewl1, TextView textViewm1, TextView textViewn1, TextView textViewo1,
      TextView textViewp1, TextView textViewq1, TextView textViewr1, TextView textViews1,
      TextView textViewt1, TextView textViewu1, TextView textViewv1, TextView textVieww1,
      TextView textViewx1, TextView textViewy1, TextView textViewz1,
      TextView textViewA1, TextView textViewB1, TextView textViewC1, TextView textViewD1,
      TextView textViewE1, TextView textViewF1, TextView textViewG1, TextView textViewH1,
      TextView textViewI1, TextView textViewJ1, TextView textViewK1, TextView textViewL1,
      TextView textViewM1, TextView textViewN1, TextView textViewO1, TextView textViewP1,
      TextView textViewQ1, TextView textViewR1, TextView textViewS1, TextView textViewT1,
      TextView textViewU1, TextView textViewV1, TextView textViewW1, TextView textViewX1,
      TextView textViewY1, TextView textViewZ1,
      TextView textViewa2, TextView textViewb2, TextView textViewc2, TextView textViewd2,
      TextView textViewe2, TextView textViewf2, TextView textViewg2,
      TextView textViewh2, TextView textViewi2, TextView textViewj2, TextView textViewk2,
      TextView textViewl2, TextView textViewm2, TextView textViewn2, TextView textViewo2,
      TextView textViewp2, TextView textViewq2, TextView textViewr2, TextView textViews2,
      TextView textViewt2, TextView textViewu2, TextView textViewv2, TextView textVieww2,
      TextView textViewx2, TextView textViewy2, TextView textViewz2,
      TextView textViewA2, TextView textViewB2, TextView textViewC2, TextView textViewD2,
      TextView textViewE2, TextView textViewF2, TextView textViewG2, TextView textViewH2,
      TextView textViewI2, TextView textViewJ2, TextView textViewK2, View viewL2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewC = textViewC;
    this.constraintLayoutD = constraintLayoutD;
    this.layoutE = layoutE;
    this.imageViewI = imageViewI;
    this.imageViewK = imageViewK;
    this.imageViewL = imageViewL;
    this.imageViewM = imageViewM;
    this.imageViewN = imageViewN;
    this.viewPagerO = viewPagerO;
    this.linearLayoutP = linearLayoutP;
    this.linearLayoutQ = linearLayoutQ;
    this.linearLayoutR2 = linearLayoutR2;
    this.linearLayoutS = linearLayoutS;
    this.linearLayoutT = linearLayoutT;
    this.linearLayoutU = linearLayoutU;
    this.linearLayoutV = linearLayoutV;
    this.linearLayoutW = linearLayoutW;
    this.linearLayoutX = linearLayoutX;
    this.linearLayoutY = linearLayoutY;
    this.linearLayoutZ = linearLayoutZ;
    this.linearLayouta0 = linearLayouta0;
    this.linearLayoutb0 = linearLayoutb0;
    this.linearLayoutc0 = linearLayoutc0;
    this.linearLayoutd0 = linearLayoutd0;
    this.linearLayoute0 = linearLayoute0;
    this.linearLayoutf0 = linearLayoutf0;
    this.linearLayoutg0 = linearLayoutg0;
    this.linearLayouth0 = linearLayouth0;
    this.linearLayouti0 = linearLayouti0;
    this.linearLayoutj0 = linearLayoutj0;
    this.linearLayoutk0 = linearLayoutk0;
    this.linearLayoutl0 = linearLayoutl0;
    this.linearLayoutm0 = linearLayoutm0;
    this.linearLayoutn0 = linearLayoutn0;
    this.linearLayouto0 = linearLayouto0;
    this.linearLayoutp0 = linearLayoutp0;
    this.linearLayoutq0 = linearLayoutq0;
    this.linearLayoutr0 = linearLayoutr0;
    this.linearLayouts0 = linearLayouts0;
    this.linearLayoutt0 = linearLayoutt0;
    this.linearLayoutu0 = linearLayoutu0;
    this.linearLayoutv0 = linearLayoutv0;
    this.linearLayoutw0 = linearLayoutw0;
    this.linearLayoutx0 = linearLayoutx0;
    this.linearLayouty0 = linearLayouty0;
    this.linearLayoutz0 = linearLayoutz0;
    this.linearLayoutA0 = linearLayoutA0;
    this.linearLayoutB0 = linearLayoutB0;
    this.linearLayoutC0 = linearLayoutC0;
    this.linearLayoutD0 = linearLayoutD0;
    this.linearLayoutE0 = linearLayoutE0;
    this.linearLayoutF0 = linearLayoutF0;
    this.linearLayoutG0 = linearLayoutG0;
    this.linearLayoutH0 = linearLayoutH0;
    this.linearLayoutI0 = linearLayoutI0;
    this.linearLayoutJ0 = linearLayoutJ0;
    this.linearLayoutK0 = linearLayoutK0;
    this.linearLayoutL0 = linearLayoutL0;
    this.linearLayoutM0 = linearLayoutM0;
    this.linearLayoutN0 = linearLayoutN0;
    this.linearLayoutO0 = linearLayoutO0;
    this.linearLayoutP0 = linearLayoutP0;
    this.linearLayoutQ0 = linearLayoutQ0;
    this.scrollViewR0 = scrollViewR0;
    this.textViewS0 = textViewS0;
    this.textViewT0 = textViewT0;
    this.textViewU0 = textViewU0;
    this.textViewV0 = textViewV0;
    this.textViewW0 = textViewW0;
    this.textViewX0 = textViewX0;
    this.textViewY0 = textViewY0;
    this.textViewZ0 = textViewZ0;
    this.textViewa1 = textViewa1;
    this.textViewb1 = textViewb1;
    this.textViewc1 = textViewc1;
    this.textViewd1 = textViewd1;
    this.textViewe1 = textViewe1;
    this.textViewf1 = textViewf1;
    this.textViewg1 = textViewg1;
    this.textViewh1 = textViewh1;
    this.textViewi1 = textViewi1;
    this.textViewj1 = textViewj1;
    this.textViewk1 = textViewk1;
    this.textViewl1 = textViewl1;
    this.textViewm1 = textViewm1;
    this.textViewn1 = textViewn1;
    this.textViewo1 = textViewo1;
    this.textViewp1 = textViewp1;
    this.textViewq1 = textViewq1;
    this.textViewr1 = textViewr1;
    this.textViews1 = textViews1;
    this.textViewt1 = textViewt1;
    this.textViewu1 = textViewu1;
    this.textViewv1 = textViewv1;
    this.textVieww1 = textVieww1;
    this.textViewx1 = textViewx1;
    this.textViewy1 = textViewy1;
    this.textViewz1 = textViewz1;
    this.textViewA1 = textViewA1;
    this.textViewB1 = textViewB1;
    this.textViewC1 = textViewC1;
    this.textViewD1 = textViewD1;
    this.textViewE1 = textViewE1;
    this.textViewF1 = textViewF1;
    this.textViewG1 = textViewG1;
    this.textViewH1 = textViewH1;
    this.textViewI1 = textViewI1;
    this.textViewJ1 = textViewJ1;
    this.textViewK1 = textViewK1;
    this.textViewL1 = textViewL1;
    this.textViewM1 = textViewM1;
    this.textViewN1 = textViewN1;
    this.textViewO1 = textViewO1;
    this.textViewP1 = textViewP1;
    this.textViewQ1 = textViewQ1;
    this.textViewR1 = textViewR1;
    this.textViewS1 = textViewS1;
    this.textViewT1 = textViewT1;
    this.textViewU1 = textViewU1;
    this.textViewV1 = textViewV1;
    this.textViewW1 = textViewW1;
    this.textViewX1 = textViewX1;
    this.textViewY1 = textViewY1;
    this.textViewZ1 = textViewZ1;
    this.textViewa2 = textViewa2;
    this.textViewb2 = textViewb2;
    this.textViewc2 = textViewc2;
    this.textViewd2 = textViewd2;
    this.textViewe2 = textViewe2;
    this.textViewf2 = textViewf2;
    this.textViewg2 = textViewg2;
    this.textViewh2 = textViewh2;
    this.textViewi2 = textViewi2;
    this.textViewj2 = textViewj2;
    this.textViewk2 = textViewk2;
    this.textViewl2 = textViewl2;
    this.textViewm2 = textViewm2;
    this.textViewn2 = textViewn2;
    this.textViewo2 = textViewo2;
    this.textViewp2 = textViewp2;
    this.textViewq2 = textViewq2;
    this.textViewr2 = textViewr2;
    this.textViews2 = textViews2;
    this.textViewt2 = textViewt2;
    this.textViewu2 = textViewu2;
    this.textViewv2 = textViewv2;
    this.textVieww2 = textVieww2;
    this.textViewx2 = textViewx2;
    this.textViewy2 = textViewy2;
    this.textViewz2 = textViewz2;
    this.textViewA2 = textViewA2;
    this.textViewB2 = textViewB2;
    this.textViewC2 = textViewC2;
    this.textViewD2 = textViewD2;
    this.textViewE2 = textViewE2;
    this.textViewF2 = textViewF2;
    this.textViewG2 = textViewG2;
    this.textViewH2 = textViewH2;
    this.textViewI2 = textViewI2;
    this.textViewJ2 = textViewJ2;
    this.textViewK2 = textViewK2;
    this.viewL2 = viewL2;
  }

  /**
   * Inflates a new view tree from dialog_favorite_detail. With attachToRoot true, the new tree is
   * added to root. With false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and attachToRoot false. The caller must add the returned
   * root view itself, and the top-level layout parameters in the XML are not applied.
   */
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The view should be the
   * root of a dialog_favorite_detail layout.
   */
  public static DialogFavoriteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to ViewDataBinding as is. The non-deprecated overloads above
   * reach this with the default component.
   */
  @Deprecated
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFavoriteDetailBinding>inflateInternal(inflater, R.layout.dialog_favorite_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the result is never attached here, so placing
    // the root view is left to the caller.
    return ViewDataBinding.<DialogFavoriteDetailBinding>inflateInternal(inflater, R.layout.dialog_favorite_detail, null, false, component);
  }

  @Deprecated
  public static DialogFavoriteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type, which holds when the view
    // was inflated from dialog_favorite_detail.
    return (DialogFavoriteDetailBinding)bind(component, view, R.layout.dialog_favorite_detail);
  }
}
