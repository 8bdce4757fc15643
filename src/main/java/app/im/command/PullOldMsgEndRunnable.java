/*
 * Finishes a pull of older messages: it logs the batch and hands the whole list to the
 * OldMessageSink of the processor's subBiz.
 */
package app.im.command;

import com.kwai.imsdk.msg.ImMessage;

import storage.OldMessageSink;

import java.util.ArrayList;

import logging.KwaiLogger;

import logutil.MessageLogUtil;

/**
 * 拉取离线消息结束
 */

public final class PullOldMsgEndRunnable implements Runnable {
    public final ArrayList messages;
    public final PullOldCommandProcessor processor;

    public PullOldMsgEndRunnable(PullOldCommandProcessor processor, ArrayList messages) {
        this.processor = processor;
        this.messages = messages;
    }

    @Override
    public final void run() {
        CommandProcessor processor = this.processor;
        ArrayList messages = this.messages;
        // The list must be non-empty, because its first element is cast to ImMessage to log the
        // target.
        KwaiLogger.trace("start processPullOldMsgEnd target=" + ((ImMessage) messages.get(0)).getTarget() + " size "
                + messages.size());
        MessageLogUtil.logMessages("PullOldCommandProcessor", messages);
        OldMessageSink.getInstance(processor.subBiz).onMessagesPulled(messages);
    }
}
