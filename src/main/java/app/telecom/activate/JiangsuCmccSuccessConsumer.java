/*
 * Success sink of the activation chain: it clears activeSubscription so activate can run again,
 * records carrier type 101 as activated through ActivationRecorder, and logs.
 */
package app.telecom.activate;

import activation.ActivationRecorder;

import core.AppLogger;

import io.reactivex.functions.Consumer;

import service.ServiceLocator;

public final class JiangsuCmccSuccessConsumer implements Consumer {

    public final JiangsuCmccActivator owner;

    public JiangsuCmccSuccessConsumer(JiangsuCmccActivator jiangsuCmccActivator) {
        this.owner = jiangsuCmccActivator;
    }

    public final void accept ( Object obj){
        // The emitted report result is ignored; reaching this consumer is itself what counts as
        // success.
        JiangsuCmccActivator jiangsuCmccActivator = this.owner;
        jiangsuCmccActivator.activeSubscription = null;
        ((ActivationRecorder) ServiceLocator.get(1774085285)).markActivated(100 + 1);
        AppLogger.get().info("JiangsuCmcc", "JiangsuCmccActive success");
    }
}
