/*
 * Three fixed video frame rates; getFrameRate gives the number, such as 60 for FPS_60.
 */
package soldafen.nginx.annularlight.entity;

/**
 * 视频帧率
 */
public enum FPS {
    FPS_30(30),
    FPS_60(60),
    FPS_120(120);

    private final int frameRate;

    FPS(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
