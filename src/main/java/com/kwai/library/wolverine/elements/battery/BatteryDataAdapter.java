/*
 * Feeds battery and power-save state into the DataAdapter pipeline. It holds the last read battery
 * level, the charging status and the power-save flag, and calls notifyDataChanged whenever one of
 * them may have changed. Updates come from BatteryStatusMonitor callbacks, a power-save broadcast,
 * a content observer on system settings and, when a schedule handler is used, a periodic refresh
 * task. Battery reads run through scheduleAsync, which disposes the previous read before starting
 * a new one. start attaches every source, and stop detaches each of them again.
 */
package com.kwai.library.wolverine.elements.battery;

import adapter.DataAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus;
import com.kwai.library.wolverine.elements.battery.helper.BatteryStatusMonitor;
import com.kwai.library.wolverine.schedule.WolverineActionScheduleHandler;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import executor.WolverineExecutor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import perflog.PerfLogger;

import app.power.BatteryCallback;
import app.power.PowerSaveUtils;

import scheduletask.StopScheduleTask;

import wolverine.WolverineProvider;

public final class BatteryDataAdapter extends DataAdapter {
    public static final Companion companion = new Companion(null);
    /**
     * Set to -1 in the constructor and changed only by setBatteryLevel, which each async read
     * calls.
     */
    public int batteryLevel;
    public final BatteryCallback batteryListener;
    public final BroadcastReceiver receiver;
    public final ContentObserver settingsObserver;
    /**
     * Refresh period in milliseconds, always positive after construction.
     */
    public final long interval;
    /**
     * Handle of the most recent scheduleAsync work; it is replaced on each call and disposed in
     * stop.
     */
    public Disposable disposable;
    /**
     * Null when the constructor was told not to use a schedule handler; every use checks for null.
     */
    public final WolverineActionScheduleHandler scheduleHandler;
    public final Runnable refreshTask;
    @NotNull
    public BatteryStatus batteryStatus;
    /**
     * Written by the broadcast receiver and the settings observer, whose callbacks run on the main
     * looper's handler.
     */
    public boolean powerSaveMode;

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BatteryDataAdapter(long intervalMs, boolean useScheduleHandler) {
        BatteryStatusMonitor batteryStatusMonitor = BatteryStatusMonitor.INSTANCE;
        Context context = WolverineProvider.getServiceHolder().getContext();
        // The static registered flag makes the monitor's receivers register once for all adapters;
        // later constructors skip this block.
        if (!BatteryStatusMonitor.registered) {
            BatteryStatusMonitor.registered = true;
            UniversalReceiver.register(context, BatteryStatusMonitor.batteryChangedReceiver.getValue(), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.BATTERY_LOW");
            intentFilter.addAction("android.intent.action.BATTERY_OKAY");
            UniversalReceiver.register(context, BatteryStatusMonitor.batteryLowStateReceiver.getValue(), intentFilter);
        }
        // The initial power-save state is read synchronously, before any listener or receiver is
        // attached.
        boolean isPowerSaveMode = PowerSaveUtils.isPowerSaveMode2();
        PerfLogger perfLogger = PerfLogger.INSTANCE;
        perfLogger.logEvent("wpl_power_save_mode_init", isPowerSaveMode);
        Unit unit = Unit.INSTANCE;
        this.powerSaveMode = isPowerSaveMode;
        this.batteryStatus = batteryStatusMonitor.getCurrentStatus();
        this.batteryLevel = -1;
        // 未指定时默认 120 秒
        this.interval = intervalMs > 0 ? intervalMs : 120000;
        // Periodic job for the schedule handler; it only hands the level read to scheduleAsync and
        // does no reading itself.
        this.refreshTask = new Runnable() {
            @Override
            public final void run() {
                BatteryDataAdapter.this.scheduleAsync(new Runnable() {
                    @Override
                    public final void run() {
                        BatteryDataAdapter.this.setBatteryLevel(PowerSaveUtils.getBatteryLevel());
                        BatteryDataAdapter.this.notifyDataChanged();
                        PerfLogger.INSTANCE.logEvent("wpl_type_change_watcher",
                                MapsKt.hashMapOf(TuplesKt.to("type", "battery"), TuplesKt.to("value", BatteryDataAdapter.this.getBatteryLevel()),
                                TuplesKt.to("status", BatteryDataAdapter.this.getBatteryStatus())));
                    }
                });
            }
        };
        WolverineActionScheduleHandler wolverineActionScheduleHandler = null;
        if (useScheduleHandler) {
            WolverineActionScheduleHandler.Companion handlerCompanion = WolverineActionScheduleHandler.Companion;
            HashMap<Object, WolverineActionScheduleHandler> handlerMap = WolverineActionScheduleHandler.scheduleHandlerMap;
            // Handlers are shared per class through the static map, so every BatteryDataAdapter
            // reuses one handler, and only the first creator's interval reaches its constructor;
            // an adapter made later with 30000 reuses a handler built with 120000.
            WolverineActionScheduleHandler existingHandler = handlerMap.get(Reflection.getOrCreateKotlinClass(BatteryDataAdapter.class));
            if (existingHandler == null) {
                WolverineActionScheduleHandler createdHandler = new WolverineActionScheduleHandler(this.interval);
                handlerMap.put(Reflection.getOrCreateKotlinClass(BatteryDataAdapter.class), createdHandler);
                existingHandler = createdHandler;
            }
            wolverineActionScheduleHandler = existingHandler;
        }
        this.scheduleHandler = wolverineActionScheduleHandler;
        // Low and okay events always trigger a fresh level read and log a fixed status string,
        // while status changes pass through the duplicate check below.
        this.batteryListener = new BatteryCallback() {
            @Override
            public void onBatteryOkay() {
                PerfLogger.INSTANCE.log("wpl_battery_change", "onBatteryLevelOKAY");
                BatteryDataAdapter.this.scheduleAsync(new Runnable() {
                    @Override
                    public final void run() {
                        BatteryDataAdapter.this.setBatteryLevel(PowerSaveUtils.getBatteryLevel());
                        BatteryDataAdapter.this.notifyDataChanged();
                        PerfLogger.INSTANCE.logEvent("wpl_type_change_watcher",
                                MapsKt.hashMapOf(TuplesKt.to("type", "battery"), TuplesKt.to("value", BatteryDataAdapter.this.getBatteryLevel()),
                                TuplesKt.to("status", "BATTERY_OKAY")));
                    }
                });
            }

            @Override
            public void onBatteryLow() {
                PerfLogger.INSTANCE.log("wpl_battery_change", "onBatteryLevelLOW");
                BatteryDataAdapter.this.scheduleAsync(new Runnable() {
                    @Override
                    public final void run() {
                        BatteryDataAdapter.this.setBatteryLevel(PowerSaveUtils.getBatteryLevel());
                        BatteryDataAdapter.this.notifyDataChanged();
                        PerfLogger.INSTANCE.logEvent("wpl_type_change_watcher",
                                MapsKt.hashMapOf(TuplesKt.to("type", "battery"), TuplesKt.to("value", BatteryDataAdapter.this.getBatteryLevel()),
                                TuplesKt.to("status", "BATTERY_LOW")));
                    }
                });
            }

            @Override
            public void onBatteryStatusChanged(@NotNull BatteryStatus batteryStatus) {
                // A repeat of the status already held returns here, so only a real transition logs
                // and triggers a read.
                if (BatteryDataAdapter.this.getBatteryStatus() == batteryStatus) {
                    return;
                }
                PerfLogger perfLogger = PerfLogger.INSTANCE;
                perfLogger.log("wpl_battery_status_change", batteryStatus.toString());
                BatteryDataAdapter adapter = BatteryDataAdapter.this;
                // The status is set at once while the level is read later, so for a short time the
                // new status sits beside the old level.
                adapter.batteryStatus = batteryStatus;
                perfLogger.logEvent("wpl_type_change_watcher",
                        MapsKt.hashMapOf(TuplesKt.to("type", "charging"), TuplesKt.to("value", PowerSaveUtils.isCharging(batteryStatus)),
                        TuplesKt.to("status", batteryStatus)));
                BatteryDataAdapter.this.scheduleAsync(new Runnable() {
                    @Override
                    public final void run() {
                        BatteryDataAdapter.this.setBatteryLevel(PowerSaveUtils.getBatteryLevel());
                        BatteryDataAdapter.this.notifyDataChanged();
                    }
                });
            }
        };
        // The mode is re-read from PowerSaveUtils, so the intent's contents are never used.
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(@Nullable Context context, @Nullable Intent intent) {
                BatteryDataAdapter batteryDataAdapter = BatteryDataAdapter.this;
                boolean isPowerSaveMode = PowerSaveUtils.isPowerSaveMode2();
                PerfLogger perfLogger = PerfLogger.INSTANCE;
                perfLogger.logEvent("wpl_power_save_mode_broadcast_receive", isPowerSaveMode);
                Unit unit = Unit.INSTANCE;
                batteryDataAdapter.setPowerSaveMode(isPowerSaveMode);
                BatteryDataAdapter.this.notifyDataChanged();
            }
        };
        this.settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, @Nullable Uri uri) {
                if (uri != null) {
                    String path = uri.getPath();
                    if (path != null) {
                        // 只处理省电模式相关的设置项
                        String settingKey = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
                        if (PowerSaveUtils.powerSaveSettingKeys.contains(settingKey)) {
                            BatteryDataAdapter batteryDataAdapter = BatteryDataAdapter.this;
                            boolean isPowerSaveMode = PowerSaveUtils.isPowerSaveMode2();
                            PerfLogger.INSTANCE.logEvent("wpl_power_save_mode_content_change", isPowerSaveMode);
                            Unit unit = Unit.INSTANCE;
                            batteryDataAdapter.setPowerSaveMode(isPowerSaveMode);
                            BatteryDataAdapter.this.notifyDataChanged();
                        }
                    }
                }
            }
        };
    }

    @NotNull
    public final BatteryStatus getBatteryStatus() {
        return this.batteryStatus;
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final void setPowerSaveMode(boolean powerSaveMode) {
        this.powerSaveMode = powerSaveMode;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public void start() {
        BatteryStatusMonitor.INSTANCE.addListener(this.batteryListener);
        UniversalReceiver.register(WolverineProvider.getServiceHolder().getContext(), this.receiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
        // notifyForDescendants is true, so every setting under Settings.System reaches onChange,
        // which is why the observer filters by key.
        WolverineProvider.getServiceHolder().getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
        WolverineActionScheduleHandler handler = this.scheduleHandler;
        if (handler != null) {
            // The task joins the shared handler's queue with this adapter's interval, and the
            // handler is then started even if another adapter already started it.
            handler.addAction(this.interval, this.refreshTask);
        }
        WolverineActionScheduleHandler startingHandler = this.scheduleHandler;
        if (startingHandler != null) {
            startingHandler.start();
        }
    }

    @Override
    public void stop() {
        BatteryCallback batteryCallback = this.batteryListener;
        ConcurrentLinkedQueue<BatteryCallback> listeners = BatteryStatusMonitor.listeners;
        // Removes this adapter's callback from the monitor's static listener queue, leaving other
        // adapters' callbacks in place.
        if (listeners.contains(batteryCallback)) {
            listeners.remove(batteryCallback);
        }
        UniversalReceiver.unregister(WolverineProvider.getServiceHolder().getContext(), this.receiver);
        WolverineProvider.getServiceHolder().getContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
        WolverineActionScheduleHandler handler = this.scheduleHandler;
        if (handler != null) {
            Runnable action = this.refreshTask;
            // Only this adapter's refresh task leaves the queue; tasks queued by other adapters on
            // the same handler stay.
            handler.actionQueue.actions.remove(action);
        }
        // 没有剩余任务时停止调度
        WolverineActionScheduleHandler stoppingHandler = this.scheduleHandler;
        if (stoppingHandler != null && stoppingHandler.actionQueue.actions.isEmpty()) {
            WolverineExecutor.INSTANCE.execute(new StopScheduleTask(stoppingHandler));
            // The started flag is cleared as soon as the stop task is handed to WolverineExecutor,
            // not when that task runs.
            stoppingHandler.started = false;
        }
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            // Disposing the last read means a read the scheduler has not yet begun is dropped.
            currentDisposable.dispose();
        }
    }

    public final void scheduleAsync(Runnable runnable) {
        Disposable currentDisposable = this.disposable;
        // Only the newest request is tracked; an earlier read that has not started is dropped, so
        // a burst of events collapses to the last one.
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(runnable, "run is null");
        Completable completable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new CompletableFromRunnable(runnable));
        Scheduler scheduler = WolverineProvider.getServiceHolder().getScheduler();
        if (scheduler == null) {
            // Used when the service holder's getScheduler returns null.
            scheduler = Schedulers.computation();
        }
        // An exception thrown by the runnable becomes an onError signal handled by
        // AsyncErrorConsumer, so it is logged and not rethrown.
        this.disposable = completable.subscribeOn(scheduler).subscribe(AsyncCompleteAction.INSTANCE, AsyncErrorConsumer.INSTANCE);
    }
}
