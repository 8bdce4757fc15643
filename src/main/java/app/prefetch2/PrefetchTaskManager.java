/*
 * Runs a list of prefetch task models one at a time on the shared PreloadTaskRunner. startNextTask
 * advances taskIndex, picks the factory registered for the model's task mode, asks it for a
 * switcher and a preload task, records the task-to-model mapping and submits the task. The runner
 * reports back through the callback installed in the constructor: each event is logged and
 * forwarded to the listener, a finished task or a cancelled current task moves on, and a failed
 * task is retried through the model's stored switcher before moving on. currentModel,
 * currentPreloadTask, retryCount and taskIndex are shared by startNextTask and the callback.
 */
package app.prefetch2;

import android.annotation.SuppressLint;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.wayne.hodor.mid.IPreloadTaskSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefetch.log.PrefetchLogger;
import app.prefetch.state.PrefetcherState;
import preload.task.BasePreloadTaskFactory;
import preload.task.HlsPreloadTaskFactory;
import preload.task.MediaPreloadTaskFactory;
import preload.task.VodAdaptivePreloadTaskFactory;
import prefetchmodel.PrefetchTaskModel;
import prefetchrunner.PreloadTaskCallback;
import prefetchrunner.PreloadTaskRunner;

public class PrefetchTaskManager {
    /**
     * The process-wide PreloadTaskRunner, which is also the object whose callback field this
     * constructor sets.
     */
    public final PreloadTaskRunner cacheManager;
    /**
     * Model started last by startNextTask; failure retries and callbacks for unmapped tasks use
     * it.
     */
    public PrefetchTaskModel currentModel;
    /**
     * The task whose cancellation moves the queue on; each retry task replaces it.
     */
    public AbstractHodorPreloadTask currentPreloadTask;
    /**
     * One factory per task mode, filled in the constructor; a mode missing here stops the queue in
     * startNextTask.
     */
    public final Map<PrefetchTaskMode, BasePreloadTaskFactory> modeHandlers;
    /**
     * Models in run order, read at taskIndex; emptied once taskIndex passes the end.
     */
    public final List<PrefetchTaskModel> pendingModels;
    public PrefetchListener listener;
    /**
     * Maps each model's first submitted task to that model so callbacks report the right model; an
     * entry is removed when its task finishes, is cancelled or fails.
     */
    public HashMap<AbstractHodorPreloadTask, PrefetchTaskModel> taskModelMap;
    /**
     * Failures since the current model started; startNextTask resets it and the listener receives
     * it with every event.
     */
    public int retryCount;
    /**
     * Index into pendingModels; startNextTask raises it before reading, so the model read is the
     * one after the previous value.
     */
    public int taskIndex;
    /**
     * When set, the next cancellation callback drops the listener and clears this flag instead of
     * advancing.
     */
    public boolean listenerDetached;

    public static PrefetchTaskManager instance;

    public PrefetchTaskManager() {
        this.pendingModels = new ArrayList<>();
        this.modeHandlers = new HashMap<PrefetchTaskMode, BasePreloadTaskFactory>();
        // Each shared singleton is created at most once through double-checked locking on its
        // class.
        if (PreloadTaskRunner.instance == null) {
            synchronized (PreloadTaskRunner.class) {
                if (PreloadTaskRunner.instance == null) {
                    PreloadTaskRunner.instance = new PreloadTaskRunner();
                }
            }
        }
        this.cacheManager = PreloadTaskRunner.instance;
        this.taskModelMap = new HashMap<AbstractHodorPreloadTask, PrefetchTaskModel>();
        this.retryCount = 0;
        this.taskIndex = 0;
        this.listenerDetached = false;
        if (HlsPreloadTaskFactory.instance == null) {
            synchronized (HlsPreloadTaskFactory.class) {
                if (HlsPreloadTaskFactory.instance == null) {
                    HlsPreloadTaskFactory.instance = new HlsPreloadTaskFactory();
                }
            }
        }
        // The factories are shared singletons, so every manager registers the same factory objects
        // for the three modes.
        this.modeHandlers.put(PrefetchTaskMode.HLS_MODE, HlsPreloadTaskFactory.instance);
        if (VodAdaptivePreloadTaskFactory.instance == null) {
            synchronized (VodAdaptivePreloadTaskFactory.class) {
                if (VodAdaptivePreloadTaskFactory.instance == null) {
                    VodAdaptivePreloadTaskFactory.instance = new VodAdaptivePreloadTaskFactory();
                }
            }
        }
        this.modeHandlers.put(PrefetchTaskMode.MANIFEST_MODE, VodAdaptivePreloadTaskFactory.instance);
        if (MediaPreloadTaskFactory.instance == null) {
            synchronized (MediaPreloadTaskFactory.class) {
                if (MediaPreloadTaskFactory.instance == null) {
                    MediaPreloadTaskFactory.instance = new MediaPreloadTaskFactory();
                }
            }
        }
        this.modeHandlers.put(PrefetchTaskMode.MULTI_SOURCE_MODE, MediaPreloadTaskFactory.instance);
        // Assigning callback replaces whatever callback the shared runner held, so only the
        // manager built last receives its events.
        this.cacheManager.callback = new PreloadTaskCallback() {
            @Override
            @SuppressLint({"SwitchIntDef"})
            public void onSessionProgress(AcCallBackInfo acCallBackInfo, AbstractHodorPreloadTask abstractHodorPreloadTask, long bytes) {
                // Logging and listener forwarding happen for every event, before a null callback
                // info ends handling.
                PrefetchTaskManager.this.logEvent("onSessionProgress", acCallBackInfo);
                if (PrefetchTaskManager.this.listener != null) {
                    // Retry tasks are never put in taskModelMap, so their events fall back to
                    // currentModel here.
                    PrefetchTaskModel mapped = PrefetchTaskManager.this.taskModelMap.get(abstractHodorPreloadTask);
                    PrefetchTaskModel model = mapped == null ? PrefetchTaskManager.this.currentModel : mapped;
                    PrefetchTaskManager.this.listener.onSessionProgress(acCallBackInfo, model, bytes, PrefetchTaskManager.this.retryCount);
                }
                if (acCallBackInfo == null) {
                    return;
                }
                AbstractHodorPreloadTask retryTask = null;
                // Only states 1 (finished), 2 (cancelled) and 3 (failed) change the queue; other
                // states are only logged and forwarded.
                switch (acCallBackInfo.taskState) {
                    case 1:
                        // A finished task's mapping is removed here. Cancelled and failed tasks
                        // have theirs removed in their own cases.
                        PrefetchTaskManager.this.taskModelMap.remove(abstractHodorPreloadTask);
                        PrefetchTaskManager.this.startNextTask();
                        return;
                    case 2:
                        PrefetchTaskManager.this.taskModelMap.remove(abstractHodorPreloadTask);
                        // A pending detach consumes this cancellation: the listener is cleared and
                        // the queue does not advance.
                        if (PrefetchTaskManager.this.listenerDetached) {
                            PrefetchTaskManager.this.listener = null;
                            PrefetchTaskManager.this.listenerDetached = false;
                            PrefetchLogger.logInfo("PrefetchTaskManager", "remove mTaskListener");
                            return;
                        } else if (abstractHodorPreloadTask != PrefetchTaskManager.this.currentPreloadTask) {
                            return;
                        } else {
                            // A model whose own cancelled flag is set stays stopped; otherwise a
                            // cancellation from the runner moves on to the next model.
                            if (PrefetchTaskManager.this.currentModel != null && !PrefetchTaskManager.this.currentModel.cancelled) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("task ");
                                sb.append(acCallBackInfo.cacheKey);
                                sb.append(" is cancelled by hodor, start next task");
                                PrefetchLogger.logInfo("PrefetchTaskManager", sb.toString());
                                PrefetchTaskManager.this.startNextTask();
                                return;
                            }
                            return;
                        }
                    case 3:
                        PrefetchTaskManager.this.taskModelMap.remove(abstractHodorPreloadTask);
                        if (acCallBackInfo.taskState == 3) {
                            // try the next available play source of the failed model
                            PrefetchTaskModel model = PrefetchTaskManager.this.currentModel;
                            if (model != null) {
                                // The retry reuses the switcher that startNextTask stored in this
                                // factory's switchers map for the model; without a stored switcher
                                // there is no retry.
                                BasePreloadTaskFactory factory = PrefetchTaskManager.this.modeHandlers.get(model.getTaskMode());
                                if (factory != null) {
                                    PrefetchTaskModel failedModel = PrefetchTaskManager.this.currentModel;
                                    IPreloadTaskSwitcher switcher = factory.switchers.get(failedModel);
                                    if (switcher != null) {
                                        factory.onTaskCreated(switcher, abstractHodorPreloadTask);
                                        retryTask = factory.createTask(switcher, failedModel);
                                    }
                                }
                            }
                            if (retryTask != null) {
                                // retryCount 0 marks the model's first failure: it logs FAILED and
                                // becomes 1, and a later failure logs RETRY FAILED and becomes 2.
                                if (PrefetchTaskManager.this.retryCount == 0) {
                                    PrefetchLogger.logFailure("[FAILED]    task " + acCallBackInfo.cacheKey + ": failed, retry ...");
                                } else {
                                    PrefetchLogger.logFailure("[RETRY FAILED]    task " + acCallBackInfo.cacheKey + ": retry failed, retry again ...");
                                }
                                PrefetchTaskManager.this.retryCount++;
                                PrefetchTaskManager.this.currentPreloadTask = retryTask;
                                // The retry becomes currentPreloadTask so a cancellation of it
                                // still advances the queue.
                                PrefetchTaskManager.this.cacheManager.submit(retryTask);
                                return;
                            } else if (PrefetchTaskManager.this.retryCount == 0) {
                                PrefetchLogger.logFailure("[FAILED]    task " + acCallBackInfo.cacheKey + ": failed, no available play source, skip to next task");
                                PrefetchTaskManager.this.startNextTask();
                                return;
                            } else {
                                PrefetchLogger.logFailure("[RETRY FAILED]    task " + acCallBackInfo.cacheKey + ": retry failed, no available play source, skip to next task");
                                PrefetchTaskManager.this.startNextTask();
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            }

            @Override
            public void onDownloadFinish(AcCallBackInfo acCallBackInfo, AbstractHodorPreloadTask abstractHodorPreloadTask, long bytes) {
                PrefetchTaskManager.this.logEvent("onDownloadFinish", acCallBackInfo);
                if (PrefetchTaskManager.this.listener != null) {
                    // Like onSessionProgress, this prefers the task's own mapping and falls back
                    // to currentModel.
                    PrefetchTaskModel service = PrefetchTaskManager.this.taskModelMap.get(abstractHodorPreloadTask);
                    if (service == null) {
                        service = PrefetchTaskManager.this.currentModel;
                    }
                    PrefetchTaskManager.this.listener.onDownloadFinish(acCallBackInfo, service, bytes, PrefetchTaskManager.this.retryCount);
                }
            }
        };
    }

    /**
     * Resets retryCount, then advances; with taskIndex 0 and three pending models it starts the
     * model at index 1, and the call that raises it to 3 ends the run.
     */
    public void startNextTask() {
        this.retryCount = 0;
        this.taskIndex++;
        // Past the end the run is over: the models, every factory's stored switchers, currentModel
        // and currentPreloadTask are cleared, while taskIndex and taskModelMap are left as they
        // are.
        if (this.taskIndex >= this.pendingModels.size()) {
            PrefetchLogger.logDebug("PrefetchTaskManager", "all task end");
            PrefetchLogger.logTrace("PrefetchTaskManager", "all task end");
            this.pendingModels.clear();
            for (BasePreloadTaskFactory handler : this.modeHandlers.values()) {
                handler.switchers.clear();
            }
            this.currentModel = null;
            this.currentPreloadTask = null;
            return;
        }
        PrefetchLogger.logDebug("PrefetchTaskManager", "start next task");
        PrefetchLogger.logTrace("PrefetchTaskManager", "start next task");
        // A negative taskIndex submits nothing and leaves state unchanged.
        if (this.taskIndex < 0 || this.taskIndex >= this.pendingModels.size()) {
            return;
        }
        PrefetchTaskModel service = this.pendingModels.get(this.taskIndex);
        BasePreloadTaskFactory factory = this.modeHandlers.get(service.getTaskMode());
        // With no factory for the mode nothing is submitted, and the previous currentModel and
        // currentPreloadTask remain.
        if (factory == null) {
            return;
        }
        IPreloadTaskSwitcher createSwitcher = factory.createSwitcher(service);
        AbstractHodorPreloadTask task = null;
        if (createSwitcher != null) {
            // Stored per model so a failure callback can build a retry from the same switcher.
            factory.switchers.put(service, createSwitcher);
            task = factory.createTask(createSwitcher, service);
        }
        if (task != null) {
            this.currentModel = service;
            this.currentPreloadTask = task;
            // Only this first task of a model gets a mapping.
            this.taskModelMap.put(task, service);
            PrefetchLogger.logTask("PrefetchTaskManager", "submit task", service);
            PrefetchLogger.logSubmit("submit task [" + service.getItem().id + "] " + task.getClass().getSimpleName() + ": " + service.toString());
            this.cacheManager.submit(task);
            return;
        }
        PrefetchLogger.logTask("PrefetchTaskManager", "task is null", service);
        PrefetchLogger.logSubmit("task [" + service.getItem().id + "] is null, taskMode: " + service.getTaskMode() + ", " + service.toString());
        // A model that yields no task is skipped by recursion, one call deeper per such model in a
        // row.
        startNextTask();
    }

    /**
     * Turns taskState into a name for the logs, so 3 gives FAILED, while a null info or a state
     * outside -1 to 5 gives an empty name. It always logs currentModel, which for a retry or an
     * older task need not be the model the event came from.
     */
    public void logEvent(String source, AcCallBackInfo acCallBackInfo) {
        String stateName;
        if (acCallBackInfo != null) {
            switch (acCallBackInfo.taskState) {
                case -1:
                    stateName = "UNKNOWN";
                    break;
                case 0:
                    stateName = "RUNNING";
                    break;
                case 1:
                    stateName = "FINISHED";
                    break;
                case 2:
                    stateName = "CANCELLED";
                    break;
                case 3:
                    stateName = "FAILED";
                    break;
                case 4:
                    stateName = "PAUSED";
                    break;
                case 5:
                    stateName = "WAITING";
                    break;
                default:
                    stateName = "";
                    break;
            }
        } else {
            stateName = "";
        }
        PrefetchLogger.logState(source, stateName, this.currentModel, PrefetcherState.getInstance());
        PrefetchLogger.logTrace("PrefetchTaskManager", "source: " + source + ", taskState: " + stateName + ", taskModel: " + this.currentModel);
    }
}
