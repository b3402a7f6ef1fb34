package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"threeColorMoving": {...}}}, modeId "0x05".
 * colors is the three left colours, the background ones, then the right three.
 */
public class AiPixel5Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public ThreeColorMoving threeColorMoving = new ThreeColorMoving();
    }

    public static class ThreeColorMoving {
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
