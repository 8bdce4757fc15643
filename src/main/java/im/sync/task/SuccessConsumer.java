/*
 * RxJava consumer whose accept discards any value; its one static instance can be shared.
 */
package im.sync.task;

import com.kwai.chat.sdk.signal.BizDispatcher;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    public static final SuccessConsumer instance = new SuccessConsumer();
    @Override
    public final void accept(Object o) {
        BizDispatcher<ImSyncManager> dispatcher = ImSyncManager.dispatcher;
    }
}
