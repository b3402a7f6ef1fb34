package unnamed;

import soldafen.clj.fastble.data.BleDevice;

/**
 * R360 turntable light frames (header 0x78). Info query 0xB0 is answered by 0x30: running, direction,
 * speed, end time (2, low first), 2 reserved, tape on, tape mode, position, reserved, hue (2, low
 * first), saturation, brightness. 0x31 reports the remaining run time of the table (2 bytes).
 */
public class LightCommandSender2 {
    private LightCommandSender2() {
    }

    private static void send(BleDevice device, int cmd, int... values) {
        byte[] f = new byte[values.length + 4];
        f[0] = 0x78;
        f[1] = (byte) cmd;
        f[2] = (byte) values.length;
        for (int i = 0; i < values.length; i++) {
            f[3 + i] = (byte) values[i];
        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().checkSum(f), device);
    }

    public static void getR360Info(BleDevice device) {
        send(device, 0xB0);
    }

    public static void setHSI(int hue, int sat, int brightness, BleDevice device) {
        send(device, 0xB1, hue, hue >> 8, sat, brightness);
    }

    public static void setScene(int effectType, int position, int brightness, BleDevice device) {
        send(device, 0xB2, effectType, position, brightness);
    }

    /** Sets how the table runs, which setPowerSwitch(2, ...) starts and stops (direction 1 clockwise, 0 anticlockwise, as the info answer gives it); a duration of -1 runs it until it is stopped. */
    public static void setTable(boolean clockwise, int speed, int duration, BleDevice device) {
        send(device, 0xB3, clockwise ? 1 : 0, speed, duration, duration >> 8);
    }

    /** Part 1 is the light tape, 2 the table. */
    public static void setPowerSwitch(int part, int on, BleDevice device) {
        send(device, 0xB4, part, on);
    }

    public static void setTableFineTuning(boolean clockwise, BleDevice device) {
        send(device, 0xB5, clockwise ? 1 : 2);
    }

    public static boolean isR360InfoRec(byte[] data) {
        return data != null && data.length == 19 && data[0] == 0x78 && data[1] == 0x30;
    }

    public static boolean isTableTimeRemainingRec(byte[] data) {
        return data != null && data.length == 6 && data[0] == 0x78 && data[1] == 0x31;
    }

    public static int hexStringToAlgorism(String hex) {
        return Integer.parseInt(hex.trim().replace(" ", ""), 16);
    }
}
