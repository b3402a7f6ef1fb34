package unnamed;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Locale;

/**
 * Byte and hex helpers of the device pages. Hex strings are upper case without separators
 * (as ConvertUtils writes them); byte-to-number conversions are ByteArrayUtils'.
 * HexConverter, HexUtils and HexEncoder are the same helpers under the names other pages use.
 */
public class ByteUtils {

    public static String bytes2HexString(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    /** The two bytes at index as one unsigned value, low byte first. */
    public static int byte2Array2IntStartBySmall(byte[] bytes, int index) {
        return ByteArrayUtils.byte2Array2IntStartBySmall(bytes, index);
    }

    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }

    public static String bytesToHex(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    public static String byteToHex(byte b) {
        return String.format(Locale.ROOT, "%02X", b & 0xFF);
    }

    /** Bits from..to (0 the lowest, both included) of b, shifted down. */
    public static int getBitsFromByte(byte b, int from, int to) {
        return ((b & 0xFF) >> from) & ((1 << (to - from + 1)) - 1);
    }

    /** Reads hex pairs; spaces are skipped. */
    public static byte[] hexStringToByteArray(String hex) {
        return ConvertUtils.hexString2Bytes(hex.replace(" ", ""));
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexStringToByteArray(hex);
    }

    public static String encodeHexStr(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }
}
