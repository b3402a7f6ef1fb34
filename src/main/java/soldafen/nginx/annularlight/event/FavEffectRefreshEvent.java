/*
 * Carries nothing but its type, which serves as the signal itself.
 */
package soldafen.nginx.annularlight.event;

/**
 * describe：收藏特效列表刷新事件
 */

public class FavEffectRefreshEvent {
    public FavEffectRefreshEvent() {
    }
}
