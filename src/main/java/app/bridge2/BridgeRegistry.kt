package app.bridge2

import bridgecommon.Bridge

/**
 * The native bridges that pages may call, by namespace and method name.
 */
interface BridgeRegistry {
    fun clear()

    fun listBridges(): Map<String, List<String>>

    fun getBridge(nameSpace: String, methodName: String): Bridge<*>?

    fun registerBridge(nameSpace: String, methodName: String, bridge: Bridge<*>)
}
