/*
 * A singleton runnable that first makes sure the pre-request manager exists. It then looks up the
 * KRN network optimizer and logs how many bundle configs it holds.
 */
package app.krn.perf;

import com.kuaishou.krn.prerequest.PreRequestManager;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;

import kds.network.KdsNetworkOptimizer;

import logging2.KdsNetworkLogger;

/** Starts the KDS network service for KRN after launch: the KRN optimizer, logged when ready. */
public final class NetworkServiceInitTask implements Runnable {
    public static final NetworkServiceInitTask INSTANCE = new NetworkServiceInitTask();

    private NetworkServiceInitTask() {
    }

    @Override
    public void run() {
        // This call is made only for its side effect; the returned instance is unused.
        PreRequestManager.getInstance();
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        // Without a KRN optimizer, the task ends without logging.
        if (optimizer != null) {
            KdsNetworkLogger.logInfo(KdsNetworkBusinessType.KRN, null, "network service ready, " + optimizer.configs.size() + " bundles configured");
        }
    }
}
