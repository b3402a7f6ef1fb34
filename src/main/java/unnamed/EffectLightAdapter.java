/*
 * Supplies grid cells for a list of EffectLight items, each one a TextView that shows the item's
 * name with its image resource drawn above the text.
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
import soldafen.nginx.annularlight.entity.EffectLight;

public class EffectLightAdapter extends BaseAdapter {
  private LayoutInflater inflater;
   private List<EffectLight> items;

  static class IconViewHolder {
      private TextView icon;
  }

     /**
      * Constructor
      *
      * @param c
      *            The current context
      * @param items
      *            The items to display in Grid
      */
      public EffectLightAdapter(Context c, List<EffectLight> items) {
         this.items = items;
         inflater = LayoutInflater.from(c);
     }

  public int getCount() {
       return items.size();
  }

  public Object getItem(int position) {
       return items.get(position);
  }

  /**
   * The position serves as the id, so ids do not follow items when the list changes.
   */
  public long getItemId(int position) {
       return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
      IconViewHolder holder;

      // A view is inflated only when none is offered for reuse; its holder is stored as the tag,
      // so recycled views skip findViewById.
      if (convertView == null) {
          convertView = inflater.inflate(R.layout.grid_item, parent, false);
          holder = new IconViewHolder();
          holder.icon = (TextView) convertView.findViewById(R.id.tv_icon);
          convertView.setTag(holder);
       } else {
          holder = (IconViewHolder) convertView.getTag();
       }
       EffectLight item = items.get(position);
       holder.icon.setText(item.getProName());
       holder.icon.setCompoundDrawablesWithIntrinsicBounds(0,item.getImRes(),0,0);
       return convertView;
  }
}
