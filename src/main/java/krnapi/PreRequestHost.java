package krnapi;

import android.app.Activity;

import com.kuaishou.krn.prerequest.PrefetchRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kds.network.ExpConfig;
import krnpacket.KrnPacket;
import krnprerequest.PreRequestProcessor;
import krnresult.PreRequestResult;
import okhttp3.Interceptor;
import okhttp3.Request;

/** What the app gives the KRN pre-request: its processor, the current screen, URL check, preconnect, switches and the signal link. */
public interface PreRequestHost {
    PreRequestProcessor<PrefetchRequest, PreRequestResult> getPreRequestHandler();

    Activity getCurrentActivity();

    boolean isSupportedUrl(String url);

    void preconnect(String name, ArrayList<String> urls);

    <T> void registerSwitchListener(String key, ExpConfig.ExpConfigContext context, Type type, T defaultValue);

    KrnPacket sendSignalPacket(Request request, Interceptor.Chain chain, int timeout, KrnPacket packet);
}
