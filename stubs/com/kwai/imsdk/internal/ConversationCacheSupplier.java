// Stands in for the IM SDK's cache supplier (not served by any registry): one conversation cache
// for the process, made on first use.
package com.kwai.imsdk.internal;

import com.kwai.chat.sdk.utils.Supplier;

import core.ConversationCache;

public final class ConversationCacheSupplier implements Supplier<ConversationCache> {
    public static final ConversationCacheSupplier INSTANCE = new ConversationCacheSupplier();

    @Override
    public synchronized ConversationCache get() {
        if (ConversationManager.conversationCache == null) {
            ConversationManager.conversationCache = new ConversationCache();
        }
        return ConversationManager.conversationCache;
    }
}
