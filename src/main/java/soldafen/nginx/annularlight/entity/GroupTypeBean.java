package soldafen.nginx.annularlight.entity;

/**
 * One group type as the group-type list shows it: icon, name and tips. All three are resource ids.
 */
public class GroupTypeBean {
    private int icon;
    private int groupMode;
    private int grouptips;

    public GroupTypeBean(int icon, int groupMode, int grouptips) {
        this.icon = icon;
        this.groupMode = groupMode;
        this.grouptips = grouptips;
    }

    public int getIcon() {
        return icon;
    }

    public int getGroupMode() {
        return groupMode;
    }

    public int getGrouptips() {
        return grouptips;
    }
}
