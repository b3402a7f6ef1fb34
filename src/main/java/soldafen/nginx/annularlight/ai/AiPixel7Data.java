package soldafen.nginx.annularlight.ai;

/**
 * AI 像素特效指令：{"pixelEffects": {"fire": {...}}}, modeId "0x07". fireBrightness is the
 * flame's brightness range as [start, end].
 */
public class AiPixel7Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public Fire fire = new Fire();
    }

    public static class Fire {
        public String modeId;
        public int[] fireBrightness = new int[2];
        public int backgroundBrightness;
        public int speed;
        public int orientation;
        public int status;
        public AiPixelColor fireColor = new AiPixelColor();
        public AiPixelColor backgroundColor = new AiPixelColor();
    }
}
