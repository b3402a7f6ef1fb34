// Stand-in for one Bluetooth LED light or camera accessory (the devices can't be had).
// It decodes the frames the app writes, keeps the device's state, answers queries through the
// notify characteristic, and logs one line per decoded command (System.out and Log tag "SimDevice").
package stubs.devices;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Frames are header, command id, payload length, payload, checksum (the low byte of the sum of
 * all bytes before it). Three header families: 0x78 lights and batteries, 0x85 flashes and M30,
 * 0x90 the GM16 head (which answers with header 0x09).
 * <p>Light answers (0x78): power query 0x85 gives 78 02 01 {01 on | 02 off}; device info 0x80
 * gives 78 80 04 hwMajor hwMinor fwMajor fwMinor; channel query 0x84 gives 78 84 01 ch; state
 * query 0x8A gives 78 8A 08 power brightness tenth cct gm hueLo hueHi sat; power by MAC 0x8E gives
 * 78 8E 08 mac(6) 00 {01|02}; battery 0x95 gives 78 95 02 percent charging; online 0x9D gives
 * 78 9D 07 mac(6) 01; hardware 0x9E gives 78 9E 02 hwMajor hwMinor.
 * Flash answers (0x85) use the reply ids that ProjectorCommands recognises.
 */
public final class SimDevice {
    public static final String SERVICE = "69400001-B5A3-F393-E0A9-E50E24DCCA99";
    public static final String WRITE = "69400002-B5A3-F393-E0A9-E50E24DCCA99";
    public static final String NOTIFY = "69400003-B5A3-F393-E0A9-E50E24DCCA99";
    private static final String TAG = "SimDevice";

    /** Flash table: query id, set id, reply id, reply length, name. */
    private static final int[][] FLASH = {
            {0x84, 0x83, 0x02, 1}, {0x88, 0x87, 0x04, 1}, {0x8A, 0x89, 0x05, 1}, {0x8C, 0x8B, 0x0C, 3},
            {0x8E, 0x8D, 0x07, 1}, {0x91, 0x90, 0x08, 3}, {0x95, 0x92, 0x0B, 3}, {0xA1, 0xA0, 0x20, 6},
            {0xA3, 0xA2, 0x21, 4}, {0xA5, 0xA4, 0x22, 1}, {0x86, 0x85, 0x03, 3}, {0xA7, -1, 0x23, 1},
            {0xA8, -1, 0x24, 2}, {0x93, -1, 0x09, 3}, {0xA9, -1, 0x25, 1}};
    private static final String[] FLASH_NAMES = {"burst mode", "CCT mode", "MOTIF mode", "2.4G",
            "trigger mode", "advanced setting", "mask cut shoot", "flash mode parameters",
            "MOTIF parameters", "standby", "time-lapse", "battery", "error info", "firmware version",
            "high-voltage capacitor"};

    private final String name;
    private final String mac;
    private final int type;
    private final int rssi;
    private final int networkId;
    private final int initialChannel;
    private final int fwMajor;
    private final int fwMinor;
    private final int initialBattery;

    private final ByteArrayOutputStream rx = new ByteArrayOutputStream();

    // light state
    private boolean power;
    private int brightness;
    private int brightnessTenth;
    private int cct;
    private int gm;
    private int dimmingCurve;
    private int hue;
    private int sat;
    private int effect;
    private byte[] effectParams;
    private String mode;
    private int channel;
    private int battery;
    private boolean charging;
    private boolean bluetoothOn;
    // flash state: reply id to payload; M30 sub-kind to parameters
    private final Map<Integer, byte[]> flash = new HashMap<>();
    private final Map<Integer, byte[]> m30 = new HashMap<>();
    // motion parameters of the GM16 head, by mode and parameter id
    private final Map<String, Integer> motion = new TreeMap<>();
    private int shots;

    SimDevice(String name, String mac, int type, int rssi, int networkId, int fwMajor, int fwMinor,
              int battery, int channel) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.rssi = rssi;
        this.networkId = networkId;
        this.fwMajor = fwMajor;
        this.fwMinor = fwMinor;
        this.initialBattery = battery;
        this.initialChannel = channel;
        restoreDefaults();
    }

    private void restoreDefaults() {
        power = true;
        brightness = 50;
        brightnessTenth = 0;
        cct = 56;
        gm = 10;
        dimmingCurve = 0;
        hue = 0;
        sat = 100;
        effect = 0;
        effectParams = new byte[0];
        mode = "CCT";
        channel = initialChannel;
        battery = initialBattery;
        charging = false;
        bluetoothOn = true;
        flash.clear();
        for (int[] row : FLASH) {
            flash.put(row[2], new byte[row[3]]);
        }
        flash.put(0x23, new byte[]{(byte) battery});
        flash.put(0x09, new byte[]{(byte) fwMajor, (byte) fwMinor, 0});
        flash.put(0x25, new byte[]{100});
        m30.clear();
        m30.put(1, new byte[]{0, (byte) (type >> 8), (byte) type, 0, 0});
        m30.put(2, new byte[]{1, 50, 56, 0});
        motion.clear();
        shots = 0;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getType() {
        return type;
    }

    public int getRssi() {
        return rssi;
    }

    public int getChannel() {
        return channel;
    }

    /** Flags, complete local name, and manufacturer data FFFF + type (2) + network id (4). */
    public byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(9);
        out.write(0xFF);
        out.write(0xFF);
        out.write(0xFF);
        out.write(type >> 8);
        out.write(type);
        out.write(networkId >> 24);
        out.write(networkId >> 16);
        out.write(networkId >> 8);
        out.write(networkId);
        return out.toByteArray();
    }

    public boolean hasCharacteristic(String service, String characteristic) {
        return SERVICE.equalsIgnoreCase(service)
                && (WRITE.equalsIgnoreCase(characteristic) || NOTIFY.equalsIgnoreCase(characteristic));
    }

    public void connected() {
        log("connected");
    }

    public void disconnected() {
        rx.reset();
        log("disconnected");
    }

    /** A read answers the current state frame. */
    public synchronized byte[] read() {
        return frame(0x78, 0x8A, statePayload());
    }

    /**
     * Takes one written packet; firstPacket starts a new write (what is left of an earlier one is
     * dropped as raw bytes). Returns the notifications the device sends in answer.
     */
    public synchronized List<byte[]> receive(byte[] packet, boolean firstPacket) {
        List<byte[]> out = new ArrayList<>();
        if (firstPacket && rx.size() > 0) {
            log("incomplete frame dropped: " + hex(rx.toByteArray()));
            rx.reset();
        }
        rx.write(packet, 0, packet.length);
        while (true) {
            byte[] buf = rx.toByteArray();
            if (buf.length < 3) {
                break;
            }
            int header = buf[0] & 0xFF;
            if (header != 0x78 && header != 0x85 && header != 0x90) {
                log("unknown frame: " + hex(buf));
                rx.reset();
                break;
            }
            int total = (buf[2] & 0xFF) + 4;
            if (buf.length < total) {
                break;
            }
            rx.reset();
            rx.write(buf, total, buf.length - total);
            handle(Arrays.copyOf(buf, total), out);
        }
        return out;
    }

    private void handle(byte[] f, List<byte[]> out) {
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i];
        }
        if ((byte) sum != f[f.length - 1]) {
            log("bad checksum, ignored: " + hex(f));
            return;
        }
        byte[] p = Arrays.copyOfRange(f, 3, f.length - 1);
        int header = f[0] & 0xFF;
        if (header == 0x78) {
            handleLight(f[1] & 0xFF, p, out);
        } else if (header == 0x85) {
            handleFlash(f[1] & 0xFF, p, out);
        } else {
            handleMotion(f[1] & 0xFF, p, out);
        }
    }

    private void handleLight(int cmd, byte[] p, List<byte[]> out) {
        switch (cmd) {
            case 0x80:
                log("device info query: firmware " + fwMajor + "." + fwMinor);
                out.add(frame(0x78, 0x80, new byte[]{1, 0, (byte) fwMajor, (byte) fwMinor}));
                break;
            case 0x84:
                log("channel query: " + channel);
                out.add(frame(0x78, 0x84, new byte[]{(byte) channel}));
                break;
            case 0x85:
                log("power query: " + (power ? "on" : "off"));
                out.add(frame(0x78, 0x02, new byte[]{(byte) (power ? 1 : 2)}));
                break;
            case 0x8A:
                log("state query: " + describe());
                out.add(frame(0x78, 0x8A, statePayload()));
                break;
            case 0x8C:
                channel = u(p, 0);
                log("channel set to " + channel);
                break;
            case 0x8E: {
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : this;
                if (target == null) {
                    log("power query for absent device " + macOf(p, 0));
                    break;
                }
                log("power query for " + target.mac + ": " + (target.power ? "on" : "off"));
                byte[] a = new byte[8];
                System.arraycopy(macBytes(target.mac), 0, a, 0, 6);
                a[7] = (byte) (target.power ? 1 : 2);
                out.add(frame(0x78, 0x8E, a));
                break;
            }
            case 0x8F:
            case 0x90:
            case 0x91: {
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : null;
                int implied = cmd == 0x8F ? 0x86 : cmd == 0x90 ? 0x87 : 0x8B;
                if (target == null) {
                    log("relay to absent device: " + hex(p));
                } else {
                    log("relays to " + target.mac);
                    target.relay(implied, Arrays.copyOfRange(p, 6, p.length));
                }
                break;
            }
            case 0x92:
            case 0x93:
            case 0x94: {
                int ch = u(p, 0);
                int implied = cmd == 0x92 ? 0x86 : cmd == 0x93 ? 0x87 : 0x8B;
                log("relays to channel " + ch);
                for (SimDevice d : SimRadio.devices()) {
                    if (d.channel == ch) {
                        d.relay(implied, Arrays.copyOfRange(p, 1, p.length));
                    }
                }
                break;
            }
            case 0x95:
                log("battery query: " + battery + "%" + (charging ? " charging" : ""));
                out.add(frame(0x78, 0x95, new byte[]{(byte) battery, (byte) (charging ? 1 : 0)}));
                break;
            case 0x99:
                log("find device: blinks");
                break;
            case 0x9A:
                bluetoothOn = u(p, 0) != 0;
                log("bluetooth " + (bluetoothOn ? "on" : "off"));
                break;
            case 0x9B:
            case 0x9F:
                log((cmd == 0x9B ? "network edit: " : "network config: ") + hex(p));
                break;
            case 0x9D: {
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : this;
                String m = target == null ? macOf(p, 0) : target.mac;
                log("online query for " + m + ": " + (target != null ? "online" : "offline"));
                byte[] a = new byte[7];
                System.arraycopy(macBytes(m), 0, a, 0, 6);
                a[6] = (byte) (target != null ? 1 : 0);
                out.add(frame(0x78, 0x9D, a));
                break;
            }
            case 0x9E:
                log("hardware info query");
                out.add(frame(0x78, 0x9E, new byte[]{1, 0}));
                break;
            case 0xA0:
            case 0xA1:
            case 0xA2:
                log((cmd == 0xA0 ? "effect query: " : cmd == 0xA1 ? "effect pick: " : "effect frame: ") + hex(p));
                break;
            case 0xF0:
                log("test mode " + hex(p));
                break;
            case 0xF5:
                if (u(p, 0) == 0xCC) {
                    restoreDefaults();
                    log("restores defaults: " + describe());
                } else {
                    log("restore refused, payload " + hex(p));
                }
                break;
            default:
                if (!apply(cmd, p)) {
                    log("unknown command 0x" + String.format("%02X", cmd) + " payload " + hex(p));
                }
        }
    }

    /** A light command that a master handed on over the mesh. */
    private synchronized void relay(int cmd, byte[] p) {
        if (p.length > 0 && (u(p, 0) == 0x82 || u(p, 0) == 0x83 || (u(p, 0) >= 0x86 && u(p, 0) <= 0x8B)
                || u(p, 0) == 0x8D)) {
            cmd = u(p, 0);
            p = Arrays.copyOfRange(p, 1, p.length);
        }
        if (!apply(cmd, p)) {
            log("relayed unknown command 0x" + String.format("%02X", cmd) + " payload " + hex(p));
        }
    }

    private boolean apply(int cmd, byte[] p) {
        switch (cmd) {
            case 0x82:
                brightness = u(p, 0);
                log("brightness " + brightness + "%");
                return true;
            case 0x83:
                cct = u(p, 0);
                mode = "CCT";
                log("CCT " + cct);
                return true;
            case 0x86:
                hue = u(p, 0) | u(p, 1) << 8;
                sat = u(p, 2);
                if (p.length > 3) {
                    brightness = u(p, 3);
                    brightnessTenth = u(p, 4);
                }
                mode = "HSI";
                log("HSI hue " + hue + " sat " + sat + " brightness " + brightness + "." + brightnessTenth + "%");
                return true;
            case 0x87:
                brightness = u(p, 0);
                cct = u(p, 1);
                if (p.length > 2) {
                    gm = u(p, 2);
                }
                if (p.length > 4) {
                    dimmingCurve = u(p, 3);
                    brightnessTenth = u(p, 4);
                }
                mode = "CCT";
                log("CCT " + cct + " GM " + gm + " brightness " + brightness + "." + brightnessTenth
                        + "% curve " + dimmingCurve);
                return true;
            case 0x88:
                brightness = u(p, 0);
                effect = u(p, 1);
                mode = "effect";
                log("effect " + effect + " brightness " + brightness + "%");
                return true;
            case 0x8B:
                effect = u(p, 0);
                effectParams = p.length > 1 ? Arrays.copyOfRange(p, 1, p.length) : new byte[0];
                mode = "effect";
                log("effect " + effect + " parameters " + hex(effectParams));
                return true;
            case 0x8D:
                power = p.length > 0 && p[p.length - 1] == 1;
                log("power " + (power ? "on" : "off"));
                return true;
            default:
                return false;
        }
    }

    private byte[] statePayload() {
        return new byte[]{(byte) (power ? 1 : 2), (byte) brightness, (byte) brightnessTenth, (byte) cct,
                (byte) gm, (byte) hue, (byte) (hue >> 8), (byte) sat};
    }

    private String describe() {
        return (power ? "on" : "off") + ", " + mode + ", brightness " + brightness + "." + brightnessTenth
                + "%, CCT " + cct + ", GM " + gm + ", hue " + hue + ", sat " + sat + ", effect " + effect
                + ", channel " + channel + ", battery " + battery + "%";
    }

    private void handleFlash(int cmd, byte[] p, List<byte[]> out) {
        if (cmd == 0x99) {
            int kind = u(p, 1);
            if (u(p, 2) == 1 && u(p, 3) == 1) {
                byte[] params = m30.getOrDefault(kind, new byte[4]);
                byte[] a = new byte[4 + params.length];
                a[1] = (byte) kind;
                System.arraycopy(params, 0, a, 4, params.length);
                log("M30 query " + kind + ": " + hex(params));
                out.add(frame(0x85, 0x99, a));
            } else {
                byte[] params = Arrays.copyOfRange(p, Math.min(4, p.length), p.length);
                m30.put(kind, params);
                log("M30 parameters " + kind + " set: switch " + u(params, 0) + ", brightness " + u(params, 1)
                        + ", CCT " + u(params, 2) + ", mode " + u(params, 3) + " (" + hex(params) + ")");
            }
            return;
        }
        if (cmd == 0xA6) {
            log("flash fires");
            return;
        }
        if (cmd == 0x98) {
            log("fan switch " + hex(p));
            return;
        }
        for (int i = 0; i < FLASH.length; i++) {
            int[] row = FLASH[i];
            if (row[0] == cmd) {
                byte[] value = flash.get(row[2]);
                log(FLASH_NAMES[i] + " query: " + hex(value));
                out.add(frame(0x85, row[2], value));
                return;
            }
            if (row[1] == cmd) {
                flash.put(row[2], p);
                log(FLASH_NAMES[i] + " set: " + hex(p));
                return;
            }
        }
        log("unknown flash command 0x" + String.format("%02X", cmd) + " payload " + hex(p));
    }

    private void handleMotion(int cmd, byte[] p, List<byte[]> out) {
        String[] modes = {"?", "manual", "realtime", "timelapse"};
        String m = modes[Math.min(u(p, 0), 3)];
        if (cmd == 0x02) {
            int value = p.length > 2 ? (u(p, 2) | (p.length > 3 ? u(p, 3) << 8 : 0)) : 0;
            motion.put(m + "." + u(p, 1), value);
            log("motion " + m + " parameter " + u(p, 1) + " = " + value + " (" + hex(p) + ")");
        } else if (cmd == 0x07) {
            log("shooting data query: " + shots + " shots");
            out.add(frame(0x09, 0x08, new byte[]{1, (byte) shots, (byte) (shots >> 8), 0, 0}));
        } else if (cmd == 0x5C) {
            byte[] a = Arrays.copyOf(p, Math.max(p.length, 15));
            log("motion " + m + " synced: " + hex(p) + "; parameters " + motion);
            out.add(frame(0x09, 0x0B, a));
        } else {
            log("unknown motion command 0x" + String.format("%02X", cmd) + " payload " + hex(p));
        }
    }

    static byte[] frame(int header, int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) header;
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

    private static int u(byte[] p, int i) {
        return i < p.length ? p[i] & 0xFF : 0;
    }

    private static String macOf(byte[] p, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < from + 6; i++) {
            sb.append(i > from ? ":" : "").append(String.format("%02X", u(p, i)));
        }
        return sb.toString();
    }

    private static byte[] macBytes(String mac) {
        byte[] b = new byte[6];
        String[] parts = mac.split(":");
        for (int i = 0; i < 6 && i < parts.length; i++) {
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    private void log(String line) {
        logLine(name + " [" + mac + "] " + line);
    }

    static void logLine(String line) {
        System.out.println(TAG + ": " + line);
        try {
            Log.i(TAG, line);
        } catch (RuntimeException ignored) {
            // android.util.Log is unusable outside Robolectric; System.out has the line.
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s [%s] type %d", name, mac, type);
    }
}
