package kds.network;

import android.content.SharedPreferences;

import intercept.NetworkInterceptResult;

import okhttp3.Interceptor;
import okhttp3.Request;

/** Preferences and the long-connection request path that the optimizer's klink proxy uses. */
public interface PreferenceProvider {
    SharedPreferences getSharedPreferences(String name, int mode);

    NetworkInterceptResult interceptRequest(Request request, Interceptor.Chain chain, int preCoreStage, NetworkInterceptResult result);
}
