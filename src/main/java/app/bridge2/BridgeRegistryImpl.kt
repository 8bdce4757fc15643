/*
 * Keeps bridges in a two-level concurrent map from namespace to method name to Bridge.
 * registerBridge fills the map, and getBridge and listBridges read it. A lookup in the host
 * namespace set on BridgeHost.config falls back to searching every namespace, subject to the
 * config's filter. listBridges mirrors this by listing the allowed methods of all namespaces under
 * the host namespace. registerBridge calls getBridge for its duplicate check. Each method first
 * calls PatchProxy, and stops early or returns the value it supplies when it reports a result.
 */
package app.bridge2

import bridgecommon.Bridge
import app.util3.CrashReporter
import com.kwai.bridge.BridgeHost
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.util.concurrent.ConcurrentHashMap

class BridgeRegistryImpl : BridgeRegistry {
    /**
     * The outer key is the namespace and the inner key is the method name. Both levels are
     * ConcurrentHashMap, so reads and writes take no outside lock.
     */
    lateinit var bridges: ConcurrentHashMap<String, ConcurrentHashMap<String, Bridge<*>>>
    
    init {
        if (!PatchProxy.applyVoid(this, BridgeRegistryImpl::class.java, "6")) {
            bridges = ConcurrentHashMap()
        }
    }

    override fun clear() {
        if (PatchProxy.applyVoid(this, BridgeRegistryImpl::class.java, "4")) {
            return
        }
        bridges.clear()
    }

    override fun listBridges(): Map<String, List<String>> {
        val patchResult = PatchProxy.apply(this, BridgeRegistryImpl::class.java, "3")
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as Map<String, List<String>>
        }

        // Maps each namespace to its method names. A host namespace, when set, also collects every
        // allowed method of every namespace, its own included.
        val bridgeNames: MutableMap<String, MutableList<String>> = HashMap()
        // The !! throws if BridgeHost.config has not been set.
        val defaultNameSpace: String? = BridgeHost.config!!.hostNamespace

        if (!defaultNameSpace.isNullOrEmpty()) {
            bridgeNames[defaultNameSpace] = ArrayList()
        }

        val keys: Set<String> = bridges.keys
        for (nameSpace in keys) {
            var bridgeMethodNames: MutableList<String>? = bridgeNames[nameSpace]
            if (bridgeMethodNames == null) {
                bridgeMethodNames = ArrayList()
                bridgeNames[nameSpace] = bridgeMethodNames
            }

            val bridgeList: ConcurrentHashMap<String, Bridge<*>>? = bridges[nameSpace]
            if (bridgeList != null) {
                val methodKeys: Set<String> = bridgeList.keys
                // The host namespace's own methods are not added directly; they reach its list
                // only through the filtered loop below. Example: host h holds a denied m and
                // namespace x holds an allowed n, which gives h -> [n] and x -> [n].
                if (nameSpace != defaultNameSpace) bridgeMethodNames.addAll(methodKeys)
                for (method in methodKeys) {
                    // A null filter counts as allowing, since only an explicit false skips the
                    // method. When no host namespace is set, bridgeNames has no entry for it and
                    // the add is skipped.
                    if (BridgeHost.config!!.filter?.allows(nameSpace, method) == false) continue
                    bridgeNames[defaultNameSpace]?.add(method)
                }
            }
        }

        return bridgeNames
    }

    override fun getBridge(nameSpace: String, methodName: String): Bridge<*>? {
        val patchResult = PatchProxy.applyTwoRefs(nameSpace, methodName, this, BridgeRegistryImpl::class.java, "2")
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as Bridge<*>?
        }
        // An exact hit is returned without consulting the filter.
        var bridge: Bridge<*>? = bridges[nameSpace]?.get(methodName)

        // Keys are scanned in the map's iteration order, so when several namespaces hold the
        // method, the first allowed one wins.
        if (bridge == null && nameSpace == BridgeHost.config!!.hostNamespace) {
            // A method denied for the namespace holding it is skipped, so null is returned when
            // no allowed one is found.
            for (key in bridges.keys) {
                bridge = bridges[key]?.get(methodName)
                if (bridge != null && BridgeHost.config!!.filter?.allows(key, methodName) == false) bridge = null
                if (bridge != null) {
                    return bridge
                }
            }
        }

        return bridge
    }

    override fun registerBridge(nameSpace: String, methodName: String, bridge: Bridge<*>) {
        if (PatchProxy.applyVoidThreeRefs(nameSpace, methodName, bridge, this, BridgeRegistryImpl::class.java, "1")) {
            return
        }
        if (!PatchProxy.applyVoidTwoRefs(nameSpace, methodName, this, BridgeRegistryImpl::class.java, "5")) {
            // getBridge falls back across namespaces, so registering into the host namespace
            // treats a method already held by any allowed namespace as a duplicate. A duplicate is
            // only reported to CrashReporter; registration still goes on and replaces any earlier
            // entry.
            if (BridgeHost.config!!.enableDuplicateCheck && BridgeHost.config!!.whiteList?.contains(nameSpace) != true && getBridge(nameSpace, methodName) != null) {
                val e = IllegalStateException("duplication Bridge: $nameSpace.$methodName")
                CrashReporter.logCrash(e)
            }
        }
        if  (bridges[nameSpace] == null) {
            // putIfAbsent keeps a map that another thread installed between the check and this
            // call, so the lookup below writes into the shared inner map.
            bridges.putIfAbsent(nameSpace, ConcurrentHashMap())
        }
        bridges[nameSpace]!!.set(methodName, bridge)
    }
}
