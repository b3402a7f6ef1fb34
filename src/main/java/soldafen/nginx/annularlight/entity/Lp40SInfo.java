/*
 * Holds a brightness value (light) and a temperature value (temp) as plain ints with getters and
 * setters, and does no range checks.
 */
package soldafen.nginx.annularlight.entity;

public class Lp40SInfo {
    /**
     * The Temp
     */
    private int temp;
    /**
     * brightness
     */
    private int light;

    public static final String TAG = "Lp40SInfo";

    public int getLight() {
        return light;
    }

    public int getTemp() {
        return temp;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public Lp40SInfo() {
    }

    /**
     * Takes light first and temp second, which is the reverse of the field declaration order.
     */
    public Lp40SInfo(int light, int temp) {
        this.light = light;
        this.temp = temp;
    }

    public Lp40SInfo(int light, int temp, String name, int imageId) {
        this.light = light;
        this.temp = temp;
    }


}
