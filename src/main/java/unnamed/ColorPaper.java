/*
 * Holds one colour gel as a DBFlow model row and, in a static list, the fixed catalogue of gels
 * the app ships with. The static block fills COLOR_PAPER_LIST once, when the class is first used,
 * through the six-argument constructor, so catalogue entries carry no row id. Rows read back from
 * the table are built through the no-argument constructor and the setters instead. copy moves a
 * catalogue entry's values onto such a row, so the row keeps its own key.
 */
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
     * The built-in gel catalogue: the gels that ColorPaperRepository.getGELSNumber gives the light
     * an index for, 20 per brand. Hue and saturation come from each swatch's approximate colour.
     */
    public static final List<ColorPaper> COLOR_PAPER_LIST = new ArrayList<>();

    static {
        // Entries keep the order in which they are added: the 20 LEE gels fill positions 0 to 19
        // and the 20 ROSCO gels positions 20 to 39, so inserting or reordering a line shifts the
        // position of every gel after it. Across this list hue runs from 21 to 354 and saturation
        // from 13 to 100.
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "002", "Rose Pink", 348, 55, "#FF738F"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "007", "Pale Yellow", 60, 13, "#FFFFDE"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "036", "Medium Pink", 340, 57, "#FF6E9E"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "088", "Lime Green", 92, 48, "#BEFF85"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "110", "Middle Rose", 335, 36, "#FFA3CA"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "115", "Peacock Blue", 177, 100, "#00C9BF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "117", "Steel Blue", 199, 36, "#A3E2FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "128", "Bright Pink", 333, 91, "#FF177F"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "131", "Marine Blue", 174, 99, "#02E3CC"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "148", "Bright Rose", 336, 92, "#FF1472"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "241", "Fluorescent 5700K", 180, 88, "#1AD8D8"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "243", "Fluorescent 3600K", 150, 41, "#87E5B6"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "500", "Double New Colour Blue", 234, 59, "#6977FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "701", "Provence", 269, 77, "#9A3BFF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "703", "Cold Lavender", 271, 47, "#C587FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "723", "Virgin Blue", 228, 100, "#0031F7"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "724", "Ocean Blue", 196, 83, "#2BC7FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "729", "Scuba Blue", 180, 100, "#007070"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "765", "Sunlight Yellow", 52, 57, "#FFEC6E"));
        COLOR_PAPER_LIST.add(new ColorPaper("LEE", "790", "Moroccan Pink", 354, 43, "#FF919C"));
        // From here the brand is ROSCO and numbers carry a letter prefix (R, G or E); no number
        // repeats in the list, so brand with number picks out exactly one entry.
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R38", "Light Rose", 326, 27, "#FFBBE2"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R44", "Middle Rose", 328, 46, "#FF8AC8"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R65", "Daylight Blue", 200, 100, "#00A9FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R92", "Turquoise", 164, 90, "#19FFC1"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R93", "Blue Green", 179, 99, "#01A3A0"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G152", "Pale Gold", 23, 34, "#FFCAA8"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G220", "Light Pink", 341, 28, "#FFB8CE"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G325", "Amber", 28, 86, "#FF8A24"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G342", "Deep Amber", 22, 100, "#FF5E00"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G720", "Green", 145, 100, "#00CD55"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G910", "Violet", 256, 46, "#A98AFF"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "G990", "Lavender", 268, 79, "#9235FD"));
        // E128, E723 and E724 repeat the name, hue, saturation and hex of LEE 128, 723 and 724,
        // and names such as Middle Rose or Daylight Blue occur twice, so neither name nor colour
        // identifies a gel; only brand with number does.
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E128", "Bright Pink", 333, 91, "#FF177F"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E153", "Pale Salmon", 354, 30, "#FFB2BA"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E156", "Chocolate", 21, 59, "#C57951"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E165", "Daylight Blue", 202, 89, "#1CACFF"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E723", "Virgin Blue", 228, 100, "#0031F7"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "E724", "Ocean Blue", 196, 83, "#2BC7FF"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R4590", "Deep Yellow", 51, 86, "#FFDE24"));
        COLOR_PAPER_LIST.add(new ColorPaper("ROSCO", "R9406", "Straw", 36, 23, "#FFE7C4"));
    }

    /**
     * Row id; it stays 0 for catalogue entries, because the six-argument constructor never sets
     * it, until setId or a table load gives it a value.
     */
    private int id;
    private String number;
    private String name;
    private String brand;
    private int hue;
    private int saturation;
    /**
     * Every catalogue value is a # followed by six hex digits; ColorPaperAdapter also accepts the
     * digits without the #, and shows gray for a blank or unparseable value.
     */
    private String hexColor;

    /**
     * Lets DBFlow create an empty instance when it loads a row and fill the fields afterwards;
     * every field starts at null or 0.
     */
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
        // other must not be null, or this first read throws NullPointerException and nothing is
        // changed.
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
