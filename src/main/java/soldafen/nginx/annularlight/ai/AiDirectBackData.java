package soldafen.nginx.annularlight.ai;

/**
 * One light-control command of the AI assistant (submit_light_control_command sends a list of
 * them): the target's id (a device MAC, or a group id when controlModel is 1, as in
 * ControlParams) and light_status, the values to set in the shape of one of the Ai*Data
 * payloads or of AiPowerData.
 */
public class AiDirectBackData<T> {

    private String id;
    private int controlModel;
    private T light_status;

    public String getId() {
        return id;
    }

    public int getControlModel() {
        return controlModel;
    }

    public T getLight_status() {
        return light_status;
    }
}
