/*
 * doOnSuccess side effect for createView that logs the bundle after the view is built; the view
 * passes on to the subscriber unchanged.
 */
package app.nsr.engine;

import android.view.View;

import logging.Logger2;

import io.reactivex.functions.Consumer;

public final class ViewCreatedConsumer implements Consumer {
    public final NsrEngine engine;

    @Override
    public final void accept(Object value) {
        NsrEngine engine;
        Object nsrBundle;
        engine = this.engine;
        View view = (View) value;
        engine.getClass();
        StringBuilder builder = (new StringBuilder()).append("createView load template success! ");
        nsrBundle = engine.bundle;
        String message = builder.append(nsrBundle).toString();
        // The message names the bundle through NsrBundle.toString.
        Logger2.info(message);
    }

    public ViewCreatedConsumer(NsrEngine engine) {
        this.engine = engine;
    }
}
