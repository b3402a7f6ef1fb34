package soldafen.nginx.annularlight.entity;

import unnamed.SoldafenDevice;

/**
 * Pairs a SoldafenDevice with a selection flag. Both can be replaced, and the constructor accepts
 * them unchecked.
 */
public class R360RelationalLightBean {
    private SoldafenDevice soldafenDevice;
    private boolean isSelected;

    public R360RelationalLightBean(SoldafenDevice soldafenDevice, boolean isSelected) {
        this.soldafenDevice = soldafenDevice;
        this.isSelected = isSelected;
    }

    public SoldafenDevice getSoldafenDevice() {
        return soldafenDevice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSoldafenDevice(SoldafenDevice soldafenDevice) {
        this.soldafenDevice = soldafenDevice;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
