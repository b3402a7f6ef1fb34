package unnamed;

import com.google.android.gms.internal.fido.zzhd;

/**
 * Reads from an in-memory byte array. Positions are indices into buffer.
 */
final class ByteArrayCodedReader extends CodedInputReader {
    private final byte[] buffer;
    private int bufferPos;
    private int currentLimit = Integer.MAX_VALUE;
    private int bufferSizeAfterLimit;

    ByteArrayCodedReader(byte[] buffer, int offset, int length, boolean immutable, AccessMarker marker) {
        super(null);
        this.buffer = buffer;
        // bufferPos marks where the readable bytes end (popLimit holds it at the limit), so the
        // slice buffer[offset, offset + length) ends at offset + length.
        this.bufferPos = offset + length;
    }

    public final int popLimit(int limit) throws zzhd {
        int oldLimit = this.currentLimit;
        this.currentLimit = limit;
        int newPos = this.bufferPos + this.bufferSizeAfterLimit;
        this.bufferPos = newPos;
        if (newPos > limit) {
            this.bufferSizeAfterLimit = newPos - limit;
            this.bufferPos = newPos - this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
        // Returns the limit that was in force before this call.
        return oldLimit;
    }
}
