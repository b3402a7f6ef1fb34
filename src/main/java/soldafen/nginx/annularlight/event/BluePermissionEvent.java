/*
 * Holds no fields; only its type tells the receiver what happened.
 */
package soldafen.nginx.annularlight.event;

public class BluePermissionEvent {
    public BluePermissionEvent() {
    }
}
