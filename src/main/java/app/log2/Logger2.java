/*
 * Holds log trees, including an Android tree that writes to android.util.Log. LogTree subclasses
 * implement log, and each tree carries a per-thread tag slot. AndroidLogTree sends a short message
 * in a single call. It splits a longer one at newlines and at 4000-character boundaries, so no
 * single Log call carries more than 4000 characters. treeArray starts out as the shared empty
 * array.
 */
package app.log2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Logger2 {

    public static final LogTree[] EMPTY_TREES = new LogTree[0];
    public static volatile LogTree[] treeArray = EMPTY_TREES;

    public static final List<LogTree> TREE_LIST = new ArrayList<>();
    public static final LogTree NOP_TREE = new LogTree() {
        @Override
        public void log(int priority, @Nullable String tag, @NotNull String message, Throwable t) {
            // This placeholder tree throws AssertionError whenever its log method is called.
            throw new AssertionError("Missing override for log method.");
        }
    };

    public static abstract class LogTree {
        public final ThreadLocal<String> localTag = new ThreadLocal<>();

        public abstract void log(int level, @Nullable String tag, @NotNull String message, @Nullable Throwable t);

    }

    public static class AndroidLogTree extends LogTree {

        public static final Pattern ANONYMOUS_SUFFIX = Pattern.compile("(\\$\\d+)+$");

        @Override
        public void log(int level, String tag, @NotNull String message, Throwable t) {
            // Short messages go out whole. Level 7, Log.ASSERT, goes through wtf; every other
            // level goes through println.
            if (message.length() < 4000) {
                if (level == 7) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(level, tag, message);
                }
                return;
            }
            // Long messages are split at newlines into chunks of at most 4000 characters.
            int i = 0;
            int length = message.length();
            while (i < length) {
                // Example: a 9000-character message with no newline goes out as chunks 0–4000,
                // 4000–8000 and 8000–9000. A message of exactly 4000 characters takes this path
                // but still goes out as one chunk.
                int newline = message.indexOf(10, i);
                if (newline == -1) {
                    newline = length;
                }
                while (true) {
                    int end = Math.min(newline, i + 4000);
                    String part = message.substring(i, end);
                    if (level == 7) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(level, tag, part);
                    }
                    // Once a chunk reaches the newline, i jumps past it, so newline characters are
                    // never logged. Two newlines in a row log an empty part between them.
                    // Otherwise the next chunk resumes at end, within the same line.
                    if (end >= newline) {
                        i = end + 1;
                        break;
                    }
                    i = end;
                }
            }
        }
    }

}
