package unnamed;

/** ByteUtils under the name some device pages use. */
public class HexUtils extends ByteUtils {
    /** Declared again for Kotlin, which reaches no inherited static member by a subclass name. */
    public static String bytes2HexString(byte[] bytes) {
        return ByteUtils.bytes2HexString(bytes);
    }
}
