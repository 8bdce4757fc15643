/*
 * RxJava consumer that casts its input to Throwable and logs it through KwaiLogger; its one static
 * instance can be shared.
 */
package im.sync.task;

import com.kwai.chat.sdk.signal.BizDispatcher;

import io.reactivex.functions.Consumer;

import logging.KwaiLogger;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();
    @Override
    public final void accept(Object o) {
        // A value that is not a Throwable fails this cast before anything is logged.
        Throwable it = (Throwable) o;
        BizDispatcher<ImSyncManager> dispatcher = ImSyncManager.dispatcher;
        KwaiLogger.error(it);
    }
}
