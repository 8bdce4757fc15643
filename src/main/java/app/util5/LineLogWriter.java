/*
 * Splits written characters into lines, buffering the current line until a newline, flush or close
 * ends it.
 */
package app.util5;

import java.io.Writer;

@Deprecated
public class LineLogWriter extends Writer {

    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    /**
     * Does nothing on an empty buffer. Otherwise, the buffer is turned into a string and cleared
     * for the next line.
     */
    public final void flushLine() {
        int count = buffer.length();
        if (count <= 0) {
            return;
        }
        String line = buffer.toString();
        buffer.delete(0, buffer.length());
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    public LineLogWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public void write(char[] cbuf, int offset, int count) {
        // The newline itself is never stored, but other characters such as carriage return are.
        // Writing "ab\ncd" ends "ab" and leaves "cd" pending until flush or close.
        for (int i = 0; i < count; i++) {
            char c = cbuf[offset + i];
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }
}
