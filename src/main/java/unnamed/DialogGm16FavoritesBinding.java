/*
 * Abstract data-binding holder for the dialog_gm16_realtime_favorites layout; the layout id is
 * longer than the class name suggests. It keeps final references to a card layout and a list
 * layout, four guidelines, three icons, a bottom bar and fourteen text views named text1 to
 * text14. Static bind and inflate overloads route to ViewDataBinding.bind or inflateInternal with
 * that layout id and cast the result to this type. They fill in DataBindingUtil's default
 * component when none is given.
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
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogGm16FavoritesBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final TextView text1;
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
    
    /**
     * Parameters arrive in a different order from the field declarations: layouts, guidelines,
     * icons, bottom bar, then text1 through text14 in numeric order, while the fields list text10
     * to text14 before text2. Callers pass views by position, so reordering these parameters would
     * silently store the wrong view in a field of the same type.
     */
    protected DialogGm16FavoritesBinding(final Object o, final View view, final int n, final ConstraintLayout cardLayout, final ConstraintLayout listLayout, final Guideline guidelineTop, final Guideline guidelineBottom, final Guideline guidelineStart, final Guideline guidelineEnd, final ImageView iconFirst, final ImageView iconSecond, final ImageView iconThird, final LinearLayout bottomBar, final TextView text1, final TextView text2, final TextView text3, final TextView text4, final TextView text5, final TextView text6, final TextView text7, final TextView text8, final TextView text9, final TextView text10, final TextView text11, final TextView text12, final TextView text13, final TextView text14) {
        // o, view and n go unchanged to ViewDataBinding, where n is its number of observed local
        // fields.
        super(o, view, n);
        this.cardLayout = cardLayout;
        this.listLayout = listLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.bottomBar = bottomBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
    }
    
    /**
     * Wraps a view that is already inflated, expected to be the root of
     * dialog_gm16_realtime_favorites.
     */
    public static DialogGm16FavoritesBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DialogGm16FavoritesBinding bind(@NonNull final View view, @Nullable final Object o) {
        return (DialogGm16FavoritesBinding)ViewDataBinding.bind(o, view, R.layout.dialog_gm16_realtime_favorites);
    }
    
    @NonNull
    public static DialogGm16FavoritesBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DialogGm16FavoritesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DialogGm16FavoritesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // Every inflate path ends here or in the overload below. Both repeat the layout id used in
        // bind, so a layout rename must change all three.
        return (DialogGm16FavoritesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_gm16_realtime_favorites, viewGroup, b, o);
    }
    
    @Deprecated
    @NonNull
    public static DialogGm16FavoritesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With a null parent and false for attach, the root is created detached and gets no layout
        // parameters from a container.
        return (DialogGm16FavoritesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_gm16_realtime_favorites, null, false, o);
    }
}
