/*
 * A checkable image button that keeps a checked flag, adds it to the drawable state so a stateful
 * image can show it, and flips it on each click. The constructor reads the initial value from the
 * android checked attribute, then pushes the current state into the image. Every change goes
 * through setChecked, including toggle and performClick. It refreshes the drawable state, then
 * notifies the public listener, the package-level widget listener and the autofill service, in
 * that order.
 */
package soldafen.nginx.image_compound_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.autofill.AutofillManager;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class ImageCompoundButton extends AppCompatImageButton implements Checkable {
   /**
    * Holds the single state value that onCreateDrawableState merges in while the button is
    * checked.
    */
   private static final int[] CHECKED_STATE_SET = new int[]{16842912};
   private boolean checked;
   private ImageCompoundButton.OnCheckedChangeListener checkedListener;
   /**
    * Set while listeners run, so a listener that calls setChecked changes the state without
    * starting a second, nested round of notifications.
    */
   private boolean notifying;
   private ImageCompoundButton.OnCheckedChangeListener widgetCheckedListener;
   private boolean userChanged;

   public ImageCompoundButton(Context context) {
      this(context, (AttributeSet)null);
   }

   public ImageCompoundButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ImageCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public ImageCompoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr);
      this.userChanged = false;
      // The checked attribute is read with a default of false and applied through setChecked, so
      // listeners set later do not see this initial value.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageCompoundButton, defStyleAttr, defStyleRes);
      this.setChecked(array.getBoolean(R.styleable.ImageCompoundButton_android_checked, false));
      this.userChanged = true;
      array.recycle();
      this.applySrcTint();
      this.setClickable(true);
   }

   /**
    * Called once from the constructor; mutate makes later setState calls change only this button's
    * image, and the drawable gets the current state at once.
    */
   private void applySrcTint() {
      Drawable drawable = this.getDrawable();
      if (drawable != null) {
         drawable = drawable.mutate();
         if (drawable.isStateful()) {
            drawable.setState(this.getDrawableState());
         }
      }

   }

   protected void drawableStateChanged() {
      super.drawableStateChanged();
      Drawable drawable = this.getDrawable();
      // Invalidates only when setState reports that the drawable's look changed, which avoids
      // redrawing on state changes that do not affect it.
      if (drawable != null && drawable.isStateful() && drawable.setState(this.getDrawableState())) {
         this.invalidateDrawable(drawable);
      }

   }

   @ViewDebug.ExportedProperty
   public boolean isChecked() {
      return this.checked;
   }

   public int[] onCreateDrawableState(int extraSpace) {
      // Asks for one extra slot so mergeDrawableStates has room to append the checked state
      // without the array overflowing.
      int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
      if (this.isChecked()) {
         mergeDrawableStates(drawableState, CHECKED_STATE_SET);
      }

      return drawableState;
   }

   public boolean performClick() {
      // The state flips before the parent handles the click, so click listeners already see the
      // new value; when no listener handled it, sound effect 0 is played here instead.
      this.toggle();
      boolean handled = super.performClick();
      if (!handled) {
         this.playSoundEffect(0);
      }

      return handled;
   }

   public void setChecked(boolean checked) {
      if (this.checked != checked) {
         this.userChanged = false;
         this.checked = checked;
         this.refreshDrawableState();
         // A repeated call with the current value returns early above, so listeners and autofill
         // hear only real changes.
         if (!this.notifying) {
            this.notifying = true;
            if (this.checkedListener != null) {
               this.checkedListener.onCheckedChanged(this, this.checked);
            }

            if (this.widgetCheckedListener != null) {
               this.widgetCheckedListener.onCheckedChanged(this, this.checked);
            }

            AutofillManager autofillManager = this.getContext().getSystemService(AutofillManager.class);
            if (autofillManager != null) {
               autofillManager.notifyValueChanged(this);
            }

            this.notifying = false;
         }
      }

   }

   public void setOnCheckedChangeListener(@Nullable ImageCompoundButton.OnCheckedChangeListener listener) {
      this.checkedListener = listener;
   }

   void setOnCheckedChangeWidgetListener(ImageCompoundButton.OnCheckedChangeListener listener) {
      this.widgetCheckedListener = listener;
   }

   public void toggle() {
      // XOR with true gives the opposite value, so true becomes false and false becomes true.
      this.setChecked(this.checked ^ true);
   }

   public interface OnCheckedChangeListener {
      void onCheckedChanged(ImageCompoundButton button, boolean isChecked);
   }
}
