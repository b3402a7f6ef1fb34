/*
 * Shows the DMX detail for one selection, either as a grid of blocks or as a list of channels.
 * initData reads the "clickModel" and "blockNumber" arguments into the view model and uses
 * selectedIndex to pick which of the two views to fill. The block grid is redrawn from
 * viewModel.blockList each time refreshState emits. Each copyText emission copies the text and
 * then shows a confirmation dialog.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXDetailViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.ChannelListAdapter;
import unnamed.FragmentDmxDetailBinding;
import unnamed.HadCopyDialog;
import androidx.lifecycle.Observer;
import unnamed.ScrollHandler;
import unnamed.StatusBarInsets;
import unnamed.TimeUtils;

public class NWDMXDetailFragment extends PortraitBaseFragment<FragmentDmxDetailBinding,
        NWDMXDetailViewModel> {
    public static final String TAG = "DMXDetailFragment";
    public ArrayList<NWDMXColorFrameModel> dataList = new ArrayList<>();
    private ChannelListAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment, and handed to every
     * HadCopyDialog this fragment opens.
     */
    private ScrollHandler handler = new ScrollHandler<>(Looper.myLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_detail;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "clickModel" lead to
            // the block grid below.
            viewModel.selectedIndex.set(bundle.getInt("clickModel"));
            viewModel.blockCount = bundle.getInt("blockNumber");
        }
        // Index 0 shows the block grid; any other value has the view model build chList and shows
        // it in the RecyclerView. In that case the grid is only filled later, when refreshState
        // emits.
        if (viewModel.selectedIndex.get() == 0) {
            initBlockView();
        } else {
            viewModel.dealWithChData();
            adapter = new ChannelListAdapter(getActivity(), viewModel.chList);
            binding.rvChannelList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvChannelList.setAdapter(adapter);
        }
        // Registered in both modes and tied to this fragment's lifecycle, so a refresh also
        // redraws the grid while the channel list is showing.
        viewModel.refreshState.observe(this, (o) -> { refreshBlockView(); });
    }

    private void initBlockView() {
        // Only above 64 blocks does the container take new params, full width with wrapped height;
        // at 64 or fewer (for example 64 itself) it keeps its params from the layout.
        if (viewModel.blockCount > 64) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.rlContainer.setLayoutParams(lp);
        }
        binding.dmxBlockView.setShowNum(false);
        binding.dmxBlockView.setDMXBlockList(viewModel.blockList);
    }

    /**
     * Repeats the drawing half of initBlockView without the container resize, so a later change in
     * block count does not change the container's params.
     */
    private void refreshBlockView() {
        binding.dmxBlockView.setShowNum(false);
        binding.dmxBlockView.setDMXBlockList(viewModel.blockList);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.copyText.observe(this, new Observer<StringBuilder>() {
            @Override
            public void onChanged(StringBuilder dmxStr) {
                TimeUtils.copyDMXStr(getActivity(), dmxStr);
                showHadCopyDialog();
            }
        });
    }

    private void showHadCopyDialog(){
        // getActivity() is dereferenced here, so this must only run while the fragment is
        // attached.
        new HadCopyDialog(handler).show(getActivity().getSupportFragmentManager(),"hadcopydialog");
    }
}
