/*
 * Stores one saved favourite: a temperature and a light value for each of four positions (left,
 * right, top, low), plus a name, an int image value and a default flag. It is a plain holder with
 * getters and setters and checks none of its values.
 */
package soldafen.nginx.annularlight.entity;

public class Lp40SInfoFav {
    private int leftTemp;
    private int leftLight;
    private int rightTemp;
    private int rightLight;
    private int topTemp;
    private int topLight;

    /**
     * 偏向于底部照射灯光
     */
    private int lowTemp;
    private int lowLight;
    /**
     * 收藏名称
     */
    private String name;
    /**
     * Read through isDef() and written through setDef(boolean); the no-argument constructor leaves
     * it false.
     */
    private boolean isDef;
    /**
     * 收藏图片
     */
    private int image;
    public static final String TAG = "Lp40SInfoFav";

    public int getImage() {
        return image;
    }

    public int getLeftLight() {
        return leftLight;
    }

    public int getLeftTemp() {
        return leftTemp;
    }

    public int getLowLight() {
        return lowLight;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public String getName() {
        return name;
    }

    public int getRightLight() {
        return rightLight;
    }

    public int getRightTemp() {
        return rightTemp;
    }

    public int getTopLight() {
        return topLight;
    }

    public int getTopTemp() {
        return topTemp;
    }

    public boolean isDef() {
        return isDef;
    }

    public void setDef(boolean def) {
        isDef = def;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLeftLight(int leftLight) {
        this.leftLight = leftLight;
    }

    public void setLeftTemp(int leftTemp) {
        this.leftTemp = leftTemp;
    }

    public void setLowLight(int lowLight) {
        this.lowLight = lowLight;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightLight(int rightLight) {
        this.rightLight = rightLight;
    }

    public void setRightTemp(int rightTemp) {
        this.rightTemp = rightTemp;
    }

    public void setTopLight(int topLight) {
        this.topLight = topLight;
    }

    public void setTopTemp(int topTemp) {
        this.topTemp = topTemp;
    }

    /**
     * Arguments come in light-then-temp pairs in the order left, right, top, low, but the fields
     * are declared temp-then-light. Passing values in field order would swap every light with its
     * temperature. For example, (50, 3200, ...) sets leftLight to 50 and leftTemp to 3200.
     */
    public Lp40SInfoFav(int leftLight, int leftTemp, int rightLight, int rightTemp,
                        int topLight, int topTemp, int lowLight, int lowTemp,
                        String name, int image, boolean isDef) {
        this.leftLight = leftLight;
        this.leftTemp = leftTemp;
        this.rightLight = rightLight;
        this.rightTemp = rightTemp;
        this.topLight = topLight;
        this.topTemp = topTemp;
        this.lowTemp = lowTemp;
        this.lowLight = lowLight;
        this.name = name;
        this.image = image;
        this.isDef = isDef;
    }

    /**
     * Leaves every int at 0, name null and isDef false; callers then fill the fields through the
     * setters.
     */
    public Lp40SInfoFav() {
    }
}
