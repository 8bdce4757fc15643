/*
 * Passes entry id, conversation id, card and logger to MessagePlugin.sendCardMessage on the object
 * it is given.
 */
package app.messagegroup.share;

import logging.KdsLogger;
import sharecontent.ShareCard;

/**
 * Implements androidx's Consumer rather than RxJava's, so it fits APIs that expect
 * androidx.core.util.Consumer rather than an Rx subscribe.
 */
public final class SendCardMessageConsumer implements androidx.core.util.Consumer {
    public final int entryId;
    public final String conversationId;
    public final ShareCard card;
    public final KdsLogger logger;

    public SendCardMessageConsumer(int entryId, String conversationId, ShareCard card, KdsLogger logger) {
        this.entryId = entryId;
        this.conversationId = conversationId;
        this.card = card;
        this.logger = logger;
    }

    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).sendCardMessage(this.entryId, this.conversationId, this.card, this.logger);
    }
}
