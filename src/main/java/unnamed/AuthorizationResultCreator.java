/*
 * Rebuilds an AuthorizationResult from a SafeParcel-encoded Parcel. It reads tagged fields one at
 * a time up to the end position given by the object header, keeps each value by its field id, and
 * passes all six values to the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Any field missing from the parcel stays null and reaches the constructor as null.
      String firstString = null;
      String secondString = null;
      String thirdString = null;
      ArrayList<String> stringList = null;
      GoogleSignInAccount account = null;
      PendingIntent pendingIntent = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               firstString = SafeParcelReader.createString(parcel, header);
               break;
            case 2:
               secondString = SafeParcelReader.createString(parcel, header);
               break;
            case 3:
               thirdString = SafeParcelReader.createString(parcel, header);
               break;
            case 4:
               stringList = SafeParcelReader.createStringList(parcel, header);
               break;
            case 5:
               account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
               break;
            case 6:
               pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
               break;
            default:
               // Unknown field ids are skipped instead of rejected, so a parcel with extra fields
               // still decodes.
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the reads went past the end position recorded by the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AuthorizationResult(firstString, secondString, thirdString, stringList, account, pendingIntent);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a typed AuthorizationResult array, with all entries null, of the requested size.
      return new AuthorizationResult[size];
   }
}
