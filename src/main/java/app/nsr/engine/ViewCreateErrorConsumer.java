/*
 * doOnError side effect for createView that logs the failure with the bundle and the throwable;
 * the error still reaches the Single's subscriber.
 */
package app.nsr.engine;

import logging.Logger2;

import io.reactivex.functions.Consumer;

public final class ViewCreateErrorConsumer implements Consumer {
    public final NsrEngine engine;

    @Override
    public final void accept(Object value) {
        NsrEngine engine;
        Object nsrBundle;
        engine = this.engine;
        // The value is the Throwable raised by the template load or by view creation.
        Throwable throwable = (Throwable) value;
        engine.getClass();
        StringBuilder builder = (new StringBuilder()).append("createView load template failed! ");
        nsrBundle = engine.bundle;
        String message = builder.append(nsrBundle).toString();
        Logger2.error(message, throwable);
    }

    public ViewCreateErrorConsumer(NsrEngine engine) {
        this.engine = engine;
    }
}
