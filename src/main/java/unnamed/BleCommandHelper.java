package unnamed;

import java.nio.charset.StandardCharsets;

import soldafen.clj.fastble.data.BleDevice;

/**
 * The frames of BleDeviceControl under the name the firmware update and the GM16 page use, with
 * the motion accessories' connect, battery and forced-update frames (as ER1CommandUtil) and the
 * firmware transfer.
 * <p>Transfer (header 0x78): 0xF3 update info (version major, minor, patch; file length (4) and
 * checksum (4), high first; device type (2); project name); 0xF4 one packet of at most 255 bytes
 * (plain OTA), 0xF5 one packet of an OTA_PRO transfer (length in two bytes, high first, in place
 * of the one-byte length). The device answers each with 0x06: 00 next packet, 01 send it again,
 * 02 start over, 03 done, 04 failed. The file checksum is the sum of its bytes.
 */
public class BleCommandHelper extends BleDeviceControl {
    public static final BleCommandHelper instance = new BleCommandHelper();

    private BleCommandHelper() {
    }

    public static BleCommandHelper getInstance() {
        return instance;
    }

    public static void sendCommandWhenConnected(BleDevice device) {
        ER1CommandUtil.command.sendCommandWhenConnected(device);
    }

    public static boolean isBatteryCommand(byte[] data) {
        return ER1CommandUtil.Command.isBatteryCommand(data);
    }

    public static boolean isForceUpdateCommand(byte[] data) {
        return ER1CommandUtil.command.isForceUpdateCommand(data);
    }

    public byte[] createUpdateInfo(int major, int minor, int patch, int fileLength, int checkCode, String projectName,
                                   int deviceType) {
        byte[] name = projectName == null ? new byte[0] : projectName.getBytes(StandardCharsets.UTF_8);
        byte[] head = {(byte) major, (byte) minor, (byte) patch,
                (byte) (fileLength >> 24), (byte) (fileLength >> 16), (byte) (fileLength >> 8), (byte) fileLength,
                (byte) (checkCode >> 24), (byte) (checkCode >> 16), (byte) (checkCode >> 8), (byte) checkCode,
                (byte) (deviceType >> 8), (byte) deviceType};
        return frame(0xF3, concat(head, name));
    }

    /** One packet of the file; the device type picks nothing here, every device takes 0x78 frames. */
    public byte[] createFirmwareDataType(byte[] data, int deviceType, String updateType) {
        if (!"OTA_PRO".equals(updateType)) {
            return frame(0xF4, data);
        }
        byte[] f = new byte[data.length + 5];
        f[0] = 0x78;
        f[1] = (byte) 0xF5;
        f[2] = (byte) (data.length >> 8);
        f[3] = (byte) data.length;
        System.arraycopy(data, 0, f, 4, data.length);
        return checkSum(f);
    }

    public int parseUpdateOperation(byte[] data) {
        return data[3] & 0xFF;
    }
}
