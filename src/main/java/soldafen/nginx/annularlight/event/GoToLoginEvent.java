/*
 * An empty marker object; its type is the only message it carries.
 */
package soldafen.nginx.annularlight.event;

public class GoToLoginEvent {
    public GoToLoginEvent() {
    }
}
