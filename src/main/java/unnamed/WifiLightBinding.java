/*
 * Concrete binding that shows a device's display name in tvHint and attaches four of
 * WifiLightViewModel's click commands to views. mDirtyFlags records what changed: 0x1 means the
 * device was replaced or changed as a whole, 0x2 the view model was set, 0x4 and 0x8 device fields
 * 21 and 20 changed, and 0x10 a full invalidation. executeBindings also uses 0x20 and 0x40
 * internally to choose the name source. The device is observed through listener slot 0, so its
 * field changes reach onChangeDevice via onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.GLRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.WifiLightViewModel;

public class WifiLightBinding extends FragmentWifiLightBinding {
  
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  
  private final LinearLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views located by id take slots 6 to 9; the constructor reads slots 1 to 5 as other views,
    // and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.ll_main, 6);
    sViewsWithIds.put(R.id.brr, 7);
    sViewsWithIds.put(R.id.cct, 8);
    sViewsWithIds.put(R.id.connect, 9);
  }
  
  public WifiLightBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  /**
   * Maps a notification from the observed device to a dirty bit and returns true to request a
   * rebind; unknown field ids return false and leave the flags untouched.
   */
  private boolean onChangeDevice(NewrBleDevice paramNewrBleDevice, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (paramInt == 21) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    if (paramInt == 20) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    NewrBleDevice newrBleDevice = this.device;
    WifiLightViewModel wifiLightViewModel = this.viewModel;
    // 0x1D combines 0x1, 0x4, 0x8 and 0x10: any device change or a full invalidation recomputes
    // the displayed name, but setting only the view model does not.
    long l1 = l & 0x1DL;
    String displayName = null;
    String setName;
    boolean bool;
    if (l1 != 0L) {
      if (newrBleDevice != null) {
        setName = newrBleDevice.getSet_name(); 
      } else {
        setName = null;
      } 
      // Picks the name source: a null set name sets 0x40, which enables the nickname lookup below,
      // otherwise 0x20 is set. Example: field 20 changes, so flags become 0x8; 0x8 & 0x1D is
      // nonzero, getSet_name() returns null, 0x40 is set, and tvHint shows
      // getSet_deviceNickName().
      bool = (setName == null);
      if (l1 != 0L) {
        if (bool) {
          l |= 0x40L;
        } else {
          l |= 0x20L;
        } 
      } 
    } else {
      bool = false;
      setName = null;
    } 
    // 0x12 is 0x2 or 0x10: commands are reread only when the view model is set or everything is
    // invalidated, and a null view model clears all four click handlers.
    long l2 = l & 0x12L;
    BindingCommand bindingCommand1;
    BindingCommand bindingCommand2;
    BindingCommand bindingCommand3;
    BindingCommand bindingCommand4;
    if (l2 != 0L && wifiLightViewModel != null) {
      bindingCommand2 = wifiLightViewModel.Bn_connect;
      bindingCommand1 = wifiLightViewModel.Bn_Auto;
      bindingCommand3 = wifiLightViewModel.Bn_Favorite;
      bindingCommand4 = wifiLightViewModel.Bn_Collect;
    } else {
      bindingCommand2 = null;
      bindingCommand1 = null;
      bindingCommand4 = null;
      bindingCommand3 = null;
    } 
    String nickName = ((0x40L & l) != 0L && newrBleDevice != null) ? newrBleDevice.getSet_deviceNickName() : null;
    long l3 = l & 0x1DL;
    if (l3 != 0L) {
      // With a null device both names are null, so tvHint is set to null.
      displayName = bool ? nickName : setName;
    } 
    if (l2 != 0L) {
      BindingAdapters.onClickCommand(this.tvLabel, bindingCommand1, false);
      BindingAdapters.onClickCommand(this.ivIcon, bindingCommand2, false);
      BindingAdapters.onClickCommand(this.tvValueLeft, bindingCommand4, false);
      BindingAdapters.onClickCommand(this.tvUnit, bindingCommand3, false);
    } 
    if (l3 != 0L) {
      TextViewBindingAdapter.setText(this.tvHint, displayName);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    return onChangeDevice((NewrBleDevice)paramObject, paramInt2);
  }
  
  @Override
  public void setDevice(@Nullable NewrBleDevice paramNewrBleDevice) {
    // Registration comes before the field assignment so that slot 0 listens to the new device
    // instead of the previous one; 6 is the generated id for device.
    updateRegistration(0, paramNewrBleDevice);
    this.device = paramNewrBleDevice;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Ids 6 and 23 correspond to device and viewModel; anything else returns false.
    if (6 == paramInt) {
      setDevice((NewrBleDevice)paramObject);
      return true;
    } 
    if (23 == paramInt) {
      setViewModel((WifiLightViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable WifiLightViewModel paramWifiLightViewModel) {
    this.viewModel = paramWifiLightViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  private WifiLightBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[2], (BRRRoundSeekBar)paramArrayOfObject[7], (GLRoundSeekBar)paramArrayOfObject[8], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[5], (LinearLayout)paramArrayOfObject[6], (TextView)paramArrayOfObject[1]);
    this.tvLabel.setTag(null);
    this.ivIcon.setTag(null);
    this.tvValueLeft.setTag(null);
    this.tvUnit.setTag(null);
    this.rootLayout = (LinearLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.tvHint.setTag(null);
    setRootTag(paramView);
    // invalidateAll overwrites the -1 start value with 0x10, so the first pass sets both the name
    // and the commands.
    invalidateAll();
  }
}
