/*
 * Native-library load callback whose middle step is a one-time bulk load of every library in
 * KrnLibraryManager's soMap. That bulk load runs under a double-checked lock on the manager
 * instance and records SUCCESS or FAILED in the static loadState, so later calls reuse the outcome
 * instead of loading again, and a failure is not retried here. The outcome is also copied to
 * canLoadFromLocalPath, which the plugin-wait check reads afterwards. Each inline decision first
 * offers itself to the manager's PatchProxy hook, whose non-sentinel result replaces that step's
 * computed answer.
 */
package app.krn.loader;

import com.kwai.async.AsyncExecutor;
import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import hook.SoLoaderCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import log.LogHolder;

import nativelib.LibraryLoader;

import report.LaunchErrorReporter;

import kotlin.collections.CollectionsKt;

/**
 * so 加载回调：已同步加载过的直接返回，其次尝试从本地 so 路径同步加载，
 * 仍不满足时按需等待插件安装，最后走默认加载
 */
public class KrnSoLoaderHook implements SoLoaderCallback {

    public KrnSoLoaderHook() {
    }

    /**
     * Returns true without the default loader only when name is already recorded as loaded or the
     * bulk local load succeeds; otherwise the result is whatever LibraryLoader.loadLibrary(name)
     * returns. The first two PatchProxy calls are separate slots, one with this receiver and one
     * with none.
     */
    @Override
    public boolean loadLibrary(String name) {
        Object apply = PatchProxy.applyOneRefs(name,this, KrnSoLoaderHook.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Object staticApply = PatchProxy.applyOneRefs(name, null, KrnSoLoaderHook.class, "1");
        if (staticApply != PatchProxyResult.class) {
            return (Boolean) staticApply;
        }

        KrnLibraryManager manager = KrnLibraryManager.INSTANCE;

        // 已经同步加载过
        Object loadedApply = PatchProxy.applyOneRefs(name, manager, KrnLibraryManager.class, "2");
        boolean isLoaded;
        if (loadedApply != PatchProxyResult.class) {
            isLoaded = (Boolean) loadedApply;
        } else {
            // name must be in the bare form of soMap keys, because loadedLibraries stores keys:
            // key "foo" is loaded as libfoo.so but recorded as "foo".
            isLoaded = manager.isReady() && KrnLibraryManager.loadedLibraries.contains(name);
        }
        if (isLoaded) {
            LogHolder.logger.info("ReactNative", "KrnLibraryManager loadLibrary:" + name);
            return true;
        }

        // 尝试从本地 so 路径同步加载全部库
        boolean fromLocalPath;
        Object localApply = PatchProxy.applyOneRefs(name, manager, KrnLibraryManager.class, "6");
        if (localApply != PatchProxyResult.class) {
            fromLocalPath = (Boolean) localApply;
        } else if (!manager.isManagedLibrary(name, "canLoadLibraryFromLocalPath")) {
            // Names the manager does not manage skip the bulk load and leave loadState and
            // canLoadFromLocalPath untouched.
            fromLocalPath = false;
        } else {
            boolean synced;
            Object syncApply = PatchProxy.apply(manager, KrnLibraryManager.class, "15");
            KrnLibraryManager.LoadState state = KrnLibraryManager.loadState;
            if (syncApply != PatchProxyResult.class) {
                synced = (Boolean) syncApply;
            } else if (state != KrnLibraryManager.LoadState.UNKNOWN) {
                // Unlocked fast path: once loadState is SUCCESS or FAILED, the earlier outcome is
                // reused without taking the lock.
                synced = KrnLibraryManager.loadState == KrnLibraryManager.LoadState.SUCCESS;
            } else {
                synchronized (manager) {
                    sync:
                    {
                        Object lockedApply = PatchProxy.apply(manager, KrnLibraryManager.class, "14");
                        if (lockedApply != PatchProxyResult.class) {
                            synced = (Boolean) lockedApply;
                            break sync;
                        }
                        // 加锁后再次检查，其他线程可能已完成加载
                        if (KrnLibraryManager.loadState != KrnLibraryManager.LoadState.UNKNOWN) {
                            synced = KrnLibraryManager.loadState == KrnLibraryManager.LoadState.SUCCESS;
                            LogHolder.logger.info("ReactNative",
                                    "syncLibraries() result is " + synced
                                    + ", because LoadState is " + KrnLibraryManager.loadState);
                            break sync;
                        }
                        // The checks short-circuit in order; the first false records FAILED before
                        // any library is loaded, and later calls read that at the fast path.
                        if (!manager.checkEnabled() || !manager.checkSoMap() || !manager.checkLibraryConfig()) {
                            LogHolder.logger.info("ReactNative", "Failed to loadLibraries");
                            KrnLibraryManager.loadState = KrnLibraryManager.LoadState.FAILED;
                            synced = false;
                            break sync;
                        }
                        synced = true;
                        Map<String, KrnLibraryManager.SoType> soMap = KrnLibraryManager.soMap;
                        // Libraries load in the map's iteration order, stopping at the first
                        // failure; ones loaded earlier stay in loadedLibraries though loadState
                        // becomes FAILED. An empty soMap leaves synced true and records SUCCESS.
                        for (Map.Entry<String, KrnLibraryManager.SoType> entry : soMap.entrySet()) {
                            String key = entry.getKey();
                            KrnLibraryManager.SoType value = entry.getValue();
                            String soName = "lib" + key + ".so";
                            try {
                                // A null type maps to -1 and reaches the
                                // NoWhenBranchMatchedException branch, which the catch below turns
                                // into FAILED; case 1 loads by library name, case 2 by file path.
                                int soType = value == null
                                        ? -1
                                        : KrnLibraryManager.WhenMappings.$SwitchMap$com$kwai$kds$krn$api$dva$KrnLibraryManager$SoType[value.ordinal()];
                                if (soType == 1) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    manager.traceLoad(key, true, null);
                                    LibraryLoader.loadLibrary(key);
                                    manager.traceLoad(key, false, null);
                                    LogHolder.logger.info("ReactNative",
                                            "Successful to System.loadLibrary:" + key
                                            + ", duration="
                                            + (System.currentTimeMillis() - currentTimeMillis));
                                } else if (soType == 2) {
                                    // Looks up the file name in the resolved directory, e.g. key
                                    // "foo" asks for "libfoo.so"; a null result normally also
                                    // makes the resolver clear its stored preferences.
                                    String soPath = KrnLibraryPathResolver.instance.getLibraryPath(soName);
                                    if (soPath == null) {
                                        KrnLibraryManager.loadState = KrnLibraryManager.LoadState.FAILED;
                                        LogHolder.logger.info("ReactNative", "Failed to loadLibraries, soPath == null");
                                        synced = false;
                                        break;
                                    }
                                    long currentTimeMillis = System.currentTimeMillis();
                                    manager.traceLoad(key, true, null);
                                    System.load(soPath);
                                    manager.traceLoad(key, false, null);
                                    LogHolder.logger.info("ReactNative",
                                            "Successful to System.load:" + soPath + ", duration="
                                            + (System.currentTimeMillis() - currentTimeMillis));
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                KrnLibraryManager.loadedLibraries.add(key);
                            } catch (Throwable e) {
                                // Catching Throwable also covers errors such as
                                // UnsatisfiedLinkError from System.load, so a bad library ends the
                                // loop instead of propagating.
                                LogHolder.logger.error("ReactNative", "Failed to load " + key + ", " + e);
                                KrnLibraryManager.loadState = KrnLibraryManager.LoadState.FAILED;
                                synced = false;
                                break;
                            }
                        }
                        if (synced) {
                            KrnLibraryManager.loadState = KrnLibraryManager.LoadState.SUCCESS;
                        }
                    }
                }
            }
            // Kept so the plugin-wait check below can tell that the bulk load already succeeded.
            KrnLibraryManager.canLoadFromLocalPath = synced;
            LogHolder.logger.info("ReactNative", "canLoadLibraryFromLocalPath: " + KrnLibraryManager.canLoadFromLocalPath);
            fromLocalPath = KrnLibraryManager.canLoadFromLocalPath;
        }
        if (fromLocalPath) {
            LogHolder.logger.info("ReactNative", "SoLoaderHook loadLibraries from local so path: " + name);
            return true;
        }

        // 本地加载失败时，DVA 类型的 so 需等待插件安装
        boolean shouldWait;
        Object waitApply = PatchProxy.applyOneRefs(name, manager, KrnLibraryManager.class, "7");
        if (waitApply != PatchProxyResult.class) {
            shouldWait = (Boolean) waitApply;
        } else if (!manager.isManagedLibrary(name, "shouldWaitPluginToInstall")) {
            shouldWait = false;
        } else {
            // A name absent from soMap gives null, which is not DVA, so no wait is flagged.
            KrnLibraryManager.SoType type = KrnLibraryManager.soMap.get(name);
            if (type != KrnLibraryManager.SoType.DVA) {
                LogHolder.logger.info("ReactNative",
                        "shouldWaitPluginToInstall: false, soType is not DVA: " + type);
                shouldWait = false;
            } else if (KrnLibraryManager.canLoadFromLocalPath) {
                LogHolder.logger.info("ReactNative", "shouldWaitPluginToInstall: false, has syncLibrary loaded.");
                shouldWait = false;
            } else {
                // Both plugin names are non-null literals, so the list always has two entries; the
                // loop stops at the first one Dva reports as not loaded.
                List plugins = CollectionsKt.listOfNotNull(new String[]{"kds_v8_js_executor", "v8_so_group"});
                boolean allLoaded = true;
                for (Object plugin : plugins) {
                    if (!Dva.instance().isLoaded((String) plugin)) {
                        allLoaded = false;
                        break;
                    }
                }
                if (!allLoaded) {
                    LogHolder.logger.info("ReactNative", "shouldWaitPluginToInstall: true.");
                    shouldWait = true;
                } else {
                    LogHolder.logger.info("ReactNative", "shouldWaitPluginToInstall: false, plugins is loaded.");
                    shouldWait = false;
                }
            }
        }
        // Nothing here blocks: a wait only marks the page-load report and, unless the reporter's
        // PatchProxy hook handles it, submits an async report whose map holds result = 0, then
        // control falls through to the default load.
        if (shouldWait) {
            LogHolder.logger.info("ReactNative", "SoLoaderHook loadLibraries from local so path fail, then waitPluginToInstall: " + name);
            KrnPageLoadTimeReport.Companion.getInstance().markWaitPluginToInstall();
            LaunchErrorReporter.Companion reporter = LaunchErrorReporter.reporter;
            if (!PatchProxy.applyVoidBooleanObject(LaunchErrorReporter.Companion.class, "4", reporter, false, null)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("result", 0);
                AsyncExecutor.submit(new report.LaunchErrorReportTask(map));
            }
        }
        LogHolder.logger.info("ReactNative", "SoLoaderHook loadLibrary:" + name);
        // Final fallback for every case not returned above, including names the manager does not
        // manage.
        return LibraryLoader.loadLibrary(name);
    }
}
