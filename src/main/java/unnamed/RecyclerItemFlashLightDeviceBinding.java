/*
 * Binds recycler_item_flash_light_device, a large row with 92 id-mapped views, to one
 * FlashLightDevice. Setting the device marks the binding dirty and schedules a pass. The pass
 * writes the device name and battery into two superclass views, then uses findViewById on the root
 * to set the power icon's selected state, select one of three mode tabs and show its panel. The
 * device is not observed, so changes inside it appear only after setDevice or invalidateAll is
 * called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.view.FlashLoopScaleView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;

/**
 * Binding for R.layout.recycler_item_flash_light_device. The views are found by the ids named after the fields of FlashLightDeviceItemBinding.
 */
public class RecyclerItemFlashLightDeviceBinding extends FlashLightDeviceItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets the slot its view takes in the bindings array, and the slot order is the
    // parameter order of the FlashLightDeviceItemBinding constructor. For example, R.id.checkBox
    // is slot 18 and is cast to CheckBox, and R.id.maskLayer2 is slot 65 and is cast to MaskLayer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.button, 2);
    sViewsWithIds.put(R.id.button2, 3);
    sViewsWithIds.put(R.id.button3, 4);
    sViewsWithIds.put(R.id.button4, 5);
    sViewsWithIds.put(R.id.button5, 6);
    sViewsWithIds.put(R.id.button6, 7);
    sViewsWithIds.put(R.id.button7, 8);
    sViewsWithIds.put(R.id.button8, 9);
    sViewsWithIds.put(R.id.button9, 10);
    sViewsWithIds.put(R.id.button10, 11);
    sViewsWithIds.put(R.id.button11, 12);
    sViewsWithIds.put(R.id.button12, 13);
    sViewsWithIds.put(R.id.button13, 14);
    sViewsWithIds.put(R.id.button14, 15);
    sViewsWithIds.put(R.id.button15, 16);
    sViewsWithIds.put(R.id.button16, 17);
    sViewsWithIds.put(R.id.checkBox, 18);
    sViewsWithIds.put(R.id.textView2, 19);
    sViewsWithIds.put(R.id.textView3, 20);
    sViewsWithIds.put(R.id.imageView, 21);
    sViewsWithIds.put(R.id.imageView2, 22);
    sViewsWithIds.put(R.id.imageView3, 23);
    sViewsWithIds.put(R.id.imageView4, 24);
    sViewsWithIds.put(R.id.imageView5, 25);
    sViewsWithIds.put(R.id.imageView6, 26);
    sViewsWithIds.put(R.id.imageView7, 27);
    sViewsWithIds.put(R.id.imageView8, 28);
    sViewsWithIds.put(R.id.imageView9, 29);
    sViewsWithIds.put(R.id.imageView10, 30);
    sViewsWithIds.put(R.id.imageView11, 31);
    sViewsWithIds.put(R.id.imageView12, 32);
    sViewsWithIds.put(R.id.imageView13, 33);
    sViewsWithIds.put(R.id.imageView14, 34);
    sViewsWithIds.put(R.id.imageView15, 35);
    sViewsWithIds.put(R.id.imageView16, 36);
    sViewsWithIds.put(R.id.imageView17, 37);
    sViewsWithIds.put(R.id.imageView18, 38);
    sViewsWithIds.put(R.id.imageView19, 39);
    sViewsWithIds.put(R.id.imageView20, 40);
    sViewsWithIds.put(R.id.imageView21, 41);
    sViewsWithIds.put(R.id.imageView22, 42);
    sViewsWithIds.put(R.id.imageView23, 43);
    sViewsWithIds.put(R.id.imageView24, 44);
    sViewsWithIds.put(R.id.imageView25, 45);
    sViewsWithIds.put(R.id.imageView26, 46);
    sViewsWithIds.put(R.id.imageView27, 47);
    sViewsWithIds.put(R.id.imageView28, 48);
    sViewsWithIds.put(R.id.imageView29, 49);
    sViewsWithIds.put(R.id.imageView30, 50);
    sViewsWithIds.put(R.id.view2, 51);
    sViewsWithIds.put(R.id.linearLayout, 52);
    sViewsWithIds.put(R.id.linearLayout2, 53);
    sViewsWithIds.put(R.id.linearLayout3, 54);
    sViewsWithIds.put(R.id.linearLayout4, 55);
    sViewsWithIds.put(R.id.linearLayout5, 56);
    sViewsWithIds.put(R.id.linearLayout6, 57);
    sViewsWithIds.put(R.id.linearLayout7, 58);
    sViewsWithIds.put(R.id.linearLayout8, 59);
    sViewsWithIds.put(R.id.linearLayout9, 60);
    sViewsWithIds.put(R.id.flashLoopScaleView, 61);
    sViewsWithIds.put(R.id.flashLoopScaleView2, 62);
    sViewsWithIds.put(R.id.flashLoopScaleView3, 63);
    sViewsWithIds.put(R.id.flashLoopScaleView4, 64);
    sViewsWithIds.put(R.id.maskLayer2, 65);
    sViewsWithIds.put(R.id.seekBar5, 66);
    sViewsWithIds.put(R.id.seekBar6, 67);
    sViewsWithIds.put(R.id.seekBar7, 68);
    sViewsWithIds.put(R.id.seekBar8, 69);
    sViewsWithIds.put(R.id.linearLayout10, 70);
    sViewsWithIds.put(R.id.textView4, 71);
    sViewsWithIds.put(R.id.textView5, 72);
    sViewsWithIds.put(R.id.textView6, 73);
    sViewsWithIds.put(R.id.textView7, 74);
    sViewsWithIds.put(R.id.textView8, 75);
    sViewsWithIds.put(R.id.textView9, 76);
    sViewsWithIds.put(R.id.textView10, 77);
    sViewsWithIds.put(R.id.textView11, 78);
    sViewsWithIds.put(R.id.textView12, 79);
    sViewsWithIds.put(R.id.textView13, 80);
    sViewsWithIds.put(R.id.textView14, 81);
    sViewsWithIds.put(R.id.textView15, 82);
    sViewsWithIds.put(R.id.textView16, 83);
    sViewsWithIds.put(R.id.textView17, 84);
    sViewsWithIds.put(R.id.textView18, 85);
    sViewsWithIds.put(R.id.textView19, 86);
    sViewsWithIds.put(R.id.textView20, 87);
    sViewsWithIds.put(R.id.textView21, 88);
    sViewsWithIds.put(R.id.textView22, 89);
    sViewsWithIds.put(R.id.textView23, 90);
    sViewsWithIds.put(R.id.textView24, 91);
    sViewsWithIds.put(R.id.view3, 92);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public RecyclerItemFlashLightDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 93 slots hold indexes 0 to 92; slot 92, R.id.view3, is the highest one mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
  }

  private RecyclerItemFlashLightDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the view's type in the layout and the parameter type at that
    // position; adding or removing a mapped view means renumbering sViewsWithIds and this list
    // together.
    super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (Button) bindings[10], (Button) bindings[11], (Button) bindings[12], (Button) bindings[13], (Button) bindings[14], (Button) bindings[15], (Button) bindings[16], (Button) bindings[17], (CheckBox) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[33], (ImageView) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36], (ImageView) bindings[37], (ImageView) bindings[38], (ImageView) bindings[39], (ImageView) bindings[40], (ImageView) bindings[41], (ImageView) bindings[42], (ImageView) bindings[43], (ImageView) bindings[44], (ImageView) bindings[45], (ImageView) bindings[46], (ImageView) bindings[47], (ImageView) bindings[48], (ImageView) bindings[49], (ImageView) bindings[50], (View) bindings[51], (LinearLayout) bindings[52], (LinearLayout) bindings[53], (LinearLayout) bindings[54], (LinearLayout) bindings[55], (LinearLayout) bindings[56], (LinearLayout) bindings[57], (LinearLayout) bindings[58], (LinearLayout) bindings[59], (LinearLayout) bindings[60], (FlashLoopScaleView) bindings[61], (FlashLoopScaleView) bindings[62], (FlashLoopScaleView) bindings[63], (FlashLoopScaleView) bindings[64], (MaskLayer) bindings[65], (SeekBar) bindings[66], (SeekBar) bindings[67], (SeekBar) bindings[68], (SeekBar) bindings[69], (LinearLayout) bindings[70], (TextView) bindings[71], (TextView) bindings[72], (TextView) bindings[73], (TextView) bindings[74], (TextView) bindings[75], (TextView) bindings[76], (TextView) bindings[77], (TextView) bindings[78], (TextView) bindings[79], (TextView) bindings[80], (TextView) bindings[81], (TextView) bindings[82], (TextView) bindings[83], (TextView) bindings[84], (TextView) bindings[85], (TextView) bindings[86], (TextView) bindings[87], (TextView) bindings[88], (TextView) bindings[89], (TextView) bindings[90], (TextView) bindings[91], (View) bindings[92]);
    setRootTag(root);
    // Requests a first pass, which shows nothing until a device is set, because executeBindings
    // returns early on null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits, including the 0x2 set by setDevice, rather than adding to
      // them; either way the next pass reads the current device.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction, because of the starting -1, until the first pass, and true again
      // after any setDevice or invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the device variable is recognised; other ids return false without touching any state.
    if (BR.device == variableId) {
      setDevice((FlashLightDevice) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDevice(@Nullable FlashLightDevice value) {
    // The device is stored before the flag is raised, so a pass started by requestRebind sees the
    // new device.
    this.mDevice = value;
    synchronized (this) {
      // Bit 0x2 marks a device change; hasPendingBindings reports true until the next pass resets
      // all bits.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so changes inside the device object never trigger a
    // rebind from here.
    return false;
  }

  // Shows the bound unit: its name, battery level (0-4), power, and the tab and panel of its flash mode (0 M, 1 TTL, 2 Multi).
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared first, under the lock, so a setDevice call that arrives during the
      // pass sets its bit again and schedules another pass.
      mDirtyFlags = 0;
    }
    FlashLightDevice device = mDevice;
    if (device == null) {
      // With no device, the views keep whatever they showed last.
      return;
    }
    nameText.setText(device.getDeviceName());
    // The battery level is shown as its plain number; for example, 3 becomes "3".
    firstLabel.setText(String.valueOf(device.getBattery()));
    View root = getRoot();
    // These ids are not in sViewsWithIds, so they are looked up from the root on every pass.
    root.findViewById(R.id.iv_flash_switch).setSelected(device.isPowerOn());
    int[] tabs = {R.id.tv_m, R.id.tv_ttl, R.id.tv_mul};
    int[] panels = {R.id.ll_m, R.id.ll_ttl, R.id.ll_multi};
    // tabs[i] and panels[i] both belong to mode i. For mode 1, the TTL tab is selected and ll_ttl
    // is visible, while the M and Multi tabs are unselected and their panels are GONE. A mode
    // outside 0 to 2 leaves every tab unselected and every panel hidden.
    for (int i = 0; i < tabs.length; i++) {
      root.findViewById(tabs[i]).setSelected(device.getFlashMode() == i);
      root.findViewById(panels[i]).setVisibility(device.getFlashMode() == i ? View.VISIBLE : View.GONE);
    }
  }
}
