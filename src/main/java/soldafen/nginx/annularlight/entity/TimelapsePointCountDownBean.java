/*
 * A mutable holder for two hour, minute and second triples and a shot count. Setters fill it and
 * getters read it back. No field is checked, normalised or carried into the next unit, so whatever
 * is set comes back unchanged.
 */
package soldafen.nginx.annularlight.entity;

/**
 * A DL200 time-lapse in fixed-point mode: time left of the run, time to the next shot, and the
 * shots taken so far.
 */
public class TimelapsePointCountDownBean {

    /**
     * Time left of the run is split across three unbounded int fields; a second value of 75 is
     * kept as 75, not turned into 1 minute 15 seconds.
     */
    private int dl200Second;
    private int dl200Minute;
    private int dl200Hour;
    /**
     * Time to the next shot uses the same three-field split and has the same lack of bounds.
     */
    private int nextSecond;
    private int nextMinute;
    private int nextHour;
    /**
     * Shots taken so far; like every field it reads 0 until it is set.
     */
    private int realNum;

    /**
     * Leaves all seven fields at 0, so a fresh bean reads as no time left, no time to the next
     * shot and no shots taken.
     */
    public TimelapsePointCountDownBean() {
    }

    public int getDl200Hour() {
        return dl200Hour;
    }

    public int getDl200Minute() {
        return dl200Minute;
    }

    public int getDl200Second() {
        return dl200Second;
    }

    public int getNextHour() {
        return nextHour;
    }

    public int getNextMinute() {
        return nextMinute;
    }

    public int getNextSecond() {
        return nextSecond;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setDl200Hour(int dl200Hour) {
        this.dl200Hour = dl200Hour;
    }

    public void setDl200Minute(int dl200Minute) {
        this.dl200Minute = dl200Minute;
    }

    public void setDl200Second(int dl200Second) {
        this.dl200Second = dl200Second;
    }

    public void setNextHour(int nextHour) {
        this.nextHour = nextHour;
    }

    public void setNextMinute(int nextMinute) {
        this.nextMinute = nextMinute;
    }

    public void setNextSecond(int nextSecond) {
        this.nextSecond = nextSecond;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    @Override
    public String toString() {
        // Prints all seven raw field values for logging, in declaration order, without formatting
        // the times.
        return "TimelapsePointCountDownBean{" +
                "dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                ", nextSecond=" + nextSecond +
                ", nextMinute=" + nextMinute +
                ", nextHour=" + nextHour +
                ", realNum=" + realNum +
                '}';
    }
}
