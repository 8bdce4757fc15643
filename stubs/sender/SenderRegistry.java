// Stands in for the IM SDK's sender registry (not served by any registry): per IM app, the send
// interceptor the app set (none until it sets one).
package sender;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class SenderRegistry {
    public static final BizDispatcher<SenderRegistry> INSTANCES = new BizDispatcher<SenderRegistry>() {
        @Override
        public SenderRegistry create(String appId) {
            return new SenderRegistry();
        }
    };

    public volatile MessageInterceptor interceptor;
}
