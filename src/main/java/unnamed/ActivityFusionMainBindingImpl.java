/*
 * Connects the views of the fusion main layout to typed fields: a container, an image, four
 * animation views, a frame container, ten linear layouts and five more animation views. It takes
 * no variables and has nothing to evaluate on binding. The public constructor has mapBindings
 * place each view listed in sViewsWithIds into its slot. The private constructor casts those slots
 * into the superclass fields, tags the root and calls invalidateAll. invalidateAll sets
 * mDirtyFlags, executeBindings clears it and hasPendingBindings reads it, all inside synchronized
 * (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.activity_fusion_main. The views are found by the ids named after the fields of ActivityFusionMainBinding.
 */
public class ActivityFusionMainBindingImpl extends ActivityFusionMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 22 are assigned here and slot 0 is not, so mapBindings needs an array of length
    // 23.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutContainer, 1);
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.animLoading, 3);
    sViewsWithIds.put(R.id.animSuccess, 4);
    sViewsWithIds.put(R.id.animFailure, 5);
    sViewsWithIds.put(R.id.animProgress, 6);
    sViewsWithIds.put(R.id.main_fragment_container, 7);
    sViewsWithIds.put(R.id.llFirst, 8);
    sViewsWithIds.put(R.id.llSecond, 9);
    sViewsWithIds.put(R.id.llThird, 10);
    sViewsWithIds.put(R.id.llFourth, 11);
    sViewsWithIds.put(R.id.llFifth, 12);
    sViewsWithIds.put(R.id.navScene, 13);
    sViewsWithIds.put(R.id.navAi, 14);
    sViewsWithIds.put(R.id.navCommunity, 15);
    sViewsWithIds.put(R.id.navShopCart, 16);
    sViewsWithIds.put(R.id.navMine, 17);
    sViewsWithIds.put(R.id.ivNavScene, 18);
    sViewsWithIds.put(R.id.ivNavAi, 19);
    sViewsWithIds.put(R.id.ivNavCommunity, 20);
    sViewsWithIds.put(R.id.ivNavShopCart, 21);
    sViewsWithIds.put(R.id.ivNavMine, 22);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityFusionMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 must stay above every slot index in sViewsWithIds; a slot of 23 or more would fall
    // outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityFusionMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow slot order: slot 1 a LinearLayout, slot 2 an image view, slots 3 to 6 animation
    // views, slot 7 a FrameLayout, slots 8 to 17 LinearLayouts and slots 18 to 22 animation views.
    // A view of another type at any id throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (LottieAnimationView) bindings[3], (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[5], (LottieAnimationView) bindings[6], (FrameLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LottieAnimationView) bindings[18], (LottieAnimationView) bindings[19], (LottieAnimationView) bindings[20], (LottieAnimationView) bindings[21], (LottieAnimationView) bindings[22]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a pass, which ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first pass, because the field starts at -1 and
      // invalidateAll sets 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, so a caller learns that nothing was stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, so no change reaches this method.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the lock that invalidateAll uses keeps a racing invalidation either
      // absorbed by this pass or left pending for the next.
      mDirtyFlags = 0;
    }
  }
}
