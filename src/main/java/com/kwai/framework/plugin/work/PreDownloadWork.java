/*
 * Network-gated background worker that starts plugin pre-download with a list of plugin names to
 * exclude. doWork first resolves a preload priority from one of three sources, in order: a
 * PatchProxy result; a local test value on test channels; or an experiment group, where "exp3"
 * gives 3 and anything else gives 1. It then builds the exclusion list from the follow-slide
 * setting and that priority. If the plugin module has pre-download enabled, the list goes to a
 * PluginPreDownloadTask on the async init executor. Success is returned without waiting for the
 * download.
 */
package com.kwai.framework.plugin.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import abtest.ExperimentClient;
import abtest.ExperimentRequest;

import collections.CollectionUtils;
import kotlin.collections.MapsKt;

import com.kwai.framework.init.AsyncInitExecutor;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.smilehacker.workmanager.ext.ConstraintWorker;
import com.velbeno.utility.Log;

import constraints.NetworkConstraint;

import kotlin.coroutines.Continuation;

import env.AppEnvironment;

import experiment.LivePluginPreloadExperiment;
import experiment.MyFollowSlideExperiment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import predownload.PluginPreDownloadTask;

import prefs.SharedPreferencesProvider;

import prefstore.JsonCacheStore;

import tasks.Task;

import kotlin.TuplesKt;

public final class PreDownloadWork extends ConstraintWorker {
    @Override
    @NotNull
    public Map<Class<? extends Task<?>>, ?> getConstraints() {
        Object apply = PatchProxy.apply(this, PreDownloadWork.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        return MapsKt.mapOf(TuplesKt.to(NetworkConstraint.class, true));
    }

    public PreDownloadWork(@NotNull Context appContext, @NotNull WorkerParameters params) {
        super(appContext, params);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    @Nullable
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> continuation) {
        Object apply = PatchProxy.applyOneRefs(continuation, this, PreDownloadWork.class, "1");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        Object priorityResult = PatchProxy.apply(null, LivePluginPreloadExperiment.class, "1");
        int pluginPreloadPriority;
        // The labeled block lets the test-config branch skip the experiment lookup with break once
        // it has a value. Every path through the block assigns pluginPreloadPriority.
        priorityResolved:
        {
            if (priorityResult != PatchProxyResult.class) {
                pluginPreloadPriority = ((Number) priorityResult).intValue();
            } else {
                // Test channels may override the priority through a local test config.
                if (AppEnvironment.getAppInfo().isTestChannel()) {
                    Object testConfigResult = PatchProxy.apply(null, LivePluginPreloadExperiment.class, "2");
                    if (testConfigResult != PatchProxyResult.class) {
                        pluginPreloadPriority = ((Number) testConfigResult).intValue();
                    } else {
                        // The stored int defaults to -1, meaning no local override. Any other
                        // value, including 0, becomes the priority.
                        pluginPreloadPriority = SharedPreferencesProvider.get(AppEnvironment.getAppContext(), "TEST_CONFIG", 4)
                                .getInt("LivePluginPreloadExperimentHelper.TEST_CONFIG_KEY", -1);
                    }
                    if (pluginPreloadPriority != -1) {
                        Log.info("LivePluginPreloadExperimentHelper",
                                "getPluginPreloadPriority, local test config: " + pluginPreloadPriority);
                        break priorityResolved;
                    }
                }
                Object groupResult = PatchProxy.apply(null, LivePluginPreloadExperiment.class, "3");
                String group;
                if (groupResult != PatchProxyResult.class) {
                    group = (String) groupResult;
                } else if (SwitchConfigManager.getInstance().getBooleanValue("enableNebulaPluginPreloadExp", true)) {
                    HashMap groupParams = new HashMap<>();
                    groupParams.put("exp2", LivePluginPreloadExperiment.exp2Config);
                    groupParams.put("exp3", LivePluginPreloadExperiment.exp3Config);
                    try {
                        group = new ExperimentClient(new ExperimentRequest("live_stream_livezp2_did_w5", "live_steam_audience_plugin", groupParams))
                                .getGroup();
                        Log.info("LivePluginPreloadExperimentHelper",
                                "getPluginPreloadPriority deviceId: " + AppEnvironment.deviceId + " group: " + group);
                    } catch (Exception e) {
                        group = "";
                    }
                } else {
                    group = "";
                }
                // Example: group "exp3" gives 3, while "exp2", an empty group or any other string
                // gives 1.
                pluginPreloadPriority = "exp3".equals(group) ? 3 : 1;
            }
        }

        List blackList = new java.util.ArrayList();
        Object followSlideResult = PatchProxy.apply(null, MyFollowSlideExperiment.class, "1");
        boolean followSlideEntranceEnabled;
        if (followSlideResult != PatchProxyResult.class) {
            followSlideEntranceEnabled = (Boolean) followSlideResult;
        } else {
            // Starts as false, so if reading the cache store throws, the entrance counts as
            // disabled and the follow plugin is excluded.
            followSlideEntranceEnabled = false;
            try {
                String string = JsonCacheStore.get("com.kuaishou.social.config.DefaultPreferenceHelper")
                        .getString("enableMyfollowSlide", "");
                TextUtils.isEmpty(string);
                // The entrance counts as enabled only when the stored "enableMyfollowSlide" string
                // is empty or absent, since the read defaults to "".
                followSlideEntranceEnabled = TextUtils.isEmpty(string);
            } catch (Exception e) {}
        }
        if (!followSlideEntranceEnabled) {
            blackList.add("follow_stagger_plugin");
        }

        // Priority 3 excludes four more plugins. Example: with the entrance disabled and priority
        // 3 the list holds five names; with it enabled and priority 1 the list is empty.
        if (pluginPreloadPriority == 3) {
            CollectionUtils.addAll(blackList, new String[]{"post", "video", "ykit", "hp_plugin"});
        }
        PluginModule pluginModule = PluginModule.instance;
        Objects.requireNonNull(pluginModule);
        // If PatchProxy handles key "28" with the list, the module check and the executor
        // submission are both skipped.
        if (!PatchProxy.applyVoidOneRefs(blackList, pluginModule, PluginModule.class, "28")) {
            Intrinsics.checkNotNullParameter(blackList, "blackList");
            // Pre-download runs off the worker thread, so the success returned below does not
            // reflect its outcome.
            if (pluginModule.isPreDownloadEnabled()) {
                AsyncInitExecutor.submit(new PluginPreDownloadTask(blackList), "PluginManager");
            }
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success(...)");
        return success;
    }
}
