// Stands in for the IM SDK's trace manager (not served by any registry): per business, open trace
// segments by key and the operations of messages in them, with their start times; stopping one
// logs its cost.
package com.kwai.imsdk.internal.trace;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.msg.KwaiMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.KwaiLogger;

public final class ImTraceManager {
    private static final BizDispatcher<ImTraceManager> DISPATCHER = new BizDispatcher<ImTraceManager>() {
        @Override
        public ImTraceManager create(String bizType) {
            return new ImTraceManager();
        }
    };

    /** Open segments and operations, by key, with their start times. */
    public final Map<String, Long> openSegments = new ConcurrentHashMap<>();
    public final Map<String, Long> openOperations = new ConcurrentHashMap<>();

    public static ImTraceManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public void createSegment(String key) {
        openSegments.put(key, System.currentTimeMillis());
    }

    public void stopSegment(String key) {
        Long start = openSegments.remove(key);
        if (start != null) {
            KwaiLogger.info("ImTrace", key + " cost " + (System.currentTimeMillis() - start));
        }
    }

    public void startOperationForMessage(KwaiMessage message, String operation) {
        openOperations.put(operationKey(message, operation), System.currentTimeMillis());
    }

    public void stopOperationForMessage(KwaiMessage message, String operation) {
        Long start = openOperations.remove(operationKey(message, operation));
        if (start != null) {
            KwaiLogger.info("ImTrace", operation + " of " + message.getClientSeq() + " cost "
                    + (System.currentTimeMillis() - start));
        }
    }

    public void stopSegmentWithErrorForMessage(KwaiMessage message, String operation, String error,
            int code) {
        openOperations.remove(operationKey(message, operation));
        KwaiLogger.info("ImTrace", operation + " of " + message.getClientSeq() + " failed " + code
                + ": " + error);
    }

    private static String operationKey(KwaiMessage message, String operation) {
        return operation + "_" + message.getSender() + "_" + message.getClientSeq();
    }
}
