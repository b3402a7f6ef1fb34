/*
 * Bundles INT_NUM, HUE_NUM and SAT_NUM with an INT_NUM_1000 value, a fan mode, a hex string and an
 * array of seven preset strings, and is marked deprecated. Its four constructors differ only in
 * which of these they set. The public int fields can be read or written directly as well as
 * through the getters and setters.
 */
package soldafen.nginx.annularlight.entity;

// 废弃
@Deprecated
public class HsvDataBean {

    /**
     * INT_NUM : 50
     * HUE_NUM : 210
     * SAT_NUM : 100
     * DATA_SOURCE : ["#FF0000","#FFA800","#FFFF00","#00FF00","#00FFFF","#00A8FF","#FFFFFF"]
     */
    public int INT_NUM;
    /**
     * Stays 0 unless the four- or five-argument constructor or setINT_NUM_1000 sets it; the other
     * constructors leave it untouched.
     */
    public int INT_NUM_1000 = 0;

    public int HUE_NUM;
    public int SAT_NUM;
    public String RGB_HEX = "";
    /**
     * getDATA_SOURCE returns this array itself, so changes a caller makes alter the bean. toString
     * reads indices 0 to 6, so if an array with fewer than seven entries is set, toString throws.
     */
    private String[] DATA_SOURCE = new String[]{"#FF0000", "#FFA800", "#FFFF00", "#00FF00", "#00FFFF", "#00A8FF", "#FFFFFF"};
    private int fanMode = 0;

    @Override
    public String toString() {
        return "HsvDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", INT_NUM_1000=" + INT_NUM_1000 +
                ", HUE_NUM=" + HUE_NUM +
                ", SAT_NUM=" + SAT_NUM +
                ", DATA_SOURCE[0]=" + DATA_SOURCE[0] +
                ", DATA_SOURCE[1]=" + DATA_SOURCE[1] +
                ", DATA_SOURCE[2]=" + DATA_SOURCE[2] +
                ", DATA_SOURCE[3]=" + DATA_SOURCE[3] +
                ", DATA_SOURCE[4]=" + DATA_SOURCE[4] +
                ", DATA_SOURCE[5]=" + DATA_SOURCE[5] +
                ", DATA_SOURCE[6]=" + DATA_SOURCE[6] +
                ", fanMode=" + fanMode +
                ", RGB_HEX=" + RGB_HEX +
                '}';
    }

    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM, int fanMode, int INT_NUM_1000) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.fanMode = fanMode;
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM, int INT_NUM_1000) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    /**
     * Leaves fanMode and INT_NUM_1000 at their default 0 and RGB_HEX at its initial value.
     */
    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
    }

    /**
     * Fills in 50, 210 and 100, the sample values listed in the field comment, while fanMode and
     * INT_NUM_1000 stay 0.
     */
    public HsvDataBean() {

        INT_NUM = 50;
        HUE_NUM = 210;
        SAT_NUM = 100;


    }


    public String[] getDATA_SOURCE() {
        return DATA_SOURCE;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getHUE_NUM() {
        return HUE_NUM;
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    public int getINT_NUM_1000() {
        return INT_NUM_1000;
    }

    public String getRGB_HEX() {
        return RGB_HEX;
    }

    public int getSAT_NUM() {
        return SAT_NUM;
    }

    public void setDATA_SOURCE(String[] DATA_SOURCE) {
        this.DATA_SOURCE = DATA_SOURCE;
    }


    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setHUE_NUM(int HUE_NUM) {
        this.HUE_NUM = HUE_NUM;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    public void setINT_NUM_1000(int INT_NUM_1000) {
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    public void setRGB_HEX(String RGB_HEX) {
        this.RGB_HEX = RGB_HEX;
    }

    public void setSAT_NUM(int SAT_NUM) {
        this.SAT_NUM = SAT_NUM;
    }
}
