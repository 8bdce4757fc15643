/*
 * Runs one trace session at a time for the app's main process. beginTrace loads the ordered stored
 * config into TraceTask, checks it, initializes the native environment once, starts the sampler
 * and system or mixed sampling, and sets TraceState to AFTER_BEGIN_TRACE. endTrace only checks and
 * schedules endTraceAsync, which stops and joins the samplers, then, after an optional delay,
 * notifies callbacks and uploads the trace, copies it locally, or just frees the state. Custom
 * marks are appended to TraceTask.entries only while the state is AFTER_BEGIN_TRACE. TraceTask,
 * TraceState and the recorder collections are process-wide state shared by every path here.
 */
package com.kwai.performance.fluency.trace.monitor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.monitor.AppContext
import monitor.BaseMonitor
import app.monitor.CommonConfig
import app.monitor.MonitorConfig
import app.monitor.MonitorReporterImpl
import app.monitor.ProcessUtil
import app.monitor.UploadService
import app.trace.model.AnalyticsHub
import app.trace.model.CustomMarkRecorder
import app.trace.model.CustomMarkSample
import app.trace.model.GsonHolder
import app.trace.model.SamplingScheduler
import app.trace.model.TraceConfigStore
import app.trace.model.TraceEntry
import app.trace.model.TraceMonitorModule
import app.trace.model.TraceTask
import com.google.gson.Gson
import com.kwai.performance.fluency.trace.monitor.config.AnyTraceConfig
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel
import com.kwai.performance.fluency.trace.monitor.nativesupport.NativeCallback
import com.kwai.performance.fluency.trace.monitor.nativesupport.NativeProxy
import com.kwai.performance.stability.fastunwind.BacktraceUtil
import com.velbeno.utility.SystemUtil
import configurator.ConfigSubscriber
import configurator.ConfigTypeMapper
import app.trace.configurator.TraceConfigurator
import nativebridge.NativeBridge
import org.json.JSONObject
import reflection.DevToolsBridge
import tracker.DefaultTracker
import app.trace.tracker.TraceTracker
import traceconfig.KrnBundleConfig
import traceconfig.PullLogRecord
import app.trace.config.TraceConfigValidator as TraceConfigChecker
import com.google.gson.reflect.TypeToken as TypeToken2
import utility.NativeLibLoader
import utility.TaskScheduler
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * beginTrace requires the base monitor to be initialized. When isInitialized() is false it calls
 * an injector reflectively and turns any failure there into a RuntimeException.
 */
object TraceMonitor : BaseMonitor<TraceMonitorModule>() {
    /**
     * Trackers whose onTraceBegin runs in beginTrace. init fills this with the configured
     * traceTrackers plus one DefaultTracker, and copy-on-write lets beginTrace iterate while
     * another thread adds trackers.
     */
    @JvmField
    val mTotalTrackers: CopyOnWriteArrayList<TraceTracker> = CopyOnWriteArrayList();

    /**
     * This is the same microsecond clock that the customMark overloads check explicit timestamps
     * against in debug builds.
     */
    @JvmStatic
    fun timestampUs(): Long{
        return TraceTask.getTimestampUs()
    }
    /**
     * customParams entries are serialized as customValue in the upload event and cleared right
     * after, so each entry applies to one upload only.
     */
    fun removeCustomParam(key:String): Any? {
        return TraceTask.customParams.remove(key)
    }

    fun clearCustomParam() {
        TraceTask.customParams.clear()
    }

    fun addCustomParam(key: String, value:Any): Any? {
        return TraceTask.customParams.put(key,value)
    }

    internal fun getMonitorConfig(): TraceMonitorModule {
        return monitorConfig
    }

    /**
     * Loads the config that getConfigByOrder picks into TraceTask. handleKeepConfig calls this so
     * a new pushed config takes effect before the next beginTrace.
     */
    fun tryLoadConfig(): Boolean {
        return TraceTask.loadConfig(TraceConfigStore.getConfigByOrder())
    }

    @JvmStatic
    fun getConfig(): TraceConfigModel?{
        return TraceConfigStore.getConfigByOrder()
    }

    /**
     * Reads params from the config already held by TraceTask without reloading, and returns null
     * when no config is loaded.
     */
    @JvmStatic
    fun getExtraParams(): String? {
        val config = TraceTask.getConfig()
        if(config != null){
            return config.params
        }else{
            return null
        }
    }


    /**
     * onTraceBegin runs at the end of a successful beginTrace. onTraceEnd runs in the delayed
     * block of endTraceAsync, before any upload, so the files it receives still exist. Both calls
     * are wrapped so a throwing callback cannot stop the others or the trace.
     */
    interface LifeCycleCallback {
        fun onTraceBegin(
            mode: Int,
            type: Long,
            config: TraceConfigModel?
        )


        fun onTraceEnd(
            mode: Int,
            type: Long,
            config: TraceConfigModel?,
            systrace: File?,
            mmapTrace:File?
        )
    }

    /**
     * initEnv sets this only after the native libraries are loaded and the unwinder is set up, so
     * that work is not repeated on later traces.
     */
    @JvmField
    var mIsEnvInitialized = false
    /**
     * Copy-on-write lets callbacks register or unregister while a notification loop is iterating.
     */
    @JvmField
    val mLifeCycleCallbacks: MutableList<LifeCycleCallback> = CopyOnWriteArrayList()


    /**
     * Removes both things saveKeepSystraceConfig writes: the keep.meta push metadata and the
     * config stored in slot 2.
     */
    @JvmStatic
    fun deleteKeepSystraceConfig() {
        TraceConfigStore.INSTANCE.deleteFile("keep.meta")
        TraceConfigStore.deleteSourceConfig(2)
    }

    /**
     * Returns bundles only when the loaded task type is 7. The params JSON is parsed into a map
     * from key to KrnBundleConfig lists, only the "KRN" list is used, and each element becomes a
     * map with bundleID and componentName, where null fields become empty strings. Malformed
     * params make fromJson throw, and nothing here catches that.
     */
    @JvmStatic
    fun getKrnConfig(): List<Map<String, String>> {
        val task = TraceTask
        task.loadConfig(TraceConfigStore.getConfigByOrder())
        if (task.type != 7L) {
            return emptyList()
        }
        val flameGraphInfo = getConfig()?.params ?: return emptyList()
        val krnMap = GsonHolder.getGson().fromJson<Map<String, List<KrnBundleConfig>>>(
                flameGraphInfo,
                object : TypeToken2<Map<String, List<KrnBundleConfig>>>() {

                }.type
        )
        val krnBundleList = krnMap["KRN"] ?: return emptyList()

        return krnBundleList.map { krnBundleConfig ->
            HashMap<String, String>().apply {
                put("bundleID", krnBundleConfig.bundleID ?: "")
                put("componentName", krnBundleConfig.componentName ?: "")
            }
        }
    }

    /**
     * Same report with no message; errorMsg is then sent as an empty string.
     */
    @JvmStatic
    fun keepTaskStateLog(pullState: Int) {
        keepTaskStateLog(pullState, null)
    }

    /**
     * Reports only when traceMode is 0 or 2. Task and batch ids come from the current TraceTask's
     * keepPushModel, with the literal string "null" when absent, and logUuid serves as the subtask
     * id. The codes sent from this file are 1 at begin, 2 at end, 3 before upload and 4 after
     * upload or on failure. All errors are caught, so reporting cannot break tracing.
     */
    @JvmStatic
    fun keepTaskStateLog(pullState: Int, msg: String?) {
        val task = TraceTask
        if (task.traceMode == 2 || task.traceMode == 0) {
            try {
                val taskId = task.keepPushModel?.taskID ?: "null"
                val batchId = task.keepPushModel?.batchID ?: "null"
                val subTaskId = task.logUuid
                val eventTime = System.currentTimeMillis()
                val pullLogRecord = PullLogRecord()
                pullLogRecord.pullLogBatchId = batchId
                pullLogRecord.pullLogTaskId = taskId
                pullLogRecord.pullSubTaskId = subTaskId
                pullLogRecord.pullState = pullState
                pullLogRecord.pullSubtype = 6
                pullLogRecord.errorMsg = msg ?: ""
                pullLogRecord.timestamp = eventTime
                pullLogRecord.from = task.keepPushModel?.from ?: 0L
                val jsonData = GsonHolder.getGson().toJson(pullLogRecord)
                MonitorReporterImpl.INSTANCE.reportKeyValue("performance_long_link", jsonData, false)
            } catch (e: Throwable) {
                Log.getStackTraceString(e)
            }
        }
    }
    /**
     * Variant for a pushed model that may not be loaded into TraceTask yet. It reports whatever
     * the trace mode is, fixes the subtask id to "null" and takes from out of the model; a null
     * model reports nothing.
     */
    @JvmStatic
    fun keepTaskStateLog(instance: KeepPushPerformanceModel?, pullState: Int, msg: String?) {
        if (instance == null) {
            return
        }
        try {
            val taskId = instance.taskID ?: "null"
            val batchId = instance.batchID ?: "null"
            val subTaskId = "null"
            val eventTime = System.currentTimeMillis()
            val pullLogRecord = PullLogRecord()
            pullLogRecord.pullLogBatchId = batchId
            pullLogRecord.pullLogTaskId = taskId
            pullLogRecord.pullSubTaskId = subTaskId
            pullLogRecord.pullState = pullState
            pullLogRecord.pullSubtype = 6
            pullLogRecord.errorMsg = msg ?: ""
            pullLogRecord.timestamp = eventTime
            pullLogRecord.from = instance.from
            val jsonData = GsonHolder.getGson().toJson(pullLogRecord)
            MonitorReporterImpl.INSTANCE.reportKeyValue("performance_long_link", jsonData, false)
        } catch (e: Throwable) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Reads one stored slot directly, bypassing the configured order; an empty slot casts to null.
     */
    @JvmStatic
    fun getConfig(order:Int): TraceConfigModel? {
        return TraceConfigStore.loadSourceConfig(order) as TraceConfigModel?
    }

    @JvmStatic
    fun deleteConfig(order: Int) {
        TraceConfigStore.deleteSourceConfig(order)
    }

    /**
     * pageClassName is stored even if the start then fails. It is reported as pagelaunchClassname
     * for type 5 and cleared only by the reset after upload.
     */
    @JvmStatic
    fun beginTrace(type: Long, param: Any?):Boolean{
        TraceTask.pageClassName = param
        return beginTrace(type)
    }

    /**
     * Synchronized so two concurrent starts cannot both pass the state check. It returns false, in
     * this order, for: not the main process, no loadable config, a loaded type other than type, an
     * invalid config, a compressor that is not ready, a state other than AFTER_INIT or
     * AFTER_END_TRACE, or a failed native begin. For example, a second beginTrace(5) while a trace
     * runs returns false without starting any threads.
     */
    @Synchronized
    @JvmStatic
    fun beginTrace(type: Long): Boolean {
        if(!ProcessUtil.isAppMainProcess()){
            return false
        }

        val task = TraceTask
        if(!task.loadConfig(TraceConfigStore.getConfigByOrder())){
            return false
        }
        if(task.type != type){
            return false
        }

        // loadConfig above fills traceConfig; it is validated separately before any side effects
        // happen.
        val traceConfig = TraceTask.traceConfig
        if(traceConfig == null || !TraceConfigChecker.isValid(traceConfig)){
            return false
        }

        if(!isInitialized()){
            try {
                DevToolsBridge.invokeStatic("com.velbeno.gifshow.performance.monitor.trace.register.TraceMonitorInjector", "inject")
            }catch (e: Throwable){
                throw RuntimeException("TraceMonitor 未初始化")
            }

        }

        // On first use this moves the state through BEFORE_INIT to AFTER_INIT, which is what lets
        // the state check below pass on the very first trace.
        if(!mIsEnvInitialized){
            initEnv()
        }

        // The compressor has to be ready before sampling starts; returning false here leaves the
        // state unchanged.
        if(!monitorConfig.zstdCompressor.prepare()){
            return false
        }

        val state = TraceState.INSTANCE

        if (state.state != TraceState.State.AFTER_INIT && state.state != TraceState.State.AFTER_END_TRACE
        ) {
            return false
        }

        // Native tracing loads its library and registers the callback class and the shared direct
        // buffer before NativeProxy.begin; if begin fails, the state is still idle.
        if(task.isNativeTrace) {
            System.loadLibrary("ksos")
            NativeProxy.registerCallbackClass(NativeCallback.getInstance())
            NativeProxy.setDirectBuffer(NativeBridge.directBuffer)
            if (!NativeProxy.begin()) {
                return false
            }
        }
        // Trackers are told before sampling starts. Unlike lifecycle callbacks, an exception from
        // a tracker propagates out of beginTrace.
        for (tracker in mTotalTrackers) {
            tracker.onTraceBegin(type)
            tracker.name()
        }

        if(task.traceMode == 2){
            keepTaskStateLog(1)
        }
        // Counts this run for the scene; handleKeepConfig compares this counter with
        // samplingCountLimit.
        TraceConfigStore.INSTANCE.incrementCounter(task.scene)
        // BEFORE_BEGIN_TRACE covers the time the threads are starting; custom marks are still
        // rejected until AFTER_BEGIN_TRACE.
        state.state = TraceState.State.BEFORE_BEGIN_TRACE


        // 启动采样线程
        SamplingScheduler.enabled = false
        // enabled stays false while sampling. endTraceAsync sets it to true to stop the thread and
        // then joins it, which is why the thread reference is stored before start.
        val samplingThread = Thread(SamplingScheduler.samplerTask)
        SamplingScheduler.samplerThread = samplingThread
        samplingThread.start()
        // Every mode starts system sampling. Mixed mode also runs mixedRunnable on its own thread,
        // which is kept so endTraceAsync can set mixedStopped and join it.
        if (task.isSystemMode) {
            // 系统抽样线程开始工作
            AnalyticsHub.startSystemSampling()
        } else if (task.isMixedMode) {
            AnalyticsHub.startSystemSampling()
            val mixedThread = Thread(AnalyticsHub.mixedRunnable)
            AnalyticsHub.mixedThread = mixedThread
            mixedThread.start()
        } else {
            AnalyticsHub.startSystemSampling()
        }

        // From here custom marks are accepted until endTraceAsync moves the state to
        // BEFORE_END_TRACE.
        state.state = TraceState.State.AFTER_BEGIN_TRACE
        // The interceptor stays on until the delayed block in endTraceAsync, which can run up to
        // 10 seconds after sampling stops.
        TraceInterceptor.enabled = true
        for (callback in mLifeCycleCallbacks) {
            try {
                callback.onTraceBegin(task.traceMode, task.type, task.getConfig())
            } catch (e: Throwable) {
            }
        }
        return true
    }

    /**
     * Only validates and schedules the end. True means endTraceAsync was queued, not that the
     * trace finished or was uploaded. type must match the running task and the state must be
     * AFTER_BEGIN_TRACE; for type 7, isDisabled also blocks the end.
     */
    @JvmStatic
    fun endTrace(type: Long): Boolean {
        if(!ProcessUtil.isAppMainProcess()){
            return false
        }
        val task = TraceTask
        if(type != task.type){
            return false
        }
        val state = TraceState.INSTANCE
        if(state.state != TraceState.State.AFTER_BEGIN_TRACE){
            return false
        }
        if(task.type == 7L){
            if(TraceTask.isDisabled){
                return false
            }
        }
        TaskScheduler.execute {
            endTraceAsync(type)
        }
        return true
    }

    /**
     * Notifies the configured trackers (not mTotalTrackers) with the current task type, then ends
     * that same type so endTrace's type check matches.
     */
    fun internalEndTrace() {
        for (tracker in monitorConfig.traceTrackers) {
            tracker.onTraceEnd(TraceTask.type)
        }
        endTrace(TraceTask.type)
    }

    /**
     * Runs on a TaskScheduler worker. Switching to BEFORE_END_TRACE makes a repeated end return
     * false, and the samplers are then stopped and joined on this thread. Callbacks, upload or
     * copy, and the final AFTER_END_TRACE all run later through executeDelayed; the method returns
     * true once that is scheduled.
     */
    @SuppressLint("CheckResult")
    fun endTraceAsync(type: Long): Boolean {

        val task = TraceTask
        // Status 2 is sent before the state check, so it also goes out when this end is then
        // rejected.
        if (task.traceMode == 2) {
            keepTaskStateLog(2);
        }
        val state = TraceState.INSTANCE
        if (state.state != TraceState.State.AFTER_BEGIN_TRACE) {
            return false
        }
        state.state = TraceState.State.BEFORE_END_TRACE
        if(task.isNativeTrace){
            NativeProxy.end()
        }
        // 停止采样线程并等待其结束
        SamplingScheduler.enabled = true
        // Setting enabled asks the sampler to stop, and join blocks until it exits, so sampling is
        // complete before the system trace is finished.
        SamplingScheduler.samplerThread?.join()
        // Mixed mode stops and joins its extra thread before endSystem; every branch calls
        // endSystem and then finishTrace.
        if(task.isSystemMode){
            AnalyticsHub.endSystem()
            AnalyticsHub.finishTrace()
        }else if(task.isMixedMode){
            AnalyticsHub.mixedStopped = true
            AnalyticsHub.mixedThread?.join()
            AnalyticsHub.endSystem()
            AnalyticsHub.finishTrace()
        }else {
            AnalyticsHub.endSystem()
            AnalyticsHub.finishTrace()
        }
        val json: String = Gson().toJson(task)
        if(task.isNativeTrace) {
            NativeProxy.unregisterCallbackClass()
        }
        // While the launch-finish invoker returns false, result handling waits 10,000 ms;
        // otherwise it runs at once. For example, a trace that ends during startup waits 10
        // seconds before callbacks and upload.
        val delay: Long = if (!monitorConfig.isLaunchFinishInvoker.invoke())  10000 else 0
        TaskScheduler.executeDelayed({
            // Callbacks read the task and file fields when the delayed block runs, before any
            // deletion or reset.
            for (callback in mLifeCycleCallbacks) {
                try {
                    val currentTask = TraceTask
                    val mode = currentTask.traceMode
                    callback.onTraceEnd(
                        mode,
                        currentTask.type,
                        currentTask.getConfig(),
                        AnalyticsHub.systemTraceFile,
                        AnalyticsHub.mmapTraceFile
                    )
                } catch (e: Throwable) {
                }
            }
            TraceInterceptor.enabled = false
            // Modes 1 and 2 upload, mode 3 copies to external storage, and any other mode only
            // returns the state to AFTER_END_TRACE.
            when(task.traceMode){
                1, 2 -> {
                    val systraceFile = AnalyticsHub.systemTraceFile
                    val mmapTraceFile = AnalyticsHub.mmapTraceFile
                    // A missing system trace reports status 4 with a message and frees the state
                    // so a new trace can begin.
                    if (!systraceFile.exists()) {
                        keepTaskStateLog(4, "upload file not exist")
                        state.state = TraceState.State.AFTER_END_TRACE
                        return@executeDelayed
                    }
                    keepTaskStateLog(3)
                    try {
                        // extraInfo is a JSON string built by concatenation around logUuid.
                        val params = HashMap<String, Any>()
                        params["bizType"] = 5
                        params["sid"] = MonitorConfig.getSessionId()
                        params["did"] = MonitorConfig.getDeviceId()
                        params["fileExtend"] = "zip"
                        params["extraInfo"] = "{\"mLogUUID\":\"" + task.logUuid + "\"}"
                        val uploadService: UploadService? = monitorConfig.uploadService
                        val onUploadFinish = uploadService?.upload(params, systraceFile)
                        // Without an upload service nothing is uploaded or deleted and the reset
                        // below never runs; only the state is freed.
                        if (onUploadFinish == null) {
                            state.state = TraceState.State.AFTER_END_TRACE
                        }
                        // doFinally runs after either upload success or error. It deletes both
                        // trace files unless the debug flag is set, reports chronos_upload_event,
                        // frees the state and resets per-task data.
                        onUploadFinish?.doFinally {
                            if (!MonitorConfig.isDebugFlag()) {
                                systraceFile.delete()
                                mmapTraceFile.delete()
                            }

                            try {
                                val json = JSONObject()
                                json.put("type", task.type)
                                // The batch id comes from the store's keep model, while from below
                                // comes from the task's copy of it.
                                val pullLogConfig = TraceConfigStore.INSTANCE.keepPushModel
                                json.put("pull_log_batch_id", pullLogConfig?.batchID ?: "null")
                                json.put("scene", task.scene)
                                json.put("mLogUUID", task.logUuid)
                                json.put("did", MonitorConfig.getDeviceId())
                                json.put("uploadReason", "dummy")
                                json.put("from", task.keepPushModel?.from ?: 0L);
                                // With no loaded config, toJson serializes the string "{}", so the
                                // field holds a quoted string rather than an object.
                                json.put(
                                    "flameGraphMessage",
                                    GsonHolder.getGson().toJson(task.getConfig() ?: "{}")
                                )
                                if (task.type == 5L) {
                                    json.put(
                                        "pagelaunchClassname",
                                        TraceTask.pageClassName ?: "null"
                                    )
                                }
                                json.put(
                                    "customValue",
                                    GsonHolder.getGson().toJson(task.customParams)
                                )

                                // Custom params are captured in the event above and then cleared.
                                task.customParams.clear()
                                MonitorReporterImpl.INSTANCE.reportKeyValue(
                                    "chronos_upload_event",
                                    json.toString(), false
                                )
                            } catch (e: Throwable) {
                                Log.getStackTraceString(e)
                            }
                            TraceState.INSTANCE.state = TraceState.State.AFTER_END_TRACE
                            if (task.isTraceEnabled() && SystemUtil.isDebugBuild()) {
                                // 排序后取中位数
                                try {
                                    CustomMarkRecorder.beginStamps.sort()
                                    CustomMarkRecorder.beginStamps[CustomMarkRecorder.beginStamps.size / 2]
                                } catch (e: Throwable) {}
                                try {
                                    CustomMarkRecorder.endStamps.sort()
                                    CustomMarkRecorder.endStamps[CustomMarkRecorder.endStamps.size / 2]
                                } catch (e: Throwable) {}
                                try {
                                    CustomMarkRecorder.tickStamps.sort()
                                    CustomMarkRecorder.tickStamps[CustomMarkRecorder.tickStamps.size / 2]
                                } catch (e: Throwable) {}
                                try {
                                    CustomMarkRecorder.markStamps.sort()
                                    CustomMarkRecorder.markStamps[CustomMarkRecorder.markStamps.size / 2]
                                } catch (e: Throwable) {}
                            }
                            // 抓取结束后重置本次任务的数据
                            if (TraceState.INSTANCE.state == TraceState.State.AFTER_END_TRACE
                                || TraceState.INSTANCE.state == TraceState.State.BEFORE_INIT
                                || TraceState.INSTANCE.state == TraceState.State.AFTER_INIT) {
                                // The reset runs only while the state is idle, which it is right
                                // after the assignment above unless another path changed it.
                                // isDisabled set to true makes a later endTrace for type 7 return
                                // false for as long as it stays set.
                                TraceTask.traceConfig = null
                                TraceTask.pendingConfig = null
                                TraceTask.pageClassName = null
                                TraceTask.beginTime = 0L
                                TraceTask.isDisabled = true
                                TraceTask.traceRecords.clear()
                                TraceTask.traceResult = null
                                CustomMarkRecorder.markStamps.clear()
                                CustomMarkRecorder.beginStamps.clear()
                                CustomMarkRecorder.endStamps.clear()
                                CustomMarkRecorder.tickStamps.clear()
                            }
                        }?.subscribe(
                            { aBoolean ->
                                if (aBoolean != null && aBoolean) {
                                    // A true result reports status 4 with no message, an error
                                    // reports 4 with its stack trace, and false reports nothing.
                                    keepTaskStateLog(4)
                                }
                            }) { throwable ->
                            keepTaskStateLog(
                                4,
                                Log.getStackTraceString(throwable)
                            )
                        }
                    } catch (e: Throwable) {
                    }
                }
                3 -> {
                    // Copies the system trace to onlinesystrace.trace in the app's external
                    // "trace" directory, overwriting it with a 1 MiB buffer. finally frees the
                    // state even if the copy throws, although the exception still escapes the
                    // delayed task.
                    val localTraceFile = File(
                        AppContext.get().getExternalFilesDir("trace")?.absolutePath,
                        "onlinesystrace.trace"
                    )

                    try {
                        AnalyticsHub.systemTraceFile.copyTo(localTraceFile, true, 1024 * 1024)
                    } finally {
                        state.state = TraceState.State.AFTER_END_TRACE
                    }
                }
                else -> {
                    state.state = TraceState.State.AFTER_END_TRACE
                }
            }
        },delay)
        return true
    }

    /**
     * Besides base setup, this fills mTotalTrackers and subscribes each configurator's config
     * stream. The target class is found by walking genericSuperclass from TraceConfigurator itself
     * until a parameterized type appears and taking its first type argument, so every configurator
     * maps into the same class. A non-parameterized result throws, and a type argument that is not
     * a Class fails the cast.
     */
    override fun init(commonConfig: CommonConfig, monitorConfig: TraceMonitorModule) {
        super.init(commonConfig, monitorConfig)
        val traceTrackers = monitorConfig.traceTrackers
        mTotalTrackers.addAll(traceTrackers)
        mTotalTrackers.add(DefaultTracker())

        for (traceConfigurator in monitorConfig.traceConfigurators) {
            var type = TraceConfigurator::class.java.genericSuperclass
            while (type is Class<*>) {
                type = type.genericSuperclass
            }
            val p = type
            var genericType: Type? = null
            if (p is ParameterizedType) {
                genericType = p.actualTypeArguments[0]
            }
            if (genericType == null) {
                throw RuntimeException("config must be parameterized")
            }
            traceConfigurator.observeConfig().map(ConfigTypeMapper(genericType as Class<*>)).subscribe(
                ConfigSubscriber(traceConfigurator));

        }

    }

    /**
     * A null model is ignored and leaves the slot unchanged.
     */
    @JvmStatic
    fun saveConfig(order: Int, model: TraceConfigModel?) {
            if(model!= null) {
                TraceConfigStore.saveSourceConfig(order, model)
            }
    }

    /**
     * Roll tracing is switched off only while no trace is active (AFTER_END_TRACE, BEFORE_INIT or
     * AFTER_INIT); the result is true either way.
     */
    @JvmStatic
    fun disableRollTrace(): Boolean {
        val state = TraceState.INSTANCE
        if (state.state == TraceState.State.AFTER_END_TRACE || state.state == TraceState.State.BEFORE_INIT
            || state.state == TraceState.State.AFTER_INIT) {
            TraceTask.setRollTrace(false)
        }
        return true

    }
    /**
     * Returns false and leaves the setting unchanged while a trace is active.
     */
    @JvmStatic
    fun enableRollTrace(): Boolean {
        val state = TraceState.INSTANCE
        if (state.state == TraceState.State.AFTER_END_TRACE || state.state == TraceState.State.BEFORE_INIT
            || state.state == TraceState.State.AFTER_INIT) {
            TraceTask.setRollTrace(true)
            return true
        }
        return false
    }

    /**
     * Returns false for a null model or any subType other than 6. Otherwise it stamps from with
     * timePoint so later reports carry it, and all remaining paths except a version mismatch
     * return true.
     */
    @JvmStatic
    fun handleKeepConfig(keepConfig: KeepPushPerformanceModel?, timePoint: Long): Boolean {
        if (keepConfig == null) {
            return false
        }
        if (keepConfig.subType != 6) {
            return false
        }
        keepConfig.from = timePoint

        // A missing or "none" version means the pushed config withdraws the local one: the stored
        // keep data is deleted and status 100 is reported.
        if (keepConfig.flameGraphMessage?.version == null || keepConfig.flameGraphMessage?.version == "none") {
            deleteKeepSystraceConfig();
            keepTaskStateLog(keepConfig, 100, "delete local config")
            return true;
        }

        keepTaskStateLog(keepConfig, 100, "")

        if(keepConfig.flameGraphMessage?.type == 6L){
            // Type-6 messages carry params whose version must equal the app version. Empty params
            // parse to null, so isEmpty sees a null version and the method returns false after
            // reporting the mismatch.
            val config: AnyTraceConfig? = GsonHolder.getGson().fromJson(keepConfig.flameGraphMessage?.params ?: "", AnyTraceConfig::class.java)
            if(TextUtils.isEmpty(config?.version)){
                keepTaskStateLog(keepConfig, 100, "incorrect version match! config version:"+config?.version+" app version: "+MonitorConfig.getAppVersion())
                return false
            }
            if(config?.version != MonitorConfig.getAppVersion()){
                keepTaskStateLog(keepConfig, 100, "incorrect version match! config version:"+config?.version+" app version: "+MonitorConfig.getAppVersion())
                return false;
            }
            if(config?.version != MonitorConfig.getAppVersion()){
                return false;
            }
        }

        // The old keep model and the old slot-2 config have to be read before saving, because
        // saving overwrites both.
        val oldConfig = TraceConfigStore.INSTANCE.keepPushModel
        val oldTraceConfig = TraceConfigStore.loadSourceConfig(2) as TraceConfigModel?

        if (saveKeepSystraceConfig(keepConfig)) {
            if(oldConfig != null && oldTraceConfig != null){
                // If the previous task ran fewer times than its limit (for example counter 3
                // against limit 5), status 104 is reported for that previous task before it is
                // replaced.
                if(TraceConfigStore.INSTANCE.getCounter(oldTraceConfig.scene) < oldTraceConfig.samplingCountLimit){
                    keepTaskStateLog(oldConfig, 104, null)
                }
            }
            // The compressor is prepared and the new config is loaded now, so the next beginTrace
            // uses it.
            monitorConfig.zstdCompressor.prepare()
            tryLoadConfig() //配置立即生效
        } else {//上报拉取
            // When the pushed config is not saved because it is older, status 104 is reported for
            // the incoming task instead.
            keepTaskStateLog(keepConfig, 104, null)
        }
        return true
    }

    /**
     * Writes the flame graph message into slot 2 unless the stored config has a strictly newer
     * createTime: stored 200 with pushed 100 saves nothing and returns false, while stored 100
     * with pushed 100 saves. A pushed createTime of 0, or a stored config that cannot be read
     * (treated as 0), always saves. A null message returns false.
     */
    @JvmStatic
    fun saveKeepSystraceConfig(keepConfig: KeepPushPerformanceModel?): Boolean {
        if (keepConfig == null) {
            return false
        }
        var count: Int = 0
        val flameGraphMessage = keepConfig.flameGraphMessage
        if (flameGraphMessage != null) {
            if (flameGraphMessage.createTime != 0L) {
                val createTimeFromLocalFile = try {
                    (TraceConfigStore.loadSourceConfig(2) as TraceConfigModel?)?.createTime ?: 0L
                } catch (e: Throwable) {
                    Log.getStackTraceString(e)
                    0L
                }
                val createTimeFromModel = flameGraphMessage.createTime

                if (createTimeFromLocalFile > createTimeFromModel) { //本地已存配置的 createTime 比下发的新时不覆盖
                    count = 0
                } else {
                    TraceConfigStore.saveSourceConfig(2, flameGraphMessage)
                    count = 1
                }
            } else {//下发的配置 createTime 为空
                TraceConfigStore.saveSourceConfig(2, flameGraphMessage)
                count = 1
            }
        }
        if (count > 0) {
            // The message is removed from the caller's model before it is written to keep.meta, so
            // keep.meta holds only the push metadata and the config lives only in slot 2.
            keepConfig.flameGraphMessage = null
            TraceConfigStore.INSTANCE.writeObject(
                "keep.meta",
                keepConfig
            )
            return true
        }
        return false
    }

    @JvmStatic
    fun setRollTraceDuration(s: Int) {
        TraceTask.rollTraceDuration = s
    }

    /**
     * Loads the native libraries and initializes the unwinder once; a nonzero InitUtil result
     * switches TraceTask to fallback instead of failing. The state goes from BEFORE_INIT to
     * AFTER_INIT, which lets beginTrace's state check pass. This method has no lock of its own;
     * beginTrace calls it while holding its lock.
     */
    fun initEnv() {
        if(mIsEnvInitialized){
            return
        }
        val state = TraceState.INSTANCE
        state.state = TraceState.State.BEFORE_INIT
        monitorConfig.zstdCompressor.prepare()
        NativeLibLoader.loadLibrary("plt-base")
        NativeLibLoader.loadLibrary("plt-unwind")
        NativeLibLoader.loadLibrary("exception-handler")
        val ret = BacktraceUtil.InitUtil()
        if(ret == 0){
            BacktraceUtil.isInitialized = true
        }
        if(ret != 0) {
            TraceTask.useFallback = true
        }
        mIsEnvInitialized = true
        state.state = TraceState.State.AFTER_INIT

    }

    @JvmStatic
    fun setConfigOrder(vararg order: Int){
        // Replaces the slot order that setOrder stores; resetConfigOrder restores the default.
        TraceConfigStore.INSTANCE.setOrder(*order)
    }

    @JvmStatic
    fun resetConfigOrder(){
        // The default order puts slot 2 first, the slot where pushed keep configs are saved, then
        // 1, 3 and 4.
        TraceConfigStore.INSTANCE.setOrder(2, 1, 3, 4)
    }

    @JvmStatic
    fun registerLifeCycleCallback(callback: LifeCycleCallback) {
        mLifeCycleCallbacks.add(callback)
    }

    @JvmStatic
    fun unregisterLifeCycleCallback(callback: LifeCycleCallback) {
        mLifeCycleCallbacks.remove(callback)
    }

    /**
     * Each overload fills in one more default before delegating: the current timestamp, the
     * current thread id plus the offset, the current thread name, then the process id.
     */
    @JvmStatic
    fun customMarkBegin(section: String): Boolean {
        return customMarkBegin(TraceTask.getTimestampUs(), section)
    }

    @JvmStatic
    fun customMarkBegin(timestampUs: Long, section: String): Boolean {
        return customMarkBegin(convertToCustomThreadId(Thread.currentThread().id), timestampUs, section)
    }

    @JvmStatic
    fun customMarkBegin(customThreadId: Long, timestampUs: Long, section: String): Boolean {
        return customMarkBegin(Thread.currentThread().name, customThreadId, timestampUs, section)
    }

    @JvmStatic
    fun customMarkBegin(threadName: String, customThreadId: Long, timestampUs: Long, section: String): Boolean {
        return customMarkBegin(TraceTask.getProcessId(), threadName, customThreadId, timestampUs, section)
    }

    @JvmStatic
    fun customMarkBegin(
        processId: Int,
        threadName: String,
        customThreadId: Long,
        timestampUs: Long,
        section: String
    ): Boolean {
        // Marks are accepted only while a trace runs; before or after that, this returns false and
        // records nothing.
        val stateListener = TraceState.INSTANCE
        if (stateListener.state != TraceState.State.AFTER_BEGIN_TRACE) return false
        if(MonitorConfig.isDebugFlag()){
            // In debug builds a timestamp more than 600,000,000 µs (10 minutes) away from
            // TraceTask's clock throws; for example, a gap of 601,000,000 µs fails here.
            if(abs(timestampUs - TraceTask.getTimestampUs())> 10 * 60 * 1000 * 1000L) {
                val throwable = Throwable()
                Log.getStackTraceString(throwable)
                throw RuntimeException("customMarkBeginWithTimestamp 只能使用 TraceTask.timestampUs 时间戳 gap:" + (timestampUs - TraceTask.getTimestampUs()))
            }
        }
        val customMarkSample =
            CustomMarkSample(processId, customThreadId, threadName,section,timestampUs, true)
        // Each entry takes the next entryCounter value as its sequence number alongside the
        // timestamp.
        val entry = TraceEntry(
            TraceEntryDataType.CUSTOMTRACE,
            timestampUs,
            customMarkSample,
            TraceTask.entryCounter.getAndIncrement()
        )
        TraceTask.entries.add(entry)
        return true
    }

    @JvmStatic
    fun customMarkEnd(timestampUs: Long): Boolean {
        return customMarkEnd(convertToCustomThreadId(Thread.currentThread().id), timestampUs)
    }

    @JvmStatic
    fun customMarkEnd(customThreadId: Long, timestampUs: Long): Boolean {
        return customMarkEnd(Thread.currentThread().name, customThreadId, timestampUs)
    }

    @JvmStatic
    fun customMarkEnd(threadName: String, customThreadId: Long, timestampUs: Long): Boolean {
        return customMarkEnd(TraceTask.getProcessId(), threadName, customThreadId, timestampUs)
    }

    /**
     * Follows the same state and debug-timestamp rules as customMarkBegin. End marks carry no
     * section name: a fixed placeholder is stored, and the false flag distinguishes them from
     * begin marks.
     */
    @JvmStatic
    fun customMarkEnd(
        processId: Int,
        threadName: String,
        customThreadId: Long,
        timestampUs: Long
    ): Boolean {
        val stateListener = TraceState.INSTANCE
        if (stateListener.state != TraceState.State.AFTER_BEGIN_TRACE) return false
        if(MonitorConfig.isDebugFlag()){
            if(abs(timestampUs - TraceTask.getTimestampUs())> 10 * 60 * 1000 * 1000L) {
                val throwable = Throwable()
                Log.getStackTraceString(throwable)
                throw RuntimeException("customMarkEndWithTimestamp 只能使用 TraceTask.timestampUs 时间戳 gap:" + (timestampUs - TraceTask.getTimestampUs()))
            }
        }

        val customMarkSample = CustomMarkSample(processId,customThreadId, threadName,"dummy", timestampUs, false)
        val entry = TraceEntry(
            TraceEntryDataType.CUSTOMTRACE,
            timestampUs,
            customMarkSample,
            TraceTask.entryCounter.getAndIncrement()
        )
        TraceTask.entries.add(entry)
        return true
    }

    @JvmStatic
    fun customMarkEnd(): Boolean {
        // Uses the current thread and the current TraceTask timestamp.
        return customMarkEnd(TraceTask.getTimestampUs())
    }

    // 自定义线程 id 在真实 tid 上加固定偏移
    @JvmStatic
    fun convertToCustomThreadId(tid: Long): Long {
        // For example, tid 42 becomes 10000042. The overloads that take no thread id apply this
        // offset, so only callers passing customThreadId directly can record raw ids.
        return tid + 10000000
    }
}
