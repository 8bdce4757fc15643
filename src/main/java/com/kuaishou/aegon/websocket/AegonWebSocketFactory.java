/*
 * Builds WebSocket clients on top of AegonWebSocketImpl and installs process-wide host-selection
 * and metrics callbacks. create only builds a client, while createAndStart builds one and also
 * calls startConnection on it. The two setters hand their work to one shared executor. Every
 * method first lets PatchProxy supply a result and returns that result whenever it is not the
 * PatchProxyResult.class marker.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@Keep
public class AegonWebSocketFactory {
    /**
     * 16 * 1024 * 1024 is 16,777,216 bytes, and the product fits in an int before it is widened to
     * long.
     */
    public static final long DEFAULT_SEND_QUEUE_LIMIT = 16 * 1024 * 1024; // 16MB
    public static Executor sExecutor;

    /**
     * Unless a patch supplies the executor, this lazily creates one single-thread executor. The
     * unsynchronized first check skips the lock once the executor exists, and the second check
     * inside the lock stops two racing callers from each creating one.
     */
    public static Executor getExecutor() {
        Object result = PatchProxy.apply(null, AegonWebSocketFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (Executor) result;
        }
        if (sExecutor != null) return sExecutor;
        synchronized (AegonWebSocketFactory.class) {
            if (sExecutor == null) {
                sExecutor = Executors.newSingleThreadExecutor();
            }
            return sExecutor;
        }
    }

    /**
     * 设置主机选择回调器
     * @param hostSelect 主机选择接口，用于动态选择WebSocket连接的主机地址
     */
    public static void setHostSelect(AegonWebSocketHostSelect hostSelect) {
        if (PatchProxy.applyVoidOneRefs(hostSelect, null, AegonWebSocketFactory.class, "4")) {
            return;
        }
        // The call is queued rather than run inline, so with the default executor the native
        // callbacks are set later on the worker thread, in the order the setters were called.
        getExecutor().execute(() -> AegonWebSocketImpl.setHostSelect(hostSelect));
    }

    public static void setMetricsReporter(WebSocketMetricsReporter metricsReporter) {
        if (PatchProxy.applyVoidOneRefs(metricsReporter, null, AegonWebSocketFactory.class, "5")) {
            return;
        }
        getExecutor().execute(() -> AegonWebSocketImpl.setMetricsReporter(metricsReporter));
    }

    /**
     * 创建WebSocket客户端但不自动启动连接
     * 调用者需要手动调用 startConnection() 方法来开始连接
     * 
     * @param request WebSocket请求对象
     * @param listener WebSocket监听器
     * @param enableMultiplex 是否启用多路复用（暂未使用）
     * @return WebSocket客户端实例
     */
    public static AegonWebSocketClient create(@NonNull AegonWebSocketRequest request,
                                              @NonNull AegonWebSocketListener listener,
                                              boolean enableMultiplex) {
        Object result = PatchProxy.applyObjectObjectBoolean(AegonWebSocketFactory.class, "2",
                null, request, listener, enableMultiplex);
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketClient) result;
        }
        return AegonWebSocketImpl.create(request, listener);
    }

    /**
     * 创建WebSocket客户端并自动启动连接
     * 创建后立即开始连接，调用者无需手动调用 startConnection()
     * 
     * @param request WebSocket请求对象
     * @param listener WebSocket监听器
     * @param enableMultiplex 是否启用多路复用（暂未使用）
     * @return WebSocket客户端实例
     */
    public static AegonWebSocketClient createAndStart(@NonNull AegonWebSocketRequest request,
                                                      @NonNull AegonWebSocketListener listener,
                                                      boolean enableMultiplex) {
        Object result = PatchProxy.applyObjectObjectBoolean(AegonWebSocketFactory.class, "3",
                null, request, listener, enableMultiplex);
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketClient) result;
        }
        AegonWebSocketClient client = create(request, listener, enableMultiplex);
        // AegonWebSocketImpl.create returns null when the native side yields no instance, so
        // starting is skipped and null is passed back to the caller.
        if (client != null) {
            client.startConnection();
        }
        return client;
    }
}
