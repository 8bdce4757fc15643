// Stands in for the IM SDK's signal client, the long link to the IM server (not served by any
// registry; no IM server is reached here). It gives only what the IM database reads: the app's
// context and the client config, and records the packets sent (sendPacket). Nothing in the program sets an IM app id, so it is 0.
package com.kwai.chat.sdk.signal;

import android.content.Context;

import env.AppEnvironment;

public final class SignalClient {
    private static final SignalClient INSTANCE = new SignalClient();

    private final ClientConfig config = new ClientConfig();

    private SignalClient() {
    }

    public static SignalClient getInstance() {
        return INSTANCE;
    }

    /** The same client, under the names the group code calls. */
    public static SignalClient getDefault() {
        return INSTANCE;
    }

    public ClientConfig getClientConfig() {
        return config;
    }

    public Context getContext() {
        return AppEnvironment.appContext;
    }

    /** Sends a packet and waits up to timeoutMs for its answer: with no IM server, none comes (null). */
    public imsdk.ImPacket sendPacket(imsdk.ImPacket packet, int timeoutMs) {
        sentPackets.add(packet);
        return null;
    }

    /** The packets sent on the link, oldest first. */
    public final java.util.List<imsdk.ImPacket> sentPackets = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ClientConfig getConfig() {
        return config;
    }

    public static final class ClientConfig {
        private int appId;

        public int getAppId() {
            return appId;
        }
    }
}
