/*
 * Shared Runnable that, when run, resumes both the UI-thread and background schedulers. It only
 * does so if ObtaLorScheduler is initialized, its suspend config is enabled, it has not yet
 * reported, and it is currently suspended. In every other case it only logs which condition
 * stopped it.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler;

import obtalor.ObtaLorScheduler;
import task.scheduler.BackgroundScheduler;
import task.scheduler.UiThreadScheduler;

import obtalor.ObtaLorLogger;

import fluency.DirectExecutor;

public final class ResumeOnTimeoutTask implements Runnable {

  public final static ResumeOnTimeoutTask instance = new ResumeOnTimeoutTask();

  // Automatically resumes suspended scheduling once the suspend timeout elapses.
  @Override
  public final void run() {
    ObtaLorLogger logger = ObtaLorLogger.INSTANCE;
    logger.info("ObtaLorScheduler", "suspendTimeOut, auto resume");
    ObtaLorScheduler scheduler = ObtaLorScheduler.INSTANCE;
    if (!scheduler.isInitialized()) {
      logger.error("ObtaLorScheduler", "resume before scheduler init!");
    } else {
      // A null suspend config is handled the same way as a disabled one.
      SuspendConfig config = scheduler.getConfig().getSuspendConfig();
      if (config == null || !config.getEnable()) {
        logger.info("ObtaLorScheduler", "resume, but disable");
      } else if (ObtaLorScheduler.reported) {
        logger.info("ObtaLorScheduler", "resume, but isCompleted");
      } else if (!ObtaLorScheduler.suspended) {
        logger.info("ObtaLorScheduler", "resume, but is not suspended");
      } else {
        logger.info("ObtaLorScheduler", "resume");
        // Clearing the flag first makes a second run log "not suspended" and do nothing.
        // removeCallbacks drops any still-pending posting of ObtaLorScheduler.suspendTimeoutTask
        // from the DirectExecutor handler before both schedulers resume.
        ObtaLorScheduler.suspended = false;
        DirectExecutor.instance.getHandler().removeCallbacks(ObtaLorScheduler.suspendTimeoutTask);
        UiThreadScheduler.instance.resume();
        BackgroundScheduler.instance.resume();
      }
    }
  }
}
