/*
 * Connects KRN prefetch requests to the generic pre-request processor. request builds the network
 * Observable through KrnNetworkService, and onSuccess and onFailure mark the request as hit and
 * report the outcome, with the launch model and React context taken from the task's params, back
 * to KrnNetworkService. Two fixed error codes and a string resource describe failures. Each method
 * with logic first lets PatchProxy supply a result or report the call handled.
 */
package krn;

import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.prerequest.PrefetchRequest;
import com.kwai.framework.krn.init.network.KrnNetworkService;
import com.kwai.kds.networkoptimize.PreRequestTask;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import response.ApiResponse;

import env.AppEnvironment;

import io.reactivex.Observable;

import krnprerequest.PreRequestConfig;
import krnprerequest.PreRequestProcessor;

import krnresult.PreRequestResult;
import com.kuaishou.llmerchant.R;

public class PreRequestHandler implements PreRequestProcessor {
    @Override
    public int getPrimaryErrorCode() {
        // Constant primary code, distinct from the secondary code -1002 below.
        return -1000;
    }

    @Override
    public String getMessage() {
        Object result = PatchProxy.apply(this, PreRequestHandler.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Resolved from the string resource on every call through the app environment's context.
        return AppEnvironment.getInstance().getContext().getString(R.string.krn_pre_request_failed);
    }

    @Override
    public void onSuccess(PreRequestTask task, Object response, Object data) {
        // data must be a PreRequestResult, or this cast throws before PatchProxy is asked.
        PreRequestResult result = (PreRequestResult) data;
        if (!PatchProxy.applyVoidThreeRefs(task, response, result, this, PreRequestHandler.class, "2")) {
            PrefetchRequest prefetchRequest = (PrefetchRequest) task.getRequest();
            // The request is marked as hit on success and on failure alike.
            prefetchRequest.setIsHitPreRequest(true);
            // Params are looked up by the keys LAUNCH_MODEL and REACT_CONTEXT; a missing or
            // wrongly typed entry becomes null instead of failing.
            Object launchModelObj = task.getParams().get("LAUNCH_MODEL");
            Object reactContextObj = task.getParams().get("REACT_CONTEXT");
            LaunchModel launchModel = launchModelObj instanceof LaunchModel ? (LaunchModel) launchModelObj : null;
            ReactContext reactContext = reactContextObj instanceof ReactContext ? (ReactContext) reactContextObj : null;
            KrnNetworkService service = KrnNetworkService.getInstance();
            // response must be an ApiResponse, or the cast throws.
            service.onPreRequestSuccess(launchModel, reactContext, prefetchRequest, (ApiResponse) response, result);
        }
    }

    @Override
    public void onFailure(Throwable error, PreRequestTask task, Object data) {
        PreRequestResult result = (PreRequestResult) data;
        // Same unpacking as onSuccess; only the final call differs, passing the error in place of
        // a response.
        if (!PatchProxy.applyVoidThreeRefs(error, task, result, this, PreRequestHandler.class, "3")) {
            PrefetchRequest prefetchRequest = (PrefetchRequest) task.getRequest();
            prefetchRequest.setIsHitPreRequest(true);
            Object launchModelObj = task.getParams().get("LAUNCH_MODEL");
            Object reactContextObj = task.getParams().get("REACT_CONTEXT");
            LaunchModel launchModel = launchModelObj instanceof LaunchModel ? (LaunchModel) launchModelObj : null;
            ReactContext reactContext = reactContextObj instanceof ReactContext ? (ReactContext) reactContextObj : null;
            KrnNetworkService service = KrnNetworkService.getInstance();
            service.onPreRequestFailure(launchModel, reactContext, error, prefetchRequest, result);
        }
    }

    @Override
    public int getSecondaryErrorCode() {
        return -1002;
    }

    @Override
    public Observable request(PreRequestTask task, PreRequestConfig.Options options) {
        Object result = PatchProxy.applyTwoRefs(task, options, this, PreRequestHandler.class, "4");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // The task's request must be a PrefetchRequest, or the cast throws.
        PrefetchRequest prefetchRequest = (PrefetchRequest) task.getRequest();
        boolean enabled = KrnNetworkService.ENABLED;
        // KrnNetworkService's own PatchProxy entry is checked with a null receiver before the
        // static createPreRequest runs, which gets null as its first argument here.
        Object serviceResult = PatchProxy.applyTwoRefs(prefetchRequest, options, null, KrnNetworkService.class, "27");
        if (serviceResult != PatchProxyResult.class) {
            return (Observable) serviceResult;
        }
        return KrnNetworkService.createPreRequest(null, prefetchRequest, options);
    }

}
