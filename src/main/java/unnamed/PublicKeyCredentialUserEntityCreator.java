/*
 * Rebuilds a PublicKeyCredentialUserEntity from a Parcel by reading safe-parcel fields up to the
 * object's end position. It then constructs the entity from the id bytes and three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        byte[] id = null;
        String name = null;
        String icon = null;
        String displayName = null;
        // Fields may arrive in any order. Ids 2 to 5 fill the id bytes, name, icon and display
        // name, any other id is skipped, and a field that never appears stays null.
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    id = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    icon = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at objectEnd; a mismatch throws instead of returning
        // a half-read entity.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new PublicKeyCredentialUserEntity(id, name, icon, displayName);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed PublicKeyCredentialUserEntity array of length i rather than a plain
        // Object array.
        return new PublicKeyCredentialUserEntity[i];
    }
}
