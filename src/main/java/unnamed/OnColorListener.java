package unnamed;

/**
 * Des:色彩回调
 */
public interface OnColorListener {
    /**
     * 色彩回调
     * @param colorVal  色彩值
     * @param isActionUp  true 按钮抬起
     */
    void onColor(int colorVal, boolean isActionUp);
}
