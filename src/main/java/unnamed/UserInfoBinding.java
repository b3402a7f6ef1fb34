package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel;

/**
 * Binding of R.layout.fragment_user_info: its views in the order the binding constructor takes them.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llGander;

  @NonNull
  public final LinearLayout extraHint;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvGander;

  @NonNull
  public final AppCompatTextView extraEntry;

  @NonNull
  public final AppCompatTextView tvJob;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected User user;

  @Bindable
  protected UserInfoViewModel viewModel;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      CircleImageView ivUserPhoto,
      LinearLayout llCountry,
      LinearLayout llGander,
      LinearLayout extraHint,
      LinearLayout llJob,
      LinearLayout llNickname,
      ConstraintLayout toolbar,
      AppCompatTextView tvCountry,
      AppCompatTextView tvGander,
      AppCompatTextView extraEntry,
      AppCompatTextView tvJob,
      AppCompatTextView tvNickname,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivUserPhoto = ivUserPhoto;
    this.llCountry = llCountry;
    this.llGander = llGander;
    this.extraHint = extraHint;
    this.llJob = llJob;
    this.llNickname = llNickname;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvGander = tvGander;
    this.extraEntry = extraEntry;
    this.tvJob = tvJob;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  public abstract void setUser(@Nullable User value);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel value);
}
