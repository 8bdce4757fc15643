/*
 * Callback that receives one piece of report content together with the log tag it belongs under.
 */
package kswitch;

public interface ReportSink {
  void report(String logTag, String content);
}
