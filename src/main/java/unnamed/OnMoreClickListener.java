package unnamed;

/**
 * Callback for a tap on a more button. It returns whether the tap was handled.
 */
public interface OnMoreClickListener {
    /**
     * 点击了更多按钮
     * @return 如果被处理了，则为true
     */
    boolean onMoreClick(int x);
}
