// Stand-in for XPopup's PopupAnimation (library not served by any registry).
package com.lxj.xpopup.enums;

/** How a popup enters; the stand-in maps it to a window animation style. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromBottom,
    TranslateAlphaFromBottom
}
