/*
 * Shows a cart screen whose toolbar close button hands back handling to the view model, and opens
 * each checkout URL the view model publishes in an external viewer.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

import unnamed.FragmentCartpayBinding;

public class CartPayFragment extends PortraitBaseFragment<FragmentCartpayBinding, CartPayViewModel> {
  @Override
  public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_cartpay;
  }

  @Override
  public int initVariableId() {
    return 23;
  }

  /**
   * Casts the host to AppCompatActivity to install the binding's toolbar with a close icon as the
   * up button.
   */
  @Override
  public void initData() {
    ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Cart");
    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Navigation clicks go to the view model instead of the activity.
    binding.toolbar.setNavigationOnClickListener(v -> viewModel.onBackPressed());
  }

  @Override
  public void initViewObservable() {
    // Each checkout URL value is parsed into a Uri and started as an ACTION_VIEW intent, so the
    // system picks the app that opens it.
    viewModel.checkOutUrl.observe(this, (String s) -> {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
    });
  }
}
