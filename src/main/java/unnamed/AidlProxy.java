/*
 * Base for Binder client proxies. A subclass gets a request from createRequestParcel, which writes
 * the interface descriptor first, and adds its own arguments. It then passes the request to
 * transactAndRead for a synchronous call over the wrapped binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlProxy implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    protected AidlProxy(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException{
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RuntimeException | RemoteException e)
        {
            // The reply is recycled only on failure. On success the caller owns it and must
            // recycle it after reading.
            reply.recycle();
            throw e;
        }
        finally
        {
            // This runs on every path, so the caller must not touch data after this call.
            data.recycle();
        }
        return reply;
    }

    public final IBinder asBinder()
    {
        return binder;
    }

    protected final Parcel createRequestParcel()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
