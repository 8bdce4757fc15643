// Stands in for the IM SDK's signal manager per business (not served by any registry): it sends
// commands on the long link, which here only records them (SignalClient.sentPackets; no IM server
// answers), and gives the server time, which is this device's clock as no server corrects it.
// A packet the link receives is handed, with the dispatch code of its command, to the app's
// packet dispatcher on the main thread (onReceive); no IM server sends any here.
package com.kwai.chat.sdk.signal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.im.command.PacketCommandDispatcher;

import imsdk.ImPacket;

public final class KwaiSignalManager {
    private static final BizDispatcher<KwaiSignalManager> DISPATCHER = new BizDispatcher<KwaiSignalManager>() {
        @Override
        public KwaiSignalManager create(String bizType) {
            return new KwaiSignalManager(bizType);
        }
    };

    public final String subBiz;
    private final TimeProvider timeProvider = new TimeProvider();

    private KwaiSignalManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static KwaiSignalManager getDefault() {
        return DISPATCHER.get(null);
    }

    public static KwaiSignalManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** A packet came in on the link: what is the dispatch code of its command. */
    public void onReceive(int what, ImPacket packet) {
        Message.obtain(PacketHandlerHolder.HANDLER, what, packet).sendToTarget();
    }

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }

    /** Sends a command with its payload; the callback, if any, gets the answer when one comes. */
    public void sendAsync(String command, String traceContext, byte[] data, int timeoutMs,
            PacketCallback callback) {
        ImPacket answer = sendSync(command, traceContext, data, timeoutMs);
        if (callback != null && answer != null) {
            callback.onResponse(answer);
        }
    }

    /** Sends a command and waits for its answer: null when none comes in time. */
    public ImPacket sendSync(String command, String traceContext, byte[] data, int timeoutMs) {
        ImPacket packet = new ImPacket();
        packet.setCommand(command);
        packet.setData(data);
        packet.setTraceContext(traceContext);
        packet.setSubBiz(subBiz);
        return SignalClient.getInstance().sendPacket(packet, timeoutMs);
    }

    /** The same, with no trace context. */
    public ImPacket sendSync(String command, byte[] data, int timeoutMs) {
        return sendSync(command, null, data, timeoutMs);
    }

    public interface PacketCallback {
        void onResponse(ImPacket packet);
    }

    public static final class TimeProvider {
        public long getServerTime() {
            return System.currentTimeMillis();
        }
    }

    private static final class PacketHandlerHolder {
        static final Handler HANDLER = new Handler(Looper.getMainLooper(), message -> {
            PacketCommandDispatcher.dispatch(message);
            return true;
        });
    }
}
