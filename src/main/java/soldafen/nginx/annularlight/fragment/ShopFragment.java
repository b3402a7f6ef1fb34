/*
 * Shop screen with a toolbar, a cart menu action and a pull-to-refresh list that loads pages
 * through the view model's cursor. onFragmentFirstVisible wires the refresh and next-page
 * listeners and fetches from the current cursor. onRefresh clears the cursor and fetches again.
 * onNextPage fetches more only while no load is showing and the cursor is non-null. The initDialog
 * observer stops the spinner, which lets paging continue.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

import unnamed.PageLoadHelper;
import unnamed.ShopBinding;
import unnamed.StatusBarInsets;

public class ShopFragment extends LazyLoadingFragment<ShopBinding, ShopViewModel> implements SwipeRefreshLayout.OnRefreshListener, PageLoadHelper.OnNextPageListener {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shop;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        // The refreshing flag doubles as the in-flight guard for onNextPage, so clearing it here
        // lets the next page load.
        viewModel.initDialog.observe(this, b -> binding.refreshLayout.setRefreshing(false));
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarPaddingAndHeight(binding.toolbar, requireActivity().getApplication(), 56.0f);
    }

    @Override
    protected void onFragmentResume() {

    }

    @Override
    protected void onFragmentPause() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.shopList.setHasFixedSize(true);
        PageLoadHelper.setOnNextPageListener(binding.shopList, 1 , this);

        // Required for onCreateOptionsMenu to be called, which adds the cart action.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Collections");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setLogo(R.drawable.ic_logo);

        viewModel.onFetchData(viewModel.cursor);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
        // The cart action opens CartPayFragment in a container activity.
        menu.findItem(R.id.cart).getActionView().setOnClickListener(view -> {
            startContainerActivity(CartPayFragment.class.getCanonicalName());
        });
    }

    @Override
    public void onNextPage() {
        // Skips the fetch while a load is showing or the cursor is null, and sets refreshing first
        // so repeated scroll callbacks don't start duplicate fetches.
        if (!binding.refreshLayout.isRefreshing() && viewModel.cursor!=null) {
            binding.refreshLayout.setRefreshing(true);
            viewModel.onFetchData(viewModel.cursor);
        }
    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setRefreshing(true);
        // A null cursor makes the fetch start again from the first page.
        viewModel.cursor = null;
        viewModel.onFetchData(viewModel.cursor);
    }
}
