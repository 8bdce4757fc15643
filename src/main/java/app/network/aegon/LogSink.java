/*
 * Callback contract that receives one log entry as a numeric level, a tag and a message.
 */
package app.network.aegon;

public interface LogSink {
  void Log(int level, String tag, String msg);
}
