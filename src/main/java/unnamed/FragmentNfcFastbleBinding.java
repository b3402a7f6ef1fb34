/*
 * Data-binding base for the fragment_nfc_fastble layout; it exposes no views, only a bindable view
 * model. Each bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id. The shorter overloads fill in DataBindingUtil's default component. The concrete
 * subclass implements setViewModel, and getViewModel returns the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.nfc.NfcFastBleViewModel;

public abstract class FragmentNfcFastbleBinding extends ViewDataBinding
{
    @Bindable
    protected NfcFastBleViewModel viewModel;

    protected FragmentNfcFastbleBinding(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    public static FragmentNfcFastbleBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNfcFastbleBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // The cast relies on the binding produced for fragment_nfc_fastble being a subclass of
        // this class.
        return (FragmentNfcFastbleBinding)ViewDataBinding.bind(obj, view, R.layout.fragment_nfc_fastble);
    }

    @NonNull
    public static FragmentNfcFastbleBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNfcFastbleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNfcFastbleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        // When attach is false, the inflated root is returned unattached and the parent only
        // supplies layout parameters.
        return (FragmentNfcFastbleBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_nfc_fastble, viewgroup, flag, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentNfcFastbleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Passes no parent and attach false, so the root gets no layout parameters from a
        // container.
        return (FragmentNfcFastbleBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_nfc_fastble, null, false, obj);
    }

    @Nullable
    public NfcFastBleViewModel getViewModel()
    {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable NfcFastBleViewModel nfcfastblevm);
}
