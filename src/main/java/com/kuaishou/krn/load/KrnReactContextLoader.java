/*
 * Starts creating a React Native context for a KrnReactInstance and reports the outcome through
 * RxJava Singles. initRuntimeAsync wraps the instance's ReactInstanceManager in a Single built
 * from ReactInstanceEmitter and subscribes it on an IO or main-thread scheduler.
 * createReactContext starts creation or recreation either on the current thread or through a
 * UI-thread task, and recreateReactContext makes the actual manager call. The two listener
 * factories return ReactInstanceEventListeners that turn context initialization or failure into a
 * success or error on a SingleEmitter, and the load variant also runs a bundle-loading transformer
 * once the context is created. Each public method first asks PatchProxy whether a replacement
 * handles the call, and returns that result if so.
 */
package com.kuaishou.krn.load;

import listener.ReactListenerAdapter;

import runtime.ErrorConsumer;
import runtime.RecreateContextTask;
import runtime.ReactInstanceEmitter;
import runtime.RuntimeResult;
import runtime.SuccessConsumer;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.KrnLogger;
import logs.ReactNativeLogger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.FeatureUtil;
import bundle.BundleInfo;
import krncontext.PageContext;

/**
 * Holds only static methods and no fields, so all shared state lives in the ReactInstanceManager,
 * the KrnReactInstance and the emitters that callers pass in.
 */
public final class KrnReactContextLoader {
    /**
     * 在当前线程创建或重建ReactContext
     */
    public static void recreateReactContext(ReactInstanceManager reactInstanceManager, boolean recreate) {
        // A true return means PatchProxy ran a replacement for this method, so the body below is
        // skipped entirely.
        if (PatchProxy.applyVoidObjectBoolean(KrnReactContextLoader.class, "6", null, reactInstanceManager, recreate)) {
            return;
        }

        if (recreate) {
            // 等同于ReactInstanceManager的recreateReactContextInBackground
            if (!PatchProxy.applyVoid(reactInstanceManager, ReactInstanceManager.class, "13")) {
                com.facebook.infer.annotation.Assertions.assertCondition(reactInstanceManager.startedCreatingInitialContext,
                        "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
                reactInstanceManager.recreateReactContextInBackground();
            }
        } else {
            // A first creation. createReactContext already returns early when creation has started
            // and recreate is false, so this branch is not reached twice through that path.
            reactInstanceManager.createReactContextInBackground();
        }
    }

    /**
     * 发生异常时通过管道返回
     */
    public static Single<JsRuntimeState> initRuntimeAsync(KrnReactInstance krnInstance, boolean runInBackground) {
        Object result = PatchProxy.applyObjectBoolean(KrnReactContextLoader.class, "1", null, krnInstance, runInBackground);
        // PatchProxyResult.class is the marker for "not handled". Any other value is the
        // replacement's result and is returned as the Single.
        if (result != PatchProxyResult.class) {
            return (Single<JsRuntimeState>) result;
        }
        KrnLogger.log("[perfOpt]getReactInstanceManager: ");
        ReactInstanceManager reactManager = krnInstance.getReactInstanceManager();
        // Single.create is lazy: ReactInstanceEmitter's work runs only when someone subscribes,
        // and then on the thread chosen by subscribeOn below.
        Single<JsRuntimeState> single = Single.create(new ReactInstanceEmitter(reactManager, krnInstance, runInBackground));
        // runInBackground picks the scheduler: io.reactivex.schedulers.Schedulers.io() when true, the Android main thread when
        // false.
        if (runInBackground) {
            return single.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }else {
            return single.subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 监听ReactContext的创建结果并通知callback
     */
    public static ReactInstanceManager.ReactInstanceEventListener createInitListener(KrnReactInstance krnInstance,
                                                              ReactInstanceManager reactManager,
                                                              SingleEmitter<JsRuntimeState> callback) {
        Object result = PatchProxy.applyThreeRefs(krnInstance, reactManager, callback, null, KrnReactContextLoader.class, "3");
        if (result != PatchProxyResult.class) {
            return (ReactInstanceManager.ReactInstanceEventListener) result;
        }
        return new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext reactContext) {
                // The guard runs before any state changes, so a replacement fully takes over this
                // callback.
                if (PatchProxy.applyVoidOneRefs(reactContext, this, getClass(), "1")) {
                    return;
                }

                // The instance is told that creation is finished before the listener unregisters
                // and the emitter completes. The failure path below keeps the same order.
                krnInstance.onReactContextCreateFinished();
                // The listener removes itself so that a later context creation on the same manager
                // does not signal this emitter again.
                reactManager.removeReactInstanceEventListener(this);
                callback.onSuccess(JsRuntimeState.NOT_START);
                KrnLogger.log("[perfOpt]onReactContextInitialized: ");
            }

            @Override
            public void onReactContextCreateFailed(ReactInstanceManager manager, Throwable t) {
                if (PatchProxy.applyVoidTwoRefs(manager, t, this, getClass(), "2")) {
                    return;
                }

                // The failure path mirrors the success path, so the instance is marked finished
                // whichever way creation ends.
                krnInstance.onReactContextCreateFinished();
                reactManager.removeReactInstanceEventListener(this);
                callback.onError(t);
                KrnLogger.log("[perfOpt]onReactContextCreateFailed: ");

            }

            @Override
            public void onReactContextDestroyed(ReactContext context) {
                // Callbacks this loader does not use are passed to ReactListenerAdapter together
                // with this listener.
                ReactListenerAdapter.onContextDestroyed(this, context);
            }

            @Override
            public void onReactContextCreated(ReactContext context) {
                ReactListenerAdapter.onContextCreated(this, context);
            }

            @Override
            public void onCatalystInstanceCreated(CatalystInstance catalystInstance) {
                ReactListenerAdapter.onCatalystInstance(this, catalystInstance);
            }

            @Override
            public void onCatalystInstanceDestroyed(ReactContext reactContext, CatalystInstance catalystInstance) {
                ReactListenerAdapter.onCatalystInstanceDestroyed(this, reactContext, catalystInstance);
            }
        };
    }

    /**
     * 触发ReactContext的创建或重建
     */
    public static void createReactContext(ReactInstanceManager reactManager, boolean recreate, boolean runInBackground) {

        if (PatchProxy.applyVoidObjectBooleanBoolean(KrnReactContextLoader.class, "5", null, reactManager, recreate, runInBackground)) {
            return;
        }
        //不重建且已经开始创建时直接返回
        if (!recreate && reactManager.hasStartedCreatingInitialContext()) {
            return;
        }
        if (runInBackground) {
            KrnLogger.log("[perfOpt]createReactContextInBackground start runOnWorkerThread,isRecreate=" + recreate);
            // Runs synchronously on the caller's thread, which is expected to be a worker thread
            // when runInBackground is true.
            recreateReactContext(reactManager, recreate);
        } else {
            // Off the background path, the same create/recreate choice is wrapped in a
            // RecreateContextTask and passed to FeatureUtil.runOnUiThread.
            FeatureUtil.runOnUiThread(new RecreateContextTask(recreate, reactManager));
        }
    }

    /**
     * Unlike createInitListener, this listener also handles onReactContextCreated by loading the page's bundle through
     * loadScriptTransformer and reporting to the same callback.
     */
    public static ReactInstanceManager.ReactInstanceEventListener createLoadListener(KrnReactInstance krnInstance,
                                                              ReactInstanceManager reactManager,
                                                              SingleEmitter<RuntimeResult> callback, PageContext krnContext, SingleTransformer<BundleInfo, Boolean> loadScriptTransformer) {
        // The argument array is built, and the replacement consulted, only when
        // PatchProxy.isSupport reports support for this class.
        if (PatchProxy.isSupport(KrnReactContextLoader.class)) {
            Object result = PatchProxy.apply(new Object[]{krnInstance, reactManager, callback, krnContext, loadScriptTransformer}, null, KrnReactContextLoader.class, "4");
            if (result != PatchProxyResult.class) {
                return (ReactInstanceManager.ReactInstanceEventListener) result;
            }
        }
        return new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext reactContext) {
                if (PatchProxy.applyVoidOneRefs(reactContext, this, getClass(), "1")) {
                    return;
                }
                krnInstance.onReactContextCreateFinished();
                reactManager.removeReactInstanceEventListener(this);
                // By RxJava's Single contract, only the first terminal signal reaches the
                // subscriber. If onReactContextCreated has already succeeded or failed the
                // emitter, this later signal is dropped.
                callback.onSuccess(new RuntimeResult(JsRuntimeState.NOT_START, true));
                KrnLogger.log("[perfOpt]onReactContextInitialized: ");
            }

            @Override
            public void onReactContextCreated(ReactContext reactContext) {
                if (PatchProxy.applyVoidOneRefs(reactContext, this, getClass(), "3")) {
                    return;
                }
                // When there is no page context, nothing is emitted here. The emitter then waits
                // for onReactContextInitialized or onReactContextCreateFailed.
                if (krnContext == null) {
                    if (!PatchProxy.applyVoidTwoRefs("ReactNative", "[perfOpt]krnContext is null", null, ReactNativeLogger.class,
                            "5")) {
                        ReactNativeLogger.info("ReactNative", "[perfOpt]krnContext is null");
                    }
                    return;
                }
                BundleInfo bundleMeta = krnContext.getBundleMeta();
                ReactNativeLogger.info("ReactNative", "[perfOpt]onReactContextInitializedOnNoUIThread: bundleMeta" + bundleMeta);
                // If either the bundle metadata or the transformer is missing, no script can be
                // loaded, so success is reported right away with the same result as the
                // initialized path.
                if (bundleMeta == null || loadScriptTransformer == null) {
                    //没有bundle的情况下  直接触发创建onSuccess,不需要执行资源的加载
                    ReactNativeLogger.info("ReactNative", "[perfOpt]onReactContextInitializedOnNoUIThread: 没有bundleMeta或loadScriptTransformer");
                    callback.onSuccess(new RuntimeResult(JsRuntimeState.NOT_START, true));
                } else {
                    ReactNativeLogger.info("ReactNative", "[perfOpt]onReactContextInitializedOnNoUIThread:loadScriptTransformer start");
                    // The bundle is pushed through loadScriptTransformer. The result is handed to
                    // SuccessConsumer and ErrorConsumer, which are both built on the same
                    // callback.
                    io.reactivex.disposables.Disposable loadDisposable = Single.just(bundleMeta)
                            .compose(loadScriptTransformer)
                            .subscribe(new SuccessConsumer(callback), new ErrorConsumer(callback));
                    // Disposing the outer Single also disposes this load subscription, so a
                    // cancelled caller does not keep a bundle load running.
                    callback.setCancellable(() -> loadDisposable.dispose());
                }
            }

            @Override
            public void onReactContextCreateFailed(ReactInstanceManager manager, Throwable t) {
                if (PatchProxy.applyVoidTwoRefs(manager, t, this, getClass(), "2")) {
                    return;
                }
                // Failure is reported the same way as in createInitListener: the instance is
                // marked finished, the listener is removed, and the throwable goes to the emitter.
                krnInstance.onReactContextCreateFinished();
                reactManager.removeReactInstanceEventListener(this);
                callback.onError(t);
                KrnLogger.log("[perfOpt]onReactContextCreateFailed: ");
            }

            @Override
            public void onReactContextDestroyed(ReactContext context) {
                // Lifecycle callbacks not used for loading are forwarded unchanged to
                // ReactListenerAdapter.
                ReactListenerAdapter.onContextDestroyed(this, context);
            }

            @Override
            public void onCatalystInstanceCreated(CatalystInstance catalystInstance) {
                ReactListenerAdapter.onCatalystInstance(this, catalystInstance);
            }

            @Override
            public void onCatalystInstanceDestroyed(ReactContext reactContext, CatalystInstance catalystInstance) {
                ReactListenerAdapter.onCatalystInstanceDestroyed(this, reactContext, catalystInstance);
            }
        };
    }
}
