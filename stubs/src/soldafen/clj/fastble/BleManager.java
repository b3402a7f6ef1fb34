// Stand-in for FastBle's BleManager (forked library soldafen.clj.fastble, not served by any registry).
// It talks to the simulated devices of stubs.devices.SimRadio instead of a Bluetooth controller.
package soldafen.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import soldafen.clj.fastble.callback.BleGattCallback;
import soldafen.clj.fastble.callback.BleMtuChangedCallback;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import soldafen.clj.fastble.callback.BleReadCallback;
import soldafen.clj.fastble.callback.BleScanCallback;
import soldafen.clj.fastble.callback.BleWriteCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.clj.fastble.exception.OtherException;
import soldafen.clj.fastble.exception.TimeoutException;
import soldafen.clj.fastble.scan.BleScanRuleConfig;
import stubs.devices.SimDevice;
import stubs.devices.SimRadio;

/**
 * Adapter state, scan, connections, notify subscriptions and writes. Every callback runs on the
 * main looper. Writes are split into 20-byte packets unless the caller says not to, and go out
 * one after the other per device; notifications are cut to the MTU less 3 bytes.
 */
public class BleManager {
    public static final int DEFAULT_MTU = 23;
    public static final int MAX_MTU = 512;
    public static final int SPLIT_WRITE_NUM = 20;
    private static final long ADVERTISING_INTERVAL = 100;
    private static final long CONNECT_TIME = 200;
    private static final long CONNECT_OVER_TIME = 10000;
    private static final long PACKET_TIME = 10;

    private static final BleManager INSTANCE = new BleManager();

    private Handler handler;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults = new ArrayList<>();
    private int scanGeneration;
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    private static final class Connection {
        BleDevice device;
        BleGattCallback callback;
        final BluetoothGatt gatt;
        final SimDevice sim;
        final Map<String, BleNotifyCallback> notifyCallbacks = new LinkedHashMap<>();
        int mtu = DEFAULT_MTU;
        long nextPacketAt;

        Connection(BleDevice device, BleGattCallback callback, BluetoothGatt gatt, SimDevice sim) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
            this.sim = sim;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isSupportBle() {
        return getBluetoothAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Reports each configured device that passes the scan rule, then the list at the time-out. */
    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults = new ArrayList<>();
        final int generation = ++scanGeneration;
        final List<BleDevice> results = scanResults;
        post(() -> callback.onScanStarted(true));
        long delay = 0;
        // Unlike FastBle, which reports what the Bluetooth scanner hears, this stub reports each
        // SimRadio device that passes the scan rule once, 100 ms after the previous one.
        for (SimDevice sim : SimRadio.devices()) {
            if (!scanRule.accepts(sim.getName(), sim.getMac())) {
                continue;
            }
            delay += ADVERTISING_INTERVAL;
            handler().postDelayed(() -> {
                if (generation != scanGeneration) {
                    return;
                }
                BluetoothDevice remote = getBluetoothAdapter().getRemoteDevice(sim.getMac());
                BleDevice bleDevice = new BleDevice(remote, sim.getRssi(), sim.scanRecord(),
                        SystemClock.elapsedRealtimeNanos());
                results.add(bleDevice);
                callback.onLeScan(bleDevice);
                callback.onScanning(bleDevice);
            }, delay);
        }
        // The scan ends at the rule's time-out, but not before the last simulated advertisement is
        // due.
        handler().postDelayed(() -> {
            if (generation == scanGeneration) {
                finishScan();
            }
        }, Math.max(scanRule.getScanTimeOut(), delay + 1));
    }

    /** Forgets the devices heard in the running scan; those still advertising are heard again. */
    public void clearScanDevice() {
        scanResults.clear();
        if (scanState == BleScanState.STATE_SCANNING) {
            BleScanCallback callback = scanCallback;
            final int generation = scanGeneration;
            final List<BleDevice> results = scanResults;
            long delay = 0;
            for (SimDevice sim : SimRadio.devices()) {
                if (scanRule.accepts(sim.getName(), sim.getMac())) {
                    delay += ADVERTISING_INTERVAL;
                    handler().postDelayed(() -> {
                        if (generation == scanGeneration) {
                            BleDevice d = new BleDevice(getBluetoothAdapter().getRemoteDevice(sim.getMac()),
                                    sim.getRssi(), sim.scanRecord(), SystemClock.elapsedRealtimeNanos());
                            results.add(d);
                            callback.onLeScan(d);
                            callback.onScanning(d);
                        }
                    }, delay);
                }
            }
        }
    }

    public void cancelScan() {
        if (scanState == BleScanState.STATE_SCANNING) {
            finishScan();
        }
    }

    private void finishScan() {
        scanState = BleScanState.STATE_IDLE;
        scanGeneration++;
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = scanResults;
        scanCallback = null;
        scanResults = new ArrayList<>();
        if (callback != null) {
            post(() -> callback.onScanFinished(results));
        }
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return connect(new BleDevice(adapter.getRemoteDevice(mac.toUpperCase(Locale.ROOT))), callback);
    }

    /** onStartConnect at once; success once the device answers, or a time-out if none is in range. */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        if (!isBlueEnable()) {
            post(() -> callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!")));
            return null;
        }
        if (bleDevice == null || bleDevice.getMac() == null) {
            post(() -> callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!")));
            return null;
        }
        if (bleDevice.getDevice() == null) {
            bleDevice.setDevice(getBluetoothAdapter().getRemoteDevice(bleDevice.getMac().toUpperCase(Locale.ROOT)));
        }
        callback.onStartConnect();
        // SimRadio alone decides reachability. An unknown MAC fails with a time-out after 10 s and
        // no GATT. A known one succeeds after a fixed 200 ms, with no service discovery.
        SimDevice sim = SimRadio.find(bleDevice.getMac());
        if (sim == null) {
            handler().postDelayed(() -> callback.onConnectFail(bleDevice, new TimeoutException()), CONNECT_OVER_TIME);
            return null;
        }
        String key = key(bleDevice.getMac());
        Connection existing = connections.get(key);
        BluetoothGatt gatt = existing != null ? existing.gatt : openGatt(bleDevice.getDevice());
        handler().postDelayed(() -> {
            Connection c = connections.get(key);
            if (c == null) {
                Connection added = new Connection(bleDevice, callback, gatt, sim);
                c = added;
                connections.put(key, c);
                sim.connected(report -> {
                    if (connections.get(key) == added) {
                        deliver(added, report);
                    }
                });
            } else {
                c.device = bleDevice;
                c.callback = callback;
            }
            callback.onConnectSuccess(bleDevice, c.gatt, BluetoothGatt.GATT_SUCCESS);
        }, CONNECT_TIME);
        return gatt;
    }

    /** The platform's GATT object for the device where the platform gives one, else null. */
    private static BluetoothGatt openGatt(BluetoothDevice device) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // The platform GATT gets an empty callback, so none of its events reach the caller;
            // results come from the SimDevice.
            return device.connectGatt(context, false, new BluetoothGattCallback() {
            });
        } catch (Throwable e) {
            return null;
        }
    }

    public void disconnect(String mac) {
        Connection c = connections.get(key(mac));
        if (c != null) {
            disconnect(c.device);
        }
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return;
        }
        Connection c = connections.remove(key(bleDevice.getMac()));
        if (c == null) {
            return;
        }
        // The disconnect is reported at once, as active with GATT_SUCCESS, and no platform GATT is
        // disconnected here.
        c.sim.disconnected();
        post(() -> c.callback.onDisConnected(true, c.device, c.gatt, BluetoothGatt.GATT_SUCCESS));
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            disconnect(c.device);
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        return mac != null && connections.containsKey(key(mac));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) {
            list.add(c.device);
        }
        return list;
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        Connection c = connection(bleDevice);
        if (c == null) {
            post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
        } else if (!c.sim.hasCharacteristic(serviceUuid, notifyUuid)) {
            post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
        } else {
            c.notifyCallbacks.put(key(notifyUuid), callback);
            post(callback::onNotifySuccess);
        }
    }

    public void removeNotifyCallback(BleDevice bleDevice, String notifyUuid) {
        Connection c = connection(bleDevice);
        if (c != null && notifyUuid != null) {
            c.notifyCallbacks.remove(key(notifyUuid));
        }
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(bleDevice, serviceUuid, writeUuid, data, true, callback);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        Connection c = connection(bleDevice);
        String failure = data == null || data.length == 0 ? "the data to be written is empty"
                : c == null ? "This device not connect!"
                : !c.sim.hasCharacteristic(serviceUuid, writeUuid) ? "this characteristic not support write!" : null;
        if (failure != null) {
            if (callback != null) {
                post(() -> callback.onWriteFailure(new OtherException(failure)));
            }
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? SPLIT_WRITE_NUM : data.length;
        for (int from = 0; from < data.length; from += size) {
            packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + size)));
        }
        for (int i = 0; i < packets.size(); i++) {
            final int index = i;
            final byte[] packet = packets.get(i);
            // Packets go out 10 ms apart per connection, not after each write acknowledgement.
            c.nextPacketAt = Math.max(SystemClock.uptimeMillis(), c.nextPacketAt) + PACKET_TIME;
            handler().postAtTime(() -> {
                if (connections.get(key(c.device.getMac())) != c) {
                    if (callback != null) {
                        callback.onWriteFailure(new OtherException("This device not connect!"));
                    }
                    return;
                }
                // The SimDevice is told which packet starts a write, and its answers arrive as
                // notifications 10 ms later.
                List<byte[]> answers = c.sim.receive(packet, index == 0);
                if (callback != null) {
                    callback.onWriteSuccess(index + 1, packets.size(), packet);
                }
                for (byte[] answer : answers) {
                    handler().postDelayed(() -> deliver(c, answer), PACKET_TIME);
                }
            }, c.nextPacketAt);
        }
    }

    /** Hands one answer to the notify subscribers of the device, cut to the MTU. */
    private void deliver(Connection c, byte[] answer) {
        int size = c.mtu - 3;
        for (int from = 0; from < answer.length; from += size) {
            byte[] value = Arrays.copyOfRange(answer, from, Math.min(answer.length, from + size));
            for (BleNotifyCallback callback : new ArrayList<>(c.notifyCallbacks.values())) {
                callback.onCharacteristicChanged(value);
            }
        }
    }

    public void read(BleDevice bleDevice, String serviceUuid, String readUuid, BleReadCallback callback) {
        Connection c = connection(bleDevice);
        if (c == null) {
            post(() -> callback.onReadFailure(new OtherException("This device not connect!")));
        } else if (!c.sim.hasCharacteristic(serviceUuid, readUuid)) {
            post(() -> callback.onReadFailure(new OtherException("this characteristic not support read!")));
        } else {
            post(() -> callback.onReadSuccess(c.sim.read()));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connection(bleDevice);
        if (mtu > MAX_MTU || mtu < DEFAULT_MTU) {
            post(() -> callback.onSetMTUFailure(new OtherException("requiredMtu should be from 23 to 512!")));
        } else if (c == null) {
            post(() -> callback.onSetMTUFailure(new OtherException("This device not connect!")));
        } else {
            // The requested MTU is taken as is, with no negotiation with the device.
            c.mtu = mtu;
            post(() -> callback.onMtuChanged(mtu));
        }
    }

    private Connection connection(BleDevice bleDevice) {
        return bleDevice == null || bleDevice.getMac() == null ? null : connections.get(key(bleDevice.getMac()));
    }

    private static String key(String s) {
        return s.toUpperCase(Locale.ROOT);
    }
}
