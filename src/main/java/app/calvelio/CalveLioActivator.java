/*
 * Starts a single free-traffic activation for product type 4. It checks for a private IP and a
 * mobile network, builds a request map, and subscribes to the resulting Observable with
 * ActivateSuccessConsumer and ActivateErrorConsumer. The subscription field is the in-flight
 * marker: activate sets it, and both consumers reset it to null when the request ends.
 */
package app.calvelio;

import activator.BaseActivator;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.gson.GsonRegistry;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.calvelio.CalveLioHost;
import com.velbeno.gifshow.calvelio.CalveLioManager;
import com.velbeno.utility.SystemUtil;

import core.AppLogger;

import env.AppEnvironment;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import transform.ResponseMapper;

import util.WebUrlUtils;

public class CalveLioActivator extends BaseActivator {
    public Disposable subscription;

    @Override
    public void activate(String imsi) {
        Observable observable;
        if (PatchProxy.applyVoidOneRefs(imsi, this, CalveLioActivator.class, "1")) {
            return;
        }
        // A second call while a request is outstanding is ignored, so repeated triggers do not
        // send duplicate activations.
        if (this.subscription != null) {
            return;
        }
        AppLogger.get().info("CuccCalveLio", "activeCalveLio start");
        // onActivateStart runs before the IP and network checks, so it is reported even when one
        // of the checks below ends the call.
        CalveLioManager.getInstance().onActivateStart(4);
        String privateIp = WebUrlUtils.getPrivateIp();
        // Both early exits leave subscription null, so a later call repeats the whole sequence.
        if (TextUtils.isEmpty(privateIp)) {
            AppLogger.get().info("CuccCalveLio", "activeCalveLio failed, privateIp is null");
            return;
        }
        if (!skipMobileNetworkCheck() && !WebUrlUtils.isMobileNetwork(AppEnvironment.get().getContext())) {
            AppLogger.get().info("CuccCalveLio", "activeCalveLio failed, not mobile network");
            return;
        }
        Object applyTwoRefs = PatchProxy.applyTwoRefs(imsi, privateIp, this, CalveLioActivator.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            observable = (Observable) applyTwoRefs;
        } else {
            HashMap requestParams = new HashMap();
            String sentImsi = imsi;
            // From Android 10 (Q, API 29) the IMSI is sent as an empty string; for example, a
            // device on API 29 sends imsi "" while one on API 28 sends the value passed in.
            if (SystemUtil.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                sentImsi = "";
            }
            requestParams.put("imsi", sentImsi);
            requestParams.put("privateIp", privateIp);
            requestParams.put("simInfo", CalveLioManager.getInstance().getSimInfo(AppEnvironment.get().getContext()));
            // The serialized map goes out first; its result passes through
            // CalveLioRequestMapper for the activate call, then through ResponseMapper.
            observable = api.request(GsonRegistry.kwaiGson.toJson(requestParams), RequestTiming.DEFAULT).flatMap(CalveLioRequestMapper.INSTANCE).map(new ResponseMapper<>());
        }
        this.subscription = observable.subscribe(new ActivateSuccessConsumer(this), new ActivateErrorConsumer(this));
    }

    @Override
    public int getProductType() {
        // Same product type that the success consumer stamps into DeviceStat and that both
        // consumers report to FreeTrafficService.
        return 4;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    public CalveLioActivator(CalveLioHost calveLioHost, SharedPreferences sharedPreferences) {
        super(calveLioHost, sharedPreferences);
    }
}
