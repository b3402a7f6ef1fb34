/*
 * A data-free marker whose class alone is the message it carries.
 */
package soldafen.nginx.annularlight.event;

public class EffectPullOverEvent {
    public EffectPullOverEvent() {
    }
}
