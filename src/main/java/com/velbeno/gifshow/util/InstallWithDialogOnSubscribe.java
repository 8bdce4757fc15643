/*
 * Runs when the dialog install Completable is subscribed. It picks a host Activity and asks
 * DynamicModuleInstaller to show the install dialog for the manager's module. The outcome arrives
 * through InstallDialogCallback, which completes or fails the emitter. The dialog config and the
 * delegate are passed through unchanged.
 */
package com.velbeno.gifshow.util;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;

import java.util.ArrayList;
import java.util.ListIterator;

import app.util3.DialogConfig;
import app.util3.DynamicModuleInstaller;
import app.util3.ResUtil;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/**
 * 通过对话框安装插件模块
 */
@SourceDebugExtension({"SMAP\nAsyncPluginManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleNotInstallLoadDelegate$installWithDialog$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,508:1\n1611#2,9:509\n1863#2:518\n1864#2:520\n1620#2:521\n543#2,6:522\n1#3:519\n*S KotlinDebug\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleNotInstallLoadDelegate$installWithDialog$1\n*L\n399#1:509,9\n399#1:518\n399#1:520\n399#1:521\n400#1:522,6\n399#1:519\n*E\n"})
public final class InstallWithDialogOnSubscribe implements CompletableOnSubscribe {
    public final DialogConfig config;
    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate;
    public final AsyncPluginManager manager;

    @Override
    public final void subscribe(@NotNull CompletableEmitter emitter) {
        manager.logInfo("installWithDialog");
        Iterable activityStack = ActivityContext.getInstance().getActivityStackWithState();
        // Stack entries without a live Activity are skipped, so the list holds only usable hosts.
        ArrayList<Activity> activities = new ArrayList<>();

        for (ActivityContext.ActivityWithState state : (Iterable<ActivityContext.ActivityWithState>) activityStack) {
            Activity it = state.getActivity();
            if (it != null) {
                activities.add(it);
            }
        }

        // 取栈顶未结束的 Activity
        ListIterator<Activity> iterator = activities.listIterator(activities.size());
        // Walks from the end of the list toward the start and stops at the first Activity that is
        // not finishing. If the list is empty or every entry is finishing, activity ends up null.
        Activity activity;
        do {
            if (!iterator.hasPrevious()) {
                activity = null;
                break;
            }

            activity = iterator.previous();
        } while(activity.isFinishing());

        // Falls back to ActivityContext's current activity. If that is also null, the thrown
        // exception is caught by Completable.create and delivered as the Completable's error.
        if (activity == null) {
            activity = ActivityContext.getInstance().getCurrentActivity();
            if (activity == null) {
                throw manager.createLoadException("current activity is null", null);
            }
        }

        this.manager.logInfo("installWithDialog current activity is " + activity);
        // The start time is handed to the callback, so the dialog metrics measure from this
        // moment.
        long startTime = ResUtil.getCurrentTimeMillis();

        DynamicModuleInstaller.INSTANCE.installWithDialog(activity, manager.getModuleName(), new InstallDialogCallback(
                manager, startTime, emitter, installDelegate), this.config);
    }

    public InstallWithDialogOnSubscribe(AsyncPluginManager loadDelegate, DialogConfig config, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate) {
        this.manager = loadDelegate;
        this.config = config;
        this.installDelegate = installDelegate;
    }
}
