/*
 * Shows a paged, pull-to-refresh product list for one collection, under a collapsing toolbar with
 * a cart action. The collection id and image url come from the fragment arguments and are copied
 * into the view model. Paging state lives in viewModel.cursor: onRefresh clears it to start over,
 * and onNextPage reuses it and stops when it is null. The swipe spinner doubles as a busy flag. It
 * is set before every fetch and cleared when initDialog emits, and onNextPage skips work while it
 * shows.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductListViewModel;

import unnamed.PageLoadHelper;
import unnamed.ProductListBinding;
import unnamed.StatusBarInsets;

public class ProductListFragment extends PortraitBaseFragment<ProductListBinding, ProductListViewModel>
        implements SwipeRefreshLayout.OnRefreshListener, PageLoadHelper.OnNextPageListener {
    /**
     * Bundle keys that callers must use when passing arguments to this fragment.
     */
    public static final String EXTRAS_COLLECTION_ID = "collection_id";
    public static final String EXTRAS_COLLECTION_IMAGE_URL = "collection_image_url";
    public static final String EXTRAS_COLLECTION_TITLE = "collection_title";


    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.product_list;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
        if(getArguments() != null) {
            // get extras from bundle
            viewModel.id = getArguments().getString(EXTRAS_COLLECTION_ID);
            viewModel.url = getArguments().getString(EXTRAS_COLLECTION_IMAGE_URL);
        }
        // set event listener
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        // Registers this fragment as the next-page listener of the recycler view.
        PageLoadHelper.setOnNextPageListener(binding.recyclerView,1,this);
        // enable the options menu
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> viewModel.onBackPressed());
        // Unlike the guarded block above, getArguments() is used here without a null check, so
        // this fragment expects arguments to be set.
        binding.collapsingToolbar.setTitle(getArguments().getString(EXTRAS_COLLECTION_TITLE));
        binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        // The spinner is shown before the first fetch, so onNextPage ignores paging calls until
        // initDialog reports that loading is done.
        binding.swipeRefreshLayout.setRefreshing(true);
        // Uses whatever cursor the view model already holds, rather than clearing it as onRefresh
        // does.
        this.viewModel.onFetchData(viewModel.cursor);
    }
    @Override
    public void initViewObservable() {
        // Any emission stops the spinner, whatever its value, and that re-enables onNextPage.
        viewModel.initDialog.observe(this, loaded -> binding.swipeRefreshLayout.setRefreshing(false));
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
        // The click is handled on the item's action view, which takes the touch itself.
        menu.findItem(R.id.cart).getActionView().setOnClickListener(v -> {
            // start cart pay fragment
            startContainerActivity(CartPayFragment.class.getCanonicalName());
        });
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        // Clearing the cursor makes the fetch start again from the beginning instead of continuing
        // from the last page.
        viewModel.cursor = null;
        viewModel.onFetchData(viewModel.cursor);
    }

    @Override
    public void onNextPage() {
        // Example: while a refresh is running, a paging call returns at once, so two fetches with
        // the same cursor never overlap.
        if(binding.swipeRefreshLayout.isRefreshing())return;
        // A null cursor means there is no page to continue from, so nothing is fetched.
        if(viewModel.cursor == null)return;
        binding.swipeRefreshLayout.setRefreshing(true);
        viewModel.onFetchData(viewModel.cursor);
    }
}
