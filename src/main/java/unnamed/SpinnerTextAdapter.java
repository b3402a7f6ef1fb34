/*
 * Feeds a list of strings to a spinner, inflating the platform's simple spinner layouts or reusing
 * a TextView handed back. The closed spinner always shows its text in dark grey. In the drop-down,
 * the row at selectedIndex turns orange. setSelectedIndex redraws open lists through
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner of plain texts (channels "1".."32", groups "A".."E", unit counts "2".."4"). The entry
 * at selectedIndex is shown highlighted in the drop-down list; the spinner's own selection is set
 * separately with setSelection.
 */
public class SpinnerTextAdapter extends BaseAdapter {
    private static final int SELECTED_COLOR = 0xFFFF9500;

    private final List<String> items;
    private final Context context;
    /**
     * -1 matches no position, so no drop-down row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public SpinnerTextAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the spinner shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(android.R.layout.simple_spinner_item, position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent, position == selectedIndex);
    }

    private View bind(int layout, int position, View convertView, ViewGroup parent, boolean highlighted) {
        // A recycled view is reused only when it is a TextView; otherwise one is inflated from the
        // given layout, whose root is cast to TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        view.setText(getItem(position));
        // Both branches set a colour on every bind, so a recycled row never keeps the highlight of
        // the position it showed before.
        view.setTextColor(highlighted ? SELECTED_COLOR : Color.DKGRAY);
        return view;
    }
}
