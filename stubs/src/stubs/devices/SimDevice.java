// Stand-in for one Bluetooth LED light or camera accessory (the devices can't be had).
// It decodes the frames the app writes, keeps the device's state, answers queries through the
// notify characteristic, and logs one line per decoded command (System.out and Log tag "SimDevice").
package stubs.devices;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Frames are header, command id, payload length, payload, checksum (the low byte of the sum of
 * all bytes before it). Three header families: 0x78 lights and batteries, 0x85 flashes and M30,
 * 0x90 the GM16 head (which answers with header 0x09).
 * <p>Light answers (0x78): power query 0x85 gives 78 02 01 {01 on | 02 off}; device info 0x80
 * gives 78 80 04 hwMajor hwMinor fwMajor fwMinor; channel query 0x84 gives 78 84 01 ch, 0x8C sets it (with a MAC first, that node's); state
 * query 0x8A gives 78 8A 08 power brightness tenth cct gm hueLo hueHi sat; power by MAC 0x8E gives
 * 78 04 08 mac(6) 00 {01|02}; battery 0x95 gives 78 95 02 percent charging; online 0x9D gives
 * 78 9D 07 mac(6) 01; hardware 0x9E gives 78 9E 02 hwMajor hwMinor. Device info and battery asked
 * with a MAC answer for that node, MAC first; a node joining (0x9F) or leaving (0x9B) the mesh is
 * answered by 78 7F 08 mac(6) {9F|9B} 00. R360: info 0xB0 gives 78 30 0F (table, tape, HSI state);
 * 0xB1 tape HSI, 0xB2 tape effect, 0xB3 table settings, 0xB4 table/tape switch, 0xB5 table nudge.
 * Flash answers (0x85) use the reply ids that ProjectorCommands recognises.
 * <p>Further light commands (BleDeviceControl; MAC-first forms come through the master): RGBCW
 * 0xA3, RGBW 0xA4, gel 0xA5, xy colour 0xA6, pixel effect pieces 0xA7/0xA8 and DIY effect pieces 0xC7 (index, count,
 * JSON text), dimming curve 0xA9, fan mode 0xAA; temperature/fan query 0xAB gives 78 2B mac temp+50
 * fanMode warning; booster 0xB7 set / 0xB8 query give 78 38 mac state; double light 0xBA set / 0xB9
 * query give 78 39 mac state; DMX query 0xAE and switch 0xAF give 78 15 mode switch group chHi chLo
 * 0*5 master 0 0, 0xB6 sets group and channel; DMX animation (FrameCommandBuilder): 0xD0 gives
 * 78 D0 04 stored playing speed power, 0xD1 starts an upload, 0xD2 carries blocks, 0xD3 stores it
 * when every block came, 0xD4 plays it; scheduled task 0xAC gives 78 1C mac 01, its query
 * 0xAD gives 78 2D mac status flags start(4) duration(4); wifi text 0x89 gives 78 29 02 joined, 03 failed (no such network in range) or 00 left (no network named) (the state
 * query 0x8A of a light on Wi-Fi adds it); LP40S sides 0xBC, their query 0xE0 gives 78 60 mac sides(8); streamer
 * query 0xBB gives 78 17 mac 01, streamer effect download 0xBF (see streamerDownload), play 0xC0; ageing test 0xF1 gives 78 71 00; OTA type 0xF2 gives 78 72 00.
 * Smart battery: 0xC1 gives the 81-byte record (battery, cell, six ports, strategy), 0xC2 port
 * limit, 0xC3 port switch gives 78 43 port state, 0xC4 cuts all, 0xC5 strategy gives 78 45 custom
 * 00, 0xC6 gives 78 46 with the strategy. Firmware transfer: 0xF3 update info (version, length (4),
 * checksum (4), type, name) and 0xF4 packets, each answered by 78 06 01 {00 next | 03 done | 04 checksum
 * wrong}.
 * <p>The ER1 and the DL200/DL300/DL400 take their 0x90 frames to SimMotion; while they run they
 * report progress once a second through the connection's push (see connected).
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
    private long lastPacketAt;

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
    // R360 turntable
    private boolean tableOn;
    private int tableDirection;
    private int tableSpeed;
    private int tableDuration;
    // fan, booster, double light, DMX, scheduled tasks, effect pieces
    private int temperature;
    private int fanMode;
    private boolean booster;
    private int doubleLight;
    private boolean dmxOn;
    private int dmxGroup;
    private int dmxChannel;
    private int dmxMaster;
    // DMX animation (0xD0-0xD4): frames and blocks announced, blocks received, stored, playing, speed index
    private int animFrames;
    private int animBlocks;
    private int animReceived;
    private boolean animStored;
    private boolean animPlaying;
    private int animSpeed;
    private final Map<String, byte[]> schedules = new HashMap<>();
    private final ByteArrayOutputStream pieces = new ByteArrayOutputStream();
    // picked-effect slots 1..10 (0 = filled, as the slot query reports them) and a download into one
    private final byte[] slots = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    private final ByteArrayOutputStream slotData = new ByteArrayOutputStream();
    private int slotSeq;
    private int slotLength;
    private int slotCheck;
    private byte[] sides = new byte[8];
    private boolean wifiJoined;
    // smart battery: per port (1..6) connected and power limit, strategy (custom, five priorities)
    private final int[] portOn = new int[7];
    private final int[] portLimit = new int[7];
    private byte[] strategy = {0, 1, 2, 3, 4, 5};
    // camera motion (ER1, DL200), its progress reports, and a firmware transfer
    private final SimMotion motionSim;
    private Consumer<byte[]> push;
    private Handler ticker;
    private boolean ticking;
    private int otaLength = -1;
    private int otaCheck;
    private final ByteArrayOutputStream ota = new ByteArrayOutputStream();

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
        this.motionSim = SimMotion.handles(type) ? new SimMotion(this, type == 23) : null;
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
        // the high-voltage capacitor is charged: 1 is ready to fire
        flash.put(0x25, new byte[]{1});
        m30.clear();
        m30.put(1, new byte[]{0, (byte) (type >> 8), (byte) type, 0, 0});
        m30.put(2, new byte[]{1, 50, 56, 0});
        motion.clear();
        shots = 0;
        tableOn = false;
        tableDirection = 1;
        tableSpeed = 1;
        tableDuration = 0xFFFF;
        temperature = 35;
        fanMode = 0;
        booster = false;
        doubleLight = 0;
        dmxOn = false;
        dmxGroup = 0;
        dmxChannel = 1;
        dmxMaster = 0;
        animFrames = 0;
        animBlocks = 0;
        animReceived = 0;
        animStored = false;
        animPlaying = false;
        animSpeed = 3;
        schedules.clear();
        pieces.reset();
        sides = new byte[8];
        wifiJoined = false;
        Arrays.fill(portOn, 1);
        Arrays.fill(portLimit, 100);
        strategy = new byte[]{0, 1, 2, 3, 4, 5};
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

    /** push hands a report the device sends of itself (progress) to the app. */
    public synchronized void connected(Consumer<byte[]> push) {
        this.push = push;
        log("connected");
    }

    public synchronized void disconnected() {
        rx.reset();
        push = null;
        log("disconnected");
    }

    int battery() {
        return battery;
    }

    /** Moves what runs one second on and pushes its reports, once a second while anything runs. */
    private void scheduleTick() {
        if (motionSim == null || ticking || push == null || !motionSim.running()) {
            return;
        }
        if (ticker == null) {
            ticker = new Handler(Looper.getMainLooper());
        }
        ticking = true;
        ticker.postDelayed(this::tick, 1000);
    }

    private void tick() {
        List<byte[]> out = new ArrayList<>();
        Consumer<byte[]> to;
        synchronized (this) {
            ticking = false;
            to = push;
            if (to == null) {
                return;
            }
            motionSim.tick(out);
        }
        for (byte[] report : out) {
            to.accept(report);
        }
        synchronized (this) {
            scheduleTick();
        }
    }

    /** A read answers the current state frame. */
    public synchronized byte[] read() {
        return frame(0x78, 0x8A, statePayload());
    }

    /**
     * Takes one written packet; a frame longer than one write comes in several writes, joined by its
     * length byte. firstPacket starts a new write: what is left of a write over a second old is
     * dropped as raw bytes. Returns the notifications the device sends in answer.
     */
    public synchronized List<byte[]> receive(byte[] packet, boolean firstPacket) {
        List<byte[]> out = new ArrayList<>();
        long now = SystemClock.uptimeMillis();
        if (firstPacket && rx.size() > 0 && now - lastPacketAt > 1000) {
            log("incomplete frame dropped: " + hex(rx.toByteArray()));
            rx.reset();
        }
        lastPacketAt = now;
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
            if (header == 0x78 && (buf[1] & 0xFF) == 0xF5 && !isRestore(buf)) {
                total = buf.length < 4 ? Integer.MAX_VALUE : ((buf[2] & 0xFF) << 8 | (buf[3] & 0xFF)) + 5;
            }
            if (header == 0x78 && (buf[1] & 0xFF) == 0xBF) {
                // a streamer effect download: two length bytes, low first, that count the body and the checksum
                total = buf.length < 4 ? Integer.MAX_VALUE : ((buf[2] & 0xFF) | (buf[3] & 0xFF) << 8) + 4;
            }
            if (buf.length < total) {
                break;
            }
            rx.reset();
            rx.write(buf, total, buf.length - total);
            handle(Arrays.copyOf(buf, total), out);
        }
        return out;
    }

    /** 0xF5 with the one-byte length 01 and CC, checksum right: the restore command, not an OTA_PRO packet. */
    private static boolean isRestore(byte[] b) {
        return b.length >= 5 && b[2] == 1 && (b[3] & 0xFF) == 0xCC && b[4] == (byte) (b[0] + b[1] + b[2] + b[3]);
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
        if (header == 0x78 && (f[1] & 0xFF) == 0xF5 && !isRestore(f)) {
            log("OTA_PRO packet of " + (f.length - 5) + " bytes refused: this device takes plain OTA");
            out.add(frame(0x78, 0x06, new byte[]{4}));
        } else if (header == 0x78 && (f[1] & 0xFF) == 0xBF) {
            streamerDownload(Arrays.copyOfRange(f, 4, f.length - 1), out);
        } else if (header == 0x78) {
            handleLight(f[1] & 0xFF, p, out);
        } else if (header == 0x85) {
            handleFlash(f[1] & 0xFF, p, out);
        } else if (motionSim != null) {
            motionSim.handle(f[1] & 0xFF, p, out);
            scheduleTick();
        } else {
            handleMotion(f[1] & 0xFF, p, out);
        }
    }

    private void handleLight(int cmd, byte[] p, List<byte[]> out) {
        switch (cmd) {
            case 0x80: {
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : this;
                if (target == null) {
                    log("device info query for absent device " + macOf(p, 0));
                    break;
                }
                log("device info query for " + target.mac + ": firmware " + target.fwMajor + "." + target.fwMinor);
                byte[] v = {1, 0, (byte) target.fwMajor, (byte) target.fwMinor};
                out.add(frame(0x78, 0x80, p.length >= 6 ? concat(macBytes(target.mac), v) : v));
                break;
            }
            case 0x84:
                log("channel query: " + channel);
                out.add(frame(0x78, 0x84, new byte[]{(byte) channel}));
                break;
            case 0x85:
                log("power query: " + (power ? "on" : "off"));
                out.add(frame(0x78, 0x02, new byte[]{(byte) (power ? 1 : 2)}));
                break;
            case 0x8A:
                log("state query: " + describe() + (wifiJoined ? ", on Wi-Fi" : ""));
                out.add(frame(0x78, 0x8A, statePayload()));
                if (wifiJoined) {
                    out.add(frame(0x78, 0x29, new byte[]{2}));
                }
                break;
            case 0x8C: {
                SimDevice target = p.length >= 7 ? SimRadio.find(macOf(p, 0)) : this;
                if (target == null) {
                    log("channel set for absent device " + macOf(p, 0));
                    break;
                }
                target.channel = u(p, p.length >= 7 ? 6 : 0);
                target.log("channel set to " + target.channel);
                break;
            }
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
                out.add(frame(0x78, 0x04, a));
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
                    if (d.channel == ch || ch == 0xFF) {
                        d.relay(implied, Arrays.copyOfRange(p, 1, p.length));
                    }
                }
                break;
            }
            case 0x95: {
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : this;
                if (target == null) {
                    log("battery query for absent device " + macOf(p, 0));
                    break;
                }
                log("battery query for " + target.mac + ": " + target.battery + "%" + (target.charging ? " charging" : ""));
                byte[] b = {(byte) target.battery, (byte) (target.charging ? 1 : 0)};
                out.add(frame(0x78, 0x95, p.length >= 6 ? concat(macBytes(target.mac), b) : b));
                break;
            }
            case 0x99:
                log("find device: blinks");
                break;
            case 0x9A:
                bluetoothOn = u(p, 0) != 0;
                log("bluetooth " + (bluetoothOn ? "on" : "off"));
                break;
            case 0x9B:
            case 0x9F: {
                // a node joins (9F: MAC, channel, type) or leaves (9B: MAC) this master's mesh
                SimDevice target = p.length >= 6 ? SimRadio.find(macOf(p, 0)) : null;
                log((cmd == 0x9B ? "network edit: " : "network config: ") + hex(p)
                        + (target == null ? " (absent node)" : ""));
                if (target != null) {
                    if (cmd == 0x9F && p.length > 6) {
                        target.channel = u(p, 6);
                    }
                    byte[] a = new byte[8];
                    System.arraycopy(macBytes(target.mac), 0, a, 0, 6);
                    a[6] = (byte) cmd;
                    out.add(frame(0x78, 0x7F, a));
                }
                break;
            }
            case 0xB0:
                log("R360 info query: " + (tableOn ? "table running" : "table stopped") + ", tape " + (power ? "on" : "off"));
                out.add(frame(0x78, 0x30, new byte[]{(byte) (tableOn ? 1 : 0), (byte) tableDirection,
                        (byte) tableSpeed, (byte) tableDuration, (byte) (tableDuration >> 8), 0, 0,
                        (byte) (power ? 1 : 0), (byte) (mode.equals("effect") ? 1 : 0), (byte) effect, 0,
                        (byte) hue, (byte) (hue >> 8), (byte) sat, (byte) brightness}));
                break;
            case 0xB1:
                hue = u(p, 0) | u(p, 1) << 8;
                sat = u(p, 2);
                brightness = u(p, 3);
                mode = "HSI";
                log("R360 tape HSI hue " + hue + " sat " + sat + " brightness " + brightness + "%");
                break;
            case 0xB2:
                effect = u(p, 1);
                brightness = u(p, 2);
                mode = "effect";
                log("R360 tape effect type " + u(p, 0) + " position " + effect + " brightness " + brightness + "%");
                break;
            case 0xB3:
                tableDirection = u(p, 0);
                tableSpeed = u(p, 1);
                tableDuration = u(p, 2) | u(p, 3) << 8;
                log("R360 table set: " + (tableDirection == 1 ? "clockwise" : "anticlockwise") + " speed "
                        + tableSpeed + (tableDuration == 0xFFFF ? " without end" : " for " + tableDuration + " s"));
                break;
            case 0xB4:
                if (u(p, 0) == 2) {
                    tableOn = u(p, 1) == 1;
                } else {
                    power = u(p, 1) == 1;
                }
                log("R360 " + (u(p, 0) == 2 ? "table " : "tape ") + (u(p, 1) == 1 ? "on" : "off"));
                if (u(p, 0) == 2 && !tableOn) {
                    out.add(frame(0x78, 0x31, new byte[]{0, 0}));
                }
                break;
            case 0xB5:
                log("R360 table nudged " + (u(p, 0) == 1 ? "clockwise" : "anticlockwise"));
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
                effectSlots(cmd, p, out);
                break;
            case 0xF0:
                log("test mode " + hex(p));
                break;
            case 0xAB: {
                SimDevice t = target(p);
                if (t != null) {
                    log("temperature and fan query for " + t.mac + ": " + t.temperature + " C, fan mode " + t.fanMode);
                    out.add(frame(0x78, 0x2B, concat(macBytes(t.mac), new byte[]{(byte) (t.temperature + 50),
                            (byte) t.fanMode, (byte) (t.temperature >= 70 ? 1 : 0)})));
                }
                break;
            }
            case 0xB7:
            case 0xB8: {
                SimDevice t = target(p);
                if (t != null) {
                    if (cmd == 0xB7) {
                        t.booster = u(p, 6) == 1;
                    }
                    log("booster of " + t.mac + (cmd == 0xB7 ? " set " : " query: ") + (t.booster ? "on" : "off"));
                    out.add(frame(0x78, 0x38, concat(macBytes(t.mac), new byte[]{(byte) (t.booster ? 1 : 2)})));
                }
                break;
            }
            case 0xB9:
            case 0xBA: {
                SimDevice t = target(p);
                if (t != null) {
                    if (cmd == 0xBA) {
                        t.doubleLight = u(p, 6);
                    }
                    log("double-light mode of " + t.mac + (cmd == 0xBA ? " set " : " query: ") + t.doubleLight);
                    out.add(frame(0x78, 0x39, concat(macBytes(t.mac), new byte[]{(byte) t.doubleLight})));
                }
                break;
            }
            case 0xBD:
            case 0xBE:
                log((cmd == 0xBD ? "DIY" : "music") + " fading of " + macOf(p, 0) + (u(p, 6) == 1 ? " on" : " off"));
                break;
            case 0xC8:
                log("music fading of channel " + u(p, 0) + (u(p, 1) == 1 ? " on" : " off"));
                break;
            case 0xBC:
                sides = Arrays.copyOf(p, 8);
                log("four sides (light, CCT): left " + u(p, 0) + "/" + u(p, 1) + ", right " + u(p, 2) + "/" + u(p, 3)
                        + ", top " + u(p, 4) + "/" + u(p, 5) + ", bottom " + u(p, 6) + "/" + u(p, 7));
                break;
            case 0xE0:
                log("four sides query: " + hex(sides));
                out.add(frame(0x78, 0x60, concat(macBytes(mac), sides)));
                break;
            case 0xAE:
                log("DMX query: " + (dmxOn ? "on" : "off") + ", group " + dmxGroup + ", channel " + dmxChannel);
                out.add(frame(0x78, 0x15, new byte[]{(byte) u(p, 0), (byte) (dmxOn ? 1 : 0), (byte) dmxGroup,
                        (byte) (dmxChannel >> 8), (byte) dmxChannel, 0, 0, 0, 0, 0, (byte) dmxMaster, 0, 0}));
                break;
            case 0xAF:
                dmxOn = u(p, 0) == 1;
                log("DMX " + (dmxOn ? "on" : "off"));
                out.add(frame(0x78, 0x15, new byte[]{0, (byte) (dmxOn ? 1 : 0), (byte) dmxGroup,
                        (byte) (dmxChannel >> 8), (byte) dmxChannel, 0, 0, 0, 0, 0, (byte) dmxMaster, 0, 0}));
                break;
            case 0xD0:
                log("DMX animation query: " + (animStored ? animFrames + " frames" : "none")
                        + (animPlaying ? ", playing" : "") + ", speed " + animSpeed);
                out.add(frame(0x78, 0xD0, new byte[]{(byte) (animStored ? 1 : 0), (byte) (animPlaying ? 1 : 0),
                        (byte) animSpeed, (byte) (power ? 1 : 0)}));
                break;
            case 0xD1:
                animFrames = u(p, 0) << 8 | u(p, 1);
                animBlocks = u(p, 2);
                animReceived = 0;
                animStored = false;
                animPlaying = false;
                log("DMX animation upload: " + animFrames + " frames of " + animBlocks + " blocks");
                break;
            case 0xD2: {
                int count = u(p, 5);
                animReceived += count;
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    int at = 6 + i * 5;
                    b.append(i == 0 ? "" : ", ").append(u(p, at) == 0 ? "CCT " : "HSI ").append(u(p, at + 2) << 8 | u(p, at + 3))
                            .append('/').append(u(p, at + 4)).append(' ').append(u(p, at + 1)).append('%');
                }
                log("DMX animation frame " + (u(p, 0) << 8 | u(p, 1)) + " (" + (u(p, 2) << 8 | u(p, 3)) * 10
                        + " ms) blocks " + u(p, 4) + "-" + (u(p, 4) + count - 1) + ": " + b);
                break;
            }
            case 0xD3:
                animStored = (u(p, 0) << 8 | u(p, 1)) == animFrames && animReceived == animFrames * animBlocks;
                log(animStored ? "DMX animation stored: " + animFrames + " frames"
                        : "DMX animation dropped: " + animReceived + " of " + animFrames * animBlocks + " blocks came");
                break;
            case 0xD4:
                animPlaying = u(p, 0) == 1 && animStored;
                animSpeed = u(p, 1);
                log("DMX animation " + (animPlaying ? "plays" : "stopped") + ", speed " + animSpeed);
                break;
            case 0xB6:
                dmxGroup = u(p, 0);
                dmxChannel = u(p, 1) << 8 | u(p, 2);
                log("DMX group " + dmxGroup + ", start channel " + dmxChannel);
                break;
            case 0xAC: {
                SimDevice t = target(p);
                if (t != null) {
                    // kept as the query answers it: status, flags, start, duration
                    byte[] task = new byte[10];
                    task[0] = (byte) (u(p, 6) == 1 ? 1 : 0);
                    task[1] = (byte) (u(p, 8) | (u(p, 7) == 1 ? 1 : 0));
                    System.arraycopy(p, 9, task, 2, 8);
                    t.schedules.put(t.mac, task);
                    long start = (long) u(p, 9) << 24 | u(p, 10) << 16 | u(p, 11) << 8 | u(p, 12);
                    long duration = (long) u(p, 13) << 24 | u(p, 14) << 16 | u(p, 15) << 8 | u(p, 16);
                    log("scheduled task of " + t.mac + ": " + (task[0] == 1 ? "set" : "cleared") + ", turns "
                            + (u(p, 7) == 1 ? "on" : "off") + ", type " + (u(p, 8) >> 6) + ", repeat " + (u(p, 8) >> 4 & 3)
                            + ", start " + start + " s, duration " + duration + " s");
                    out.add(frame(0x78, 0x1C, concat(macBytes(t.mac), new byte[]{1})));
                }
                break;
            }
            case 0xAD: {
                SimDevice t = target(p);
                if (t != null) {
                    byte[] task = t.schedules.getOrDefault(t.mac, new byte[10]);
                    log("scheduled task query for " + t.mac + ": " + (task[0] == 1 ? hex(task) : "none"));
                    out.add(frame(0x78, 0x2D, concat(macBytes(t.mac), task)));
                }
                break;
            }
            case 0x89: {
                // "network","password" joins a network in range (state 2) or fails (3); anything else,
                // the app's "++++", leaves the network (0)
                String text = new String(p, StandardCharsets.UTF_8);
                Matcher credentials = Pattern.compile("\"(.*)\",\".*\"").matcher(text);
                int state = !credentials.matches() ? 0 : SimRadio.wifiNetworks().contains(credentials.group(1)) ? 2 : 3;
                wifiJoined = state == 2;
                log("wifi credentials " + text.replaceAll(",\".*\"$", ",\"***\"") + (state == 2 ? ": joined" : state == 3 ? ": failed" : ": left"));
                out.add(frame(0x78, 0x29, new byte[]{(byte) state}));
                break;
            }
            case 0xBB: {
                SimDevice t = target(p);
                if (t != null) {
                    log("streamer support query for " + t.mac + ": yes");
                    out.add(frame(0x78, 0x17, concat(macBytes(t.mac), new byte[]{1})));
                }
                break;
            }
            case 0xC0: {
                // channel, mode, brightness, [background brightness in mode 4], speed, direction, state
                int at = u(p, 1) == 4 ? 4 : 3;
                log("streamer effect on channel " + u(p, 0) + ": mode " + u(p, 1) + ", brightness " + u(p, 2) + "%"
                        + (at == 4 ? ", background " + u(p, 3) + "%" : "") + ", speed " + u(p, at) + ", direction "
                        + u(p, at + 1) + ", " + new String[]{"stopped", "playing", "paused"}[Math.min(u(p, at + 2), 2)]);
                break;
            }
            case 0xF1:
                log("ageing test type " + u(p, 0) + ", " + (u(p, 1) << 8 | u(p, 2)) + " cycles, switch time " + u(p, 3)
                        + ", brightness " + u(p, 4) + "-" + u(p, 5) + "%: done");
                out.add(frame(0x78, 0x71, new byte[]{0}));
                break;
            case 0xF2:
                log("OTA type query for device type " + (u(p, 0) << 8 | u(p, 1)) + ": plain OTA");
                out.add(frame(0x78, 0x72, new byte[]{0}));
                break;
            case 0xF3:
                otaLength = u(p, 3) << 24 | u(p, 4) << 16 | u(p, 5) << 8 | u(p, 6);
                otaCheck = u(p, 7) << 24 | u(p, 8) << 16 | u(p, 9) << 8 | u(p, 10);
                ota.reset();
                log("firmware update to " + u(p, 0) + "." + u(p, 1) + "." + u(p, 2) + ", " + otaLength + " bytes: ready");
                out.add(frame(0x78, 0x06, new byte[]{0}));
                break;
            case 0xF4: {
                if (otaLength < 0) {
                    log("firmware packet without update info: start over");
                    out.add(frame(0x78, 0x06, new byte[]{2}));
                    break;
                }
                ota.write(p, 0, p.length);
                if (ota.size() < otaLength) {
                    out.add(frame(0x78, 0x06, new byte[]{0}));
                    break;
                }
                int sum = 0;
                for (byte b : ota.toByteArray()) {
                    sum += b & 0xFF;
                }
                boolean ok = ota.size() == otaLength && sum == otaCheck;
                log("firmware received, " + ota.size() + " bytes: " + (ok ? "checksum right, updated" : "checksum wrong, failed"));
                otaLength = -1;
                out.add(frame(0x78, 0x06, new byte[]{(byte) (ok ? 3 : 4)}));
                break;
            }
            case 0xC1:
                log("smart battery info query: " + battery + "%, ports " + Arrays.toString(Arrays.copyOfRange(portOn, 1, 7)));
                out.add(frame(0x78, 0xC1, batteryRecord()));
                break;
            case 0xC2:
                // the limit command counts the ports from 2 (C1 = 2, C2 = 3, A = 4)
                portLimit[Math.max(1, Math.min(u(p, 0) - 1, 6))] = u(p, 1);
                log("port " + (u(p, 0) - 1) + " power limit " + u(p, 1) + " W");
                break;
            case 0xC3:
                portOn[Math.min(u(p, 0), 6)] = u(p, 1);
                log("port " + u(p, 0) + (u(p, 1) == 1 ? " connected" : " cut off"));
                out.add(frame(0x78, 0x43, new byte[]{(byte) u(p, 0), (byte) u(p, 1)}));
                break;
            case 0xC4:
                Arrays.fill(portOn, 0);
                log("every port cut off");
                break;
            case 0xC5:
                strategy = Arrays.copyOf(p, 6);
                log("power supply strategy " + (u(p, 0) == 1 ? "custom" : "default") + ", priorities "
                        + hex(Arrays.copyOfRange(strategy, 1, 6)));
                out.add(frame(0x78, 0x45, new byte[]{(byte) u(p, 0), 0}));
                break;
            case 0xC6:
                log("power supply strategy query: " + hex(strategy));
                out.add(frame(0x78, 0x46, Arrays.copyOf(strategy, 8)));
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

    /**
     * A streamer effect for the master to hand on: light count, colour count (2), block count (2);
     * per light its index, blocks, first block (2) and MAC; then the mode, the background colour in
     * mode 4, and 3 bytes per colour (00 CCT gm+50; 10|hueHigh hueLow sat; 20 dark). Each light
     * reports 78 16 07 index mac(6); the app reads the MAC as the report's last six bytes, so it
     * carries no checksum.
     */
    private void streamerDownload(byte[] p, List<byte[]> out) {
        int lights = u(p, 0);
        int colours = u(p, 1) << 8 | u(p, 2);
        StringBuilder b = new StringBuilder();
        List<byte[]> reports = new ArrayList<>();
        for (int i = 0; i < lights; i++) {
            int at = 5 + i * 10;
            int start = u(p, at + 2) << 8 | u(p, at + 3);
            b.append(i == 0 ? "" : ", ").append(macOf(p, at + 4)).append(" blocks ").append(start).append('-')
                    .append(start + u(p, at + 1) - 1);
            byte[] report = new byte[10];
            report[0] = 0x78;
            report[1] = 0x16;
            report[2] = 7;
            System.arraycopy(p, at, report, 3, 1);
            System.arraycopy(p, at + 4, report, 4, 6);
            reports.add(report);
        }
        int at = 5 + lights * 10;
        int number = u(p, at);
        b.append("; colours");
        for (int c = number == 4 ? -1 : 0, i = at + 1; i + 2 < p.length; c++, i += 3) {
            int kind = u(p, i) & 0xF0;
            b.append(c < 0 ? " background " : c == 0 ? " " : ", ").append(kind == 0 ? "CCT " + u(p, i + 1) + " GM " + (u(p, i + 2) - 50)
                    : kind == 0x10 ? "HSI " + ((u(p, i) & 0x0F) << 8 | u(p, i + 1)) + "/" + u(p, i + 2) : "dark");
            b.append(c < 0 ? ";" : "");
        }
        log("streamer effect " + number + " for " + lights + " lights, " + colours + " colours over "
                + (u(p, 3) << 8 | u(p, 4)) + " blocks: " + b);
        out.addAll(reports);
    }

    /** A light command that a master handed on over the mesh. */
    private synchronized void relay(int cmd, byte[] p) {
        if (p.length > 0 && (u(p, 0) == 0x82 || u(p, 0) == 0x83 || (u(p, 0) >= 0x86 && u(p, 0) <= 0x8B)
                || u(p, 0) == 0x8D || (u(p, 0) >= 0xA3 && u(p, 0) <= 0xAA))) {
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
                brightnessTenth = 0; // a frame without its tenth means a whole percent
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
            case 0xA3:
                brightness = u(p, 0);
                brightnessTenth = u(p, 6);
                mode = "RGBCW";
                log("RGBCW red " + u(p, 1) + " green " + u(p, 2) + " blue " + u(p, 3) + " cold " + u(p, 4) + " warm "
                        + u(p, 5) + " brightness " + brightness + "." + brightnessTenth + "%");
                return true;
            case 0xA4:
                brightness = u(p, 0);
                brightnessTenth = u(p, 2);
                mode = "RGBW";
                log("RGBW colour " + u(p, 1) + " brightness " + brightness + "." + brightnessTenth + "%");
                return true;
            case 0xA5:
                hue = u(p, 0) | u(p, 1) << 8;
                sat = u(p, 2);
                brightness = u(p, 3);
                brightnessTenth = u(p, 6);
                mode = "gel";
                log("gel " + (u(p, 4) == 2 ? "LEE" : "ROSCO") + " #" + u(p, 5) + " hue " + hue + " sat " + sat
                        + " brightness " + brightness + "." + brightnessTenth + "%");
                return true;
            case 0xA6:
                brightness = u(p, 0);
                brightnessTenth = u(p, 5);
                mode = "xy";
                log(String.format(Locale.ROOT, "colour x %.4f y %.4f brightness %d.%d%%", (u(p, 1) | u(p, 2) << 8) / 10000f,
                        (u(p, 3) | u(p, 4) << 8) / 10000f, brightness, brightnessTenth));
                return true;
            case 0xA7:
            case 0xA8:
            case 0xC7: {
                if (u(p, 0) == 0) {
                    pieces.reset();
                }
                pieces.write(p, Math.min(2, p.length), Math.max(0, p.length - 2));
                if (u(p, 0) + 1 == u(p, 1)) {
                    mode = cmd == 0xA7 ? "pixel effect" : cmd == 0xA8 ? "12-pixel effect" : "DIY effect";
                    String json = new String(pieces.toByteArray(), StandardCharsets.UTF_8);
                    log(mode + " (" + u(p, 1) + " pieces): " + (json.length() > 120 ? json.substring(0, 120) + "..." : json)
                            + runningColours(json));
                }
                return true;
            }
            case 0xA9:
                brightness = u(p, 0);
                cct = u(p, 1);
                dimmingCurve = u(p, 2);
                log("dimming curve " + dimmingCurve + " at brightness " + brightness + "% CCT " + cct);
                return true;
            case 0xAA:
                fanMode = u(p, 0);
                log("fan mode " + fanMode);
                return true;
            default:
                return false;
        }
    }

    /** The device a MAC-first frame names, or this one for a frame without a MAC. */
    /**
     * Picked-effect slots: the query 0xA0 (MAC) gives 78 09 mac(6) slots(10); a download is announced
     * by 0xA1 (MAC, 02, slot, length (2), checksum) and its data follows in 0xA2 frames, each
     * answered by 78 0A 01 {00 next | 03 stored | 04 checksum wrong}.
     */
    private void effectSlots(int cmd, byte[] p, List<byte[]> out) {
        if (cmd == 0xA0) {
            out.add(frame(0x78, 0x09, concat(macBytes(mac), slots)));
        } else if (cmd == 0xA1 && u(p, 6) == 2) {
            slotSeq = u(p, 7);
            slotLength = u(p, 8) << 8 | u(p, 9);
            slotCheck = u(p, 10);
            slotData.reset();
            out.add(frame(0x78, 0x0A, new byte[]{0}));
        } else if (cmd == 0xA2 && slotSeq > 0) {
            slotData.write(p, 0, p.length);
            if (slotData.size() < slotLength) {
                out.add(frame(0x78, 0x0A, new byte[]{0}));
                return;
            }
            int sum = 0;
            for (byte b : slotData.toByteArray()) {
                sum += b & 0xFF;
            }
            boolean ok = (sum & 0xFF) == slotCheck && slotData.size() == slotLength && slotSeq <= slots.length;
            if (ok) {
                slots[slotSeq - 1] = 0;
            }
            log("effect slot " + slotSeq + (ok ? " stored: " + slotLength + " bytes" : " refused: checksum wrong"));
            slotSeq = 0;
            out.add(frame(0x78, 0x0A, new byte[]{(byte) (ok ? 3 : 4)}));
        }
    }

    private SimDevice target(byte[] p) {
        if (p.length < 6) {
            return this;
        }
        SimDevice t = SimRadio.find(macOf(p, 0));
        if (t == null) {
            log("command for absent device " + macOf(p, 0));
        }
        return t;
    }

    /** Battery (01), cell (02), six ports (03..08: state 1 on or 2 cut off, charging, mV, mA, limit, cause, notify), strategy (09). */
    private byte[] batteryRecord() {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        int mv = 16800;
        // charging takes 2 A; discharging, the pack gives what the ports draw (12 V, 1 A each)
        int portsOn = 0;
        for (int port = 1; port <= 6; port++) {
            portsOn += portOn[port] == 1 ? 1 : 0;
        }
        int ma = charging ? 2000 : 12000 * portsOn * 1000 / mv;
        r.write(1);
        r.write(battery);
        r.write(mv >> 8);
        r.write(mv);
        r.write(ma >> 8);
        r.write(ma);
        r.write(25 + 40);
        r.write(charging ? 1 : portsOn > 0 ? 2 : 0);
        r.write(new byte[]{2, 1, 0, 12, 0, 0}, 0, 6);
        for (int port = 1; port <= 6; port++) {
            int out = portOn[port] == 1 ? 1000 : 0;
            r.write(port + 2);
            r.write(portOn[port] == 1 ? 1 : 2);
            r.write(2);
            r.write(12000 >> 8);
            r.write(12000 & 0xFF);
            r.write(out >> 8);
            r.write(out & 0xFF);
            r.write(portLimit[port]);
            r.write(0);
            r.write(0);
        }
        r.write(9);
        r.write(strategy, 0, 6);
        return r.toByteArray();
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
        if (cmd == 0x94) {
            // the configuration query: the unit answers with each of its settings in turn
            log("configuration query");
            for (int[] row : FLASH) {
                out.add(frame(0x85, row[2], flash.get(row[2])));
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
        if (cmd == 0x00) {
            log("connect sync: battery " + battery + "%");
            out.add(frame(0x09, 0x04, new byte[]{0, (byte) battery}));
            // then the manual parameters: speed, mode (FF slow), direction (FF right), running
            int turn = motion.getOrDefault("manual.2", 0);
            out.add(frame(0x09, 0x02, new byte[]{1, (byte) (int) motion.getOrDefault("manual.1", 3),
                    (byte) ((motion.getOrDefault("manual.3", 0) & 0xFF) == 0xFF ? 0xFF : 0), (byte) (turn & 0xFF),
                    (byte) (turn >> 8 == 0 ? 0 : 1)}));
        } else if (cmd == 0x02) {
            int value = p.length > 2 ? (u(p, 2) | (p.length > 3 ? u(p, 3) << 8 : 0)) : 0;
            motion.put(m + "." + u(p, 1), value);
            log("motion " + m + " parameter " + u(p, 1) + " = " + value + " (" + hex(p) + ")");
        } else if (cmd == 0x07) {
            log("shooting data query: " + shots + " shots");
            out.add(frame(0x09, 0x08, new byte[]{0, (byte) shots, (byte) (shots >> 8), 0, 0}));
            out.add(frame(0x09, 0x08, new byte[]{1, 0, 0, 0, 0}));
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

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * The colours of a pixel effect's running model (the one its pixelIdx names), or of a 12-pixel
     * model's arrColorEdit, as the light shows them.
     */
    private static String runningColours(String json) {
        Matcher idx = Pattern.compile("\"pixelIdx\":(\\d+)").matcher(json);
        boolean twelve = !idx.find();
        int from = twelve ? json.indexOf("\"arrColorEdit\":") : json.indexOf("\"pixel" + (Integer.parseInt(idx.group(1)) + 1) + "Model\":");
        if (from < 0) {
            return "";
        }
        int to = json.indexOf(twelve ? "]" : ",\"pixel", from + 1);
        Matcher c = Pattern.compile("\"colorType\":(\\d+),\"cct\":(\\d+),\"gm\":(\\d+),\"hue\":(\\d+),\"sat\":(\\d+)")
                .matcher(json.substring(from, to < 0 ? json.length() : to));
        StringBuilder b = new StringBuilder("; colours");
        for (int i = 0; c.find(); i++) {
            int kind = Integer.parseInt(c.group(1));
            b.append(i == 0 ? " " : ", ").append(kind == 0 ? "CCT " + c.group(2) + " GM " + (Integer.parseInt(c.group(3)) - 50)
                    : kind == 1 ? "HSI " + c.group(4) + "/" + c.group(5) : "dark");
        }
        return b.toString();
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

    void log(String line) {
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
