package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"singleColorMoving": {...}}}, modeId "0x03".
 * colors is the left colour, the background ones, then the right colour.
 */
public class AiPixel3Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public SingleColorMoving singleColorMoving = new SingleColorMoving();
    }

    public static class SingleColorMoving {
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
