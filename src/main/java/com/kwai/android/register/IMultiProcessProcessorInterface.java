/*
 * Carries the push processor's calls between processes. A proxy writes the interface token and the
 * arguments into a parcel, waits on the remote binder and rethrows any reported exception. The
 * stub checks the token, reads the arguments back and calls the implementation. asInterface
 * returns the local object when one exists in this process, so same-process callers skip
 * parceling. Parcels are read by position, so each proxy method's write order must match the reads
 * in onTransact.
 */
package com.kwai.android.register;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * The push processor's cross-process interface (the form that aidl generates): commands,
 * notifications and clicks of a push, each with its channel's ordinal and the values handed
 * along.
 */
public interface IMultiProcessProcessorInterface extends IInterface {

    void registerSuicideCallback(ISuicideCallback callback) throws RemoteException;

    void commandProcess(String data, int channelIndex, Map<String, String> deliverMap) throws RemoteException;

    void notificationProcess(String data, int channelIndex, Map<String, String> deliverMap) throws RemoteException;

    void clickProcess(String data, boolean isPassThrough, int channelIndex, Map<String, String> deliverMap)
            throws RemoteException;

    abstract class Stub extends Binder implements IMultiProcessProcessorInterface {
        private static final String DESCRIPTOR = "com.kwai.android.register.IMultiProcessProcessorInterface";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION. The range check in onTransact
         * treats registerSuicideCallback as the lowest code and clickProcess as the highest.
         */
        static final int TRANSACTION_registerSuicideCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_commandProcess = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notificationProcess = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_clickProcess = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in its own process, else a proxy that calls it through the binder. */
        public static IMultiProcessProcessorInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMultiProcessProcessorInterface) {
                return (IMultiProcessProcessorInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements; the reply is the
            // descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's own handling, before any token
            // check.
            if (code < TRANSACTION_registerSuicideCallback || code > TRANSACTION_clickProcess) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller wrote a different interface token, so a
            // parcel meant for another interface is not misread.
            data.enforceInterface(DESCRIPTOR);
            ClassLoader loader = getClass().getClassLoader();
            switch (code) {
                case TRANSACTION_registerSuicideCallback:
                    // The callback arrives as a raw binder. asInterface wraps it, or yields null
                    // when the caller sent none.
                    registerSuicideCallback(ISuicideCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_commandProcess:
                    commandProcess(data.readString(), data.readInt(), data.readHashMap(loader));
                    break;
                case TRANSACTION_notificationProcess:
                    notificationProcess(data.readString(), data.readInt(), data.readHashMap(loader));
                    break;
                // Only clickProcess reaches this branch, because the range check lets through just
                // four codes. Any non-zero int reads as true, which matches the proxy writing 1 or
                // 0.
                default:
                    clickProcess(data.readString(), data.readInt() != 0, data.readInt(), data.readHashMap(loader));
                    break;
            }
            // This is the success header that the proxy's readException consumes.
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements IMultiProcessProcessorInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends synchronously (flags 0) and rethrows whatever exception the remote side
             * reported. Both parcels are recycled here, so callers must not use data after this
             * call.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void registerSuicideCallback(ISuicideCallback callback) throws RemoteException {
                Parcel data = start();
                // A null callback travels as a null binder, which the stub turns back into null.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerSuicideCallback, data);
            }

            @Override
            public void commandProcess(String text, int channelIndex, Map<String, String> deliverMap) throws RemoteException {
                Parcel data = start();
                data.writeString(text);
                data.writeInt(channelIndex);
                // A null map is written as a null marker, and readHashMap returns it as null.
                data.writeMap(deliverMap);
                call(TRANSACTION_commandProcess, data);
            }

            @Override
            public void notificationProcess(String text, int channelIndex, Map<String, String> deliverMap)
                    throws RemoteException {
                Parcel data = start();
                data.writeString(text);
                data.writeInt(channelIndex);
                data.writeMap(deliverMap);
                call(TRANSACTION_notificationProcess, data);
            }

            @Override
            public void clickProcess(String text, boolean isPassThrough, int channelIndex, Map<String, String> deliverMap)
                    throws RemoteException {
                Parcel data = start();
                data.writeString(text);
                // The boolean goes ahead of the channel index, the same order in which onTransact
                // reads them.
                data.writeInt(isPassThrough ? 1 : 0);
                data.writeInt(channelIndex);
                data.writeMap(deliverMap);
                call(TRANSACTION_clickProcess, data);
            }
        }
    }
}
