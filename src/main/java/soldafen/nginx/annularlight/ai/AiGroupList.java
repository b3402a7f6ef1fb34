package soldafen.nginx.annularlight.ai;

import java.util.List;

/**
 * 群组列表 (get_group_list): {"groupList": [AiGroup, ...]}.
 */
public class AiGroupList {

    private final List<Object> groupList;

    public AiGroupList(List<Object> groupList) {
        this.groupList = groupList;
    }

    /**
     * One group: its id as text, name, capabilities (light_param), its devices, and light_status,
     * the current page's values in the shape of one of the Ai*Data payloads.
     */
    public static class AiGroup<T> {

        private final T light_status;
        public String id;
        public String name;
        public ControlParams light_param;
        public List<AiGroupDevice> deviceList;

        public AiGroup(T light_status) {
            this.light_status = light_status;
        }
    }

    /**
     * A device of a group: MAC as id, sub-device style, name, online and switch state as 1 or 0,
     * battery level or -1.
     */
    public static class AiGroupDevice {
        public String id;
        public String subDeviceName;
        public String name;
        public int online;
        public int switchStatus;
        public int batteryPower;
    }
}
