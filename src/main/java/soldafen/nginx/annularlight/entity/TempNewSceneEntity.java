/*
 * Holds one editable set of parameters for each of nineteen scene effects, grouped in one object
 * so they can be read and replaced together. The outer constructor builds every nested settings
 * object through its no-argument constructor, so a fresh instance returns no null from any getter
 * until a setter stores null. Each nested type is a non-static inner class, so code outside must
 * create one through an existing outer instance, as in entity.new Lighting(). Single settings are
 * plain ints, while two-value settings are int arrays whose setters copy elements into the array
 * already held rather than replacing it. No setter in this file clamps or range-checks a value.
 */
package soldafen.nginx.annularlight.entity;

/**
 * Its only behaviour is default construction plus one getter and one setter per effect field; it
 * has no logic that combines or compares effects.
 */
public class TempNewSceneEntity {

    /**
     * Each effect has one field, which refers to an instance of the matching inner class; such an
     * instance also carries an implicit reference back to this outer object.
     */
    private Lighting lighting;
    private Paparazzi paparazzi;
    private Explosion explosion;
    private Welding welding;
    private CCTFlash cctFlash;
    private HUEFlash hueFlash;
    private CCTPulse cctPulse;
    private HUEPulse huePulse;
    private SquadCar squadCar;
    private CandleLight candleLight;
    private HUELoop hueLoop;
    private CCTLoop cctLoop;
    private INTLoop intLoop;
    private DisplayScreen displayScreen;
    private Fireworks fireworks;
    private Party party;
    private Music music;
    private MusicFollow musicFollow;
    private DefectiveBulb defectiveBulb;

    /**
     * After this runs, each of the nineteen fields refers to a newly built object, so a getter
     * called on a fresh instance returns a usable object rather than null; the creation order does
     * not affect the result.
     */
    public TempNewSceneEntity() {
        this.lighting = new Lighting();
        this.paparazzi = new Paparazzi();
        this.defectiveBulb = new DefectiveBulb();
        this.explosion = new Explosion();
        this.welding = new Welding();
        this.cctFlash = new CCTFlash();
        this.hueFlash = new HUEFlash();
        this.cctPulse = new CCTPulse();
        this.huePulse = new HUEPulse();
        this.squadCar = new SquadCar();
        this.candleLight = new CandleLight();
        this.hueLoop = new HUELoop();
        this.cctLoop = new CCTLoop();
        this.intLoop = new INTLoop();
        this.displayScreen = new DisplayScreen();
        this.fireworks = new Fireworks();
        this.party = new Party();
        this.music = new Music();
        this.musicFollow = new MusicFollow();
    }

    /**
     * Returns the held object itself, not a copy, so changing its fields through the returned
     * reference changes this entity's state directly; every getter in this group behaves the same
     * way.
     */
    public CandleLight getCandleLight() {
        return candleLight;
    }

    public CCTFlash getCctFlash() {
        return cctFlash;
    }

    public CCTLoop getCctLoop() {
        return cctLoop;
    }

    public CCTPulse getCctPulse() {
        return cctPulse;
    }

    public DefectiveBulb getDefectiveBulb() {
        return defectiveBulb;
    }

    public DisplayScreen getDisplayScreen() {
        return displayScreen;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    public Fireworks getFireworks() {
        return fireworks;
    }

    public HUEFlash getHueFlash() {
        return hueFlash;
    }

    public HUELoop getHueLoop() {
        return hueLoop;
    }

    public HUEPulse getHuePulse() {
        return huePulse;
    }

    public INTLoop getIntLoop() {
        return intLoop;
    }

    public Lighting getLighting() {
        return lighting;
    }

    public Music getMusic() {
        return music;
    }

    public MusicFollow getMusicFollow() {
        return musicFollow;
    }

    public Paparazzi getPaparazzi() {
        return paparazzi;
    }

    public Party getParty() {
        return party;
    }

    public SquadCar getSquadCar() {
        return squadCar;
    }

    public Welding getWelding() {
        return welding;
    }

    /**
     * Replaces the reference with no null check, so after setCandleLight(null), getCandleLight()
     * returns null; every outer setter below follows this rule.
     */
    public void setCandleLight(CandleLight candleLight) {
        this.candleLight = candleLight;
    }

    public void setCctFlash(CCTFlash cctFlash) {
        this.cctFlash = cctFlash;
    }

    public void setCctLoop(CCTLoop cctLoop) {
        this.cctLoop = cctLoop;
    }

    public void setCctPulse(CCTPulse cctPulse) {
        this.cctPulse = cctPulse;
    }

    public void setDefectiveBulb(DefectiveBulb defectiveBulb) {
        this.defectiveBulb = defectiveBulb;
    }

    public void setDisplayScreen(DisplayScreen displayScreen) {
        this.displayScreen = displayScreen;
    }

    public void setExplosion(Explosion explosion) {
        this.explosion = explosion;
    }

    public void setFireworks(Fireworks fireworks) {
        this.fireworks = fireworks;
    }

    public void setHueFlash(HUEFlash hueFlash) {
        this.hueFlash = hueFlash;
    }

    public void setHueLoop(HUELoop hueLoop) {
        this.hueLoop = hueLoop;
    }

    public void setHuePulse(HUEPulse huePulse) {
        this.huePulse = huePulse;
    }

    public void setIntLoop(INTLoop intLoop) {
        this.intLoop = intLoop;
    }

    public void setLighting(Lighting lighting) {
        this.lighting = lighting;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public void setMusicFollow(MusicFollow musicFollow) {
        this.musicFollow = musicFollow;
    }

    public void setPaparazzi(Paparazzi paparazzi) {
        this.paparazzi = paparazzi;
    }

    public void setParty(Party party) {
        this.party = party;
    }

    public void setSquadCar(SquadCar squadCar) {
        this.squadCar = squadCar;
    }

    public void setWelding(Welding welding) {
        this.welding = welding;
    }


    /**
     * Three-int effect holding brightness, temperature_color and rate, with no red_green or amber.
     */
    public class Lighting {
        private int brightness;
        private int temperature_color;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * These values are what the outer constructor gives every new entity, so changing them
         * changes the starting state of all newly created scenes.
         */
        public Lighting() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Stores the three arguments as given, in the order brightness, temperature_color, rate;
         * none is checked, so a negative or very large value is kept unchanged.
         */
        public Lighting(int brightness, int temperature_color, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.rate = rate;
        }
    }

    /**
     * Has the same four settings as CCTFlash, CCTPulse and DefectiveBulb: brightness,
     * temperature_color, red_green and rate.
     */
    public class Paparazzi {
        private int brightness;
        private int temperature_color;
        private int red_green;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * Defaults are 50, 55, 50 and 5, the same as those of the other four-setting effects in
         * this file.
         */
        public Paparazzi() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Argument order is brightness, temperature_color, red_green, rate; because all four are
         * int, swapping two of them still compiles, so callers must keep this order themselves.
         */
        public Paparazzi(int brightness, int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Field layout and defaults match Paparazzi exactly, but it is a separate type held in its own
     * field, so a value set on one never affects the other.
     */
    public class DefectiveBulb {
        private int brightness;
        private int temperature_color;
        private int red_green;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public DefectiveBulb() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Same argument order as the Paparazzi constructor; values are stored unchecked.
         */
        public DefectiveBulb(int brightness, int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Adds amber to the four-setting layout; amber defaults to 5 alongside 50, 55, 50 and 5 for
     * the other fields.
     */
    public class Explosion {
        private int brightness;
        private int temperature_color;
        private int red_green;
        private int rate;
        private int amber;

        public Explosion() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
            this.amber = 5;
        }

        public int getAmber() {
            return amber;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Five int arguments in the order brightness, temperature_color, red_green, rate, amber,
         * with amber last.
         */
        public Explosion(int brightness, int temperature_color,int red_green,int rate,int amber) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
            this.amber = amber;
        }
    }

    /**
     * Holds brightness as a two-element int array instead of a single value, alongside the usual
     * temperature_color, red_green and rate.
     */
    public class Welding {
        /**
         * Holds the two brightness values at index 0 and index 1, defaulting to [0, 50]. The
         * setter below writes into this array, so it must exist with at least two slots.
         */
        private int brightness[];
        private int temperature_color;
        private int red_green;
        private int rate;

        /**
         * Returns the live array, so a write such as getBrightness()[1] = 80 changes this effect
         * without going through the setter.
         */
        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * Allocates a new two-slot array for each instance, so two Welding objects built this way
         * never share brightness storage.
         */
        public Welding() {
            brightness = new int[2];
            brightness[0] = 0;
            brightness[1] = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        /**
         * Copies only value[0] and value[1] into the existing array; a null or one-element
         * argument is ignored and leaves the old pair, and any extra elements are dropped.
         * Example: starting from [0, 50], {10, 90, 30} gives [10, 90], while {10} leaves [0, 50].
         */
        public void setBrightness(int value[]) {
            if (value != null && value.length >= 2){
                brightness[0] = value[0];
                brightness[1] = value[1];
            }
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Keeps the caller's array by reference rather than copying it, so a later setBrightness
         * writes into that same array: after passing b = {10, 20}, calling setBrightness(new
         * int[]{5, 6}) leaves b holding {5, 6}.
         */
        public Welding(int brightness[], int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Identical in fields, defaults and constructors to CCTPulse; each is its own type with
     * independent state inside the entity.
     */
    public class CCTFlash {
        private int brightness;
        private int temperature_color;
        private int red_green;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public CCTFlash() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Stores the four arguments unchecked, in the same order as the other four-setting
         * constructors.
         */
        public CCTFlash(int brightness, int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Uses hues and saturation where the CCT effects use temperature_color and red_green; shares
     * its field set with HUEPulse. Defaults are brightness 50, hues 210, saturation 100 and rate
     * 5.
     */
    public class HUEFlash {
        private int brightness;
        private int hues;
        private int saturation;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        public HUEFlash() {
            this.brightness = 50;
            this.hues = 210;
            this.saturation = 100;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        /**
         * Argument order is brightness, hues, saturation, rate, with hues in the slot the CCT
         * constructors use for temperature_color.
         */
        public HUEFlash(int brightness, int hues,int saturation,int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.saturation = saturation;
            this.rate = rate;
        }
    }

    /**
     * Same shape as CCTFlash, but held in its own field, so editing one never changes the other.
     */
    public class CCTPulse {
        private int brightness;
        private int temperature_color;
        private int red_green;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public CCTPulse() {
            this.brightness = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        public CCTPulse(int brightness, int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Mirrors HUEFlash in fields, defaults and argument order; the two objects are separate and
     * have no shared state.
     */
    public class HUEPulse {
        private int brightness;
        private int hues;
        private int saturation;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        public HUEPulse() {
            this.brightness = 50;
            this.hues = 210;
            this.saturation = 100;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public HUEPulse(int brightness, int hues,int saturation,int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.saturation = saturation;
            this.rate = rate;
        }
    }

    /**
     * Three ints: brightness, color and rate, defaulting to 50, 2 and 5. color is one int code,
     * and setColor accepts any int as given.
     */
    public class SquadCar {
        private int brightness;
        private int color;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getColor() {
            return color;
        }

        public int getRate() {
            return rate;
        }

        public SquadCar() {
            this.brightness = 50;
            this.color = 2;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * Argument order is brightness, color, rate.
         */
        public SquadCar(int brightness, int color,int rate) {
            this.brightness = brightness;
            this.color = color;
            this.rate = rate;
        }
    }

    /**
     * Combines a two-value brightness array with temperature_color, red_green, rate and amber.
     */
    public class CandleLight {
        private int brightness[];
        private int temperature_color;
        private int red_green;
        private int rate;
        private int amber;

        public int getAmber() {
            return amber;
        }

        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * Defaults are brightness [50, 100], temperature_color 32, red_green 50, rate 5 and amber
         * 5; unlike the [0, 50] pairs of Welding, DisplayScreen and INTLoop, both brightness
         * entries here are non-zero.
         */
        public CandleLight() {
            brightness = new int[2];
            brightness[0] = 50;
            brightness[1] = 100;
            this.temperature_color = 32;
            this.red_green = 50;
            this.rate = 5;
            this.amber = 5;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        /**
         * The parameter shadows the field, so this.brightness is the stored array and brightness
         * is the argument. Only the first two argument elements are copied, and null or shorter
         * input is ignored.
         */
        public void setBrightness(int brightness[]) {
            if (brightness != null && brightness.length >= 2){
                this.brightness[0] = brightness[0];
                this.brightness[1] = brightness[1];
            }
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Keeps the caller's brightness array by reference, as Welding's array constructor does,
         * so later setter calls write into that caller-owned array.
         */
        public CandleLight(int brightness[], int temperature_color, int red_green,int rate,int amber) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
            this.amber = amber;
        }
    }

    /**
     * Holds brightness, a two-value hues array and rate; the pair defaults to [0, 360] and
     * brightness and rate to 50 and 5.
     */
    public class HUELoop {
        private int brightness;
        private int hues[];
        private int rate;

        public int getBrightness() {
            return this.brightness;
        }

        /**
         * Returns the stored array itself, so the caller and this object see the same two values.
         */
        public int[] getHues() {
            return this.hues;
        }

        public int getRate() {
            return this.rate;
        }

        public HUELoop() {
            this.brightness = 50;
            this.hues = new int[2];
            this.hues[0] = 0;
            this.hues[1] = 360;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        /**
         * Example: setHues(new int[]{30, 90, 150}) makes the pair [30, 90] and ignores 150, while
         * setHues(new int[]{30}) leaves it unchanged. The two values are not ordered or checked,
         * so {300, 20} is stored as given.
         */
        public void setHues(int hues[]) {
            if (hues != null && hues.length >= 2){
                this.hues[0] = hues[0];
                this.hues[1] = hues[1];
            }
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * For setHues to work, the array given here must be non-null and have at least two slots,
         * because setHues writes into it rather than replacing it.
         */
        public HUELoop(int brightness, int hues[],int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.rate = rate;
        }
    }

    /**
     * Holds brightness, a two-value temperature_color array defaulting to [32, 56], and rate.
     */
    public class CCTLoop {
        private int brightness;
        private int temperature_color[];
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int[] getTemperature_color() {
            return temperature_color;
        }

        public CCTLoop() {
            this.brightness = 50;
            this.temperature_color = new int[2];
            this.temperature_color[0] = 32;
            this.temperature_color[1] = 56;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * Copies elements into the existing pair, so a reference taken earlier from
         * getTemperature_color() sees the new values; null or one-element input changes nothing.
         */
        public void setTemperature_color(int temperature_color[]) {
            if (temperature_color != null && temperature_color.length >= 2){
                this.temperature_color[0] = temperature_color[0];
                this.temperature_color[1] = temperature_color[1];
            }
        }

        /**
         * Keeps the given array by reference, with the same non-null, two-slot precondition that
         * the setter relies on.
         */
        public CCTLoop(int brightness, int temperature_color[],int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.rate = rate;
        }
    }

    /**
     * Holds a two-value brightness array plus cct_hsi_num, a single temperature_color, a single
     * hues and rate. temperature_color and hues are both stored at all times, whatever cct_hsi_num
     * holds.
     */
    public class INTLoop {
        private int brightness[];
        private int cct_hsi_num;
        private int temperature_color;
        private int hues;
        private int rate;

        public int[] getBrightness() {
            return brightness;
        }

        public int getCct_hsi_num() {
            return cct_hsi_num;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * Defaults are brightness [0, 50], cct_hsi_num 0, temperature_color 55, hues 210 and rate
         * 5, matching the single-value defaults of the CCT and HUE effects.
         */
        public INTLoop() {
            this.brightness = new int[2];
            this.brightness[0] = 0;
            this.brightness[1] = 50;
            this.cct_hsi_num = 0;
            this.temperature_color = 55;
            this.hues = 210;
            this.rate = 5;
        }

        /**
         * Follows the same copy-in rule as the other pair setters: only elements 0 and 1 are
         * copied, and null or shorter input is ignored.
         */
        public void setBrightness(int[] brightness) {
            if (brightness != null && brightness.length >= 2){
                this.brightness[0] = brightness[0];
                this.brightness[1] = brightness[1];
            }
        }

        public void setCct_hsi_num(int cct_hsi_num) {
            this.cct_hsi_num = cct_hsi_num;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Five arguments: the brightness array, cct_hsi_num, temperature_color, hues, rate; the
         * array is kept by reference, not copied.
         */
        public INTLoop(int brightness[], int cct_hsi_num, int temperature_color,int hues,int rate) {
            this.brightness = brightness;
            this.cct_hsi_num = cct_hsi_num;
            this.temperature_color = temperature_color;
            this.hues = hues;
            this.rate = rate;
        }
    }

    /**
     * Same shape as Welding: a two-value brightness array defaulting to [0, 50], with
     * temperature_color 55, red_green 50 and rate 5.
     */
    public class DisplayScreen {
        private int brightness[];
        private int temperature_color;
        private int red_green;
        private int rate;

        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public DisplayScreen() {
            this.brightness = new int[2];
            this.brightness[0] = 0;
            this.brightness[1] = 50;
            this.temperature_color = 55;
            this.red_green = 50;
            this.rate = 5;
        }

        /**
         * Because the array object is kept and only its slots change, callers that already hold
         * the result of getBrightness() see this update.
         */
        public void setBrightness(int[] brightness) {
            if (brightness != null && brightness.length >= 2){
                this.brightness[0] = brightness[0];
                this.brightness[1] = brightness[1];
            }
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }

        /**
         * Argument order matches Welding's array constructor, and the brightness array is stored
         * by reference.
         */
        public DisplayScreen(int brightness[], int temperature_color,int red_green,int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }
    }

    /**
     * Has mode_num in place of colour settings, plus brightness, rate and amber; defaults are 50,
     * 1, 5 and 5.
     */
    public class Fireworks {
        private int brightness;
        private int mode_num;
        private int rate;
        private int amber;

        public int getAmber() {
            return amber;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getMode_num() {
            return mode_num;
        }

        public int getRate() {
            return rate;
        }

        public Fireworks() {
            this.brightness = 50;
            this.mode_num = 1;
            this.rate = 5;
            this.amber = 5;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setMode_num(int mode_num) {
            this.mode_num = mode_num;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * Argument order is brightness, mode_num, rate, amber; all are stored unchecked.
         */
        public Fireworks(int brightness, int mode_num,int rate,int amber) {
            this.brightness = brightness;
            this.mode_num = mode_num;
            this.rate = rate;
            this.amber = amber;
        }
    }

    /**
     * Like Fireworks without amber: brightness, mode_num and rate, defaulting to 50, 1 and 5.
     */
    public class Party {
        private int brightness;
        private int mode_num;
        private int rate;

        public int getBrightness() {
            return brightness;
        }

        public int getMode_num() {
            return mode_num;
        }

        public int getRate() {
            return rate;
        }

        public Party() {
            this.brightness = 50;
            this.mode_num = 1;
            this.rate = 5;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setMode_num(int mode_num) {
            this.mode_num = mode_num;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * Argument order is brightness, mode_num, rate.
         */
        public Party(int brightness, int mode_num,int rate) {
            this.brightness = brightness;
            this.mode_num = mode_num;
            this.rate = rate;
        }
    }

    /**
     * Carries only brightness, default 50; it has no rate, unlike every other effect defined in
     * this file.
     */
    public class Music {
        private int brightness;

        public int getBrightness() {
            return brightness;
        }

        public Music() {
            this.brightness = 50;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        /**
         * Stores the given brightness unchecked; no other setting exists to initialise.
         */
        public Music(int brightness) {
            this.brightness = brightness;
        }
    }

}
