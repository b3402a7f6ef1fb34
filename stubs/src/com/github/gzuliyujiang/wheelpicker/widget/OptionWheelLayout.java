// Stand-in for AndroidPicker's OptionWheelLayout (com.github.gzuliyujiang, library not served by any registry).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The container of one option wheel; the app's layouts only place it. */
public class OptionWheelLayout extends LinearLayout {

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
