package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import soldafen.clj.fastble.callback.BleWriteCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.clj.fastble.scan.BleScanRuleConfig;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

/**
 * Builds the light frames and writes them. A frame is header 0x78, command id, payload length, the
 * payload and a checksum, the low byte of the sum of every byte before it (as ProtocolHelper).
 * Commands for one node of the mesh go to the master with the node's MAC first (0x8F HSI, 0x90
 * CCT, 0x91 effect or switch, 0x8C channel), commands for a channel with the channel first (0x92, 0x93, 0x94);
 * either way the light command id follows, then its values.
 * <p>Answers: 0x02 power (01 on, 02 off), 0x04 power of a node (MAC, 00, state), 0x7F a node that
 * joined or left (MAC, 9F or 9B, 00), 0x80 version (hardware major and minor, firmware major and
 * minor; MAC first when asked by MAC), 0x95 battery (MAC, percent, charging), 0x9D online (MAC,
 * 01 online).
 */
public class BleDeviceControl {
    private static final String TAG = "BleDeviceControl";
    public static final String UUID_SERVICE = "69400001-B5A3-F393-E0A9-E50E24DCCA99";
    public static final String UUID_WRITE = "69400002-B5A3-F393-E0A9-E50E24DCCA99";
    public static final String UUID_NOTIFY = "69400003-B5A3-F393-E0A9-E50E24DCCA99";

    public static final BleDeviceControl instance = new BleDeviceControl();

    /** True while a list of frames is being sent, one after another. */
    public static boolean sending;

    private final Handler handler = new Handler(Looper.getMainLooper());
    BleDevice device;
    BleCallback bleCallback;
    private int scanRule;
    private boolean continuityWriting;
    /** The nodes added to the mesh, as sendRGB1CHDataAndLightAdd sent them. */
    private static final List<BleDevice> meshDevices = new ArrayList<>();

    /** What a caller that listens to one device gets: the count of frames sent, and the answers. */
    public interface BleCallback {
        void callback(int num);

        void onNotify(BleDevice bleDevice, byte[] data);

        /** The end of a list of frames. */
        default void sendOver() {
        }
    }

    protected BleDeviceControl() {
    }

    /** Listens to the device (the mesh master): its answers go to the callback, if any. */
    public BleDeviceControl(BleDevice device, BleCallback callback) {
        this.device = device;
        this.bleCallback = callback;
        if (device != null && callback != null) {
            BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    callback.onNotify(device, data);
                }
            });
        }
    }

    public static BleDeviceControl getInstance() {
        return instance;
    }

    // ---- frames ----

    /** Writes the checksum into the last byte and returns the packet. */
    public byte[] checkSum(byte[] packet) {
        int sum = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            sum += packet[i];
        }
        packet[packet.length - 1] = (byte) sum;
        return packet;
    }

    byte[] frame(int cmd, byte... payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = 0x78;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        return checkSum(f);
    }

    static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }

    private static byte[] bytes(int len, int[] values) {
        byte[] b = new byte[len];
        for (int i = 0; i < len && i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    public byte[] setLightValue(int cmd, int len, int value) {
        return frame(cmd, (byte) value);
    }

    public byte[] setLightValue(int cmd, int len, byte value) {
        return frame(cmd, value);
    }

    public byte[] setRGBLightValue(int cmd, int len, int[] values) {
        return frame(cmd, bytes(len, values));
    }

    /** A light command for the node with this MAC, sent through the master. */
    public byte[] setRGB1EffectValue(int cmd, int len, int lightCmd, int[] values, String mac) {
        return frame(cmd, concat(getMacBytes(mac), new byte[]{(byte) lightCmd}, bytes(len, values)));
    }

    /** A light command for every node on the channel, sent through the master. */
    public byte[] setRGB1GroupLightValue(int cmd, int len, int lightCmd, int channel, int[] values) {
        return frame(cmd, concat(new byte[]{(byte) channel, (byte) lightCmd}, bytes(len, values)));
    }

    public byte[] getDeviceInfo() {
        return frame(0x80);
    }

    public byte[] getDeviceInfoByMac(String mac) {
        return frame(0x80, getMacBytes(mac));
    }

    public byte[] getInfinityPowerStatus(String mac) {
        return frame(0x8E, getMacBytes(mac));
    }

    public byte[] getBatteryByMac(String mac) {
        return frame(0x95, getMacBytes(mac));
    }

    public byte[] getLightPowerState() {
        return frame(0x85);
    }

    // ---- sending ----

    public void write(byte[] data, BleDevice bleDevice) {
        if (data == null || bleDevice == null) {
            return;
        }
        BleManager.getInstance().write(bleDevice, UUID_SERVICE, UUID_WRITE, data, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                Log.e(TAG, "write failed to " + bleDevice.getMac() + ": " + exception);
            }
        });
    }

    public void write(byte[] data, List<BleDevice> devices) {
        if (devices == null) {
            return;
        }
        for (BleDevice d : new ArrayList<>(devices)) {
            write(data, d);
        }
    }

    /** Writes the frames one after another, 50 ms apart, and counts them to the callback. */
    void sendList(List<byte[]> frames, BleDevice target, Runnable done) {
        sending = true;
        for (int i = 0; i < frames.size(); i++) {
            final int n = i + 1;
            final byte[] f = frames.get(i);
            handler.postDelayed(() -> {
                write(f, target);
                if (bleCallback != null) {
                    bleCallback.callback(n);
                }
                if (n == frames.size()) {
                    sending = false;
                    if (done != null) {
                        done.run();
                    }
                }
            }, 50L * i);
        }
        if (frames.isEmpty()) {
            sending = false;
            if (done != null) {
                done.run();
            }
        }
    }

    public void powerOn(BleDevice bleDevice) {
        write(frame(0x8D, (byte) 1), bleDevice);
    }

    public void powerOff(BleDevice bleDevice) {
        write(frame(0x8D, (byte) 2), bleDevice);
    }

    public void powerOn(List<BleDevice> devices) {
        write(frame(0x8D, (byte) 1), devices);
    }

    public void powerOff(List<BleDevice> devices) {
        write(frame(0x8D, (byte) 2), devices);
    }

    /** Switches a group: over the 2.4G channel through the master (else the first device), else each one itself. */
    public void powerGroupOn(boolean has24G, int channel, List<BleDevice> devices) {
        powerGroup(has24G, channel, devices, 1);
    }

    public void powerGroupOff(boolean has24G, int channel, List<BleDevice> devices) {
        powerGroup(has24G, channel, devices, 2);
    }

    private void powerGroup(boolean has24G, int channel, List<BleDevice> devices, int state) {
        if (has24G && devices != null && !devices.isEmpty()) {
            write(frame(0x94, (byte) channel, (byte) 0x8D, (byte) state), master() != null ? master() : devices.get(0));
        } else {
            write(frame(0x8D, (byte) state), devices);
        }
    }

    /** Switches one node of the mesh, through the master. */
    public void RGB1powerOn(String mac) {
        write(frame(0x91, concat(getMacBytes(mac), new byte[]{(byte) 0x8D, 1})), master());
    }

    public void RGB1powerOff(String mac) {
        write(frame(0x91, concat(getMacBytes(mac), new byte[]{(byte) 0x8D, 2})), master());
    }

    /** Asks the master for the power state of one node; the answer is a 0x04 frame. */
    public void getSingleRGB1LightState(String mac) {
        write(getInfinityPowerStatus(mac), device != null ? device : master());
    }

    public void queryLightState(BleDevice bleDevice) {
        write(getLightPowerState(), bleDevice);
    }

    public void queryBatteryByMac(BleDevice bleDevice) {
        write(getBatteryByMac(bleDevice.getMac()), device != null ? device : bleDevice);
    }

    /** Blinks the light to find it. */
    public void sendFindLight(BleDevice bleDevice) {
        write(frame(0x99, (byte) 1), bleDevice);
    }

    public void sendFindLight(String mac, BleDevice bleDevice) {
        write(frame(0x99, getMacBytes(mac)), bleDevice);
    }

    public void sendFindLight(String mac) {
        write(frame(0x99, getMacBytes(mac)), master());
    }

    /** Sets the channel of each device, with its MAC first, through this control's device (the master). */
    public void sendCHData(List<BleDevice> devices, int channel) {
        sendCHData(devices, new byte[]{(byte) channel});
    }

    /** As above, with the light type after the channel (0 for any). */
    public void sendCHData(List<BleDevice> devices, int channel, int type) {
        sendCHData(devices, new byte[]{(byte) channel, (byte) type});
    }

    private void sendCHData(List<BleDevice> devices, byte[] payload) {
        for (BleDevice d : devices) {
            write(frame(0x8C, concat(getMacBytes(d.getMac()), payload)), device);
        }
        if (bleCallback != null) {
            bleCallback.callback(devices.size());
        }
    }

    /**
     * Adds the devices to the master's mesh on the channel (0x9F: MAC, channel, type), one frame
     * each; the master answers each with a 0x7F frame.
     */
    public void sendRGB1CHDataAndLightAdd(List<BleDevice> devices, int channel, int type) {
        List<byte[]> frames = new ArrayList<>();
        for (BleDevice d : devices) {
            if (d != null) {
                meshDevices.remove(d);
                meshDevices.add(d);
                frames.add(frame(0x9F, concat(getMacBytes(d.getMac()), new byte[]{(byte) channel, (byte) type})));
            }
        }
        BleCallback cb = bleCallback;
        sendList(frames, device, () -> {
            if (cb != null) {
                cb.sendOver();
            }
        });
    }

    /** The nodes added to the mesh through this control. */
    public List<BleDevice> getBleDevices() {
        return new ArrayList<>(meshDevices);
    }

    /** The mesh master: the user's connected master light, else the device the phone is connected to. */
    static BleDevice master() {
        BleDevice master = App.getInstance().user.getMasterDevice();
        if (master != null) {
            return master;
        }
        List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
        return connected.isEmpty() ? null : connected.get(0);
    }

    /** The scan time in seconds for the next scans. */
    public void setScanRule(int seconds) {
        scanRule = seconds;
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setScanTimeOut(seconds * 1000L).build());
    }

    public int getScanRule() {
        return scanRule;
    }

    public boolean isContinuityWriting() {
        return continuityWriting;
    }

    // ---- answers ----

    private static boolean is(byte[] data, int cmd, int len) {
        return data != null && data.length == len + 4 && data[0] == 0x78 && (data[1] & 0xFF) == cmd
                && (data[2] & 0xFF) == len;
    }

    public boolean isDeviceSoftwareVersionCommand(byte[] data) {
        return is(data, 0x80, 4);
    }

    public boolean isDeviceSoftwareVersionCommandWithMac(byte[] data) {
        return is(data, 0x80, 10);
    }

    public FirmwareVersion parseDeviceSoftwareVersion(byte[] data) {
        return new FirmwareVersion(data[5] & 0xFF, data[6] & 0xFF, 0);
    }

    public FirmwareVersion parseDeviceSoftwareVersionWithMac(byte[] data) {
        return new FirmwareVersion(data[11] & 0xFF, data[12] & 0xFF, 0);
    }

    public static boolean isDeviceOnlineStatusCommand(byte[] data) {
        return is(data, 0x9D, 7);
    }

    public static String getDeviceOnlineStatusMac(byte[] data) {
        if (data == null || data.length < 9) {
            return null;
        }
        return instance.getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
    }

    public static boolean parseDeviceOnlineStatus(byte[] data) {
        return data[9] == 1;
    }

    public boolean isDevicePowerStatusCommand(byte[] data) {
        return is(data, 0x04, 8);
    }

    public boolean parseDevicePowerStatus(byte[] data) {
        return data[10] == 1;
    }

    public boolean isDeviceBatteryCommand(byte[] data) {
        return is(data, 0x95, 8);
    }

    public int parseBattery(byte[] data) {
        return data[9] & 0xFF;
    }

    public boolean isCharging(byte[] data) {
        return data[data.length - 2] == 1;
    }

    // ---- colour builders: direct, by MAC through the master (0x91), by channel (0x94) ----

    /** A light command for one light: straight to it, or with its MAC through the master. */
    byte[] lightOrRelay(String mac, int lightCmd, byte[] values) {
        return mac == null ? frame(lightCmd, values)
                : frame(0x91, concat(getMacBytes(mac), new byte[]{(byte) lightCmd}, values));
    }

    private byte[] onChannel(int channel, int lightCmd, byte[] values) {
        return frame(0x94, concat(new byte[]{(byte) channel, (byte) lightCmd}, values));
    }

    static byte[] rgbcw(int brightness, int red, int green, int blue, int cold, int warm, int decimal) {
        return new byte[]{(byte) brightness, (byte) red, (byte) green, (byte) blue, (byte) cold, (byte) warm,
                (byte) decimal};
    }

    /** RGBCW (0xA3): brightness, red, green, blue, cold, warm, tenth of brightness. */
    public byte[] createRGBCWCommand(int brightness, int red, int green, int blue, int cold, int warm, int decimal) {
        return lightOrRelay(null, 0xA3, rgbcw(brightness, red, green, blue, cold, warm, decimal));
    }

    public byte[] createRGBCWCommandWithMac(int brightness, int red, int green, int blue, int cold, int warm,
                                            String mac, int decimal) {
        return lightOrRelay(mac, 0xA3, rgbcw(brightness, red, green, blue, cold, warm, decimal));
    }

    public byte[] createRGBCWCommandWithChannel(int brightness, int red, int green, int blue, int cold, int warm,
                                                int channel, int decimal) {
        return onChannel(channel, 0xA3, rgbcw(brightness, red, green, blue, cold, warm, decimal));
    }

    /** RGBW (0xA4): brightness, colour index, tenth of brightness; always to the light itself. */
    public byte[] createRGBWCommandWithMac(String mac, soldafen.nginx.annularlight.entity.datasync.RGBWJson json) {
        return frame(0xA4, (byte) json.getBrightness(), (byte) json.getColorIndex(), (byte) json.getDecimalBrightness());
    }

    /** Gel brand byte: 2 for LEE, 1 for ROSCO and any other brand. */
    private static byte gelBrand(String brand) {
        return (byte) ("LEE".equals(brand) ? 2 : 1);
    }

    static byte[] gel(int hue, int sat, int brightness, String brand, int number, int decimal) {
        return new byte[]{(byte) hue, (byte) (hue >> 8), (byte) sat, (byte) brightness, gelBrand(brand),
                (byte) number, (byte) decimal};
    }

    /** Colour paper (gel, 0xA5): hue (2, low first), saturation, brightness, brand, gel number, tenth. */
    public byte[] createColorPaperBluetoothCommand(int hue, int sat, int brightness, String brand, int number, int decimal) {
        return lightOrRelay(null, 0xA5, gel(hue, sat, brightness, brand, number, decimal));
    }

    public byte[] createColorPaper24GCommand(String mac, int hue, int sat, int brightness, String brand, int number,
                                             int decimal) {
        return lightOrRelay(mac, 0xA5, gel(hue, sat, brightness, brand, number, decimal));
    }

    public byte[] createColorPaperGroupCommand(int channel, int hue, int sat, int brightness, String brand, int number,
                                               int decimal) {
        return onChannel(channel, 0xA5, gel(hue, sat, brightness, brand, number, decimal));
    }

    static byte[] xy(int brightness, float x, float y, int decimal) {
        int xi = Math.round(x * 10000);
        int yi = Math.round(y * 10000);
        return new byte[]{(byte) brightness, (byte) xi, (byte) (xi >> 8), (byte) yi, (byte) (yi >> 8), (byte) decimal};
    }

    /** CIE xy colour (0xA6): brightness, x and y in ten-thousandths (2 each, low first), tenth. */
    public byte[] createColorCoordinateBluetoothCommand(int brightness, float x, float y, int decimal) {
        return lightOrRelay(null, 0xA6, xy(brightness, x, y, decimal));
    }

    public byte[] createColorCoordinateCommand(String mac, int brightness, float x, float y, int decimal) {
        return lightOrRelay(mac, 0xA6, xy(brightness, x, y, decimal));
    }

    public byte[] createColorCoordinateGroupCommand(int channel, int brightness, float x, float y, int decimal) {
        return onChannel(channel, 0xA6, xy(brightness, x, y, decimal));
    }

    // ---- pixel effects: the effect as JSON, cut into numbered pieces ----

    private static final int PIECE = 160;

    /** The JSON of the effect in pieces: index, count, then up to 160 bytes of UTF-8 text. */
    static List<byte[]> pieces(Object model) {
        byte[] json = new com.google.gson.Gson().toJson(model).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int count = (json.length + PIECE - 1) / PIECE;
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            byte[] part = java.util.Arrays.copyOfRange(json, i * PIECE, Math.min(json.length, (i + 1) * PIECE));
            out.add(concat(new byte[]{(byte) i, (byte) count}, part));
        }
        return out;
    }

    public byte[] createPixelEffectBluetoothCommand(byte[] piece) {
        return lightOrRelay(null, 0xA7, piece);
    }

    public void sendLightData(Effect effect, java.util.List<SoldafenDevice> devices) {
        BleDeviceControlEffects.sendLightData(this, effect, devices);
    }

    public void setSwitchChange(boolean on, Effect effect) {
        BleDeviceControlEffects.setSwitchChange(this, on, effect);
    }

    public byte[] createPixelEffect24GCommand(String mac, byte[] piece) {
        return lightOrRelay(mac, 0xA7, piece);
    }

    public byte[] createPixelEffectGroupCommand(int channel, byte[] piece) {
        return onChannel(channel, 0xA7, piece);
    }

    /** Twelve-pixel effect pieces for 0xA8 frames. */
    public List<byte[]> createPixel12EffectData(soldafen.nginx.annularlight.entity.Pixel12Model model) {
        return pieces(model);
    }

    public byte[] createPixel12EffectBluetoothCommand(byte[] piece) {
        return lightOrRelay(null, 0xA8, piece);
    }

    public byte[] createPixel12Effect24GCommand(String mac, byte[] piece) {
        return lightOrRelay(mac, 0xA8, piece);
    }

    public byte[] createPixel12EffectGroupCommand(int channel, byte[] piece) {
        return onChannel(channel, 0xA8, piece);
    }

    /** Writes the frames one after another to the device, 50 ms apart. */
    public void sendContinuityValueToDevice(BleDevice bleDevice, List<byte[]> frames) {
        continuityWriting = true;
        sendList(new ArrayList<>(frames), bleDevice, () -> continuityWriting = false);
    }

    /** Writes the frames one after another to the mesh master, 50 ms apart. */
    public void sendContinuityValueTo24G(List<byte[]> frames) {
        sendContinuityValueToDevice(master(), frames);
    }

    // ---- other light settings ----

    /** Dimming curve (0xA9) with brightness and CCT, for the light with this MAC, through the master. */
    public void sendCurveType(int[] values, String mac, int curveType) {
        byte[] v = {(byte) values[0], (byte) values[1], (byte) curveType};
        write(lightOrRelay(mac, 0xA9, v), master());
    }

    /** Fan mode (0xAA) of the light with this MAC, through the master. */
    public void sendFanModeCommand(String mac, int mode) {
        write(lightOrRelay(mac, 0xAA, new byte[]{(byte) mode}), master());
    }

    /** Asks for temperature and fan (0xAB, MAC); answered by 0x2B: MAC, temperature + 50, fan mode, warning. */
    public byte[] getDeviceTemperatureAndFanMode(String mac) {
        return frame(0xAB, getMacBytes(mac));
    }

    public boolean isDeviceTemperatureAndFanModeCommand(byte[] data) {
        return is(data, 0x2B, 9);
    }

    /** A temperature report (0x3B): MAC, temperature + 50. */
    public boolean isTemperatureCommand(byte[] data) {
        return is(data, 0x3B, 7);
    }

    public int getTemperature(byte[] data) {
        return (data[9] & 0xFF) - 50;
    }

    /** Booster of a CB200B (0xB7: MAC, 01 on or 02 off). */
    public byte[] getBoosterDataByMac(String mac, boolean on) {
        return frame(0xB7, concat(getMacBytes(mac), new byte[]{(byte) (on ? 1 : 2)}));
    }

    /** Asks for the booster state (0xB8, MAC); answered by 0x38: MAC, 01 on or 02 off. */
    public byte[] getBoosterStateDataByMac(String mac) {
        return frame(0xB8, getMacBytes(mac));
    }

    public boolean isCB200BBoosterCommand(byte[] data) {
        return is(data, 0x38, 7);
    }

    /** Double-light mode (0xBA: MAC, state). */
    public byte[] setDoubleLightState(int state, String mac) {
        return frame(0xBA, concat(getMacBytes(mac), new byte[]{(byte) state}));
    }

    /** Asks for the double-light mode (0xB9, MAC); answered by 0x39: MAC, state. */
    public byte[] queryDoubleLightState(String mac) {
        return frame(0xB9, getMacBytes(mac));
    }

    public boolean isDoubleLightStateRecieve(byte[] data) {
        return is(data, 0x39, 7);
    }

    /** DIY effect fading (0xBD: MAC, 01 on or 00 off). */
    public byte[] setDIYGradient(String mac, boolean on) {
        return frame(0xBD, concat(getMacBytes(mac), new byte[]{(byte) (on ? 1 : 0)}));
    }

    /** Music effect fading for one light (0xBE: MAC, on). */
    public byte[] setMusicGradient(String mac, int on) {
        return frame(0xBE, concat(getMacBytes(mac), new byte[]{(byte) on}));
    }

    /** Music effect fading for a channel (0xC8: channel, on; 0xBF is the streamer effect download). */
    public byte[] setMusicInfinityGradient(int channel, int on) {
        return frame(0xC8, (byte) channel, (byte) on);
    }

    /** Four-sided light LP40S (0xBC): light and temperature per side. */
    public byte[] setLp40sLight(byte[] values) {
        return frame(0xBC, values);
    }

    /** Asks the LP40S for its four sides (0xE0); the answer is 0x60: MAC, then light and CCT per side. */
    public byte[] getLp40sConfig() {
        return frame(0xE0);
    }

    /** A setting for one node, with its MAC, through the master (cmd, MAC, value). */
    public byte[] setRGB1PassValue(int cmd, int value, String mac) {
        return frame(cmd, concat(getMacBytes(mac), new byte[]{(byte) value}));
    }

    /** Switches every node on the master's mesh: the all-channels switch (0x94, channel FF). */
    public void infinityScenePowerSwitch(boolean on) {
        write(frame(0x94, (byte) 0xFF, (byte) 0x8D, (byte) (on ? 1 : 2)), master());
    }

    // ---- DMX ----

    /**
     * Asks for the DMX state (0xAE: mode). The answer is 0x15: mode, switch (01 on), group,
     * channel (2, high first), five reserved bytes, master switch, two reserved bytes.
     */
    public void queryLightDmxMode(BleDevice bleDevice, int mode) {
        write(frame(0xAE, (byte) mode), bleDevice);
    }

    public void queryLightDmxMode(BleDevice bleDevice, byte mode) {
        queryLightDmxMode(bleDevice, (int) mode);
    }

    /** DMX on or off (0xAF: 01 or 00). */
    public void setLightDmxSwicth(BleDevice bleDevice, boolean on) {
        write(frame(0xAF, (byte) (on ? 1 : 0)), bleDevice);
    }

    /** DMX group and start channel (0xB6: group, channel high, channel low). */
    public void setLightDmxGroupCh(BleDevice bleDevice, int group, int channel) {
        write(frame(0xB6, (byte) group, (byte) (channel >> 8), (byte) channel), bleDevice);
    }

    // ---- scheduled tasks ----

    /**
     * A scheduled task for the light with this MAC (0xAC): MAC, enabled, action (01 on, 00 off),
     * flags (type in bits 6-7, repeat in bits 4-5), start in seconds (4, high first), duration in
     * seconds (4, high first). Answered by 0x1C: MAC, 01 done.
     */
    public byte[] setScheduledTasks(String mac, long startSeconds, long durationSeconds, boolean enabled,
                                    boolean actionOn, int type, int repeat) {
        byte[] p = new byte[17];
        System.arraycopy(getMacBytes(mac), 0, p, 0, 6);
        p[6] = (byte) (enabled ? 1 : 0);
        p[7] = (byte) (actionOn ? 1 : 0);
        p[8] = (byte) ((type & 3) << 6 | (repeat & 3) << 4);
        for (int i = 0; i < 4; i++) {
            p[9 + i] = (byte) (startSeconds >> (24 - 8 * i));
            p[13 + i] = (byte) (durationSeconds >> (24 - 8 * i));
        }
        return frame(0xAC, p);
    }

    /** Asks for the task of the light with this MAC (0xAD); answered by 0x2D (see isScheduledTasksCommand). */
    public byte[] getScheduledTasks(String mac) {
        return frame(0xAD, getMacBytes(mac));
    }

    /** 0x2D: MAC, status (00 none), flags, start (4, high first), duration (4, high first). */
    public boolean isScheduledTasksCommand(byte[] data) {
        return is(data, 0x2D, 16);
    }

    // ---- wifi, streamer, effect pickup ----

    /** Text for the light's wifi module (cmd 0x89: "ssid","password" in UTF-8). */
    public byte[] setWifiConnectValue(int cmd, int len, String value) {
        return frame(cmd, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Wifi state (0x29): 02 online, 01 offline. */
    public boolean isWifiStateCommand(byte[] data) {
        return is(data, 0x29, 1);
    }

    /** Answers of an effect pickup: 0x09 (MAC, state) and 0x0A (frame result). */
    public boolean isLightEffectPickUpCommand(byte[] data) {
        return data != null && data.length > 3 && data[0] == 0x78 && (data[1] == 0x09 || data[1] == 0x0A);
    }

    /** Asks whether the light with this MAC plays streamer effects (0xBB); answered by 0x17. */
    public byte[] getIsSupportStreamer(String mac) {
        return frame(0xBB, getMacBytes(mac));
    }

    /** A streamer effect download report (0x16: MAC, ...). */
    public boolean isStreamerEffectCommand(byte[] data) {
        return data != null && data.length > 9 && data[0] == 0x78 && data[1] == 0x16;
    }

    /** A streamer effect for a channel (cmd, channel, values). */
    public byte[] setStreamerGroupPlayValue(int cmd, int len, int channel, int[] values) {
        return frame(cmd, concat(new byte[]{(byte) channel}, bytes(values.length, values)));
    }

    // ---- firmware and factory ----

    /** Asks which OTA the light has (0xF2: device type, 2 bytes high first); answered by 0x72. */
    public byte[] checkOtaType(int deviceType) {
        return frame(0xF2, (byte) (deviceType >> 8), (byte) deviceType);
    }

    public boolean isOtaProCommand(byte[] data) {
        return is(data, 0x72, 1);
    }

    /** 01: OTA_PRO, else plain OTA. */
    public boolean isOtaPro(byte[] data) {
        return data[3] == 1;
    }

    /**
     * Ageing test (0xF1): test type, cycles (2, high first), switch time, lowest and highest
     * brightness. Answered by 0x71: 00 done.
     */
    public void sendFactoryTest(BleDevice bleDevice, int testType, int cycles, int switchTime, int lower, int upper) {
        write(frame(0xF1, (byte) testType, (byte) (cycles >> 8), (byte) cycles, (byte) switchTime, (byte) lower,
                (byte) upper), bleDevice);
    }

    public boolean isFactory(byte[] data) {
        return is(data, 0x71, 1);
    }

    // ---- smart battery ----

    /** The battery's own charge (0x95 without a MAC). */
    public byte[] getBatteryBaseInfo() {
        return frame(0x95);
    }

    /** Asks for every record of a smart battery (0xC1); answered by one 0xC1 frame of 81 bytes. */
    public byte[] getBatteryAllInfo() {
        return frame(0xC1);
    }

    public boolean isBatteryInfoCommand(byte[] data) {
        return data != null && data.length > 3 && data[0] == 0x78 && (data[1] & 0xFF) == 0xC1;
    }

    /** Power limit of a port (0xC2: port, watts). */
    public byte[] setLimitPower(int port, int watts) {
        return frame(0xC2, (byte) port, (byte) watts);
    }

    /** Connects (01) or cuts (00) one port (0xC3: port, state); answered by 0x43: port, state. */
    public byte[] setSinglePortConnectState(boolean connect, int port) {
        return frame(0xC3, (byte) port, (byte) (connect ? 1 : 0));
    }

    public boolean isBatteryPortConnectCommand(byte[] data) {
        return is(data, 0x43, 2);
    }

    /** Cuts every port (0xC4). */
    public byte[] cutOffBatteryAllCommand() {
        return frame(0xC4);
    }

    /** Power supply strategy (0xC5: custom 01 or default 00, five port priorities); answered by 0x45: custom, 00 saved. */
    public byte[] setBatteryStrategy(int custom, byte[] priorities) {
        return frame(0xC5, concat(new byte[]{(byte) custom}, priorities));
    }

    public boolean isBatterySaveStrategyCommand(byte[] data) {
        return is(data, 0x45, 2);
    }

    /** Asks for the strategy (0xC6); answered by 0x46 with the eight strategy bytes. */
    public byte[] getBatteryPowerSupplyInfo() {
        return frame(0xC6);
    }

    public boolean isBatteryPowerSupplyCommand(byte[] data) {
        return is(data, 0x46, 8);
    }

    /** Takes one node off the master's mesh (0x9B: MAC); the master answers with 0x7F. */
    public void SyncRGB1LightListDel(String mac) {
        write(frame(0x9B, getMacBytes(mac)), master());
    }

    // ---- MAC ----

    public String getMacString(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            sb.append(i > 0 ? ":" : "").append(String.format(Locale.ROOT, "%02X", mac[i] & 0xFF));
        }
        return sb.toString();
    }

    public byte[] getMacBytes(String mac) {
        byte[] b = new byte[6];
        if (mac == null) {
            return b;
        }
        String[] parts = mac.split(":");
        for (int i = 0; i < 6 && i < parts.length; i++) {
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }
}
