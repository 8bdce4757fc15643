/*
 * Builds a map of the bridge methods supported for a context, grouped by key, and adds canIUse to
 * the "tool" list.
 */
package bridge

import bridgecore.BridgeContext
import com.kwai.bridge.BridgeManager
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

/**
 * @Description 获取bridge方法列表
 */
object CapabilityBridge {
    @JvmStatic
    fun buildToolCapabilities(context: BridgeContext): Map<String, List<String>> {
        // If applyOneRefs returns anything other than the PatchProxyResult class object, that
        // value is returned as the map and the lookup below is skipped.
        val result = PatchProxy.applyOneRefs(context, null, CapabilityBridge.javaClass, "3")
        if (result !== PatchProxyResult::class.java) {
            return result as Map<String, List<String>>
        }
        val hashMap = BridgeManager.instance.getSupportedMethods(context) as MutableMap<String, List<String>>
        var list = hashMap["tool"]
        // Creates and stores an empty "tool" list when the key is missing, so canIUse can still be
        // added. The list is changed in place and the same map object is returned.
        if (list == null) {
            list = ArrayList<String>()
            hashMap.put("tool", list)
        }
        (list as MutableList<String>).add("canIUse")
        return hashMap
    }
}
