/*
 * Parcelable creator that rebuilds a RegisteredKey from a SafeParcel-encoded parcel.
 * createFromParcel reads field headers until the object's end position. Field 2 becomes the
 * KeyHandle, fields 3 and 4 become strings, and any other field is skipped. A field that never
 * appears stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;

public final class RegisteredKeyCreator implements Parcelable.Creator {
    public RegisteredKeyCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field4Value = null;
        String field3Value = null;
        KeyHandle keyHandle = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 2) {
                keyHandle = SafeParcelReader.createParcelable(parcel, readHeader, KeyHandle.CREATOR);
            } else if (fieldId == 3) {
                field3Value = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field4Value = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Fails when reading stopped anywhere other than the end offset taken from the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field order: 2, then 3, then 4.
        return new RegisteredKey(keyHandle, field3Value, field4Value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RegisteredKey[i];
    }
}
