/*
 * Immutable Gson-mapped record of a user id, uniqId and data string that is also
 * Java-serializable.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RuntimeData (
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("uniqId")
    val uniqId: String,
    @SerializedName("data")
    val data: String
) : Serializable
