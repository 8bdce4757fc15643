// Stands in for the IM SDK's signal client, the long link to the IM server (not served by any
// registry; no IM server is reached here). It gives only what the IM database reads: the app's
// context and the client config, and records the packets sent (sendPacket); no IM server answers
// them unless a test sets a responder in its place. Nothing in the program sets an IM app id, so it is 0.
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

    /** The link of one business, under the name the group setting requests send through. */
    public static KwaiSignalManager getInstance(String biz) {
        return KwaiSignalManager.getInstance(biz);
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
        Responder current = responder;
        return current != null ? current.answer(packet, timeoutMs) : null;
    }

    /** What stands for the IM server on this link: none unless a test's own call sets one. */
    public volatile Responder responder;

    /** Whether the link is up: only while something stands for the IM server on it (a responder). */
    public boolean isConnected() {
        return responder != null;
    }

    /** Answers a packet sent on the link, which waits up to timeoutMs for it (null: no answer). */
    public interface Responder {
        imsdk.ImPacket answer(imsdk.ImPacket packet, int timeoutMs);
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
