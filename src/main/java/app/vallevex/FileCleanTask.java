/*
 * Runnable that compresses the writer's chosen log file through FileZipUtils.zipFile when that
 * file exists; ValleVexWriter.startCleanup submits it at most once.
 */
package app.vallevex;

import app.zip.FileZipUtils;

import java.io.File;

public final class FileCleanTask implements Runnable {
  public final ValleVexWriter logWriter;

  @Override
  public final void run() {
    ValleVexWriter writer = this.logWriter;
    File file = writer.file;
    if (file != null && file.exists()) {
      writer.file.getAbsolutePath();
      FileZipUtils.zipFile(writer.file);
    }
  }

  public FileCleanTask(ValleVexWriter writer) {
    this.logWriter = writer;
  }
}
