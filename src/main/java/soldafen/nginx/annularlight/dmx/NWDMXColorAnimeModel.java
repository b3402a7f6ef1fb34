/*
 * Serializable so it can travel in a Bundle, as NWDMXViewModel's editCommand does. getFrameList
 * returns the live list, so callers add frames into it directly.
 */
package soldafen.nginx.annularlight.dmx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A DMX colour animation: its frames in play order.
 */
public class NWDMXColorAnimeModel implements Serializable {

    /**
     * 帧列表
     */
    private List<NWDMXColorFrameModel> frameList = new ArrayList<>();

    public NWDMXColorAnimeModel() {
    }

    public List<NWDMXColorFrameModel> getFrameList() {
        return frameList;
    }

    public void setFrameList(List<NWDMXColorFrameModel> frameList) {
        this.frameList = frameList;
    }
}
