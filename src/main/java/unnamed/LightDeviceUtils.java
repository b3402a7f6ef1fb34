/*
 * Holds static checks on integer device types and a formatter for scan data; the list check
 * applies the per-device streamer test to each light.
 */
package unnamed;

import java.util.List;

public class LightDeviceUtils {
    public int version = 1;

    public static boolean TL60(int deviceType) {
        return deviceType == 32 || deviceType == 59 || deviceType == 115;
    }

    public static boolean TL120(int deviceType) {
        return deviceType == 50;
    }

    // Formats the bytes after the first four as colon-separated hex
    public static String formatBleMac(byte[] manufacturerData) {
        // Fewer than four bytes gives a negative array length and a NegativeArraySizeException;
        // exactly four bytes gives an empty string.
        byte[] bArr = new byte[manufacturerData.length - 4];
        System.arraycopy(manufacturerData, 4, bArr, 0, manufacturerData.length - 4);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            if (i > 0) {
                sb.append(":");
            }
            // %02X prints a negative Byte as unsigned, so trailing bytes {0x0A, -1} give "0A:FF".
            sb.append(String.format("%02X", Byte.valueOf(bArr[i])));
        }
        return sb.toString();
    }

    public static boolean isSupportStreamerEffect(int deviceType) {
        return deviceType == 59 || deviceType == 115;
    }

    /**
     * Returns false at the first unsupported light; an empty list returns true.
     */
    public static boolean isSupportStreamerEffectList(List<SoldafenDevice> lights) {
        for (int i = 0; i < lights.size(); i++) {
            if (!isSupportStreamerEffect(lights.get(i).getDeviceType())) {
                return false;
            }
        }
        return true;
    }
}
