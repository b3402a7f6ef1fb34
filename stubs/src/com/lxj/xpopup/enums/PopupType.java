// Stand-in for XPopup's PopupType (library not served by any registry).
package com.lxj.xpopup.enums;

/** Where a popup sits on the screen. */
public enum PopupType {
    Center,
    Bottom
}
