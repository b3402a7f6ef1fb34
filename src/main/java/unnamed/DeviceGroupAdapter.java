/*
 * Shows device groups in a RecyclerView grid: each group is a head row, a run of device icon rows
 * and a foot control row, told apart by the head and foot flags on GroupItem. Binding an icon
 * works out from the BLE connection and stored device records whether its device is lit, and
 * writes that onto the item; binding the foot then reads those flags to select its power button. A
 * power click goes to the foot listener, then to the view-hold listener, which switches the
 * group's stored devices and rebinds their rows. Binding reads dataList, while click handlers and
 * status setters use App.getInstance().group_Data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import com.blankj.utilcode.util.StringUtils;

public class DeviceGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Rows in display order; binding and the group lookups index into it, and setList replaces it
     * wholesale.
     */
    private List<GroupItem> dataList;
    /**
     * Receives power (command 0) and control (command 1) clicks from foot rows.
     */
    private FootBnClickListener footClickListener;
    /**
     * Receives the head row's position when its more button is pressed.
     */
    private OnMoreClickListener moreClickListener;
    private ViewHoldBnClickListener viewHoldClickListener;//场景item灯光图标点击事件
    /**
     * Control button of the foot row whose group head resolves to position 0; the second guide
     * step highlights it, and it stays null until such a foot is bound.
     */
    private View footView;
    public List<GroupItem> lightDevices = new ArrayList<>();//所有关灯的设备
    private boolean visible = true;


    /**
     * Each GridIconViewHolder constructor installs one of these, so a power click reaches the
     * handler of the most recently created grid holder.
     */
    public interface ViewHoldBnClickListener{
        void onBnClick(int pos, boolean lightState);
    }
    /**
     * 组底部控制按钮的点击事件
     */
    public interface FootBnClickListener {
        boolean onBnClick(int pos, int command, boolean lightState);
    }

    /**
     * Forwards a foot click with lightState fixed to true; nothing happens when no listener is
     * set.
     */
    private void setFootBnClickListener(int pos,int command) {
        if (this.footClickListener != null) {
            this.footClickListener.onBnClick(pos,command,true);
        }
    }

    private void setFootView(View v) {
        this.footView = v;
    }

    private void setMoreBnClickListener(int pos) {
        if (this.moreClickListener != null) {
            this.moreClickListener.onMoreClick(pos);
        }
    }

    private void setViewHoldBnClickListener(int pos,int command) {
        if (this.footClickListener != null) {
            this.footClickListener.onBnClick(pos,command,true);
        }
    }

    private View getFootView() {
        return this.footView;
    }
    //设置场景item前端灯光点击事件
    public void setOnViewHoldBnClickListener(ViewHoldBnClickListener viewHoldBnClickListener){
        this.viewHoldClickListener = viewHoldBnClickListener;
    }
    //设置场景控制点击事件
    public void setOnFootBnClickListener(FootBnClickListener footBnClickListener) {
        this.footClickListener = footBnClickListener;
    }

    public void setOnGroupMoreBnClickListener(OnMoreClickListener groupMoreBnClickListener) {
        this.moreClickListener = groupMoreBnClickListener;
    }

    /**
     * The context supplies the inflater here and the input method service for renaming; the list
     * is kept by reference.
     */
    public DeviceGroupAdapter(List<GroupItem> data, Context context) {
        this.dataList = data;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        lightDevices.clear();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 for head rows, 2 for foot rows, and the base
        // RecyclerView.Adapter value 0 for everything else, which becomes a device icon.
        if (viewType == 0) {
            return new GridIconViewHolder(this.inflater.inflate(R.layout.item_grid_icon,
                parent, false));

        } else if (viewType == 1) {
            return new GroupHeadViewHolder(this.inflater.inflate(R.layout.list_item_grouphead,
                parent, false));

        } else if (viewType == 2) {
            return new ControlViewHolder(this.inflater.inflate(R.layout.item_contrl,
                parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Head rows show the title without its leading "group" prefix, and the item's gone flag
        // picks which arrow animation and background run.
        if (holder instanceof GroupHeadViewHolder) {
            ((GroupHeadViewHolder) holder).setPosition(pos);
            ((GroupHeadViewHolder) holder).setGroupName(this.dataList.get(pos).getTitle());
            ((GroupHeadViewHolder) holder).setGroupId(this.dataList.get(pos).getGroupId());
            if (this.dataList.get(pos).isGone()) {
                GroupHeadViewHolder.expand((GroupHeadViewHolder) holder);
            } else {
                GroupHeadViewHolder.collapse((GroupHeadViewHolder) holder);
            }

        } else if (holder instanceof GridIconViewHolder) {

            // Only the row at position 1 triggers the guide, which needs the holder's context to
            // be a FragmentActivity.
            if (pos == 1)//显示场景等灯光图标点击新手引导
                GridIconViewHolder.showNewGuide((GridIconViewHolder) holder);

            ((GridIconViewHolder) holder).titleView.setText(this.dataList.get(pos).getTitle());
            //判断灯光是否开关，来显示相应的元件
            GridIconViewHolder.updateRootVisibility((GridIconViewHolder) holder, this.dataList.get(pos).isGone());
            int devType = this.dataList.get(pos).getDeviceType();
            boolean light = false;
            // Command type 2 devices are looked up among the raw infinity devices and count as lit
            // only while the first device in the user's infinity list is BLE-connected; other
            // types need their own code to be connected.
            if (DeviceConfigHelper.getCommandType(this.dataList.get(pos).getDeviceType()) == 2) {

                List<SoldafenDevice> devices = DataSyncUtils2.getAllRawInfinityDevice();

                if (devices.size() > 0
                    && App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size() > 0
                    && BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {

                    //只看第一个mac匹配的设备
                    for (SoldafenDevice dt : devices) {
                        // Only the first record whose MAC equals the item's code decides; a device
                        // is lit when it is both collected and switched on.
                        if (dt.getDeviceMac().equals(this.dataList.get(pos).getDevCode())) {
                            light = dt.isCollect() && dt.isSwitchPower();
                            break;
                        }
                    }
                }
            } else {
                if (BleManager.getInstance().isConnected(this.dataList.get(pos).getDevCode()) && DeviceConfigHelper.getCommandType(this.dataList.get(pos).getDeviceType()) != 2) {
                    List<SoldafenDevice> allList = DataSyncUtils2.getAllOldDevice();
                    Log.e("MyAdapter", "HeaderViewHolder: allList = " + allList.toString());
                    if (allList.size() > 0) {
                        for (SoldafenDevice dt : allList) {
                            if (dt.getDeviceMac().equals(this.dataList.get(pos).getDevCode())) {
                                light = dt.isCollect() && dt.isSwitchPower();
                                break;
                            }
                        }
                    }
                }
            }
            // Stored so the foot row's setPosition can read it later; the foot shows whatever
            // these flags held when the icons were last bound.
            this.dataList.get(pos).setLight(light);
            int resId = 0;
            // A lit device still shows the dark image when its code is in lightDevices. Example:
            // for lit item "A" with lightDevices holding "B" then "A", the second pass matches,
            // picks dark and breaks; with only "B" it stays light.
            if (light) {
                if (lightDevices != null && lightDevices.size() > 0) {
                    for (GroupItem item : lightDevices) {
                        if (item.getDevCode().equals(dataList.get(pos).getDevCode())) {
                            resId = DeviceConfigHelper.getGroupDarkImageId(devType);
                            break;
                        } else {
                            resId = DeviceConfigHelper.getGroupLightImageId(devType);
                        }
                    }
                } else {
                    resId = DeviceConfigHelper.getGroupLightImageId(devType);
                }
            } else {
                resId = DeviceConfigHelper.getGroupDarkImageId(devType);
            }
            ((GridIconViewHolder) holder).iconView.setImageResource(resId);

        } else {
            ((ControlViewHolder) holder).setPosition(pos);
            // Foot rows recompute their power button from the icon flags and are shown or
            // collapsed by the same gone flag as the icons.
            ControlViewHolder.updateRootVisibility((ControlViewHolder) holder, this.dataList.get(pos).isGone());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Head is tested before foot, so an item flagged as both is treated as a head.
        if (this.isHeadView(position)) {
            return 1;
        } else if (this.isFootView(position)) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Both checks index dataList directly, so pos must be within its bounds.
     */
    public boolean isHeadView(int pos) {
        return this.dataList.get(pos).isHead();
    }

    public boolean isFootView(int pos) {
        return this.dataList.get(pos).isFoot();
    }

    /**
     * Reports whether the group around pos owns a foot. With isExpend set the scan starts at pos
     * itself, otherwise at the group's head; it stops before the next head, or runs to the list
     * end when getNextGroup reports none with 0.
     */
    public boolean hasFoot(int pos, boolean isExpend) {
        if (isExpend) {
            if (getNextGroup(pos) == 0) {
                // In the last group only the final row is checked when expanding.
                return isFootView(this.dataList.size() - 1);
            } else {
                for (int i = pos; i < getNextGroup(pos); i++) {
                    if (isFootView(i)) {
                        return true;
                    }
                }
            }
        } else {
            if (getNextGroup(pos) == 0) {
                for (int i = getCurrentGroup(pos); i < this.dataList.size(); i++) {
                    if (isFootView(i)) {
                        return true;
                    }
                }
            } else {
                for (int i = getCurrentGroup(pos); i < getNextGroup(pos); i++) {
                    if (isFootView(i)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scans back through position 0 inclusive, so any head at or before pos counts.
     */
    public boolean hasGroup(int pos) {
        for (int i = pos; i > -1; i--) {
            if (isHeadView(i)) {
                return true;
            }
        }
        return false;
    }

    //获取当前组名所在的位置
    public int getCurrentGroup(int pos) {
        // Returns the nearest head at or before pos; 0 is returned both when position 0 is that
        // head and when none is found.
        for (int i = pos; i >= 0; i--) {
            if (isHeadView(i)) {
                return i;
            }
        }
        return 0;
    }

    //获取下一个组名所在的位置
    public int getNextGroup(int pos) {
        // Searches strictly after pos; 0 means no later head exists, which cannot clash because a
        // later head is never at position 0. Example: heads at 0, 4 and 9 give 4 for pos 2 and 0
        // for pos 10.
        for (int i = pos + 1; i < this.dataList.size(); i++) {
            if (isHeadView(i)) {
                return i;
            }
        }
        return 0;
    }

    //统计从当前位置往前(不含位置0)的组名数量
    public int getCurrentCH(int pos) {
        // Example: with heads at 0, 4 and 9, pos 9 counts 9 and 4, giving 2; the head at 0 is
        // never counted.
        int n = 0;
        for (int i = pos; i > 0; i--) {
            if (isHeadView(i)) {
                n += 1;
            }
        }
        return n;
    }

    //获取所有组的数量
    public int getTotalGroup() {
        int totalGroup = 0;
        for (GroupItem ds : this.dataList) {
            if (ds.isHead()) {
                totalGroup ++;
            }
        }
        return totalGroup;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<GroupItem> list) {
        // lightDevices is emptied with the swap so icons in the new list are not forced dark by
        // items from the old one.
        this.dataList = list;
        lightDevices.clear();
        notifyDataSetChanged();
    }

    /**
     * Only takes effect with a GridLayoutManager; other layout managers are left untouched.
     */
    public void adjustSpanSize (RecyclerView recyclerView) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager e = (GridLayoutManager) recyclerView.getLayoutManager();
            e.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Heads and feet fill a whole row while icons take one cell; with a span count
                    // of 4 a head spans 4 and four icons share a row.
                    return DeviceGroupAdapter.this.isHeadView(position) ||DeviceGroupAdapter.this. isFootView(position) ? e.getSpanCount() : 1;
                }
            });
        }

    }

    //关联开灯的mac地址,根据需要刷新该设备的UI
    public void setLightStatus(String devCode, boolean lightState) {
        // Sets the flag on every group_Data item with this code, not only the first, then rebinds
        // all rows; devCode must not be null.
        Log.e("MyAdapter", "setLightStatus: GroupsFragment.lightState-->" + lightState);
        for (int i = 0; i < App.getInstance().group_Data.size(); i++) {
            if (devCode.equals(App.getInstance().group_Data.get(i).getDevCode())) {
                App.getInstance().group_Data.get(i).setLight(lightState);
            }
        }
        notifyDataSetChanged();
    }

    //设备组选择灯
    public void setGroupDeviceSelect(String backGroupCode, boolean isSelect) {
        // Matches by suffix, so any item whose code ends with backGroupCode is selected; no
        // refresh is triggered here.
        for (GroupItem groupItem : App.getInstance().group_Data) {
            if (groupItem.getDevCode().endsWith(backGroupCode)) {
                groupItem.setSelect(isSelect);
            }
        }
    }

    //关联开灯的mac地址,根据需要刷新该设备的UI
    public void getLightStatus(String devCode, boolean isClearData) {
        List<GroupItem> list = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();
        // Returns early when there is no group data. Because of the break below only the first
        // matching item is collected, and only its row is rebound.
        if (App.getInstance().group_Data == null || App.getInstance().group_Data.size() <= 0) {
            return;
        }
        for (int i = 0; i < App.getInstance().group_Data.size(); i++) {
            if (devCode.equals(App.getInstance().group_Data.get(i).getDevCode())) {
                list.add(App.getInstance().group_Data.get(i));
                positionList.add(i);
                break;
            }
        }
        // Clearing drops every forced-dark entry, not just this device's, while adding can store
        // the same item more than once across calls.
        if (isClearData) {
            lightDevices.clear();
        } else {
            lightDevices.addAll(list);
        }

        if (positionList.size() > 0) {
            //轻量级的刷新adapter
            for (Integer pos : positionList) {
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * Icon cell: the constructor installs the adapter-wide power handler, and changeItem writes
     * switch states to stored devices before rebinding the affected rows.
     */
    public class GridIconViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public GridIconViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txt_icon);
            this.iconView = (ImageView) view.findViewById(R.id.img_icon);
            // Replaces the adapter's view-hold listener each time a grid holder is created; the
            // handler captures this holder to call its changeItem.
            setOnViewHoldBnClickListener((position, lightState) ->{
                List<GroupItem> groupList = new ArrayList<>();
                List<Integer> positionList = new ArrayList<>();
                //首先找到分组前端的设备，按照集合接收
                for (int i = position -1; i >= 0; i--) {
                    if (App.getInstance().group_Data.get(i).isHead()) {
                        break;
                    } else {
                        positionList.add(i);
                        groupList.add(App.getInstance().group_Data.get(i));
                    }
                }
                //将寻找到的设备集合传到changeItem中进行
                changeItem(groupList, positionList, lightState);
                Log.e("ViewHolder", "ViewHolder--2341-->" + position);
            });
        }

        static void showNewGuide(GridIconViewHolder gridIconViewHolder) {
            gridIconViewHolder.setNewGuide();
        }

        /**
         * Shows two guide pages highlighting this cell under label2; when that guide is removed, a
         * third page under label3 highlights the recorded foot control button, if one has been
         * bound.
         */
        private void setNewGuide() {

            GuideUtils.with((FragmentActivity) itemView.getContext()).setLabel("label2")
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(this.itemView)
                            .setLayoutRes(R.layout.newguide_view5))
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.
                            newInstance()
                            .addHighLight(this.itemView)
                            .setLayoutRes(R.layout.newguide_view3))
                    .setOnGuideChangedListener(new GuideVisibilityListener() {
                        @Override
                        public void onShowed(com.app.hubert.guide.core.Controller controller) {

                        }

                        @Override
                        public void onRemoved(com.app.hubert.guide.core.Controller controller) {

                            if (getFootView() != null) {
                                FragmentActivity activity = (FragmentActivity) itemView.getContext();
                                GuideUtils.with(activity).setLabel("label3")
                                        .addGuidePage(com.app.hubert.guide.model.GuidePage.
                                                newInstance()
                                                .addHighLight(getFootView())
                                                .setLayoutRes(R.layout.newguide_view4))
                                        .show();
                            }
                        }
                    })

                    .show();

        }

        static void updateRootVisibility(GridIconViewHolder gridIconViewHolder ,boolean isGone) {
            gridIconViewHolder.setRootVisibility(isGone);
        }

        /**
         * True shows the cell at full width (-1) with wrapped height (-2); false collapses it to 0
         * by 0 and GONE so the grid leaves no gap.
         */
        private void setRootVisibility(boolean isGone) {
            if ((isGone)) {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                this.itemView.setVisibility(View.GONE);
            }
        }

        /**
         * Sets switchPower to isOpen on every collected stored device whose MAC matches a gathered
         * item and persists each with update(); the rebind that follows recomputes the icons from
         * those records.
         */
        public void changeItem(List<GroupItem> groupList, List<Integer> positionList, boolean isOpen) {

            Log.e("ViewHolder", "groupList-->" + groupList.toString());
            Log.e("ViewHolder", "--positionList-->" + positionList.toString() + "--isOpen-->" + isOpen);
            List<SoldafenDevice> dbDevices = DataSyncUtils2.getAllDevice();
            if (dbDevices != null && dbDevices.size() > 0) {
                if (isOpen) {
                    for (SoldafenDevice dt : dbDevices) {
                        if (dt.isCollect()) {
                            if (groupList.size() > 0) {
                                for (GroupItem ds : groupList) {
                                    if (dt.getDeviceMac().equals(ds.getDevCode())) {
                                        dt.setSwitchPower(true);
                                        dt.update();
                                    }
                                }
                            }
                        }

                    }

                } else {
                    for (SoldafenDevice dt : dbDevices) {
                        if (dt.isCollect()) {
                            if (groupList.size() > 0) {
                                for (GroupItem ds : groupList) {
                                    if (dt.getDeviceMac().equals(ds.getDevCode())) {
                                        if(!isOpen) dt.setSwitchPower(false);
                                        dt.update();
                                    }
                                }

                            }
                        }

                    }

                }
            }

            // Turning on empties lightDevices entirely so no icon is forced dark; turning off adds
            // the group's items so they show dark even if binding still finds them lit.
            if (isOpen) {
                lightDevices.clear();
            } else {
                lightDevices.addAll(groupList);
            }
            //遍历position进行刷新adpter
            for (Integer pos : positionList) {
                // These are group_Data indices gathered by the caller.
                notifyItemChanged(pos);
            }
        }

    }

    /**
     * Foot row with the power and control buttons; position is refreshed on each bind and read by
     * the click handlers.
     */
    public class ControlViewHolder extends RecyclerView.ViewHolder {
        ImageView powerButton;

        ImageView controlButton;

        private int position;

        public void setPosition(int pos) {
            this.position = pos;
            // Records this foot's control button for the guide when its group head resolves to 0.
            if (getCurrentGroup(pos) == 0){
                setFootView(this.controlButton);
            }
            // The range runs from the row after the group head up to the foot. If
            // any row is lit, the power button is selected, the foot is marked selected, and the
            // head is marked lit.
            this.powerButton.setSelected(false);
            // Button, foot select flag and head light flag are reset first so a recycled holder
            // keeps nothing from its last row. Example: head 0, icons 1 to 3, foot 4 with only row
            // 2 lit; the loop stops at 2 with all three set. With no icons between head and foot
            // the loop does not run and all stay cleared.
            dataList.get(pos).setSelect(false);
            dataList.get(getCurrentGroup(pos)).setLight(false);
            for (int i = getCurrentGroup(pos) + 1; i < pos; i++) {
                if (dataList.get(i).isLight()) {
                    this.powerButton.setSelected(true);
                    dataList.get(pos).setSelect(true);
                    //控制的选择状态和对应的场景图标状态一致
                    dataList.get(getCurrentGroup(pos)).setLight(true);
                    break;
                } else {
                    this.powerButton.setSelected(false);
                    dataList.get(pos).setSelect(false);
                }
            }
        }


        public ControlViewHolder(View view) {
            super(view);
            this.powerButton = (ImageView) view.findViewById(R.id.bn_power);
            this.controlButton = (ImageView) view.findViewById(R.id.bn_control);
            // Control click passes command 1 to the foot listener.
            this.controlButton.setOnClickListener(v -> {
                setFootBnClickListener(this.position,1);

            });
            // The foot listener runs first with command 0 and the select flags are read only
            // afterwards, so any change it makes shows in the button and in the lightState passed
            // to the view-hold handler.
            this.powerButton.setOnClickListener(v -> {
                setFootBnClickListener(this.position,0);
                this.powerButton.setSelected(dataList.get(this.position).isSelect());
                boolean lightState = App.getInstance().group_Data.get(this.position).isSelect();
                if (null != viewHoldClickListener){
                    viewHoldClickListener.onBnClick(this.position, lightState);
                }


            });
        }

        static void updateRootVisibility(ControlViewHolder controlViewHolder, boolean gone) {
            controlViewHolder.setRootVisibility(gone);

        }

        /**
         * Same sizing rule as the icon cell: true shows the row, false collapses it to 0 by 0 and
         * GONE.
         */
        private void setRootVisibility(boolean gone) {
            if ((gone)) {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                this.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Head row: shows the editable group name and arrow, turns the arrow to collapse or expand,
     * and handles renaming through GroupReName and GroupReNameComp.
     */
    public class GroupHeadViewHolder extends RecyclerView.ViewHolder {
        ImageView moreButton;
        ImageView arrowView;
        EditText nameEdit;
        private int groupId;
        private int position;
        RelativeLayout titleLayout;

        public GroupHeadViewHolder(View view) {
            super(view);
            this.nameEdit = (EditText) view.findViewById(R.id.list_item_genre_name);
            this.moreButton = (ImageView) view.findViewById(R.id.list_item_genre_more);
            this.arrowView = (ImageView) view.findViewById(R.id.list_item_genre_arrow);
            this.titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title_layout);
            this.moreButton.setOnClickListener(v -> {

                Log.e("MyAdapter", "HeaderViewHolder: position = " + position);
                // At position 0 the button is invisible (see setPosition); the select state is
                // mirrored only there and cleared elsewhere, and the keyboard is hidden before the
                // listener gets the position.
                if (position == 0) {
                    this.moreButton.setSelected(dataList.get(position).isSelect());
                } else {
                    this.moreButton.setSelected(false);

                }
                hideShowKeyboard();

                setMoreBnClickListener(this.position);

            });
        }

        static void collapse(GroupHeadViewHolder groupHeadViewHolder) {
            groupHeadViewHolder.animateCollapse();

        }

        static void expand(GroupHeadViewHolder groupHeadViewHolder) {
            groupHeadViewHolder.animateExpand();

        }

        /**
         * Reflects rename mode: GroupReName enables the field and GroupReNameComp disables it.
         */
        public boolean isEdit() {
            return this.nameEdit.isEnabled();
        }

        private void hideShowKeyboard() {
            ((InputMethodManager) DeviceGroupAdapter.this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.nameEdit.getWindowToken(), 0);
        }

        /**
         * Enters rename mode with the text selected; 6 is EditorInfo.IME_ACTION_DONE, and the soft
         * keyboard is forced open through the input method service.
         */
        public void GroupReName() {
            this.nameEdit.setEnabled(true);
            this.nameEdit.setFocusable(true);
            this.nameEdit.setFocusableInTouchMode(true);
            this.nameEdit.selectAll();
            this.nameEdit.requestFocus();
            this.nameEdit.setImeOptions(6);
            ((InputMethodManager) DeviceGroupAdapter.this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        /**
         * Ends rename mode. The head at position 0 is never renamed, and an empty entry puts the
         * stored title back into the field.
         */
        public void GroupReNameComp() {
            this.nameEdit.clearFocus();
            this.nameEdit.setEnabled(false);
            if (position == 0) {
                return;
            }
            if (this.nameEdit.getText().toString().isEmpty()) {
                setGroupName(dataList.get(position).getTitle());
            } else {
                // Titles carry a "group" prefix that setGroupName strips: typing "Kitchen" stores
                // "groupKitchen" and shows "Kitchen".
                dataList.get(position).setTitle("group" + this.nameEdit.getText().toString());
                // The stored group is written only when its name differs from the typed text; the
                // name saved is whatever getGroupUsefulName returns for that text.
                LightGroup groupByGroupId = DataSyncUtils2.getGroupByGroupId(dataList.get(position).getGroupId());
                if (groupByGroupId != null) {
                    if (!StringUtils.equals(groupByGroupId.getGroupName(), this.nameEdit.getText().toString())) {
                        groupByGroupId.setGroupName(DataSyncUtils2.getGroupUsefulName(this.nameEdit.getText().toString()));
                        // A group whose status is ADD keeps it; any other status is changed to
                        // EDIT.
                        if (groupByGroupId.getRealStatus() != DataSyncStatus.ADD.getCode()){
                            groupByGroupId.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        // A silent scene sync runs only when the update reports success.
                        boolean result = groupByGroupId.update();
                        if (result)
                            DataSyncUtils.INSTANCE.syncSceneSilently();
                        Log.e("MyAdapter", "GroupReNameComp: 保存成功否 = " + result);
                    }
                }
                // Rebinds the row even when no stored group was found.
                DeviceGroupAdapter.this.notifyItemChanged(position);
            }
        }

        public void setGroupId(int id) {
            this.groupId = id;
        }

        public void setGroupName(String name) {
            this.nameEdit.setText(name.replaceFirst("group", ""));
        }

        /**
         * The first head hides its more button but keeps its space (INVISIBLE, not GONE).
         */
        public void setPosition(int pos) {
            this.position = pos;
            if (pos == 0) {
                this.moreButton.setVisibility(View.INVISIBLE);
            } else {
                this.moreButton.setVisibility(View.VISIBLE);
            }
        }

        private void animateCollapse() {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f turns the arrow about its
            // centre, from 180 to 360 degrees over 300 ms; fillAfter keeps the final angle once it
            // ends.
            Animation rotateAnimation = new RotateAnimation(180, 360, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            this.arrowView.setAnimation(rotateAnimation);
            titleLayout.setBackgroundResource(R.drawable.shape_group_head_all);
        }

        private void animateExpand() {
            // The reverse turn, 360 to 180 degrees, with the same pivot, duration and fill.
            Animation rotateAnimation = new RotateAnimation(360, 180, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            this.arrowView.setAnimation(rotateAnimation);
            titleLayout.setBackgroundResource(R.drawable.shape_group_head);
        }
    }
}
