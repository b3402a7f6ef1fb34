package unnamed;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;

/**
 * ER1 slider frames. They belong to the frame family of the motion accessories (GM16CommandCodec,
 * TimelapseCommands): the app writes header 0x90, the device answers with header 0x09, then the
 * command id, the payload length, the payload and a checksum (BleDeviceControl.checkSum). Times
 * go out as hour, minute, second; speeds are percent (1-100); flags are 01/00; positions on the
 * track are millimetres (two bytes, low first) and track lengths centimetres.
 * <p>App to device: 0x00 connected (the device reports everything below, then 0x3B); 0x20 remote
 * (sub 1 left, 2 right, 3 speed, 4 ramp, 5 start); 0x21 realtime (sub 1 speed, 2 running time,
 * 3 ramp, 4 direction B to A, 5 auto return, 6 auto A/B track, 7 start); 0x22 timelapse (sub 1
 * clip length, 2 single frame time, 3 shutter speed, 4 fps, 5 direction B to A, 6 ramp, 7 auto A/B
 * track, 8 start); 0x23 limit info query; 0x24 custom A/B setting (sub 1 left, 2 right, 3 confirm A
 * (01) or B (00), 4 save, 5 cancel, 6 clear); 0x25 find the track ends again; 0x26 a whole
 * parameter set (mode 0 manual, 2 realtime, 3 timelapse); 0x27 the custom points of a preset.
 * <p>Device to app: 0x04 battery (00, percent); 0x30 parameters (mode 0 video, 1 photo: speed, ramp,
 * left, running; 2 realtime: speed, time (2), ramp, B to A, auto return, auto A/B, running;
 * 3 timelapse: fps, clip length (2), shutter (2), single frame (2), B to A, auto A/B, running);
 * 0x31 A/B points (0 auto, 2 realtime custom, 3 timelapse custom: A (2), B (2), length);
 * 0x32 status (mode, item 1 running, 2 direction B to A, 3 seconds for the set speed (2),
 * 4 speed for the set time); 0x33 timelapse shooting time (4); 0x34 timelapse countdown (4) and
 * photos taken (2); 0x35 longest clip (2); 0x36 shortest single frame time (2); 0x37 limit info;
 * 0x38 custom A/B events (1 edge reached, 01 at A; 2 point A saved; 3 point B saved); 0x39 homing
 * (01 going home); 0x3A track search (01 searching, 03 done); 0x3B end of the connect report;
 * 0x3F firmware must be updated.
 */
public final class ER1CommandUtil {
    /** The Kotlin-style names the callers reach the helpers by. */
    public static final ER1CommandUtil INSTANCE = new ER1CommandUtil();
    public static final ER1CommandUtil Companion = INSTANCE;
    public static final Command command = new Command();

    public static final int HEADER_OUT = 0x90;
    public static final int HEADER_IN = 0x09;

    public static final int MODE_VIDEO = 0;
    public static final int MODE_PHOTO = 1;
    public static final int MODE_REALTIME = 2;
    public static final int MODE_TIMELAPSE = 3;

    private ER1CommandUtil() {
    }

    static byte[] frame(int cmd, int... payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) HEADER_OUT;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            f[3 + i] = (byte) payload[i];
        }
        return BleDeviceControl.getInstance().checkSum(f);
    }

    static void send(BleDevice device, int cmd, int... payload) {
        BleDeviceControl.getInstance().write(frame(cmd, payload), device);
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    public void turnLeftForABSetting(boolean turnLeft, BleDevice device) {
        send(device, 0x24, 1, flag(turnLeft));
    }

    public void turnRightForABSetting(boolean turnRight, BleDevice device) {
        send(device, 0x24, 2, flag(turnRight));
    }

    /** true confirms point A, false point B. */
    public void confirmForABSetting(boolean pointA, BleDevice device) {
        send(device, 0x24, 3, flag(pointA));
    }

    public void resetCustomABTrack(BleDevice device) {
        send(device, 0x24, 6);
    }

    public void syncManualParam(ManualParam param, BleDevice device) {
        send(device, 0x26, MODE_VIDEO, param.getSpeed(), flag(param.isRampMode()), flag(param.isLeft()));
    }

    public void syncRealtimeParam(RealtimeParam param, BleDevice device) {
        ABParam ab = param.getAbParam();
        int a = ab == null ? 0 : ab.getPointA();
        int b = ab == null ? 0 : ab.getPointB();
        send(device, 0x26, MODE_REALTIME, param.getSpeed(), param.getRealtime() & 0xFF, param.getRealtime() >> 8,
                flag(param.isRamp()), flag(param.isBtoA()), flag(param.isAutoReturn()), flag(param.isAutoAB()),
                a & 0xFF, a >> 8, b & 0xFF, b >> 8);
    }

    public void syncTimelapseParam(TimelapseParam param, BleDevice device) {
        ABParam ab = param.getAbParam();
        int a = ab == null ? 0 : ab.getPointA();
        int b = ab == null ? 0 : ab.getPointB();
        send(device, 0x26, MODE_TIMELAPSE, param.getFps(), param.getTimeLength() & 0xFF, param.getTimeLength() >> 8,
                param.getShutterSpeed() & 0xFF, param.getShutterSpeed() >> 8,
                param.getSingleFrameTime() & 0xFF, param.getSingleFrameTime() >> 8,
                flag(param.isBtoA()), flag(param.isAutoAB()), a & 0xFF, a >> 8, b & 0xFF, b >> 8);
    }

    /** Hands the custom points of a realtime preset to the device. */
    public void collectRealtimeParam(RealtimeParam param, BleDevice device) {
        collect(MODE_REALTIME, param.getAbParam(), device);
    }

    public void collectTimelapseParam(TimelapseParam param, BleDevice device) {
        collect(MODE_TIMELAPSE, param.getAbParam(), device);
    }

    private void collect(int mode, ABParam ab, BleDevice device) {
        int a = ab == null ? 0 : ab.getPointA();
        int b = ab == null ? 0 : ab.getPointB();
        send(device, 0x27, mode, a & 0xFF, a >> 8, b & 0xFF, b >> 8);
    }

    /** The builders and the parsers of the answers. */
    public static final class Command {

        public void sendCommandWhenConnected(BleDevice device) {
            send(device, 0x00);
        }

        public void turnLeftForRemote(boolean on, BleDevice device) {
            send(device, 0x20, 1, flag(on));
        }

        public void turnRightForRemote(boolean on, BleDevice device) {
            send(device, 0x20, 2, flag(on));
        }

        public void setRemoteSpeed(int speed, BleDevice device) {
            send(device, 0x20, 3, speed);
        }

        public void setRemoteRampMode(boolean ramp, BleDevice device) {
            send(device, 0x20, 4, flag(ramp));
        }

        public void setRemoteStart(boolean start, BleDevice device) {
            send(device, 0x20, 5, flag(start));
        }

        public void setRealtimeSpeed(int speed, BleDevice device) {
            send(device, 0x21, 1, speed);
        }

        public void setRealtimeRunningTime(int hours, int minutes, int seconds, BleDevice device) {
            send(device, 0x21, 2, hours, minutes, seconds);
        }

        public void setRealtimeRamp(boolean ramp, BleDevice device) {
            send(device, 0x21, 3, flag(ramp));
        }

        public void setRealtimeDirection(boolean bToA, BleDevice device) {
            send(device, 0x21, 4, flag(bToA));
        }

        public void setRealtimeAutoReturn(boolean autoReturn, BleDevice device) {
            send(device, 0x21, 5, flag(autoReturn));
        }

        /** true runs between the track's own ends, false between the custom points. */
        public void setRealtimeABTrackSelect(boolean auto, BleDevice device) {
            send(device, 0x21, 6, flag(auto));
        }

        public void setRealtimeStartAndStop(boolean start, BleDevice device) {
            send(device, 0x21, 7, flag(start));
        }

        public void setTimelapseTimeLength(int hours, int minutes, int seconds, BleDevice device) {
            send(device, 0x22, 1, hours, minutes, seconds);
        }

        public void setTimelapseSingleFrameTime(int hours, int minutes, int seconds, BleDevice device) {
            send(device, 0x22, 2, hours, minutes, seconds);
        }

        public void setTimelapseShutterSpeed(int hours, int minutes, int seconds, BleDevice device) {
            send(device, 0x22, 3, hours, minutes, seconds);
        }

        public void setTimelapseFPS(int fps, BleDevice device) {
            send(device, 0x22, 4, fps);
        }

        public void setTimelapseDirection(boolean bToA, BleDevice device) {
            send(device, 0x22, 5, flag(bToA));
        }

        public void setTimelapseRamp(boolean ramp, BleDevice device) {
            send(device, 0x22, 6, flag(ramp));
        }

        public void setTimelapseABTrackSelect(boolean auto, BleDevice device) {
            send(device, 0x22, 7, flag(auto));
        }

        public void setTimelapseStartAndStop(boolean start, BleDevice device) {
            send(device, 0x22, 8, flag(start));
        }

        public void getCurrentLimitInfo(BleDevice device) {
            send(device, 0x23);
        }

        public void saveCustomABPoint(BleDevice device) {
            send(device, 0x24, 4);
        }

        public void cancelCustomABPoint(BleDevice device) {
            send(device, 0x24, 5);
        }

        public void resetAutoABTrack(BleDevice device) {
            send(device, 0x25);
        }

        // ---- answers ----

        static boolean is(byte[] data, int cmd, int min) {
            return data != null && data.length >= min + 4 && data[0] == HEADER_IN && (data[1] & 0xFF) == cmd;
        }

        static boolean is(byte[] data, int cmd, int mode, int item) {
            return is(data, cmd, 2) && data[3] == mode && data[4] == item;
        }

        static int u(byte[] data, int i) {
            return data[i] & 0xFF;
        }

        static int u16(byte[] data, int i) {
            return u(data, i) | u(data, i + 1) << 8;
        }

        public static boolean isBatteryCommand(byte[] data) {
            return is(data, 0x04, 2);
        }

        public static int parseBattery(byte[] data) {
            return u(data, 4);
        }

        public boolean isVideoParamCommand(byte[] data) {
            return is(data, 0x30, 5) && data[3] == MODE_VIDEO;
        }

        public boolean isPhotoParamCommand(byte[] data) {
            return is(data, 0x30, 5) && data[3] == MODE_PHOTO;
        }

        public ManualParam parseVideoParam(byte[] data) {
            return new ManualParam(u(data, 4), data[5] == 1, data[6] == 1, data[7] == 1);
        }

        public ManualParam parsePhotoParam(byte[] data) {
            return parseVideoParam(data);
        }

        public boolean isRealtimeVideoParamCommand(byte[] data) {
            return is(data, 0x30, 9) && data[3] == MODE_REALTIME;
        }

        public RealtimeParam parseRealtimeVideoParam(byte[] data) {
            return new RealtimeParam(u(data, 4), data[9] == 1, data[7] == 1, data[8] == 1, data[11] == 1,
                    data[10] == 1, u16(data, 5));
        }

        public boolean isTimelapseParamCommand(byte[] data) {
            return is(data, 0x30, 11) && data[3] == MODE_TIMELAPSE;
        }

        public TimelapseParam parseTimelapseParam(byte[] data) {
            TimelapseParam p = new TimelapseParam();
            p.setFps(u(data, 4));
            p.setTimeLength(u16(data, 5));
            p.setShutterSpeed(u16(data, 7));
            p.setSingleFrameTime(u16(data, 9));
            p.setBtoA(data[11] == 1);
            p.setAutoAB(data[12] == 1);
            p.setStarted(data[13] == 1);
            return p;
        }

        private static ABParam parseAB(byte[] data) {
            return new ABParam(u16(data, 4), u16(data, 6), u(data, 8), data[3] == 0);
        }

        public boolean isAutoABPointParam(byte[] data) {
            return is(data, 0x31, 6) && data[3] == 0;
        }

        public ABParam parseAutoABPointParam(byte[] data) {
            return parseAB(data);
        }

        public boolean isRealtimeVideoCustomABPointParam(byte[] data) {
            return is(data, 0x31, 6) && data[3] == MODE_REALTIME;
        }

        public ABParam parseRealtimeVideoCustomABPointParam(byte[] data) {
            return parseAB(data);
        }

        public boolean isTimelapseCustomABPointParam(byte[] data) {
            return is(data, 0x31, 6) && data[3] == MODE_TIMELAPSE;
        }

        public ABParam parseTimelapseCustomABPointParam(byte[] data) {
            return parseAB(data);
        }

        public boolean isVideoStatusCommand(byte[] data) {
            return is(data, 0x32, MODE_VIDEO, 1);
        }

        public boolean parseVideoStatus(byte[] data) {
            return data[5] == 1;
        }

        public boolean isVideoDirectionCommand(byte[] data) {
            return is(data, 0x32, MODE_VIDEO, 2);
        }

        public boolean parseVideoDirection(byte[] data) {
            return data[5] == 1;
        }

        public boolean isVideoPercentTimeCommand(byte[] data) {
            return is(data, 0x32, MODE_VIDEO, 3);
        }

        public int parseVideoPercentTime(byte[] data) {
            return u16(data, 5);
        }

        public boolean isPhotoStatusCommand(byte[] data) {
            return is(data, 0x32, MODE_PHOTO, 1);
        }

        public boolean parsePhotoStatus(byte[] data) {
            return data[5] == 1;
        }

        public boolean isPhotoDirectionCommand(byte[] data) {
            return is(data, 0x32, MODE_PHOTO, 2);
        }

        public boolean parsePhotoDirection(byte[] data) {
            return data[5] == 1;
        }

        public boolean isPhotoPercentTimeCommand(byte[] data) {
            return is(data, 0x32, MODE_PHOTO, 3);
        }

        public int parsePhotoPercentTime(byte[] data) {
            return u16(data, 5);
        }

        public boolean isRealtimeStatusCommand(byte[] data) {
            return is(data, 0x32, MODE_REALTIME, 1);
        }

        public boolean parseRealtimeStatus(byte[] data) {
            return data[5] == 1;
        }

        public boolean isRealtimeDirectionCommand(byte[] data) {
            return is(data, 0x32, MODE_REALTIME, 2);
        }

        public boolean parseRealtimeDirection(byte[] data) {
            return data[5] == 1;
        }

        /** Seconds one pass of the track takes at the speed set. */
        public boolean isRealtimePercentTimeCommand(byte[] data) {
            return is(data, 0x32, MODE_REALTIME, 3);
        }

        public int parseRealtimePercentTime(byte[] data) {
            return u16(data, 5);
        }

        /** The speed (percent) that makes one pass last the running time set. */
        public boolean isRealtimeTimeSpeedCommand(byte[] data) {
            return is(data, 0x32, MODE_REALTIME, 4);
        }

        public int parseRealtimeTimeSpeed(byte[] data) {
            return u(data, 5);
        }

        public boolean isTimelapseStatusCommand(byte[] data) {
            return is(data, 0x32, MODE_TIMELAPSE, 1);
        }

        public boolean parseTimelapseStatus(byte[] data) {
            return data[5] == 1;
        }

        public boolean isTimelapseDirectionCommand(byte[] data) {
            return is(data, 0x32, MODE_TIMELAPSE, 2);
        }

        public boolean parseTimelapseDirection(byte[] data) {
            return data[5] == 1;
        }

        /** Any other timelapse status. */
        public boolean isTimelapseCommand(byte[] data) {
            return is(data, 0x32, 2) && data[3] == MODE_TIMELAPSE;
        }

        public boolean isTimelapseTotalTimeCommand(byte[] data) {
            return is(data, 0x33, 4);
        }

        public int parseTimelapseTotalTime(byte[] data) {
            return u16(data, 3) | u16(data, 5) << 16;
        }

        public boolean isTimelapseCountDownCommand(byte[] data) {
            return is(data, 0x34, 6);
        }

        public TimelapseCountDownParam parseTimelapseCountDownParam(byte[] data) {
            return new TimelapseCountDownParam(u16(data, 3) | u16(data, 5) << 16, u16(data, 7));
        }

        public boolean isMaxTimeLengthCommand(byte[] data) {
            return is(data, 0x35, 2);
        }

        public int parseMaxTimeLength(byte[] data) {
            return u16(data, 3);
        }

        public boolean isSingleFrameTimeCommand(byte[] data) {
            return is(data, 0x36, 2);
        }

        public int parseSingleFrameTime(byte[] data) {
            return u16(data, 3);
        }

        public boolean isLimitInfoCommand(byte[] data) {
            return is(data, 0x37, 7);
        }

        public TimelapseLimitInfo parseLimitInfo(byte[] data) {
            return new TimelapseLimitInfo(u(data, 3), u16(data, 4), u16(data, 6), u(data, 8), u(data, 9));
        }

        public boolean isCustomABEdgeCommand(byte[] data) {
            return is(data, 0x38, 2) && data[3] == 1;
        }

        /** true at the A end of the track. */
        public boolean parseCustomABEdge(byte[] data) {
            return data[4] == 1;
        }

        public boolean isCustomPointAResultCommand(byte[] data) {
            return is(data, 0x38, 2) && data[3] == 2;
        }

        public boolean parseCustomPointAResult(byte[] data) {
            return data[4] == 1;
        }

        public boolean isCustomPointBResultCommand(byte[] data) {
            return is(data, 0x38, 2) && data[3] == 3;
        }

        public boolean parseCustomPointBResult(byte[] data) {
            return data[4] == 1;
        }

        public boolean isFindPointCommand(byte[] data) {
            return is(data, 0x39, 1);
        }

        /** The carriage is on its way home. */
        public boolean isFindPoint(byte[] data) {
            return data[3] == 1;
        }

        public boolean isFindAutoABPointCommand(byte[] data) {
            return is(data, 0x3A, 1);
        }

        public int parseFindAutoABPointStatus(byte[] data) {
            return u(data, 3);
        }

        public boolean isLastDataForSync(byte[] data) {
            return is(data, 0x3B, 0);
        }

        public boolean isForceUpdateCommand(byte[] data) {
            return is(data, 0x3F, 0);
        }
    }
}
