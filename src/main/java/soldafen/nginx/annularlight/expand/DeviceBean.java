package soldafen.nginx.annularlight.expand;

import java.util.List;

/**
 * One saved favorite shown as an expandable group: its title and lights (the children), the
 * favorite's type and data, and the device types it was made for, comma-separated.
 */
public class DeviceBean {

    private final int id;
    private final String title;
    private final List<LightDevice> items;
    private final int favoriteType;
    private final String favoriteData;
    private final String deviceType;
    private boolean select;

    public DeviceBean(int id, String title, List<LightDevice> items, int favoriteType, String favoriteData, String deviceType) {
        this.id = id;
        this.title = title;
        this.items = items;
        this.favoriteType = favoriteType;
        this.favoriteData = favoriteData;
        this.deviceType = deviceType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<LightDevice> getItems() {
        return items;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public String getFavoriteData() {
        return favoriteData;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
