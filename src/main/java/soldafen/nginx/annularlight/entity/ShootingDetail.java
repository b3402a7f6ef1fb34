/*
 * A small mutable record of three ints. serialNum starts at 1 and type and number start at 0, and
 * clear() returns an existing object to that same state.
 */
package soldafen.nginx.annularlight.entity;

public class ShootingDetail {
    private int serialNum;
    private int type;
    private int number;

    /**
     * Only serialNum is set here; type and number keep Java's default of 0.
     */
    public ShootingDetail(){
        this.serialNum = 1;
    }

    /**
     * Resets to the same values the no-arg constructor gives, so one instance can be reused.
     */
    public void clear(){
        this.serialNum = 1;
        this.type = 0;
        this.number = 0;
    }

    public int getNumber() {
        return number;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public int getType() {
        return type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShootingDetail{" +
                "serialNum=" + serialNum +
                ", type=" + type +
                ", number=" + number +
                '}';
    }

    /**
     * Takes all three values as given, with no range checks, so serialNum can be 0 or negative
     * here.
     */
    public ShootingDetail(int serialNum, int type, int number) {
        this.serialNum = serialNum;
        this.type = type;
        this.number = number;
    }
}
