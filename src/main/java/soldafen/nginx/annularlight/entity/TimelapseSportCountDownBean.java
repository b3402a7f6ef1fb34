/*
 * Holds one countdown reading as separate hour, minute and second fields plus a count, built
 * either empty for the setters or all at once. Nothing is checked or carried over, so a value such
 * as 90 seconds is stored exactly as given.
 */
package soldafen.nginx.annularlight.entity;

public class TimelapseSportCountDownBean {

    private int dl200Second;
    private int dl200Minute;
    private int dl200Hour;
    private int realNum;

    public TimelapseSportCountDownBean() {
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

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    @Override
    public String toString() {
        return "TimelapseCountDownAndRealNumBean{" +
                "dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                ", realNum=" + realNum +
                '}';
    }

    /**
     * Arguments run seconds, minutes, hours, then the count. Because all four are int, passing
     * them in clock order compiles and silently stores the wrong fields.
     */
    public TimelapseSportCountDownBean(int dl200Second, int dl200Minute, int dl200Hour, int realNum) {
        this.dl200Second = dl200Second;
        this.dl200Minute = dl200Minute;
        this.dl200Hour = dl200Hour;
        this.realNum = realNum;
    }

}
