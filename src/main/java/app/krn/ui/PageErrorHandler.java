/*
 * Handles a load failure of an RN container view as an Rx Consumer of the Throwable. It measures
 * the time since page.createElapsedRealtime and passes it to every report. When the page's
 * activity is not finishing, it reports with code 0 and then, depending on the degrade switch and
 * the tryDegrade outcome, either shows the state controller's error view or leaves the page alone.
 * A successful degrade ends the handling with no error view.
 */
package app.krn.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnStateController;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.robust.PatchProxy;

import kds.degrade.KrnExceptionDegrade;
import io.reactivex.functions.Consumer;
import report.KrnLoadErrorReporter;

// 页面加载失败回调
public final class PageErrorHandler implements Consumer {

    public final KwaiRnContainerView page;

    public PageErrorHandler(KwaiRnContainerView page) {
        this.page = page;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Throwable; any other object fails this cast.
        Throwable e = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(e, this, PageErrorHandler.class, "1")) {
            return;
        }
        KwaiRnContainerView page = this.page;
        long now = SystemClock.elapsedRealtime();
        // Example: a page created at 1000 ms of elapsedRealtime that fails at 3500 ms gives an
        // elapsed time of 2500 ms for the reporter.
        long elapsed = now - page.createElapsedRealtime;

        Context context = page.getContext();
        // A context that is not an Activity counts as not finishing, so such pages take the
        // report-and-recover path.
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        boolean isFinishing = activity != null && activity.isFinishing();
        if (isFinishing) {
            // 页面已经 finishing，只上报
            KrnLoadErrorReporter.report(page.launchModel, 2, elapsed, e);
        } else {
            KrnLoadErrorReporter.report(page.launchModel, 0, elapsed, e);

            KrnExceptionDegrade.Companion companion = KrnExceptionDegrade.instance;
            if (!companion.isExceptionDegradeEnabled()) {
                // 降级未开启，直接走兜底逻辑
                KrnStateController state = page.stateController;
                if (state != null) {
                    state.showError(e);
                }
            } else {
                boolean result = companion.tryDegrade(page, page.launchModel);
                LaunchModel launchModel = page.launchModel;
                if (!result
                        && (launchModel != null
                        && launchModel.isErrorPageDisabled()
                )) {
                    // 降级失败且启动参数要求跳过兜底时直接返回
                    return;
                }

                if (!result) {
                    // 降级失败，走兜底逻辑
                    KrnStateController state = page.stateController;
                    if (state != null) {
                        state.showError(e);
                    }
                }
            }
        }
    }
}
