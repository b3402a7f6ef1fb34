/*
 * Rebuilds a SavePasswordResult from a safe-parcel. It reads the object header, then walks the
 * fields up to the recorded end, keeping field 1 as a PendingIntent and skipping any other id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent; if field 1 appears twice, the last value wins.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
            }
        }
        // Verifies that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new SavePasswordResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordResult[i];
    }
}
