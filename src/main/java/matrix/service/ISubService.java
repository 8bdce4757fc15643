/*
 * Declares a cross-process on/off switch for the wake sub-service. A client wraps the remote
 * IBinder in a Proxy and calls setEnable, which writes the interface token and a 0 or 1 into a
 * Parcel. The service's Stub.onTransact checks the token, reads the flag and calls its own
 * setEnable.
 */
package matrix.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The wake sub-service's binder interface: it can be switched on and off.
 */
public interface ISubService extends IInterface {
    String DESCRIPTOR = "com.kwai.wake.matrix.ISubService";

    void setEnable(boolean enable) throws RemoteException;

    /**
     * The service side.
     */
    abstract class Stub extends Binder implements ISubService {
        static final int TRANSACTION_setEnable = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor lets a lookup in the same process get this object
            // directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_setEnable) {
                data.enforceInterface(DESCRIPTOR);
                // Reads the flag in the same order the proxy wrote it; any non-zero int means
                // enabled.
                setEnable(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            // Other codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The caller side in another process.
         */
        public static class Proxy implements ISubService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    remote.transact(TRANSACTION_setEnable, data, reply, 0);
                    // Rethrows an exception that the service side reported; otherwise the call
                    // returns normally.
                    reply.readException();
                } finally {
                    // Recycled in finally, so both parcels go back to the pool even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
