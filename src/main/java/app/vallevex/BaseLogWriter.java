package app.vallevex;

import android.os.Handler;
import android.os.Message;

import ioutil.IoUtil;
import logging.LogEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The writer a ValleVexWriter logs through: entries that pass the level mask go into an mmap
 * buffer at path, and each full or flushed buffer is appended to the storage's current file
 * through writeData. This base does it all on the caller's thread; MmapTracer queues the entries
 * for its own threads and overrides every step.
 */
public class BaseLogWriter extends AbstractLogAppender
        implements ValleVexBuffer.FlushListener, Handler.Callback {

  public TraceConfig config;
  public LogStorage storage;
  public ValleVexBuffer buffer;
  public Action2 listener;

  public BaseLogWriter(TraceConfig config) {
    super(config.mask);
    this.config = config;
  }

  public BaseLogWriter(TraceConfig config, LogStorage storage, String path, int bufferSize) {
    this(config);
    this.storage = storage;
    this.buffer = new ValleVexBuffer(bufferSize, path, this, config);
  }

  @Override
  public void emit(LogEntry entry) {
    writeLog(entry);
  }

  public void writeLog(LogEntry entry) {
    buffer.writeLog(entry);
  }

  /** Nothing runs in the background here, so there is nothing to pause. */
  public void pauseWriter() {
  }

  public void resumeWriter() {
  }

  public void setListener(Action2 listener) {
    this.listener = listener;
  }

  /** The entries are already in the buffer, so they are flushed at once. */
  public void markFlushPending() {
    flush();
  }

  /** Appends what the buffer holds to the current file, then tells the listener. */
  public void flush() {
    BufferPool.PooledBuffer pooled = buffer.pollBuffer();
    if (pooled != null) {
      write(pooled.data, pooled.length);
      buffer.getPool().release(pooled);
    }
    storage.onFlushed();
    if (listener != null) {
      listener.execute();
    }
  }

  /** A full buffer handed on by the mmap buffer. */
  public void reportStats(FlushInfo flushInfo, BufferPool.PooledBuffer pooled) {
    if (pooled != null && pooled.length != 0) {
      write(pooled.data, pooled.length);
      buffer.getPool().release(pooled);
    }
  }

  /** An entry too large for the buffer. */
  public void writeBytes(byte[] bytes) {
    if (bytes != null && bytes.length != 0) {
      write(bytes, bytes.length);
    }
  }

  @Override
  public final void onFlushBuffer(FlushInfo flushInfo, BufferPool.PooledBuffer oneBuffer) {
    reportStats(flushInfo, oneBuffer);
  }

  @Override
  public final void onFlushBytes(byte[] data) {
    writeBytes(data);
  }

  private synchronized void write(byte[] data, int length) {
    FileOutputStream stream = null;
    try {
      File file = storage.prepareFile();
      stream = new FileOutputStream(file, true);
      writeChunk(stream, data, length);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IoUtil.closeQuietly(stream);
    }
  }

  public void writeChunk(FileOutputStream stream, byte[] data, int length) throws IOException {
    writeData(stream, data, length);
  }

  /** Writes one chunk of log bytes to the file; EncryptingMmapWriter archives it instead. */
  public void writeData(FileOutputStream stream, byte[] data, int length) throws IOException {
    stream.write(data, 0, length);
  }

  /** This base posts no messages. */
  @Override
  public boolean handleMessage(Message msg) {
    return false;
  }
}
