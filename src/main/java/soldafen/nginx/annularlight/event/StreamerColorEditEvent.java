/*
 * Carries a list of StreamerColor values as one message.
 */
package soldafen.nginx.annularlight.event;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.streamer.StreamerColor;

public class StreamerColorEditEvent {
    private List<StreamerColor> mStreamerColorList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so the empty ArrayList from the field
     * initializer is discarded and a null argument stays null.
     */
    public StreamerColorEditEvent(List<StreamerColor> streamerColorList) {
        mStreamerColorList = streamerColorList;
    }

    public List<StreamerColor> getStreamerColorList() {
        return mStreamerColorList;
    }

    public void setStreamerColorList(List<StreamerColor> streamerColorList) {
        mStreamerColorList = streamerColorList;
    }
}
