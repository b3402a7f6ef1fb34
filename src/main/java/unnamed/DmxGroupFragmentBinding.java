/*
 * Holds typed references to the views of the fragment_dmx_group layout, including three wheel
 * pickers in a container and a set of labels, plus a bindable DmxGroupViewModel whose setter a
 * subclass implements. Instances come from the static bind and inflate overloads, which use
 * DataBindingUtil's default component unless one is passed. The constructor only stores each view
 * once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

/**
 * Abstract; the concrete subclass performs the actual rebinding.
 */
public abstract class DmxGroupFragmentBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton backButton;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LinearLayout pickerContainer;
   @NonNull
   public final TextView label1Text;
   @NonNull
   public final TextView label2Text;
   @NonNull
   public final TextView label3Text;
   @NonNull
   public final TextView label4Text;
   @NonNull
   public final TextView label5Text;
   @NonNull
   public final TextView label6Text;
   @NonNull
   public final TextView label7Text;
   @NonNull
   public final WheelPicker firstPicker;
   @NonNull
   public final WheelPicker secondPicker;
   @NonNull
   public final WheelPicker thirdPicker;
   @Bindable
   protected DmxGroupViewModel viewModel;

   /**
    * The views must be passed in the declared order. Because label1Text through label7Text share a
    * type, as do the three pickers, a swap would still compile and bind the wrong view.
    */
   protected DmxGroupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageButton backButton, ConstraintLayout rootLayout, ImageButton closeButton, TextView titleText,
         LinearLayout pickerContainer, TextView label1Text, TextView label2Text, TextView label3Text,
         TextView label4Text, TextView label5Text, TextView label6Text, TextView label7Text,
         WheelPicker firstPicker, WheelPicker secondPicker, WheelPicker thirdPicker) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.rootLayout = rootLayout;
      this.closeButton = closeButton;
      this.titleText = titleText;
      this.pickerContainer = pickerContainer;
      this.label1Text = label1Text;
      this.label2Text = label2Text;
      this.label3Text = label3Text;
      this.label4Text = label4Text;
      this.label5Text = label5Text;
      this.label6Text = label6Text;
      this.label7Text = label7Text;
      this.firstPicker = firstPicker;
      this.secondPicker = secondPicker;
      this.thirdPicker = thirdPicker;
   }

   /**
    * Works only for a view inflated from fragment_dmx_group, because the two-argument bind
    * resolves the binding by that layout id.
    */
   public static DmxGroupFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DmxGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public DmxGroupViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * The parameter is nullable, so implementations must handle the view model being cleared.
    */
   public abstract void setViewModel(@Nullable DmxGroupViewModel viewModel);

   @Deprecated
   public static DmxGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      return (DmxGroupFragmentBinding) bind(component, view, R.layout.fragment_dmx_group);
   }

   @Deprecated
   @NonNull
   public static DmxGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast relies on inflateInternal producing the binding made for fragment_dmx_group.
      return (DmxGroupFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_group,
            root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, so the caller must place the returned root
    * into a hierarchy.
    */
   @NonNull
   public static DmxGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DmxGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return (DmxGroupFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_group,
            null, false, component);
   }
}
