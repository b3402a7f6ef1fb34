/*
 * Encodes bytes as hexadecimal text, two characters per byte with the high nibble first, by
 * looking each byte up in a 512-entry table that is filled once from a 16-symbol alphabet.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;

final class Base16Encoder extends l07 {
    // Entries 0-255 hold the high-nibble digit of a byte, entries 256-511 the low-nibble digit.
    final char[] encodingTable = new char[512];

    private Base16Encoder(i07 encoding) {
        super(encoding, null);
        int length = i07.c(encoding).length;
        ky6.zzc(length == 16);
        for (int i = 0; i < 256; i++) {
            // For i = 171 (0xAB), entry 171 gets alphabet[10] and entry 171 | 256 = 427 gets
            // alphabet[11], which are 'A' and 'B' for the upper-case alphabet.
            this.encodingTable[i] = encoding.a(i >>> 4);
            this.encodingTable[i | 256] = encoding.a(i & 15);
        }
    }

    @Override
    final void a(Appendable appendable, byte[] bytes, int offset, int length) throws IOException {
        ky6.zze(offset, offset + length, bytes.length);
        for (int i = 0; i < length; i++) {
            // The & 255 maps a signed byte such as -1 to 255, so the table index is never
            // negative.
            int value = bytes[offset + i] & 255;
            appendable.append(this.encodingTable[value]);
            appendable.append(this.encodingTable[value | 256]);
        }
    }

    @Override
    final m07 c(i07 encoding, @CheckForNull Character padding) {
        return new Base16Encoder(encoding);
    }

    // The arguments are not used; the upper-case hex alphabet is always applied.
    Base16Encoder(String name, String alphabet) {
        this(new i07("base16()", "0123456789ABCDEF".toCharArray()));
    }
}
