/*
 * Holds a single volatile load level that the V8 loading code reads and writes; volatile makes
 * each write visible to other threads, while multi-step loads rely on callers locking this object.
 */
package app.v8;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class V8EngineState {

    public volatile int loadState;

    /*
    0：未加载
    1：已加载 V8 Lite
    2：已加载正式 V8 版本
     */
    public final int getLoadState() {
        return loadState;
    }

    public V8EngineState(int loadState) {
        // If the guard returns true, loadState keeps the int default of 0.
        if (PatchProxy.applyVoidInt(V8EngineState.class, "1", this, loadState)) {
            return;
        }
        this.loadState = loadState;
    }
    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }
    /**
     * When bit 1 of defaultMask is set, the default 0 is used: (2, 1, null) gives 0, and (2, 0,
     * null) gives 2.
     */
    public V8EngineState(int loadState, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 0 : loadState);
    }
    public V8EngineState() {
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
