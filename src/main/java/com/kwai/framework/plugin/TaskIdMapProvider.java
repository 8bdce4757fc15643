/*
 * Builds a map from task keys to task ids out of the module's plugin config. For every task it
 * walks each item, keeps only the branches named master, and maps makeTaskKey(pluginName, branch
 * version) to that task's id. The config comes from a patch hook keyed "75", or from the module's
 * lazy pluginConfigDelegate when the hook declines. A hook keyed "111" can replace the whole map.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import model.PluginConfig2;
import model.PluginTask;
import model.TaskBranch;
import model.TaskContent;
import model.TaskItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TaskIdMapProvider implements kotlin.jvm.functions.Function0 {
    public static final TaskIdMapProvider INSTANCE = new TaskIdMapProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "111");
        if (proxy != PatchProxyResult.class) {
            return (HashMap) proxy;
        }
        HashMap hashMap = new HashMap();
        PluginModule pluginModule = PluginModule.INSTANCE;
        Objects.requireNonNull(pluginModule);
        Object configProxy = PatchProxy.apply(pluginModule, PluginModule.class, "75");
        PluginConfig2 pluginConfig;
        if (configProxy != PatchProxyResult.class) {
            pluginConfig = (PluginConfig2) configProxy;
        } else {
            pluginConfig = PluginModule.pluginConfigDelegate.getValue();
        }
        // A missing config, task list, task content, item list or branch list is skipped at its
        // level, so the map built here comes back empty rather than null.
        List<PluginTask> list = pluginConfig != null ? pluginConfig.tasks : null;
        if (list != null) {
            for (PluginTask pluginTask : list) {
                int taskId = pluginTask.taskId;
                TaskContent taskContent = pluginTask.content;
                List<TaskItem> items = taskContent != null ? taskContent.getItems() : null;
                if (items != null) {
                    for (TaskItem taskItem : items) {
                        String pluginName = taskItem.getPluginName();
                        List<TaskBranch> branches = taskItem.getBranches();
                        if (branches != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : branches) {
                                // Names are compared with areEqual, so a null branch name simply
                                // fails the match; branches other than master add no entries.
                                if (Intrinsics.areEqual(((TaskBranch) obj).getBranchName(), "master")) {
                                    arrayList.add(obj);
                                }
                            }
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                // Keys can collide: if two tasks list the same plugin at the same
                                // master version, the later task in the list overwrites the
                                // earlier id. For example, tasks 7 and 9 both listing plugin A at
                                // master version v leave makeTaskKey(A, v) mapped to 9.
                                hashMap.put(PluginModule.INSTANCE.makeTaskKey(pluginName, ((TaskBranch) it.next()).getVersion()), Integer.valueOf(taskId));
                            }
                        }
                    }
                }
            }
        }
        PatchProxy.onMethodExit(PluginModule.class, "111");
        return hashMap;
    }
}
