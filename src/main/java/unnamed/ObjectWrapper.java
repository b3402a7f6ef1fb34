/*
 * Declares a Binder interface for an object wrapper, with a stub whose asInterface turns a raw
 * IBinder into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface ObjectWrapper extends IInterface {

    public abstract class ObjectWrapperStub extends RemoteInterfaceStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            // This descriptor must match the one used in asInterface, or local lookups would not
            // find this stub.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(@NonNull IBinder iBinder) {
            // A null binder yields null.
            if (iBinder == null) {
                return null;
            }
            // Within the same process queryLocalInterface returns the local object, so calls skip
            // marshalling. Otherwise a proxy wraps the binder and sends transactions through it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
