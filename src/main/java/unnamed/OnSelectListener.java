/*
 * Receives a chosen index together with the matching button's string value.
 */
package unnamed;

/**
 * Des:选择回调
 */
public interface OnSelectListener {
    void onSelect(int position, String btnVal);

}
