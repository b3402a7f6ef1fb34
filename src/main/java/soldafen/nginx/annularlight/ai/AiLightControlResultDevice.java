package soldafen.nginx.annularlight.ai;

/**
 * 灯控任务结果中的一个设备 (returned to the AI assistant page as JSON): mac, the user's name for
 * it (null when none), online and switch state as 1 or 0.
 */
public class AiLightControlResultDevice {

    private final String id;
    private final String name;
    private final int online;
    private final int switchStatus;

    public AiLightControlResultDevice(String id, String name, int online, int switchStatus) {
        this.id = id;
        this.name = name;
        this.online = online;
        this.switchStatus = switchStatus;
    }
}
