/*
 * Extends Readiness with an InitModule config and Activity-bound work: preloading, opening a URL,
 * and a location request answered through a BridgeCallback.
 */
package app.lbs;

import android.app.Activity;

import app.factory.Readiness;

import com.kwai.framework.init.InitModule;

import bridge.BridgeCallback;

public interface ActivityService extends Readiness {

    InitModule getConfig();

    void preloadActivity(Activity context);

    void openUrl(String url, Activity context);

    void requestLocation(Activity context, BridgeCallback<Object> bridgeCallback);

}
