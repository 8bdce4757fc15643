/*
 * Subclass of ValleVexBuffer with its own copy of the buffer state, which every method it
 * overrides uses: pollBuffer, getPool, writeLog and writeLogCompressed. It repeats the parent's
 * cache-file and mapping logic under a separate switch, and picks BufferedLogFormatter or
 * LogFormatter from the config flag flagB. Appends, flushes and the 4-byte pending-size header
 * follow the same rules as in the parent, but on mappedBuffer instead of buffer.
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

public class ValleVexBufferV2 extends ValleVexBuffer {

    /**
     * Separate from mmapSupported; only this class's mapping checks it.
     */
    public static boolean mmapEnabled = true;

    public final int bufferCapacity;
    public final ValleVexBuffer.FlushListener flushListener;
    public volatile boolean isWritable = true;

    public ByteBuffer mappedBuffer;
    public File cacheFile2;

    public volatile int pendingSize;
    public long startTime = 0;
    public long seqCounter = 0;

    public LogFormatter entryEncoder;

    public final BufferPool bufferPool;


    public ValleVexBufferV2(int capacity, String path, @NonNull ValleVexBuffer.FlushListener listener, TraceConfig property) {
        // The parent constructor has already checked, created and mapped this same path into its
        // own buffer and pool before the fields below are set.
        super(capacity,path, listener, property);
        this.bufferCapacity = capacity;

        if (this.cacheFile2 == null) {
            this.cacheFile2 = new File(path);
            boolean requiresRecreation = false;
            // A leftover file is kept only when its length equals capacity and it is readable and
            // writable.
            if (this.cacheFile2.exists() && this.cacheFile2.length() != capacity) {
                requiresRecreation = true;
            }
            if (!this.cacheFile2.canWrite() || !this.cacheFile2.canRead()) {
                requiresRecreation = true;
            }
            if (requiresRecreation) {
                this.cacheFile2.delete();
            }
            if (!this.cacheFile2.exists()) {
                try {
                    this.cacheFile2.createNewFile();
                } catch (IOException e) {
                    this.cacheFile2 = null;
                }
            }
        }

        if (this.cacheFile2 == null || !ValleVexBufferV2.mmapEnabled) {
            isWritable = false;
            String openFailedReason = "Create MMAP File failed";

            fallbackToDirectBuffer(this.bufferCapacity, openFailedReason);
        } else {
            try {
                // A missing or unopenable file throws an IOException subclass here and lands in
                // the fallback below.
                RandomAccessFile accessFile = new RandomAccessFile(this.cacheFile2, "rw");
                FileChannel channel = accessFile.getChannel();
                MappedByteBuffer mappedByteBuffer;
                try {
                    mappedByteBuffer = channel.map(
                            FileChannel.MapMode.READ_WRITE,
                            0,
                            this.bufferCapacity);
                } finally {
                    // Closing in finally releases the file even when map throws; an existing
                    // mapping stays valid after the close.
                    accessFile.close();
                }

                this.mappedBuffer = mappedByteBuffer;
                this.pendingSize = 0;
                // Writes a zero count, so bytes already in a reused file are not counted.
                updateSizeHeader(0);
                // The first 4 bytes hold the number of pending bytes
                mappedBuffer.position(pendingSize + 4);
            } catch (IOException mapError) {
                this.isWritable = false;
                fallbackToDirectBuffer(this.bufferCapacity, mapError.getMessage());
            }
        }

        this.flushListener = listener;

        // flagB selects the formatter that ends lines with CRLF.
        if (property.flagB) {
            this.entryEncoder = new BufferedLogFormatter();
        } else {
            this.entryEncoder = new LogFormatter();
        }
        bufferPool = new BufferPool(this.bufferCapacity);
    }

    @Override
    public BufferPool.PooledBuffer pollBuffer() {
        // Reads the volatile pendingSize without locking and returns null when it is empty.
        if (pendingSize <= 0) {
            return null;
        }
        synchronized (this) {
            return flushBufferLocked();
        }
    }

    @Override
    public BufferPool getPool() {
        return bufferPool;
    }

    private void fallbackToDirectBuffer(int capacity, String reason) {
        this.mappedBuffer = ByteBuffer.allocateDirect(capacity);

        ReportClient.getInstance().reportError(reason);
    }

    @Override
    public void writeLog(LogEntry entry) {
        byte[] data = entryEncoder.formatLog(entry);
        appendEntryBytes(data, data.length, entry.timestamp);
    }

    @Override
    public void writeLogCompressed(LogEntry entry) {
        // Uses the formatterV2 held by CodecHolder instead of entryEncoder.
        byte[] encodedContent = CodecHolder.getInstance().formatterV2.formatLog(entry);
        appendEntryBytes(encodedContent, encodedContent.length, entry.timestamp);
    }

    /**
     * Same flow as the parent's appendBytes, on this class's fields: count the entry, record the
     * start time, flush if full, then write or bypass; listener calls run after the lock is
     * released.
     */
    private void appendEntryBytes(byte[] data, int size, long timestamp) {
        BufferPool.PooledBuffer overflowBuffer = null;
        long localStart;
        long localElapsed;
        long localSequence;
        boolean fallbackToDirectArray;
        synchronized (this) {
            localStart = startTime;
            seqCounter += 1;
            localSequence = seqCounter;
            if (startTime == 0) {
                startTime = timestamp;
                localStart = timestamp;
            }
            localElapsed = -1L;
            if (mappedBuffer.remaining() < size) {
                // Equals timestamp - localStart here, since startTime was set above if it was 0.
                localElapsed = timestamp - startTime;
                overflowBuffer = flushBufferLocked();
            }
            // Example: with capacity 4096 and mapping, an empty buffer holds at most 4092 bytes of
            // entries, so a 5000-byte entry goes straight to onFlushBytes.
            if (mappedBuffer.remaining() < size) {
                fallbackToDirectArray = true;
            } else {
                mappedBuffer.put(data, 0, size);
                updateSizeHeader(size);
                fallbackToDirectArray = false;
            }
        }

        if (fallbackToDirectArray) {
            if (flushListener != null) {
                flushListener.onFlushBuffer(null, overflowBuffer);
                flushListener.onFlushBytes(data);
            }
        } else if (flushListener != null && overflowBuffer != null) {
            FlushInfo flushInfo = new FlushInfo();
            flushInfo.firstWriteTime = localStart;
            flushInfo.delayMs = localElapsed;
            flushInfo.seqNo = localSequence;
            flushListener.onFlushBuffer(flushInfo, overflowBuffer);
        }
    }

    /**
     * Must run under the instance lock. Copies position minus 4 bytes when mapped (position bytes
     * otherwise) into a pooled buffer of capacity bytes, then resets the header, count, start time
     * and sequence.
     */
    private BufferPool.PooledBuffer flushBufferLocked() {
        mappedBuffer.flip();

        BufferPool.PooledBuffer result = bufferPool.acquire();
        result.length = mappedBuffer.remaining();
        if (isWritable) {
            // Skip the length header
            mappedBuffer.position(4);
            result.length -= 4;
        }

        mappedBuffer.get(result.data, 0, result.length);

        mappedBuffer.clear();
        pendingSize = 0;

        if (isWritable) {
            mappedBuffer.putInt(0);
            mappedBuffer.position(4);
        }

        startTime = 0;
        seqCounter = 0;
        return result;
    }

    /**
     * Adds to pendingSize and, when mapped, stores it at offset 0 while keeping the write
     * position.
     */
    private void updateSizeHeader(int bytes) {
        this.pendingSize += bytes;
        if (!isWritable) {
            return;
        }
        int currentPosition = mappedBuffer.position();
        mappedBuffer.position(0);
        mappedBuffer.putInt(pendingSize);
        mappedBuffer.position(currentPosition);
    }
}
