// Stands in for the IM SDK's signal manager (not served by any registry): it gives the one
// signal client, the long link to the IM server, which is not reached here.
package com.kwai.chat.sdk.signal;

public final class SignalManager {
    private static final SignalManager INSTANCE = new SignalManager();

    private SignalManager() {
    }

    public static SignalManager getInstance() {
        return INSTANCE;
    }

    public SignalClient getClient() {
        return SignalClient.getInstance();
    }

    /** The same client, under the name the group code reads its app id through. */
    public SignalClient.ClientConfig getClientInfo() {
        return SignalClient.getInstance().getClientConfig();
    }

    /** The link of one business, under the name the group requests send through. */
    public static KwaiSignalManager forBiz(String biz) {
        return KwaiSignalManager.getInstance(biz);
    }
}
