/*
 * Node list page for one device. initData reads the device MAC and name from the arguments into
 * the view model. initViewObservable wires the back button and watches initDialog. A true value
 * shows a wait dialog. A false value clears isChangingNode on the app's shared BLE callback and
 * hides the dialog. One dialog is kept in builder and reused each time.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.NodeListBase;
import unnamed.StatusBarInsets;

/**
 * 节点列表页
 * */
public class NodeListFragment extends LazyLoadingFragment<NodeListBase, NodeListViewModel> {


    /**
     * Null until the first wait, then reused for every later show and dismiss.
     */
    private AlertDialog builder;

    @Override
    public int initContentView(LayoutInflater arg0, @Nullable ViewGroup arg1, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nodelist;
    }

    @Override
    protected void onFragmentResume() {
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    @Override
    public void initViewObservable() {

        binding.backButton.setOnClickListener(v -> {
            viewModel.onBackPressed();
        });

        //我是否还在初始化
        viewModel.initDialog.observe(this, initDialog -> {
            if(initDialog){
                showWaitPop();

            }else{
                // When initialization ends, the shared BLE callback's node-change flag is cleared
                // before the wait dialog is hidden.
                App.getInstance().mBleGattCallback.isChangingNode = false;
                //隐藏提示框
                if(builder != null) {
                    // The null check covers a false value that arrives before any wait dialog was
                    // created.
                    builder.dismiss();
                }
            }
        });


    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10,App.getInstance().mApplication);
        if(getArguments()!=null) {
            // A missing key stores null. If there are no arguments at all, both view model fields
            // keep their previous values.
            viewModel.deviceMac = getArguments().getString("device_mac");
            viewModel.deviceName =getArguments().getString("device_name");
        }
    }

    private void showWaitPop() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity()).create();
        }
        // The custom layout is set on the window only after show().
        builder.show();

        // If the dialog has no window, it stays shown with its default content and none of the
        // layout below is applied.
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.change_node_setting);
        // Hiding the cancel button and the view, and blocking outside touches, leaves the user no
        // on-screen way to close the dialog while waiting.
        builder.getWindow().findViewById(R.id.btn_cancle).setVisibility(View.GONE);
        builder.getWindow().findViewById(R.id.view).setVisibility(View.GONE);
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = builder.getWindow().getAttributes();
        // The 300 by 140 dp size is converted for the screen density, so a density of 3 gives 900
        // by 420 pixels.
        p.width = ConvertUtils.dp2px(300);
        p.height = ConvertUtils.dp2px(140);
        builder.getWindow().setAttributes(p);

    }
}
