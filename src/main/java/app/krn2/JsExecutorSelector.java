/*
 * Chooses which JS executor config to prepare and names the executor a page is running.
 * selectExecutorPair tries a debug override first, then a KdsConfig switch, and falls back to
 * V8_JIT. createExecutor maps the chosen type to a config held by BundleManager. The pair's
 * Boolean is TRUE only when the override or switch value 1 or 2 decided. getExecutorTypeName walks
 * from page to react instance, catalyst and executor, and maps the executor's type to a
 * JsExecutorType name. Each method first defers to a patch hook keyed by a string.
 */
package app.krn2;

import app.rn.bridge.BundleManager;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config2.KdsConfig;

import kotlin.Pair;
import kotlin.TuplesKt;

import debug.KrnDebugConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import page.PageContext;

public final class JsExecutorSelector {

        @NotNull
        public static final Pair<Boolean, JsExecutorConfig> selectExecutorPair() {
            Object result = PatchProxy.apply(null, JsExecutorSelector.class, "1");
            if (result != PatchProxyResult.class) {
                return (Pair<Boolean, JsExecutorConfig>) result;
            }

            // A debug setting other than UNKNOWN beats everything below. Since createExecutor
            // handles only two types, any other value throws there.
            JsExecutorType forceType = KrnDebugConfig.getInstance().getJsExecutorType();
            if (forceType != JsExecutorType.UNKNOWN) {
                return TuplesKt.to(Boolean.TRUE, createExecutor(forceType));
            }

            // The switch is read afresh at each check. Value 1 forces V8_JIT and 2 forces V8_LITE.
            // Any other value, such as 0, falls through to the unflagged default.
            if (KdsConfig.KdsEnableForceLazyViewManager() == 1 ) {
                return TuplesKt.to(Boolean.TRUE, createExecutor(JsExecutorType.V8_JIT));    
                }

                if (KdsConfig.KdsEnableForceLazyViewManager() == 2 ) {
                return TuplesKt.to(Boolean.TRUE, createExecutor(JsExecutorType.V8_LITE));
                 }
                // FALSE marks this as the default choice, which LoadingPreparer treats as its
                // library path rather than a specific executor.
                return TuplesKt.to(Boolean.FALSE, createExecutor(JsExecutorType.V8_JIT));
        }

    @NotNull
    public static final String getExecutorTypeName(@Nullable PageContext page) {
        Object result = PatchProxy.applyOneRefs(page, null, JsExecutorSelector.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        JavaScriptExecutor javaScriptExecutor;
        JavaScriptExecutor.Type executorType = null;
        // A null link anywhere in this chain leaves executorType null, which ends up as UNKNOWN.
        KrnReactInstance krnReactInstance = page != null ? page.getKrnReactInstance() : null;
        CatalystInstance catalystInstance = krnReactInstance != null ? krnReactInstance.getCatalystInstance() : null;
        if (catalystInstance != null && (javaScriptExecutor = catalystInstance.getJsExecutor()) != null) {
            executorType = javaScriptExecutor.getType();
        }
        String executorTypeName;
        // Hook "4" can supply the name for the resolved executor type directly, skipping the
        // mapping below.
        Object typeResult = PatchProxy.applyOneRefs(executorType, null, JsExecutorSelector.class, "4");
        if (typeResult != PatchProxyResult.class) {
             executorTypeName = (String) typeResult;
        } else {
            JsExecutorType executorType2 = JsExecutorType.UNKNOWN;
            if (executorType != null) {
                // Both V8 and NEW_V8 report as V8_JIT, and V8_LITE keeps its own name; every other
                // type reports UNKNOWN.
                executorType2 = (executorType == JavaScriptExecutor.Type.V8 || executorType == JavaScriptExecutor.Type.NEW_V8) ?
                        JsExecutorType.V8_JIT :
                        executorType == JavaScriptExecutor.Type.V8_LITE ?
                                JsExecutorType.V8_LITE : JsExecutorType.UNKNOWN;
            }
            executorTypeName = executorType2.name();
        }
                return executorTypeName;
    }

    public static final JsExecutorConfig createExecutor(JsExecutorType executorType) {
        Object result = PatchProxy.applyOneRefs(executorType, null, JsExecutorSelector.class, "2");
        if (result != PatchProxyResult.class) {
            return (JsExecutorConfig) result;
        }
            @NotNull JsExecutorConfig config;
        // Only V8_JIT and V8_LITE have configs, and UNKNOWN throws IllegalStateException. A null
        // type fails at the switch itself with NullPointerException.
        switch (executorType) {
            case V8_JIT:
               config = BundleManager.holder.get().getV8JitConfig();
                break;
            case V8_LITE:
                config = BundleManager.holder.get().getV8LiteConfig();
                break;
            default:
                throw new IllegalStateException("Illegal js executor type: " + executorType);
        }
        return config;
        
    }
}
