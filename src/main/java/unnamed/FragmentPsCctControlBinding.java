/*
 * Data-binding base for fragment_ps_cct_control. It holds final references to two step buttons,
 * three layouts, a seek bar and three text views, plus a bindable view model. The views arrive
 * once through the constructor. Each bind and inflate overload resolves through ViewDataBinding
 * with this layout id, using DataBindingUtil's default component when none is given. The concrete
 * subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

public abstract class FragmentPsCctControlBinding extends ViewDataBinding
{
    @NonNull
    public final ImageButton buttonNext;
    @NonNull
    public final ImageButton buttonPrev;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textUnit;
    @NonNull
    public final TextView textValue;
    @Bindable
    protected PSCctControlViewModel viewModel;

    /**
     * Parameter order differs from the field declaration order. The first ImageButton becomes
     * buttonPrev and the second buttonNext; the first RelativeLayout becomes layoutTop and the
     * second layoutBottom. The three TextViews fill textTitle, textValue and textUnit in that
     * order. Passing views in another order leaves fields pointing at the wrong widgets.
     */
    protected FragmentPsCctControlBinding(Object obj, View view, int i, ImageButton imagebutton, 
            ImageButton imagebutton1, LinearLayout linearlayout, RelativeLayout relativelayout, RelativeLayout relativelayout1, SeekBar seekbar, TextView textview, TextView textview1, 
            TextView textview2)
    {
        super(obj, view, i);
        buttonPrev = imagebutton;
        buttonNext = imagebutton1;
        layoutContainer = linearlayout;
        layoutTop = relativelayout;
        layoutBottom = relativelayout1;
        seekBar = seekbar;
        textTitle = textview;
        textValue = textview1;
        textUnit = textview2;
    }

    public static FragmentPsCctControlBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPsCctControlBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // The cast relies on the binding produced for fragment_ps_cct_control being a subclass of
        // this class.
        return (FragmentPsCctControlBinding)ViewDataBinding.bind(obj, view, R.layout.fragment_ps_cct_control);
    }

    @NonNull
    public static FragmentPsCctControlBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPsCctControlBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPsCctControlBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        // When attach is false, the root stays unattached and the parent only supplies layout
        // parameters.
        return (FragmentPsCctControlBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_ps_cct_control, viewgroup, flag, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentPsCctControlBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Passes a null parent and attach false, so the root gets no layout parameters from a
        // container.
        return (FragmentPsCctControlBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_ps_cct_control, null, false, obj);
    }

    @Nullable
    public PSCctControlViewModel getViewModel()
    {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PSCctControlViewModel pscctcontrolviewmodel);
}
