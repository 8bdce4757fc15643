/*
 * Reads the KRN optimizer's config list for the launched bundle and, for each URL, registers a
 * pre-request entry with the optimizer's handler and, when the app supplies a processor, sends the
 * request through it. The same KdsRequest links the two: the processor's success hands its
 * response to that entry.
 */
package krnrequest;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.prerequest.PageRequest;
import com.kuaishou.krn.prerequest.PreRequestManager;
import com.kuaishou.krn.prerequest.PrefetchRequest;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.kds.networkoptimize.KdsRequest;
import com.kwai.kds.networkoptimize.PreRequestTask;

import java.util.List;
import java.util.Map;

import kds.network.KdsNetworkOptimizer;

import krnprerequest.PreRequestConfig;
import krnprerequest.PreRequestProcessor;

import krnresult.PreRequestResult;

/**
 * Starts the pre-requests configured for a launched page's bundle: each configured "url" gets a
 * pre-request entry that the page's own request can take over, and is sent ("method", GET by
 * default) by the app's pre-request handler, whose response fills the entry.
 */
public class LaunchTask implements Runnable {
    private final PreRequestManager manager;
    private final LaunchModel launchModel;

    public LaunchTask(PreRequestManager manager, LaunchModel launchModel) {
        this.manager = manager;
        this.launchModel = launchModel;
    }

    @Override
    public void run() {
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        // With no optimizer for the KRN business type the task does nothing.
        if (optimizer == null) {
            return;
        }
        String bundleId = launchModel.getBundleId();
        Object configs = optimizer.configs.get(bundleId);
        // A bundle with no configs gives null, which, like any non-List value, ends the task.
        if (!(configs instanceof List)) {
            return;
        }
        for (Object config : (List<?>) configs) {
            // Entries that are not maps, or lack a String "url", are skipped.
            Object url = config instanceof Map ? ((Map<?, ?>) config).get("url") : null;
            if (url instanceof String) {
                KdsRequest<PageRequest> request = RequestConverter.toKdsRequest(new PageRequest(bundleId, (String) url));
                request.putExtra("LAUNCH_MODEL", launchModel);
                optimizer.preRequestHandler.addPreRequest(request);
                // Looked up again for each URL; the config returned by getKrnPreRequestConfig() is
                // used without a null check.
                PreRequestProcessor<PrefetchRequest, PreRequestResult> processor =
                        KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig().getPreRequestHandler();
                if (processor != null) {
                    Object method = ((Map<?, ?>) config).get("method");
                    // A missing or non-String "method" falls back to GET.
                    PreRequestTask task = new PreRequestTask(new PrefetchRequest((String) url, method instanceof String ? (String) method : "GET", null));
                    task.getParams().put("LAUNCH_MODEL", launchModel);
                    // Each callback gets a fresh PreRequestResult; on success the processor hears
                    // first, then the entry; a failure reaches only the processor.
                    processor.request(task, new PreRequestConfig.Options()).subscribe(response -> {
                        processor.onSuccess(task, response, new PreRequestResult());
                        optimizer.preRequestHandler.onResponse(request, response);
                    }, error -> processor.onFailure((Throwable) error, task, new PreRequestResult()));
                }
            }
        }
    }
}
