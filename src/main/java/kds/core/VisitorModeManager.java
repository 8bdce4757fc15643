/*
 * Keeps visitor-mode state in static fields: a mode counter whose nonzero value means visitor mode
 * is on, two flags, a volatile state string starting at INITIALIZATION, a listener list and a
 * lazily created anonymous ID. getVisitorId reads the lazy value, so the first call runs
 * UuidSupplier and later calls return that same string. Listeners sit in a copy-on-write list, so
 * iterating it while others add or remove entries does not throw.
 */
package kds.core;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * 管理访客模式状态及匿名访客 ID。
 */
public final class VisitorModeManager {
    /**
     * 活跃的访客模式计数。
     */
    public static int modeCounter = 0;
    @JvmField public static boolean forceVisitor = false;
    public static boolean modeSwitching = false;
    /**
     * Volatile, so a read through getState sees the latest value written by any thread.
     */
    @NotNull public static volatile String state = "INITIALIZATION";
    /**
     * 匿名访客 ID。
     */
    @NotNull public static final Lazy visitorId = LazyKt.lazy(UuidSupplier.instance);
    @Nullable @JvmField public static Boolean cachedVisitorFlag = null;
    @NotNull public static final VisitorModeManager instance = new VisitorModeManager();
    /**
     * 监听器集合。
     */
    @NotNull public static final CopyOnWriteArrayList<VisitorModeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 访客模式监听器。
     */
    public interface VisitorModeListener {
        void onModeChanged(@NotNull String modeState, @NotNull String timestamp);

        void onModeError(@NotNull String errorCode, @NotNull String errorMessage);
    }

    /**
     * 访客模式匿名 ID。
     */
    @NotNull
    public final String getVisitorId() {
        // A string supplied by the proxy takes precedence over the lazy ID.
        Object result = PatchProxy.apply(this, VisitorModeManager.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return (String)visitorId.getValue();
    }

    @JvmStatic @NotNull public static final String getState() {
        return state;
    }

    /**
     * 当前是否处于访客模式。
     */
    @JvmStatic public static final boolean isVisitorMode() {
        // Any nonzero count, negative included, means visitor mode; forceVisitor and
        // cachedVisitorFlag are not consulted here.
        return modeCounter != 0;
    }
}
