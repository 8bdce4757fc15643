/*
 * Runnable wrapper that passes the ClueReporter given at construction to the static
 * ClueReporter.report each time it runs.
 */
package exceptionstatus;

import com.kwai.framework.exceptionhandler.ClueReporter;

public final class ClueReportTask implements Runnable {

  public final ClueReporter handler;

  public ClueReportTask(ClueReporter handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    ClueReporter.report(handler);
    // Unreachable: the call above never returns normally.
    throw null;
  }
}
