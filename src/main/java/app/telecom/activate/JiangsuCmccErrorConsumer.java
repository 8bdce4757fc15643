/*
 * Error sink of the activation chain: it clears the activator's activeSubscription so activate can
 * start again, then logs the throwable.
 */
package app.telecom.activate;

import core.AppLogger;

import io.reactivex.functions.Consumer;

public final class JiangsuCmccErrorConsumer implements Consumer {

    public final JiangsuCmccActivator owner;

    public JiangsuCmccErrorConsumer(JiangsuCmccActivator jiangsuCmccActivator) {
        this.owner = jiangsuCmccActivator;
    }

    public final void accept ( Object obj){
        JiangsuCmccActivator jiangsuCmccActivator = this.owner;
        Throwable error = (Throwable) obj;
        // Clearing comes before logging, so the activator is free for a new attempt even if
        // logging fails.
        jiangsuCmccActivator.activeSubscription = null;
        AppLogger.get().error("JiangsuCmcc", "JiangsuCmccActive error", error);
    }
}
