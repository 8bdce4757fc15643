/*
 * Buffers formatted log lines in a memory-mapped cache file and hands full buffers to a
 * FlushListener. When mapped, the first 4 bytes store the count of pending bytes and the entries
 * follow. When the file cannot be created or mapped, a direct ByteBuffer without that header is
 * used instead. appendBytes adds each entry under the instance lock, flushBuffer copies the
 * pending bytes into a pooled buffer and resets state, and listener callbacks run after the lock
 * is released.
 */
package app.vallevex;

import androidx.annotation.NonNull;
import logging.LogEntry;
import app.report.ReportClient;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class ValleVexBuffer {

    /**
     * Global switch; when false, every instance uses the direct-buffer fallback.
     */
    public static boolean mmapSupported = true;

    public final int capacity;
    public final FlushListener listener;
    /**
     * True only while the buffer is file-mapped; it decides whether the 4-byte header is kept.
     */
    public volatile boolean isOpen = true;

    public ByteBuffer buffer;
    public File cacheFile;

    public volatile int pendingBytes;
    public long firstWriteTime = 0;
    public long seqNo = 0;

    public LogFormatter encoder;

    public final BufferPool pool;

    public BufferPool getPool() {
        return pool;
    }


    public ValleVexBuffer(int capacity, String cacheFile, @NonNull FlushListener listener, TraceConfig property) {
        this.capacity = capacity;

        if (this.cacheFile == null) {
            this.cacheFile = new File(cacheFile);
            boolean release = false;
            // A leftover file is reused only if its length equals capacity and it is readable and
            // writable; otherwise it is deleted and recreated.
            if (this.cacheFile.exists() && this.cacheFile.length() != capacity) {
                release = true;
            }
            if (!this.cacheFile.canWrite() || !this.cacheFile.canRead()) {
                release = true;
            }
            if (release) {
                this.cacheFile.delete();
            }
            if (!this.cacheFile.exists()) {
                try {
                    this.cacheFile.createNewFile();
                } catch (IOException e) {
                    this.cacheFile = null;
                }
            }
        }

        if (this.cacheFile == null || !ValleVexBuffer.mmapSupported) {
            isOpen = false;
            String openFailedReason = "Create MMAP File failed";

            allocateDirectBuffer(this.capacity, openFailedReason);
        } else {
            // Mapping capacity bytes grows a new empty file to that size, and the mapping stays
            // valid after the file is closed.
            try (RandomAccessFile accessFile = new RandomAccessFile(this.cacheFile, "rw")) {
                FileChannel channel = accessFile.getChannel();
                MappedByteBuffer mappedByteBuffer = channel.map(
                        FileChannel.MapMode.READ_WRITE,
                        0,
                        this.capacity);

                this.buffer = mappedByteBuffer;
                // The header is reset to zero, so bytes left in a reused file are not counted.
                this.pendingBytes = 0;
                updateSize(0);
                // The first 4 bytes hold the number of pending bytes
                buffer.position(pendingBytes + 4);
            } catch (IOException mapError) {
                this.isOpen = false;
                allocateDirectBuffer(this.capacity, mapError.getMessage());
            }
        }

        this.listener = listener;
        this.encoder = new LogFormatter();
        pool = new BufferPool(this.capacity);
    }

    public BufferPool.PooledBuffer pollBuffer() {
        // Unlocked check of the volatile count; returns null when nothing is pending.
        if (pendingBytes <= 0) {
            return null;
        }
        synchronized (this) {
            return flushBuffer();
        }
    }

    public final void allocateDirectBuffer(int capacity, String reason) {
        this.buffer = ByteBuffer.allocateDirect(capacity);

        ReportClient.getInstance().reportError(reason);
    }

    public void writeLog(LogEntry entry) {
        byte[] data = encoder.formatLog(entry);
        appendBytes(data, data.length, entry.timestamp);
    }

    public void writeLogCompressed(LogEntry entry) {
        byte[] encodedContent = CodecHolder.getInstance().formatter.formatLog(entry);
        appendBytes(encodedContent, encodedContent.length, entry.timestamp);
    }

    public final void appendBytes(byte[] data, int size, long timestamp) {
        BufferPool.PooledBuffer overflowBuffer = null;
        long localFirstTime;
        long localDuration;
        long localSeq;
        boolean fallbackToDirectArray;
        synchronized (this) {
            // seqNo includes the entry being added: with seqNo at 5 before the call, an
            // overflowing entry reports 6.
            localFirstTime = firstWriteTime;
            seqNo += 1;
            localSeq = seqNo;
            if (firstWriteTime == 0) {
                firstWriteTime = timestamp;
                localFirstTime = timestamp;
            }
            localDuration = -1L;
            // Example: capacity 1024 with 1000 bytes pending (position 1004) and a 30-byte entry
            // leaves 20 bytes, so the 1000 bytes are flushed and the entry is written at offset 4.
            if (buffer.remaining() < size) {
                localDuration = timestamp - localFirstTime;
                overflowBuffer = flushBuffer();
            }
            // Still too small after a flush means the entry exceeds the empty space (capacity
            // minus 4 when mapped), so it bypasses the buffer and goes to onFlushBytes.
            if (buffer.remaining() < size) {
                fallbackToDirectArray = true;
            } else {
                buffer.put(data, 0, size);
                updateSize(size);
                fallbackToDirectArray = false;
            }
        }

        if (fallbackToDirectArray) {
            if (listener != null) {
                listener.onFlushBuffer(null, overflowBuffer);
                listener.onFlushBytes(data);
            }
        } else if (listener != null && overflowBuffer != null) {
            FlushInfo flushInfo = new FlushInfo();
            flushInfo.firstWriteTime = localFirstTime;
            flushInfo.delayMs = localDuration;
            flushInfo.seqNo = localSeq;
            listener.onFlushBuffer(flushInfo, overflowBuffer);
        }
    }

    /**
     * Caller must hold the instance lock. Example: 100 bytes pending while mapped gives position
     * 104; after the flip, reading starts at 4 and length is 100.
     */
    public final BufferPool.PooledBuffer flushBuffer() {
        buffer.flip();

        BufferPool.PooledBuffer result = pool.acquire();
        result.length = buffer.remaining();
        if (isOpen) {
            // Skip the length header
            buffer.position(4);
            result.length -= 4;
        }

        buffer.get(result.data, 0, result.length);

        buffer.clear();
        pendingBytes = 0;

        if (isOpen) {
            // Rewrites the zero count and leaves the position after the header for the next entry.
            buffer.putInt(0);
            buffer.position(4);
        }

        firstWriteTime = 0;
        seqNo = 0;
        return result;
    }

    /**
     * Keeps the running count in memory and, when mapped, writes it to offset 0 without moving the
     * write position.
     */
    public final void updateSize(int bytes) {
        this.pendingBytes += bytes;
        if (!isOpen) {
            return;
        }
        int currentPosition = buffer.position();
        buffer.position(0);
        buffer.putInt(pendingBytes);
        buffer.position(currentPosition);
    }

    public interface FlushListener {
        /**
         * flushInfo is null when the call only passes on the buffer flushed before an oversized
         * entry.
         */
        void onFlushBuffer(FlushInfo flushInfo, BufferPool.PooledBuffer oneBuffer);
        void onFlushBytes(byte[] data);
    }
}
