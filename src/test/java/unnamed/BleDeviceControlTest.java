/*
 * Robolectric tests that drive BleDeviceControl over a BleManager connection. connect() links to
 * the master address, subscribes to its notify characteristic and collects each notified frame in
 * answers. A test then writes a command frame through master, runs the main looper, and parses the
 * newest matching answer with BleDeviceControl's own check and parser. connect() must be called at
 * the start of each test because it is the only place master is set, and the @After method calls
 * BleManager's destroy() and idles again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleGattCallback;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

/**
 * The light frames the pages send: firmware version, and a node of the mesh
 * switched through the connected master, read back with the app's own parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDeviceControlTest {
    private static final String MASTER = "A4:C1:38:00:00:03";
    private static final String NODE = "A4:C1:38:00:00:01";

    /**
     * Notifications in arrival order. last() scans from the end, so when the same kind of answer
     * comes more than once, the newest one wins.
     */
    private final List<byte[]> answers = new ArrayList<>();
    private BleDevice master;

    private void connect() {
        BleManager.getInstance().enableBluetooth();
        BleManager.getInstance().connect(MASTER, new BleGattCallback() {
            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                master = device;
                BleManager.getInstance().notify(device, BleDeviceControl.UUID_SERVICE, BleDeviceControl.UUID_NOTIFY,
                        new BleNotifyCallback() {
                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                answers.add(data);
                            }
                        });
            }
        });
        // Running the looper lets a posted connect callback set master. The assertion then fails
        // the test at once if no connection arrived, instead of failing later on a null device.
        idle();
        assertNotNull(master);
    }

    @After
    public void disconnect() {
        BleManager.getInstance().destroy();
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private byte[] last(java.util.function.Predicate<byte[]> kind) {
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (kind.test(answers.get(i))) {
                return answers.get(i);
            }
        }
        // Reached only when no frame passed the predicate. For example, it gives "no such answer
        // among 0" when nothing was notified at all.
        throw new AssertionError("no such answer among " + answers.size());
    }

    @Test
    public void versionQueryIsAnsweredAndParsed() {
        connect();
        BleDeviceControl control = BleDeviceControl.getInstance();
        control.write(control.getDeviceInfoByMac(NODE), master);
        idle();
        FirmwareVersion version = control.parseDeviceSoftwareVersionWithMac(
                last(control::isDeviceSoftwareVersionCommandWithMac));
        assertEquals(2, version.getFirstVersionCode());
        assertEquals(3, version.getSecondVersionCode());
    }

    @Test
    public void nodeSwitchedThroughTheMasterReportsItsPower() {
        connect();
        BleDeviceControl control = BleDeviceControl.getInstance();
        // Switching the node off and then on, with a status query after each, checks that the
        // parser returns both values. A parser stuck at true or at false fails one of the two
        // assertions.
        control.RGB1powerOff(NODE);
        control.write(control.getInfinityPowerStatus(NODE), master);
        idle();
        assertFalse(control.parseDevicePowerStatus(last(control::isDevicePowerStatusCommand)));
        control.RGB1powerOn(NODE);
        control.write(control.getInfinityPowerStatus(NODE), master);
        idle();
        assertTrue(control.parseDevicePowerStatus(last(control::isDevicePowerStatusCommand)));
    }
}
