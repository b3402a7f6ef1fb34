package unnamed;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;

/**
 * The frames of a DIY effect: its JSON in numbered pieces (as the pixel effects), each in an 0xC7
 * frame, straight to the light or with its MAC through the master.
 */
public final class DIYEffectFrames {
    /**
     * Pause after each piece: one 20-byte packet's time on the link for each of its packets and one
     * more, so the writes keep up with the link and a change or a stop is not queued behind rounds.
     */
    private static final long PACKET_DELAY_MS = 10;

    private DIYEffectFrames() {
    }

    /** One frame and how long to wait after writing it, in ms. */
    public static final class Frame {
        public final byte[] data;
        public final long delayTime;

        Frame(byte[] data, long delayTime) {
            this.data = data;
            this.delayTime = delayTime;
        }
    }

    /** The frames of the whole effect (index -1) or of the slot with this index. */
    public static List<Frame> createDIYEffectData(DIYEffectJson json, String mac, boolean isMasterSlave, int index) {
        Object model = index < 0 ? json : json.getDiyModelArray()[index];
        List<Frame> out = new ArrayList<>();
        for (byte[] piece : BleDeviceControl.pieces(model)) {
            byte[] data = BleDeviceControl.getInstance().lightOrRelay(isMasterSlave ? mac : null, 0xC7, piece);
            out.add(new Frame(data, ((data.length + 19) / 20 + 1) * PACKET_DELAY_MS));
        }
        return out;
    }
}
