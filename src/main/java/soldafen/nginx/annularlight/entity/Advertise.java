/*
 * Holds one advertisement record: a numeric id, the time it was added kept as an unparsed string,
 * and two image URL strings, one for the image and one for its detail image. There are only
 * getters and setters, with no checks.
 */
package soldafen.nginx.annularlight.entity;

public class Advertise {
    private int id;
    private String addTime;
    private String imageUrl;
    private String imageDetailUrl;

    public String getAddTime() {
        return addTime;
    }

    public int getId() {
        return id;
    }

    public String getImageDetailUrl() {
        return imageDetailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageDetailUrl(String imageDetailUrl) {
        this.imageDetailUrl = imageDetailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
