/*
 * Recycles fixed-size byte buffers: acquire hands out a pooled buffer or allocates a new one of
 * bufferSize bytes, and release keeps up to ten returned buffers for reuse, both while locking the
 * list.
 */
package app.vallevex;

import java.util.LinkedList;

public class BufferPool {
    public static class PooledBuffer {
        public byte[] data;
        public int length;
    }

    public final int bufferSize;
    public final LinkedList<PooledBuffer> pool;

    public BufferPool(int bufferSize) {
        pool = new LinkedList<>();
        this.bufferSize = bufferSize;
    }

    public PooledBuffer acquire() {
        synchronized (pool) {
            if (pool.isEmpty()) {
                int size = this.bufferSize;
                PooledBuffer buffer = new PooledBuffer();
                buffer.data = new byte[size];
                buffer.length = 0;
                return buffer;
            } else {
                // A reused buffer keeps the length it was released with, so callers set length
                // themselves.
                return pool.pop();
            }
        }
    }

    public void release(PooledBuffer buffer) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.add(buffer);
            }
        }
    }
}
