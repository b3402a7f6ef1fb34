/*
 * Shows the RGB light list and, on each resume, resets its spacing decoration and asks the view
 * model to load device data.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbLightViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.FragmentRgbListBinding;
import unnamed.ItemSpaceDecoration;

public class RGBLightFragment extends LazyLoadingFragment<FragmentRgbListBinding, RgbLightViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgblist;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    protected void onFragmentResume() {

        // Walks backwards so that removing one decoration does not shift the indexes still to be
        // checked.
        for (int i = binding.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (binding.recyclerView.getItemDecorationAt(i) instanceof ItemSpaceDecoration) {
                binding.recyclerView.removeItemDecorationAt(i);
            }
        }
        // Removing older ones first keeps repeated resumes from stacking 9 dp gaps between items.
        ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration(0, ConvertUtils.dp2px(9.0F));
        binding.recyclerView.addItemDecoration(itemSpaceDecoration);

        viewModel.initDeviceData();
    }
}
