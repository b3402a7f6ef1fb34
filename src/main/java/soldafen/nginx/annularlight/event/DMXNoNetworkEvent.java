/*
 * An empty marker object; its type is the only information it carries.
 */
package soldafen.nginx.annularlight.event;

public class DMXNoNetworkEvent {

    public DMXNoNetworkEvent() {

    }
}
