package app.vallevex;

import executor.TaskExecutor;
import logconfig.LogConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The log folder of one app: one file a day, named yyyy-MM-dd.log (yyyy-MM-dd.log.zip once
 * zipped), beside the app's name.mmap buffer. A flush that opened a new day's file starts the
 * removal of the files older than the config's retention days.
 */
public class LogStorage {
  public final LogConfig config;
  public final String logDir;
  public final File dir;
  public File currentFile;
  private final AppInfo appInfo;
  private boolean rotated;

  public LogStorage(LogConfig config, String name) {
    this.config = config;
    this.logDir = config.logDir;
    this.dir = new File(logDir);
    this.appInfo = new AppInfo(name);
  }

  public AppInfo getAppInfo() {
    return appInfo;
  }

  public String getLogDir() {
    return logDir;
  }

  /** Today's file, created (with its folder) when the day has changed since the last call. */
  public synchronized File prepareFile() {
    String name = newDateFormat().format(new Date()) + ".log";
    if (currentFile == null || !currentFile.getName().equals(name)) {
      dir.mkdirs();
      currentFile = new File(dir, name);
      try {
        currentFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
      rotated = true;
    }
    return currentFile;
  }

  public synchronized void onFlushed() {
    if (rotated) {
      rotated = false;
      TaskExecutor.execute(new ExpiredCleanupTask(this));
    }
  }

  /** The log files of the folder, oldest first. */
  public List<File> listLogFiles(String logDir) {
    List<File> files = new ArrayList<>();
    File[] children = new File(logDir).listFiles();
    if (children == null) {
      return files;
    }
    Arrays.sort(children);
    for (File child : children) {
      if (isLogFile(child.getAbsolutePath())) {
        files.add(child);
      }
    }
    return files;
  }

  /** The start of the file's day, or now (so it is kept) when the name holds no date. */
  public long parseLogTime(String name) {
    try {
      return newDateFormat().parse(name).getTime();
    } catch (Exception e) {
      return System.currentTimeMillis();
    }
  }

  public static boolean isLogFile(String path) {
    String name = new File(path).getName();
    return name.matches("\\d{4}-\\d{2}-\\d{2}.*") && (name.endsWith(".log") || name.endsWith(".zip"));
  }

  private static SimpleDateFormat newDateFormat() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  }

  public static class AppInfo {
    public final String name;

    public AppInfo(String name) {
      this.name = name;
    }
  }
}
