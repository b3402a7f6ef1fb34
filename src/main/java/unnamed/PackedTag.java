/*
 * Splits a packed int into its low five bits as the field number (0 to 31) and bits 5 to 7 as the
 * type bits; getType shifts those down to a value from 0 to 7.
 */
package unnamed;

public final class PackedTag {
  private final  byte typeBits;
  private final  byte fieldNumber;

  PackedTag(final int packed) {
    typeBits = (byte) (packed & 0xE0);
    fieldNumber = (byte) (packed & 0x1f);
  }

  public final byte getFieldNumber() {
    return fieldNumber;
  }

  public final int getType() {
    // typeBits is a signed byte, so a packed 0xE0 is stored as -32. -32 >> 5 is -1, and & 0x07
    // strips the sign bits to give 7.
    return typeBits >> 5 & 0x07;
  }

  public final byte getTypeBits() {
    return typeBits;
  }
}
