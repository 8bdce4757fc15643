/*
 * Holds timing settings, an enabled flag and a custom-parameter supplier for a BlockMonitor,
 * assembled through a chainable Builder. Unset timing values fall back to defaults that depend on
 * the device's total RAM, which is read once and shared by both default lookups.
 */
package app.block.config

import android.app.ActivityManager
import android.content.Context
import app.monitor.AppContext
import app.monitor.ConfigBuilder
import com.kwai.performance.fluency.block.monitor.BlockMonitor

class BelvaRenConfig(
    @JvmField val timeoutMillis: Long,
    @JvmField val thresholdMillis: Long,
    @JvmField val enabled: Boolean,
    @JvmField val customParamsInvoker: () -> Map<String, Any>,
) : ConfigBuilder<BlockMonitor>() {

    class Builder : ConfigBuilder.Buildable<BelvaRenConfig> {

        @JvmField var timeoutMillis: Long? = null
        @JvmField var thresholdMillis: Long? = null
        @JvmField var enabled: Boolean = true
        @JvmField var customParams: (() -> Map<String, Any>)? = null

        companion object {

            /**
             * Read lazily, once per process, from ActivityManager in bytes; AppContext.get() must
             * already return a context on first access.
             */
            val totalMemory: Long by lazy {
                val activityManager = AppContext.get()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                return@lazy memoryInfo.totalMem
            }

            // Devices with more RAM get shorter defaults.
            private val defaultTimeoutMillis: Long by lazy {
                // The comparisons are strict: 4 GiB gives 1000 ms, 2 GiB gives 2000 ms, and
                // exactly 1.5 GiB falls through to 3000 ms.
                when {
                    totalMemory > (3.5 * 1024 * 1024 * 1024) -> 1000
                    totalMemory > (1.5 * 1024 * 1024 * 1024) -> 2000
                    else -> 3000
                }.toLong()
            }

            private val defaultThresholdMillis: Long by lazy {
                when {
                    // Uses the same RAM tiers as the timeout; for example, 2 GiB gives 250 ms.
                    totalMemory > (3.5 * 1024 * 1024 * 1024) -> 100
                    totalMemory > (1.5 * 1024 * 1024 * 1024) -> 250
                    else -> 500
                }.toLong()
            }

        }

        fun setTimeoutMillis(timeoutMillis: Long): Builder {
            this.timeoutMillis = timeoutMillis
            return this
        }

        fun setThresholdMillis(thresholdMillis: Long): Builder {
            this.thresholdMillis = thresholdMillis
            return this
        }

        fun setCustomParams(customParamsInvoker: () -> Map<String, Any>): Builder {
            this.customParams = customParamsInvoker
            return this
        }

        /**
         * Null fields take the RAM-based defaults. A missing supplier becomes one returning an
         * empty map. The enabled flag stays true unless the field is assigned directly.
         */
        override fun build(): BelvaRenConfig {
            return BelvaRenConfig(
                timeoutMillis ?: defaultTimeoutMillis,
                thresholdMillis ?: defaultThresholdMillis,
                enabled,
                customParams ?: {
                    mapOf()
                }
            )
        }

    }

}
