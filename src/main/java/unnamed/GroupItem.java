/*
 * Mutable row holder with a getter and setter for each field except the eight colour and scene
 * strings, which only have setters. Nothing validates values: fields start as null, 0 or false and
 * keep whatever the caller sets. Keeping one row a header, a device or a footer is therefore up to
 * the code that fills the list.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * One row of the legacy groups list (App.group_Data): a group header, a device of that group
 * (devCode is its MAC) or the footer after the last group.
 */
public class GroupItem {

    private String title;
    private String devCode;
    private int deviceType;
    /**
     * The local group id and the server's group id are stored apart and never compared here;
     * either stays 0 until set.
     */
    private int groupId;
    private int serverGroupId;
    /**
     * head and foot are separate flags, so nothing here stops a row from being both or neither.
     */
    private boolean head;
    private boolean foot;
    private boolean gone;
    private boolean light;
    private boolean select;
    private boolean collect;
    /**
     * These stay null until their setters run; no getter reads them back and toString omits them.
     */
    private String cct1, cct2, hsi1, hsi2, scene1, scene2, rgbcw1, rgbcw2;

    public GroupItem() {
    }

    /**
     * Sets only the title; every other field keeps its default.
     */
    public GroupItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDevCode() {
        return devCode;
    }

    /**
     * Stored as given; null and any format pass through unchecked.
     */
    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getServerGroupId() {
        return serverGroupId;
    }

    public void setServerGroupId(int serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public boolean isFoot() {
        return foot;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }

    public boolean isGone() {
        return gone;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCct1(String cct1) {
        this.cct1 = cct1;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public void setScene1(String scene1) {
        this.scene1 = scene1;
    }

    public void setScene2(String scene2) {
        this.scene2 = scene2;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the identity fields and the head and foot flags; gone, light, select, collect and
        // the eight strings are left out.
        return "GroupItem{" +
                "title='" + title + '\'' +
                ", devCode='" + devCode + '\'' +
                ", deviceType=" + deviceType +
                ", groupId=" + groupId +
                ", serverGroupId=" + serverGroupId +
                ", head=" + head +
                ", foot=" + foot +
                '}';
    }
}
