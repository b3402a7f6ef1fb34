package unnamed;

/** ByteUtils under the name some device pages use. */
public class HexEncoder extends ByteUtils {
}
