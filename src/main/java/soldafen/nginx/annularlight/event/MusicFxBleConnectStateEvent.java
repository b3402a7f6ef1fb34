/*
 * Wraps one boolean state, readable through the public field or the accessors.
 */
package soldafen.nginx.annularlight.event;

public class MusicFxBleConnectStateEvent {

    /**
     * Public, so direct writes bypass setBleState.
     */
    public boolean bleState;

    public MusicFxBleConnectStateEvent(boolean bleState) {
        this.bleState = bleState;
    }

    public boolean isBleState() {
        return bleState;
    }

    public void setBleState(boolean bleState) {
        this.bleState = bleState;
    }
}
