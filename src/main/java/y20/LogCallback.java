package y20;

/**
 * Receiver of the commercial logger's entries once the host has set it; until then the logger
 * caches them.
 */
public interface LogCallback {

  void error(String module, String msg, Throwable throwable);

  void errorWithArgs(String module, String msg, Object... args);

  void warn(String module, String msg);

  void info(String module, String msg, Object... args);
}
