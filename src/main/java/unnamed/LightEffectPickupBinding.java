/*
 * Gives typed access to the views of the fragment_light_effect_pickup layout. The bind and inflate
 * overloads all pass that layout id to ViewDataBinding.bind or inflateInternal and cast the result
 * to this type. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the binding
 * component. The concrete subclass produced by the data-binding framework calls the constructor,
 * which stores each view in a final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

public abstract class LightEffectPickupBinding extends ViewDataBinding {
    /**
     * The left and right buttons are the first two ImageButton constructor arguments.
     */
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    /**
     * Assigned from the RecyclerView argument, which comes well after the buttons in the
     * constructor even though it is declared third here.
     */
    @NonNull
    public final RecyclerView effectList;
    /**
     * The play and stop buttons take the third and fourth ImageButton arguments.
     */
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton stopButton;
    /**
     * The ten effect layouts are filled in order from the ten LinearLayout arguments.
     */
    @NonNull
    public final LinearLayout effectLayout1;
    @NonNull
    public final LinearLayout effectLayout2;
    @NonNull
    public final LinearLayout effectLayout3;
    @NonNull
    public final LinearLayout effectLayout4;
    @NonNull
    public final LinearLayout effectLayout5;
    @NonNull
    public final LinearLayout effectLayout6;
    @NonNull
    public final LinearLayout effectLayout7;
    @NonNull
    public final LinearLayout effectLayout8;
    @NonNull
    public final LinearLayout effectLayout9;
    @NonNull
    public final LinearLayout effectLayout10;
    /**
     * The three icon views are taken from the three ImageView arguments in order.
     */
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;
    /**
     * The brightness bar is the first SeekBar argument and the speed bar the second.
     */
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final SeekBar speedSeekBar;
    /**
     * The eight preset texts are filled in order from the SelectableTextView arguments.
     */
    @NonNull
    public final SelectableTextView presetText1;
    @NonNull
    public final SelectableTextView presetText2;
    @NonNull
    public final SelectableTextView presetText3;
    @NonNull
    public final SelectableTextView presetText4;
    @NonNull
    public final SelectableTextView presetText5;
    @NonNull
    public final SelectableTextView presetText6;
    @NonNull
    public final SelectableTextView presetText7;
    @NonNull
    public final SelectableTextView presetText8;
    /**
     * The nine label texts are filled in order from the nine plain TextView arguments.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final TextView labelText9;
    /**
     * Last constructor argument; the custom view that hosts the pickup control.
     */
    @NonNull
    public final LightEffectPickupView pickupView;

    /**
     * Arguments are matched by position, not by field order, so any subclass call must keep this
     * exact parameter sequence.
     */
    protected LightEffectPickupBinding(
            Object obj,
            View view,
            int i,
            ImageButton imageButton,
            ImageButton imageButton2,
            ImageButton imageButton3,
            ImageButton imageButton4,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            LinearLayout linearLayout8,
            LinearLayout linearLayout9,
            LinearLayout linearLayout10,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            RecyclerView recyclerView,
            SeekBar seekBar,
            SeekBar seekBar2,
            SelectableTextView selectableTextView,
            SelectableTextView selectableTextView2,
            SelectableTextView selectableTextView3,
            SelectableTextView selectableTextView4,
            SelectableTextView selectableTextView5,
            SelectableTextView selectableTextView6,
            SelectableTextView selectableTextView7,
            SelectableTextView selectableTextView8,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            LightEffectPickupView lightEffectPickupView) {
        // Passes the binding component, the root view and the local field count to ViewDataBinding
        // before any view is stored.
        super(obj, view, i);
        this.leftButton = imageButton;
        this.rightButton = imageButton2;
        this.playButton = imageButton3;
        this.stopButton = imageButton4;
        this.effectLayout1 = linearLayout;
        this.effectLayout2 = linearLayout2;
        this.effectLayout3 = linearLayout3;
        this.effectLayout4 = linearLayout4;
        this.effectLayout5 = linearLayout5;
        this.effectLayout6 = linearLayout6;
        this.effectLayout7 = linearLayout7;
        this.effectLayout8 = linearLayout8;
        this.effectLayout9 = linearLayout9;
        this.effectLayout10 = linearLayout10;
        this.iconView1 = imageView;
        this.iconView2 = imageView2;
        this.iconView3 = imageView3;
        // The RecyclerView is the twentieth argument, after the icons, which is why it is assigned
        // here rather than third.
        this.effectList = recyclerView;
        this.brightnessSeekBar = seekBar;
        this.speedSeekBar = seekBar2;
        this.presetText1 = selectableTextView;
        this.presetText2 = selectableTextView2;
        this.presetText3 = selectableTextView3;
        this.presetText4 = selectableTextView4;
        this.presetText5 = selectableTextView5;
        this.presetText6 = selectableTextView6;
        this.presetText7 = selectableTextView7;
        this.presetText8 = selectableTextView8;
        this.labelText1 = textView;
        this.labelText2 = textView2;
        this.labelText3 = textView3;
        this.labelText4 = textView4;
        this.labelText5 = textView5;
        this.labelText6 = textView6;
        this.labelText7 = textView7;
        this.labelText8 = textView8;
        this.labelText9 = textView9;
        this.pickupView = lightEffectPickupView;
    }

    /**
     * Binds an existing view tree using the default component.
     */
    public static LightEffectPickupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LightEffectPickupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LightEffectPickupBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the view was inflated from fragment_light_effect_pickup.
        return (LightEffectPickupBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_light_effect_pickup);
    }

    @Deprecated
    @NonNull
    public static LightEffectPickupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout and builds its binding in one step, passing the given component
        // object.
        return (LightEffectPickupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_light_effect_pickup, viewGroup, z, obj);
    }

    @NonNull
    public static LightEffectPickupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightEffectPickupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false flag leave the root detached; the caller must add it to a
        // hierarchy.
        return (LightEffectPickupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_light_effect_pickup, null, false, obj);
    }
}
