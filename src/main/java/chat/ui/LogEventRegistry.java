/*
 * Global holder for log-event rules and for a lazily created EventDispatcher, reached through the
 * single static instance.
 */
package chat.ui;

import com.kuaishou.eve.kit.api.logSDK.DispatcherInitializer;
import com.kuaishou.eve.kit.api.logSDK.LogEventType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class LogEventRegistry {
    @NotNull
    public static final LogEventRegistry instance = new LogEventRegistry();

    @NotNull
    public static final Lazy dispatcherLazy$delegate = LazyKt.lazy(DispatcherInitializer.INSTANCE);

    /**
     * Returns the dispatcher, building it through DispatcherInitializer.INSTANCE on the first call
     * and reusing it after that, unless PatchProxy supplies a value.
     */
    public final EventDispatcher getDispatcher() {
        Object apply = PatchProxy.apply(this, LogEventRegistry.class, "1");
        if (apply != PatchProxyResult.class) {
            return (EventDispatcher) apply;
        }
        Lazy lazy = dispatcherLazy$delegate;
        return (EventDispatcher) lazy.getValue();
    }

    /**
     * Keeps at most one rule per type, in insertion order. A second put for the same type replaces
     * the first rule.
     */
    @NotNull
    public static final Map<LogEventType, LogEventRule> rulesByType = new LinkedHashMap<>();
}
