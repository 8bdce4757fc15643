package app.feed.ui2;

import android.app.Application;
import android.content.Context;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.init.InitModule;

import androidx.annotation.NonNull;
import app.factory.Readiness;

/**
 * Callback interface for application initialization lifecycle.
 */
public interface AppInitCallback extends Readiness {

    /**
     * Called when application is created
     */
    void onApplicationCreated(Application app);

    /**
     * Called when application is starting
     */
    void onStart();

    /**
     * Called when cold start detected
     */
    void onColdStart();

    /**
     * Called when application moves to foreground
     */
    void onForeground();

    /**
     * Get initialization module
     *
     * @return initialization module interface
     */
    @NonNull
    InitModule getInitModule();

    /**
     * Called when network degrade state changes
     *
     * @param context Application context
     * @param timing  Request timing information
     */
    void onNetworkDegrade(Context context, RequestTiming timing);

    /**
     * Attaches application context
     *
     * @param context Application context to attach
     */
    void attachContext(Context context);
}
