package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 色纸. One colour gel of a brand (LEE, ROSCO): its number, name, and colour as hue and
 * saturation and as a hex string. ColorPaperRepository writes COLOR_PAPER_LIST into the table.
 */
public class ColorPaper extends BaseModel {

    /**
     * The built-in gel catalogue. The tree holds no catalogue data, so it is empty.
     */
    public static final List<ColorPaper> COLOR_PAPER_LIST = new ArrayList<>();

    private int id;
    private String number;
    private String name;
    private String brand;
    private int hue;
    private int saturation;
    private String hexColor;

    public ColorPaper() {
    }

    public ColorPaper(String brand, String number, String name, int hue, int saturation, String hexColor) {
        this.brand = brand;
        this.number = number;
        this.name = name;
        this.hue = hue;
        this.saturation = saturation;
        this.hexColor = hexColor;
    }

    /**
     * Takes every value but the row id from other.
     */
    public void copy(ColorPaper other) {
        number = other.number;
        name = other.name;
        brand = other.brand;
        hue = other.hue;
        saturation = other.saturation;
        hexColor = other.hexColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }
}
