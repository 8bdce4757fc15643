package krnconfig;

import android.app.Activity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import bridging.PageDurationCalculator;

import com.kuaishou.krn.prerequest.PrefetchRequest;

import intercept.NetworkInterceptResult;

import kds.network.ExpConfig;

import krnprerequest.PreRequestProcessor;

import krnresult.PreRequestResult;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * What the app gives KRN's pre-request layer (KrnInitConfig.getKrnPreRequestConfig): page
 * duration, switch observers, the current activity, the long-connection path and pre-connect.
 */
public interface KrnPreRequestConfig {
    PageDurationCalculator getDurationCalculator();

    <T> void addSwitchObserver(String key, ExpConfig.ExpConfigContext context, Type type, T defaultValue);

    Activity getCurrentActivity();

    NetworkInterceptResult interceptRequest(Request request, Interceptor.Chain chain, int preCoreStage, NetworkInterceptResult result);

    void preConnect(String name, ArrayList<String> hosts);

    /** Sends a page's pre-request over the app's network; none by default, and it is then only recorded. */
    default PreRequestProcessor<PrefetchRequest, PreRequestResult> getPreRequestHandler() {
        return null;
    }
}
