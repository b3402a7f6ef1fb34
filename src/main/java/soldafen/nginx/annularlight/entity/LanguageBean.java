package soldafen.nginx.annularlight.entity;

/**
 * A language the app offers: the name shown in the list and the tag that selects its locale.
 */
public class LanguageBean {
    private String name;
    private String tag;

    public LanguageBean(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
