/*
 * Factory for the ServiceHolder. If PatchProxy.apply returns anything other than the
 * PatchProxyResult class marker, that object is returned. Otherwise a DefaultServiceHolder is
 * built from the app context, a LogClient from ServiceLocator and the stored log ratio.
 */
package httpdns.config;

import env.AppEnvironment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.log.LogClient;

import dnslog.DefaultServiceHolder;
import dnslog.ServiceHolder;

import locator.ServiceLocator;

public class HttpDnsLoggerFactory extends Factory {
    @Override
    public Object newInstance() {
        Object r = PatchProxy.apply(this, HttpDnsLoggerFactory.class, "1");
        if (r != PatchProxyResult.class) {
            return (ServiceHolder) r;
        }
        // httpDnsLogRatio defaults to 0.0001 when the key is not stored.
        float logRatio = HttpDnsPrefs.prefs.getFloat("httpDnsLogRatio", 0.0001f);
        return new DefaultServiceHolder(AppEnvironment.appContext, (LogClient) ServiceLocator.get(1261527171), logRatio);
    }
}
