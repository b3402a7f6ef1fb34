/*
 * Shows the LED device list page and asks the view model to load device data each time the page
 * becomes visible, relying on the lazy-loading visibility callbacks.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LedLightBinding;
import unnamed.ItemSpaceDecoration;

/**
 * 涉及到多妹设备列表的相关界面
 */
public class LedLightFragment extends LazyLoadingFragment<LedLightBinding, LedLightViewModel> {

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_ledlist;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    protected void onFragmentResume() {
        // onFragmentResume runs on every show, so checking the count keeps the 9dp spacing
        // decoration from stacking. On the second resume the count is 1 and nothing is added.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            ItemSpaceDecoration decoration = new ItemSpaceDecoration(0, ConvertUtils.dp2px(9.0f));
            binding.recyclerView.addItemDecoration(decoration);
        }
        viewModel.initDeviceData();
    }
}
