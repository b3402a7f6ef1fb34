package soldafen.nginx.annularlight.entity;

/**
 * Time left of a DL200 realtime run, as the device reports it: second, minute and hour bytes in that
 * order, each read unsigned.
 */
public class RealTimeCountDownBean {

    private int dl200Second;
    private int dl200Minute;
    private int dl200Hour;

    public RealTimeCountDownBean(byte dl200Second, byte dl200Minute, byte dl200Hour) {
        this.dl200Second = dl200Second & 0xFF;
        this.dl200Minute = dl200Minute & 0xFF;
        this.dl200Hour = dl200Hour & 0xFF;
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

    @Override
    public String toString() {
        return "RealTimeCountDownBean{" +
                "dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                '}';
    }
}
