/*
 * Process-wide singleton that gives access to the Logger held by AzerothHolder and to one shared
 * EventLogger.
 */
package kswitch;

import azeroth.AzerothHolder;
import logging.Logger;

public class LogManager {
  private LogManager() {
  }

  public Logger getLogger() {
    // Looks up the logger on every call instead of caching it, so it always reflects the current
    // AzerothHolder instance.
    return AzerothHolder.get().getLogger();
  }

  public static LogManager getInstance() {
    return Holder.instance;
  }

  public EventLogger getEventLogger() {
    return Holder.eventLogger;
  }

  /**
   * The JVM initialises Holder once, on first access, so all three instances are created together
   * when either getter first runs.
   */
  private static class Holder {
    public static final LogManager instance = new LogManager();
    public static final EventLogger eventLogger = new EventLogger();
    public static final SceneLogManager sceneLogManager = new SceneLogManager();


  }
}
