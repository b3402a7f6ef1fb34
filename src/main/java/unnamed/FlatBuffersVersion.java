package unnamed;

/**
 * Marker method naming the flatbuffers version 1.12.0.
 */
public class FlatBuffersVersion {
  /**
   * The body is empty; calling it has no effect beyond naming the version.
   */
  public static void FLATBUFFERS_1_12_0() {}
}
