/*
 * Holds the settings of a realtime run as a serializable bean: length, mode, direction, state and
 * a run time kept as one colon-separated string, "00:00:00" by default. The hour, minute and
 * second getters parse that string again on every call. So the text is the only stored form of the
 * time, and setRunTime is the only way to change it.
 */
package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

public class DL200RealtimeBean implements Serializable {

    private String effectCreateTime;
    private int runLength=100;
    private int runMode=0 ;
    private int runDirection=1;
    private String runTime = "00:00:00";
    private int runState=0;

    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunHour() {
        // Splits runTime on ':' and parses the first piece, so "01:30:05" gives 1 here and 30 and
        // 5 from the minute and second getters. A string with fewer than two colons makes the
        // later indices throw. Text that is not a number throws NumberFormatException, and a null
        // set through setRunTime throws on split.
        return Integer.parseInt(runTime.split(":")[0]);
    }

    public int getRunLength() {
        return runLength;
    }

    public int getRunMinute() {
        return Integer.parseInt(runTime.split(":")[1]);
    }

    public int getRunMode() {
        return runMode;
    }

    public int getRunSecond() {
        return Integer.parseInt(runTime.split(":")[2]);
    }

    public int getRunState() {
        return runState;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setRunLength(int runLength) {
        this.runLength = runLength;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    @Override
    public String toString() {
        return "DL200RealtimeBean{" +
                "effectCreateTime='" + effectCreateTime + '\'' +
                ", runLength=" + runLength +
                ", runMode=" + runMode +
                ", runDirection=" + runDirection +
                ", runTime='" + runTime + '\'' +
                ", runState=" + runState +
                '}';
    }
}
