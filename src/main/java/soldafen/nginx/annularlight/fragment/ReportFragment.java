/*
 * Runs the report screen: it prefills the view model's contact email from the current user and
 * opens the system picker for any image type when the view model fires its add-picture event. A
 * picked image is copied into the app cache and the copy's path is passed to the view model;
 * cancelled picks and failed copies add nothing. The view model is obtained through the shared
 * AppViewModelFactory.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

import unnamed.AppViewModelFactory;
import unnamed.StringUtils;
import unnamed.ReportFragmentBinding;
import unnamed.StatusBarInsets;
import unnamed.UriUtils;

public class ReportFragment extends PortraitBaseFragment<ReportFragmentBinding, ReportViewModel> {
    /**
     * Tags the picker request so onActivityResult can tell its result apart from others.
     */
    private final static int REQUEST_CODE_GALLERY = 0x10;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_reports;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // Passes false so the status bar is not put in light mode on this screen.
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
    }

    @Override
    public void initViewObservable() {
        // Falls back to "" when StringUtils.isEmptyString reports the email as empty.
        viewModel.contextEmail.set(StringUtils.isEmptyString(App.getInstance().user.getEmail()) ? "" : App.getInstance().user.getEmail());
        viewModel.mAddPic.observe(this, unused -> selectPic());
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        final Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentFromGallery.setType("image/*"); // 设置文件类型
        startActivityForResult(intentFromGallery, REQUEST_CODE_GALLERY);
    }

    /**
     * 相册选择，取回图片路径返回处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for the gallery request are handled; super is called for every
        // result either way.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    if (data != null) {
                        // Copies the picked content into the app cache with a "report_image_"
                        // prefix, so the view model gets a local file path; a null path means the
                        // copy failed and nothing is added.
                        String picPath = UriUtils.copyUriToAppCache(getActivity(), data.getData(), "report_image_");
                        if (picPath != null) {
                            viewModel.addPic(picPath);
                        }
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public ReportViewModel initViewModel() {
        // The factory is built from the application, so the activity must be attached when this
        // runs.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ReportViewModel.class);
    }
}
