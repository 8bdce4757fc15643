package com.k.tran;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import matrix.service.ISubService;

/**
 * The wake sub-service that sister apps bind; it keeps whether waking is switched on.
 */
public class TranSService extends Service {
    public static volatile boolean enabled;

    public final ISubService.Stub binder = new ISubService.Stub() {
        @Override
        public void setEnable(boolean enable) {
            enabled = enable;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
