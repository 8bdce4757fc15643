/*
 * Builds the JavaScript executor for a React Native instance, choosing between the V8 JIT and V8
 * Lite engines. create tries options in a fixed order: a library chosen by JsExecutorSelector, a
 * forced V8 Lite, an already prepared V8 JIT, a V8 JIT after blocking preparation, and finally V8
 * Lite. If none of these produces an executor, it throws. Every path goes through createExecutor,
 * which caches one underlying factory per executor type, records context-creation timing on the
 * loading track and remembers the last factory used. Profiler and tracing calls are forwarded to
 * that remembered factory, so they do nothing until an executor has been created.
 */
package com.kuaishou.krn.jsexecutor

import app.rn.bridge.BundleManager
import com.facebook.react.bridge.DebuggableJavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.kuaishou.krn.KrnManager
import com.kuaishou.krn.instance.BaseJsExecutorType
import com.kuaishou.krn.model.LoadingStateTrack
import config.ExecutorConfig
import debug.KrnDebugConfig
import java.io.File
import java.util.EnumMap
import app.krn2.JsExecutorSelector
import app.krn2.LoadingPreparer
import logging.KrnLogger
import prepare.V8JitPrepareFailedAction
import prepare.V8JitPreparedAction
import kds.config2.KdsConfig
import tracing.TraceSection
import v8alt.AltV8ExecutorFactory
import v8jit.V8ExecutorFactory
import v8lite.V8LiteExecutorFactory

class KrnExecutorFactory constructor(
        val executorConfig: ExecutorConfig,
        private val mLoadingStateTrack: LoadingStateTrack?) : JavaScriptExecutorFactory,
        DebuggableJavaScriptExecutor {
    /**
     * Holds one factory per executor type, built on first request and reused for the life of this
     * object; options read while building it, such as the tracing flag, are not read again.
     */
    private val factoryCache: MutableMap<JsExecutorType, JavaScriptExecutorFactory> = EnumMap(JsExecutorType::class.java)

    /**
     * Holds the last factory used by createExecutor; it is null until then, which makes the
     * profiler methods no-ops, getIsSampling false and getTraceFilePath empty.
     */
    private var delegateFactory: JavaScriptExecutorFactory? = null

    override fun create(): JavaScriptExecutor {

        val (isContainLibrary, libraryInfo) = JsExecutorSelector.selectExecutorPair()
        if (isContainLibrary) {
            val executorType = libraryInfo.getExecutorType()
            KrnLogger.info("try to create $executorType")
            // Preparation blocks the calling thread, and any preparation or creation error
            // propagates because this path has no fallback.
            LoadingPreparer.INSTANCE.prepare(mLoadingStateTrack?.getLoadType()).blockingGet()
            return createExecutor(executorType, mLoadingStateTrack)
        }
        // Forced V8 Lite is tried first; if its library is not preloaded the call returns null and
        // the JIT path continues.
        if (executorConfig.mIsForceUsed && executorConfig.mType == BaseJsExecutorType.Type.V8_LITE) {
            KrnLogger.info("try to create V8_Lite , because it's force use lite")
            val liteExecutor: JavaScriptExecutor? = createV8LiteExecutor()
            if (liteExecutor != null) {
                return liteExecutor
            }
        }
        // Succeeds only when the JIT library is already preloaded, for example by an earlier async
        // preparation.
        val v8JitExecutor: JavaScriptExecutor? = createV8JitExecutor()
        if (v8JitExecutor != null) {
            KrnLogger.info("already has created a V8_JIT")
            return v8JitExecutor
        }
        if (mLoadingStateTrack != null) {
            val loadInfo = mLoadingStateTrack.loadInfo
            // Only the first attempt sets the start time, so repeated create calls on the same
            // track keep the earliest value.
            if (loadInfo.loadJsiConfigStartTime <= 0L) {
                loadInfo.loadJsiConfigStartTime = System.currentTimeMillis()
            }
        }
        val commonLoadingPrepare = LoadingPreparer.INSTANCE.prepare(mLoadingStateTrack?.getLoadType())
        // The async branch runs only when all three hold: JSI prepare optimisation is off, the
        // executor is not forced or force-create-without-V8 is off, and the library loader is not
        // ready or the JIT library lacks lite support. This call then returns V8 Lite while
        // preparation continues in the background; otherwise preparation blocks here.
        if (!KdsConfig.isJsiPrepareOptEnable()
                && (!executorConfig.mIsForceUsed || !KdsConfig.isJsiForceCreateWithoutV8OptOpen())
                && (!BundleManager.getLibraryLoader()
                        .isReady() || !BundleManager.getLibraryLoader().getV8JitLibrary().isLiteSupported())) {
            KrnLogger.info("start to prepare V8_JIT by async")
            // Both actions receive this factory, so they can call back into it when preparation
            // completes or fails.
            commonLoadingPrepare.subscribe(V8JitPreparedAction(this), V8JitPrepareFailedAction(this))

        } else {
            KrnLogger.info("start to prepare V8_JIT in KrnExecutorFactory create")
            try {
                commonLoadingPrepare.blockingGet()
                mLoadingStateTrack?.endLoadJsiConfig()
                KrnLogger.info("prepare V8_JIT is end in KrnExecutorFactory create")
                val v8Executor: JavaScriptExecutor? = createV8JitExecutor()
                if (v8Executor != null) {
                    return v8Executor
                }
            } catch (t: Throwable) {
                // A failed preparation still closes the JSI config timing and falls through to V8
                // Lite.
                mLoadingStateTrack?.endLoadJsiConfig()
                KrnLogger.error("prepare V8_JIT fail in KrnExecutorFactory create, e:", t)
            }
        }

        KrnLogger.info("fallback to create v8 lite")
        // Reached after async preparation starts, after a failed blocking one, or when the JIT
        // executor still could not be created.
        return createV8LiteExecutor()
                ?: throw IllegalStateException("create js executor failed")
    }

    fun createV8JitExecutor(): JavaScriptExecutor? {

        val libraryInfo = BundleManager.getLibraryLoader().getV8JitLibrary()
        // Creation errors are logged and turned into null so create can fall back;
        // createV8LiteExecutor does not catch them, so they reach its caller.
        return if (libraryInfo.isPreloadReady()) {
            KrnLogger.info("v8 library is ready, try to create v8 executor")
            try {
                createExecutor(libraryInfo.getExecutorType(), mLoadingStateTrack)
            } catch (t: Throwable) {
                KrnLogger.error("create v8 failed", t)
                null
            }
        } else {
            null
        }
    }

    fun createV8LiteExecutor(): JavaScriptExecutor? {

        val libraryInfo = BundleManager.getLibraryLoader().getV8LiteLibrary()

        return if (libraryInfo.isPreloadReady()) {
            KrnLogger.info("v8 lite library is ready, try to create v8 lite executor")
            createExecutor(libraryInfo.getExecutorType(), mLoadingStateTrack)
        } else {
            null
        }
    }

    override fun startSamplingProfiler() {

        delegateFactory?.startSamplingProfiler()
    }

    override fun stopSamplingProfiler(filename: String) {

        delegateFactory?.stopSamplingProfiler(filename)
    }

    fun createExecutor(executorType: JsExecutorType, loadingStateTrack: LoadingStateTrack?): JavaScriptExecutor {

        // The start time is taken before the factory lookup, so it includes building a factory on
        // its first use.
        if (loadingStateTrack != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val loadInfo = loadingStateTrack.loadInfo
            loadInfo.createJsContextStartTime = currentTimeMillis
            if (loadInfo.traceEnabled) {
                TraceSection.begin(0L, "create_js_context", TraceSection.cookie(), 5L)
            }
        }

        // Any type other than V8_JIT gets a V8LiteExecutorFactory.
        val executorFactory: JavaScriptExecutorFactory = factoryCache.getOrPut(executorType) {
            when (executorType) {
                JsExecutorType.V8_JIT -> {
                    val disableThirdStack = KrnManager.getInstance().instanceConfig.disableThirdStack

                    // With V8 tracing enabled, the factory writes to v8.tracing under the app's
                    // external files directory; the alternative V8 factory is used when KdsConfig
                    // prefers it.
                    if (KrnDebugConfig.getInstance().isV8TracingEnabled()) {
                        val rootDir: String = BundleManager.getContext().getExternalFilesDir("")!!.absolutePath
                        val traceFile = rootDir + File.separator + "v8.tracing"
                        if (KdsConfig.preferAltV8Executor()) AltV8ExecutorFactory(
                                traceFile,
                                !KrnManager.getInstance().isRenderDisabled,
                                executorConfig.mIsCreateSnapshot,
                                disableThirdStack,
                        ) else V8ExecutorFactory(
                                traceFile,
                                !KrnManager.getInstance().isRenderDisabled,
                                executorConfig.mIsCreateSnapshot,
                                disableThirdStack,
                        )
                    } else {
                        if (KdsConfig.preferAltV8Executor()) AltV8ExecutorFactory(executorConfig.mIsCreateSnapshot, disableThirdStack) else V8ExecutorFactory(executorConfig.mIsCreateSnapshot, disableThirdStack)
                    }
                }
                else -> {
                    V8LiteExecutorFactory(executorConfig.mIsCreateSnapshot, KrnManager.getInstance().instanceConfig.disableThirdStack)
                }
            }
        }

        // Set before create runs, so profiler calls target this factory even if creation then
        // fails.
        delegateFactory = executorFactory

        val jsExecutor: JavaScriptExecutor = executorFactory.create()

        if (loadingStateTrack != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val loadInfo = loadingStateTrack.loadInfo
            loadInfo.createJsContextEndTime = currentTimeMillis
            if (loadInfo.traceEnabled) {
                TraceSection.end(0L, "create_js_context", TraceSection.cookie(), 5L)
            }
        }

        KrnLogger.info("create $executorType success !")
        return jsExecutor
    }

    override fun getIsSampling(): Boolean {

        // Factories that do not implement DebuggableJavaScriptExecutor report that they are not
        // sampling.
        return delegateFactory is DebuggableJavaScriptExecutor && (delegateFactory as DebuggableJavaScriptExecutor).isSampling
    }

    override fun getTraceFilePath(): String {

        return if (delegateFactory is DebuggableJavaScriptExecutor) (delegateFactory as DebuggableJavaScriptExecutor).traceFilePath else ""
    }
}
