package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a table and its fields from a ByteBuffer through the table's vtable.
 */
public class BufferTable {
  protected int bufferPosition; // The location of the table within the buffer.
  private int vtableStart; // The location of the vtable in the buffer.
  private int vtableLength; // The size of the vtable in bytes.
  protected ByteBuffer buffer;
  androidx.emoji2.text.flatbuffer.Utf8 utf8 = androidx.emoji2.text.flatbuffer.Utf8.getDefault();
  
  
  // Internal. Looks up the indirect offset for an item.
  protected static int readIndirect(int offset, ByteBuffer buffer) {
    // Stored offsets are relative to their own position: offset 8 holding 12 resolves to 20.
    return offset + buffer.getInt(offset);
  }

  // Internal. Reads a string for an item.
  protected static String readStringAt(int offset, ByteBuffer buffer,
      androidx.emoji2.text.flatbuffer.Utf8 utf8) {
    offset += buffer.getInt(offset); // Indirect offset.
    // A string is a 4-byte length followed by its bytes, so decoding starts 4 bytes past the
    // length.
    return utf8.decodeUtf8(buffer, offset + 4, buffer.getInt(offset));
  }

  /** Internal method to null out this object and prepare for reuse. */
  public void __reset() { init(0, null); }

  /**
   * Looks up the indirect offset for an inter-table offset.
   */
  protected int indirect(int offset) {
    return offset + buffer.getInt(offset);
  }

  /**
   * Looks up the byte offset for a table field by it's descriptor slot.
   *
   * @param slot the position in the vtable for the field.
   * @return The byte offset of the field, or 0 if not present.
   */
  protected int fieldOffset(int slot) {
    // Slots at or beyond the vtable's byte length were never written, so they read as absent.
    return slot < vtableLength ? buffer.getShort(vtableStart + slot) : 0;
  }

  /**
   * Internal.
   *
   * <p>Initialize Buffer Table by removing all previously stored data, and setting a new
   * underlying ByteBuffer.
   */
  protected void init(int bufferPosition, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      this.bufferPosition = bufferPosition;
      // The stored int is subtracted: a table at 100 holding 20 has its vtable at 80.
      int offset = bufferPosition - buffer.getInt(bufferPosition); // Offset to the vtable
      vtableStart = offset;
      // The vtable's first short is its own size in bytes, which bounds fieldOffset.
      vtableLength = buffer.getShort(offset);
    } else {
      // With no buffer, vtableLength is 0, so every field reads as absent.
      this.bufferPosition = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  /**
   * Returns the underlying ByteBuffer.
   */
  public ByteBuffer getByteBuffer() {

    return buffer;
  }

  /**
   * Fetches a vector of structs from the underlying ByteBuffer.
   *
   * @param vectorLocation The location of the vector in the ByteBuffer.
   * @param elementSize The size of each element in the array.
   * @return Returns a ByteBuffer aligned to the start of the struct vector in the ByteBuffer.
   */
  protected ByteBuffer getVectorAsBuffer(int vectorLocation, int elementSize) {
    int o = fieldOffset(vectorLocation);
    if (o == 0) {
      return null;
    }

    // A duplicate keeps position and limit changes off the shared buffer; byte order is set
    // explicitly to little-endian.
    ByteBuffer bb = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    int vectorstart = getVectorStart(o);
    ((Buffer) bb).position(vectorstart);
    ((Buffer) bb).limit(vectorstart + getVectorLength(o) * elementSize);
    return bb;
  }

  /**
   * Fills a buffer with a vector of structs from the ByteBuffer.
   *
   * @param buffer The buffer to be filled with a struct vector from the ByteBuffer.
   * @param vectorLocation The location of the vector in the ByteBuffer.
   * @param elementSize The size of each element in the array.
   * @return Returns a ByteBuffer aligned to the start of the struct vector in the ByteBuffer.
   */
  protected ByteBuffer fillVectorBuffer(ByteBuffer buffer, int vectorLocation, int elementSize) {
    int o = fieldOffset(vectorLocation);
    if (o == 0) {
      return null;
    }

    int vectorstart = getVectorStart(o);
    ((Buffer) buffer).rewind();
    ((Buffer) buffer).limit(vectorstart + getVectorLength(o) * elementSize);
    ((Buffer) buffer).position(vectorstart);

    return buffer;
  }

  /** Returns the number of elements in a flatbuffer vector. */
  protected int getVectorLength(int vector_offset) {
    // vector_offset is relative to the table. The vector holds a 4-byte count before its elements.
    int o = vector_offset + bufferPosition;
    int vectorstart = o + buffer.getInt(o);
    return buffer.getInt(vectorstart);
  }

  /** Returns the start of the flatbuffer vector elements */
  protected int getVectorStart(int vector_offset) {
    int o = vector_offset + bufferPosition;
    // The +4 skips the element count.
    return o + buffer.getInt(o) + 4;
  }

  /** Reads the string stored at the given offset of the ByteBuffer. */
  protected String getString(int vector_offset) {

    return readStringAt(vector_offset, buffer, utf8);
  }

  /**
   * Compares the keys of two tables at `o1Offset` and `o2Offset` in `byte_buffer`. This default
   * treats all keys as equal.
   */
  protected int compareKeys(Integer o1Offset, Integer o2Offset, ByteBuffer byte_buffer) {
    // With every key equal, the stable object sort in sortByKeys keeps the input order.
    return 0;
  }

  /**
   * Sorts the table offsets in place using compareKeys.
   */
  protected void sortByKeys(int[] offsets, final ByteBuffer byte_buffer) {
    // Values are copied into a boxed array because a Comparator cannot sort an int array.
    Integer[] off = new Integer[offsets.length];
    for (int i = 0; i < offsets.length; i++) off[i] = offsets[i];
    java.util.Arrays.sort(
        off,
        new java.util.Comparator<Integer>() {
          @Override
          public int compare(Integer o1, Integer o2) {
            return BufferTable.this.compareKeys(o1, o2, byte_buffer);
          }
        });
    for (int i = 0; i < offsets.length; i++) offsets[i] = off[i];
  }
  
  
}
