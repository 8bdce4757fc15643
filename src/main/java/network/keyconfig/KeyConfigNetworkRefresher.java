/*
 * Runnable that, when a switch config flag allows it and a network is connected, builds a key for
 * the current Wi-Fi or cellular network. It compares that key with the one stored in
 * LastNetworkKeyHolder, under that holder's lock. The first key seen is only stored. A different
 * later key is stored, reported to analytics, and starts a key config request whose outcome goes
 * to SuccessConsumer or FailureConsumer. An unchanged key does nothing.
 */
package network.keyconfig;

import android.app.Application;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.network.keyconfig.KeyConfigManager;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.feed.log.AnalyticsReporter;

import locator.ServiceLocator;

import env.AppEnvironment;
import util.StringUtils;
import util.WebUrlUtils;

public final class KeyConfigNetworkRefresher implements Runnable {
    public static final KeyConfigNetworkRefresher INSTANCE = new KeyConfigNetworkRefresher();

    @Override
    public final void run() {
        String key;
        // A true result means a patch has handled the call, and the whole body is skipped.
        if (PatchProxy.applyVoid(this, KeyConfigNetworkRefresher.class, "1")) {
            return;
        }
        if (SwitchConfigManager.getInstance().getBooleanValue("requestKeyConfigWHenNetworkChanged", false)) {
            Application application = AppEnvironment.application;
            // With no connection nothing is read or stored, so a disconnect followed by a
            // reconnect to the same network does not count as a change.
            if (WebUrlUtils.isNetworkConnected(application)) {
                if (WebUrlUtils.isWifiConnected(application)) {
                    key = WebUrlUtils.getWifiNetworkKey(application);
                } else {
                    key = WebUrlUtils.getCellularNetworkKey(application);
                }
                boolean changed = false;
                Object lock = LastNetworkKeyHolder.LOCK;
                // Reading and replacing the last key under one lock means two concurrent runs
                // cannot both see the same old key, so one change triggers one request.
                synchronized (lock) {
                    String lastKey = LastNetworkKeyHolder.lastNetworkKey;
                    if (lastKey == null) {
                        // First known network: remember it without requesting
                        LastNetworkKeyHolder.lastNetworkKey = key;
                        return;
                    } else if (!StringUtils.areEqual(key, lastKey)) {
                        changed = true;
                        LastNetworkKeyHolder.lastNetworkKey = key;
                    }
                }
                // The request and report run outside the lock, so the lock guards only the key
                // comparison and never waits on the network.
                if (changed) {
                    AnalyticsReporter.report("request_keyconfig_for_network_change", "1", 21);
                    // Key config service, looked up by its registered id
                    KeyConfigManager keyConfigManager = (KeyConfigManager) ServiceLocator.get(910572950);
                    RequestTiming requestTiming = RequestTiming.DEFAULT;
                    keyConfigManager.requestKeyConfig(requestTiming).subscribe(SuccessConsumer.INSTANCE, FailureConsumer.INSTANCE);
                }
            }
        }
    }

    public KeyConfigNetworkRefresher() {
    }
}
