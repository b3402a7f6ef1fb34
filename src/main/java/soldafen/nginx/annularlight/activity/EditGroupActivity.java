/*
 * Lets the user change which devices belong to one light group, picked by the group id in the
 * launching intent. It lists only devices whose type supports groups and shows all groups in
 * sorted order. GroupEditAdapter holds the edits until confirmDevice saves them. The back button
 * and system back share one handler, which asks before leaving when
 * EditGroupViewModel.confirmClickable is set. Every exit path returns RESULT_OK.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

import unnamed.ActivityEditGroupBinding;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EditButtonDialog;
import unnamed.GroupEditAdapter;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.StatusBarInsets;

public class EditGroupActivity extends BaseActivity<ActivityEditGroupBinding, EditGroupViewModel> {

    private static final String TAG = "TAG_EditGroupActivity";

    public static final String KEY_GROUP_ID = "key_group_id";

    private GroupEditAdapter mGroupEditAdapter;

    private void finishThis() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the name of the first group with a matching id, or an empty string when no group
     * matches.
     */
    private String getGroupNameForId(List<LightGroup> groups, int groupId) {
        for (LightGroup group : groups) {
            if (groupId == group.getGroupId()) {
                return group.getGroupName();
            }
        }
        return "";
    }

    /**
     * confirmClickable is a static flag on EditGroupViewModel. When it is false the screen leaves
     * at once; otherwise toShowDialog asks whether to save first.
     */
    private void handleBackNavigation() {
        if (!EditGroupViewModel.confirmClickable.get()) {
            finishThis();
        } else {
            toShowDialog();
        }
    }

    private void initView() {
        List<SoldafenDevice> listDevice = DataSyncUtils2.getAllDevice();
        List<SoldafenDevice> filterList = new ArrayList<>();
        // Devices whose type lacks group support are collected and then removed from listDevice.
        // For example, three devices with only one groupable type leave a one-item list.
        for (SoldafenDevice device : listDevice) {
            if (!needToAddToGroup(device.getDeviceType())) {
                filterList.add(device);
            }
        }
        if (!filterList.isEmpty()) {
            listDevice.removeAll(filterList);
        }

        List<LightGroup> groupList = DataSyncUtils2.getAllGroupsBySort();
        // Closes the screen with RESULT_OK when either no groupable device or no group exists.
        if (listDevice.size() <= 0 || groupList.size() <= 0) {
            finishThis();
        }
        // Reads viewModel.groupId, so initData must set it before initView runs.
        binding.groupNameText.setText(getGroupNameForId(groupList, viewModel.groupId));
        mGroupEditAdapter = new GroupEditAdapter(this, listDevice, groupList, viewModel.groupId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(mGroupEditAdapter);

        binding.backButton.setOnClickListener(v -> handleBackNavigation());
        binding.confirmButton.setOnClickListener(v -> {
            // Saves the adapter's current selection before the screen closes.
            mGroupEditAdapter.confirmDevice();
            finishThis();
        });
    }

    private boolean needToAddToGroup(int deviceType) {
        return DeviceConfigHelper.supportGroup(deviceType);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_group;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10f, App.getInstance().mApplication);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist but lack KEY_GROUP_ID, getInt yields 0.
            viewModel.groupId = getIntent().getExtras().getInt(KEY_GROUP_ID);
            Log.e(TAG, "group_name--->" + viewModel.groupId);
        }
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable--->");
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends system back through the same handler as the on-screen back button, so pending
        // edits also trigger the save prompt here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void toShowDialog() {
        // Yes saves through confirmDevice and then closes; No closes without saving. Both answers
        // dismiss the dialog and return RESULT_OK.
        EditButtonDialog dialogs = new EditButtonDialog(this, 5, 0);
        dialogs.setTitle(getResources().getString(R.string.notifyTitle));
        dialogs.setOnlyCount(getResources().getString(R.string.group_device_edit_dialog_message));
        dialogs.setYesOnclickListener(null, text -> {
                    mGroupEditAdapter.confirmDevice();
                    dialogs.dismiss();
                    finishThis();
                }
        );
        dialogs.setNoOnclickListener(null, () -> {
            dialogs.dismiss();
            finishThis();
        });
        dialogs.show();
    }
}
