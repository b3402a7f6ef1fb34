package unnamed;

/** ByteUtils under the name some device pages use. */
public class HexConverter extends ByteUtils {
    /** Declared again for Kotlin, which reaches no inherited static member by a subclass name. */
    public static byte[] hexStringToByteArray(String hex) {
        return ByteUtils.hexStringToByteArray(hex);
    }
}
