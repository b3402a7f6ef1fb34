/*
 * Holds one library entry: a name, an optional type string, and two int values, res and selRes. It
 * has getters, setters and a toString that prints all four. Three constructors cover the cases
 * with and without type and selRes.
 */
package soldafen.nginx.annularlight.entity;

public class LightSourceLibBean {
    private String name;
    private int res;
    private int  selRes;
    private String type;

    public LightSourceLibBean(String name, int res, int selRes) {
        this.name = name;
        this.res = res;
        this.selRes = selRes;
    }

    /**
     * Only this constructor sets type; the other two leave it null until setType is called.
     */
    public LightSourceLibBean(String type, String name, int res, int selRes) {
        this.type = type;
        this.name = name;
        this.res = res;
        this.selRes = selRes;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getSelRes() {
        return selRes;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves selRes at 0 and type null, so toString then prints type='null' and selRes=0.
     */
    public LightSourceLibBean(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSelRes(int selRes) {
        this.selRes = selRes;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LightSourceLibBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", res=" + res +
                ", selRes=" + selRes +
                '}';
    }
}
