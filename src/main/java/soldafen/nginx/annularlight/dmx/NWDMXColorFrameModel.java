package soldafen.nginx.annularlight.dmx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One frame of a DMX colour animation: its colour blocks and how long it shows.
 */
public class NWDMXColorFrameModel implements Serializable {

    /**
     * 颜色块
     */
    private List<NWDMXColorBlockModel> colorList = new ArrayList<>();
    /**
     * 帧时长
     */
    private float frameTime;

    public NWDMXColorFrameModel() {
    }

    public List<NWDMXColorBlockModel> getColorList() {
        return colorList;
    }

    public void setColorList(List<NWDMXColorBlockModel> colorList) {
        this.colorList = colorList;
    }

    public float getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(float frameTime) {
        this.frameTime = frameTime;
    }
}
