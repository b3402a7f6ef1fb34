/*
 * Shows the user's lights as one flat list, App.getInstance().group_Data, in a four-column grid.
 * Each group appears as a head item, then its device items, then a foot item, and the foot is
 * added only when the group has devices. refreshListData rebuilds that shared list from the
 * database and, when a relay is known, pushes channel data through a BleDeviceControl. The
 * adapter, the drag callbacks, ExpandOrCollapseList and deleteGroup all edit the same list by flat
 * index, so every change must keep the head, devices, foot order. Tapping a device makes it blink,
 * and a foot button either toggles the group's power or opens the group control screen, first
 * scanning for offline devices of connection type 2 when asked. isVisible, set from
 * setUserVisibleHint, decides whether refreshes and connection events are acted on.
 */
package soldafen.nginx.annularlight.fragment;

import android.bluetooth.BluetoothDevice;
import soldafen.clj.fastble.BleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.EditGroupActivity;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.GroupChannelFinishEvent;
import soldafen.nginx.annularlight.event.GroupStateUpdateEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.GroupViewModel;

import unnamed.ActionDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppManagerHolder;
import unnamed.AutoDismissDialog;
import unnamed.BeanJsonConverter;
import unnamed.BleConnectionManager;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.callback.BleScanCallback;
import unnamed.BottomEditDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceGroupAdapter;
import unnamed.DeviceGroupColumns;
import unnamed.DialogUtils;
import unnamed.GroupActionListener;
import unnamed.GroupAddDialog;
import unnamed.GroupFragmentBinding;
import unnamed.GroupItem;
import unnamed.KeyboardUtils2;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.RecyclerItemClickListener;
import unnamed.SoftKeyboardWatcher;
import unnamed.SpUtils2;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The fragment serves as its own foot-button listener, which intView registers on the adapter. It
 * also serves as the group action listener, whose onAdd_Group is driven by viewModel.addGroup, and
 * as the action dialog listener, whose onClick handles rename or delete.
 */
public class GroupsFragment extends LazyLoadingFragment<GroupFragmentBinding, GroupViewModel> implements ActionDialog.ActionDialogListener, DeviceGroupAdapter.FootBnClickListener, GroupActionListener {

    private static final String TAG = "GroupsFragment";

    /**
     * Request code that the edit action passes to startActivityForResult when it opens
     * EditGroupActivity.
     */
    public static final int REQUEST_CODE = 0x01;
    /**
     * Runs the blink runnable, the delayed refresh after reflushEvent and the delayed group power
     * command.
     */
    private final WeakHandler mHandler = new WeakHandler();
    /**
     * Copy of the last setUserVisibleHint value; refreshes, connection-event handling and opening
     * the control screen all check it first.
     */
    private boolean isVisible = false;
    private DeviceGroupAdapter myAdapter;
    private BottomEditDialog editDialog;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerItemClickListener onRecyclerItemClickListener;
    private ActionDialog groupMoreDialog;
    private GroupAddDialog addDialog;
    private final AutoDismissDialog mLoadingDialog = new AutoDismissDialog();
    /**
     * Flat position of the group head whose more button was tapped last. Rename, delete and the
     * keyboard-hide callback all read it, and deleteGroup starts its walk from it.
     */
    private int moreClickedPos;
    /**
     * Set when onBnClick opens the control screen, so the next onResume skips one refresh and then
     * clears the flag.
     */
    private boolean resumeFromControl = false;
    /**
     * Device that the blink runnable powers on and off; set just before the runnable is posted.
     */
    private BleDevice bleDeviceFind;
    private SoftKeyboardWatcher softKeyBoardListener;

    /**
     * Blinks bleDeviceFind once per second: index 0, 2 and 4 power it on and 1 and 3 power it off,
     * so the light ends on. At index 5 the counter goes back to 0 and the runnable stops posting
     * itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (index < 5) {
                FindDevice(index % 2 == 0);
                index++;
                mHandler.postDelayed(this, 1000);
            } else {
                index = 0;
                mHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Kind codes that onBnClick gives to non-HSI devices: ANGLE_0 for a real ring light, ANGLE_90
     * for the others. Both open the same control fragment.
     */
    private static final int ANGLE_0 = 0;
    private static final int ANGLE_90 = 1;
    /**
     * Step counter for the blink runnable; it stays between 0 and 5 and is reset when a blink run
     * ends.
     */
    private int index;
    /**
     * Device rows loaded by refreshListData. onAdd_Group, getOfflineMac and send24GOrder read it,
     * and it stays null until the first refresh.
     */
    private List<SoldafenDevice> soldafenDevices;
    /**
     * Comma-joined MACs of the group whose foot button was pressed last; judgeGroupOnlineState
     * splits it back into single MACs.
     */
    private String clickGroupDevId;

    /**
     * True from a foot press that asked for an offline check until onBnClick goes on to open the
     * control screen. While it is true, the connection observer tracks the devices the scan is
     * reconnecting.
     */
    private boolean isOfflineCheck;

    /**
     * Filled by getOfflineMac. The first list holds the offline MACs in the clicked group and
     * drives the scan filter; the second holds every offline MAC of that connection type.
     */
    private ArrayList<String> offlineBleMacGroup = new ArrayList<>();
    private ArrayList<String> offlineAllBleMac = new ArrayList<>();

    /**
     * Flat foot position saved during an offline check, so judgeGroupOnlineState can call
     * onBnClick again for the same group.
     */
    private int clickGroupFlatPos = -1;
    /**
     * Built in refreshListData around the first relay in mInfinityDeviceList; clearView uses it to
     * send a moved device's channel number, and it stays null while no relay is known.
     */
    private BleDeviceControl bleDeviceControl;
    /**
     * Devices that the offline scan found and asked to connect. Each connection event for one of
     * them removes it, and once the list is empty the scan is cancelled early.
     */
    private ArrayList<BleDevice> scanningBleDevices = new ArrayList<>();
    /**
     * Devices whose connection event reported connected while an offline check was running; the
     * list is cleared when a new scan starts.
     */
    private ArrayList<BleDevice> reConnectedBleDevices = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_group;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        // The parent must be a HomeFragment, because the cast throws otherwise; the view model
        // keeps it so this class can call showProgressGroup on it.
        viewModel.homeFragment = (HomeFragment) getParentFragment();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each addGroup event from the view model opens the add-group flow.
        viewModel.addGroup.observe(this, o -> onAdd_Group());
    }

    /**
     * Called from every onFragmentResume. It builds the adapter only once and later just hands it
     * the current shared list. It re-adds the item touch listener, which onFragmentPause removes,
     * and removes the LiveData observers before observing again, so repeated resumes do not stack
     * handlers.
     */
    private void intView() {
        if (myAdapter == null) {
            myAdapter = new DeviceGroupAdapter(App.getInstance().group_Data, getActivity());
            myAdapter.setList(App.getInstance().group_Data);
        } else {
            myAdapter.setList(App.getInstance().group_Data);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(myAdapter);
        myAdapter.adjustSpanSize(binding.recyclerView);
        myAdapter.setOnFootBnClickListener(this);
        // More button on a group head. While the soft keyboard is up (a rename editor is open) the
        // tap only hides the keyboard. Otherwise it opens the bottom edit dialog for the group at
        // this position, and it always returns false.
        myAdapter.setOnGroupMoreBnClickListener(position -> {

            if (KeyboardUtils2.isSoftShowing(getActivity())) {
                View v = getActivity().getWindow().peekDecorView();
                if (null != v && v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            } else {
                showEditDialog(new BottomEditDialog.OnBottomEditListener() {
                    @Override
                    public void onEditlick() {
                        // Opens EditGroupActivity for this group's id, using the position captured
                        // when the more button was pressed.
                        Log.e(TAG, "onEditlick---id---" + App.getInstance().group_Data.get(position).toString());
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        Intent intent = new Intent(getActivity(), EditGroupActivity.class);
                        intent.putExtra("key_group_id",
                                App.getInstance().group_Data.get(position).getGroupId());
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    //分组重命名
                    @Override
                    public void onRenameClick() {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        // moreClickedPos was set when the dialog opened, so it names the head
                        // whose menu is showing; the rename editor lives in that head's view
                        // holder.
                        DeviceGroupAdapter.GroupHeadViewHolder holder = (DeviceGroupAdapter.GroupHeadViewHolder) binding.recyclerView
                                .findViewHolderForAdapterPosition(moreClickedPos);
                        holder.GroupReName();
                    }

                    @Override
                    public void onCancelClick(View view) {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDeleteClick() {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        showDeleteDialog();
                    }
                }, App.getInstance().group_Data.get(position).getTitle().replaceFirst("group", ""));
                // Stored after the dialog is shown; its buttons only fire later, so every callback
                // above reads this value.
                moreClickedPos = position;
            }
            return false;
        });

        // 监听Rxbus消息来更新灯状态=======================================================================

        viewModel.mNotifyEvent.removeObservers(this);
        // Connection-state events update the tile of the affected light. When a device of
        // connection type 1 disconnects, every raw infinity device is also drawn as off. During an
        // offline check each event settles one scanned device, and the scan is cancelled as soon
        // as none is left pending.
        viewModel.mNotifyEvent.observe(this, event -> {
            LogUtils.e("收到通知，进行更新--连接状态-->" + event.getBleDevice().getMac() + "/" + event.isConnectState() + "/");
            if (isVisible) {
                if (myAdapter != null) {
                    myAdapter.getLightStatus(event.getBleDevice().getMac(), event.isConnectState());
                    if (!event.isConnectState() && DeviceConfigHelper.getConnectionType(event.getBleDevice().getLightType()) == 1) {
                        List<SoldafenDevice> rawInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
                        for (SoldafenDevice soldafenDevice : rawInfinityDevice) {
                            myAdapter.getLightStatus(soldafenDevice.getDeviceMac(), false);
                        }
                    }
                    if (isOfflineCheck) {
                        if (event.isConnectState()) {
                            reConnectedBleDevices.add(event.getBleDevice());
                        }
                        // Removing through the iterator lets devices be dropped from the list
                        // during the loop without a ConcurrentModificationException; every entry
                        // with the event's MAC is removed.
                        Iterator<BleDevice> iterator = scanningBleDevices.iterator();
                        while (iterator.hasNext()) {
                            BleDevice next = iterator.next();
                            if (event.getBleDevice().getMac().equals(next.getMac())) {
                                iterator.remove();
                            }
                        }
                        // An empty pending list only ends the scan while a scan is actually
                        // running, so an event arriving outside a scan does nothing here.
                        if (scanningBleDevices.size() == 0 && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                            Log.e(TAG, "intView: 扫描仍在进行，终止扫描");
                            BleManager.getInstance().cancelScan();//提前终止
                        }
                    }
                }
            }
        });

        viewModel.reflushEvent.removeObservers(this);
        // The refresh runs one second after the event, and only if the fragment is still visible
        // at that time.
        viewModel.reflushEvent.observe(this, o -> mHandler.postDelayed(() -> {
            if (isVisible) {
                refreshListData();
            }
        }, 1000));

        viewModel.mChannelEvent.removeObservers(this);
        // A channel event closes the loading dialog that refreshListData opened before sending
        // channel data.
        viewModel.mChannelEvent.observe(this, o -> hideLoadingDialog());

        //=============================================================================================
        onRecyclerItemClickListener = new RecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {//此时物品处于停滞状态，可以进行后续操作
                // Group heads and control items are never dragged; only device items move between
                // groups.
                if (vh instanceof DeviceGroupAdapter.GroupHeadViewHolder || vh instanceof DeviceGroupAdapter.ControlViewHolder) {
                    return;
                }
                Log.e(TAG, "onItemLongClick: item长按");
                // mItemTouchHelper is assigned further down in intView, which finishes before any
                // touch reaches this callback.
                mItemTouchHelper.startDrag(vh);
                //始终震动70毫秒
                Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A head tap toggles the gone flag of every item from this head up to the next
                // head, unless the head's rename editor is open.
                if (vh instanceof DeviceGroupAdapter.GroupHeadViewHolder) {
                    DeviceGroupAdapter.GroupHeadViewHolder footbn = (DeviceGroupAdapter.GroupHeadViewHolder) vh;
                    if (footbn.isEdit()) return; //编辑框开着就不处理收合列表事件

                    int pos = vh.getAdapterPosition();
                    int next = myAdapter.getNextGroup(pos);
                    ExpandOrCollapseList(pos, next);
                    return;
                }
                int pos = vh.getAdapterPosition();

                // Find-light path by command type. Type 2 sends a find command addressed only by
                // devCode. Types other than 1 blink the matching device from passdevices. Type 1
                // lights with a non-zero firmware update mode get the built-in find command. Any
                // other type 1 light blinks. If no entry in passdevices has the item's MAC,
                // nothing is sent.
                if (DeviceConfigHelper.getCommandType(App.getInstance().group_Data.get(pos).getDeviceType()) == 2) {//无蓝牙灯寻灯
                    BleDeviceControl.getInstance().sendFindLight(
                            App.getInstance().group_Data.get(pos).getDevCode());
                    return;
                }

                if (DeviceConfigHelper.getCommandType(App.getInstance().group_Data.get(pos).getDeviceType()) != 1) {
                    for (BleDevice bleDevice : App.getInstance().passdevices) {
                        if (bleDevice.getMac().equals(App.getInstance().group_Data.get(pos).getDevCode())) {
                            bleDeviceFind = bleDevice;
                            mHandler.post(runnable);
                            break;
                        }
                    }
                    return;
                }

                if (DeviceConfigHelper.getFirmwareUpdateMode(App.getInstance().group_Data.get(pos).getDeviceType()) != 0) {//支持OTA升级的灯使用内置的寻灯指令
                    for (BleDevice bleDevice : App.getInstance().passdevices) {
                        if (bleDevice.getMac().equals(App.getInstance().group_Data.get(pos).getDevCode())) {
                            BleDeviceControl.getInstance().sendFindLight(
                                    App.getInstance().group_Data.get(pos).getDevCode(), bleDevice);
                            break;
                        }
                    }
                    return;
                }
                for (BleDevice bleDevice : App.getInstance().passdevices) {
                    if (bleDevice.getMac().equals(App.getInstance().group_Data.get(pos).getDevCode())) {
                        bleDeviceFind = bleDevice;
                        mHandler.post(runnable);
                        break;
                    }
                }
            }
        };
        binding.recyclerView.addOnItemTouchListener(
                onRecyclerItemClickListener);

        //======================长按实现items拖拽功能===================
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only from onItemLongClick, which filters out heads and control
                // items.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // Moves the dragged device one step in the shared list and keeps the head, devices,
            // foot layout. A drop on a foot, on a head just after a foot when moving up, or at
            // position 0 from within the first group returns true and leaves the list unchanged.
            // Otherwise the source group's foot is removed if the device was its last member, the
            // item is swapped into place, a foot is added to the target group if it lacks one, and
            // the affected range is redrawn.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                Log.e(TAG, "onMove: A -> B:" + fromPosition + "->" + toPosition);

                // A foot closes its group, so it is never a valid target.
                if (App.getInstance().group_Data.get(toPosition).isFoot()) {
                    return true;
                }

                // When moving up, a target whose previous item is a foot is the next group's head.
                // Example: in [H0, D1, F2, H3, D4, F5], dragging D4 to 3 is refused because item 2
                // is a foot.
                if (toPosition != 0) {
                    if (fromPosition > toPosition) {
                        if (App.getInstance().group_Data.get(toPosition - 1).isFoot()) {
                            return true;
                        }
                    }
                }

                // getCurrentGroup is used below as a flat index into group_Data. If the source
                // already belongs to the group headed at 0, moving to 0 would place the item above
                // its own head.
                if (toPosition == 0) {
                    int fromGroup = myAdapter.getCurrentGroup(fromPosition);
                    int toGroup = myAdapter.getCurrentGroup(toPosition);
                    if (fromGroup == toGroup) {
                        return true;
                    }
                }

                // fromGroupHead is the head where the redraw starts and whose gone flag may be
                // toggled. Moving down, it is the dragged item's own group. Moving up, it is the
                // target head itself when that head's gone flag is false, the group of the item
                // above a gone target, and otherwise the target's group.
                int fromGroupHead;
                if (fromPosition < toPosition) {
                    fromGroupHead = myAdapter.getCurrentGroup(fromPosition);
                } else {
                    if (App.getInstance().group_Data.get(toPosition).isHead() &&
                            !App.getInstance().group_Data.get(toPosition).isGone()) {
                        fromGroupHead = myAdapter.getCurrentGroup(toPosition);
                    } else {
                        if (App.getInstance().group_Data.get(toPosition).isGone()) {
                            fromGroupHead = myAdapter.getCurrentGroup(toPosition - 1);
                        } else {
                            fromGroupHead = myAdapter.getCurrentGroup(toPosition);
                        }
                    }
                }
                //组内只剩被拖动的设备时，移除该组的footitem

                if (App.getInstance().group_Data.get(fromPosition - 1).isHead() &&
                        App.getInstance().group_Data.get(fromPosition + 1).isFoot()) {
                    App.getInstance().group_Data.get(fromPosition - 1).setGone(false);
                    App.getInstance().group_Data.remove(fromPosition + 1);
                    myAdapter.notifyItemRemoved(fromPosition + 1);
                    myAdapter.notifyItemRangeChanged(fromPosition - 1, 1);

                    if (toPosition > fromPosition + 1) {
                        toPosition -= 1;
                    }
                }

                //1，底部移到顶部 2，物品上移
                if (fromPosition < toPosition) {
                    // Moving down onto a head whose gone flag is false first toggles that whole
                    // group.
                    if (App.getInstance().group_Data.get(toPosition).isHead()
                            && !App.getInstance().group_Data.get(toPosition).isGone()) {
                        int next = myAdapter.getNextGroup(toPosition);
                        ExpandOrCollapseList(toPosition, next);
                    }

                    // Adjacent swaps bubble the item down. Example: from 1 to 3 swaps (1,2) then
                    // (2,3), and the item ends at 3.
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(App.getInstance().group_Data, i, i + 1);
                    }
                    myAdapter.notifyItemMoved(fromPosition, toPosition);

                } else {
                    //物品移动头部 或 头部移动到底部

                    if (!App.getInstance().group_Data.get(fromGroupHead).isGone()) {
                        int next = myAdapter.getNextGroup(fromGroupHead);
                        ExpandOrCollapseList(fromGroupHead, next);
                    }

                    // A target head with the gone flag set takes the item just below itself, at
                    // toPosition + 1, so the item joins that group instead of landing above the
                    // head. Example: from 5 to head 3 swaps only (5,4), and the item ends at 4.
                    if (App.getInstance().group_Data.get(toPosition).isHead() &&
                            App.getInstance().group_Data.get(toPosition).isGone()) {

                        for (int i = fromPosition; i > toPosition + 1; i--) { //move顶部
                            // Swapping at i == 1 would put the item at index 0, above the first
                            // head, so that step is skipped.
                            if (i != 1) { //超过顶部
                                Collections.swap(App.getInstance().group_Data, i, i - 1);//替换下移
                            }
                        }
                        myAdapter.notifyItemMoved(fromPosition, toPosition + 1);
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) { //move顶部
                            if (i != 1) { //超过顶部
                                Collections.swap(App.getInstance().group_Data, i, i - 1);
                            }
                        }
                        myAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                }

                //如果该组没有footItem，加一个footItem
                if (myAdapter.hasGroup(toPosition) &&
                        !myAdapter.hasFoot(toPosition, toPosition > fromPosition)) {
                    if (myAdapter.getNextGroup(toPosition) == 0) {
                        GroupItem group = new GroupItem("foot");
                        group.setGone(true);
                        App.getInstance().group_Data.add(group);
                        myAdapter.notifyItemInserted(App.getInstance().group_Data.size() - 1);
                    } else {
                        GroupItem group = new GroupItem("foot");
                        group.setGone(true);
                        App.getInstance().group_Data.add(myAdapter.getNextGroup(toPosition),
                                group);
                        myAdapter.notifyItemInserted(myAdapter.getNextGroup(toPosition));
                    }

                    if (fromPosition < toPosition) {
                        toPosition += 1;
                    } else {
                        fromPosition += 1;
                    }
                }

                // UI刷新
                if (fromPosition < toPosition) {
                    myAdapter.notifyItemRangeChanged(fromGroupHead,
                            myAdapter.getItemCount() - 1 - fromGroupHead + 1, "bb");
                } else if (toPosition < fromPosition) {
                    myAdapter.notifyItemRangeChanged(fromGroupHead,
                            myAdapter.getItemCount() - 1 - fromGroupHead + 1, "bb");
                }
                return true;
            }

            /**
             * 拖拽结束后恢复背景色，并更新设备所在的分组
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);

                // The dropped item is read before the walk, so beforeGroupId is its old group id
                // and the walk finds the nearest head at or above its new position.
                GroupItem groupItem = App.getInstance().group_Data.get(viewHolder.getAdapterPosition());
                int home = viewHolder.getAdapterPosition();
                while (home >= 0) {

                    if (!App.getInstance().group_Data.get(home).isHead()) {
                        home--;
                        continue;
                    }

                    int beforeGroupId = groupItem.getGroupId();
                    int afterGroupId = App.getInstance().group_Data.get(home).getGroupId();

                    // A device that changed group clears the stored CCT, HSI, scene and RGBCW data
                    // of both groups, in the database and on every matching item in the shared
                    // list.
                    if (beforeGroupId != afterGroupId) {
                        List<Integer> deviceList = new ArrayList<>();
                        deviceList.add(beforeGroupId);
                        deviceList.add(afterGroupId);
                        clearDeviceBeanData(deviceList);
                    }

                    groupItem.setGroupId(App.getInstance().group_Data.get(home).getGroupId());
                    // The server id comes from the local group row, and getServerId gives 0 when
                    // that row is missing. The new ids are then written to the device row found by
                    // MAC.
                    groupItem.setServerGroupId(getServerId(groupItem.getGroupId()));
                    DataSyncUtils2.updateDeviceGIdByDeviceMac(groupItem.getGroupId(),
                            groupItem.getServerGroupId(), groupItem.getDevCode());
                    DataSyncUtils2.updateGroupStatus(beforeGroupId, afterGroupId);
                    break;
                }

                // 移动结束后，发送0x8C更新移动设备的通道号
                SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(groupItem.getDevCode());
                // Only command type 2 devices need their channel number resent, and only when
                // refreshListData has built bleDeviceControl around a relay.
                if (soldafenDevice != null && DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 2) {
                    if (bleDeviceControl != null) {
                        int channelNum = DataSyncUtils2.getDeviceChannelNum(soldafenDevice);
                        byte[] bytes = BleDeviceControl.getInstance().setRGB1PassValue(
                                140, channelNum, groupItem.getDevCode());
                        // The Handler uses the current thread's looper and writes 100 ms later.
                        // The write is skipped if the relay list is empty by then.
                        Handler handler = new Handler(Looper.myLooper());
                        handler.postDelayed(() -> {
                            Log.e(TAG, "run: 发送更新移动设备的通道号 0x8C ch = " + channelNum);
                            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                                bleDeviceControl.write(bytes, App.getInstance().user.mInfinityDeviceList.get(0));
                            }
                        }, 100);
                    }
                }
                // Runs after every drag, even when the device stayed in its group.
                DataSyncUtils.INSTANCE.syncGroupSilentlyWithDevice();
            }

            /**
             * 拖拽选中时改变背景颜色
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes a null holder when the state goes back to idle, so the
                // holder is only touched in the other states.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

        });
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean onBnClick(int flatPos, int type, boolean isOfflineCheck) {
        // The channel belongs to the group head, which getCurrentGroup finds from the foot's flat
        // position.
        int currentCH = myAdapter.getCurrentCH(myAdapter.getCurrentGroup(flatPos));
        Log.e(TAG, "onBnClick: flatPos=" + flatPos + "/ getCurrentGroup=" + myAdapter.getCurrentGroup(flatPos) + "/ currentCH=" + currentCH);
        List<Integer> devicePosition = new ArrayList<>();
        List<GroupItem> currentGroupDevice = new ArrayList<>();
        List<Integer> currentCommandType = new ArrayList<>();
        String title = "";
        //获取当前组全部设备及其位置，及位置上面最近的组名
        for (int j = flatPos - 1; j >= 0; j--) {
            if (App.getInstance().group_Data.get(j).isHead()) {
                // The head title loses its first "group", giving the plain group name that is
                // passed to the control screen.
                title = App.getInstance().group_Data.get(j).getTitle().replaceFirst("group", "");
                break;
            }
            devicePosition.add(j);
            currentGroupDevice.add(App.getInstance().group_Data.get(j));
        }

        if (currentGroupDevice.isEmpty()) {
            ToastUtils.showLong(R.string.no_device_in_group);
            return false;
        }
        StringBuilder strDevCode = new StringBuilder();
        for (GroupItem item : currentGroupDevice) {
            strDevCode.append(item.getDevCode());
            strDevCode.append(",");
            // Each device gets a kind code. Command type 0 gives 1, type 2 gives 2 and type 1
            // gives 3. For other types without HSI support, device types 4 and 33 give -1, a real
            // ring light gives ANGLE_0 and the rest give ANGLE_90. Other HSI-capable devices add
            // no code and so do not affect the comparison below.
            if (DeviceConfigHelper.getCommandType(item.getDeviceType()) == 0) {
                currentCommandType.add(1);
            } else if (DeviceConfigHelper.getCommandType(item.getDeviceType()) == 2) {
                currentCommandType.add(2);
            } else if (DeviceConfigHelper.getCommandType(item.getDeviceType()) == 1) {
                currentCommandType.add(3);
            } else if (!DeviceConfigHelper.supportHSI(item.getDeviceType())) {
                if (item.getDeviceType() == 4 || item.getDeviceType() == 33) {
                    currentCommandType.add(-1);
                } else {
                    if (DeviceConfigHelper.isRealRingLight(item.getDeviceType())) {
                        currentCommandType.add(ANGLE_0);
                    } else {
                        currentCommandType.add(ANGLE_90);
                    }
                }
            }
        }

        // True only when every collected code is equal. Example: [1, 1, 3] turns false at the
        // third entry. An empty code list stays false, so that group goes down the mixed-type
        // path.
        boolean isSameCommandType = false;
        int currentType = 0;
        for (int j = 0; j < currentCommandType.size(); j++) {
            if (j != 0) {
                if (currentType != currentCommandType.get(j)) {
                    isSameCommandType = false;
                    break;
                }
            }
            currentType = currentCommandType.get(j);
            isSameCommandType = true;
        }

        // The list is never empty here, so at least one trailing comma exists to strip: "AA,BB,"
        // becomes "AA,BB".
        strDevCode.delete(strDevCode.length() - 1, strDevCode.length());
        String devCodes = strDevCode.toString();
        Log.e(TAG, "onBnClick: devId = " + devCodes);
        // The view model gets the group's MACs and channel before either branch, so the power
        // command and the control screen both act on them.
        viewModel.setDevices(devCodes, currentCH);
        if (type == 0) {//分组的功能
            // The foot's select flag holds the group's power state; it is flipped, the new value
            // is copied to each device item, and the command follows 300 ms later with the new
            // value.
            boolean data = App.getInstance().group_Data.get(flatPos).isSelect();//获取开关状态，实时变化
            App.getInstance().group_Data.get(flatPos).setSelect(!data);//点击开关后更新数据
            boolean b = !data;//bn状态，和开关相反
            int finalCurrentCH = currentCH;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.SwitchGroupBn_Power((finalCurrentCH), b);
                }
            }, 300);
            for (GroupItem item : currentGroupDevice) {
                item.setLight(b);
            }
        } else {
            // Record the mode first: while it is true, the connection observer tracks the scan
            // that scanOfflineBle may start below.
            this.isOfflineCheck = isOfflineCheck;
            Log.e(TAG, "onBnClick: isOfflineCheck-->" + isOfflineCheck);
            clickGroupDevId = devCodes;
            if (isOfflineCheck) {
                offlineBleMacGroup.clear();
                offlineAllBleMac.clear();
                clickGroupFlatPos = flatPos;
                Log.e(TAG, "onBnClick: app.getinstance.user.rgb1device.size-->" + App.getInstance().user.mInfinityDeviceList.size());
                getOfflineMac(clickGroupDevId, offlineBleMacGroup, offlineAllBleMac);
                Log.e(TAG, "onBnClick: offlineBleMacGroup.size-->" + offlineBleMacGroup.size());
                // If any device of the group is offline, the screen opens only after the scan.
                // onScanFinished calls judgeGroupOnlineState, which calls this method again with
                // isOfflineCheck false.
                if (offlineBleMacGroup.size() > 0) {
                    scanOfflineBle();
                    return false;
                }else {
                    // With no connected relay, a devCode string that equals one raw infinity
                    // device's MAC means the group is just that relay, so the tap ends with a
                    // connection-failure toast.
                    if (App.getInstance().user.mInfinityDeviceList.size() == 0
                            || !BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0).getMac())) {
                        // 中继器未连接时，点击的是中继设备本身则提示连接失败
                        List<SoldafenDevice> soldafenDevices = DataSyncUtils2.getAllRawInfinityDevice();
                        for (SoldafenDevice soldafenDevice : soldafenDevices) {
                            if (clickGroupDevId.equals(soldafenDevice.getDeviceMac())) {
                                ToastUtils.showShort(R.string.connect_fai);
                                return false;
                            }
                        }
                    }
                }
            }

            viewModel.homeFragment.showProgressGroup(false);
            // Cleared here, so the connection observer stops tracking reconnections once the
            // control screen is about to open.
            this.isOfflineCheck = false;//恢复不扫描离线中继的设置

            if (!isVisible) return false;

            Bundle bundle = new Bundle();
            bundle.putString("devCode", clickGroupDevId);
            bundle.putString("title", title);
            bundle.putInt("pos", flatPos);
            // The group id comes from the head above the foot.
            bundle.putInt("groupId", App.getInstance().group_Data.get(myAdapter.getCurrentGroup(flatPos))
                    .getGroupId());
            bundle.putBoolean("fromGroup", true);//是否来自群组控制页面
            Log.e(TAG, "onBnClick: 群组控制跳转参数 -0-> devCode=" + clickGroupDevId + "/title=" + title + "/pos=" + flatPos + "/fromGroup=true");
            // Kind -1 opens GLMainControlFragment and every other kind opens
            // RgbMainContrlFragment. ANGLE_90 and command type 0 both have the value 1 and share
            // that case. Mixed groups also pass isGone and the channel.
            if (isSameCommandType) {
                switch (currentType) {
                    case -1:
                        startContainerActivity(GLMainControlFragment.class.getCanonicalName(), bundle);
                        break;
                    case ANGLE_0:
                        bundle.putBoolean("has24GDevice", viewModel.has24GDevice);
                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        break;
                    case ANGLE_90:
                        bundle.putBoolean("has24GDevice", viewModel.has24GDevice);
                        Log.e(TAG, "onBnClick: 群组控制跳转参数 -1-> has24GDevice=" + viewModel.has24GDevice);
                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        break;
                    case 2:
                        bundle.putInt("ch", currentCH);
                        bundle.putBoolean("has24GDevice", viewModel.has24GDevice);
                        Log.e(TAG, "onBnClick: 群组控制跳转 -2-> ch=" + currentCH + "/has24GDevice=" + viewModel.has24GDevice);
                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        break;
                    case 3:
                        bundle.putBoolean("has24GDevice", viewModel.has24GDevice);
                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        break;
                }
            } else {
                bundle.putBoolean("isGone", true);
                bundle.putInt("ch", currentCH);
                bundle.putBoolean("has24GDevice", viewModel.has24GDevice);
                Log.e(TAG, "onBnClick: 群组控制跳转 -3-> isGone=true/ch=" + currentCH + "/has24GDevice=" + viewModel.has24GDevice);
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
            }
            // The next onResume is the return from the control screen, so it skips one
            // refreshListData.
            resumeFromControl = true;

        }
        return false;
    }

    /**
     * One blink step: true powers bleDeviceFind on, false powers it off.
     */
    private void FindDevice(boolean isOpen) {
        if (isOpen) {
            BleDeviceControl.getInstance().powerOn(bleDeviceFind);
        } else {
            BleDeviceControl.getInstance().powerOff(bleDeviceFind);
        }
    }

    /**
     * Hint dialog that ShowHit builds once and shows again on later calls.
     */
    private AlertDialog builder;

    /**
     * 更新分组数据
     */
    private void refreshListData() {
        // Rebuilds the list in two stages. Items are first built in a local list, and the cleared
        // shared list receives them in one addAll. A group row adds a head. A foot follows only
        // when getDevicesByGroup is non-empty, even if supportGroup then skips all of those
        // devices. With a known relay it also creates bleDeviceControl, shows the loading dialog
        // and sends channel data. With no devices the list stays empty and the cancel button is
        // hidden.
        Log.e(TAG, "refreshListData: --------");
        App.getInstance().group_Data.clear();
        List<GroupItem> groupData = new ArrayList<>();
        soldafenDevices = DataSyncUtils2.getAllDevice();
        List<LightGroup> groups = DataSyncUtils2.getAllGroupsBySort();
        Log.e(TAG, "refreshListData: 群组的长度：" + groups.size());
        if (soldafenDevices != null && soldafenDevices.size() > 0) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            for (int i = 0; i < groups.size(); i++) {
                LightGroup group = groups.get(i);

                GroupItem head = new GroupItem();
                // The "group" prefix tells a head title apart; the more button and onBnClick
                // remove it again before showing the name.
                head.setTitle("group" + group.getGroupName());
                head.setHead(true);//是否为header 否就为false
                // Head, devices and foot all copy the group's isUnfold value into their gone flag,
                // so a group's items always start in the same state.
                head.setGone(group.isUnfold());//是否折叠
                head.setGroupId(group.getGroupId());
                head.setServerGroupId(group.getServerId());
                head.setCct1(group.getCct1());
                head.setCct2(group.getCct2());
                head.setHsi1(group.getHsi1());
                head.setHsi2(group.getHsi2());
                head.setScene1(group.getScene1());
                head.setScene2(group.getScene2());
                groupData.add(head);

                List<SoldafenDevice> groupDevice = DataSyncUtils2.getDevicesByGroup(group);

                if (!groupDevice.isEmpty()) {
                    for (SoldafenDevice device : groupDevice) {
                        if (!needToAddToGroup(device.getDeviceType())) {
                            continue;
                        }

                        GroupItem deviceItem = new GroupItem();
                        // A user-given name wins; the device nickname is used only when there is
                        // none.
                        deviceItem.setTitle(device.getModifiedName() == null ?
                                device.getDeviceNickName() : device.getModifiedName());
                        deviceItem.setDevCode(device.getDeviceMac());
                        deviceItem.setDeviceType(device.getDeviceType());
                        deviceItem.setLight(device.isSwitchPower());
                        deviceItem.setCollect(device.isCollect());
                        deviceItem.setGroupId(device.getGroupId());
                        deviceItem.setServerGroupId(device.getServerGroupId());
                        deviceItem.setGone(group.isUnfold());
                        groupData.add(deviceItem);
                    }

                    GroupItem foot = new GroupItem();
                    foot.setFoot(true);
                    foot.setTitle("foot");
                    foot.setGroupId(group.getGroupId());
                    foot.setServerGroupId(group.getServerId());
                    foot.setGone(group.isUnfold());
                    groupData.add(foot);
                }
            }
            App.getInstance().group_Data.addAll(groupData
            );
            if (myAdapter != null) {
                myAdapter.setList(App.getInstance().group_Data);
            }
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                // The callback posts GroupChannelFinishEvent when a channel send completes.
                // onNotify handles online-status messages by writing the collect and power flags
                // to the device row, updating the tile and posting DeviceOnlineStatusEvent, whose
                // device may be null for an unknown MAC. Other messages of at least nine bytes
                // whose second byte is 0x02 have bytes 3 to 8 read as a MAC, which is only looked
                // up and logged.
                bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), new BleDeviceControl.BleCallback() {
                    @Override
                    public void callback(int ch) {
                        Log.e(TAG, "callback: 0x8C发送完成的回调-->" + isOfflineCheck);
                        EventBus.getDefault().post(new GroupChannelFinishEvent());
                    }

                    @Override
                    public void sendOver() {

                    }

                    @Override
                    public void onNotify(BleDevice device, byte[] value) {
                        Log.e(TAG, "onNotify---->: " + ConvertUtils.bytes2HexString(value));
                        if (BleDeviceControl.isDeviceOnlineStatusCommand(value)) {
                            String macString = BleDeviceControl.getDeviceOnlineStatusMac(value);
                            SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(macString);
                            Log.e(TAG, "onNotify---->: " + macString);
                            boolean hasConnected = BleDeviceControl.parseDeviceOnlineStatus(value);
                            OnlineStatus status = hasConnected ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                            if (!hasConnected) {
                                if (soldafenDevice != null) {
                                    soldafenDevice.setCollect(false);
                                    soldafenDevice.setSwitchPower(false);
                                    soldafenDevice.update();
                                }
                                if (myAdapter != null) {
                                    myAdapter.getLightStatus(macString, false);
                                }
                            } else {
                                if (soldafenDevice != null) {
                                    soldafenDevice.setCollect(true);
                                    soldafenDevice.setSwitchPower(true);
                                    soldafenDevice.update();
                                }
                                if (myAdapter != null) {
                                    myAdapter.getLightStatus(macString, true);
                                }
                            }
                            EventBus.getDefault().post(new DeviceOnlineStatusEvent(status, soldafenDevice));
                        } else {
                            if (value.length >= 9 && value[1] == 0x02) {
                                byte[] hex = {value[3], value[4], value[5], value[6], value[7], value[8]};
                                String macString = BleDeviceControl.getInstance().getMacString(hex);
                                final SoldafenDevice soldafenDevice1 = DataSyncUtils2.getDeviceByMac(macString);
                                Log.e(TAG, "macString--->" + macString + "---soldafenDevice" + soldafenDevice1);
                            }
                        }
                    }

                });
                // The dialog's timeout grows with the number of online devices (see
                // showLoadingDialog), and a channel event closes it earlier.
                showLoadingDialog();
                // 延迟发送各中继设备的通道数据
                ObservableList<BleDevice> passdevices = DataSyncUtils2.getAllInfinityDevice();
                Handler handler = new Handler(Looper.myLooper());
                // The relay list is read now, and the send runs 500 ms later on the current
                // thread's looper.
                handler.postDelayed(() -> {
                    bleDeviceControl.sendCHData(passdevices, 0);
                }, 500);
            }
        } else {
            // No devices at all: both lists are emptied and the cancel button is hidden.
            groupData.clear();
            App.getInstance().group_Data.clear();
            binding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * 判断设备是否需要添加到分组中
     *
     * @param deviceType 设备类型
     */
    private boolean needToAddToGroup(int deviceType) {
        // Devices whose type does not support groups are left out of every group listing.
        return DeviceConfigHelper.supportGroup(deviceType);
    }

    private void showAddDialog(GroupAddDialog.OnGroupAddListener listener) {
        // Dialogs attach to MainActivity taken from the app manager, and they are shown only while
        // that activity is not finishing. The dialog is stored either way, because the confirm
        // callback in onAdd_Group dismisses it.
        addDialog = new GroupAddDialog(AppManagerHolder.getAppManager()
                .getActivity(MainActivity.class),
                R.style.transparentFrameWindowStyle, listener, null);
        if (!AppManagerHolder.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            addDialog.show();
        }
    }

    private void showEditDialog(BottomEditDialog.OnBottomEditListener listener, String deviceName) {
        // Kept in editDialog so each bottom-dialog action can dismiss it before acting.
        editDialog = new BottomEditDialog(
                AppManagerHolder.getAppManager().getActivity(MainActivity.class),
                R.style.transparentFrameWindowStyle, listener, deviceName);
        if (!AppManagerHolder.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            editDialog.show();
        }
    }


    /**
     * 删除群组，组内设备移到默认组
     */
    private void deleteGroup() {
        // Starts at the head at moreClickedPos and removes items one by one. A head deletes its
        // group row and marks the default group unfolded. A device is moved to the default group
        // in the database and in memory. A foot is removed and ends the walk. An item whose next
        // item is a head ends the walk after it is removed, which covers a group with no devices.
        // Example: [H3, D4, F5] at 3 removes H3, moves D4 and stops at F5. The list is then
        // rebuilt from the database.
        showLoadingDialog();
        List<GroupItem> needChangeItem = new ArrayList<>();
        LightGroup defaultGroup = DataSyncUtils2.getDefaultGroup();
        // 每次处理后当前项被移除，下一项前移到同一位置
        for (int i = moreClickedPos; i < App.getInstance().group_Data.size(); ) {
            // A group with no devices at the end of the list has no next item, so it is handled
            // here before any lookup of i + 1.
            if (i == App.getInstance().group_Data.size() - 1) {
                Log.e(TAG, "deleteDialog: 删除最后一个组，i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId()
                        + "/" + App.getInstance().group_Data.get(i).getTitle());
                if (App.getInstance().group_Data.get(i).isHead()) {
                    DataSyncUtils2.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());
                }
                App.getInstance().group_Data.remove(i);
                break;
            }

            if (!App.getInstance().group_Data.get(i).isFoot() &&
                    !App.getInstance().group_Data.get(i).isHead()) {
                Log.e(TAG, "deleteDialog: 删除device，i=" + i + " /groupId = " + App.getInstance().group_Data.get(i).getGroupId()
                        + "/" + App.getInstance().group_Data.get(i).getTitle());
                if (App.getInstance().group_Data.get(i).isGone()) {
                    App.getInstance().group_Data.get(i).setGone(false);
                }
                DataSyncUtils2.updateDeviceGIdByDeviceMac(defaultGroup.getGroupId(), defaultGroup.getServerId(),
                        App.getInstance().group_Data.get(i).getDevCode());
                Log.e(TAG, "deleteDialog: 更新后的设备 soldafenDevice -> "
                        + DataSyncUtils2.getDeviceByMac(App.getInstance().group_Data.get(i).getDevCode()));
                GroupItem groupItem = App.getInstance().group_Data.get(i);
                groupItem.setGroupId(defaultGroup.getGroupId());
                groupItem.setServerGroupId(defaultGroup.getServerId());
                groupItem.setGone(true);
                needChangeItem.add(groupItem);
            }

            if (App.getInstance().group_Data.get(i).isFoot()) {
                Log.e(TAG, "deleteDialog: 删除foot，i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId() +
                        "/" + App.getInstance().group_Data.get(i).getTitle());
                App.getInstance().group_Data.remove(i);
                break;
            }

            // Only reached for a head or a device; the foot case above has already ended the loop.
            // Here it handles a head directly followed by another head, deleting that head's
            // group.
            if (App.getInstance().group_Data.get(i + 1).isHead()) {
                Log.e(TAG, "deleteDialog: 删除header i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId() +
                        "/" + App.getInstance().group_Data.get(i).getTitle());
                DataSyncUtils2.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());
                App.getInstance().group_Data.remove(i);
                break;
            }

            if (App.getInstance().group_Data.get(i).isHead()) {
                DataSyncUtils2.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());
                DataSyncUtils2.updateGroupUnfoldByGroupId(defaultGroup.getGroupId(), true);
            }

            App.getInstance().group_Data.remove(i);
        }
        // The list is rebuilt from the database after syncing, so the moved devices appear under
        // the default group.
        DataSyncUtils.INSTANCE.syncGroupSilentlyWithDevice();
        refreshListData();
        hideLoadingDialog();
    }

    /**
     * 删除群组确认弹窗
     */
    private void showDeleteDialog() {
        // Confirming calls deleteGroup; cancel only closes the dialog.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.delete_confirm);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.warning_color));
        commonDialog.setMessageText(R.string.delete_devices_comfirm);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.delete,
                getResources().getColor(R.color.warning_color), this::deleteGroup);
        commonDialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void showDialog() {
        // Limit notice shown by onAdd_Group once nine groups exist; a new dialog is built on each
        // call. The window is replaced with a custom layout and resized to 300 dp wide with a
        // wrap-content height.
        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.group_maxhit);

        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        params.width = ConvertUtils.dp2px(300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.getWindow().setAttributes(params);

        View nextButton = builder.findViewById(R.id.bn_is);

        nextButton.setOnClickListener(v -> builder.dismiss());
    }


    /**
     * The dialog is built on the first call and shown again later. Its cancel button saves isHit =
     * true in the "annular" preferences, which stops onFragmentFirstVisible from showing it again,
     * while the confirm button only dismisses it.
     */
    private void ShowHit() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity()).create();
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_grouphit);

            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            params.width = ConvertUtils.dp2px(300);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            builder.getWindow().setAttributes(params);

            View nextButton = builder.findViewById(R.id.btn_cancle);
            View connButton = builder.findViewById(R.id.btn_sure);

            nextButton.setOnClickListener(v -> {
                SpUtils2.getInstance("annular").put("isHit", true);
                builder.dismiss();
            });

            connButton.setOnClickListener(v -> builder.dismiss());

        } else {
            builder.show();
        }
    }


    //==================================================================================
    //当触发群组更多的时候

    /**
     * 群组更多操作：0为重命名，其他为删除
     */
    @Override
    public void onClick(int position) {
        // Rename uses the same head as the more button (moreClickedPos); any other choice asks to
        // confirm the delete.
        if (position == 0) {
            DeviceGroupAdapter.GroupHeadViewHolder holder = (DeviceGroupAdapter.GroupHeadViewHolder) binding.recyclerView
                    .findViewHolderForAdapterPosition(moreClickedPos);
            holder.GroupReName();
        } else {
            showDeleteDialog();
        }
        groupMoreDialog.cancel();
    }

    //===================================================================================
    @Override
    public void onDestroy() {
        // Removes the bus registration that onResume and setUserVisibleHint add.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
    }


    //============================================================================================
    //==============================懒加载==============================
    @Override
    protected void onFragmentFirstVisible() {
        // The hint appears on the first visit only while the isHit preference is still false.
        if (!SpUtils2.getInstance("annular").getBoolean("isHit", false)) {
            ShowHit();
        }
    }

    @Override
    protected void onFragmentPause() {
        // Undoes what onFragmentResume and intView set up, so the next resume can add them again
        // without duplicates. softKeyBoardListener is only created in onFragmentResume, so that
        // method must have run first.
        super.onFragmentPause();
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
        binding.recyclerView.removeOnItemTouchListener(onRecyclerItemClickListener);
    }

    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: *******");
        // A new keyboard watcher is created on each resume. When the keyboard closes and the head
        // at moreClickedPos is on screen, its rename is finished 500 ms later. After the delay the
        // holder is looked up again, and requireNonNull throws if it is no longer bound.
        softKeyBoardListener = new SoftKeyboardWatcher(getActivity());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {

                if (binding.recyclerView.findViewHolderForAdapterPosition(moreClickedPos) != null) {
                    binding.recyclerView.postDelayed(() -> {
                        final DeviceGroupAdapter.GroupHeadViewHolder holder = (DeviceGroupAdapter.GroupHeadViewHolder) binding.recyclerView
                                .findViewHolderForAdapterPosition(moreClickedPos);
                        Objects.requireNonNull(holder).GroupReNameComp();
                    }, 500);
                }
            }
        });
        // The refresh comes before intView, so an adapter created on the first resume starts with
        // the rebuilt list.
        if (isVisible) {
            refreshListData();
        }
        intView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            // Returning from the control screen consumes resumeFromControl and skips one refresh;
            // any other visible resume rebuilds the list.
            if (!resumeFromControl) refreshListData();
            else resumeFromControl = false;
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        if (viewModel != null) {
            viewModel.registerRxBus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible is set before super runs, so anything the super call starts sees the new
        // value. Becoming visible registers the bus, and becoming hidden closes the loading
        // dialog.
        Log.e(TAG, "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
        isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null) {
            viewModel.registerRxBus();
        } else {
            if (!isVisibleToUser) {
                hideLoadingDialog();
            }
        }
    }

    private int getServerId(int groupId) {
        // DBFlow query on the local group table by id; if no row matches, the server id is 0.
        LightGroup group = SQLite.select().from(LightGroup.class)
                .where(DeviceGroupColumns.groupId.eq(Integer.valueOf(groupId))).querySingle();
        if (group != null) {
            return group.getServerId();
        }
        return 0;
    }

    /**
     * Clears the stored data of the listed groups through DataSyncUtils2. It also resets the CCT,
     * HSI, scene and RGBCW JSON of every item in the shared list with one of those group ids to
     * the JSON of newly made beans. Heads, devices and feet are all reset, and an id listed twice
     * does no harm.
     */
    public static void clearDeviceBeanData(List<Integer> changedGroupIdList) {
        DataSyncUtils2.clearGroup(changedGroupIdList);
        for (GroupItem groupItem : App.getInstance().group_Data) {
            if (changedGroupIdList.contains(groupItem.getGroupId())) {
                groupItem.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean()));
                groupItem.setCct2(BeanJsonConverter.getCctBeanToJson(new CctDataBean()));
                groupItem.setHsi1(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean()));
                groupItem.setHsi2(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean()));
                groupItem.setScene1(BeanJsonConverter.getSceneBeanToJson(new SceneDataBean()));
                groupItem.setScene2(BeanJsonConverter.getSceneBeanToJson(new SceneDataBean()));
                groupItem.setRgbcw1(BeanJsonConverter.getRGBCWBeanToJson(new RGBCWDataBean()));
                groupItem.setRgbcw2(BeanJsonConverter.getRGBCWBeanToJson(new RGBCWDataBean()));
            }
        }
    }

    private void ExpandOrCollapseList(int pos, int next) {
        // Flips the gone flag of items pos to next - 1 and saves each head's new flag as the
        // group's unfold value, which refreshListData reads back. A next of 0 stands for no later
        // group, because a later head can never sit at index 0, so the range then runs to the end
        // of the list. Example: pos 4 and next 9 flip items 4 to 8 and redraw 5 items.
        Log.e(TAG, "ExpandOrCollapseList: " + "展开折叠操作");
        if (next == 0) {
            for (int i = pos; i < App.getInstance().group_Data.size(); i++) {
                App.getInstance().group_Data.get(i).setGone(
                        !App.getInstance().group_Data.get(i).isGone()
                );
                if (App.getInstance().group_Data.get(i).isHead()) {
                    DataSyncUtils2.updateGroupUnfoldByGroupId(App.getInstance().group_Data.get(i).getGroupId(),
                            App.getInstance().group_Data.get(i).isGone());
                }
            }
            myAdapter.notifyItemRangeChanged(pos,
                    App.getInstance().group_Data.size() - pos);
        } else {
            for (int i = pos; i < next; i++) {
                App.getInstance().group_Data.get(i).setGone(
                        !App.getInstance().group_Data.get(i).isGone()
                );
                if (App.getInstance().group_Data.get(i).isHead()) {
                    DataSyncUtils2.updateGroupUnfoldByGroupId(App.getInstance().group_Data.get(i).getGroupId(),
                            App.getInstance().group_Data.get(i).isGone());
                }
            }
            myAdapter.notifyItemRangeChanged(pos, next - pos);
        }
    }

    @Override
    public void onAdd_Group() {
        // soldafenDevices must already have been loaded by refreshListData. At most nine groups
        // are allowed: with eight the dialog opens and a ninth can be added, with nine the limit
        // notice is shown.
        Log.e(TAG, "soldafenDevices--->" + soldafenDevices.size());
        if (soldafenDevices.size() == 0) {
            ToastUtils.showShort(R.string.NoDevice);
        } else if (myAdapter != null && myAdapter.getTotalGroup() < 9) {
            showAddDialog(() -> {
                LightGroup group = new LightGroup();
                group.setEmailName(App.getInstance().user.getEmail());
                // The saved name is made unique by DataSyncUtils2, while the new head's title is
                // built from the plain group string plus the count.
                group.setGroupName(DataSyncUtils2.getGroupUsefulName(getString(R.string.group) + myAdapter.getTotalGroup()));
                Log.e(TAG, "onAdd_Group: 群组保存是否成功 = " + group.save());

                GroupItem groupItem = new GroupItem("group" + getString(R.string.group) + myAdapter.getTotalGroup());
                groupItem.setGroupId(group.getGroupId());
                groupItem.setServerGroupId(group.getServerId());
                groupItem.setHead(true);//是否为header 否就为false
                App.getInstance().group_Data.add(groupItem);
                // The new head is appended at the end with no devices and no foot, matching how
                // refreshListData shows an empty group.
                myAdapter.notifyItemInserted(App.getInstance().group_Data.size() - 1);
                addDialog.dismiss();
                DataSyncUtils.INSTANCE.syncSceneSilently();
            });

        } else {
            showDialog();
        }

    }

    /**
     * Fills two lists with the MACs of offline devices of connection type 2: those in the clicked
     * group and all of them. Group membership is a substring test on the comma-joined devCodes. If
     * no raw infinity device is connected, the relay list is emptied, which later code reads as
     * "no relay". soldafenDevices must already have been loaded by refreshListData.
     */
    private void getOfflineMac(String clickGroupDevId,
                               ArrayList<String> offlineBleMacGroup,
                               ArrayList<String> offlineAllBleMac) {
        List<SoldafenDevice> allRawInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
        boolean isInteage = false;
        for (SoldafenDevice soldafenDevice : allRawInfinityDevice) {
            if (BleManager.getInstance().isConnected(soldafenDevice.getDeviceMac())) {
                isInteage = true;//中继器在连接中
                break;
            }
        }
        if (!isInteage) {//没有已连接的中继器时清空中继列表
            App.getInstance().user.mInfinityDeviceList.clear();
        }
        for (SoldafenDevice soldafenDevice : soldafenDevices) {
            if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                if (!BleManager.getInstance().isConnected(soldafenDevice.getDeviceMac())) {
                    if (clickGroupDevId.contains(soldafenDevice.getDeviceMac())) {
                        offlineBleMacGroup.add(soldafenDevice.getDeviceMac());
                    }
                    offlineAllBleMac.add(soldafenDevice.getDeviceMac());
                }
            }
        }
    }

    private void judgeGroupOnlineState() {
        // Called when the offline scan finishes. If any MAC of the clicked group is connected,
        // onBnClick runs again for the saved foot with isOfflineCheck false and opens the control
        // screen. Otherwise the user sees a failure toast and the progress bar is hidden.
        Log.e(TAG, "judgeGroupOnlineState: -----------");
        String[] split = clickGroupDevId.split(",");
        boolean isOnline = false;
        for (String mac : split) {
            if (BleManager.getInstance().isConnected(mac)) {
                onBnClick(clickGroupFlatPos, 1, false);
                isOnline = true;
                break;
            }
        }
        if (!isOnline) {
            ToastUtils.showShort(R.string.connect_fai);
            viewModel.homeFragment.showProgressGroup(false);
        }
    }

    private void scanOfflineBle() {
        // A scan already running is cancelled first so that this scan's callbacks apply.
        // onScanStarted shows progress and empties both tracking lists. Each device found that is
        // in offlineBleMacGroup and has connection type 2 is recorded and connected through the
        // app's shared GATT callback. When the scan finishes, judgeGroupOnlineState decides what
        // happens next.
        BleDeviceControl.getInstance().setScanRule(3);
        // 正在扫描时先停止扫描
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                viewModel.homeFragment.showProgressGroup(true);
                Log.e(TAG, "onScanStarted: 加载框开始---");
                scanningBleDevices.clear();
                reConnectedBleDevices.clear();
                Log.e(TAG, "onScanStarted: 开始扫描---");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e(TAG, "onScanning: bleDevice-->" + bleDevice.getName() + "/" + bleDevice.getMac());
                if (offlineBleMacGroup.contains(bleDevice.getMac()) && DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 2) {
                    scanningBleDevices.add(bleDevice);
                    BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e(TAG, "onScanFinished: 结束扫描--");
                Log.e(TAG, "intView: reConnectedBleDevices.size-->" + reConnectedBleDevices.size());

                judgeGroupOnlineState();
            }
        });

    }

    private void send24GOrder() {
        // Wraps each device of connection type 1 in a BleDevice made from the Bluetooth adapter's
        // remote device. It sends their channel data through the first relay 200 ms later and
        // refreshes the list when the send is over. The relay list must not be empty, because its
        // first entry is read right away.
        Log.e(TAG, "send24GOrder: --------------");
        ObservableList<BleDevice> infinityDataPassList = new ObservableArrayList<>();
        for (SoldafenDevice soldafenDevice : soldafenDevices) {
            if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(soldafenDevice.getDeviceMac());
                BleDevice bleDevice = new BleDevice(remoteDevice);
                infinityDataPassList.add(bleDevice);
            }
        }
        Log.e(TAG, "send24GOrder: RBG1Device.size-->" + App.getInstance().user.mInfinityDeviceList.size()
                + "/" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
        BleDeviceControl sendControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), new BleDeviceControl.BleCallback() {
            @Override
            public void onNotify(BleDevice device, byte[] value) {

            }

            @Override
            public void sendOver() {
                Log.e(TAG, "sendOver: --------**-***----");
                refreshListData();
            }

            @Override
            public void callback(int ch) {
                Log.e(TAG, "callback: -*---**--*-");
            }
        });
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            sendControl.sendRGB1CHDataAndLightAdd(infinityDataPassList, 0, 0);
        }, 200);
    }

    private void showLoadingDialog() {
        // Shown only if neither check reports it showing. Its timeout is 200 ms per online device,
        // so 6 online devices give 1200 ms.
        if (!DialogUtils.isDialogFragmentShowing(mLoadingDialog) && !mLoadingDialog.isShowing()) {
            long channelCount = DataSyncUtils2.getOnlineDeviceCount();
            long delayMillis = channelCount * 200L;
            mLoadingDialog.setTimeout(delayMillis);
            mLoadingDialog.show(getParentFragmentManager(), AutoDismissDialog.class.getSimpleName());
        }
    }

    private void hideLoadingDialog() {
        // Safe to call when nothing is showing; setUserVisibleHint and the channel event both call
        // it.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
