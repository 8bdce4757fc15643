/*
 * A CarrierActivator for carrier type 101 that runs one activation at a time as an RxJava chain.
 * It fetches a request from CarrierApi and maps it through ResponseMapper into the
 * ActiveRequestInfo that JiangsuCmccHttpExecutor sends. JiangsuCmccActiveMapper then requests
 * parameters and JiangsuCmccReportMapper reports the HTTP response. The success or error consumer
 * finally clears activeSubscription, the shared field that marks an activation in flight.
 */
package app.telecom.activate;

import activation.CarrierActivator;

import android.content.SharedPreferences;

import carrier.CarrierApi;
import core.AppLogger;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.calvelio.CalveLioManager;

import env.AppEnvironment;

import io.reactivex.disposables.Disposable;

import transform.ResponseMapper;

import service.ServiceLocator;

import util.WebUrlUtils;

public class JiangsuCmccActivator extends CarrierActivator {

    /**
     * Set from subscribe in activate and reset to null by both consumers; while it is non-null,
     * activate returns at once.
     */
    public Disposable activeSubscription;

    public JiangsuCmccActivator(CalveLioManager calveLioManager, SharedPreferences sharedPreferences) {
        super(calveLioManager, sharedPreferences);
    }

    @Override
    public int getCarrierType() {
        // Evaluates to 101; the same 100 + 1 expression is repeated in activate, the report mapper
        // and the success consumer, so all of them must change together.
        return 100 + 1;
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public boolean supportsRetry() {
        return true;
    }

    @Override
    public void activate(String param) {
        if (PatchProxy.applyVoidOneRefs(param, this, JiangsuCmccActivator.class, "1")) {
            return;
        }
        // A second call while a chain is still pending does nothing, which keeps activations from
        // overlapping.
        if (this.activeSubscription != null) {
            return;
        }
        // Unless isForced() is true, activation is skipped when WebUrlUtils reports that the
        // environment's context is unavailable.
        if (!isForced() && !WebUrlUtils.isAvailable(AppEnvironment.get().getContext())) {
            return;
        }
        AppLogger.get().info("JiangsuCmcc", "JiangsuCmcc active start");
        // Fetch the activation request, execute it over HTTP, then report the response.
        this.activeSubscription = ((CarrierApi) ServiceLocator.get(-1201286898)).fetchActiveRequest(100 + 1).map(new ResponseMapper<>()).map(JiangsuCmccHttpExecutor.INSTANCE).flatMap(new JiangsuCmccActiveMapper(this, param)).subscribe(new JiangsuCmccSuccessConsumer(this), new JiangsuCmccErrorConsumer(this));
    }
}
