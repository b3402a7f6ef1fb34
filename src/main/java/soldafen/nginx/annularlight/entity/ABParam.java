package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

/********************************************
 * 类属性：记录AB点的参数
 ********************************************/

public class ABParam extends BaseModel {

    /**
     * Auto-increment primary key; 0 means not yet stored (see ABParam_Table.exists).
     */
    private int id;
    private int pointA;
    private int pointB;
    private int length;
    private boolean isAuto;

    public ABParam() {
    }

    /**
     * length is the A-B span, which the callers pass as |pointA - pointB|.
     */
    public ABParam(int pointA, int pointB, int length, boolean isAuto) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.length = length;
        this.isAuto = isAuto;
    }

    /**
     * Copies the points, span and mode but not the id, so the copy is stored as a new row.
     */
    public ABParam(ABParam param) {
        this(param.pointA, param.pointB, param.length, param.isAuto);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPointA() {
        return pointA;
    }

    public void setPointA(int pointA) {
        this.pointA = pointA;
    }

    public int getPointB() {
        return pointB;
    }

    public void setPointB(int pointB) {
        this.pointB = pointB;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    @NonNull
    @Override
    public String toString() {
        return "ABParam{" +
                "id=" + id +
                ", pointA=" + pointA +
                ", pointB=" + pointB +
                ", length=" + length +
                ", isAuto=" + isAuto +
                '}';
    }
}
