package rank

import gi.c_2
import java.io.Serializable

data class RankStartupConfig(
    @field:c_2("edgeUserParameter")
    var startupParams: Map<String, StartupParam>? = null
) : Serializable {

    companion object {
        /**
         * Kept fixed so earlier serialized instances still deserialize; changing it breaks that.
         */
        const val serialVersionUID = 6804117432264261966L
    }
}
