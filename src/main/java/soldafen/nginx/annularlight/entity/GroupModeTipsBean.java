package soldafen.nginx.annularlight.entity;

/**
 * One group mode as the mode picker shows it (0 unified control, 1 streamer, 2 programming): its
 * small icon, name and description strings, big top icon, tips string, and whether it is the
 * group's current mode. Icons and texts are resource ids.
 */
public class GroupModeTipsBean {
    private int graoupType;
    private int modeTipsIcon;
    private int modeName;
    private int modelName_1;
    private int topIcon;
    private int tips;
    private boolean currentMode;

    public GroupModeTipsBean(int graoupType, int modeTipsIcon, int modeName, int modelName_1, int topIcon, int tips, boolean currentMode) {
        this.graoupType = graoupType;
        this.modeTipsIcon = modeTipsIcon;
        this.modeName = modeName;
        this.modelName_1 = modelName_1;
        this.topIcon = topIcon;
        this.tips = tips;
        this.currentMode = currentMode;
    }

    public int getGraoupType() {
        return graoupType;
    }

    public int getModeTipsIcon() {
        return modeTipsIcon;
    }

    public int getModeName() {
        return modeName;
    }

    public int getModelName_1() {
        return modelName_1;
    }

    public int getTopIcon() {
        return topIcon;
    }

    public int getTips() {
        return tips;
    }

    public boolean isCurrentMode() {
        return currentMode;
    }
}
