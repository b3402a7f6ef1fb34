package soldafen.nginx.annularlight.entity;

/**
 * ER1 滑轨长度. The three track lengths; the tag code, stored with the saved parameters, is the
 * nominal length in cm. ParamRepository picks the track whose range, in the same unit, holds the
 * A-B span (min inclusive, max exclusive). Every track starts with the timelapse interval that a
 * new device's parameters get (6 s).
 */
public enum ERTrack {
    LENGTH_80(80, 0, 80, 6),
    LENGTH_100(100, 80, 100, 6),
    LENGTH_120(120, 100, 120, 6);

    private final int tagCode;
    private final int minLength;
    private final int maxLength;
    private final int defaultSingleFrameTime;

    ERTrack(int tagCode, int minLength, int maxLength, int defaultSingleFrameTime) {
        this.tagCode = tagCode;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.defaultSingleFrameTime = defaultSingleFrameTime;
    }

    public int getTagCode() {
        return tagCode;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getDefaultSingleFrameTime() {
        return defaultSingleFrameTime;
    }
}
