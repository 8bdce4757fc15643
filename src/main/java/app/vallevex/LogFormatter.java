/*
 * Formats a log entry into one text line as bytes: level letter, timestamp, process and thread,
 * module, tag, message and an optional suffix, separated by pipes and ended by a newline. A
 * DayTimeSplitter breaks the timestamp into fields and a CharFormatter turns them into characters;
 * both, and a reusable StringBuilder, are instance state shared by every call. Example: level 4,
 * process p, thread main with id 1, module m, tag t and message hi give I|<time>|p
 * main-1|M:m|T:t|D:hi followed by a newline.
 */
package app.vallevex;

import android.text.TextUtils;

import logging.LogEntry;

public class LogFormatter {
    /**
     * Reused across calls for messages of up to 1024 characters.
     */
    public final StringBuilder builder;
    public final CharFormatter textFormatter;
    public final DayTimeSplitter timeCalculator;

    public LogFormatter() {
        timeCalculator = new DayTimeSplitter();
        textFormatter = new CharFormatter();
        builder = new StringBuilder(1024);

        // Primes the splitter and the formatter with the current time before the first formatLog
        // call.
        long timestamp = System.currentTimeMillis();
        timeCalculator.parts = new DayTimeSplitter.TimeParts();
        timeCalculator.recompute(timestamp);
        DayTimeSplitter.TimeParts buffer = timeCalculator.parts;
        int year = buffer.year;
        int month = buffer.month;
        int dayOfMonth = buffer.day;
        int hour = buffer.hour;
        int minute = buffer.minute;
        int second = buffer.second;
        int millis = buffer.millis;
        // Room for "yyyy-MM-dd HH:mm:ss.SSS"
        textFormatter.chars = new char[23];
        textFormatter.length = 0;
        textFormatter.appendYear(year);
        textFormatter.appendMonth(month);
        textFormatter.appendDay(dayOfMonth);
        textFormatter.appendHour(hour);
        textFormatter.appendMinute(minute);
        textFormatter.appendSecond(second);
        textFormatter.appendMillis(millis);
    }

    public byte[] formatLog(LogEntry entry) {
        StringBuilder builder = this.builder;
        try {
            if (entry.message != null) {
                // A message longer than 1024 characters gets a fresh builder of 100 plus its
                // length, and the shared builder stays at its original capacity.
                if (entry.message.length() > 1024) {
                    builder = new StringBuilder(100 + entry.message.length());
                }
            }

            // Clears text left over from the previous call on the reused builder.
            builder.setLength(0);
            builder.append(LogFormatter.levelName(entry.level));
            builder.append('|');
            DayTimeSplitter.TimeParts buffer = timeCalculator.split(entry.timestamp);
            builder.append(textFormatter.format(buffer.year, buffer.month, buffer.day, buffer.hour, buffer.minute, buffer.second, buffer.millis));

            if (TextUtils.isEmpty(entry.processName)) {
                builder.append('|');
                builder.append("N/A");
                builder.append(' ');
            } else {
                builder.append('|');
                builder.append(entry.processName);
                builder.append(' ');
            }

            if (TextUtils.isEmpty(entry.threadName)) {
                builder.append("N/A");
            } else {
                builder.append(entry.threadName);
                builder.append('-');
                builder.append(entry.threadId);
            }

            builder.append("|M:");
            if (!TextUtils.isEmpty(entry.module)) {
                builder.append(entry.module);
            }

            builder.append("|T:");
            if (!TextUtils.isEmpty(entry.tag)) {
                builder.append(entry.tag);
            }

            builder.append("|D:");
            if (!TextUtils.isEmpty(entry.message)) {
                builder.append(entry.message);
            }

            if (!TextUtils.isEmpty(entry.suffix)) {
                builder.append(' ');
                builder.append(entry.suffix);
            }
        } catch (OutOfMemoryError ignored) {
        } catch (Exception ignored) {
        }

        // Exceptions above are swallowed, so a failed entry still yields the text built so far
        // plus its line ending.
        byte[] message = null;

        // Raw content goes after the text, followed by a single LF.
        if (entry.rawContent != null && entry.rawContent.length > 0) {
            byte[] contentBytes = builder.toString().getBytes();
            byte[] thirdPartyContent = entry.rawContent;
            byte[] trailer = "\n".getBytes();
            message = new byte[contentBytes.length + thirdPartyContent.length + trailer.length];
            System.arraycopy(contentBytes, 0, message, 0, contentBytes.length);
            System.arraycopy(thirdPartyContent, 0, message, contentBytes.length, thirdPartyContent.length);
            System.arraycopy(trailer, 0, message, contentBytes.length + thirdPartyContent.length, trailer.length);
        } else {
            builder.append('\n');
            String content = builder.toString();
            message = content.getBytes();
        }
        return message;
    }

    /**
     * Maps the single-bit level flags 1, 2, 4, 8, 16 and 32 to letters; any other value, including
     * a combination such as 3, gives -.
     */
    public static final String levelName(int level) {
        switch (level) {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
            default:
                return "-";
        }
    }
}
