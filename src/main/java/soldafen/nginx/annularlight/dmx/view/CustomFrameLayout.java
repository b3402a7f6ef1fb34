/*
 * Shows a horizontally scrolling strip of DMX frame items, with one inflated item view per
 * NWDMXColorFrameModel. Models in frameModels and views in frameContainer are kept at matching
 * positions, so a child's index is also its model's index. Items are added one at a time, removed
 * through the selection, or cut back to the first frame, and repositionViews renumbers the index
 * labels after each change. Tapping an item's image selects it, highlights it, scrolls its page of
 * eight into view and reports to a FrameListener. A tap on the time label reports only when that
 * item is already selected.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

public class CustomFrameLayout extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; it holds the item views in the same order as frameModels.
     */
    private LinearLayout frameContainer;
    /**
     * Position of the highlighted item in frameContainer, or -1 before anything is selected.
     */
    private int selectedIndex = -1;
    /**
     * Width given to each new item; it stays zero until setViewWidth runs, and items already added
     * keep the width they were created with.
     */
    private int frameWidth = 0;
    private int viewWidth = 0;
    /**
     * Parallel to frameContainer's children; click handlers read frameModels.get(childIndex), so
     * both must hold the same count in the same order.
     */
    private List<NWDMXColorFrameModel> frameModels = new ArrayList<>();
    private FrameListener listener;
    private String tag= CustomFrameLayout.class.getSimpleName();

    public CustomFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor funnels here; the single horizontal LinearLayout is what lets the strip
     * scroll sideways.
     */
    private void init(Context context) {
        frameContainer = new LinearLayout(context);
        frameContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(frameContainer);
    }


    /**
     * Inserts the model after position index, so index must lie between -1 and size-1 or the list
     * throws. The view itself is inserted at the same position as the model.
     */
    public void addCustomData(NWDMXColorFrameModel frameModel, int index) {
        frameModels.add(index+1, frameModel);
        // Inflated with the container as parent but not attached, so the addView below can place
        // it at index+1.
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_dmx_frame_layout, frameContainer, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        frameContainer.addView(itemView, index+1);
        ImageView imageView = itemView.findViewById(R.id.dmx_frame_edit_image);
        TextView indexTv = itemView.findViewById(R.id.dmx_frame_edit_index_tv);
        TextView timeTv = itemView.findViewById(R.id.dmx_frame_edit_time_tv);
        // The label set here is rewritten by repositionViews, which renumbers every item because
        // all items after the inserted one move up by one.
        indexTv.setText(frameContainer.indexOfChild(itemView)+"");
        repositionViews();
        timeTv.setText(frameModel.getFrameTime() +"s");
        imageView.setOnClickListener(v -> {
            // The position is looked up at click time rather than captured, because insertions and
            // removals move the items after this one.
            int clickedIndex = frameContainer.indexOfChild(itemView);
            setSelectedPosition(clickedIndex);
            if (listener != null) {
                listener.onItemClick(clickedIndex, frameModels.get(clickedIndex));
            }
        });
        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedIndex = frameContainer.indexOfChild(itemView);
                // A time tap counts only on the selected item, so the first tap on an item's image
                // selects it and a later time tap edits it.
                if(selectedIndex == clickedIndex){
                    Log.e(tag, "onTimeClick: "+clickedIndex );
                    if (listener != null) {
                        listener.onTimeClick(clickedIndex, frameModels.get(clickedIndex));
                    }
                }

            }
        });
    }

    /**
     * Appends to the end, so the new item's index is the old count and no other label needs
     * renumbering.
     */
    public void addAutoCustomData(NWDMXColorFrameModel frameModel) {
        frameModels.add(frameModel);
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_dmx_frame_layout, frameContainer, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        frameContainer.addView(itemView);
        Log.e(tag, "addAutoCustomData: "+frameContainer.getWidth() );
        ImageView imageView = itemView.findViewById(R.id.dmx_frame_edit_image);
        TextView indexTv = itemView.findViewById(R.id.dmx_frame_edit_index_tv);
        TextView timeTv = itemView.findViewById(R.id.dmx_frame_edit_time_tv);
        indexTv.setText(frameContainer.indexOfChild(itemView)+"");
        timeTv.setText(frameModel.getFrameTime() +"s");
        imageView.setOnClickListener(v -> {
            int clickedIndex = frameContainer.indexOfChild(itemView);
            setSelectedPosition(clickedIndex);
            if (listener != null) {
                listener.onItemClick(clickedIndex,frameModels.get(clickedIndex));
            }
        });
        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedIndex = frameContainer.indexOfChild(itemView);
                if(selectedIndex == clickedIndex){
                    Log.e(tag, "onTimeClick: "+clickedIndex );
                    if (listener != null) {
                        listener.onTimeClick(clickedIndex, frameModels.get(clickedIndex));
                    }
                }

            }
        });
    }
    /**
     * Only the model list is replaced; item views and their labels are left as they are, so the
     * list passed in must match the items on screen in order and length.
     */
    public void refreshModelData( List<NWDMXColorFrameModel> frameModelList){

        frameModels.clear();
        frameModels.addAll(frameModelList);
    }
    /**
     * Removes the highlighted item and its model, then selects the previous item; e.g. removing 2
     * of items 0..3 selects 1, while removing 0 keeps the selection at 0, the new first item.
     */
    public void removeSelectedView() {
        if (selectedIndex >= 0 && selectedIndex < frameContainer.getChildCount()) {
            frameContainer.removeViewAt(selectedIndex);
            frameModels.remove(selectedIndex);

            selectedIndex--;
            if(selectedIndex < 0){
                selectedIndex = 0;
            }
        }
        // Runs even when nothing was removed, so listeners are notified with the current selection
        // either way.
        repositionViews();
        setSelectedPosition(selectedIndex);
        if(listener != null){
            listener.onCallBackList(selectedIndex,frameModels);
            listener.onRefreshAdapter();
        }

    }
    /**
     * Keeps only the first frame and resets each of its colour blocks to the same defaults
     * (colorType 1, both brightnesses 0, unselected); frameModels must hold at least one frame
     * because get(0) is read after the loop.
     */
    public void resetFrameView() {

        // Walks from the end down to index 1, so each removal leaves the indexes still to visit
        // unchanged.
        for (int i = frameModels.size() - 1; i >= 1 ; i--) {
            frameContainer.removeViewAt(i);
            frameModels.remove(i);
        }

        for (int i = 0; i < frameModels.get(0).getColorList().size(); i++) {
            NWDMXColorBlockModel blockModel = frameModels.get(0).getColorList().get(i);
            blockModel.setSelected(false);
            blockModel.setCct(25);
            blockModel.setGm(50);
            blockModel.setHue(210);
            blockModel.setSat(100);
            blockModel.setColorType(1);
            blockModel.setCctBrightness(0);
            blockModel.setHsiBrightness(0);


        }
        selectedIndex =  0 ;
        repositionViews();
        setSelectedPosition(selectedIndex);
        if(listener != null){
            listener.onCallBackList(selectedIndex,frameModels);
            listener.onRefreshAdapter();
        }

    }



    /**
     * Rewrites each item's index label from its current child position; needed after an insert or
     * removal shifts later items.
     */
    private void repositionViews() {
        for (int i = 0; i < frameContainer.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) frameContainer.getChildAt(i);
            TextView indexTv = child.findViewById(R.id.dmx_frame_edit_index_tv);
            indexTv.setText(i+"");
        }
    }
    /**
     * Copies only the frame time from frameModel into the stored model at index and updates that
     * item's labels; an index with no item changes nothing.
     */
    public void repositionViews(int index, NWDMXColorFrameModel frameModel) {
        for (int i = 0; i < frameContainer.getChildCount(); i++) {
            if(i == index){
                Log.e(tag, "repositionViews: 找到"+index );
                frameModels.get(index).setFrameTime(frameModel.getFrameTime());
                LinearLayout child = (LinearLayout) frameContainer.getChildAt(i);
                TextView indexTv = child.findViewById(R.id.dmx_frame_edit_index_tv);
                TextView timeTv = child.findViewById(R.id.dmx_frame_edit_time_tv);
                indexTv.setText(i+"");
                timeTv.setText(frameModel.getFrameTime()+"s");
                break;
            }

        }
    }

    public void setOnItemClickListener(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index without a range check; highlightSelectedView then marks no item if it is
     * out of range.
     */
    public void setSelectedPosition(int index) {
        selectedIndex = index;
        highlightSelectedView();
        scrollTo();
    }

    public void setViewWidth(int width){
        this.viewWidth = width;
        // Eight items fill one view width; e.g. 800 px gives 100 px items.
        this.frameWidth =  width/8;
    }
    /**
     * Relies on the item layout's shape: a LinearLayout whose first child is a RelativeLayout
     * whose first child is the frame image.
     */
    private void highlightSelectedView() {
        for (int i = 0; i < frameContainer.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) frameContainer.getChildAt(i);
            RelativeLayout layout = (RelativeLayout)child.getChildAt(0);
            ImageView imageView = (ImageView) layout.getChildAt(0);
            if (i == selectedIndex) {
                imageView.setImageResource(R.mipmap.icon_dmx_frame);

            } else {
                imageView.setImageResource(R.mipmap.icon_dmx_unselect_frame);

            }
        }
    }

    private void highlightSelectedScrollView() {
        selectedIndex++;
        for (int i = 0; i < frameContainer.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) frameContainer.getChildAt(i);
            RelativeLayout layout = (RelativeLayout)child.getChildAt(0);
            ImageView imageView = (ImageView) layout.getChildAt(0);
            TextView textView = child.findViewById(R.id.dmx_frame_edit_time_tv);

            textView.setText(frameModels.get(i).getFrameTime()+"");
            if (i == selectedIndex) {
                imageView.setImageResource(R.mipmap.icon_dmx_frame);

            } else {
                imageView.setImageResource(R.mipmap.icon_dmx_unselect_frame);
            }
        }
        if(listener != null){
            listener.onCallBackList(selectedIndex,frameModels);
        }
        scrollTo();
    }
    /**
     * Scrolls by whole pages of eight items: selectedIndex 10 gives page 10 / 8 = 1, so x =
     * viewWidth. post defers the scroll until pending layout is done, so newly added items already
     * have their width.
     */
    private void scrollTo() {
        post(() -> {
            int direction =  selectedIndex / 8;
            smoothScrollTo(viewWidth * direction, 0);
        });
    }


    /**
     * onItemClick and onTimeClick pass the child position and its model; onCallBackList passes the
     * selection and the whole model list after a removal or reset, followed by onRefreshAdapter.
     */
    public interface FrameListener {
        void onItemClick(int position, NWDMXColorFrameModel frameModel);
        void onCallBackList(int position, List<NWDMXColorFrameModel> callBackList);
        void onRefreshAdapter();
        void onTimeClick(int clickedIndex, NWDMXColorFrameModel nwdmxColorFrameModel);
    }
}
