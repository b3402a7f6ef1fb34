package soldafen.nginx.annularlight.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One DL200 time-lapse run as kept in an effect's JSON: when it ran, its number among the runs of
 * that effect, the shot counts (total = sport + point) and the shots one by one.
 */
public class ShootingHistory {
    private String effectCreateTime;
    private int shootingCount;
    private int totalNum;
    private int sportNum;
    private int pointNum;
    private List<ShootingDetail> shootingDetails = new ArrayList<>();

    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public int getShootingCount() {
        return shootingCount;
    }

    public void setShootingCount(int shootingCount) {
        this.shootingCount = shootingCount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public List<ShootingDetail> getShootingDetails() {
        return shootingDetails;
    }

    public void setShootingDetails(List<ShootingDetail> shootingDetails) {
        this.shootingDetails = shootingDetails;
    }
}
