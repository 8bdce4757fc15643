/*
 * Holds the scan permission request type and small activity helpers used around the scan page.
 * requestPermission checks app state and completes with 0, and it is synchronized, so calls on one
 * launcher run one at a time. The other helpers post the no-network toast task to the UI thread
 * and close an activity when handling a scan result fails, each ignoring a null activity.
 */
package qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.plugin.qrcode.api.NoNetworkToastTask;
import com.velbeno.utility.SystemUtil;

import env.AppEnvironment;
import io.reactivex.Single;

public class ScanActivityLauncher {

    /**
     * Pairs a granted flag with the activity it applies to; forActivity makes a granted request.
     */
    public static class ScanRequest {
        public boolean permissionGranted;
        public Activity activity;

        public ScanRequest(boolean granted, Activity targetActivity) {
            if (PatchProxy.applyVoidBooleanObject(ScanRequest.class, "1", this, granted, targetActivity)) {
                return;
            }
            permissionGranted = granted;
            activity = targetActivity;
        }

        public static ScanRequest forActivity(Activity targetActivity) {
            Object result = PatchProxy.applyOneRefs(targetActivity, null, ScanRequest.class, "3");
            if (result != PatchProxyResult.class) {
                return (ScanRequest) result;
            }
            return new ScanRequest(true, targetActivity);
        }
    }

    @SuppressLint({"CheckResult"})
    public synchronized Single<Integer> requestPermission(ScanRequest request) {
        Object params = PatchProxy.applyOneRefs(request, this, ScanActivityLauncher.class, "1");
        if (params != PatchProxyResult.class) {
            return (Single) params;
        }
        SystemUtil.checkAppState(AppEnvironment.getAppContext());

        // Without a patch the emitted value is always 0.
        return Single.just(0);
    }

    public void runOnMainThread(Activity targetActivity) {
        if (PatchProxy.applyVoidOneRefs(targetActivity, this, ScanActivityLauncher.class, "2")) {
            return;
        }
        if (targetActivity != null) {
            targetActivity.runOnUiThread(NoNetworkToastTask.INSTANCE);
        }
    }

    /** Handling a scan result failed: the scan page closes. */
    public void onHandleError(Activity targetActivity) {
        // An activity already finishing is not finished again.
        if (targetActivity != null && !targetActivity.isFinishing()) {
            targetActivity.finish();
        }
    }
}
