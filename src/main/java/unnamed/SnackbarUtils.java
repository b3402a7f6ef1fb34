package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;

/** Colours a Snackbar and adds extra views to its content row. */
public class SnackbarUtils {

    /** Sets the bar's background colour and the colour of its action text. */
    public static void setSnackbarAttrColor(Snackbar snackbar, int backgroundColor, int actionColor) {
        snackbar.getView().setBackgroundColor(backgroundColor);
        snackbar.setActionTextColor(actionColor);
    }

    /** Inflates layoutId into the bar's content row at the given child index. */
    public static void SnackbarAddView(Snackbar snackbar, int layoutId, int index) {
        ViewGroup layout = (ViewGroup) snackbar.getView();
        View child = layout.getChildAt(0);
        ViewGroup row = child instanceof ViewGroup && !(child instanceof Button) ? (ViewGroup) child : layout;
        View added = LayoutInflater.from(snackbar.getView().getContext()).inflate(layoutId, row, false);
        row.addView(added, Math.min(index, row.getChildCount()));
    }
}
