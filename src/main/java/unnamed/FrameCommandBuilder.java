package unnamed;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

/**
 * The frames of a DMX colour animation for the master light, in the light frame format of
 * BleDeviceControl (0x78, command id, payload length, payload, checksum).
 * <ul>
 * <li>0xD0 asks for the animation state; the light answers 0xD0 with: has data (0/1), playing
 * (0/1), speed index, power (1 on).</li>
 * <li>0xD1 starts an upload: frame count (high, low), blocks per frame.</li>
 * <li>0xD2 carries blocks of one frame: frame index (high, low), frame time in 10 ms (high,
 * low), first block, block count, then per block: colour type (0 CCT, 1 HSI), brightness, CCT or
 * hue (high, low), GM or saturation.</li>
 * <li>0xD3 ends an upload: frame count (high, low).</li>
 * <li>0xD4 sets playing: play (0/1), speed index.</li>
 * </ul>
 */
public class FrameCommandBuilder {
    public static final int CMD_STATE = 0xD0;
    public static final int CMD_UPLOAD_START = 0xD1;
    public static final int CMD_FRAME = 0xD2;
    public static final int CMD_UPLOAD_END = 0xD3;
    public static final int CMD_PLAY = 0xD4;
    /** Blocks in one 0xD2 frame, so that a frame stays short. */
    public static final int BLOCKS_PER_PACKET = 16;

    private FrameCommandBuilder() {
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = 0x78;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i];
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    public static byte[] queryState() {
        return frame(CMD_STATE, new byte[0]);
    }

    public static byte[] uploadStart(int frameCount, int blockCount) {
        return frame(CMD_UPLOAD_START, new byte[]{(byte) (frameCount >> 8), (byte) frameCount, (byte) blockCount});
    }

    public static byte[] uploadEnd(int frameCount) {
        return frame(CMD_UPLOAD_END, new byte[]{(byte) (frameCount >> 8), (byte) frameCount});
    }

    public static byte[] setPlay(boolean play, int speedIndex) {
        return frame(CMD_PLAY, new byte[]{(byte) (play ? 1 : 0), (byte) speedIndex});
    }

    /** The 0xD2 frames of one animation frame, BLOCKS_PER_PACKET blocks each. */
    public static List<byte[]> frameData(int frameIndex, NWDMXColorFrameModel frameModel) {
        List<byte[]> packets = new ArrayList<>();
        List<NWDMXColorBlockModel> blocks = frameModel.getColorList();
        int time = Math.round(frameModel.getFrameTime() * 100);
        for (int first = 0; first < blocks.size(); first += BLOCKS_PER_PACKET) {
            int count = Math.min(BLOCKS_PER_PACKET, blocks.size() - first);
            byte[] p = new byte[6 + count * 5];
            p[0] = (byte) (frameIndex >> 8);
            p[1] = (byte) frameIndex;
            p[2] = (byte) (time >> 8);
            p[3] = (byte) time;
            p[4] = (byte) first;
            p[5] = (byte) count;
            for (int i = 0; i < count; i++) {
                NWDMXColorBlockModel b = blocks.get(first + i);
                int at = 6 + i * 5;
                boolean cct = b.getColorType() == 0;
                int value = cct ? b.getCct() : b.getHue();
                p[at] = (byte) b.getColorType();
                p[at + 1] = (byte) (b.isNil() ? 0 : cct ? b.getCctBrightness() : b.getHsiBrightness());
                p[at + 2] = (byte) (value >> 8);
                p[at + 3] = (byte) value;
                p[at + 4] = (byte) (cct ? b.getGm() : b.getSat());
            }
            packets.add(frame(CMD_FRAME, p));
        }
        return packets;
    }

    public static boolean isStateAnswer(byte[] data) {
        return data != null && data.length >= 8 && data[0] == 0x78 && (data[1] & 0xFF) == CMD_STATE
                && (data[2] & 0xFF) >= 4;
    }

    public static boolean hasData(byte[] data) {
        return data[3] == 1;
    }

    public static boolean isPlaying(byte[] data) {
        return data[4] == 1;
    }

    public static int speedIndex(byte[] data) {
        return data[5] & 0xFF;
    }

    public static boolean isPowerOn(byte[] data) {
        return data[6] == 1;
    }
}
