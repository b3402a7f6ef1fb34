/*
 * Holds a time-lapse shooting duration as three separate ints, filled either all at once by the
 * constructor or field by field through the setters.
 */
package soldafen.nginx.annularlight.entity;

/**
 * Total shooting time of a DL200 time-lapse, split into hour, minute and second.
 */
public class DL200TimelapseShootingTimeBean {

    private int hour;
    private int minute;
    private int second;

    public DL200TimelapseShootingTimeBean() {
    }

    /**
     * Values are stored as given, with no carrying: hour 0, minute 90, second 0 stays minute 90
     * rather than becoming 1 hour 30.
     */
    public DL200TimelapseShootingTimeBean(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public String toString() {
        return "DL200TimelapseShootingTimeBean{" +
                "hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                '}';
    }
}
