/*
 * Gives R360ControlTapeBinding typed references to the 53 id-carrying views of
 * fragment_r360_control_tape. These are seek bars with text and add/reduce views for brightness,
 * hue and saturation, a DIYColorBlockView, 30 CompoundButton choices and five RadioGroup holders.
 * The static table assigns each id a slot, mapBindings fills a 54-slot array from the view tree,
 * and the private constructor casts each slot to the superclass's field type. No variable or
 * expression is bound, so the binding pass only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

/**
 * Binding for R.layout.fragment_r360_control_tape. The views are found by the ids named after the fields of R360ControlTapeBinding.
 */
public class FragmentR360ControlTapeBinding extends R360ControlTapeBinding {
  /**
   * Null because this layout includes no other layout, so mapBindings resolves only views by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the constructor's cast order: 12 to 41 are CompoundButton and 42 to 46 are
    // RadioGroup. For example, rb_radial_yellow at 41 is cast to CompoundButton and rp_radial at
    // 46 to RadioGroup. A new id needs both a slot here and a matching argument there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brightnessAdd, 1);
    sViewsWithIds.put(R.id.brightnessReduce, 2);
    sViewsWithIds.put(R.id.brightnessSeekBar, 3);
    sViewsWithIds.put(R.id.brightnessText, 4);
    sViewsWithIds.put(R.id.colorBlockView, 5);
    sViewsWithIds.put(R.id.hsiLayout, 6);
    sViewsWithIds.put(R.id.hsiTab, 7);
    sViewsWithIds.put(R.id.hueAdd, 8);
    sViewsWithIds.put(R.id.hueReduce, 9);
    sViewsWithIds.put(R.id.hueSeekBar, 10);
    sViewsWithIds.put(R.id.hueText, 11);
    sViewsWithIds.put(R.id.rb_gradient_blue, 12);
    sViewsWithIds.put(R.id.rb_gradient_green, 13);
    sViewsWithIds.put(R.id.rb_gradient_purple, 14);
    sViewsWithIds.put(R.id.rb_gradient_red, 15);
    sViewsWithIds.put(R.id.rb_gradient_white, 16);
    sViewsWithIds.put(R.id.rb_gradient_yellow, 17);
    sViewsWithIds.put(R.id.rb_marquee_blue, 18);
    sViewsWithIds.put(R.id.rb_marquee_blue_green, 19);
    sViewsWithIds.put(R.id.rb_marquee_colorful_center, 20);
    sViewsWithIds.put(R.id.rb_marquee_colorful_fuzzy, 21);
    sViewsWithIds.put(R.id.rb_marquee_colorful_linear, 22);
    sViewsWithIds.put(R.id.rb_marquee_colorful_mix, 23);
    sViewsWithIds.put(R.id.rb_marquee_green, 24);
    sViewsWithIds.put(R.id.rb_marquee_half_circle_gradient, 25);
    sViewsWithIds.put(R.id.rb_marquee_purple, 26);
    sViewsWithIds.put(R.id.rb_marquee_radial_gradient, 27);
    sViewsWithIds.put(R.id.rb_marquee_red, 28);
    sViewsWithIds.put(R.id.rb_marquee_red_green, 29);
    sViewsWithIds.put(R.id.rb_marquee_red_green_blue, 30);
    sViewsWithIds.put(R.id.rb_marquee_white, 31);
    sViewsWithIds.put(R.id.rb_marquee_yellow, 32);
    sViewsWithIds.put(R.id.rb_marquee_yellow_blue, 33);
    sViewsWithIds.put(R.id.rb_marquee_yellow_green_purple, 34);
    sViewsWithIds.put(R.id.rb_marquee_yellow_purple, 35);
    sViewsWithIds.put(R.id.rb_radial_blue, 36);
    sViewsWithIds.put(R.id.rb_radial_green, 37);
    sViewsWithIds.put(R.id.rb_radial_purple, 38);
    sViewsWithIds.put(R.id.rb_radial_red, 39);
    sViewsWithIds.put(R.id.rb_radial_white, 40);
    sViewsWithIds.put(R.id.rb_radial_yellow, 41);
    sViewsWithIds.put(R.id.rp_gradient, 42);
    sViewsWithIds.put(R.id.rpMarquee1, 43);
    sViewsWithIds.put(R.id.rpMarquee2, 44);
    sViewsWithIds.put(R.id.rpMarquee3, 45);
    sViewsWithIds.put(R.id.rp_radial, 46);
    sViewsWithIds.put(R.id.satAdd, 47);
    sViewsWithIds.put(R.id.satReduce, 48);
    sViewsWithIds.put(R.id.satSeekBar, 49);
    sViewsWithIds.put(R.id.satText, 50);
    sViewsWithIds.put(R.id.sceneLayout, 51);
    sViewsWithIds.put(R.id.sceneTab, 52);
    sViewsWithIds.put(R.id.tapePanel, 53);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentR360ControlTapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 54 slots hold indices up to 53, the highest, which tapePanel uses.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }

  /**
   * A view whose class differs from its cast makes this constructor throw ClassCastException, for
   * example a plain View at a CompoundButton slot. The 0 means no observable fields.
   */
  private FragmentR360ControlTapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (SeekBar) bindings[3], (TextView) bindings[4], (DIYColorBlockView) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (SeekBar) bindings[10], (TextView) bindings[11], (CompoundButton) bindings[12], (CompoundButton) bindings[13], (CompoundButton) bindings[14], (CompoundButton) bindings[15], (CompoundButton) bindings[16], (CompoundButton) bindings[17], (CompoundButton) bindings[18], (CompoundButton) bindings[19], (CompoundButton) bindings[20], (CompoundButton) bindings[21], (CompoundButton) bindings[22], (CompoundButton) bindings[23], (CompoundButton) bindings[24], (CompoundButton) bindings[25], (CompoundButton) bindings[26], (CompoundButton) bindings[27], (CompoundButton) bindings[28], (CompoundButton) bindings[29], (CompoundButton) bindings[30], (CompoundButton) bindings[31], (CompoundButton) bindings[32], (CompoundButton) bindings[33], (CompoundButton) bindings[34], (CompoundButton) bindings[35], (CompoundButton) bindings[36], (CompoundButton) bindings[37], (CompoundButton) bindings[38], (CompoundButton) bindings[39], (CompoundButton) bindings[40], (CompoundButton) bindings[41], (RadioGroup) bindings[42], (RadioGroup) bindings[43], (RadioGroup) bindings[44], (RadioGroup) bindings[45], (RadioGroup) bindings[46], (View) bindings[47], (View) bindings[48], (SeekBar) bindings[49], (TextView) bindings[50], (View) bindings[51], (View) bindings[52], (View) bindings[53]);
    // Lets the root view lead back to this binding.
    setRootTag(root);
    // Schedules the first pass, which only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Taken under the same lock that hasPendingBindings and executeBindings use for this flag.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass clears the flag.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Any variable id is refused, since the layout declares none.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Nothing is registered, so no change can mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
