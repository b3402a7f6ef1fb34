/*
 * Carries the settings of an A/B-point run as a Serializable holder: speed, direction, curve,
 * loop, start/stop state, whether A/B setup is active, and a pause time. toString renders each
 * code as a label.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DL200ABBean implements Serializable {
    /**
     * By default speed is 1, every code is 0 and pauseTime is -1; toString prints -1 as it is.
     */
    private int runSpeed = 1;
    private int runDirection = 0;
    private int runMode = 0;
    private int runLoop = 0;
    private int runState = 0;
    private int setState = 0;
    private int pauseTime = -1;

    public int getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public int getRunLoop() {
        return runLoop;
    }

    public void setRunLoop(int runLoop) {
        this.runLoop = runLoop;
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

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public int getSetState() {
        return setState;
    }

    public void setSetState(int setState) {
        this.setState = setState;
    }

    @NonNull
    @Override
    public String toString() {
        // Each code is tested against 0 only, so any nonzero value takes the second label. For
        // example, runDirection 3 prints "B to A" and runMode 1 prints the eased curve. runSpeed
        // and pauseTime are printed raw.
        String direction = runDirection==0? "A to B" : "B to A";
        String runModeStr = runMode==0? "匀速" : "缓动";
        String loopStr = runLoop==0? "关闭" : "开启";
        String runStateStr = runState==0? "终止" : "启动";
        String setStateStr = setState==0? "正常状态" : "处于AB点设置状态";
        return "运行速度->" + runSpeed + ", 运行方向->" + direction + ", 运行曲线->" + runModeStr + ", 循环->" + loopStr + ", 运行状态->" + runStateStr + ", 设置状态->" + setStateStr + ", 暂停时间->"+pauseTime;
    }
}
