/*
 * Rebuilds a zzak from a parcel by walking the safe-parcel fields up to the end offset in the
 * object header. Field 1 is kept as a two-dimensional byte array and every other field is skipped.
 * newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzak;

public final class ByteArrayArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        byte[][] byteArrays = null;
        // The loop runs until the read position reaches the end offset. If field 1 never appears,
        // zzak receives null; if it appears twice, the later copy wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                byteArrays = SafeParcelReader.createByteArrayArray(parcel, readHeader);
            }
        }
        // Checks that reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzak(byteArrays);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzak[i];
    }
}
