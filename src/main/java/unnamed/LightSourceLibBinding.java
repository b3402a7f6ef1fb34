/*
 * Abstract data-binding holder for the fragment_light_source_lib layout. It keeps one final
 * reference per view: image views, row layouts, a scroll container, range seek bars, text views,
 * two HorizontalChooseViewPage pagers, and the buttons, bars and texts of the control panel. A
 * concrete subclass obtained through bind or inflate passes these views into the protected
 * constructor. The class declares no bindable variable, so it only exposes views; every static
 * entry point ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_light_source_lib.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import com.jaygoo.widget.RangeSeekBar;

import soldafen.nginx.annularlight.R;

public abstract class LightSourceLibBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * The eight ImageViews are filled from the constructor's first eight ImageView parameters in
     * this order: top-left, top-right, middle-left, middle-right, bottom-left, bottom-right, then
     * the two extra images. That order is not the order in which the fields are declared.
     */
    @NonNull
    public final ImageView imageBottomLeft;
    @NonNull
    public final ImageView imageBottomRight;
    @NonNull
    public final ImageView imageExtraOne;
    @NonNull
    public final ImageView imageExtraTwo;
    @NonNull
    public final ImageView imageMiddleLeft;
    @NonNull
    public final ImageView imageMiddleRight;
    @NonNull
    public final ImageView imageTopLeft;
    @NonNull
    public final ImageView imageTopRight;
    /**
     * layoutRow1 to layoutRow7 take the seven LinearLayout parameters in numeric order.
     */
    @NonNull
    public final LinearLayout layoutRow1;
    @NonNull
    public final LinearLayout layoutRow2;
    @NonNull
    public final LinearLayout layoutRow3;
    @NonNull
    public final LinearLayout layoutRow4;
    @NonNull
    public final LinearLayout layoutRow5;
    @NonNull
    public final LinearLayout layoutRow6;
    @NonNull
    public final LinearLayout layoutRow7;
    @NonNull
    public final NestedScrollView scrollContainer;
    /**
     * This pager is a separate instance from viewPager; the constructor takes it right after the
     * fourth TextView, while viewPager is the constructor's last parameter.
     */
    @NonNull
    public final HorizontalChooseViewPage chooseViewPager;
    @NonNull
    public final RelativeLayout layoutRelative;
    /**
     * The label fields hold RangeSeekBar views and the seekBar fields hold TextViews, so code that
     * casts them or adds listeners must follow these declared types rather than the names.
     */
    @NonNull
    public final RangeSeekBar labelFour;
    @NonNull
    public final RangeSeekBar labelThree;
    @NonNull
    public final RangeSeekBar labelTwo;
    @NonNull
    public final RangeSeekBar labelWheel;
    @NonNull
    public final TextView seekBarOne;
    @NonNull
    public final TextView seekBarTwo;
    @NonNull
    public final TextView seekBarThree;
    @NonNull
    public final TextView seekBarFour;

    // The views of the control panel that LightSourceLibFragment drives.
    @NonNull
    public final ImageView btnCctAdd;
    @NonNull
    public final ImageView btnCctSub;
    @NonNull
    public final ImageView btnChooseLib;
    @NonNull
    public final ImageView btnGmAdd;
    @NonNull
    public final ImageView btnGmSub;
    @NonNull
    public final ImageView btnIntAdd;
    @NonNull
    public final ImageView btnIntSub;
    @NonNull
    public final ImageView btnIntUnitAdd;
    @NonNull
    public final ImageView btnIntUnitSub;
    @NonNull
    public final LinearLayout layoutControl;
    @NonNull
    public final LinearLayout layoutGm;
    @NonNull
    public final LinearLayout layoutInt;
    @NonNull
    public final LinearLayout layoutIntUnit;
    /**
     * sbCct, sbGm, sbInt and sbIntUnit match the btn and layout fields by suffix, but only three
     * of them have a tv text view, since there is no tvIntUnit.
     */
    @NonNull
    public final RangeSeekBar sbCct;
    @NonNull
    public final RangeSeekBar sbGm;
    @NonNull
    public final RangeSeekBar sbInt;
    @NonNull
    public final RangeSeekBar sbIntUnit;
    @NonNull
    public final TextView tvCct;
    @NonNull
    public final TextView tvGm;
    @NonNull
    public final TextView tvInt;
    @NonNull
    public final HorizontalChooseViewPage viewPager;

    /**
     * The subclass must pass views in exactly this positional order. Many neighbouring parameters
     * share a type, such as the nine ImageViews of the control panel, so swapping two of them
     * still compiles but wires the wrong view to a field. The value i goes to ViewDataBinding as
     * its count of observed local fields.
     */
    protected LightSourceLibBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
                                    ImageView imageView8, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
                                    LinearLayout linearLayout6, LinearLayout linearLayout7, NestedScrollView nestedScrollView,
                                    RelativeLayout relativeLayout, RangeSeekBar rangeSeekBar, RangeSeekBar rangeSeekBar2, RangeSeekBar rangeSeekBar3, RangeSeekBar rangeSeekBar4, TextView textView, TextView textView2, TextView textView3
            , TextView textView4, HorizontalChooseViewPage horizontalChooseViewPage,
                                    ImageView btnCctAdd, ImageView btnCctSub, ImageView btnChooseLib, ImageView btnGmAdd, ImageView btnGmSub, ImageView btnIntAdd, ImageView btnIntSub, ImageView btnIntUnitAdd, ImageView btnIntUnitSub, LinearLayout layoutControl, LinearLayout layoutGm, LinearLayout layoutInt, LinearLayout layoutIntUnit, RangeSeekBar sbCct, RangeSeekBar sbGm, RangeSeekBar sbInt, RangeSeekBar sbIntUnit, TextView tvCct, TextView tvGm, TextView tvInt, HorizontalChooseViewPage viewPager) {
        super(obj, view, i);
        this.constraintRoot = constraintLayout;
        this.imageTopLeft = imageView;
        this.imageTopRight = imageView2;
        this.imageMiddleLeft = imageView3;
        this.imageMiddleRight = imageView4;
        this.imageBottomLeft = imageView5;
        this.imageBottomRight = imageView6;
        this.imageExtraOne = imageView7;
        this.imageExtraTwo = imageView8;
        this.layoutRow1 = linearLayout;
        this.layoutRow2 = linearLayout2;
        this.layoutRow3 = linearLayout3;
        this.layoutRow4 = linearLayout4;
        this.layoutRow5 = linearLayout5;
        this.layoutRow6 = linearLayout6;
        this.layoutRow7 = linearLayout7;
        this.scrollContainer = nestedScrollView;
        this.layoutRelative = relativeLayout;
        // The seek bars are assigned in reverse. If bars A, B, C and D are passed in that order,
        // then labelFour is A, labelThree is B, labelTwo is C and labelWheel is D.
        this.labelFour = rangeSeekBar;
        this.labelThree = rangeSeekBar2;
        this.labelTwo = rangeSeekBar3;
        this.labelWheel = rangeSeekBar4;
        // The four TextView parameters go to seekBarOne through seekBarFour in order.
        this.seekBarOne = textView;
        this.seekBarTwo = textView2;
        this.seekBarThree = textView3;
        this.seekBarFour = textView4;
        this.chooseViewPager = horizontalChooseViewPage;
        // From here on, each parameter has the same name as the field it fills, so the pairing is
        // one to one.
        this.btnCctAdd = btnCctAdd;
        this.btnCctSub = btnCctSub;
        this.btnChooseLib = btnChooseLib;
        this.btnGmAdd = btnGmAdd;
        this.btnGmSub = btnGmSub;
        this.btnIntAdd = btnIntAdd;
        this.btnIntSub = btnIntSub;
        this.btnIntUnitAdd = btnIntUnitAdd;
        this.btnIntUnitSub = btnIntUnitSub;
        this.layoutControl = layoutControl;
        this.layoutGm = layoutGm;
        this.layoutInt = layoutInt;
        this.layoutIntUnit = layoutIntUnit;
        this.sbCct = sbCct;
        this.sbGm = sbGm;
        this.sbInt = sbInt;
        this.sbIntUnit = sbIntUnit;
        this.tvCct = tvCct;
        this.tvGm = tvGm;
        this.tvInt = tvInt;
        this.viewPager = viewPager;
    }

    /**
     * Uses the app-wide default component registered with DataBindingUtil.
     */
    public static LightSourceLibBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LightSourceLibBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LightSourceLibBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the runtime maps this layout to a subclass of this class.
        return (LightSourceLibBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_light_source_lib);
    }

    @Deprecated
    @NonNull
    public static LightSourceLibBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (LightSourceLibBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_light_source_lib, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static LightSourceLibBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the root is added to viewGroup; when it is false, viewGroup only supplies
        // the root's layout parameters.
        return (LightSourceLibBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_light_source_lib, viewGroup, z, obj);
    }

    @NonNull
    public static LightSourceLibBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Adds the default component and forwards to the deprecated overload, so all inflate paths
        // end in inflateInternal.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
