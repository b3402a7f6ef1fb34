/*
 * Abstract binding for a layout with red, green and blue seek bars, each paired with a text view.
 * It has no bindable variable and only exposes the six views. The static inflate and bind
 * factories resolve to one layout resource and use the default data binding component when none is
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class SwitchLayoutOneBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBarRed;
    @NonNull
    public final SeekBar seekBarGreen;
    @NonNull
    public final SeekBar seekBarBlue;
    @NonNull
    public final TextView tvRed;
    @NonNull
    public final TextView tvGreen;
    @NonNull
    public final TextView tvBlue;

    @NonNull
    public static SwitchLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchLayoutOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates detached: a null parent and attach false.
        return (SwitchLayoutOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.swtichlayout_one, null, false, obj);
    }

    @NonNull
    public static SwitchLayoutOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchLayoutOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Passing attach true adds the root to viewGroup during inflation.
        return (SwitchLayoutOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.swtichlayout_one, viewGroup, z, obj);
    }

    public static SwitchLayoutOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchLayoutOneBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view using this layout's id and casts the result.
        return (SwitchLayoutOneBinding) ViewDataBinding.bind(obj, view, R.layout.swtichlayout_one);
    }

    /**
     * Arguments are positional: three seek bars, then three texts, each group in red, green, blue
     * order. Each trio shares a type, so swapped arguments still compile but bind the wrong color.
     */
    protected SwitchLayoutOneBinding(Object obj, View view, int i, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.seekBarRed = seekBar;
        this.seekBarGreen = seekBar2;
        this.seekBarBlue = seekBar3;
        this.tvRed = textView;
        this.tvGreen = textView2;
        this.tvBlue = textView3;
    }
}
