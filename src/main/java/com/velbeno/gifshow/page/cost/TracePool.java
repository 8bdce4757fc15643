/*
 * Keeps one trace per registry key and hands it out after pinning requested decors and checking
 * the lifecycle owner. obtainWith looks up or creates the InternalTraceImpl in traceMap, pins each
 * decor whose class is not yet pinned through the trace's StageTracePinProcessor, then attaches
 * the trace to a first owner or returns STUB_TRACE to a different one. obtain is the varargs form,
 * and obtainWith$default is the no-owner, no-decor form that the stage helpers use. Every caller
 * with the same registry key therefore shares begin and end state on a single trace.
 */
package com.velbeno.gifshow.page.cost;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import stagetrace.InternalTrace;
import stagetrace.Stage;
import stagetrace.StageRegistry;
import stagetrace.StageTrace;
import stagetrace.StageTraceDefaults;

import kotlin.collections.ArraysKt;

@SourceDebugExtension("SMAP\nStageTrace.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StageTrace.kt\ncom/velbeno/gifshow/page/cost/TracePool\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,469:1\n1863#2,2:470\n*S KotlinDebug\n*F\n+ 1 StageTrace.kt\ncom/velbeno/gifshow/page/cost/TracePool\n*L\n404#1:470,2\n*E\n")
public final class TracePool {
    @NotNull
    public static final TracePool INSTANCE = new TracePool();
    /**
     * Keyed by StageRegistry.getKey(), so registries with equal keys share one trace, which is
     * built from whichever registry is passed first.
     */
    @NotNull
    public static volatile Map<String, InternalTrace> traceMap = new LinkedHashMap<>();
    // returned when a registry's trace is already attached to another owner
    @NotNull
    public static final InternalTrace STUB_TRACE = new InternalTrace() {
        @Override
        public void clean() {
            if (PatchProxy.applyVoid(this, getClass(), "3")) {
                return;
            }
            reportStub("clean");
        }

        @Override
        public void abort() {
            if (PatchProxy.applyVoid(this, getClass(), "6")) {
                return;
            }
            reportStub("abort");
        }

        @Override
        public boolean isAttached() {
            // Reports true, so the stub never looks unattached, while getOwner returns null.
            Object result = PatchProxy.apply(this, getClass(), "2");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            reportStub("isAttached");
            return true;
        }

        public final void reportStub(String methodName) {
            if (PatchProxy.applyVoidOneRefs(methodName, this, getClass(), "8")) {
                return;
            }
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            SystemUtil.isInDebugMode();
        }

        @Override
        public void attachTo(LifecycleOwner owner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(owner, "owner");
            reportStub("attachTo");
        }

        // The timed begin and end run StageTraceDefaults on the stub itself before reporting, so
        // calls made through the stub never reach the shared trace.
        @Override
        public void begin(Stage stage, long time) {
            if (PatchProxy.applyVoidObjectLong(getClass(), "4", this, stage, time)) {
                return;
            }
            Intrinsics.checkNotNullParameter(stage, "stage");
            StageTraceDefaults.begin(this, stage, time);
            reportStub("begin");
        }

        @Override
        public void end(Stage stage, long time) {
            if (PatchProxy.applyVoidObjectLong(getClass(), "5", this, stage, time)) {
                return;
            }
            Intrinsics.checkNotNullParameter(stage, "stage");
            StageTraceDefaults.end(this, stage, time);
            reportStub("end");
        }

        @Override
        public void appendExtra(String key, String value) {
            if (PatchProxy.applyVoidTwoRefs(key, value, this, getClass(), "7")) {
                return;
            }
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            reportStub("appendExtra");
        }

        @Override
        public void begin(Stage stage) {
            StageTraceDefaults.begin(this, stage);
        }

        @Override
        public String getName() {
            return "stub";
        }

        @Override
        public LifecycleOwner getOwner() {
            return null;
        }

        @Override
        public void end(Stage stage) {
            StageTraceDefaults.end(this, stage);
        }
    };

    /**
     * Varargs form: it converts decors to a list and defers to obtainWith, so the pinning and
     * owner rules are the same.
     */
    @kotlin.Deprecated(message = "\u8017\u65f6SDK\u540e\u7eed\u4e0d\u518d\u7ef4\u62a4\uff0c\u76f8\u5173\u76d1\u63a7\u9700\u6c42\u8bf7\u4f7f\u7528RUBAS\u66ff\u4ee3", replaceWith = @ReplaceWith(expression = "https://monitoring.example/", imports = {}))
    @JvmStatic
    @NotNull
    @JvmOverloads
    public static final StageTrace obtain(@NotNull StageRegistry registryBean, @Nullable LifecycleOwner owner,
            @NotNull ServiceHolder.Decor... decors) {
        Intrinsics.checkNotNullParameter(registryBean, "registryBean");
        Intrinsics.checkNotNullParameter(decors, "decors");
        return obtainWith(registryBean, owner, ArraysKt.toList(decors));
    }

    /**
     * Returns the registry's shared trace after pinning the decors in requestedDecors. The trace is created
     * on first use.
     */
    @kotlin.Deprecated(message = "\u8017\u65f6SDK\u540e\u7eed\u4e0d\u518d\u7ef4\u62a4\uff0c\u76f8\u5173\u76d1\u63a7\u9700\u6c42\u8bf7\u4f7f\u7528RUBAS\u66ff\u4ee3", replaceWith = @ReplaceWith(expression = "https://monitoring.example/", imports = {}))
    @JvmStatic
    @NotNull
    @JvmOverloads
    public static final StageTrace obtainWith(@NotNull StageRegistry registryBean, @Nullable LifecycleOwner owner,
            @Nullable List<? extends ServiceHolder.Decor> requestedDecors) {
        Intrinsics.checkNotNullParameter(registryBean, "registryBean");
        TracePool instance = INSTANCE;
        // Lookup is by key: registries A and B both keyed "home" get the same trace, and it keeps
        // A if A came first.
        InternalTrace trace = traceMap.get(registryBean.getKey());
        if (trace == null) {
            trace = new InternalTraceImpl(registryBean);
            traceMap.put(registryBean.getKey(), trace);
        }
        Objects.requireNonNull(instance);
        // pin each decor whose class is not pinned to the trace yet
        if (!PatchProxy.applyVoidTwoRefs(trace, requestedDecors, instance, TracePool.class, "2") && trace instanceof InternalTraceImpl) {
            // Copies requestedDecors so that a null list behaves like an empty one.
            ArrayList decorList = new ArrayList<>();
            if (requestedDecors != null) {
                decorList.addAll(requestedDecors);
            }
            // Decors are pinned in list order, so if two requested decors share a class, only the
            // first is pinned.
            for (ServiceHolder.Decor decor : (ArrayList<ServiceHolder.Decor>) decorList) {
                InternalTraceImpl impl = (InternalTraceImpl) trace;
                // If PatchProxy.applyVoidOneRefs returns true, this decor is skipped with no
                // pinning.
                if (PatchProxy.applyVoidOneRefs(decor, impl, InternalTraceImpl.class, "2")) {
                    continue;
                }
                Intrinsics.checkNotNullParameter(decor, "d");
                StageTracePinProcessor pinProcessor = impl.pinProcessor;
                Objects.requireNonNull(pinProcessor);
                Object pinResult = PatchProxy.applyOneRefs(decor, pinProcessor, StageTracePinProcessor.class, "1");
                boolean added;
                // When applyOneRefs returns anything other than PatchProxyResult.class, that value
                // is taken as the Boolean result and the inline search is skipped.
                if (pinResult == PatchProxyResult.class) {
                    Intrinsics.checkNotNullParameter(decor, "d");
                    // The match is by exact runtime class, so a subclass of a pinned decor is
                    // pinned separately. Pinning RunnableDecor r1 and then r2 keeps r1 and drops
                    // r2.
                    Iterator<ServiceHolder.Decor> iterator = pinProcessor.decors.iterator();
                    Object existing;
                    do {
                        if (!iterator.hasNext()) {
                            existing = null;
                            break;
                        }
                        existing = iterator.next();
                    } while (!Intrinsics.areEqual(((ServiceHolder.Decor) existing).getClass(), decor.getClass()));
                    if (existing == null) {
                        pinProcessor.decors.add(decor);
                        StageRegistry registry = pinProcessor.registry;
                        Objects.requireNonNull(decor);
                        if (!PatchProxy.applyVoidOneRefs(registry, decor, ServiceHolder.Decor.class, "2")) {
                            Intrinsics.checkNotNullParameter(registry, "registry");
                        }
                        added = true;
                    } else {
                        added = false;
                    }
                } else {
                    added = (Boolean) pinResult;
                }
                // Only newly pinned decors get onAttach and the trace's serviceHolder, and
                // onAttach runs only if the trace already has a bound owner at pin time.
                if (added) {
                    LifecycleOwner boundOwner = impl.owner;
                    if (boundOwner != null) {
                        Objects.toString(decor);
                        boundOwner.toString();
                        decor.onAttach(boundOwner);
                    }
                    decor.serviceHolder = impl.serviceHolder;
                }
            }
        }
        // Pinning has already happened, so decors from a caller that receives the stub still land
        // on the real trace. A null owner skips this check and gets the real trace.
        if (owner != null) {
            if (!trace.isAttached()) {
                trace.attachTo(owner);
            } else if (!Intrinsics.areEqual(trace.getOwner(), owner)) {
                return STUB_TRACE;
            }
        }
        return trace;
    }

    /**
     * Ignores owner, list, mask and the last argument and always calls obtainWith(registryBean,
     * null, null), so no decors are pinned and the shared trace comes back without an owner check.
     */
    public static StageTrace obtainWith$default(StageRegistry registryBean, LifecycleOwner owner, List list, int mask, Object unused) {
        return obtainWith(registryBean, null, null);
    }
}
