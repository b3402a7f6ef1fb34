package unnamed;

/**
 * 更新Color的事件
 */
public interface ColorSource{
    /**
     * 订阅颜色更新事件
     */
    void subscribe(OnColorListener listener);

    /**
     * 取消订阅颜色更新事件
     */
    void unsubscribe(OnColorListener listener);

    /**
     * 获取颜色
     */
    int getColor();
}
