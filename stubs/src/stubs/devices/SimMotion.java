// Stand-in for the motion part of the camera accessories (the devices can't be had): the ER1 slider
// (type 23) and the DL200/DL300/DL400 (types 35, 41, 93). SimDevice hands it their 0x90 frames.
package stubs.devices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Decodes the frames of unnamed.ER1CommandUtil and unnamed.TimelapseCommands (their class comments
 * give the layouts), keeps the carriage's state and answers with 0x09 frames. While something runs
 * it moves once a second (SimDevice.tick) and reports progress: time left, shots taken, status.
 * ER1: a 78 cm track (780 mm), speed n percent moves n mm a second; one timelapse shot moves the
 * carriage at least 0.1 mm, so the longest clip is span x 10 / fps seconds; the shortest single
 * frame time is the shutter time + 1 s. DL200: one run length unit a second per speed step.
 */
final class SimMotion {
    private static final int TRACK_MM = 780;
    private static final int TRACK_CM = 78;

    private final SimDevice device;
    private final boolean er1;

    // ER1 (modes 0 video, 2 realtime, 3 timelapse)
    private int position;
    private int lastMode = 2;
    private int remoteSpeed = 100;
    private boolean remoteRamp = true;
    private boolean remoteLeft;
    private boolean remoteRunning;
    private int nudge; // -1 left, 1 right, 0 still (custom A/B setting and remote buttons)
    private int rtSpeed = 100;
    private int rtTime = 8;
    private boolean rtRamp = true;
    private boolean rtBtoA;
    private boolean rtAutoReturn;
    private boolean rtAuto = true;
    private boolean rtRunning;
    private int fps = 30;
    private int tlLength = 1;
    private int shutter = 1;
    private int frameTime = 6;
    private boolean tlBtoA;
    private boolean tlRamp;
    private boolean tlAuto = true;
    private boolean tlRunning;
    private int tlLeft;
    private int tlShots;
    private final int[][] custom = new int[4][]; // per mode: A, B (mm)
    private int settingA = -1;
    private int settingB = -1;
    private int searching; // seconds left of a track search

    // DL200 (modes 1 manual, 2 realtime, 3 timelapse, 4 A/B)
    private int mode = 1;
    private int manSpeed = 1;
    private int manMode;
    private int manDirection = 1;
    private boolean manRunning;
    private int rLength = 100;
    private int rMode;
    private int rDirection = 1;
    private int rTime = 10;
    private int rState;
    private int rLeft;
    private int tLength = 100;
    private int tDirection = 1;
    private int tShutter = 1;
    private int tFrame = 5;
    private int tShots = 48;
    private int tMethod;
    private int tState;
    private int tTaken;
    private int tLeft;
    private int abSpeed = 1;
    private int abDirection;
    private int abMode;
    private int abLoop;
    private int abState;
    private int abSetState;
    private int abPause;
    private int abA = -1;
    private int abB = -1;
    private int abGoal;
    private int abPos;
    private int abSetting;
    private final List<int[]> segments = new ArrayList<>();

    SimMotion(SimDevice device, boolean er1) {
        this.device = device;
        this.er1 = er1;
    }

    static boolean handles(int type) {
        return type == 23 || type == 35 || type == 41 || type == 93;
    }

    boolean running() {
        return er1 ? rtRunning || tlRunning || remoteRunning || nudge != 0 || searching > 0
                : manRunning || rState == 1 || tState == 1 || abState == 1 || abGoal != 0;
    }

    void handle(int cmd, byte[] p, List<byte[]> out) {
        if (er1) {
            er1(cmd, p, out);
        } else {
            dl200(cmd, p, out);
        }
    }

    void tick(List<byte[]> out) {
        if (er1) {
            er1Tick(out);
        } else {
            dl200Tick(out);
        }
    }

    // ---------------------------------------------------------------- ER1

    private void er1(int cmd, byte[] p, List<byte[]> out) {
        int sub = u(p, 0);
        boolean on = u(p, 1) == 1;
        switch (cmd) {
            case 0x00:
                device.log("ER1 connect sync: reports battery, parameters, A/B points and limits");
                er1Report(out);
                break;
            case 0x20:
                lastMode = 0;
                if (sub == 1 || sub == 2) {
                    nudge = on ? (sub == 1 ? -1 : 1) : 0;
                    remoteLeft = sub == 1;
                    device.log("remote " + (sub == 1 ? "left" : "right") + (on ? " pressed" : " released") + " at " + position + " mm");
                    out.add(status(0, 2, remoteLeft ? 0 : 1));
                } else if (sub == 3) {
                    remoteSpeed = clamp(u(p, 1), 1, 100);
                    device.log("remote speed " + remoteSpeed + "%");
                    out.add(status16(0, 3, pass(span(0), remoteSpeed)));
                } else if (sub == 4) {
                    remoteRamp = on;
                    device.log("remote " + (on ? "ramp" : "smooth") + " mode");
                } else if (sub == 5) {
                    remoteRunning = on;
                    device.log("remote " + (on ? "start" : "stop") + " at " + position + " mm");
                    out.add(status(0, 1, on ? 1 : 0));
                }
                break;
            case 0x21:
                lastMode = 2;
                er1Realtime(sub, p, out);
                break;
            case 0x22:
                lastMode = 3;
                er1Timelapse(sub, p, out);
                break;
            case 0x23:
                device.log("limit info query: " + limitText());
                out.add(limitInfo());
                break;
            case 0x24:
                er1CustomAB(sub, on, out);
                break;
            case 0x25:
                searching = 2;
                position = 0;
                device.log("finds the track ends again: homing and searching");
                out.add(in(0x39, 1));
                out.add(in(0x3A, 1));
                break;
            case 0x26:
                er1Sync(p, out);
                break;
            case 0x27: {
                int m = u(p, 0) == 3 ? 3 : 2;
                custom[m] = new int[]{u16(p, 1), u16(p, 3)};
                device.log((m == 2 ? "realtime" : "timelapse") + " preset custom points A " + custom[m][0] + " mm, B " + custom[m][1] + " mm");
                out.add(ab(m, custom[m]));
                break;
            }
            default:
                device.log("unknown ER1 command 0x" + String.format("%02X", cmd) + " payload " + SimDevice.hex(p));
        }
    }

    private void er1Realtime(int sub, byte[] p, List<byte[]> out) {
        boolean on = u(p, 1) == 1;
        switch (sub) {
            case 1:
                rtSpeed = clamp(u(p, 1), 1, 100);
                rtTime = pass(span(2), rtSpeed);
                device.log("realtime speed " + rtSpeed + "%: one pass " + rtTime + " s");
                out.add(status16(2, 3, rtTime));
                break;
            case 2:
                rtTime = Math.max(1, u(p, 1) * 3600 + u(p, 2) * 60 + u(p, 3));
                rtSpeed = clamp((span(2) + rtTime - 1) / rtTime, 1, 100);
                device.log("realtime running time " + rtTime + " s: speed " + rtSpeed + "%");
                out.add(status(2, 4, rtSpeed));
                break;
            case 3:
                rtRamp = on;
                device.log("realtime " + (on ? "ramp" : "smooth"));
                break;
            case 4:
                rtBtoA = on;
                device.log("realtime direction " + (on ? "B to A" : "A to B"));
                out.add(status(2, 2, on ? 1 : 0));
                break;
            case 5:
                rtAutoReturn = on;
                device.log("realtime auto return " + (on ? "on" : "off"));
                break;
            case 6:
                rtAuto = on;
                device.log("realtime runs on the " + (on ? "whole track" : "custom points"));
                out.add(status16(2, 3, pass(span(2), rtSpeed)));
                break;
            case 7:
                rtRunning = on;
                if (on) {
                    position = rtBtoA ? end(2) : start(2);
                }
                device.log("realtime " + (on ? "starts from " + position + " mm, " + rtSpeed + "%" : "stops at " + position + " mm"));
                out.add(status(2, 1, on ? 1 : 0));
                break;
            default:
                device.log("unknown realtime setting " + SimDevice.hex(p));
        }
    }

    private void er1Timelapse(int sub, byte[] p, List<byte[]> out) {
        boolean on = u(p, 1) == 1;
        int seconds = u(p, 1) * 3600 + u(p, 2) * 60 + u(p, 3);
        switch (sub) {
            case 1:
                tlLength = seconds;
                device.log("timelapse clip length " + tlLength + " s");
                break;
            case 2:
                frameTime = seconds;
                device.log("timelapse single frame time " + frameTime + " s");
                break;
            case 3:
                shutter = seconds;
                device.log("timelapse shutter " + (shutter == 1 ? "camera" : shutter + " s"));
                break;
            case 4:
                fps = u(p, 1);
                device.log("timelapse " + fps + " fps");
                break;
            case 5:
                tlBtoA = on;
                position = on ? end(3) : start(3);
                device.log("timelapse direction " + (on ? "B to A" : "A to B") + ": carriage to " + position + " mm");
                out.add(status(3, 2, on ? 1 : 0));
                return;
            case 6:
                tlRamp = on;
                device.log("timelapse " + (on ? "ramp" : "smooth"));
                return;
            case 7:
                tlAuto = on;
                device.log("timelapse runs on the " + (on ? "whole track" : "custom points"));
                break;
            case 8:
                tlRunning = on;
                if (on) {
                    tlShots = 0;
                    tlLeft = shootingTime();
                    position = tlBtoA ? end(3) : start(3);
                }
                device.log("timelapse " + (on ? "starts: " + shots() + " shots in " + tlLeft + " s" : "stops after " + tlShots + " shots"));
                out.add(status(3, 1, on ? 1 : 0));
                return;
            default:
                device.log("unknown timelapse setting " + SimDevice.hex(p));
                return;
        }
        int max = maxLength();
        if (tlLength > max) {
            tlLength = max;
            device.log("clip length cut to the longest, " + max + " s");
            out.add(in16(0x35, max));
        }
        if (frameTime < shutter + 1) {
            frameTime = shutter + 1;
            device.log("single frame time raised to the shortest, " + frameTime + " s");
            out.add(in16(0x36, frameTime));
        }
        out.add(total());
    }

    private void er1CustomAB(int sub, boolean on, List<byte[]> out) {
        switch (sub) {
            case 1:
            case 2:
                nudge = on ? (sub == 1 ? -1 : 1) : 0;
                device.log("A/B setting: " + (sub == 1 ? "left" : "right") + (on ? " pressed" : " released") + " at " + position + " mm");
                break;
            case 3:
                if (on) {
                    settingA = position;
                    device.log("A/B setting: point A at " + position + " mm");
                    out.add(in(0x38, 2, 1));
                } else {
                    boolean ok = settingA >= 0 && Math.abs(position - settingA) >= 10;
                    settingB = ok ? position : -1;
                    device.log("A/B setting: point B at " + position + " mm " + (ok ? "saved" : "refused (too near A)"));
                    out.add(in(0x38, 3, ok ? 1 : 0));
                }
                break;
            case 4:
                if (settingA >= 0 && settingB >= 0) {
                    custom[lastMode == 3 ? 3 : 2] = new int[]{Math.min(settingA, settingB), Math.max(settingA, settingB)};
                }
                device.log("A/B setting saved for " + (lastMode == 3 ? "timelapse" : "realtime") + ": " + text(custom[lastMode == 3 ? 3 : 2]));
                out.add(ab(lastMode == 3 ? 3 : 2, custom[lastMode == 3 ? 3 : 2]));
                break;
            case 5:
                nudge = 0;
                device.log("A/B setting cancelled, points stay " + text(custom[lastMode == 3 ? 3 : 2]));
                out.add(ab(lastMode == 3 ? 3 : 2, custom[lastMode == 3 ? 3 : 2]));
                break;
            case 6:
                settingA = -1;
                settingB = -1;
                device.log("A/B setting: points cleared");
                break;
            default:
                device.log("unknown A/B setting " + sub);
        }
    }

    private void er1Sync(byte[] p, List<byte[]> out) {
        int m = u(p, 0);
        if (m == 0) {
            remoteSpeed = clamp(u(p, 1), 1, 100);
            remoteRamp = u(p, 2) == 1;
            remoteLeft = u(p, 3) == 1;
            device.log("manual parameters: speed " + remoteSpeed + "%, " + (remoteRamp ? "ramp" : "smooth"));
            out.add(status16(0, 3, pass(span(0), remoteSpeed)));
        } else if (m == 2) {
            rtSpeed = clamp(u(p, 1), 1, 100);
            rtTime = u16(p, 2);
            rtRamp = u(p, 4) == 1;
            rtBtoA = u(p, 5) == 1;
            rtAutoReturn = u(p, 6) == 1;
            rtAuto = u(p, 7) == 1;
            keepCustom(2, u16(p, 8), u16(p, 10));
            rtTime = rtTime > 0 ? rtTime : pass(span(2), rtSpeed);
            device.log("realtime parameters: speed " + rtSpeed + "%, " + rtTime + " s, " + (rtBtoA ? "B to A" : "A to B")
                    + (rtAuto ? ", whole track" : ", custom " + text(custom[2])));
            out.add(status16(2, 3, pass(span(2), rtSpeed)));
        } else if (m == 3) {
            fps = u(p, 1);
            tlLength = u16(p, 2);
            shutter = u16(p, 4);
            frameTime = u16(p, 6);
            tlBtoA = u(p, 8) == 1;
            tlAuto = u(p, 9) == 1;
            keepCustom(3, u16(p, 10), u16(p, 12));
            device.log("timelapse parameters: " + fps + " fps, clip " + tlLength + " s, shutter " + shutter + " s, frame "
                    + frameTime + " s" + (tlAuto ? ", whole track" : ", custom " + text(custom[3])));
            out.add(total());
        } else {
            device.log("unknown parameter set " + SimDevice.hex(p));
        }
    }

    private void keepCustom(int m, int a, int b) {
        if (a != 0 || b != 0) {
            custom[m] = new int[]{a, b};
        }
    }

    private void er1Report(List<byte[]> out) {
        out.add(in(0x04, 0, device.battery()));
        out.add(in(0x30, 0, remoteSpeed, remoteRamp ? 1 : 0, remoteLeft ? 1 : 0, remoteRunning ? 1 : 0));
        out.add(in(0x30, 2, rtSpeed, rtTime & 0xFF, rtTime >> 8, rtRamp ? 1 : 0, rtBtoA ? 1 : 0, rtAutoReturn ? 1 : 0,
                rtAuto ? 1 : 0, rtRunning ? 1 : 0));
        out.add(in(0x30, 3, fps, tlLength & 0xFF, tlLength >> 8, shutter & 0xFF, shutter >> 8, frameTime & 0xFF,
                frameTime >> 8, tlBtoA ? 1 : 0, tlAuto ? 1 : 0, tlRunning ? 1 : 0));
        out.add(ab(0, new int[]{0, TRACK_MM}));
        if (custom[2] != null) {
            out.add(ab(2, custom[2]));
        }
        if (custom[3] != null) {
            out.add(ab(3, custom[3]));
        }
        out.add(limitInfo());
        out.add(total());
        if (lastMode == 0) {
            out.add(status(0, 1, remoteRunning ? 1 : 0));
        } else if (lastMode == 2) {
            out.add(status(2, 1, rtRunning ? 1 : 0));
            out.add(status(2, 2, rtBtoA ? 1 : 0));
        } else {
            out.add(status(3, 1, tlRunning ? 1 : 0));
            out.add(status(3, 2, tlBtoA ? 1 : 0));
        }
        out.add(in(0x3B));
    }

    private void er1Tick(List<byte[]> out) {
        if (searching > 0 && --searching == 0) {
            device.log("track found: " + TRACK_CM + " cm");
            out.add(in(0x3A, 3));
            er1Report(out);
        }
        if (nudge != 0 || remoteRunning) {
            int dir = nudge != 0 ? nudge : remoteLeft ? -1 : 1;
            int to = clamp(position + dir * Math.max(10, remoteSpeed), 0, TRACK_MM);
            if (to != position) {
                position = to;
                if (position == 0 || position == TRACK_MM) {
                    device.log("carriage at the " + (position == 0 ? "A" : "B") + " end");
                    out.add(in(0x38, 1, position == 0 ? 1 : 0));
                    remoteRunning = false;
                }
            }
        }
        if (rtRunning) {
            int goal = rtBtoA ? start(2) : end(2);
            int step = Math.max(1, span(2) / Math.max(1, rtTime));
            position = goal > position ? Math.min(goal, position + step) : Math.max(goal, position - step);
            if (position == goal) {
                if (rtAutoReturn) {
                    rtBtoA = !rtBtoA;
                    device.log("realtime pass done at " + position + " mm: returns");
                    out.add(status(2, 2, rtBtoA ? 1 : 0));
                } else {
                    rtRunning = false;
                    device.log("realtime pass done at " + position + " mm");
                    out.add(status(2, 1, 0));
                }
            }
        }
        if (tlRunning) {
            tlLeft = Math.max(0, tlLeft - 1);
            int elapsed = shootingTime() - tlLeft;
            tlShots = Math.min(shots(), elapsed / Math.max(1, frameTime) + 1);
            int s = span(3) * tlShots / Math.max(1, shots());
            position = tlBtoA ? end(3) - s : start(3) + s;
            out.add(in(0x34, tlLeft & 0xFF, tlLeft >> 8 & 0xFF, tlLeft >> 16 & 0xFF, tlLeft >> 24, tlShots & 0xFF, tlShots >> 8));
            if (tlLeft == 0) {
                tlRunning = false;
                device.log("timelapse done: " + tlShots + " shots, carriage at " + position + " mm");
                out.add(status(3, 1, 0));
            }
        }
    }

    private int[] points(int m) {
        boolean auto = m == 2 ? rtAuto : m == 3 ? tlAuto : true;
        return auto || custom[m] == null ? new int[]{0, TRACK_MM} : custom[m];
    }

    private int start(int m) {
        return points(m)[0];
    }

    private int end(int m) {
        return points(m)[1];
    }

    private int span(int m) {
        return Math.max(1, end(m) - start(m));
    }

    private static int pass(int spanMm, int speed) {
        return (spanMm + speed - 1) / speed;
    }

    private int shots() {
        return tlLength * fps;
    }

    private int shootingTime() {
        return shots() <= 0 ? 0 : (shots() - 1) * frameTime + shutter;
    }

    private int maxLength() {
        return span(3) * 10 / Math.max(1, fps);
    }

    private byte[] limitInfo() {
        int autoMax = TRACK_MM * 10 / Math.max(1, fps);
        int customMax = custom[3] == null ? autoMax : (custom[3][1] - custom[3][0]) * 10 / Math.max(1, fps);
        return in(0x37, 0, autoMax & 0xFF, autoMax >> 8, customMax & 0xFF, customMax >> 8, shutter + 1, shutter + 1);
    }

    private String limitText() {
        return "longest clip " + TRACK_MM * 10 / Math.max(1, fps) + " s, shortest frame " + (shutter + 1) + " s";
    }

    private byte[] total() {
        int t = shootingTime();
        return in(0x33, t & 0xFF, t >> 8 & 0xFF, t >> 16 & 0xFF, t >> 24);
    }

    private byte[] ab(int kind, int[] points) {
        int a = points == null ? 0 : points[0];
        int b = points == null ? 0 : points[1];
        return in(0x31, kind, a & 0xFF, a >> 8, b & 0xFF, b >> 8, kind == 0 ? TRACK_CM : Math.abs(b - a) / 10);
    }

    private static String text(int[] points) {
        return points == null ? "none" : "A " + points[0] + " mm, B " + points[1] + " mm";
    }

    private static byte[] status(int m, int item, int value) {
        return in(0x32, m, item, value, 0);
    }

    private static byte[] status16(int m, int item, int value) {
        return in(0x32, m, item, value & 0xFF, value >> 8);
    }

    // ---------------------------------------------------------------- DL200

    private void dl200(int cmd, byte[] p, List<byte[]> out) {
        switch (cmd) {
            case 0x00:
                device.log("connect sync: battery and " + modeName(mode) + " parameters");
                out.add(in(0x04, 0, device.battery()));
                out.add(params(mode));
                break;
            case 0x01:
                mode = clamp(u(p, 0), 1, 4);
                device.log("switches to " + modeName(mode) + " mode");
                out.add(params(mode));
                break;
            case 0x02:
                dl200Set(u(p, 0), u(p, 1), u(p, 2), u(p, 3), u(p, 4), out);
                break;
            case 0x07:
                int sport = 0;
                int point = 0;
                for (int[] s : segments) {
                    sport += s[0];
                    point += s[1];
                }
                device.log("shooting data query: " + sport + " moving shots, " + point + " shots at points");
                out.add(in(0x08, 0, sport & 0xFF, sport >> 8, point & 0xFF, point >> 8));
                out.add(in(0x08, 1, 0, 0, 0, 0));
                break;
            default:
                device.log("unknown DL200 command 0x" + String.format("%02X", cmd) + " payload " + SimDevice.hex(p));
        }
    }

    private void dl200Set(int m, int item, int v0, int v1, int v2, List<byte[]> out) {
        boolean on = v0 == 0xFF;
        int time = v0 + v1 * 60 + v2 * 3600;
        String what;
        if (m == 1) {
            switch (item) {
                case 1: manSpeed = v0; what = "speed " + v0; break;
                case 2:
                case 3:
                    manDirection = item == 3 ? 1 : 0;
                    manRunning = on;
                    what = (item == 2 ? "left " : "right ") + (on ? "moving" : "stopped");
                    break;
                case 4: manMode = on ? 0 : 1; what = on ? "constant speed" : "slow start and stop"; break;
                default: what = "unknown item " + item;
            }
        } else if (m == 2) {
            switch (item) {
                case 1: rLength = v0 | v1 << 8; what = "run length " + rLength; break;
                case 2: rTime = time; what = "running time " + time + " s"; break;
                case 3: rDirection = on ? 1 : 0; what = on ? "forward" : "reverse"; break;
                case 4: rMode = on ? 0 : 1; what = on ? "constant speed" : "slow start and stop"; break;
                case 5:
                    if (v0 == 1) {
                        rState = 1;
                        rLeft = rTime;
                        if (rMode == 1) {
                            out.add(in(0x0A, 2, 3, 1));
                        }
                    } else if (v0 == 2 || v0 == 3) {
                        rState = v0 == 2 ? 2 : 1;
                    } else {
                        rState = 0;
                    }
                    what = new String[]{"end", "start", "pause", "resume"}[Math.min(v0, 3)] + ", " + rLeft + " s left";
                    out.add(params(2));
                    break;
                case 6: what = "invoke stored effect " + (v0 | v1 << 8) + ": none stored, parameters kept"; out.add(params(2)); break;
                default: what = "unknown item " + item;
            }
        } else if (m == 3) {
            switch (item) {
                case 1: tLength = v0 | v1 << 8; what = "run length " + tLength; break;
                case 2: tShutter = time; what = "shutter " + time + " s"; break;
                case 3: tFrame = time; what = "single frame " + time + " s"; break;
                case 4: tShots = v0 | v1 << 8; what = tShots + " shots"; break;
                case 5: tDirection = on ? 1 : 0; what = on ? "forward" : "reverse"; break;
                case 6: tMethod = on ? 1 : 0; what = on ? "shoots at points" : "shoots while moving"; break;
                case 7:
                    if (on) {
                        tState = 1;
                        tTaken = 0;
                        tLeft = tTotal();
                        segments.clear();
                        segments.add(new int[2]);
                    } else {
                        tState = 0;
                    }
                    what = on ? "starts: " + tShots + " shots in " + tLeft + " s" : "stops after " + tTaken + " shots";
                    out.add(params(3));
                    break;
                case 8:
                    if (tState != 0) {
                        tState = on ? 2 : 1;
                    }
                    what = on ? "paused" : "resumed";
                    break;
                case 9: what = "invoke stored effect " + (v0 | v1 << 8) + ": none stored, parameters kept"; out.add(params(3)); break;
                default: what = "unknown item " + item;
            }
            if (item <= 4) {
                int t = tTotal();
                out.add(in(0x05, t % 60, t / 60 % 60, t / 3600));
            }
        } else if (m == 4) {
            switch (item) {
                case 1: abSpeed = v0; what = "speed " + v0; break;
                case 2: abSetting = on ? 1 : 2; what = "setting point " + (on ? "A" : "B") + " at " + abPos; break;
                case 3:
                    if (on) {
                        abA = abPos;
                    } else {
                        abB = abPos;
                    }
                    boolean ok = abA < 0 || abB < 0 || abA != abB;
                    if (!ok) {
                        abB = -1;
                    }
                    abSetState = abA >= 0 && abB >= 0 ? 1 : 0;
                    what = "point " + (on ? "A" : "B") + " at " + abPos + (ok ? " saved" : " refused (same as A)");
                    out.add(in(0x0C, ok ? 1 : 0));
                    break;
                case 4:
                    abGoal = v1 == 0xFF ? (on ? 1 : -1) : 0;
                    what = "nudge " + (on ? "forward" : "back") + (v1 == 0xFF ? " moving" : " stopped") + " at " + abPos;
                    break;
                case 5:
                    abState = on && abA >= 0 && abB >= 0 ? 1 : 0;
                    if (abState == 1) {
                        abPos = abDirection == 0 ? abA : abB;
                    }
                    what = on ? (abState == 1 ? "runs from " + abPos : "start refused: points not set") : "stops at " + abPos;
                    out.add(in(0x0E, abState, abDirection, 0));
                    break;
                case 6: abA = -1; abB = -1; abSetState = 0; abState = 0; what = "points cleared"; break;
                case 7: abPause = v0; what = "pauses " + v0 + " s at the ends"; break;
                case 8: abMode = on ? 0 : 255; what = on ? "constant speed" : "slow start and stop"; break;
                case 9: abLoop = on ? 255 : 0; what = on ? "loops" : "single run"; break;
                case 10: abDirection = on ? 0 : 1; what = on ? "A to B" : "B to A"; break;
                default: what = "unknown item " + item;
            }
        } else {
            what = "unknown mode";
        }
        device.log(modeName(m) + ": " + what);
    }

    private void dl200Tick(List<byte[]> out) {
        if (manRunning) {
            abPos += manDirection == 1 ? manSpeed : -manSpeed;
        }
        if (abGoal != 0 && abState == 0) {
            abPos += abGoal * Math.max(1, abSpeed);
        }
        if (rState == 1) {
            rLeft = Math.max(0, rLeft - 1);
            if (rMode == 1 && rLeft == rTime - 1) {
                out.add(in(0x0A, 2, 3, 0));
            }
            out.add(in(0x03, 2, rLeft % 60, rLeft / 60 % 60, rLeft / 3600));
            if (rLeft == 0) {
                rState = 0;
                device.log("realtime run done");
                out.add(params(2));
            }
        }
        if (tState == 1) {
            tLeft = Math.max(0, tLeft - 1);
            int taken = Math.min(tShots, (tTotal() - tLeft) / Math.max(1, tFrame) + 1);
            int[] seg = segments.get(segments.size() - 1);
            seg[tMethod] += taken - tTaken;
            tTaken = taken;
            if (tMethod == 0) {
                out.add(in(0x06, tLeft % 60, tLeft / 60 % 60, tLeft / 3600, tTaken & 0xFF, tTaken >> 8));
            } else {
                int next = tFrame - (tTotal() - tLeft) % Math.max(1, tFrame);
                out.add(in(0x07, tLeft % 60, tLeft / 60 % 60, tLeft / 3600, next % 60, next / 60 % 60, next / 3600,
                        tTaken & 0xFF, tTaken >> 8));
            }
            if (tLeft == 0) {
                tState = 0;
                device.log("timelapse done: " + tTaken + " shots");
                out.add(params(3));
            }
        }
        if (abState == 1) {
            int goal = abDirection == 0 ? abB : abA;
            int step = Math.max(1, abSpeed);
            abPos = goal > abPos ? Math.min(goal, abPos + step) : Math.max(goal, abPos - step);
            if (abPos == goal) {
                if (abLoop == 255) {
                    abDirection = 1 - abDirection;
                } else {
                    abState = 0;
                    device.log("A/B run done at " + abPos);
                }
            }
            out.add(in(0x0E, abState, abDirection, 0));
        }
    }

    private int tTotal() {
        return tShots <= 0 ? 0 : (tShots - 1) * tFrame + tShutter;
    }

    private byte[] params(int m) {
        switch (m) {
            case 1:
                return in(0x02, 1, manSpeed, manMode, manDirection, manRunning ? 1 : 0);
            case 2:
                return in(0x02, 2, rLength & 0xFF, rLength >> 8, rMode, rDirection, rTime % 60, rTime / 60 % 60,
                        rTime / 3600, rState);
            case 3: {
                int t = tTotal();
                return in(0x02, 3, tLength & 0xFF, tLength >> 8, tDirection, tShutter % 60, tShutter / 60 % 60,
                        tShutter / 3600, tFrame % 60, tFrame / 60 % 60, tFrame / 3600, tShots & 0xFF, tShots >> 8,
                        tMethod, t % 60, t / 60 % 60, t / 3600, tState);
            }
            default:
                return in(0x02, 4, abSpeed, abDirection, abMode, abLoop, abState, abSetState, abPause);
        }
    }

    private static String modeName(int m) {
        return new String[]{"?", "manual", "realtime", "timelapse", "A/B"}[Math.min(Math.max(m, 0), 4)];
    }

    // ---------------------------------------------------------------- frames

    private static byte[] in(int cmd, int... payload) {
        byte[] b = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            b[i] = (byte) payload[i];
        }
        return SimDevice.frame(0x09, cmd, b);
    }

    private static byte[] in16(int cmd, int value) {
        return in(cmd, value & 0xFF, value >> 8);
    }

    private static int u(byte[] p, int i) {
        return i < p.length ? p[i] & 0xFF : 0;
    }

    private static int u16(byte[] p, int i) {
        return u(p, i) | u(p, i + 1) << 8;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s motion", er1 ? "ER1" : "DL200");
    }
}
