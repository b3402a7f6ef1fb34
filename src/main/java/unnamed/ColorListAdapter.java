package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * The color blocks of one DMX frame as cells of a GridView, colored as DMXBlockView colors them
 * (CCT or HSI, lifted to at least half brightness; grey when off). getNumberModel is the column
 * count for the block count, the same rule as DMXBlockView: 1, then 2 up to 4 blocks, 3 up to 9,
 * ... 8 from 50 on. The block at selectedPosition is outlined, except while playing.
 */
public class ColorListAdapter extends BaseAdapter {
    private static final int OFF_COLOR = 0xFF736D74;

    private final Context context;
    private final List<NWDMXColorBlockModel> colorList;
    private final int selectedPosition;
    private boolean playing;

    public ColorListAdapter(Context context, List<NWDMXColorBlockModel> colorList, int selectedPosition) {
        this.context = context;
        this.colorList = colorList;
        this.selectedPosition = selectedPosition;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    /** Columns for the number of blocks. */
    public int getNumberModel() {
        int n = getCount();
        if (n <= 1) {
            return 1;
        }
        int columns = (int) Math.ceil(Math.sqrt(n));
        return Math.max(2, Math.min(8, columns));
    }

    @Override
    public int getCount() {
        return colorList == null ? 0 : colorList.size();
    }

    @Override
    public NWDMXColorBlockModel getItem(int position) {
        return colorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : new View(context);
        int size = getNumberModel() == 8 ? SizeUtils.dp2px(29) : SizeUtils.dp2px(59);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(SizeUtils.dp2px(4));
        shape.setColor(blockColor(getItem(position)));
        if (!playing && position == selectedPosition) {
            shape.setStroke(SizeUtils.dp2px(2), Color.WHITE);
        }
        cell.setBackground(shape);
        return cell;
    }

    private static int blockColor(NWDMXColorBlockModel block) {
        if (block.getColorType() == 0) {
            if (block.getCctBrightness() == 0) {
                return OFF_COLOR;
            }
            return ColorTemperature.CCTToColor(block.getCct() * 100, DMXBlockView.mapToRange(block.getCctBrightness(), 50, 100));
        }
        if (block.getHsiBrightness() == 0) {
            return OFF_COLOR;
        }
        return ColorTemperature.HSVToColor(block.getHue(), block.getSat(), DMXBlockView.mapToRange(block.getHsiBrightness(), 50, 100));
    }
}
