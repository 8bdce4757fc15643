package app.trace.model

import android.os.Process
import com.kwai.performance.fluency.trace.monitor.TraceState
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

/**
 * The current trace task: the config it runs with, what that config asks of the sampler, and the
 * entries recorded so far (in time order), on the monotonic clock in microseconds.
 */
object TraceTask {
    @JvmField
    val customParams: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmField
    val entries: PriorityBlockingQueue<TraceEntry> = PriorityBlockingQueue()

    @JvmField
    val entryCounter = AtomicLong()

    @JvmField
    val traceRecords: MutableList<Any> = ArrayList()

    @JvmField
    var traceResult: Any? = null

    @JvmField
    var traceConfig: TraceConfigModel? = null

    /** A config loaded while a trace runs; the running trace keeps its own. */
    @JvmField
    var pendingConfig: TraceConfigModel? = null

    @JvmField
    var keepPushModel: KeepPushPerformanceModel? = null

    @JvmField
    var logUuid: String = "null"

    @JvmField
    var pageClassName: Any? = null

    /** When sampling started, in nowMillis. */
    @JvmField
    var beginTime = 0L

    @JvmField
    var isDisabled = true

    @JvmField
    var useFallback = false

    /** Roll trace: the sampler keeps only the last rollTraceDuration seconds and has no time limit. */
    @JvmField
    var rollTrace = false

    @JvmField
    var rollTraceDuration = 10

    @JvmField
    var threadNamePattern: Pattern? = null

    @JvmStatic
    fun getTimestampUs(): Long = System.nanoTime() / 1000

    fun nowMillis(): Long = System.nanoTime() / 1000000

    @JvmStatic
    fun getProcessId(): Int = Process.myPid()

    @JvmStatic
    fun getConfig(): TraceConfigModel? = traceConfig

    @JvmStatic
    fun setRollTrace(enable: Boolean) {
        rollTrace = enable
    }

    /**
     * Takes the config to trace with. Outside a running trace it becomes the task's config (a new
     * one gets a new log id); during one it waits in pendingConfig. False when there is none.
     */
    fun loadConfig(config: TraceConfigModel?): Boolean {
        if (config == null) {
            return false
        }
        val state = TraceState.INSTANCE.state
        if (state == TraceState.State.BEFORE_BEGIN_TRACE || state == TraceState.State.AFTER_BEGIN_TRACE
            || state == TraceState.State.BEFORE_END_TRACE) {
            pendingConfig = config
            return traceConfig != null
        }
        if (config !== traceConfig) {
            traceConfig = config
            pendingConfig = null
            logUuid = UUID.randomUUID().toString()
            threadNamePattern = config.threadFilter?.takeIf { it.isNotEmpty() }?.let { Pattern.compile(it) }
            keepPushModel = if (config.source == 2) TraceConfigStore.INSTANCE.keepPushModel else null
        }
        isDisabled = false
        return true
    }

    val type: Long
        get() = traceConfig?.type ?: 0L

    /** 0 no config, 1 upload, 2 upload of a pushed (keep) task, 3 keep the trace on the device. */
    val traceMode: Int
        get() {
            val config = traceConfig ?: return 0
            return when {
                config.source == 2 -> 2
                !config.isAutoUpload -> 3
                else -> 1
            }
        }

    val scene: String
        get() = traceConfig?.scene ?: "unknow"

    val isNativeTrace: Boolean
        get() = traceConfig?.enableNativeCustomTrace == true

    /** Mixed mode also unwinds native-only threads; system mode samples Java threads. */
    val isMixedMode: Boolean
        get() = traceConfig?.dumpPureNative == true

    val isSystemMode: Boolean
        get() = !isMixedMode

    fun isTraceEnabled(): Boolean = traceConfig?.enablePerfMonitor == true

    fun isTracing(): Boolean = TraceState.INSTANCE.state == TraceState.State.AFTER_BEGIN_TRACE

    fun isRingBuffer(): Boolean = rollTrace

    fun isTidCollectionEnabled(): Boolean = traceConfig?.dumpPureNative == true

    fun isFastUnwindEnabled(): Boolean = traceConfig?.useFastUnwind == true && !useFallback

    fun isMainThreadOnly(): Boolean = (traceConfig?.samplingThreadPolicy ?: 1L) == 1L

    /** Native-only traces take no Java stacks. */
    fun isSkipRunningCheck(): Boolean = traceConfig?.onlyNative == true

    fun isOnlyRunnable(): Boolean = traceConfig?.onlyRunningThread == true

    fun isIdle(): Boolean = entries.isEmpty()
}
