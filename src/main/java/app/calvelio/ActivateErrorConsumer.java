/*
 * Error handler for the activation request started by CalveLioActivator. It logs the failure and
 * clears the activator's subscription, so a later activate call is no longer blocked. It then
 * posts a FAILED CalveLioActivateEvent on the default EventBus and reports product type 4 as
 * finished to the FreeTrafficService obtained from ServiceLocator.
 */
package app.calvelio;

import activator.FreeTrafficService;

import com.velbeno.gifshow.calvelio.CalveLioActivateEvent;

import core.AppLogger;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import locator.ServiceLocator;

import org.greenrobot.eventbus.EventBus;

public final class ActivateErrorConsumer implements Consumer {
    public final CalveLioActivator activator;

    @Override
    public final void accept(Object failure) {
        CalveLioActivator calveLioActivator = this.activator;
        Throwable throwable = (Throwable) failure;
        Objects.requireNonNull(calveLioActivator);
        AppLogger.get().error("CuccCalveLio", "active failed", throwable);
        calveLioActivator.subscription = null;
        EventBus.getDefault().post(new CalveLioActivateEvent(CalveLioActivateEvent.Status.FAILED));
        ((FreeTrafficService) ServiceLocator.get(1774085285)).onActivateFinished(4);
    }

    public ActivateErrorConsumer(CalveLioActivator calveLioActivator) {
        this.activator = calveLioActivator;
    }
}
