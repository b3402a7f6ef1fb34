package soldafen.nginx.annularlight.ai;

/**
 * AI 光影律动（音乐）参数：{"audioReactiveLighting": {...}}. Frequencies are in Hz, CCT values in K,
 * GM values -50..50 and beatPerMinute a tempo, not the page's index.
 */
public class AiAudioReactiveLighting {

    public AiMusicFxJson audioReactiveLighting = new AiMusicFxJson();

    public static class AiMusicFxJson {
        public int minFrequency;
        public int maxFrequency;
        public int selectCCT;
        public int selectSinglePoint;
        public int beatPerMinute;
        public int minHue;
        public int maxHue;
        public int rangeSaturation;
        public int minCCT;
        public int maxCCT;
        public int rangeGM;
        public int singleHue;
        public int singleCCT;
        public int singleGM;
        public int sensitivity;
    }
}
