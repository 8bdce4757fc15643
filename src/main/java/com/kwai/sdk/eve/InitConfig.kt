/*
 * Gathers the SDK's startup settings from a mutable Builder into one read-only object. Callers
 * fill in the Builder's fields, then pass it to the InitConfig constructor, which reads each field
 * once. Setting a Builder field afterwards does not change an InitConfig that was already built.
 * Builder fields left null are replaced with default objects, and the default providers supply
 * fixed answers. The one exception is the coverage statistics provider, which has no Builder field
 * and asks the switch configuration again on every read.
 */
package com.kwai.sdk.eve

import android.content.Context
import androidx.annotation.Keep
import cachestats.CacheStats
import cachestrategy.CachePolicy
import com.kwai.sdk.eve.internal.featurecenter.EveFeatureCenterConfig
import com.kwai.sdk.eve.internal.featurecenter.FeatureCenterSwitchConfig
import com.kwai.sdk.switchconfig.SwitchConfigManager
import eveconfig.CacheConfig
import eveconfig.FeatureFlags
import eveconfig.LogConfig
import eveconfig.ModuleFlags
import eveconfig.PageTrackerCache
import eveconfig.ThresholdConfig
import eveconfig.ValueProvider
import app.event3.ProtoEventMapper
import io.reactivex.Observable
import app.pack.EvePackConfig
import pageload.PageLoadRecord
import kotlin.Pair
import taskconfig.TaskConfig

class InitConfig(builder: Builder) {

    /**
     * 错误处理器，允许为空。
     */
    val errorHandler: CacheStats? = builder.errorHandler

    /**
     * When the Builder leaves this null, each InitConfig creates its own default CacheConfig, with
     * empty maps and fresh CachePolicy and ThresholdConfig objects.
     */
    val cacheConfig: CacheConfig = builder.cacheConfig ?: CacheConfig(
        false, null, CachePolicy(), true, emptyMap(), emptyMap(),
        ThresholdConfig(), ThresholdConfig()
    )

    val featureFlags: FeatureFlags = builder.featureFlags ?: FeatureFlags()

    val moduleFlags: ModuleFlags = builder.moduleFlags ?: ModuleFlags()

    val context: Context = builder.context

    /**
     * A null netConfig falls back to the shared EvePackConfig.DEFAULT instance instead of a new
     * object.
     */
    val netConfig: EvePackConfig = builder.netConfig ?: EvePackConfig.DEFAULT

    /**
     * 增强插件特性中心总配置
     */
    val enabled: Boolean = builder.enabled

    /**
     * 增强插件特性中心开关配置
     */
    val featureSwitchConfig: FeatureCenterSwitchConfig = builder.featureSwitchConfig ?: FeatureCenterSwitchConfig()

    val featureCenterConfig: EveFeatureCenterConfig = builder.enhancedFeatureConfig ?: EveFeatureCenterConfig();

    val taskConfig: TaskConfig = builder.taskConfig

    val headerProvider: Function1<String, Observable<Pair<String, String>>>? = builder.headerProvider

    val tags: List<String> = builder.tags

    val paramsProvider: ProtoEventMapper = builder.paramsProvider

    val logConfig: LogConfig = builder.logConfig ?: LogConfig()

    val maxRetries: Int = builder.maxRetries

    val packageSource: EveTaskPackageSource = builder.packageSource

    /**
     * Each InitConfig owns one PageLoadRecord, which the default stateProvider returns on every
     * read, so all callers of that default share the same instance.
     */
    private val stateHolder = PageLoadRecord()

    val stateProvider: ValueProvider<PageLoadRecord> = builder.stateProvider ?: object : ValueProvider<PageLoadRecord> {
        override val value: PageLoadRecord
            get() = stateHolder
    }

    /**
     * The default provider reports false on every read, whatever value the enabled field holds.
     */
    val enabledProvider: ValueProvider<Boolean> = builder.enabledProvider ?: object : ValueProvider<Boolean> {
        override val value: Boolean
            get() = false
    }

    //需要过度计算的task
    val calculateTasks: List<String> = builder.calculateTasks ?: listOf("EveGlobalFeatureCalculate")

    /**
     * The default from the Builder returns an empty map for any key.
     */
    val extras: Function1<String, Any?> = builder.extras

    val callback: PageTrackerCache? = builder.callback

    // 覆盖率统计配置，每次读取时从开关配置中获取
    val coverageStatsProvider: ValueProvider<CoverageStatsConfig> = object : ValueProvider<CoverageStatsConfig> {
        // Each read calls SwitchConfigManager again, so a change to the switch takes effect
        // without rebuilding InitConfig. The read passes a disabled CoverageStatsConfig as the
        // fallback value.
        override val value: CoverageStatsConfig
            get() = SwitchConfigManager.getInstance()
                .getValue("eve_coverage_stats_config", CoverageStatsConfig::class.java, CoverageStatsConfig())
    }

    @Keep
    data class CoverageStatsConfig(val enabled: Boolean = false)

    companion object {
    }

    /**
     * Only context is required here; every other field has a default or may stay null and be
     * resolved by InitConfig.
     */
    class Builder(val context: Context) {
        /**
         * 如果想要设置缓存配置，则传入配置，如果不想设置缓存参数，则使用默认参数
         */
        var cacheConfig: CacheConfig? = null
        /**
         * 设置错误监听器
         */
        var errorHandler: CacheStats? = null
        /**
         * 模块开关，用于控制模块功能是否生效，未赋值时，使用默认配置
         */
        var moduleFlags: ModuleFlags? = null
        /**
         * 功能开关，用于控制功能流程是否使用，未赋值时，使用默认配置
         */
        var featureFlags: FeatureFlags? = null
        /**
         * 网络请求配置，未赋值时，使用默认配置
         */
        var netConfig: EvePackConfig? = null
        /**
         * 增强插件总配置
         */
        var enabled: Boolean = false
        /**
         * 增强插件特性中心配置
         */
        var enhancedFeatureConfig: EveFeatureCenterConfig? = null

        var featureSwitchConfig: FeatureCenterSwitchConfig? = null

        var taskConfig: TaskConfig = TaskConfig(0L, emptyList())

        var headerProvider: Function1<String, Observable<Pair<String, String>>>? = null

        var tags: List<String> = emptyList()

        var paramsProvider: ProtoEventMapper = ProtoEventMapper.DEFAULT

        var logConfig: LogConfig? = null

        /**
         * Passed through unchanged; there is no range check, so zero or negative values reach the
         * consumer as given.
         */
        var maxRetries: Int = 2

        var packageSource: EveTaskPackageSource = EveTaskPackageSource.RecoServer

        var stateProvider: ValueProvider<PageLoadRecord>? = null

        var enabledProvider: ValueProvider<Boolean>? = null

        /**
         * Only null is replaced with the single default task name; an empty list stays empty, so
         * no tasks are listed.
         */
        var calculateTasks: List<String>? = null

        var extras: Function1<String, Any?> = { _ -> emptyMap<String, String>() }

        var callback: PageTrackerCache? = null
    }
}
