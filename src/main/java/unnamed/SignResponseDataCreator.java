/*
 * Rebuilds a SignResponseData from a SafeParcel-formatted Parcel. createFromParcel reads tagged
 * fields up to the end offset from the header, keeps ids 2 to 5, skips any other id, and then
 * builds the object; newArray supplies typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;

public final class SignResponseDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A field missing from the parcel stays null and is passed to the constructor as null.
      byte[] firstBytes = null;
      String text = null;
      byte[] secondBytes = null;
      byte[] thirdBytes = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     // Unknown ids are skipped by their encoded size, so extra fields do not
                     // derail reading.
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                  continue;
               }
               secondBytes = SafeParcelReader.createByteArray(parcel, header);
               continue;
            }
            text = SafeParcelReader.createString(parcel, header);
            continue;
         }
         firstBytes = SafeParcelReader.createByteArray(parcel, header);
      }

      // Throws if reading did not stop exactly at the object's end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignResponseData(firstBytes, text, secondBytes, thirdBytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignResponseData[size];
   }
}
