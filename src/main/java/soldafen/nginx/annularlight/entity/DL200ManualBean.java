/*
 * Carries the manual-drive settings as a Serializable holder: speed, curve mode, direction and a
 * running flag. It has accessors and a toString that lists each field.
 */
package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

public class DL200ManualBean implements Serializable {
    private int runSpeed = 1;
    private int runMode = 0;
    private int runDirection = 1;
    private boolean isRunning = false;

    /**
     * Reassigns the same values as the field initialisers: speed 1, mode 0, direction 1 and not
     * running. Direction starts at 1 here, while DL200ABBean starts its direction at 0.
     */
    public DL200ManualBean() {
        this.runSpeed = 1;
        this.runMode = 0;
        this.runDirection = 1;
        this.isRunning = false;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public int getRunSpeed() {
        return runSpeed;
    }

    public void setRunSpeed(int runSpeed) {
        this.runSpeed = runSpeed;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public String toString() {
        return "DL200ManualBean{" +
                "runSpeed=" + runSpeed +
                ", runMode=" + runMode +
                ", runDirection=" + runDirection +
                ", isRunning=" + isRunning +
                '}';
    }

    /**
     * Copies the four values with no checks; nothing limits the range of speed, mode or direction.
     */
    public DL200ManualBean(int runSpeed, int runMode, int runDirection, boolean isRunning) {
        this.runSpeed = runSpeed;
        this.runMode = runMode;
        this.runDirection = runDirection;
        this.isRunning = isRunning;
    }
}
