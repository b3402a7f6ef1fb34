package unnamed;

/**
 * Effect pickup frames for one light, by MAC, sent through the connected device (the mesh master): 0xA1 starts (01) or stops (00) a picked effect, or announces a download (02); 0xA0 asks
 * which effect runs.
 */
public class LightCommandSender {

    private void send(byte[] frame) {
        BleDeviceControl.getInstance().write(frame, BleDeviceControl.master());
    }

    private static byte[] withMac(String mac, int... values) {
        byte[] macBytes = BleDeviceControl.getInstance().getMacBytes(mac);
        byte[] data = new byte[6 + values.length];
        System.arraycopy(macBytes, 0, data, 0, 6);
        for (int i = 0; i < values.length; i++) {
            data[6 + i] = (byte) values[i];
        }
        return data;
    }

    public void startLightEffectPickForLocal(String mac, int effect, int brightness, int speed, int mix,
                                             int direction, boolean loop) {
        send(ProtocolHelper.INSTANCE.generateLightEffectPickCmd(
                withMac(mac, 1, effect, brightness, speed, mix, direction, loop ? 1 : 0)));
    }

    public void stopLightEffectPickForLocal(String mac, int effect, int brightness, int speed, int mix,
                                            int direction, boolean loop) {
        send(ProtocolHelper.INSTANCE.generateLightEffectPickCmd(
                withMac(mac, 0, effect, brightness, speed, mix, direction, loop ? 1 : 0)));
    }

    /** Announces the picked frames that follow: their sequence number, byte count and checksum. */
    public void prepareLightEffectDownload(String mac, int seqNum, int length, int checkSum) {
        send(ProtocolHelper.INSTANCE.generateLightEffectPickCmd(
                withMac(mac, 2, seqNum, length >> 8, length, checkSum)));
    }

    /** Live CCT of the picked colour (0x90 by MAC, light command 0x87): brightness, CCT in hundreds of K, G/M. */
    public void startLightEffectPickForLiveWithCCT(String mac, int brightness, int cct, int gm) {
        send(ProtocolHelper.INSTANCE.generateCCTParamsByMacCmd(withMac(mac, 0x87, brightness, cct, gm)));
    }

    /**
     * Live HSI of the picked colour (0x8F by MAC, light command 0x86): hue (low byte first), saturation, and the
     * intensity, given in tenths of a percent, as its whole percent and its tenth (450: 45, 0).
     */
    public void startLightEffectPickForLiveWithHSI(String mac, int hue, int saturation, int intensity) {
        send(ProtocolHelper.INSTANCE.generateHSIParamsByMacCmd(withMac(mac, 0x86, hue, hue >> 8, saturation, intensity / 10, intensity % 10)));
    }

    public void queryLightEffectPick(String mac) {
        send(ProtocolHelper.INSTANCE.generateQueryLightEffectCmd(withMac(mac)));
    }
}
