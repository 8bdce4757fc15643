/*
 * Wraps one native WebSocket instance, identified by the long in nativePtr, behind the
 * AegonWebSocketClient interface. create builds the native side and registers the Java object with
 * it, and each instance method then forwards to a static native method along with the pointer. A
 * pointer of 0 means there is no native instance, either because creation failed or because
 * destroy ran. In that case each method returns a fixed fallback: CLOSED, false, null, -1 or
 * nothing. destroy releases the native instance once under the object lock, and finalize calls it
 * when the object is collected.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

@Keep
public class AegonWebSocketImpl implements AegonWebSocketClient {
    public static final String TAG = "AegonWebSocketImpl";
    /**
     * Volatile, so a zero written by destroy on one thread is seen by the unsynchronized checks in
     * the other methods.
     */
    public volatile long nativePtr; // native实例指针

    @Keep
    public enum WebSocketState {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    @NonNull
    @Override
    public State getState() {
        Object result = PatchProxy.apply(this, AegonWebSocketImpl.class, "11");
        if (result != PatchProxyResult.class) {
            return (State) result;
        }
        // With no native instance this reports CLOSED instead of calling native with a zero
        // pointer.
        if (nativePtr == 0) return State.CLOSED;
        return convertToInterfaceState(nativeGetState(nativePtr));
    }

    @Override
    public void startConnection() {
        if (PatchProxy.applyVoid(this, AegonWebSocketImpl.class, "3")) {
            return;
        }
        if (nativePtr == 0) return;
        nativeStartConnection(nativePtr);
    }

    @Override
    public boolean sendText(@NonNull String text) {
        Object result = PatchProxy.applyOneRefs(text, this, AegonWebSocketImpl.class, "5");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        // false here means nothing was handed to native. Otherwise the boolean comes straight from
        // the native send.
        if (nativePtr == 0) return false;
        return nativeSendText(nativePtr, text);
    }

    @Override
    public boolean sendBinary(@NonNull byte[] data){
        Object result = PatchProxy.applyOneRefs(data, this, AegonWebSocketImpl.class, "6");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        if (nativePtr == 0) return false;
        return nativeSendBinary(nativePtr, data);
    }

    @Override
    public boolean send(@NonNull AegonWebSocketMessage message) {
        Object result = PatchProxy.applyOneRefs(message, this, AegonWebSocketImpl.class, "4");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        if (nativePtr == 0) return false;
        return nativeSend(nativePtr, message);
    }

    @Override
    public void sendPing() {
        if (PatchProxy.applyVoid(this, AegonWebSocketImpl.class, "7")) {
            return;
        }
        if (nativePtr == 0) return;
        nativeSendPing(nativePtr);
    }

    @Override
    public boolean close(@NonNull AegonWebSocketErrorCode code, String reason) {
        Object result = PatchProxy.applyTwoRefs(code, reason, this, AegonWebSocketImpl.class, "8");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        if (nativePtr == 0) return false;
        // A null reason becomes the empty string so native always receives a string, and the enum
        // is reduced to its int code.
        return nativeClose(nativePtr, code.getCode(), reason == null ? "" : reason);
    }

    @Override
    public boolean close(){
        Object result = PatchProxy.apply(this, AegonWebSocketImpl.class, "9");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        // Goes through the two-argument close, so its pointer check and reason handling apply here
        // too.
        return close(AegonWebSocketErrorCode.CODE_NORMAL, "");
    }

    @Override
    public void cancel(){
        if (PatchProxy.applyVoid(this, AegonWebSocketImpl.class, "10")) {
            return;
        }
        if (nativePtr == 0) return;
        nativeCancel(nativePtr);
    }

    @Override
    public AegonWebSocketRequest getRequest(){
        Object result = PatchProxy.apply(this, AegonWebSocketImpl.class, "12");
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketRequest) result;
        }
        if (nativePtr == 0) return null;
        return nativeGetRequest(nativePtr);
    }

    @Override
    public AegonWebSocketResponse getResponse(){
        Object result = PatchProxy.apply(this, AegonWebSocketImpl.class, "13");
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketResponse) result;
        }
        if (nativePtr == 0) return null;
        return nativeGetResponse(nativePtr);
    }

    @Override
    public void setSendQueueLimit(long bytes){
        if (PatchProxy.applyVoidLong(AegonWebSocketImpl.class, "14", this, bytes)) {
            return;
        }
        if (nativePtr == 0) return;
        // A limit set while there is no native instance is dropped, not stored for later.
        nativeSetSendQueueLimit(nativePtr, bytes);
    }

    @Override
    public long getSendQueueDataSize(){
        Object result = PatchProxy.apply(this, AegonWebSocketImpl.class, "15");
        if (result != PatchProxyResult.class) {
            // A patched result may arrive boxed as any Number, so it is unboxed through longValue.
            return ((Number) result).longValue();
        }
        // -1 keeps a missing native instance apart from a real count of 0 bytes.
        if (nativePtr == 0) return -1;
        return nativeGetSendQueueDataSize(nativePtr);
    }

    public static void setHostSelect(AegonWebSocketHostSelect hostSelect) {
        if (PatchProxy.applyVoidOneRefs(hostSelect, null, AegonWebSocketImpl.class, "16")) {
            return;
        }
        // The same object serves both native callbacks, since AegonWebSocketHostSelect carries
        // both getHost and switchHost.
        nativeSetGetHostCallback(hostSelect);
        nativeSetSwitchHostCallback(hostSelect);
    }

    @Override
    public void destroy() {
        if (PatchProxy.applyVoid(this, AegonWebSocketImpl.class, "17")) {
            return;
        }
        // The lock makes check, release and reset one step, so an explicit call and the finalizer
        // cannot both pass the same pointer to nativeDestroy. After the reset, every other method
        // takes its zero-pointer path.
        synchronized (this) {
            if (nativePtr != 0) {
                nativeDestroy(nativePtr);
                nativePtr = 0;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (PatchProxy.applyVoid(this, AegonWebSocketImpl.class, "18")) {
            return;
        }
        // finally makes super.finalize run even if destroy throws.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Convert native WebSocketState to interface State
     */
    public final State convertToInterfaceState(WebSocketState nativeState) {
        Object result = PatchProxy.applyOneRefs(nativeState, this, AegonWebSocketImpl.class, "19");
        if (result != PatchProxyResult.class) {
            return (State) result;
        }
        switch (nativeState) {
            case CONNECTING: return State.CONNECTING;
            case OPEN: return State.OPEN;
            case CLOSING: return State.CLOSING;
            case CLOSED: return State.CLOSED;
            // Any WebSocketState constant without its own case is reported as CLOSED.
            default: return State.CLOSED;
        }
    }

    public static AegonWebSocketImpl create(@NonNull AegonWebSocketRequest request,
                                            @NonNull AegonWebSocketListener listener) {
        Object result = PatchProxy.applyTwoRefs(request, listener, null, AegonWebSocketImpl.class, "1");
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketImpl) result;
        }
        AegonWebSocketImpl instance = new AegonWebSocketImpl();
        // The pointer is stored before the check, so a failed native creation leaves nativePtr at
        // 0 and the discarded object's finalize does nothing.
        instance.nativePtr = nativeCreate(request, listener);
        if (instance.nativePtr == 0) return null;
        // Registration happens only for a live pointer, handing native both the pointer and the
        // Java object that owns it.
        nativeRegisterJavaInstance(instance.nativePtr, instance);
        return instance;
    }

    public static void setMetricsReporter(WebSocketMetricsReporter metricsReporter) {
        if (PatchProxy.applyVoidOneRefs(metricsReporter, null, AegonWebSocketImpl.class, "2")) {
            return;
        }
        nativeSetMetricsReporter(metricsReporter);
    }

    /**
     * The Java methods above filter out a zero pointer, so each pointer-taking native below only
     * receives values returned by nativeCreate.
     */
    @Keep
    public static native long nativeCreate(AegonWebSocketRequest request, AegonWebSocketListener listener);

    @Keep
    public static native void nativeDestroy(long ptr);

    @Keep
    public static native void nativeRegisterJavaInstance(long ptr, AegonWebSocketImpl instance);

    @Keep
    public static native void nativeSetGetHostCallback(Object callback);

    @Keep
    public static native void nativeSetSwitchHostCallback(Object callback);

    @Keep
    public static native WebSocketState nativeGetState(long ptr);

    @Keep
    public static native void nativeStartConnection(long ptr);

    @Keep
    public static native boolean nativeSend(long ptr, AegonWebSocketMessage message);

    @Keep
    public static native boolean nativeSendText(long ptr, String text);

    @Keep
    public static native boolean nativeSendBinary(long ptr, byte[] data);

    @Keep
    public static native void nativeSendPing(long ptr);

    @Keep
    public static native boolean nativeClose(long ptr, int code, String reason);

    @Keep
    public static native void nativeCancel(long ptr);

    @Keep
    public static native AegonWebSocketRequest nativeGetRequest(long ptr);

    @Keep
    public static native AegonWebSocketResponse nativeGetResponse(long ptr);

    @Keep
    public static native void nativeSetSendQueueLimit(long ptr, long bytes);

    @Keep
    public static native long nativeGetSendQueueDataSize(long ptr);

    @Keep
    public static native void nativeSetMetricsReporter(WebSocketMetricsReporter reporter);
}
