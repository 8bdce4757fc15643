/*
 * Moves log entries from producer threads to disk through a staging buffer and a handler thread.
 * writeLog only queues an entry. The WriterThread drains the queue in batches, optionally masks
 * text that follows configured tokens, counts entries during a cold-start window, then writes each
 * entry into the buffer and records its category. Byte arrays passed to writeBytes, buffers passed
 * to reportStats, buffers polled by flush and an idle check every 15 seconds all become messages
 * on writerThread. There, handleMessage appends the bytes to the file from storage.prepareFile.
 * pauseWriter and resumeWriter throttle the worker through its paused flag.
 */
package app.vallevex;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.LruCache;

import androidx.annotation.NonNull;
import com.kwai.logger.KwaiLog;
import env.StorageChecker;
import json.ButtonData;
import ioutil.IoUtil;
import logging.LogEntry;
import perfreport.PerfReporter;
import stat.StatTracker;
import stats.StatsCollector;
import util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

public class MmapTracer extends BaseLogWriter {

  public LogStorage storage;
  public TraceConfig config;
  public StatsCollector reporter;
  public Action2 callback;

  /**
   * ValleVexBufferV2 when flagC is set, otherwise ValleVexBuffer; fixed once in the constructor.
   */
  public final ValleVexBuffer writer;
  /**
   * Unbounded queue fed by writeLog and by message 14; WriterThread is its only consumer.
   */
  public final BlockingQueue<LogEntry> pendingQueue = new LinkedBlockingQueue<>();
  public WriterThread worker;

  public HandlerThread writerThread;
  public HandlerThread optThread;
  public Handler handler;
  public Handler optHandler;

  /**
   * The worker returns only when a one-second poll comes back empty while this is set, so entries
   * already queued are still written first.
   */
  public boolean stopped = false;
  public boolean firstFlush = true;
  /**
   * Volatile because producers set it through markFlushPending while the worker reads and clears
   * it after a batch.
   */
  public volatile boolean flushPending = false;

  /**
   * Holds at most 100 module+tag keys. Each value is the text that was masked for that key. It
   * limits the illegal-token report to one per key while that key stays cached.
   */
  public final LruCache<String, String> tokenCache = new LruCache<>(100);

  /**
   * Updated when a message 10 is handled; the idle check writes out the buffer only after 15
   * seconds without such an update.
   */
  public long lastActivityTime;

  /**
   * Start of the cold-start window; together with coldLogCount and coldStart it drives the
   * one-time count report in the worker.
   */
  public long lastLogTime = System.currentTimeMillis();
  public long coldLogCount = 0;
  public boolean coldStart = true;

  @Override
  public void pauseWriter() {
    // Pausing is refused once 5000 or more entries are waiting, so a large backlog keeps draining.
    if (pendingQueue.size() < 5000 && !worker.isPaused()) {
      worker.setPaused(true);
    } else {
      pendingQueue.size();
    }
  }

  @Override
  public void resumeWriter() {
    if (worker.isPaused()) {
      // The unpark ends the worker's two-second park early; the flag is then cleared as well.
      LockSupport.unpark(worker);
      worker.setPaused(false);
    }
  }

  /**
   * Single consumer of pendingQueue; the paused flag is written under the instance lock but read
   * without it, relying on volatile visibility.
   */
  public class WriterThread extends Thread {
    public volatile boolean paused;

    public final synchronized void setPaused(boolean paused) {
      this.paused = paused;
    }

    public boolean isPaused() {
      return this.paused;
    }

    @Override
    public void run() {
      while (true) {
        if (isPaused()) {
          // A pause lasts at most two seconds, because the worker clears the flag itself after
          // parking.
          LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(2));
          setPaused(false);
        }
        LinkedList<LogEntry> batchEntries = new LinkedList<>();
        // The check runs before each add, so a batch holds up to 101 entries.
        while (batchEntries.size() <= 100) {
          LogEntry polledEntry = null;
          try {
            // Waits up to one second; an interrupt is swallowed and treated like an empty poll.
            polledEntry = MmapTracer.this.pendingQueue.poll(1000, TimeUnit.MILLISECONDS);
          } catch (InterruptedException ignored) {
          }
          if (polledEntry != null) {
            MmapTracer outer = MmapTracer.this;
            TraceConfig outerConfig = outer.config;
            if (outerConfig.flagF) {
              String outModule = polledEntry.module;
              String outTag = polledEntry.tag;
              String outContent = polledEntry.message;
              List<String> tokens = outerConfig.tokens;
              try {
                // Masking runs only for a non-null message and a non-empty token list. For each
                // token, only its first occurrence is handled. Example: with token "tk=" the
                // message "a tk=abcdef b" becomes "a tk=*". The up to 20 characters after the
                // token are replaced by a single asterisk.
                if (outContent != null && tokens != null && tokens.size() != 0) {
                  StringBuilder sb = new StringBuilder(outContent);
                  Iterator<String> it = tokens.iterator();
                  while (it.hasNext()) {
                    String token = it.next();
                    int tokenIndex = sb.indexOf(token);
                    if (tokenIndex != -1) {
                      int start = tokenIndex + token.length();
                      int end = start + 20;
                      int last = Math.min(end, sb.length());
                      String illegalStr = sb.substring(start, last);
                      // A window that already holds an asterisk, or that is empty because the
                      // token ends the text, is left unchanged; this keeps text that was already
                      // masked from being masked again.
                      if (!illegalStr.contains("*") && start < last && start < sb.length()) {
                        sb = sb.replace(start, last, "*");
                        String key = StringUtils.normalize(outModule) + StringUtils.normalize(outTag);
                        // The cache update and the report run only when nothing is cached yet for
                        // this module plus tag key.
                        if (StringUtils.isEmpty(outer.tokenCache.get(key))) {
                          LruCache<String, String> lruCache = outer.tokenCache;
                          if (lruCache != null && lruCache.size() >= 100) {
                            outer.tokenCache.size();
                          }
                          outer.tokenCache.put(key, illegalStr);
                          ButtonData data = new ButtonData();
                          data.putString("module", outModule);
                          data.putString("tag", outTag);
                          StatTracker.getInstance().report("OBIWAN_ILLEGAL_TOKEN", data.toString());
                        }
                      }
                    }
                  }
                  // The result is assigned only after every token has been handled. If anything
                  // throws, the catch keeps the original message.
                  outContent = sb.toString();
                }
              } catch (Exception ignored) {
              }
              polledEntry.message = outContent;
            }
            MmapTracer coldStartTracer = MmapTracer.this;
            // Counts every entry while the window is open. The first entry polled more than 60
            // seconds after lastLogTime closes it and reports the count once, and only when a
            // context is available and StorageChecker.isAvailable returns true for it.
            if (coldStartTracer.coldStart) {
              coldStartTracer.coldLogCount++;
              long now = System.currentTimeMillis();
              coldStartTracer = MmapTracer.this;
              if (now - coldStartTracer.lastLogTime > 60000) {
                coldStartTracer.coldStart = false;
                if (KwaiLog.getContext() != null && StorageChecker.isAvailable(KwaiLog.getContext())) {
                  ButtonData coldStartData = new ButtonData();
                  coldStartData.putLong("cold_log_count", MmapTracer.this.coldLogCount);
                  StatTracker.getInstance().report("OBIWAN_COLD_LOG_COUNT", coldStartData.toString());
                }
              }
            }
            batchEntries.add(polledEntry);
          } else if (MmapTracer.this.stopped) {
            return;
          } else {
            // An empty poll ends the batch early, so entries wait at most about one second before
            // being written.
            break;
          }
        }
        if (batchEntries.size() > 0) {
          MmapTracer outerx = MmapTracer.this;
          // The first non-empty batch calls storage.prepareFile before any entry is written.
          if (outerx.firstFlush) {
            outerx.storage.prepareFile();
            MmapTracer.this.firstFlush = false;
          }
          if (MmapTracer.this.pendingQueue.size() > 0) {
            batchEntries.size();
            MmapTracer.this.pendingQueue.size();
          }
          for (LogEntry logEntry : batchEntries) {
            MmapTracer.this.writer.writeLog(logEntry);
            MmapTracer.this.reporter.record(logEntry.category);
            // With flagD each entry's finish() is called after it has been written and counted.
            if (MmapTracer.this.config.flagD) {
              logEntry.finish();
            }
          }
          outerx = MmapTracer.this;
          // A pending flush is cleared before flush() posts message 13. A flag set by
          // markFlushPending after this read is handled after the next batch.
          if (outerx.flushPending) {
            MmapTracer.this.flushPending = false;
            outerx.flush();
          }
          batchEntries.clear();
          // The emptied list is passed to PageDurationCalculator.recycle.
          PageDurationCalculator.getInstance().recycle(batchEntries);
        }
      }
    }
  }

  /**
   * Message 11 reschedules itself each time it is handled, so this starts a check that repeats
   * every 15 seconds for as long as handler exists.
   */
  private void scheduleIdleCheck() {
    Handler handler = this.handler;
    if (handler != null) {
      handler.sendEmptyMessageDelayed(11, 15000);
    }
  }

  /**
   * flagC selects ValleVexBufferV2. If a HandlerThread is not alive, its handler stays null and
   * every message-based write is dropped. The worker is started last so every field it reads is
   * already set.
   */
  public MmapTracer(TraceConfig traceConfig, LogStorage logStorage, String cacheFile, int bufferSize) {
    super(traceConfig);
    this.config = traceConfig;
    this.storage = logStorage;
    this.reporter = new StatsCollector(logStorage.getAppInfo().name);
    if (traceConfig.flagC) {
      this.writer = new ValleVexBufferV2(bufferSize, cacheFile, this, traceConfig);
    } else {
      this.writer = new ValleVexBuffer(bufferSize, cacheFile, this, traceConfig);
    }

    this.writerThread = new HandlerThread("ObiwanMMAPTracer");
    this.writerThread.start();
    if (this.writerThread.isAlive()) {
      this.handler = new Handler(this.writerThread.getLooper(), this);
    }

    if (traceConfig.flagE) {
      this.optThread = new HandlerThread("ObiwanMMAPTracerOptThread");
      this.optThread.start();
      if (this.optThread.isAlive()) {
        this.optHandler = new Handler(this.optThread.getLooper(), new OptHandlerCallback(this));
      }
    }

    this.lastActivityTime = SystemClock.elapsedRealtime();
    scheduleIdleCheck();
    this.worker = new WriterThread();
    this.worker.start();
  }

  private void enqueue(@NonNull LogEntry logEntry) {
    // offer always succeeds on an unbounded LinkedBlockingQueue, so the caller never blocks.
    this.pendingQueue.offer(logEntry);
  }

  @Override
  public void writeLog(@NonNull LogEntry logEntry) {
    enqueue(logEntry);
  }

  @Override
  public void setListener(Action2 listener) {
    this.callback = listener;
  }

  @Override
  public void markFlushPending() {
    this.flushPending = true;
  }

  @Override
  public void flush() {
    // The buffer is polled on the calling thread and written on writerThread by message 13, which
    // also calls storage.onFlushed and the listener.
    Handler handler = this.handler;
    if (handler != null) {
      this.handler.sendMessage(Message.obtain(handler, 13, this.writer.pollBuffer()));
    }
  }

  private void writeRecord(BufferPool.PooledBuffer pooledBuffer) {
    // A null buffer, a buffer with null data or a buffer of length zero is neither written nor
    // released to the pool.
    if (pooledBuffer != null) {
      byte[] buffer = pooledBuffer.data;
      if (buffer != null && pooledBuffer.length != 0) {
        writeToFile(buffer, pooledBuffer.length);
        this.writer.getPool().release(pooledBuffer);
      }
    }
  }

  @Override
  public void writeBytes(byte[] bytes) {
    Handler handler;
    // Empty or null arrays and a missing handler drop the write silently.
    if (bytes != null && bytes.length != 0 && (handler = this.handler) != null) {
      this.handler.sendMessage(Message.obtain(handler, 12, bytes));
    }
  }

  private void writeToFile(byte[] data, int length) {
    FileOutputStream fos = null;

    try {
      // The file is asked from storage and opened in append mode on every write and closed at the
      // end of it. An IOException is printed and that data is dropped.
      File file = this.storage.prepareFile();
      fos = new FileOutputStream(file, true);
      this.writeChunk(fos, data, length);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        IoUtil.closeQuietly(fos);
      }

    }

  }

  @Override
  public void writeChunk(FileOutputStream stream, byte[] data, int length) throws IOException {
    stream.write(data, 0, length);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Message codes: 10 is a full buffer with optional timing, 11 the idle check, 12 raw bytes, 13
    // a flush, 14 an entry to requeue; any other code is ignored.
    switch (msg.what) {
      case 12:
        Object payload = msg.obj;
        if (payload instanceof byte[]) {
          byte[] bytes = (byte[]) payload;
          if (bytes != null && bytes.length != 0) {
            writeToFile(bytes, bytes.length);
          }
        }
        break;
      case 11:
        if (SystemClock.elapsedRealtime() - lastActivityTime >= 15000) {// 如果上一次活动时间距离现在已经超过15秒
          // The pending buffer content is written even without a flush request, so data does not
          // sit in memory indefinitely when logging goes quiet.
          writeRecord(writer.pollBuffer());
        }
        scheduleIdleCheck();
        break;
      case 14:
        Object queuedEntry = msg.obj;
        if (queuedEntry instanceof LogEntry) {
          enqueue((LogEntry) queuedEntry);
        }
        break;
      case 13:
        // The pooled buffer is written before storage.onFlushed and the listener run, so the
        // listener sees the data on disk.
        writeRecord((BufferPool.PooledBuffer) msg.obj);
        storage.onFlushed();
        Action2 callback = this.callback;
        if (callback != null) {
          callback.execute();
        }
        break;
      case 10: {
        lastActivityTime = SystemClock.elapsedRealtime();
        // Length is read before writeRecord hands the buffer back to the pool.
        int pooledLength = msg.obj instanceof BufferPool.PooledBuffer ? ((BufferPool.PooledBuffer) msg.obj).length : 0;
        writeRecord((BufferPool.PooledBuffer) msg.obj);
        Bundle data = msg.getData();
        if (data != null && !data.isEmpty() && msg.obj != null) {
          long bundleDuration = data.getLong("duration", 0L);
          long bundleCount = data.getLong("count", 0L);
          long bundleStart = data.getLong("start", 0L);
          // Requiring all three values above zero also keeps the division by count valid. Example:
          // duration 300 over count 3 reports an average of 100.
          if (bundleDuration > 0 && bundleCount > 0 && bundleStart > 0) {
            Object pooled = msg.obj;
            if (pooled instanceof BufferPool.PooledBuffer) {
              PerfReporter.getInstance().report(bundleDuration / bundleCount, bundleCount, lastActivityTime, pooledLength, bundleStart);
            }
          }
        }
        break;
      }
    }

    // Every message counts as handled, including unknown codes.
    return true;
  }

  @Override
  public void reportStats(FlushInfo flushInfo, BufferPool.PooledBuffer pooledBuffer) {
    Handler handler;
    // Empty buffers are not posted and are not released here.
    if (pooledBuffer != null && pooledBuffer.length != 0 && (handler = this.handler) != null) {
      Message msg = Message.obtain(handler, 10, pooledBuffer);
      // Timing is attached only for a complete FlushInfo. Its seqNo is sent as count and delayMs
      // as duration.
      if (flushInfo != null && flushInfo.isComplete()) {
        Bundle bundle = new Bundle();
        bundle.putLong("start", flushInfo.firstWriteTime);
        bundle.putLong("duration", flushInfo.delayMs);
        bundle.putLong("count", flushInfo.seqNo);
        msg.setData(bundle);
      }
      this.handler.sendMessage(msg);
    }
  }
}
