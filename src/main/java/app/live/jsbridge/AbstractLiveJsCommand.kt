/*
 * Base for bridge commands called from a JS page. registerMethod stores the method id and service
 * manager. invoke then checks, on a Main-dispatcher scope, that the host page has the method
 * registered and that the filter accepts it. doExecute decodes the JSON params into the subclass's
 * invoker class, passes them to convertResult and reports the outcome to the resolver.
 * registerMethod must run before invoke, because commandId and serviceManager are lateinit.
 * destroy cancels the shared scope.
 */
package app.live.jsbridge

import com.google.gson.Gson
import com.kuaishou.live.jsbridge.LiveJsBridgeLogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log3.LiveLog
import ty.ServiceManager

abstract class AbstractLiveJsCommand : LiveJsInvoker {
    lateinit var commandId: LiveJsMethod

    lateinit var serviceManager: ServiceManager

    /**
     * True only when the command's namespace is in LiveJsAllowedMethods.ALLOWED_METHODS; the flag
     * is passed to the result's JSON encoding.
     */
    var whitelisted: Boolean = false

    /**
     * Created on first use; after destroy cancels it, coroutines launched by invoke are cancelled.
     */
    val scope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    abstract override fun getInvokerClass(): Class<*>?

    final override fun destroy() {
        scope.cancel()
    }

    final override fun registerMethod(commandId: LiveJsMethod, serviceManager: ServiceManager) {
        this.commandId = commandId
        this.serviceManager = serviceManager
        this.whitelisted = LiveJsAllowedMethods.ALLOWED_METHODS.contains(commandId.namespace)
    }

    final override fun invoke(params: LiveJsSource, resolver: LiveJsCommandCallback, jsPage: LiveJsInvoker.LiveJsInvokerCallback) {
        LiveLog.log(
            LiveJsBridgeLogTag.COMMON,
            "AbstractLiveJsCommand.execute: ${commandId.name}.${commandId.namespace} $params $jsPage"
        )
        // Both rejections below are reported as success results carrying a message, not as
        // failures.
        scope.launch {
            val pageHost = serviceManager.getService(LiveKrnPageHost::class.java)
            // 方法未注册
            val methodNode = pageHost.findBridgeMethod(params.sourceName, params.sourceId)
            if (methodNode == null) {
                resolver.handleCommandResult(LiveJsCommandResult.success("command is not registered"))
                return@launch
            }
            // 方法注册的调用场景不对
            if (!(jsPage.filter ?: pageHost.getSessionFilter()).accept(methodNode)) {
                resolver.handleCommandResult(LiveJsCommandResult.success("command is not available in current scene"))
                return@launch
            }

            doExecute(params, resolver, jsPage)
        }
    }

    suspend fun doExecute(
        params: LiveJsSource,
        resolver: LiveJsCommandCallback,
        jsPage: LiveJsInvoker.LiveJsInvokerCallback
    ) {
        // Exceptions from decoding, convertResult or encoding are caught and reported as a failure
        // result instead of escaping the coroutine.
        try {
            // stays null when there is no params string or no class to decode it into
            var cmdParam: Any? = null
            val paramsJson = params.sourceUrl
            if (paramsJson != null) {
                val invokerClass = getInvokerClass()
                if (invokerClass != null) {
                    cmdParam = decodeParams(paramsJson, invokerClass)
                }
            }
            val result = convertResult(
                data = cmdParam,
                context = jsPage
            )
            encodeResult(
                result = result,
                needResultCode = jsPage.context != LiveJsPlatform.NATIVE
            )
            LiveLog.log(
                LiveJsBridgeLogTag.COMMON,
                "AbstractLiveJsCommand.execute: ${commandId.name}.${commandId.namespace} result: $result"
            )
            resolver.handleCommandResult(result)
        } catch (exception: Exception) {
            resolver.handleCommandResult(LiveJsCommandResult.failure(exception))
        }
    }

    private suspend fun decodeParams(paramsJson: String, invokerClass: Class<*>): Any? {
        // Decoding runs on the dispatcher from Dispatchers.Default rather than on the Main scope.
        return withContext(Dispatchers.Default) {
            Gson().fromJson(paramsJson, invokerClass)
        }
    }

    private suspend fun encodeResult(result: LiveJsCommandResult, needResultCode: Boolean): String {
        return withContext(Dispatchers.Default) {
            result.toJson(whitelisted, needResultCode)
        }
    }

    /**
     * Receives the decoded params, or null if none were decoded, and runs inside the Main scope.
     */
    abstract suspend fun convertResult(data: Any?, context: LiveJsInvoker.LiveJsInvokerCallback): LiveJsCommandResult
}
