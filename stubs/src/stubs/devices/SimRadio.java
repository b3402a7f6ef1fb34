// Stand-in for the Bluetooth LE devices around the phone (the lights and accessories can't be had).
// Which devices exist is a setting: the system property stubs.devices names a properties file
// (default stubs/devices.properties); each device.N.* group there is one advertising device, and
// wifi.networks names the Wi-Fi networks the lights can reach.
package stubs.devices;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * The simulated devices in range. Keys per device N: device.N.name (BLE name), device.N.mac,
 * device.N.type (the app's light type), and optionally device.N.rssi, device.N.networkId,
 * device.N.version (firmware, major.minor), device.N.battery (percent), device.N.channel; wifi.networks
 * lists, comma-separated, the Wi-Fi networks in the lights' range (none without it).
 */
public final class SimRadio {
    public static final String PROPERTY = "stubs.devices";
    public static final String DEFAULT_FILE = "stubs/devices.properties";

    private static List<SimDevice> devices;
    private static Set<String> wifiNetworks = Collections.emptySet();

    private SimRadio() {
    }

    public static synchronized List<SimDevice> devices() {
        if (devices == null) {
            devices = Collections.unmodifiableList(load(System.getProperty(PROPERTY, DEFAULT_FILE)));
        }
        return devices;
    }

    /** Forgets the devices and their state; the next use reads the setting again. */
    public static synchronized void reset() {
        devices = null;
        wifiNetworks = Collections.emptySet();
    }

    /** The Wi-Fi networks that the lights can join. */
    public static synchronized Set<String> wifiNetworks() {
        devices();
        return wifiNetworks;
    }

    public static SimDevice find(String mac) {
        if (mac == null) {
            return null;
        }
        for (SimDevice d : devices()) {
            if (d.getMac().equalsIgnoreCase(mac)) {
                return d;
            }
        }
        return null;
    }

    /** The advertisement last heard from this MAC, or null for a device out of range. */
    public static byte[] scanRecordOf(String mac) {
        SimDevice d = find(mac);
        return d == null ? null : d.scanRecord();
    }

    static List<SimDevice> load(String path) {
        List<SimDevice> list = new ArrayList<>();
        Properties p = new Properties();
        File file = new File(path);
        try (InputStream in = file.isFile() ? new FileInputStream(file)
                : SimRadio.class.getClassLoader().getResourceAsStream(file.getName())) {
            if (in == null) {
                SimDevice.logLine("no device file at " + file.getAbsolutePath() + ": no device in range");
                return list;
            }
            p.load(in);
        } catch (IOException e) {
            SimDevice.logLine("cannot read " + path + ": " + e);
            return list;
        }
        wifiNetworks = new TreeSet<>(Arrays.asList(p.getProperty("wifi.networks", "").trim().split("\\s*,\\s*")));
        wifiNetworks.remove("");
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : p.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            if (parts.length == 3 && parts[0].equals("device")) {
                try {
                    ids.add(Integer.parseInt(parts[1]));
                } catch (NumberFormatException ignored) {
                    // not a device key
                }
            }
        }
        for (int id : ids) {
            String prefix = "device." + id + ".";
            String name = p.getProperty(prefix + "name");
            String mac = p.getProperty(prefix + "mac");
            String type = p.getProperty(prefix + "type");
            if (name == null || mac == null || type == null) {
                SimDevice.logLine("device." + id + " lacks name, mac or type: left out");
                continue;
            }
            String[] version = p.getProperty(prefix + "version", "1.0").trim().split("\\.");
            list.add(new SimDevice(name.trim(), mac.trim().toUpperCase(), Integer.decode(type.trim()),
                    Integer.parseInt(p.getProperty(prefix + "rssi", "-60").trim()),
                    Integer.parseInt(p.getProperty(prefix + "networkId", "0").trim()),
                    Integer.parseInt(version[0]), version.length > 1 ? Integer.parseInt(version[1]) : 0,
                    Integer.parseInt(p.getProperty(prefix + "battery", "80").trim()),
                    Integer.parseInt(p.getProperty(prefix + "channel", "1").trim())));
        }
        return list;
    }
}
