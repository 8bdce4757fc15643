/*
 * Gson model: JSON key edgeUserParameter maps names to RankStartupParams, null when absent; fixed
 * serialization id.
 */
package rank

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RankStartupConfig(
    @field:SerializedName("edgeUserParameter")
    var startupParams: Map<String, RankStartupParams>? = null
) : Serializable {

    companion object {
        const val serialVersionUID = 6804117432264261966L
    }
}
