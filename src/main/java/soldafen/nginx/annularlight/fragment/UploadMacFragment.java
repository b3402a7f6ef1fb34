/*
 * Lists connected devices and lets the user pick some of them to upload addresses for. The
 * recycler view shows the view model's adapter, and a select mode switches which buttons and title
 * are visible. The third button builds the checked list and uploads only when a device is
 * selected. The result comes back through an observed LiveData: success shows a toast and leaves
 * select mode, and failure shows the error text from the last server response.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.mac.MacResponseJson;
import soldafen.nginx.annularlight.viewmodel.UploadMacViewModel;

import unnamed.FragmentUploadMacBinding;
import unnamed.StatusBarInsets;

public class UploadMacFragment extends PortraitBaseFragment<FragmentUploadMacBinding, UploadMacViewModel> {
    /**
     * Leaves select mode by hiding the selection group and title and showing the button that
     * enters it again, then tells the view model so its state matches the layout.
     */
    private void cancelSelectMode() {
        binding.group.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);
        viewModel.cancelSelectMode();
    }

    /**
     * Opposite of cancelSelectMode; the two must keep toggling the same three views in opposite
     * directions.
     */
    private void changeToSelectMode() {
        binding.group.setVisibility(View.VISIBLE);
        binding.secondButton.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        viewModel.changeToSelectMode();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_upload_mac;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.secondLayout, 10.0f, App.getInstance().mApplication);
        viewModel.updateConnectedDeviceList();
        //关闭页面
        binding.imageView.setOnClickListener(view -> viewModel.finish());
        //初始化RecyclerView
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.getAdapter());

        // The title text is only visible in select mode, and tapping it checks or unchecks every
        // device.
        binding.titleText.setOnClickListener((view) -> viewModel.checkOrUncheckAll());
        binding.secondButton.setOnClickListener(view -> {
            // Checks left from an earlier selection are cleared before select mode opens, so each
            // selection starts empty.
            viewModel.uncheckAllWithoutRefresh();
            changeToSelectMode();
        });
        //取消
        binding.firstButton.setOnClickListener(view -> cancelSelectMode());

        binding.thirdButton.setOnClickListener(view -> {
            // canUpload is asked only after the checked list is rebuilt, so it sees the current
            // checks.
            viewModel.buildCheckList();
            if (viewModel.canUpload()) {
                // Observers from earlier taps are removed first, because each tap adds a new
                // lambda observer. Without this, one result would show the toast and run
                // cancelSelectMode once per tap.
                viewModel.getUploadStateObserver().removeObservers(this);
                viewModel.getUploadStateObserver().observe(this, (success) -> {
                    if (success) {
                        ToastUtils.showLong("上传成功");
                        cancelSelectMode();
                    } else {
                        // If no response object is stored, a failed upload shows no message at
                        // all.
                        MacResponseJson json = viewModel.getMacResponseJson();
                        if (null != json) {
                            ToastUtils.showLong(json.getErrorMessage());
                        }
                    }
                });
                viewModel.upload();
            } else {
                ToastUtils.showLong("请选择要上传地址的设备");
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
