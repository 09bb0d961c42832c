package app.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation for service stubs. Subclasses should override
 * {@link #handleTransaction(int, Parcel, Parcel)}.
 */
public class RemoteStub extends Binder implements IInterface {
   public RemoteStub(String descriptor) {
      // Lets queryLocalInterface return this object for callers in the same process.
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(
      int transactionType, Parcel data, Parcel reply, int flags)
      throws RemoteException {
      // Codes above the call range go to Binder first; call codes must carry this interface.
      if (transactionType > 0xFFFFFF) {
         // If Binder does not handle a system code, it still reaches handleTransaction, without an
         // interface check.
         if (super.onTransact(transactionType, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(getInterfaceDescriptor());
      }
      return this.handleTransaction(transactionType, data, reply);
   }

   /**
    * Every subclass must override this; the base version always throws a NullPointerException.
    */
   public boolean handleTransaction(int transactionType, Parcel request, Parcel response) {
      throw null;
   }
}
