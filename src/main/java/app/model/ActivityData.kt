/*
 * Gson-mapped record of a Long countor and a String objectID, copied field by field through
 * Object.clone. Reading objectID before Gson or code assigns it throws
 * UninitializedPropertyAccessException.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

public class ActivityData : Cloneable {

    @SerializedName("countor")
    public var countor: Long = 0

    @SerializedName("objectID")
    lateinit var objectID: String

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.apply(this, ActivityData::class.java, "1")
        if (result != PatchProxyResult::class.java) {
            return result as ActivityData
        }
        return super.clone() as ActivityData
    }
}
