package unnamed;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;

/**
 * DL200/DL300/DL400 frames, in the motion accessories' family (GM16CommandCodec): the app writes
 * 90 cmd len payload checksum, the device answers 09 cmd len payload checksum. Flags are FF/00 as
 * in the GM16's frames; times go out as second, minute, hour (the order the countdowns come back
 * in); counts and run lengths are two bytes, low first.
 * <p>App to device: 0x01 switch mode (01 manual, 02 realtime, 03 timelapse, 04 A/B), answered by
 * that mode's parameters; 0x02 a setting: mode, item, three value bytes. Manual: 1 speed, 2 left
 * (pressed, long press), 3 right, 4 constant speed. Realtime: 1 run length, 2 running time,
 * 3 forward, 4 constant speed, 5 run state (01 start, 02 pause, 03 resume, 00 end), 6 invoke a
 * stored effect. Timelapse: 1 run length, 2 shutter time, 3 single frame time, 4 shots, 5 forward,
 * 6 shoot at points, 7 start (FF) or stop, 8 pause (FF) or resume, 9 invoke a stored effect.
 * A/B: 1 speed, 2 set point A (FF) or B, 3 confirm point A (FF) or B, 4 nudge forward (FF) or back,
 * moving (FF) or stopped, 5 start (FF) or stop, 6 clear the points, 7 pause at the ends (seconds),
 * 8 constant speed, 9 loop, 10 A to B (FF) or B to A. 0x07 asks for the shooting data.
 * <p>Device to app: 0x02 parameters (01 manual: speed, mode, direction, running; 02 realtime:
 * length (2), mode, direction, second, minute, hour, state; 03 timelapse: length (2), direction,
 * shutter s m h, single frame s m h, shots (2), shoot method, total s m h, state; 04 A/B: speed,
 * direction, mode, loop, state, set state, pause time); 0x03 realtime time left (02, s, m, h);
 * 0x04 battery (00, percent); 0x05 timelapse shooting time (s, m, h); 0x06 timelapse time left
 * (s, m, h) and shots (2); 0x07 the same at points: time left, time to the next shot, shots;
 * 0x08 shooting data (segment, sport shots (2), point shots (2)); 0x0A slow start (02, 03,
 * state); 0x0C A/B point saved (01) or refused (00); 0x0E A/B run report (run state, heading to
 * A (00) or B (01), search state).
 */
public final class TimelapseCommands {
    public static final int HEADER_OUT = 0x90;
    public static final int HEADER_IN = 0x09;
    public static final int MODE_MANUAL = 1;
    public static final int MODE_REALTIME = 2;
    public static final int MODE_TIMELAPSE = 3;
    public static final int MODE_AB = 4;

    private TimelapseCommands() {
    }

    private static void send(BleDevice device, int cmd, int... payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) HEADER_OUT;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            f[3 + i] = (byte) payload[i];
        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().checkSum(f), device);
    }

    private static void set(BleDevice device, int mode, int item, int v0, int v1, int v2) {
        send(device, 0x02, mode, item, v0, v1, v2);
    }

    private static int ff(boolean b) {
        return b ? 0xFF : 0;
    }

    // ---- modes ----

    public static void switchToManual(BleDevice device) {
        send(device, 0x01, MODE_MANUAL);
    }

    public static void switchToRealTime(BleDevice device) {
        send(device, 0x01, MODE_REALTIME);
    }

    public static void switchToTimelapse(BleDevice device) {
        send(device, 0x01, MODE_TIMELAPSE);
    }

    public static void switchToAB(BleDevice device) {
        send(device, 0x01, MODE_AB);
    }

    // ---- manual ----

    public static void changeSpeed(int speed, BleDevice device) {
        set(device, MODE_MANUAL, 1, speed, 0, 0);
    }

    /** pressed: the button went down (true) or up; a long press keeps the carriage moving. */
    public static void turnLeft(boolean isLongButton, BleDevice device) {
        set(device, MODE_MANUAL, 2, ff(isLongButton), 0, 0);
    }

    public static void turnRight(boolean isLongButton, BleDevice device) {
        set(device, MODE_MANUAL, 3, ff(isLongButton), 0, 0);
    }

    /** true: constant speed; false: slow start and stop. */
    public static void operationCurve(boolean constant, BleDevice device) {
        set(device, MODE_MANUAL, 4, ff(constant), 0, 0);
    }

    // ---- realtime ----

    public static void operationLength(int length, BleDevice device) {
        set(device, MODE_REALTIME, 1, length & 0xFF, length >> 8, 0);
    }

    public static void operationTime(int second, int minute, int hour, BleDevice device) {
        set(device, MODE_REALTIME, 2, second, minute, hour);
    }

    public static void operationDirection(boolean forward, BleDevice device) {
        set(device, MODE_REALTIME, 3, ff(forward), 0, 0);
    }

    public static void operationMode(boolean constant, BleDevice device) {
        set(device, MODE_REALTIME, 4, ff(constant), 0, 0);
    }

    public static void realTimeStart(BleDevice device) {
        set(device, MODE_REALTIME, 5, 1, 0, 0);
    }

    public static void realTimePause(BleDevice device) {
        set(device, MODE_REALTIME, 5, 2, 0, 0);
    }

    public static void realTimeResume(BleDevice device) {
        set(device, MODE_REALTIME, 5, 3, 0, 0);
    }

    public static void realTimeEnd(BleDevice device) {
        set(device, MODE_REALTIME, 5, 0, 0, 0);
    }

    public static void realTimeEffectInvoking(int effectId, BleDevice device) {
        set(device, MODE_REALTIME, 6, effectId & 0xFF, effectId >> 8, 0);
    }

    // ---- timelapse ----

    public static void timeLapseOperationLength(int length, BleDevice device) {
        set(device, MODE_TIMELAPSE, 1, length & 0xFF, length >> 8, 0);
    }

    public static void timeLapseShutterTime(int second, int minute, int hour, BleDevice device) {
        set(device, MODE_TIMELAPSE, 2, second, minute, hour);
    }

    public static void timeLapseSingleFrame(int second, int minute, int hour, BleDevice device) {
        set(device, MODE_TIMELAPSE, 3, second, minute, hour);
    }

    public static void timeLapseShootNum(int num, BleDevice device) {
        set(device, MODE_TIMELAPSE, 4, num & 0xFF, num >> 8, 0);
    }

    public static void timeLapseDirection(boolean forward, BleDevice device) {
        set(device, MODE_TIMELAPSE, 5, ff(forward), 0, 0);
    }

    public static void timeLapsePointTaken(boolean atPoints, BleDevice device) {
        set(device, MODE_TIMELAPSE, 6, ff(atPoints), 0, 0);
    }

    /** true starts, false stops. */
    public static void timeLapseSTT(boolean start, BleDevice device) {
        set(device, MODE_TIMELAPSE, 7, ff(start), 0, 0);
    }

    /** true pauses, false resumes. */
    public static void timeLapsePauseAndResume(boolean pause, BleDevice device) {
        set(device, MODE_TIMELAPSE, 8, ff(pause), 0, 0);
    }

    public static void timelapseInvoking(int effectId, BleDevice device) {
        set(device, MODE_TIMELAPSE, 9, effectId & 0xFF, effectId >> 8, 0);
    }

    /** Asks for the shots of the last run, segment by segment. */
    public static void getShootingDataCommand(BleDevice device) {
        send(device, 0x07, 1, 0, 0, 0, 0);
    }

    // ---- A/B ----

    public static void changeABSpeed(int speed, BleDevice device) {
        set(device, MODE_AB, 1, speed, 0, 0);
    }

    /** true sets point A, false point B. */
    public static void changeIntoABPointSet(boolean pointA, BleDevice device) {
        set(device, MODE_AB, 2, ff(pointA), 0, 0);
    }

    public static void changeABConfirmPoint(boolean pointA, BleDevice device) {
        set(device, MODE_AB, 3, ff(pointA), 0, 0);
    }

    public static void changeABDirection(boolean forward, boolean moving, BleDevice device) {
        set(device, MODE_AB, 4, ff(forward), ff(moving), 0);
    }

    public static void changeABStartUpState(boolean start, BleDevice device) {
        set(device, MODE_AB, 5, ff(start), 0, 0);
    }

    public static void changeABPointReset(BleDevice device) {
        set(device, MODE_AB, 6, 0, 0, 0);
    }

    public static void pauseABTime(int seconds, BleDevice device) {
        set(device, MODE_AB, 7, seconds, 0, 0);
    }

    public static void changeABRunMode(boolean constant, BleDevice device) {
        set(device, MODE_AB, 8, ff(constant), 0, 0);
    }

    public static void changeABRunLoop(boolean loop, BleDevice device) {
        set(device, MODE_AB, 9, ff(loop), 0, 0);
    }

    /** true runs from A to B, false from B to A. */
    public static void changeA2B_B2A(boolean aToB, BleDevice device) {
        set(device, MODE_AB, 10, ff(aToB), 0, 0);
    }

    // ---- answers ----

    private static boolean is(byte[] data, int cmd, int min) {
        return data != null && data.length >= min + 4 && data[0] == HEADER_IN && (data[1] & 0xFF) == cmd;
    }

    private static int u(byte[] data, int i) {
        return data[i] & 0xFF;
    }

    private static int u16(byte[] data, int i) {
        return u(data, i) | u(data, i + 1) << 8;
    }

    /** A hex string ("012C") as a number (300). */
    public static int hexStringToAlgorism(String hex) {
        return hex == null || hex.isEmpty() ? 0 : Integer.parseInt(hex.trim(), 16);
    }

    public static boolean isBatteryData(byte[] data) {
        return is(data, 0x04, 2);
    }

    public static boolean isManualParams(byte[] data) {
        return is(data, 0x02, 5) && data[3] == MODE_MANUAL;
    }

    public static DL200ManualBean parseManualParams(byte[] data) {
        return new DL200ManualBean(u(data, 4), u(data, 5), u(data, 6), data[7] != 0);
    }

    public static boolean isRealTimeParams(byte[] data) {
        return is(data, 0x02, 9) && data[3] == MODE_REALTIME;
    }

    public static DL200RealtimeBean parseRealTimeParams(byte[] data) {
        DL200RealtimeBean bean = new DL200RealtimeBean();
        bean.setRunLength(u16(data, 4));
        bean.setRunMode(u(data, 6));
        bean.setRunDirection(u(data, 7));
        bean.setRunTime(TimeUtils.timeToString(u(data, 10), u(data, 9), u(data, 8)));
        bean.setRunState(u(data, 11));
        return bean;
    }

    /** This 21-byte frame comes in two notifications of at most 20; the first holds every field. */
    public static boolean isTimelapseParams(byte[] data) {
        return is(data, 0x02, 16) && data[3] == MODE_TIMELAPSE;
    }

    public static DL200TimeLapseBean parseTimeLapseParams(byte[] data) {
        DL200TimeLapseBean bean = new DL200TimeLapseBean();
        bean.setRunLength(u16(data, 4));
        bean.setRunDirection(u(data, 6));
        bean.setSpeed(TimeUtils.timeToString(u(data, 9), u(data, 8), u(data, 7)));
        bean.setGridTime(TimeUtils.timeToString(u(data, 12), u(data, 11), u(data, 10)));
        bean.setPhotoNum(u16(data, 13));
        bean.setShootMethod(u(data, 15));
        bean.setRunAllTime(TimeUtils.timeToString(u(data, 18), u(data, 17), u(data, 16)));
        bean.setRunState(u(data, 19));
        return bean;
    }

    public static boolean isABParams(byte[] data) {
        return is(data, 0x02, 8) && data[3] == MODE_AB;
    }

    public static DL200ABBean parseABParams(byte[] data) {
        DL200ABBean bean = new DL200ABBean();
        bean.setRunSpeed(u(data, 4));
        bean.setRunDirection(u(data, 5));
        bean.setRunMode(u(data, 6));
        bean.setRunLoop(u(data, 7));
        bean.setRunState(u(data, 8));
        bean.setSetState(u(data, 9));
        bean.setPauseTime(u(data, 10));
        return bean;
    }

    public static boolean isABSetSucParams(byte[] data) {
        return is(data, 0x0C, 1);
    }

    public static boolean isABSetSuc(byte[] data) {
        return data[3] == 1;
    }

    public static boolean isABRunningFindPoint(byte[] data) {
        return is(data, 0x0E, 3);
    }

    public static DL200ABActiveReportingBean parseABActiveReportingParams(byte[] data) {
        DL200ABActiveReportingBean bean = new DL200ABActiveReportingBean();
        bean.setRunState(u(data, 3));
        bean.setGoToPoint(u(data, 4));
        bean.setFindState(u(data, 5));
        return bean;
    }

    /** 03: mode, then second, minute, hour left (read by the caller at 4, 5, 6). */
    public static boolean isRealTimeRunningCountDown(byte[] data) {
        return is(data, 0x03, 4) && data[3] == MODE_REALTIME;
    }

    public static boolean isTimeLapseTotalTime(byte[] data) {
        return is(data, 0x05, 3);
    }

    public static DL200TimelapseShootingTimeBean parseTimeLapseTotalTime(byte[] data) {
        return new DL200TimelapseShootingTimeBean(u(data, 5), u(data, 4), u(data, 3));
    }

    public static boolean isTimeLapseSportCountDown(byte[] data) {
        return is(data, 0x06, 5);
    }

    public static TimelapseSportCountDownBean parseTimelapseSportCountDown(byte[] data) {
        return new TimelapseSportCountDownBean(u(data, 3), u(data, 4), u(data, 5), u16(data, 6));
    }

    public static boolean isTimeLapsePointCountDown(byte[] data) {
        return is(data, 0x07, 8);
    }

    public static TimelapsePointCountDownBean parseTimelapsePointCountDown(byte[] data) {
        TimelapsePointCountDownBean bean = new TimelapsePointCountDownBean();
        bean.setDl200Second(u(data, 3));
        bean.setDl200Minute(u(data, 4));
        bean.setDl200Hour(u(data, 5));
        bean.setNextSecond(u(data, 6));
        bean.setNextMinute(u(data, 7));
        bean.setNextHour(u(data, 8));
        bean.setRealNum(u16(data, 9));
        return bean;
    }

    /** Nine bytes: 09 08 05 segment sport (2) point (2) checksum. */
    public static boolean isTimelapseShootingData(byte[] data) {
        return data != null && data.length == 9 && is(data, 0x08, 5);
    }

    /** The caller reads the state at 5. */
    public static boolean isRealTimeSlowSS(byte[] data) {
        return is(data, 0x0A, 3) && data[3] == MODE_REALTIME && data[4] == 3;
    }
}
