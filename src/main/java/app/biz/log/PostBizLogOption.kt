/*
 * Builds the logging options for the "post" business through one shared instance. Each LogOption
 * it returns has log level 2, a sampling rate read from a switch config with a default of 0.1, and
 * a tail interceptor. That interceptor copies a taskId extra parameter into each event's params as
 * task_id. The interceptor is created once in the constructor and reused by the options that
 * provideOption builds.
 */
package app.biz.log

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.switchconfig.SwitchConfigManager
import com.velbeno.gifshow.biz.monitor.log.LogOption
import com.velbeno.gifshow.biz.monitor.log.MonitorLogger
import logchain.ServiceHolder
import zp2.LogEvent

class PostBizLogOption : MonitorLogger() {
    companion object {
        val instance = PostBizLogOption()
    }

    /**
     * Assigned in init unless the proxy call there reports the constructor as handled; if it is
     * left unassigned, provideOption throws UninitializedPropertyAccessException when it reads it.
     */
    lateinit var tailInterceptor: TaskIdInterceptor

    init {
        if (!PatchProxy.applyVoid(this, PostBizLogOption::class.java, "1")) {
            tailInterceptor = TaskIdInterceptor()
        }
    }

    class TaskIdInterceptor : ServiceHolder {
        /**
         * If the proxy call returns anything other than the PatchProxyResult class object, that
         * value is returned and the body is skipped; otherwise the chain builds the event first
         * and task_id is added afterwards.
         */
        override fun intercept(chain: ServiceHolder.Chain): LogEvent {
            val result = PatchProxy.applyOneRefs(chain, this, TaskIdInterceptor::class.java, "1")
            if (result != PatchProxyResult::class.java) {
                return result as LogEvent
            }
            val sdkEvent = chain.proceed()

            val option = chain.option()
            // A taskId key mapped to null is skipped. A non-String value fails the String cast.
            // params() must really be a HashMap, or its cast fails.
            if (option.extraParams().containsKey("taskId")) {
                val value = option.extraParams()["taskId"]
                if (value != null) {
                    (sdkEvent.params() as HashMap<String, Any>)["task_id"] = value as String
                }
            }
            return sdkEvent
        }
    }

    override fun provideOption(): LogOption {
        val result = PatchProxy.apply(this, PostBizLogOption::class.java, "2")
        if (result != PatchProxyResult::class.java) {
            return result as LogOption
        }
        val option = LogOption()
        if (!PatchProxy.applyVoidOneRefs("post", option, LogOption::class.java, "3")) {
            option.bizName = "post"
        }
        option.logLevel = 2
        // Assigns a new one-element list under the TAIL insert point, replacing whatever was
        // stored there.
        option.interceptors()[LogOption.InsertEvent.TAIL] = arrayListOf(tailInterceptor)
        // Reads the androidPostBizLogSamplingRate switch as a Double and falls back to 0.1 when no
        // value is configured.
        option.sampleRate = SwitchConfigManager.getInstance()
            .getValue("androidPostBizLogSamplingRate", Double::class.java, 0.1)
        return option
    }
}
