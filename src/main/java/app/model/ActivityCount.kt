/*
 * Gson-mapped count payload holding an ActivityData under "data" and an integer reqType. clone
 * uses Object.clone, so the copy is shallow: the copy and the original share one ActivityData
 * object.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

public class ActivityCount : Cloneable {
    companion object

    @SerializedName("data")
    lateinit var data: ActivityData

    @SerializedName("reqType")
    public var reqType: Int = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.apply(this, ActivityCount::class.java, "1")
        if (result != PatchProxyResult::class.java) {
            return result as ActivityCount
        }
        return super.clone() as ActivityCount
    }
}
