/*
 * Rebuilds a zzf object from a safe-parcel encoded Parcel. It reads field 1 and field 2 as byte
 * arrays and skips any other field id. It then checks that reading stopped exactly at the object's
 * end. Each array that was present is wrapped with zzgx.zzl over its full length before both are
 * passed to the zzf constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.internal.fido.zzgx;

public final class AuthenticatorResponseCreator implements Parcelable.Creator {
  public final Object[] newArray(int i) {
    return new zzf[i];
  }

  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    byte[] secondBytes = null;
    byte[] firstBytes = null;
    // validateObjectHeader returns the end position of this object, so the loop reads headers
    // until that point. Fields may come in any order, and a repeated id overwrites the earlier
    // array.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, readHeader);
        } else {
          secondBytes = SafeParcelReader.createByteArray(parcel, readHeader);
        }
      } else {
        firstBytes = SafeParcelReader.createByteArray(parcel, readHeader);
      }
    }
    // Fails if reading overshot the end position that validateObjectHeader gave.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // A field missing from the parcel stays null and is passed as null rather than wrapped, so an
    // absent field and an empty array stay distinct.
    return new zzf(firstBytes == null ? null : zzgx.zzl(firstBytes, 0, firstBytes.length), secondBytes == null ? null : zzgx.zzl(secondBytes, 0, secondBytes.length));
  }
}
