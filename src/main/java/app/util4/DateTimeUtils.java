/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss. SimpleDateFormat is not thread-safe, so each
 * thread lazily creates and reuses its own instance, which takes the default locale and time zone
 * current when it is created.
 */
package app.util4;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DateTime Utils
 */
public class DateTimeUtils {

    /**
     * 每个线程缓存一个 DateFormat 实例
     */
    public static final ThreadLocal<DateFormat> formatterCache = new ThreadLocal<>();

    public static String formatDate(long date) {
        DateFormat ft = formatterCache.get();
        if (null == ft) {
            ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatterCache.set(ft);
        }
        return ft.format(new Date(date));
    }
}
