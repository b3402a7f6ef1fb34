/*
 * BaseAdapter that lists the names of LanguageBean entries, one row per bean, and keeps the index
 * of the selected language. getView inflates a row once and caches its text view in a ViewHolder
 * stored as the row's tag, so recycled rows skip findViewById. setSelectLanguagePosition updates
 * the index and asks the list to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;

public class LanguageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as the index given to the constructor; because the field is public, direct writes
     * skip the redraw that setSelectLanguagePosition triggers.
     */
    public int selectedPosition = 0;
    private List<LanguageBean> languages;

    public LanguageAdapter(Context context, List<LanguageBean> languages, int selectedPosition) {
        this.context = context;
        this.languages = languages;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int index) {
        // The row ID is simply the position, so the third language has ID 2.
        return index;
    }

    public int getSelectLanguagePosition() {
        return this.selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.iitem_choice_bottom, null);

            holder = new ViewHolder();
            holder.langName = (TextView) convertView.findViewById(R.id.tvLangName);
            convertView.setTag(holder);

        } else {
            // A recycled row already carries its ViewHolder as its tag, so only the text is
            // rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.langName.setText(languages.get(position).getName());
        return convertView;
    }

    public void setSelectLanguagePosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        TextView langName;
    }
}
