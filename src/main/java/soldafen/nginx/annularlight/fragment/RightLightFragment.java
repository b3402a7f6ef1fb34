/*
 * A lazily loaded fragment that shows a RecyclerView. On each resume it replaces the list's
 * spacing decoration and asks the view model to load the device data.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RightLightViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.FragmentRightlightBinding;
import unnamed.ItemSpaceDecoration;

public class RightLightFragment extends LazyLoadingFragment<FragmentRightlightBinding, RightLightViewModel> {

    private ItemSpaceDecoration dividerItemDecoration;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rightlight;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    protected void onFragmentResume() {
        // Removes the decoration added on the previous resume. Without this, spacing would stack
        // up again on every resume.
        if (dividerItemDecoration != null) {
            binding.recyclerView.removeItemDecoration(dividerItemDecoration);
        }
        // The second argument is 9 dp converted to pixels for the current screen density.
        dividerItemDecoration = new ItemSpaceDecoration(0,
                ConvertUtils.dp2px(9.0F));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        viewModel.initDeviceData();
    }
}
