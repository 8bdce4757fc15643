/*
 * Defines a one-method binder interface that carries an int code and an optional Bundle between
 * processes. Stub turns incoming transactions back into onResult calls on the local object. Proxy
 * packs each onResult call into a parcel and sends it one-way to the remote binder. Both sides
 * rely on the same parcel layout: interface token, result code, a 1 or 0 presence flag, then the
 * bundle only when the flag is 1.
 */
package app.support.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiver for {@link android.os.Bundle} results from a remote service.
 */
public interface IResultReceiver extends IInterface {
  void onResult(int resultCode, Bundle resultData) throws RemoteException;

  abstract class Stub extends Binder implements IResultReceiver {
    public Stub() {
      attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    /** Implementation used when a one-way call to the remote side cannot be sent. */
    public static IResultReceiver getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /** Returns the local object for the binder if there is one, otherwise a proxy to it. */
    public static IResultReceiver asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // A binder from the same process yields the local object, so calls skip parceling; any other
      // binder is wrapped in a Proxy.
      IInterface iin = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      if (iin != null && iin instanceof IResultReceiver) {
        return (IResultReceiver) iin;
      }
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // FIRST_CALL_TRANSACTION is the code for onResult, INTERFACE_TRANSACTION is answered with
      // the descriptor, and every other code goes to Binder's default handling.
      if (code != IBinder.FIRST_CALL_TRANSACTION) {
        if (code != IBinder.INTERFACE_TRANSACTION) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("android.support.v4.os.IResultReceiver");
        return true;
      }
      data.enforceInterface("android.support.v4.os.IResultReceiver");
      int resultCode = data.readInt();
      // Fields are read in the order Proxy.onResult writes them; a 0 flag yields a null bundle.
      Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
      this.onResult(resultCode, resultData);
      return true;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IResultReceiver {
      public static IResultReceiver sDefaultImpl;
      public IBinder mRemote;

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public void onResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
          data.writeInt(resultCode);
          if (resultData != null) {
            data.writeInt(1);
            resultData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // The call is one-way with a null reply, so it returns without waiting for the result to
          // be handled. The result goes to the default implementation only when transact returns
          // false and a default implementation is set.
          if (mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
              || Stub.getDefaultImpl() == null) {
            return;
          }
          Stub.getDefaultImpl().onResult(resultCode, resultData);
        } finally {
          data.recycle();
        }
      }
    }
  }
}
