package app.services;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Rpc service proxies.
 */
public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Used to send Rpc messages to the server. Callers should not use data again after passing it
     * to this method.
     *
     * @param data      The data to send with the transaction.
     * @param transactionType The transaction code.
     */
    public final void transactAndRead(Parcel data, int transactionType) {
        // Both parcels are recycled in finally, on success and failure alike.
        Parcel response = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply arrives.
            binder.transact(transactionType, data, response, 0);
            // Rethrows an exception the remote side wrote into the reply.
            response.readException();
        } catch (RemoteException e) {
            // The RemoteException escapes unchecked. The throw only tells the compiler this branch
            // ends.
            throw sneakyThrow(e);
        } finally {
            data.recycle();
            response.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
