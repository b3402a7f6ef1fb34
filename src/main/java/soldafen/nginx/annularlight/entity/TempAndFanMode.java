/*
 * Holds a temperature value and a fan mode as two plain ints with no checks. The no-arg
 * constructor leaves both at 0 until the setters fill them.
 */
package soldafen.nginx.annularlight.entity;

/**
 * 风扇的运行状态
 */
public class TempAndFanMode {
    private int temp;
    private int fanMode;

    public TempAndFanMode() {
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getTemp() {
        return temp;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public TempAndFanMode(int temp, int fanMode) {
        this.temp = temp;
        this.fanMode = fanMode;
    }
}
