package unnamed;

/**
 * Collects byte arrays and builds a result from them.
 */
public interface ByteArrayBuilder {

  /**
   * Appends the given byte array and returns a builder to allow for chaining.
   */
  ByteArrayBuilder append(byte[] bytes);

  /**  Builds and returns the result. */
  com.google.android.gms.internal.fido.t build();
}
