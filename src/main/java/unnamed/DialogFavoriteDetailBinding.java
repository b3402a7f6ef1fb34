/*
 * Gives typed access to the views of the dialog_favorite_detail layout through public final
 * fields, on top of androidx data binding's ViewDataBinding. A concrete subclass hands every view
 * to the protected constructor, which stores each one and passes the binding component, root view
 * and observable count up to ViewDataBinding. Callers get an instance in one of two ways: the
 * static inflate methods build the layout, and bind wraps a view that is already inflated. The
 * short overloads add DataBindingUtil's default component and forward to the deprecated overloads,
 * which call into ViewDataBinding with R.layout.dialog_favorite_detail.
 */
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
 * The class is abstract, so every instance is a subclass. Nothing shown here reads or writes
 * data-binding variables; this level only keeps view references and offers the factory methods.
 */
public abstract class DialogFavoriteDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewC;

  /**
   * layoutDialog is the only ConstraintLayout field and layoutOutside the only RelativeLayout.
   * Their declared types decide which layout-specific methods callers can use without a cast.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final RelativeLayout layoutOutside;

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

  /**
   * viewPagerO is the only ViewPager held here. Nothing in this class sets an adapter or a page
   * listener, so a caller has to attach them.
   */
  @NonNull
  public final ViewPager viewPagerO;

  /**
   * The LinearLayout fields run from here to linearLayoutQ0. Changing the type of any one of them
   * means changing its constructor parameter to the same type, or the matching assignment stops
   * compiling.
   */
  @NonNull
  public final LinearLayout layoutBackgroundBrightness;

  @NonNull
  public final LinearLayout layoutBackgroundColor;

  /**
   * layoutRgbBlue is declared well before layoutRgbGreen and layoutRgbRed, so these three are not
   * grouped by position. Find them by name, not by their place in the list.
   */
  @NonNull
  public final LinearLayout layoutRgbBlue;

  @NonNull
  public final LinearLayout linearLayoutS;

  @NonNull
  public final LinearLayout linearLayoutT;

  @NonNull
  public final LinearLayout linearLayoutU;

  @NonNull
  public final LinearLayout linearLayoutV;

  @NonNull
  public final LinearLayout layoutBrightness;

  @NonNull
  public final LinearLayout linearLayoutX;

  @NonNull
  public final LinearLayout linearLayoutY;

  @NonNull
  public final LinearLayout linearLayoutZ;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCtoCtbType;

  @NonNull
  public final LinearLayout linearLayoutc0;

  @NonNull
  public final LinearLayout layoutDirection;

  @NonNull
  public final LinearLayout linearLayoute0;

  @NonNull
  public final LinearLayout layoutFireColor;

  @NonNull
  public final LinearLayout layoutBlinkingNumber;

  @NonNull
  public final LinearLayout linearLayouth0;

  @NonNull
  public final LinearLayout linearLayouti0;

  @NonNull
  public final LinearLayout layoutRgbGreen;

  @NonNull
  public final LinearLayout linearLayoutk0;

  @NonNull
  public final LinearLayout linearLayoutl0;

  @NonNull
  public final LinearLayout linearLayoutm0;

  @NonNull
  public final LinearLayout layoutMovement;

  @NonNull
  public final LinearLayout linearLayouto0;

  @NonNull
  public final LinearLayout linearLayoutp0;

  @NonNull
  public final LinearLayout linearLayoutq0;

  /**
   * layoutColor1 to layoutColor8 are adjacent in both the field list and the constructor. Their
   * order in the subclass's call decides which view ends up in which numbered field.
   */
  @NonNull
  public final LinearLayout layoutColor1;

  @NonNull
  public final LinearLayout layoutColor2;

  @NonNull
  public final LinearLayout layoutColor3;

  @NonNull
  public final LinearLayout layoutColor4;

  @NonNull
  public final LinearLayout layoutColor5;

  @NonNull
  public final LinearLayout layoutColor6;

  @NonNull
  public final LinearLayout layoutColor7;

  @NonNull
  public final LinearLayout layoutColor8;

  @NonNull
  public final LinearLayout layoutFireDirection;

  @NonNull
  public final LinearLayout linearLayoutA0;

  @NonNull
  public final LinearLayout layoutRgbRed;

  @NonNull
  public final LinearLayout layoutColorNumber;

  @NonNull
  public final LinearLayout linearLayoutD0;

  @NonNull
  public final LinearLayout layoutBrightnessSatType;

  @NonNull
  public final LinearLayout linearLayoutF0;

  @NonNull
  public final LinearLayout linearLayoutG0;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutTransition;

  @NonNull
  public final LinearLayout linearLayoutK0;

  @NonNull
  public final LinearLayout linearLayoutL0;

  @NonNull
  public final LinearLayout layoutWay;

  @NonNull
  public final LinearLayout linearLayoutN0;

  @NonNull
  public final LinearLayout linearLayoutO0;

  @NonNull
  public final LinearLayout linearLayoutP0;

  @NonNull
  public final LinearLayout linearLayoutQ0;

  /**
   * scrollContent is the only ScrollView field and marks the end of the container fields.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * The run of TextView fields starts here, after every LinearLayout and the ScrollView.
   * textViewC, declared first in the class, is the one TextView outside this run.
   */
  @NonNull
  public final TextView textBackgroundBrightnessTitle;

  @NonNull
  public final TextView textBackgroundBrightness;

  @NonNull
  public final TextView textViewU0;

  @NonNull
  public final TextView textBackgroundColor;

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
  public final TextView textBrightnessTitle;

  @NonNull
  public final TextView textBrightness;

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
  public final TextView textDirection;

  @NonNull
  public final TextView textViewq1;

  @NonNull
  public final TextView textViewr1;

  @NonNull
  public final TextView textViews1;

  @NonNull
  public final TextView textFireColor;

  @NonNull
  public final TextView textBlinkingNumberTitle;

  @NonNull
  public final TextView textBlinkingNumber;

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
  public final TextView textEffectName;

  @NonNull
  public final TextView textViewO1;

  @NonNull
  public final TextView textMovement;

  @NonNull
  public final TextView textViewQ1;

  @NonNull
  public final TextView textViewR1;

  @NonNull
  public final TextView textViewS1;

  @NonNull
  public final TextView textViewT1;

  @NonNull
  public final TextView textColor1;

  @NonNull
  public final TextView textViewV1;

  @NonNull
  public final TextView textColor2;

  @NonNull
  public final TextView textViewX1;

  @NonNull
  public final TextView textColor3;

  @NonNull
  public final TextView textViewZ1;

  @NonNull
  public final TextView textColor4;

  @NonNull
  public final TextView textViewb2;

  @NonNull
  public final TextView textColor5;

  @NonNull
  public final TextView textViewd2;

  @NonNull
  public final TextView textColor6;

  @NonNull
  public final TextView textViewf2;

  @NonNull
  public final TextView textColor7;

  @NonNull
  public final TextView textViewh2;

  @NonNull
  public final TextView textColor8;

  @NonNull
  public final TextView textViewj2;

  @NonNull
  public final TextView textFireDirection;

  @NonNull
  public final TextView textViewl2;

  @NonNull
  public final TextView textViewm2;

  @NonNull
  public final TextView textViewn2;

  @NonNull
  public final TextView textColorNumberTitle;

  @NonNull
  public final TextView textColorNumber;

  @NonNull
  public final TextView textViewq2;

  @NonNull
  public final TextView textViewr2;

  @NonNull
  public final TextView textViews2;

  @NonNull
  public final TextView textBrightnessSatType;

  @NonNull
  public final TextView textViewu2;

  @NonNull
  public final TextView textViewv2;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textSpeedTitle;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textViewz2;

  @NonNull
  public final TextView textViewA2;

  @NonNull
  public final TextView textTransition;

  @NonNull
  public final TextView textViewC2;

  @NonNull
  public final TextView textViewD2;

  @NonNull
  public final TextView textViewE2;

  @NonNull
  public final TextView textViewF2;

  @NonNull
  public final TextView textWay;

  @NonNull
  public final TextView textViewH2;

  @NonNull
  public final TextView textViewI2;

  @NonNull
  public final TextView textViewJ2;

  @NonNull
  public final TextView textViewK2;

  /**
   * constrainedView is typed only as View, so callers get no widget-specific methods from it
   * without a cast.
   */
  @NonNull
  public final View constrainedView;

  /**
   * The parameters follow exactly the field declaration order. Many neighbours share a type, so
   * swapping two LinearLayout or TextView arguments in the subclass's call still compiles but
   * stores the wrong view in a field. The call has to match this list one for one.
   */
  protected DialogFavoriteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewC, ConstraintLayout layoutDialog, RelativeLayout layoutOutside,
      ImageView imageViewI, ImageView imageViewK, ImageView imageViewL, ImageView imageViewM,
      ImageView imageViewN, ViewPager viewPagerO,
      LinearLayout layoutBackgroundBrightness, LinearLayout layoutBackgroundColor, LinearLayout layoutRgbBlue,
      LinearLayout linearLayoutS, LinearLayout linearLayoutT, LinearLayout linearLayoutU,
      LinearLayout linearLayoutV, LinearLayout layoutBrightness, LinearLayout linearLayoutX,
      LinearLayout linearLayoutY, LinearLayout linearLayoutZ,
      LinearLayout layoutContent, LinearLayout layoutCtoCtbType,
      LinearLayout linearLayoutc0, LinearLayout layoutDirection, LinearLayout linearLayoute0,
      LinearLayout layoutFireColor, LinearLayout layoutBlinkingNumber, LinearLayout linearLayouth0,
      LinearLayout linearLayouti0, LinearLayout layoutRgbGreen, LinearLayout linearLayoutk0,
      LinearLayout linearLayoutl0, LinearLayout linearLayoutm0, LinearLayout layoutMovement,
      LinearLayout linearLayouto0, LinearLayout linearLayoutp0, LinearLayout linearLayoutq0,
      LinearLayout layoutColor1, LinearLayout layoutColor2, LinearLayout layoutColor3,
      LinearLayout layoutColor4, LinearLayout layoutColor5, LinearLayout layoutColor6,
      LinearLayout layoutColor7, LinearLayout layoutColor8, LinearLayout layoutFireDirection,
      LinearLayout linearLayoutA0, LinearLayout layoutRgbRed, LinearLayout layoutColorNumber,
      LinearLayout linearLayoutD0, LinearLayout layoutBrightnessSatType, LinearLayout linearLayoutF0,
      LinearLayout linearLayoutG0, LinearLayout layoutSection, LinearLayout layoutSpeed,
      LinearLayout layoutTransition, LinearLayout linearLayoutK0, LinearLayout linearLayoutL0,
      LinearLayout layoutWay, LinearLayout linearLayoutN0, LinearLayout linearLayoutO0,
      LinearLayout linearLayoutP0, LinearLayout linearLayoutQ0, ScrollView scrollContent,
      TextView textBackgroundBrightnessTitle, TextView textBackgroundBrightness, TextView textViewU0, TextView textBackgroundColor,
      TextView textViewW0, TextView textViewX0, TextView textViewY0, TextView textViewZ0,
      TextView textViewa1, TextView textViewb1, TextView textViewc1,
      TextView textBrightnessTitle, TextView textBrightness, TextView textViewf1, TextView textViewg1,
      TextView textViewh1, TextView textViewi1, TextView textViewj1, TextView textViewk1,
      TextView textViewl1, TextView textViewm1, TextView textViewn1, TextView textViewo1,
      TextView textDirection, TextView textViewq1, TextView textViewr1, TextView textViews1,
      TextView textFireColor, TextView textBlinkingNumberTitle, TextView textBlinkingNumber, TextView textVieww1,
      TextView textViewx1, TextView textViewy1, TextView textViewz1,
      TextView textViewA1, TextView textViewB1, TextView textViewC1, TextView textViewD1,
      TextView textViewE1, TextView textViewF1, TextView textViewG1, TextView textViewH1,
      TextView textViewI1, TextView textViewJ1, TextView textViewK1, TextView textViewL1,
      TextView textViewM1, TextView textEffectName, TextView textViewO1, TextView textMovement,
      TextView textViewQ1, TextView textViewR1, TextView textViewS1, TextView textViewT1,
      TextView textColor1, TextView textViewV1, TextView textColor2, TextView textViewX1,
      TextView textColor3, TextView textViewZ1,
      TextView textColor4, TextView textViewb2, TextView textColor5, TextView textViewd2,
      TextView textColor6, TextView textViewf2, TextView textColor7,
      TextView textViewh2, TextView textColor8, TextView textViewj2, TextView textFireDirection,
      TextView textViewl2, TextView textViewm2, TextView textViewn2, TextView textColorNumberTitle,
      TextView textColorNumber, TextView textViewq2, TextView textViewr2, TextView textViews2,
      TextView textBrightnessSatType, TextView textViewu2, TextView textViewv2, TextView textSection,
      TextView textSpeedTitle, TextView textSpeed, TextView textViewz2,
      TextView textViewA2, TextView textTransition, TextView textViewC2, TextView textViewD2,
      TextView textViewE2, TextView textViewF2, TextView textWay, TextView textViewH2,
      TextView textViewI2, TextView textViewJ2, TextView textViewK2, View constrainedView) {
    // ViewDataBinding must be set up before any field is stored. _localFieldCount tells it how
    // many observable slots the subclass will track, and _bindingComponent is kept for the
    // subclass's bindings.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no copy, check or wrapping. The assignments mirror
    // the parameter list line for line.
    this.textViewC = textViewC;
    this.layoutDialog = layoutDialog;
    this.layoutOutside = layoutOutside;
    this.imageViewI = imageViewI;
    this.imageViewK = imageViewK;
    this.imageViewL = imageViewL;
    this.imageViewM = imageViewM;
    this.imageViewN = imageViewN;
    this.viewPagerO = viewPagerO;
    this.layoutBackgroundBrightness = layoutBackgroundBrightness;
    this.layoutBackgroundColor = layoutBackgroundColor;
    this.layoutRgbBlue = layoutRgbBlue;
    this.linearLayoutS = linearLayoutS;
    this.linearLayoutT = linearLayoutT;
    this.linearLayoutU = linearLayoutU;
    this.linearLayoutV = linearLayoutV;
    this.layoutBrightness = layoutBrightness;
    this.linearLayoutX = linearLayoutX;
    this.linearLayoutY = linearLayoutY;
    this.linearLayoutZ = linearLayoutZ;
    this.layoutContent = layoutContent;
    this.layoutCtoCtbType = layoutCtoCtbType;
    this.linearLayoutc0 = linearLayoutc0;
    this.layoutDirection = layoutDirection;
    this.linearLayoute0 = linearLayoute0;
    this.layoutFireColor = layoutFireColor;
    this.layoutBlinkingNumber = layoutBlinkingNumber;
    this.linearLayouth0 = linearLayouth0;
    this.linearLayouti0 = linearLayouti0;
    this.layoutRgbGreen = layoutRgbGreen;
    this.linearLayoutk0 = linearLayoutk0;
    this.linearLayoutl0 = linearLayoutl0;
    this.linearLayoutm0 = linearLayoutm0;
    this.layoutMovement = layoutMovement;
    this.linearLayouto0 = linearLayouto0;
    this.linearLayoutp0 = linearLayoutp0;
    this.linearLayoutq0 = linearLayoutq0;
    this.layoutColor1 = layoutColor1;
    this.layoutColor2 = layoutColor2;
    this.layoutColor3 = layoutColor3;
    this.layoutColor4 = layoutColor4;
    this.layoutColor5 = layoutColor5;
    this.layoutColor6 = layoutColor6;
    this.layoutColor7 = layoutColor7;
    this.layoutColor8 = layoutColor8;
    this.layoutFireDirection = layoutFireDirection;
    this.linearLayoutA0 = linearLayoutA0;
    this.layoutRgbRed = layoutRgbRed;
    this.layoutColorNumber = layoutColorNumber;
    this.linearLayoutD0 = linearLayoutD0;
    this.layoutBrightnessSatType = layoutBrightnessSatType;
    this.linearLayoutF0 = linearLayoutF0;
    this.linearLayoutG0 = linearLayoutG0;
    this.layoutSection = layoutSection;
    this.layoutSpeed = layoutSpeed;
    this.layoutTransition = layoutTransition;
    this.linearLayoutK0 = linearLayoutK0;
    this.linearLayoutL0 = linearLayoutL0;
    this.layoutWay = layoutWay;
    this.linearLayoutN0 = linearLayoutN0;
    this.linearLayoutO0 = linearLayoutO0;
    this.linearLayoutP0 = linearLayoutP0;
    this.linearLayoutQ0 = linearLayoutQ0;
    this.scrollContent = scrollContent;
    this.textBackgroundBrightnessTitle = textBackgroundBrightnessTitle;
    this.textBackgroundBrightness = textBackgroundBrightness;
    this.textViewU0 = textViewU0;
    this.textBackgroundColor = textBackgroundColor;
    this.textViewW0 = textViewW0;
    this.textViewX0 = textViewX0;
    this.textViewY0 = textViewY0;
    this.textViewZ0 = textViewZ0;
    this.textViewa1 = textViewa1;
    this.textViewb1 = textViewb1;
    this.textViewc1 = textViewc1;
    this.textBrightnessTitle = textBrightnessTitle;
    this.textBrightness = textBrightness;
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
    this.textDirection = textDirection;
    this.textViewq1 = textViewq1;
    this.textViewr1 = textViewr1;
    this.textViews1 = textViews1;
    this.textFireColor = textFireColor;
    this.textBlinkingNumberTitle = textBlinkingNumberTitle;
    this.textBlinkingNumber = textBlinkingNumber;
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
    this.textEffectName = textEffectName;
    this.textViewO1 = textViewO1;
    this.textMovement = textMovement;
    this.textViewQ1 = textViewQ1;
    this.textViewR1 = textViewR1;
    this.textViewS1 = textViewS1;
    this.textViewT1 = textViewT1;
    this.textColor1 = textColor1;
    this.textViewV1 = textViewV1;
    this.textColor2 = textColor2;
    this.textViewX1 = textViewX1;
    this.textColor3 = textColor3;
    this.textViewZ1 = textViewZ1;
    this.textColor4 = textColor4;
    this.textViewb2 = textViewb2;
    this.textColor5 = textColor5;
    this.textViewd2 = textViewd2;
    this.textColor6 = textColor6;
    this.textViewf2 = textViewf2;
    this.textColor7 = textColor7;
    this.textViewh2 = textViewh2;
    this.textColor8 = textColor8;
    this.textViewj2 = textViewj2;
    this.textFireDirection = textFireDirection;
    this.textViewl2 = textViewl2;
    this.textViewm2 = textViewm2;
    this.textViewn2 = textViewn2;
    this.textColorNumberTitle = textColorNumberTitle;
    this.textColorNumber = textColorNumber;
    this.textViewq2 = textViewq2;
    this.textViewr2 = textViewr2;
    this.textViews2 = textViews2;
    this.textBrightnessSatType = textBrightnessSatType;
    this.textViewu2 = textViewu2;
    this.textViewv2 = textViewv2;
    this.textSection = textSection;
    this.textSpeedTitle = textSpeedTitle;
    this.textSpeed = textSpeed;
    this.textViewz2 = textViewz2;
    this.textViewA2 = textViewA2;
    this.textTransition = textTransition;
    this.textViewC2 = textViewC2;
    this.textViewD2 = textViewD2;
    this.textViewE2 = textViewE2;
    this.textViewF2 = textViewF2;
    this.textWay = textWay;
    this.textViewH2 = textViewH2;
    this.textViewI2 = textViewI2;
    this.textViewJ2 = textViewJ2;
    this.textViewK2 = textViewK2;
    // constrainedView is the last parameter and the last field set. A new view has to be added at
    // the same position in the fields, the parameters and these assignments.
    this.constrainedView = constrainedView;
  }

  /**
   * Inflates dialog_favorite_detail and returns its binding. With attachToRoot true the new
   * hierarchy is added to root; with false, root only supplies layout parameters. If root is null,
   * there is nothing to attach to or to take parameters from.
   */
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view. The caller gets a detached root and has to add it to a window or
   * container itself.
   */
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload passes a null root and false, so the inflated root carries no
    // layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_favorite_detail instead of inflating a new one.
   */
  public static DialogFavoriteDetailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so inflate and bind paths behave
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component. The non-deprecated ones above reach them
   * with DataBindingUtil's default, so the real work happens in these.
   */
  @Deprecated
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two inflate paths and bind all name R.layout.dialog_favorite_detail. Moving this binding
    // to another layout means changing the id in all three places.
    return ViewDataBinding.<DialogFavoriteDetailBinding>inflateInternal(inflater, R.layout.dialog_favorite_detail, root, attachToRoot, component);
  }

  /**
   * This overload takes no root view, so its component parameter is the only setting left to
   * choose.
   */
  @Deprecated
  @NonNull
  public static DialogFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the result is
    // never attached here.
    return ViewDataBinding.<DialogFavoriteDetailBinding>inflateInternal(inflater, R.layout.dialog_favorite_detail, null, false, component);
  }

  /**
   * Wraps an existing view with an explicit component instead of the default.
   */
  @Deprecated
  public static DialogFavoriteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for the view and layout id. The cast to
    // this class assumes the view came from dialog_favorite_detail.
    return (DialogFavoriteDetailBinding)bind(component, view, R.layout.dialog_favorite_detail);
  }
}
