/*
 * Runs the asynchronous start-up sequence for the plugin framework and, at the end, releases any
 * thread waiting for it. First it clears stored plugin state after a system fingerprint change or
 * an app version change. It then registers split and feature plugin configs with the Dva install
 * manager and picks which feature config to apply by matching the pending, current and file
 * configs against newly installed plugins. After that it sets up class verification, the so loader
 * reporter, the increment patch directory and switch-driven flags. Almost every step is guarded by
 * a PatchProxy call: a true result skips the step, and an apply result other than
 * PatchProxyResult::class.java is used instead of the computed value.
 */
package com.kwai.framework.plugin

import android.app.Application
import android.os.Looper
import com.kwai.framework.plugin.downloader.PluginDownloadExtension
import com.kwai.plugin.dva.Dva
import com.kwai.plugin.dva.repository.model.PluginConfig
import com.kwai.plugin.dva.split.SplitInstallHandler
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.privacy.interceptors.PackageManagerInterceptor
import com.kwai.sdk.switchconfig.SwitchConfigManager
import com.velbeno.utility.Log
import dex2oat.AutoPullFeatureConfigTask
import dex2oat.ClassVerifyInitRunnable
import app.dex2oat.ClassVerifyInitTask
import app.dex2oat.ClassVerifyManager
import app.dex2oat.FeatureDex2OatManager
import dex2oat.FeatureRestoreSetup
import dex2oat.FeatureSplitStore
import app.dex2oat.InstallFeaturesRestoreTask
import dex2oat.MainProcessVerifyHandler
import dvaconfig.DvaConfig
import dvautil.AppLinkLog
import dvautil.ProcessUtils
import env.AppEnv
import featurenative.NativeFeatureRegistry
import featureso.FeatureSoLoader
import featuresplit.FeatureInstallListener
import featuresplit.FeatureSplitManager
import config.flags.GlobalConfig
import increment.IncrementPatcher
import increment.PluginDataManager
import prefs.NewUserPrefs
import prefsutil.PrefsUtils
import reporter.DefaultVerifyHandler
import reporter.PluginLoadReporter
import scheduler.AsyncScheduler
import splitloader.SplitLoader
import splitloader.SplitPreloadTask
import app.task.TaskExecutors
import verifyhandler.VerifyHandlerRegistry
import waiter.InitWaiter
import java.io.File
import java.util.Collections

/**
 * startTime is a millisecond timestamp; the total async init cost logged near the end of run is
 * measured from it.
 */
class PluginInitTask(
    val startTime: Long,
) : Runnable {

    override fun run() {
        // When PatchProxy handles method "108", nothing below runs, including the latch countDown
        // and semaphore release at the end.
        if (PatchProxy.applyVoidLongWithListener(PluginModule::class.java, "108", null, startTime)) {
            return
        }
        // After a system update, all installed plugins, their database rows and the cached configs
        // are wiped, and the new system is recorded. A failing database delete is ignored so
        // startup continues.
        if (PluginModule.isEnabled()) {
            // A result other than PatchProxyResult::class.java stands in for the whole fingerprint
            // check, so no plugins are cleared in that case.
            val systemUpdateResult = PatchProxy.apply(PluginModule.INSTANCE, PluginModule::class.java, "49")
            if (systemUpdateResult != PatchProxyResult::class.java) {
                systemUpdateResult as Boolean
            } else if (PluginModule.versionState().isFingerprintChanged) {
                Log.w("PluginManager", "system update, need delete all plugin")
                Dva.instance().pluginInstallManager.clearAllPlugins()
                val dataManager = PluginModule.manager()
                if (!PatchProxy.applyVoid(dataManager, PluginDataManager::class.java, "7")) {
                    try {
                        dataManager.database().pluginDao().deleteAll()
                    } catch (ignore: Throwable) {
                    }
                }
                // The new fingerprint, the cleared cached configs and the reset dex2oat counters
                // are recorded only after the plugins and database rows are removed.
                PluginModule.versionState().saveFingerprint()
                PluginModule.store().saveCachedPluginConfigs(null)
                FeatureDex2OatManager.INSTANCE.resetCounters()
            }
            // The same PatchProxy rule applies to the app-update check: a replacement result skips
            // both the version-name comparison and the version-change reset.
            val appUpdateResult = PatchProxy.apply(PluginModule.INSTANCE, PluginModule::class.java, "50")
            if (appUpdateResult != PatchProxyResult::class.java) {
                appUpdateResult as Boolean
            } else {
                if (!PatchProxy.applyVoid(PluginModule.INSTANCE, PluginModule::class.java, "51")) {
                    try {
                        // The version name from the build config is compared with the one reported
                        // by the package manager. A mismatch is only logged as a warning, and any
                        // exception from the lookup is ignored.
                        val buildVersionName = GlobalConfig.VERSION_NAME
                        val packageManager = PluginModule.appContext.packageManager
                        val versionName = PackageManagerInterceptor.getPackageInfo(
                            packageManager,
                            PluginModule.appContext.packageName,
                            0
                        ).versionName
                        if (buildVersionName != versionName) {
                            Log.w(
                                "PluginManager",
                                IllegalStateException(
                                    "version name from build config: $buildVersionName, from pkg manager: $versionName"
                                ).toString()
                            )
                        }
                    } catch (ignore: Throwable) {
                    }
                }
                // On a version change, the current, pending and cached plugin configs are cleared,
                // so the config selection further down starts again from the local config file.
                if (PluginModule.versionState().isVersionChanged) {
                    Log.i("PluginManager", "app update, need stored config")
                    PluginModule.store().saveCurrentConfig(null)
                    PluginModule.store().savePendingConfig(null)
                    PluginModule.store().saveCachedPluginConfigs(null)
                    // A null or empty stored version leaves isNewUser untouched. Any other value
                    // stores isNewUser as false before the new version is saved.
                    val randomNumberVersion = NewUserPrefs.getVersion()
                    if (!randomNumberVersion.isNullOrEmpty()) {
                        val editor = NewUserPrefs.prefs.edit()
                        editor.putBoolean("isNewUser", false)
                        PrefsUtils.apply(editor)
                    }
                    PluginModule.versionState().saveVersion()
                    FeatureDex2OatManager.INSTANCE.resetCounters()
                    // resetState runs after saveVersion and the counter reset, as the last step of
                    // the version-change branch.
                    PluginModule.resetState()
                }
            }
        }

        if (!PatchProxy.applyVoid(FeatureSplitStore, FeatureSplitStore::class.java, "8")) {
            // Each stored feature split whose name passes isValid is handed to Dva as a
            // PluginConfig with version 0, an empty url and a null md5. A null list skips the
            // update, but an empty filtered list is still passed on.
            FeatureSplitStore.list()?.filter { FeatureSplitStore.isValid(it.pluginName()) }
                ?.map { PluginConfig(it.pluginName(), 0, "", null) }?.let {
                    Dva.instance().pluginInstallManager.updatePluginConfigs(it)
                }
        }

        FeatureSplitManager.featureSource().cachedDetails()?.splits?.forEach { featureInfo ->
            featureInfo.getPrimaryLibData(PluginModule.appContext)
            featureInfo.getApkDataList(PluginModule.appContext)
        }
        if (PluginModule.isEnabled()) {
            if (!PatchProxy.applyVoid(FeatureSplitStore, FeatureSplitStore::class.java, "9")) {
                Log.i("PluginManager", "autoPullFeatureConfig() exec.")
                // The config pull is only posted to AsyncScheduler. run does not wait for it.
                AsyncScheduler.instance.post(AutoPullFeatureConfigTask)
            }
        }

        // init plugin & load plugin
        val context = PluginModule.appContext
        if (!PatchProxy.applyVoidOneRefs(context, SplitLoader, SplitLoader::class.java, "3")) {
            // SplitLoader keeps the Application itself when the context is one, and otherwise its
            // applicationContext. The split preload is submitted to the IO pool and is not awaited
            // here.
            val appContext = context as? Application ?: context.applicationContext
            SplitLoader.appContext = appContext
            Dva.instance().pluginInstallManager.registerSplitHandler(SplitInstallHandler)
            if (!PatchProxy.applyVoidOneRefs(context, SplitLoader, SplitLoader::class.java, "4")) {
                TaskExecutors.getIoPool().submit(SplitPreloadTask(context))
            }
        }
        Log.i("PluginManager", "start asyncinit split plugin")
        // Blocks this thread until SplitLoader's init future completes. An exception thrown by get
        // leaves run, and every step below is skipped.
        SplitLoader.initFuture().get()

        Log.i("PluginManager", "start asyncinit feature plugin")
        // Feature configs are built only while initLatch has not reached zero. The countDown below
        // closes this block, so a later run does not add the same configs again.
        if (!PatchProxy.applyVoid(FeatureSplitManager, FeatureSplitManager::class.java, "6") &&
            FeatureSplitManager.initLatch.count != 0L
        ) {
            if (!PatchProxy.applyVoid(FeatureSplitManager, FeatureSplitManager::class.java, "9")) {
                // For each split, the apk with abi "master" becomes a type 1 config, and every
                // other apk becomes a type 2 config with no dependencies. Example: split "foo"
                // with a master apk and one arm64 apk gives a type 2 config named
                // splitPluginName("foo", arm64 apk) and a type 1 config "foo" that depends on it
                // plus the split's declared dependencies.
                val featureDetails = FeatureSplitManager.mSource.loadDetails()
                val nativeFeatureEnabled = NativeFeatureRegistry.isEnabled(FeatureSplitManager.mContext)
                featureDetails?.splits?.forEach { info ->
                    val apkDataList = info.getApkDataList(FeatureSplitManager.mContext) ?: emptyList()
                    // Each split must list an apk whose abi is "master". Otherwise !! throws and
                    // the rest of run is skipped.
                    val masterApk = apkDataList.find { it.abi == "master" }!!
                    val splitApks = apkDataList.filter { it.abi != "master" }
                    val splitPluginNames = splitApks.map {
                        FeatureSplitManager.splitPluginName(info.splitName, it)
                    }
                    val dependencies = splitPluginNames + (info.dependencies ?: emptyList())
                    for (apk in splitApks) {
                        val pluginName = FeatureSplitManager.splitPluginName(info.splitName, apk)
                        FeatureSplitManager.splitPluginNames.add(pluginName)
                        // In both configs the version is the md5 string's hashCode, and the url
                        // has every "assets" replaced by "asset".
                        FeatureSplitManager.featurePluginConfigs.add(
                            PluginConfig(
                                pluginName,
                                apk.md5.hashCode(),
                                apk.url.replace("assets", "asset"),
                                apk.md5,
                                emptyList(),
                                2
                            )
                        )
                    }
                    FeatureSplitManager.featurePluginConfigs.add(
                        PluginConfig(
                            info.splitName,
                            masterApk.md5.hashCode(),
                            masterApk.url.replace("assets", "asset"),
                            masterApk.md5,
                            dependencies,
                            1
                        )
                    )
                    val soListResult = PatchProxy.applyOneRefs(
                        info,
                        FeatureSplitManager,
                        FeatureSplitManager::class.java,
                        "10"
                    )
                    @Suppress("UNCHECKED_CAST")
                    val soList: List<String> = if (soListResult != PatchProxyResult::class.java) {
                        soListResult as List<String>
                    } else if (!info.libData.isNullOrEmpty()) {
                        // so names without the "lib" prefix and ".so" suffix
                        info.libData[0].jniLibs?.map {
                            // Only the first libData entry's jniLibs are used. Example: "
                            // libfoo.so " is trimmed to "libfoo.so", loses its first "lib" to
                            // become "foo.so", then loses ".so" to become "foo".
                            it.name.trim().replaceFirst("lib", "").replace(".so", "")
                        } ?: Collections.emptyList()
                    } else {
                        emptyList()
                    }
                    // Only splits with at least one native library are recorded in featureSoMap.
                    // They are also added to nativeFeatures when NativeFeatureRegistry is enabled
                    // for the context.
                    if (!soList.isEmpty()) {
                        val splitName = info.splitName
                        if (!PatchProxy.applyVoidTwoRefs(
                                splitName,
                                soList,
                                FeatureSoLoader,
                                FeatureSoLoader::class.java,
                                "4"
                            )
                        ) {
                            FeatureSoLoader.featureSoMap.put(splitName, soList)
                        }
                        if (nativeFeatureEnabled) {
                            val featureName = info.splitName
                            if (!PatchProxy.applyVoidOneRefs(
                                    featureName,
                                    NativeFeatureRegistry,
                                    NativeFeatureRegistry::class.java,
                                    "2"
                                )
                            ) {
                                NativeFeatureRegistry.nativeFeatures.add(featureName)
                            }
                        }
                    }
                }
                // Without installConfigsOnInit, the configs are only collected in
                // featurePluginConfigs and are not passed to Dva here.
                if (FeatureSplitManager.installConfigsOnInit) {
                    Dva.instance().pluginInstallManager.updatePluginConfigs(FeatureSplitManager.featurePluginConfigs)
                }
            }
            // The install listener is added and the latch counted down even when PatchProxy took
            // over step "9", as long as the outer check passed.
            Dva.instance().pluginInstallManager.addInstallListener(FeatureInstallListener)
            FeatureSplitManager.initLatch.countDown()
        }
        // SoDirSource is registered on every run, whatever the state of initLatch.
        Dva.instance().pluginInstallManager.addInstallListener(SoDirSource)
        // Wrapping the selection in run lets return@run stop after the first config that gets
        // applied.
        run {
            if (PluginModule.isEnabled() &&
                !PatchProxy.applyVoid(PluginModule.INSTANCE, PluginModule::class.java, "53") &&
                !PatchProxy.applyVoid(PluginModule.INSTANCE, PluginModule::class.java, "54")
            ) {
                // newPlugins holds installed plugins whose names are missing from the config read
                // from the local reader. If the read throws, the previous list is empty and every
                // installed plugin counts as new.
                val installedPlugins = Dva.instance().pluginInstallManager.pluginConfigs
                @Suppress("UNCHECKED_CAST")
                val prevConfigPlugins = try {
                    PluginModule.localConfigReader().read() as List<PluginConfig>
                } catch (e: Exception) {
                    emptyList<PluginConfig>()
                }
                val newPlugins = installedPlugins.filter { installedConfig ->
                    prevConfigPlugins.none { it.name == installedConfig.name }
                }
                val cachedExtraFeaturesConfig = PluginModule.store().currentConfig()
                val cachedFeaturesConfig = PluginModule.store().pendingConfig()
                // Priority is pending config, then current config, then the config file. A
                // matching pending config is promoted to current and the pending slot is cleared.
                // A pending or current config that does not match is deleted, so it is not retried
                // on the next start.
                if (cachedFeaturesConfig != null) {
                    if (PluginModule.configMatcher().matches(cachedFeaturesConfig.pluginConfigs(), newPlugins)) {
                        PluginModule.store().saveCurrentConfig(cachedFeaturesConfig)
                        PluginModule.store().savePendingConfig(null)
                        PluginModule.applyFeatureConfig(cachedFeaturesConfig.pluginConfigs(), installedPlugins)
                        return@run
                    }
                    PluginModule.store().savePendingConfig(null)
                }
                if (cachedExtraFeaturesConfig != null) {
                    if (PluginModule.configMatcher().matches(cachedExtraFeaturesConfig.pluginConfigs(), newPlugins)) {
                        PluginModule.applyFeatureConfig(cachedExtraFeaturesConfig.pluginConfigs(), installedPlugins)
                        return@run
                    }
                    PluginModule.store().saveCurrentConfig(null)
                }
                val configFromFile = PluginModule.loadConfigFromFile()
                // If neither a config file exists nor one matches, an empty feature list is
                // applied against the installed plugins. A matching file config is stored as
                // current and clears the pending slot.
                if (configFromFile == null ||
                    !PluginModule.configMatcher().matches(configFromFile.pluginConfigs(), newPlugins)
                ) {
                    PluginModule.applyFeatureConfig(emptyList(), installedPlugins)
                } else {
                    PluginModule.store().saveCurrentConfig(configFromFile)
                    PluginModule.store().savePendingConfig(null)
                    PluginModule.applyFeatureConfig(configFromFile.pluginConfigs(), installedPlugins)
                }
            }
        }

        if (!PatchProxy.applyVoid(FeatureRestoreSetup, FeatureRestoreSetup::class.java, "1")) {
            // The feature restore task is queued on the IO pool and is not awaited.
            TaskExecutors.getIoPool().execute(InstallFeaturesRestoreTask.INSTANCE)
        }
        if (!PatchProxy.applyVoid(ClassVerifyManager.Companion, ClassVerifyManager::class.java, "2")) {
            val verifyHandler = DefaultVerifyHandler()
            // In the main process, DefaultVerifyHandler is wrapped in a MainProcessVerifyHandler,
            // or PatchProxy's replacement is used instead. Other processes register the bare
            // handler.
            if (ProcessUtils.isMainProcess(AppEnv.getAppContext())) {
                val wrappedHandler = PatchProxy.applyOneRefs(
                    verifyHandler,
                    ClassVerifyManager.Companion,
                    ClassVerifyManager::class.java,
                    "3"
                )
                VerifyHandlerRegistry.setHandler(
                    if (wrappedHandler != PatchProxyResult::class.java) {
                        wrappedHandler as MainProcessVerifyHandler
                    } else {
                        MainProcessVerifyHandler(verifyHandler)
                    }
                )
            } else {
                VerifyHandlerRegistry.setHandler(verifyHandler)
            }
        }
        val classVerifyInitTask = ClassVerifyInitTask(ClassVerifyManager())
        if (!PatchProxy.applyVoid(classVerifyInitTask, ClassVerifyInitTask::class.java, "1")) {
            // On the main looper the class verify task runs inline. On any other thread it is
            // queued on the IO pool through ClassVerifyInitRunnable.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                classVerifyInitTask.run()
            } else {
                TaskExecutors.getIoPool().execute(ClassVerifyInitRunnable(classVerifyInitTask))
            }
        }
        val loadReporter = PluginLoadReporter()
        if (!PatchProxy.applyVoidOneRefs(loadReporter, FeatureSoLoader, FeatureSoLoader::class.java, "1")) {
            FeatureSoLoader.reporter = loadReporter
        }
        if (PluginModule.isEnabled()) {
            // A non-empty customPatchDir replaces patchDirName before the patch dir is set, so the
            // final directory is rootDir/customPatchDir.
            if (!PatchProxy.applyVoid(IncrementPatcher.INSTANCE, IncrementPatcher::class.java, "2")) {
                val rootDir = IncrementPatcher.rootDir()
                val customPatchDir = AppEnv.customPatchDir
                if (!customPatchDir.isNullOrEmpty()) {
                    IncrementPatcher.patchDirName = customPatchDir
                }
                IncrementPatcher.patchStore().setPatchDir(File(rootDir, IncrementPatcher.patchDirName))
            }
        }

        PluginDownloadExtension.INSTANCE.initialize()

        // The cost includes the blocking wait on SplitLoader's init future, but not the work
        // queued to pools or AsyncScheduler.
        val asyncInitTime = System.currentTimeMillis() - startTime
        Log.i("PluginManager", "Dva async init cost $asyncInitTime")

        if (PluginModule.isEnabled()) {
            val editor = NewUserPrefs.prefs.edit()
            // LastConfigAppVersion is written only when PluginModule is enabled.
            editor.putString("LastConfigAppVersion", GlobalConfig.VERSION_NAME)
            PrefsUtils.apply(editor)
        }
        if (!PatchProxy.applyVoid(PluginModule.INSTANCE, PluginModule::class.java, "46")) {
            // Both flags are read from SwitchConfigManager with a default of false and stored,
            // then logged as DvaConfig reports them. useMutexForLoadPlugin defaults to true, and a
            // failure to add the CDN switch listener is ignored.
            PluginModule.store().saveHookDynamicFeatureResources(
                SwitchConfigManager.getInstance().getBooleanValue(
                    "hookDynamicFeatureResources",
                    false
                )
            )
            AppLinkLog.log("current hookDynamicFeatureResources=${DvaConfig.hookDynamicFeatureResources()}")
            PluginModule.store().saveVerifyPluginFileByFastMode(
                SwitchConfigManager.getInstance().getBooleanValue(
                    "verifyPluginFileByFastMode",
                    false
                )
            )
            AppLinkLog.log("current verifyPluginFileByFastMode=${DvaConfig.verifyPluginFileByFastMode()}")
            try {
                SwitchConfigManager.getInstance().addListener(
                    "dvaCDNUrlSwitch",
                    DebugSwitchListener.INSTANCE
                )
            } catch (ignore: Throwable) {
            }
            DvaConfig.useMutexForLoadPlugin = SwitchConfigManager.getInstance().getBooleanValue(
                "dvaUseMutexForLoadPlugin",
                true
            )
            DvaConfig.assetManagerHook = SwitchConfigManager.getInstance().getBooleanValue(
                "dvaAssetManagerHook",
                false
            )
            AppLinkLog.log("dvaAssetManagerHook=${DvaConfig.assetManagerHook}")
        }
        if (!PatchProxy.applyVoid(PluginModule.INSTANCE, PluginModule::class.java, "47")) {
            // asyncInitLatch is counted down before the semaphore release. The semaphore is
            // released only when a waiter has set waiting, and compareAndSet lets just one caller
            // that sees true release it once.
            PluginModule.asyncInitLatch.countDown()
            val initWaiter = PluginModule.initWaiter
            if (!PatchProxy.applyVoid(initWaiter, InitWaiter::class.java, "3") &&
                initWaiter.waiting.get() &&
                initWaiter.waiting.compareAndSet(true, false)
            ) {
                initWaiter.semaphore.release()
            }
        }
        // Runs at the end of the normal path, after all the steps above. It is not reached when
        // PatchProxy handled "108" at the top or when a step threw.
        PatchProxy.onMethodExit(PluginModule::class.java, "108")
    }
}
