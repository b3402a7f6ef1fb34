/*
 * Holds a selection name together with a list of integer type values. Both are set either by the
 * two-argument constructor or through the setters after the empty constructor.
 */
package soldafen.nginx.annularlight.entity;

import java.util.List;

public class FactoryDeviceBean {
    private String deviceSelectName;
    private List<Integer> deviceSelectType;

    @Override
    public String toString() {
        return "FactoryDeviceBean{" +
                "deviceSelectName='" + deviceSelectName + '\'' +
                ", deviceSelectType=" + deviceSelectType +
                '}';
    }

    public FactoryDeviceBean() {
    }

    public String getDeviceSelectName() {
        return deviceSelectName;
    }

    public List<Integer> getDeviceSelectType() {
        return deviceSelectType;
    }

    public void setDeviceSelectName(String deviceSelectName) {
        this.deviceSelectName = deviceSelectName;
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through this bean and its toString.
     */
    public void setDeviceSelectType(List<Integer> deviceSelectType) {
        this.deviceSelectType = deviceSelectType;
    }

    public FactoryDeviceBean(String deviceSelectName, List<Integer> deviceSelectType) {
        this.deviceSelectName = deviceSelectName;
        this.deviceSelectType = deviceSelectType;
    }
}
