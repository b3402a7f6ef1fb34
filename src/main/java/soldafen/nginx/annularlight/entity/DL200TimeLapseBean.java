package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

public class DL200TimeLapseBean implements Serializable {
    private final  static String TAG ="DL200TimeLapseBean";

    private String effectCreateTime ;
    private int runLength = 100;
    private int runDirection = 1;
    private String speed = "00:00:00";
    private String gridTime = "00:00:00";
    private int photoNum = 48;
    private int shootMethod = 0;
    private String runAllTime="00:00:00";
    private int runState= -1;


    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public String getGridTime() {
        return gridTime;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getRunAllTime() {
        return runAllTime;
    }

    public int getRunAllTimeHour() {
        // Reads the first of the three colon-separated parts of runAllTime: "02:10:00" yields 2,
        // and the minute and second getters yield 10 and 0.
        return Integer.parseInt(runAllTime.split(":")[0]);
    }

    public int getRunAllTimeMinute() {
        return Integer.parseInt(runAllTime.split(":")[1]);
    }

    public int getRunAllTimeSecond() {
        return Integer.parseInt(runAllTime.split(":")[2]);
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunLength() {
        return runLength;
    }

    public int getRunState() {
        return runState;
    }

    public int getShootMethod() {
        return shootMethod;
    }

    public int getShutterSpeedHour() {
        // The shutter speed getters parse the speed string, as there is no separate shutter field;
        // for the default "00:00:00" all three return 0.
        return Integer.parseInt(speed.split(":")[0]);
    }

    public int getShutterSpeedMinute() {
        return Integer.parseInt(speed.split(":")[1]);
    }

    public int getShutterSpeedSecond() {
        return Integer.parseInt(speed.split(":")[2]);
    }

    public int getSingleFrameHour() {
        // The single frame getters parse gridTime the same way, with part 0 as hours, 1 as minutes
        // and 2 as seconds. A part missing from the string makes its getter throw
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(gridTime.split(":")[0]);
    }

    public int getSingleFrameMinute() {
        return Integer.parseInt(gridTime.split(":")[1]);
    }

    public int getSingleFrameSecond() {
        return Integer.parseInt(gridTime.split(":")[2]);
    }

    public String getSpeed() {
        return speed;
    }


    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public void setGridTime(String gridTime) {
        this.gridTime = gridTime;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setRunAllTime(String runAllTime) {
        this.runAllTime = runAllTime;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setRunLength(int runLength) {
        this.runLength = runLength;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setShootMethod(int shootMethod) {
        this.shootMethod = shootMethod;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "DL200TimeLapseBean{" +
                "effectCreateTime='" + effectCreateTime + '\'' +
                ", runLength=" + runLength +
                ", runDirection=" + runDirection +
                ", speed='" + speed + '\'' +
                ", gridTime='" + gridTime + '\'' +
                ", photoNum=" + photoNum +
                ", shootMethod=" + shootMethod +
                ", runAllTime='" + runAllTime + '\'' +
                ", runState=" + runState +
                '}';
    }
}
