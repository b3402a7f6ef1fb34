package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"twoColorMoving": {...}}}, modeId "0x04".
 * colors is the two left colours, the background ones, then the right pair.
 */
public class AiPixel4Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public TwoColorMoving twoColorMoving = new TwoColorMoving();
    }

    public static class TwoColorMoving {
        public String modeId;
        public int colorBrightness;
        public int backgroundBrightness;
        public int way;
        public int direction;
        public int speed;
        public int movement;
        public int status;
        public List<AiPixelColor> colors = new ArrayList<>();
    }
}
