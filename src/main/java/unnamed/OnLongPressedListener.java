package unnamed;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Single-method callback receiving a BasePopupView and an int position.
 */
public abstract interface OnLongPressedListener
{
  public abstract void onLongPressed(BasePopupView popupView, int position);
}
