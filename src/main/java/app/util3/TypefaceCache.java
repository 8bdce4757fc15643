/*
 * Holds typefaces keyed by string in a ConcurrentHashMap, so threads can read and add entries
 * without extra locking.
 */
package app.util3;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCache {

    public final Map<String, Typeface> typefaces = new ConcurrentHashMap<>();

}
