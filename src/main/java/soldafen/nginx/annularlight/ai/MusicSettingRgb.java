package soldafen.nginx.annularlight.ai;

/**
 * A music-setting colour as red, green and blue (0..255).
 */
public class MusicSettingRgb {
    public int red;
    public int green;
    public int blue;
}
