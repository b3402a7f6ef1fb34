/*
 * Rebuilds a ModuleInstallStatusUpdate from a safe-parcel Parcel. validateObjectHeader gives the
 * end position, and the loop then reads one field header at a time and dispatches on its id until
 * that position. Fields that are absent keep their defaults: 0 for the ints and null for the two
 * byte counts. For example, a parcel holding only ids 1 and 2 gives null download sizes and error
 * code 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Long totalBytesToDownload = null;
      int sessionId = 0;
      int errorCode = 0;
      Long bytesDownloaded = null;
      int installState = 0;
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               sessionId = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               installState = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
               break;
            case 4:
               totalBytesToDownload = SafeParcelReader.readLongObject(parcel, header);
               break;
            case 5:
               errorCode = SafeParcelReader.readInt(parcel, header);
               break;
            // Unknown ids are skipped by their recorded size, so extra fields written by a writer
            // that knows more ids do not break reading.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end position that the header declared.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallStatusUpdate[size];
   }
}
