/*
 * Extras are read from an Intent, with null or the caller's default returned when the intent is
 * null. The generic getters all go through getExtra, which reads the extras bundle.
 */
package util;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads intent extras; a null intent has none.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static String getStringExtra(Intent intent, String key) {
        return intent == null ? null : intent.getStringExtra(key);
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExtra(Intent intent, String key) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // The cast is unchecked, so a value of another type fails only where the caller uses it as
        // T.
        return extras == null ? null : (T) extras.get(key);
    }

    public static <T> T getSerializableExtra(Intent intent, String key) {
        return getExtra(intent, key);
    }

    public static <T> T getSerializable(Intent intent, String key) {
        return getExtra(intent, key);
    }
}
