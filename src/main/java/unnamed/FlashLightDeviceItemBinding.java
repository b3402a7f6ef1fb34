/*
 * Holds typed references to the views in the recycler_item_flash_light_device layout, together
 * with the bindable FlashLightDevice the row shows. The views are a name, a checkbox, sixteen
 * buttons, thirty icons, nine panels, four loop-scale views, four seek bars, a mask layer,
 * twenty-one text views and two dividers. A concrete subclass fills these fields through the
 * constructor and implements setDevice. The static bind and inflate methods reach that binding by
 * layout id and cast it to this type. Every view field is final and set once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.view.FlashLoopScaleView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;

public abstract class FlashLightDeviceItemBinding extends ViewDataBinding {
    @Bindable
    protected FlashLightDevice mDevice;
    /**
     * Each view field below is assigned only in the constructor, in the order the constructor's
     * parameters arrive.
     */
    @NonNull
    public final TextView nameText;
    /**
     * Sixteen buttons, firstButton to sixteenthButton, filled from button to button16 in order.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final Button sixthButton;
    @NonNull
    public final Button seventhButton;
    @NonNull
    public final Button eighthButton;
    @NonNull
    public final Button ninthButton;
    @NonNull
    public final Button tenthButton;
    @NonNull
    public final Button eleventhButton;
    @NonNull
    public final Button twelfthButton;
    @NonNull
    public final Button thirteenthButton;
    @NonNull
    public final Button fourteenthButton;
    @NonNull
    public final Button fifteenthButton;
    @NonNull
    public final Button sixteenthButton;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Thirty icons, icon1 to icon30, filled from imageView to imageView30.
     */
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final ImageView icon8;
    @NonNull
    public final ImageView icon9;
    @NonNull
    public final ImageView icon10;
    @NonNull
    public final ImageView icon11;
    @NonNull
    public final ImageView icon12;
    @NonNull
    public final ImageView icon13;
    @NonNull
    public final ImageView icon14;
    @NonNull
    public final ImageView icon15;
    @NonNull
    public final ImageView icon16;
    @NonNull
    public final ImageView icon17;
    @NonNull
    public final ImageView icon18;
    @NonNull
    public final ImageView icon19;
    @NonNull
    public final ImageView icon20;
    @NonNull
    public final ImageView icon21;
    @NonNull
    public final ImageView icon22;
    @NonNull
    public final ImageView icon23;
    @NonNull
    public final ImageView icon24;
    @NonNull
    public final ImageView icon25;
    @NonNull
    public final ImageView icon26;
    @NonNull
    public final ImageView icon27;
    @NonNull
    public final ImageView icon28;
    @NonNull
    public final ImageView icon29;
    @NonNull
    public final ImageView icon30;
    @NonNull
    public final View divider;
    /**
     * Nine panels, panel1 to panel9, filled from linearLayout to linearLayout9; linearLayout10
     * goes to footerLayout instead.
     */
    @NonNull
    public final LinearLayout panel1;
    @NonNull
    public final LinearLayout panel2;
    @NonNull
    public final LinearLayout panel3;
    @NonNull
    public final LinearLayout panel4;
    @NonNull
    public final LinearLayout panel5;
    @NonNull
    public final LinearLayout panel6;
    @NonNull
    public final LinearLayout panel7;
    @NonNull
    public final LinearLayout panel8;
    @NonNull
    public final LinearLayout panel9;
    /**
     * Four FlashLoopScaleView views, filled in order from flashLoopScaleView to
     * flashLoopScaleView4.
     */
    @NonNull
    public final FlashLoopScaleView loopScale1;
    @NonNull
    public final FlashLoopScaleView loopScale2;
    @NonNull
    public final FlashLoopScaleView loopScale3;
    @NonNull
    public final FlashLoopScaleView loopScale4;
    @NonNull
    public final MaskLayer maskLayer;
    /**
     * Four seek bars filled from parameters seekBar5 to seekBar8, whose numbers are four higher
     * than those of the fields they fill.
     */
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final SeekBar seekBar2;
    @NonNull
    public final SeekBar seekBar3;
    @NonNull
    public final SeekBar seekBar4;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Twenty-one text views, text1 to text21, taken from parameters textView4 to textView24.
     */
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text12;
    @NonNull
    public final TextView text13;
    @NonNull
    public final TextView text14;
    @NonNull
    public final TextView text15;
    @NonNull
    public final TextView text16;
    @NonNull
    public final TextView text17;
    @NonNull
    public final TextView text18;
    @NonNull
    public final TextView text19;
    @NonNull
    public final TextView text20;
    @NonNull
    public final TextView text21;
    @NonNull
    public final View bottomDivider;

    /**
     * Parameter numbers continue from the ones already used, so a field's number and its
     * parameter's number differ. textView feeds nameText, textView2 and textView3 feed the labels,
     * view2 feeds divider, and view3 feeds bottomDivider. Callers must keep this exact order,
     * because neighbouring parameters of the same type would still be accepted if swapped.
     */
    protected FlashLightDeviceItemBinding(Object obj, View view, int i, TextView textView, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, Button button12, Button button13, Button button14, Button button15, Button button16, CheckBox checkBox, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, FlashLoopScaleView flashLoopScaleView, FlashLoopScaleView flashLoopScaleView2, FlashLoopScaleView flashLoopScaleView3, FlashLoopScaleView flashLoopScaleView4, MaskLayer maskLayer2, SeekBar seekBar5, SeekBar seekBar6, SeekBar seekBar7, SeekBar seekBar8, LinearLayout linearLayout10, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, View view3) {
        // The view is the layout root and the int is the count of observable fields; both go to
        // ViewDataBinding unchanged.
        super(obj, view, i);
        this.nameText = textView;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.sixthButton = button6;
        this.seventhButton = button7;
        this.eighthButton = button8;
        this.ninthButton = button9;
        this.tenthButton = button10;
        this.eleventhButton = button11;
        this.twelfthButton = button12;
        this.thirteenthButton = button13;
        this.fourteenthButton = button14;
        this.fifteenthButton = button15;
        this.sixteenthButton = button16;
        this.selectCheckBox = checkBox;
        this.firstLabel = textView2;
        this.secondLabel = textView3;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
        this.icon7 = imageView7;
        this.icon8 = imageView8;
        this.icon9 = imageView9;
        this.icon10 = imageView10;
        this.icon11 = imageView11;
        this.icon12 = imageView12;
        this.icon13 = imageView13;
        this.icon14 = imageView14;
        this.icon15 = imageView15;
        this.icon16 = imageView16;
        this.icon17 = imageView17;
        this.icon18 = imageView18;
        this.icon19 = imageView19;
        this.icon20 = imageView20;
        this.icon21 = imageView21;
        this.icon22 = imageView22;
        this.icon23 = imageView23;
        this.icon24 = imageView24;
        this.icon25 = imageView25;
        this.icon26 = imageView26;
        this.icon27 = imageView27;
        this.icon28 = imageView28;
        this.icon29 = imageView29;
        this.icon30 = imageView30;
        // view2 rather than view, because view is the root already passed to super.
        this.divider = view2;
        this.panel1 = linearLayout;
        this.panel2 = linearLayout2;
        this.panel3 = linearLayout3;
        this.panel4 = linearLayout4;
        this.panel5 = linearLayout5;
        this.panel6 = linearLayout6;
        this.panel7 = linearLayout7;
        this.panel8 = linearLayout8;
        this.panel9 = linearLayout9;
        this.loopScale1 = flashLoopScaleView;
        this.loopScale2 = flashLoopScaleView2;
        this.loopScale3 = flashLoopScaleView3;
        this.loopScale4 = flashLoopScaleView4;
        // maskLayer2 is the only MaskLayer parameter; the suffix just keeps it apart from the
        // field name.
        this.maskLayer = maskLayer2;
        this.seekBar1 = seekBar5;
        this.seekBar2 = seekBar6;
        this.seekBar3 = seekBar7;
        this.seekBar4 = seekBar8;
        this.footerLayout = linearLayout10;
        // Offset by three: text1 takes textView4 and text21 takes textView24, since textView to
        // textView3 are used above.
        this.text1 = textView4;
        this.text2 = textView5;
        this.text3 = textView6;
        this.text4 = textView7;
        this.text5 = textView8;
        this.text6 = textView9;
        this.text7 = textView10;
        this.text8 = textView11;
        this.text9 = textView12;
        this.text10 = textView13;
        this.text11 = textView14;
        this.text12 = textView15;
        this.text13 = textView16;
        this.text14 = textView17;
        this.text15 = textView18;
        this.text16 = textView19;
        this.text17 = textView20;
        this.text18 = textView21;
        this.text19 = textView22;
        this.text20 = textView23;
        this.text21 = textView24;
        // The last constructor parameter. bottomDivider and divider are both plain View, so only
        // their position tells them apart.
        this.bottomDivider = view3;
    }

    /**
     * Uses the app's default component and delegates to the two-argument form.
     */
    public static FlashLightDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlashLightDeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever mDevice holds, which is null until a device is stored there.
     */
    @Nullable
    public FlashLightDevice getDevice() {
        return this.mDevice;
    }

    /**
     * Abstract here, so the concrete binding defines what storing a device does; getDevice reads
     * only mDevice.
     */
    public abstract void setDevice(@Nullable FlashLightDevice flashLightDevice);

    @Deprecated
    public static FlashLightDeviceItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (FlashLightDeviceItemBinding) ViewDataBinding.bind(obj, view, R.layout.recycler_item_flash_light_device);
    }

    @Deprecated
    @NonNull
    public static FlashLightDeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // viewGroup supplies the layout params, and z decides whether the inflated root is
        // attached to it.
        return (FlashLightDeviceItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_flash_light_device, viewGroup, z, obj);
    }

    @NonNull
    public static FlashLightDeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashLightDeviceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the caller must add the root view itself.
        return (FlashLightDeviceItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_flash_light_device, null, false, obj);
    }
}
