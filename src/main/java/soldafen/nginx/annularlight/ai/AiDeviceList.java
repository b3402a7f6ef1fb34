package soldafen.nginx.annularlight.ai;

import java.util.List;

/**
 * 在线设备列表 (get_online_device_list): {"deviceList": [AiLight, ...]}.
 */
public class AiDeviceList {

    private final List<Object> deviceList;

    public AiDeviceList(List<Object> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * One light: its MAC as id, sub-device style, the name the user sees, its capabilities
     * (light_param), online and switch state as 1 or 0, battery level or -1, and light_status,
     * the current page's values in the shape of one of the Ai*Data payloads.
     */
    public static class AiLight<T> {

        private final T light_status;
        public String id;
        public String subDeviceName;
        public String name;
        public ControlParams light_param;
        public int online;
        public int switchStatus;
        public int batteryPower;

        public AiLight(T light_status) {
            this.light_status = light_status;
        }
    }
}
