/*
 * Holds three reconnect counts, success, failure and total, as a mutable message with a readable
 * toString.
 */
package soldafen.nginx.annularlight.event;

public class ReconnectResultEvent {
    private int mReconnectSuccessNum;
    private int mReconnectFailNum;
    private int mReconnectTotalNum;

    /**
     * Leaves all three counts at 0 until the setters are called.
     */
    public ReconnectResultEvent() {
    }

    public int getReconnectFailNum() {
        return mReconnectFailNum;
    }

    public int getReconnectSuccessNum() {
        return mReconnectSuccessNum;
    }

    public int getReconnectTotalNum() {
        return mReconnectTotalNum;
    }

    public void setReconnectFailNum(int reconnectFailNum) {
        mReconnectFailNum = reconnectFailNum;
    }

    public void setReconnectSuccessNum(int reconnectSuccessNum) {
        mReconnectSuccessNum = reconnectSuccessNum;
    }

    public void setReconnectTotalNum(int reconnectTotalNum) {
        mReconnectTotalNum = reconnectTotalNum;
    }

    /**
     * Prints each count under its field name, e.g. ReconnectResultEvent{mReconnectSuccessNum=2,
     * mReconnectFailNum=1, mReconnectTotalNum=3}.
     */
    @Override
    public String toString() {
        return "ReconnectResultEvent{" +
                "mReconnectSuccessNum=" + mReconnectSuccessNum +
                ", mReconnectFailNum=" + mReconnectFailNum +
                ", mReconnectTotalNum=" + mReconnectTotalNum +
                '}';
    }

    /**
     * Takes the counts in success, fail, total order; the total is stored as given, not computed
     * from the other two.
     */
    public ReconnectResultEvent(int reconnectSuccessNum, int reconnectFailNum, int reconnectTotalNum) {
        mReconnectSuccessNum = reconnectSuccessNum;
        mReconnectFailNum = reconnectFailNum;
        mReconnectTotalNum = reconnectTotalNum;
    }
}
