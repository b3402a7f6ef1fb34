// Stand-in for XPopup's CenterPopupView (library not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** A popup centred on the screen whose content is getImplLayoutId(). */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }
}
