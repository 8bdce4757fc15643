package com.kwai.chat.kwailink.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The long-link service. A client rebinding to it is handed on to onRebind (see
 * CalvaLorRebindTask).
 */
public class FmpTracker extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
