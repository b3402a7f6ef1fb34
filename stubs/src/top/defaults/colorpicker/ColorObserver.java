// Stand-in for top.defaults ColorPickerView's ColorObserver (library not served by any registry).
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser);
}
