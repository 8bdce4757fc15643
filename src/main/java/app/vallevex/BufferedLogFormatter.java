/*
 * Formats a log entry as a pipe-separated text line written byte by byte into a heap ByteBuffer,
 * in the same layout as LogFormatter but ending in CRLF instead of LF. Level letter, timestamp,
 * process and thread, module, tag, message and suffix are put in that order. Raw content, when
 * present, is appended after the text with no line ending.
 */
package app.vallevex;

import android.text.TextUtils;

import logging.LogEntry;

import java.nio.ByteBuffer;

public class BufferedLogFormatter extends LogFormatter {

    @Override
    public byte[] formatLog(LogEntry entry) {
        int estimatedSize = entry.estimatedSize();
        // Capacity is the estimate plus 500, with a floor of 128: an estimate of 40 gives 540, and
        // one of -400 gives 128.
        ByteBuffer byteBuffer = ByteBuffer.allocate(Math.max(estimatedSize, Math.max(estimatedSize + 500, 128)));

        // Only OutOfMemoryError is caught here; other exceptions from the puts propagate to the
        // caller.
        try {
            putString(byteBuffer, LogFormatter.levelName(entry.level));
            putChar(byteBuffer, '|');
            DayTimeSplitter.TimeParts timeParts = timeCalculator.split(entry.timestamp);
            char[] charArray = textFormatter.format(timeParts.year, timeParts.month, timeParts.day, timeParts.hour, timeParts.minute, timeParts.second, timeParts.millis);
            int length = charArray.length;

            // Each character is encoded on its own with the platform default charset.
            for (int n = 0; n < length; n++) {
                char c = charArray[n];
                byteBuffer.put(String.valueOf(c).getBytes());
            }

            putChar(byteBuffer, '|');
            if (TextUtils.isEmpty(entry.processName)) {
                putString(byteBuffer, "N/A");
                putChar(byteBuffer, ' ');
            } else {
                putString(byteBuffer, entry.processName);
                putChar(byteBuffer, ' ');
            }

            if (TextUtils.isEmpty(entry.threadName)) {
                putString(byteBuffer, "N/A");
            } else {
                putString(byteBuffer, entry.threadName);
                putChar(byteBuffer, '-');
                // Thread name and id are joined with a dash, for example main-1.
                byteBuffer.put(String.valueOf(entry.threadId).getBytes());
            }

            putString(byteBuffer, "|M:");
            if (!TextUtils.isEmpty(entry.module)) {
                putString(byteBuffer, entry.module);
            }

            putString(byteBuffer, "|T:");
            if (!TextUtils.isEmpty(entry.tag)) {
                putString(byteBuffer, entry.tag);
            }

            putString(byteBuffer, "|D:");
            if (!TextUtils.isEmpty(entry.message)) {
                putString(byteBuffer, entry.message);
            }

            if (!TextUtils.isEmpty(entry.suffix)) {
                putChar(byteBuffer, ' ');
                putString(byteBuffer, entry.suffix);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            entry.toString();
            entry.estimatedSize();
        }

        byte[] bufferArray = null;

        // With raw content, the flipped buffer's text is copied out and the raw bytes follow it
        // directly; no line ending is added.
        if (entry.rawContent != null && entry.rawContent.length > 0) {
            byteBuffer.flip();
            byte[] contentBytes = toBytes(byteBuffer);
            byte[] thirdPartyContent = entry.rawContent;

            bufferArray = new byte[contentBytes.length + thirdPartyContent.length];
            System.arraycopy(contentBytes, 0, bufferArray, 0, contentBytes.length);
            System.arraycopy(thirdPartyContent, 0, bufferArray, contentBytes.length, thirdPartyContent.length);
        } else {
            // CRLF line ending
            byteBuffer.put((byte) 13);
            byteBuffer.put((byte) 10);
            byteBuffer.flip();
            bufferArray = toBytes(byteBuffer);
        }

        return bufferArray;
    }

    /**
     * Copies the bytes between position and limit, so the buffer must be flipped first.
     */
    public byte[] toBytes(ByteBuffer byteBuffer) {
        byte[] array = new byte[byteBuffer.remaining()];
        byteBuffer.get(array);
        return array;
    }

    /**
     * Strings are encoded with the platform default charset.
     */
    public final void putString(ByteBuffer byteBuffer, String value) {
        byteBuffer.put(value.getBytes());
    }

    public final void putChar(ByteBuffer byteBuffer, char c) {
        byteBuffer.put(String.valueOf(c).getBytes());
    }
}
