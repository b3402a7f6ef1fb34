/*
 * Converts between ints and byte arrays in big-endian order (high byte first) and little-endian
 * order, in 2-byte and 4-byte forms. Each byte is masked with 0xff, so a signed byte such as -1
 * counts as 255 instead of spreading sign bits.
 */
package unnamed;

public class ByteArrayUtils {
    public static int byte2Array2Int(byte b1, byte b2) {
        // Joins two bytes big-endian into 0 to 65535; for example, b1=0x12 and b2=0x34 give
        // 0x1234.
        return (((b1 & 0xff) << 8) & 0xff00) | (b2 & 0xff);
    }

    /**
     * Little-endian: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] int2ByteArray2(int v) {
        return new byte[]{(byte) (v & 0xff), (byte) (v >> 8 & 0xff), (byte) (v >> 16 & 0xff), (byte) (v >> 24 & 0xff)};
    }

    public static byte[] int2ByteArray(int v) {
        return new byte[]{
                (byte) (v >> 24 & 0xff),
                (byte) (v >> 16 & 0xff),
                (byte) (v >> 8 & 0xff),
                (byte) (v & 0xff)};
    }

    public static byte[] int22ByteArray(int v) {
        // Keeps only the low 16 bits, high byte first, and drops the higher bits of v; 0x12345678
        // gives {0x56, 0x78}.
        return new byte[]{
                (byte) (v >> 8 & 0xff),
                (byte) (v & 0xff)};
    }

    public static int byteArray2IntStartBySmall(byte[] mByte, int index) {
        return
                ((mByte[index + 0] & 0xff) << 0) +
                        ((mByte[index + 1] & 0xff) << 8) +
                        ((mByte[index + 2] & 0xff) << 16) +
                        ((mByte[index + 3] & 0xff) << 24);
    }

    public static int byte2Array2IntStartBySmall(byte[] mByte, int index) {
        return ((mByte[index + 0] & 0xff) << 0) +
                ((mByte[index + 1] & 0xff) << 8);
    }

    /**
     * Puts the two bytes in the top 16 bits, so 0x12 and 0x34 give 0x12340000; the result is
     * negative when the first byte is 0x80 or more.
     */
    public static int byte2Array2IntStartByBig(byte[] mByte, int index) {
        return ((mByte[index + 0] & 0xff) << 24) +
                ((mByte[index + 1] & 0xff) << 16);
    }

    public static int byteArray2IntStartByBig(byte[] mByte, int index) {
        return ((mByte[index + 0] & 0xff) << 24) +
                ((mByte[index + 1] & 0xff) << 16) +
                ((mByte[index + 2] & 0xff) << 8) +
                ((mByte[index + 3] & 0xff) << 0);
    }

    public static int byteArray2IntStartByBig(byte[] mByte) {
        return ((mByte[0] & 0xff) << 24) +
                ((mByte[1] & 0xff) << 16) +
                ((mByte[2] & 0xff) << 8) +
                ((mByte[3] & 0xff) << 0);
    }

    public static int byte2Array2IntStartByBig(byte[] mByte) {
        return ((mByte[0] & 0xff) << 24) +
                ((mByte[1] & 0xff) << 16);
    }
}
