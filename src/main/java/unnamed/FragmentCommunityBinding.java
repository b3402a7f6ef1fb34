/*
 * Holds typed references to the four views of R.layout.fragment_community (a WebView, a
 * ProgressBar and two plain Views). Static inflate and bind helpers go through ViewDataBinding and
 * the default binding component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_community: the views its screens use, set once in the constructor.
 */
public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final View noNetworkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View reloadButton;

  @NonNull
  public final WebView webView;

  /**
   * A subclass passes the four views in this order. Both View-typed parameters accept any view, so
   * swapping them would still compile.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noNetworkLayout,
      ProgressBar progressBar,
      View reloadButton,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkLayout = noNetworkLayout;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.webView = webView;
  }

  /**
   * attachToRoot set to true adds the tree to root. With a null root, the layout's root gets no
   * parent layout params.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Not attached to any parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return (FragmentCommunityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_community);
  }
}
