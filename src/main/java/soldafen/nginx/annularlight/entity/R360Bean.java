/*
 * Plain holder for one set of settings: a relation light MAC string and switch, tape switch,
 * brightness, mode, hue and saturation, a list of color block strings with a selected position,
 * and scene and table effect values. The constructor only seeds six hex color strings. Every other
 * field starts from its initializer and changes only through a setter that stores the value
 * unchecked. toString prints all fields in declaration order.
 */
package soldafen.nginx.annularlight.entity;

import java.util.ArrayList;
import java.util.List;

public class R360Bean {

    /**
     * Stays null until set, and toString then prints it as the text null inside the quotes.
     */
    private String relationLightMac = null;
    private boolean isRelationLightOpen = false;
    private boolean isR360TapeOpen = true;
    private int brightnessNum = 50;
    private int tapeMode = 0;
    private int hueNum = 200;
    private int satNum = 98;
    /**
     * Created empty here and seeded by the constructor, so a new bean always starts with six
     * entries.
     */
    private List<String> colorBlocks = new ArrayList<>();
    /**
     * Defaults to 4, which on the seeded list points at the fifth of six blocks, "#05A8FF".
     * Nothing ties it to the list's size once the list is replaced.
     */
    private int blocksSelectedPosition = 4;

    private int sceneEffectType = 0;
    private int sceneEffectPosition = 3;
    private int tableDirection = 0;
    private int tableSpeed = 1;
    private int tableRunDuration = 10;
    private boolean isR360TableOpen = false;

    public R360Bean() {
        // The initializer has just created an empty list, so this check is true in the constructor
        // and the six defaults are always added.
        if (getColorBlocks().size() == 0) {
            getColorBlocks().add("#FF0000");
            getColorBlocks().add("#FFA800");
            getColorBlocks().add("#FFFC00");
            getColorBlocks().add("#03FF1F");
            getColorBlocks().add("#05A8FF");
            getColorBlocks().add("#F600FF");
        }
    }

    public int getBlocksSelectedPosition() {
        return blocksSelectedPosition;
    }

    public int getBrightnessNum() {
        return brightnessNum;
    }

    /**
     * Returns the live list, so adding to or clearing it through this reference changes the bean
     * directly.
     */
    public List<String> getColorBlocks() {
        return colorBlocks;
    }

    public int getHueNum() {
        return hueNum;
    }

    public String getRelationLightMac() {
        return relationLightMac;
    }

    public int getSatNum() {
        return satNum;
    }

    public int getSceneEffectPosition() {
        return sceneEffectPosition;
    }

    public int getSceneEffectType() {
        return sceneEffectType;
    }

    public int getTableDirection() {
        return tableDirection;
    }

    public int getTableRunDuration() {
        return tableRunDuration;
    }

    public int getTableSpeed() {
        return tableSpeed;
    }

    public int getTapeMode() {
        return tapeMode;
    }

    public boolean isR360TableOpen() {
        return isR360TableOpen;
    }

    public boolean isR360TapeOpen() {
        return isR360TapeOpen;
    }

    public boolean isRelationLightOpen() {
        return isRelationLightOpen;
    }

    public void setBlocksSelectedPosition(int blocksSelectedPosition) {
        this.blocksSelectedPosition = blocksSelectedPosition;
    }

    public void setBrightnessNum(int brightnessNum) {
        this.brightnessNum = brightnessNum;
    }

    /**
     * Clears the current list before swapping in a different one. Any reference obtained earlier
     * from getColorBlocks then becomes empty.
     */
    public void setColorBlocks(List<String> colorBlocks) {
        // Clearing is skipped when the same list is passed back in, since it would otherwise empty
        // the very list about to be stored.
        if (this.colorBlocks != colorBlocks) {
            this.colorBlocks.clear();
        }
        this.colorBlocks = colorBlocks;
    }

    public void setHueNum(int hueNum) {
        this.hueNum = hueNum;
    }

    public void setR360TableOpen(boolean isR360TableOpen) {
        this.isR360TableOpen = isR360TableOpen;
    }

    public void setR360TapeOpen(boolean isR360TapeOpen) {
        this.isR360TapeOpen = isR360TapeOpen;
    }

    public void setRelationLightMac(String relationLightMac) {
        this.relationLightMac = relationLightMac;
    }

    public void setRelationLightOpen(boolean isRelationLightOpen) {
        this.isRelationLightOpen = isRelationLightOpen;
    }

    public void setSatNum(int satNum) {
        this.satNum = satNum;
    }

    public void setSceneEffectPosition(int sceneEffectPosition) {
        this.sceneEffectPosition = sceneEffectPosition;
    }

    public void setSceneEffectType(int sceneEffectType) {
        this.sceneEffectType = sceneEffectType;
    }

    public void setTableDirection(int tableDirection) {
        this.tableDirection = tableDirection;
    }

    public void setTableRunDuration(int tableRunDuration) {
        this.tableRunDuration = tableRunDuration;
    }

    public void setTableSpeed(int tableSpeed) {
        this.tableSpeed = tableSpeed;
    }

    public void setTapeMode(int tapeMode) {
        this.tapeMode = tapeMode;
    }

    /**
     * colorBlocks is appended through the list's own toString, which prints the entries in square
     * brackets separated by commas.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("R360Bean{relationLightMac='");
        sb.append(relationLightMac);
        sb.append("', isRelationLightOpen=");
        sb.append(isRelationLightOpen);
        sb.append(", isR360TapeOpen=");
        sb.append(isR360TapeOpen);
        sb.append(", brightnessNum=");
        sb.append(brightnessNum);
        sb.append(", tapeMode=");
        sb.append(tapeMode);
        sb.append(", hueNum=");
        sb.append(hueNum);
        sb.append(", satNum=");
        sb.append(satNum);
        sb.append(", colorBlocks=");
        sb.append(colorBlocks);
        sb.append(", blocksSelectedPosition=");
        sb.append(blocksSelectedPosition);
        sb.append(", sceneEffectType=");
        sb.append(sceneEffectType);
        sb.append(", sceneEffectPosition=");
        sb.append(sceneEffectPosition);
        sb.append(", tableDirection=");
        sb.append(tableDirection);
        sb.append(", tableSpeed=");
        sb.append(tableSpeed);
        sb.append(", tableRunDuration=");
        sb.append(tableRunDuration);
        sb.append(", isR360TableOpen=");
        sb.append(isR360TableOpen);
        sb.append("}");
        return sb.toString();
    }
}
