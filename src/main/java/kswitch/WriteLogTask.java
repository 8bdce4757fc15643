/*
 * Runnable that stores one switch config's version, vartag, project name and current time as a
 * JSON string under prefKey in the reporter's log preferences. Any exception while building or
 * committing the JSON is swallowed, so a failed write leaves no entry and nothing is logged.
 */
package kswitch;

import java.util.Objects;

import data.ButtonData;
import prefs.EditorCommitter;
import switchcore.SwitchValue;

final class WriteLogTask implements Runnable {
  private final CrashEventReporter reporter;
  private final SwitchValue config;
  private final String prefKey;

  WriteLogTask(CrashEventReporter reporter, SwitchValue config, String prefKey) {
    this.reporter = reporter;
    this.config = config;
    this.prefKey = prefKey;
  }

  /**
   * Write switch config event into preferences file.
   */
  public final void run() {
    SwitchValue config = this.config;
    String prefKey = this.prefKey;
    // Fails with NullPointerException when built without a reporter; this runs before the try, so
    // that failure is not swallowed.
    Objects.requireNonNull(this.reporter);

    try {
      ButtonData json = new ButtonData();
      json.addString("version", config.getVersion());
      json.addString("vartag", config.getVarTag());
      json.addString("project", SwitchEntry.getSourceName(reporter.source));
      // The timestamp is in milliseconds since the epoch, taken when the task runs, not when it
      // was created.
      json.addNumber("load_timestamp", System.currentTimeMillis());
      // An existing entry under the same key is overwritten.
      EditorCommitter.commit(reporter.logPrefs.edit().putString(prefKey, json.toString()));
    } catch (Exception e) {
    }

  }
}
