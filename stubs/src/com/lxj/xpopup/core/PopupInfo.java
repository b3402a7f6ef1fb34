// Stand-in for XPopup's PopupInfo (library not served by any registry).
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

/** Options of one popup, set by the builder. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public PopupType popupType = PopupType.Center;
    public PopupAnimation popupAnimation;
    public int navigationBarColor;
    public int animationDuration = -1;
}
