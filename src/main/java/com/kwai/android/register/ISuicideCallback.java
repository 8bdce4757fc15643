package com.kwai.android.register;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A callback that a push process registers with another (the form that aidl generates), so that
 * the other side holds its binder.
 */
public interface ISuicideCallback extends IInterface {

    abstract class Stub extends Binder implements ISuicideCallback {
        private static final String DESCRIPTOR = "com.kwai.android.register.ISuicideCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISuicideCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISuicideCallback) {
                return (ISuicideCallback) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
