package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.FragmentPhotographySuiteBinding;
import unnamed.ItemSpaceDecoration;

/**
 * @Description 摄影套餐
 */
public class PSListFragment extends LazyLoadingFragment<FragmentPhotographySuiteBinding, PhotographySuiteViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_photography_suite;

    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Runs on each lazy resume: it adds a spacing decoration of 0 and 9 dp in pixels if none is set, then reloads
     * the device data.
     */
    @Override
    protected void onFragmentResume() {

        if (binding.recyclerView.getItemDecorationCount() == 0) {
            ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration(0, ConvertUtils.dp2px(9));
            binding.recyclerView.addItemDecoration(itemSpaceDecoration);
        }
        viewModel.initDeviceData();
    }

}
