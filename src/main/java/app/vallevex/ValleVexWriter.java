/*
 * Front end for log writing. The constructor picks the lexicographically last .log file in the log
 * directory and appends any data left in the mapped cache file to it. It then builds the writer
 * named by the config. log and logWithListener forward entries to that writer's dispatch, flush
 * resumes the writer and pause pauses it. Listing and deleting work on storage.dir and skip the
 * file currently being written.
 */
package app.vallevex;

import com.kwai.logger.KwaiLog;
import executor.TaskExecutor;
import logging.LogEntry;
import logging.LogFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValleVexWriter implements LogFileManager {
  public TraceConfig config;
  public BaseLogWriter tracer;
  /**
   * The chosen .log file, or null when none was found; FileCleanTask compresses it.
   */
  public File file = null;
  /**
   * Guarded by the instance lock so the cleanup task is submitted at most once.
   */
  public boolean inited = false;
  public LogStorage storage;


  @Override
  public void flush() {
    tracer.resumeWriter();
  }

  @Override
  public void pause() {
    tracer.pauseWriter();
  }

  @Override
  public synchronized void startCleanup() {
    if (inited) {
      return;
    }
    inited = true;
    TaskExecutor.execute(new FileCleanTask(this));
  }

  @Override
  public List<File> listLogFiles() {
    LogStorage storage = this.storage;
    if (storage != null) {
      List<File> list = new ArrayList<>();
      File dir = storage.dir;
      if (dir != null && dir.exists() && storage.dir.isDirectory()) {
        File[] files = storage.dir.listFiles();
        if (files != null) {
          for (File logFile : files) {
            String absolutePath = logFile.getAbsolutePath();
            if (LogStorage.isLogFile(absolutePath)) {
              File current = storage.currentFile;
              // When storage has no current file, nothing is listed.
              if (current != null && !absolutePath.equals(current.getAbsolutePath())) {
                list.add(logFile);
              }
            }
          }
        }
      }
      return list;
    }
    return Collections.<File>emptyList();
  }

  @Override
  public List<Boolean> deleteFiles(List<File> files) {
    LogStorage storage = this.storage;
    if (storage != null) {
      List<Boolean> results;
      // Locks storage so the current-file check and the deletions do not interleave with other
      // code locking the same object.
      synchronized (storage) {
        results = new ArrayList<>();
        if (files != null && files.size() > 0) {
          for (File logFile : files) {
            boolean deleted = false;
            if (logFile != null && logFile.exists()) {
              String absolutePath = logFile.getAbsolutePath();
              String currentPath = storage.currentFile.getAbsolutePath();
              // the file currently being written is never deleted
              if (LogStorage.isLogFile(absolutePath) && !absolutePath.endsWith(currentPath)) {
                deleted = logFile.delete();
              }
            }
            // One result per input file, in order; false for null, missing or skipped files.
            results.add(Boolean.valueOf(deleted));
          }
        }
      }
      return results;
    }
    return Collections.<Boolean>emptyList();
  }

  @Override
  public void log(LogEntry logEntry) {
    if (!config.flagL) {
      tracer.dispatch(logEntry);
    }
    // The interceptor receives the entry even when flagL suppresses the file write.
    if (KwaiLog.getLogInterceptor() != null) {
      KwaiLog.getLogInterceptor().write(logEntry);
    }
  }

  @Override
  public void logWithListener(LogEntry logEntry, Action2 action2) {
    if (!config.flagL) {
      tracer.dispatch(logEntry);
    }
    // The listener is stored before the flush is marked pending. With MmapTracer, the next batch
    // posts a flush, and its message invokes this listener after writing.
    tracer.setListener(action2);
    tracer.markFlushPending();
  }

  /**
   * Recovery:
   * While start up try to recovery mmap log if found.
   *
   * @param config  Trace config.
   * @param storage Log file storage.
   */
  public ValleVexWriter(TraceConfig config, LogStorage storage) {
    String appName = storage.getAppInfo().name;
    this.storage = storage;
    this.config = config;
    String mmapFile = buildPath(storage.getLogDir(), storage.getAppInfo().name);

    File logFile = null;
    // 512000 bytes with flagG, otherwise 163840; the cache file must match this size to be
    // recovered.
    int bufferSize = config.flagG ? 512000 : 163840;
    File logDir = new File(storage.getLogDir());

    if (logDir.exists() && logDir.isDirectory()) {
      List<File> listFiles = new ArrayList<>();
      File[] files = logDir.listFiles();
      if (files != null && files.length != 0) {
        for (final File logFile1 : files) {
          if (logFile1.getName().endsWith(".log")) {
            listFiles.add(logFile1);
          }
        }

        if (!listFiles.isEmpty()) {
          // Sorting uses File's path order, so the last element is the last name alphabetically.
          Collections.sort(listFiles);
          logFile = listFiles.get(listFiles.size() - 1);
        }
      }
    }
    file = logFile;
    byte[] buf = null;
    if (logFile != null && logFile.exists() && logFile.canWrite()) {
      String path = buildPath(storage.getLogDir(), storage.getAppInfo().name);
      int len = config.flagG ? 512000 : 163840;
      File mmap = new File(path);
      // A cache file of any other size is ignored, as if nothing were left to recover.
      if (mmap.exists() && mmap.length() == len) {
        long file_length = mmap.length();
        RandomAccessFile randomFile = null;
        try {
          randomFile = new RandomAccessFile(mmap, "rw");
          ByteBuffer buffer = randomFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, file_length);

          // The first four bytes hold the payload length. It is accepted only if it is above zero
          // and fits after the header, e.g. at most 163836 for a 163840-byte file.
          int length = buffer.getInt();
          if (length <= file_length - 4 && length > 0) {
            buf = new byte[length];
            buffer.get(buf, 0, length);
            buffer.clear();
            // clear() resets the position to zero, and writing zero through the read-write mapping
            // empties the header, so the same data is not recovered again.
            buffer.putInt(0);
          }
        } catch (IOException e) {
          // ignore
        } finally {
          if (randomFile != null) {
            try {
              randomFile.close();
            } catch (IOException e) {
              // ignore
            }
          }
        }
        if (buf != null) {
          file.getAbsolutePath();
          try (FileOutputStream fos = new FileOutputStream(file, true)) {
            // Recovered bytes are appended to the chosen log file; an IOException is printed and
            // the data is lost.
            fos.write(buf, 0, buf.length);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

      }
    }

    // Writer choice: EncryptingMmapWriter for flagG, else MmapTracer for flagK, else
    // BaseLogWriter, all given the same cache path and buffer size.
    if (config.flagG) {
      tracer = new EncryptingMmapWriter(config, storage, mmapFile, bufferSize);
    } else if (config.flagK) {
      tracer = new MmapTracer(config, storage, mmapFile, bufferSize);
    } else {
      tracer = new BaseLogWriter(config, storage, mmapFile, bufferSize);
    }

    // Outside debug mode, startCleanup is not called from here.
    if (KwaiLog.DEBUG_MODE) {
      startCleanup();
    }
  }

  public final String buildPath(String parentPath, String name) {
    // Example: parent "/logs" and name "app" give "/logs/app.mmap" where the separator is "/".
    return parentPath + File.separator + name + ".mmap";
  }

}
