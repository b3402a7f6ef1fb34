/*
 * Shows the cart's total quantity as a badge and keeps it current while the view is attached. On
 * attach it reads the Cart singleton once and registers as an Observer; each notification goes
 * through update to onCartUpdate, and on detach it unregisters.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;
import java.util.Observer;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Cart;

public final class CartBadgeView extends FrameLayout implements Observer {
  TextView countView;

  public CartBadgeView(@NonNull Context context) {
    super(context);
  }

  public CartBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CartBadgeView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // countView is only set here, so the view must be inflated with a child R.id.count before it
    // is attached.
    countView = (TextView) findViewById(R.id.count);
  }

  private void onCartUpdate(Cart cart) {
    int count = cart.totalQuantity();
    // INVISIBLE rather than GONE keeps the badge's space in the layout when the count is 0.
    countView.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
    countView.setText(String.valueOf(count));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Initialize our view.
    onCartUpdate(Cart.getInstance());

    // And subscribe to updates that will come later.
    Cart.getInstance().addObserver(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Removed before detaching so the singleton stops holding and updating this view.
    Cart.getInstance().deleteObserver(this);
    super.onDetachedFromWindow();
  }

  @Override public void update(Observable observable, Object arg) {
    // Relies on the notifying side passing the Cart as the argument; the Observable itself is not
    // used.
    this.onCartUpdate((Cart) arg);
  }
}
