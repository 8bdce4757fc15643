package com.kwai.video.hodor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A task of the native download engine: it is submitted, paused, resumed and cancelled. */
public interface IHodorTask {
  void submit();

  void resume();

  void pause();

  void cancel();

  /** The preload mode of a preload task (0 is the default). */
  @Retention(RetentionPolicy.SOURCE)
  @interface PreloadTaskMode {
  }

  /** How a preload task downloads (0 is the default). */
  @Retention(RetentionPolicy.SOURCE)
  @interface HodorPreloadDownloadType {
  }

  /** How the engine evicts the media folder for a task (1 is the default). */
  @Retention(RetentionPolicy.SOURCE)
  @interface MediaDirEvictStrategy {
  }

  /** One step of a stepped preload, read by the native engine. */
  class PreloadStepParams {
  }
}
