/*
 * Lets the user pick several devices and delete them after a confirmation. initData loads the
 * device list into the view model and, when arguments are present, preselects a device by the MAC
 * passed under BUNDLE_KEY_SELECT_DEVICE_MAC. It also keeps the delete button's visibility tied to
 * canDelete. When the view model posts mShowDeleteEvent with a list, a confirm dialog opens, and a
 * positive tap hands that same list back to deleteDeviceList.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteItemViewModel;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

import unnamed.ConfirmDialogFragment;
import unnamed.MultiDeleteBinding;
import unnamed.StatusBarInsets;

public class MultiDeleteFragment extends PortraitBaseFragment<MultiDeleteBinding, MultiDeleteViewModel> {
    /**
     * Argument key whose string value is copied into selectDeviceMac before initSelectedDevice
     * runs.
     */
    public static final String BUNDLE_KEY_SELECT_DEVICE_MAC = "select_device_mac";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_multi_delete;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        // Assigned before initDeviceData and initSelectedDevice are called, so both see the
        // context.
        viewModel.mContext = getContext();
        viewModel.initDeviceData();
        Bundle bundle = getArguments();
        // Without arguments no preselection happens; with arguments but no such key, getString
        // returns null and that null is what initSelectedDevice sees.
        if (bundle != null) {
            viewModel.selectDeviceMac = bundle.getString(BUNDLE_KEY_SELECT_DEVICE_MAC);
            viewModel.initSelectedDevice();
        }
        // The callback fires only on later changes to canDelete, so before the first change the
        // button shows whatever visibility the layout gives it.
        viewModel.canDelete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.TRUE.equals treats a null value as false, so an unset canDelete hides
                // the button.
                if (Boolean.TRUE.equals(viewModel.canDelete.get())) {
                    // 可以删除
                    binding.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    // 不能删除
                    binding.deleteButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mShowDeleteEvent.observe(this, deleteDeviceList -> {
            showMultiDeleteDialog(deleteDeviceList);
        });
    }

    private void showMultiDeleteDialog(final List<MultiDeleteItemViewModel> deleteDeviceList) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setOnPositiveButtonListener(() -> {
            // Deletes the list captured when the event fired, not a list re-read at the moment of
            // the tap.
            viewModel.deleteDeviceList(deleteDeviceList);
        });
        dialogFragment.show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }
}
