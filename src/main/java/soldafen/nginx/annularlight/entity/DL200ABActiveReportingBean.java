/*
 * Holds one status report of an A/B-point run: whether it is running, which point it is heading
 * to, and whether it is searching for point A or B. toString turns those codes into Chinese
 * labels.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

public class DL200ABActiveReportingBean {
    private int runState = 0;
    private int goToPoint = 0;

    private int findState = 0;

    public int getFindState() {
        return findState;
    }

    public void setFindState(int findState) {
        this.findState = findState;
    }

    public int getGoToPoint() {
        return goToPoint;
    }

    public void setGoToPoint(int goToPoint) {
        this.goToPoint = goToPoint;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    @NonNull
    @Override
    public String toString() {
        // runState and goToPoint are read as zero versus anything else, so runState 2 still reads
        // as running. findState is matched exactly, and any value outside 0–2 leaves its label
        // empty.
        String runStateStr = runState==0? "运行结束" : "运行中";
        String goToPointStr = goToPoint==0? "A点去往B点" : "B点去往A点";
        String findStateStr = "";
        if (findState==0) {
            findStateStr = "正常状态";
        } else if (findState==1) {
            findStateStr = "正在找A点";
        } else if (findState==2) {
            findStateStr = "正在找B点";
        }
        return runStateStr + "," + goToPointStr + "," + findStateStr;
    }
}
