/*
 * Holds state tied to one activity: the constructor stores the activity and attaches it to the
 * SdkContext singleton. Each instance also keeps a main-looper Handler, a volatile cancelled flag
 * and a SessionCallback listener. The static concurrent sessions map and lastId, which starts at
 * -1, are shared by all instances.
 */
package app.pay2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdkcontext.SdkContext;

public final class AuthSessionManager {
    public static final Map<String, SessionCallback> sessions = new ConcurrentHashMap<>();
    public static long lastId = -1;

    public final Activity activity;
    public volatile boolean cancelled = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SessionCallback listener;

    public AuthSessionManager(Activity activity) {
        this.activity = activity;
        SdkContext.getInstance().attach(activity);
    }

    public interface SessionCallback {
        void onResult(int resultCode, String resultMsg, Bundle bundle);
    }
}
