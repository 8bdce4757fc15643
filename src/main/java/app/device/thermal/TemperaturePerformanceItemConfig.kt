/*
 * Gson-mapped, serializable pair of a nullable string value and an integer score.
 */
package app.device.thermal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemperaturePerformanceItemConfig(

  @SerializedName("value")
  val value: String?,

  @SerializedName("score")
  val score: Int
) : Serializable
