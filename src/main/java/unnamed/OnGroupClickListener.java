package unnamed;

import android.view.View;

/**
 * A tap on a group row of an expandable list: the row's adapter position and its view. It
 * returns whether the tap was handled.
 */
public interface OnGroupClickListener {
    boolean onGroupClick(int position, View root);
}
