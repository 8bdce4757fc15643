/*
 * Holds page-event source bookkeeping in static state: startSource and lastSource both begin as
 * "LAUNCH", and sourceByEvent maps PageEvents to source strings for at most the four most recently
 * inserted events. RecentSourceMap is a raw LinkedHashMap subclass whose Object-typed Map methods
 * narrow their arguments to PageEvent or String and hand them to typed overloads, which call the
 * LinkedHashMap implementation. Most methods first call PatchProxy with their own id string; any
 * result other than the PatchProxyResult.class sentinel is cast and returned in place of the
 * method body.
 */
package chat.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.PageEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PageEventSources {
    @NotNull
    public static String startSource;
    @NotNull
    public static String lastSource;
    @NotNull
    public static final PageEventSources INSTANCE = new PageEventSources();
    @NotNull
    public static LinkedHashMap<PageEvent, String> sourceByEvent;

    // Map of the most recent page events; every patchable accessor first lets a hot-fix patch answer.
    static final class RecentSourceMap extends LinkedHashMap {
        @Override
        public final boolean containsValue(Object obj) {
            Object result = PatchProxy.applyOneRefs(obj, this, RecentSourceMap.class, "3");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            // Values are source strings, so a non-String can never match; it returns false without
            // searching.
            if (!(obj instanceof String)) {
                return false;
            }
            return containsValue((String) obj);
        }

        @Override
        public final Object get(Object key) {
            // Has no patch hook of its own: a non-PageEvent key gives null, and otherwise overload
            // resolution picks get(PageEvent), which does have one.
            if (!(key instanceof PageEvent)) {
                return null;
            }
            return get((PageEvent) key);
        }

        @Override
        public final Object remove(Object key) {
            // Same narrowing as get: a non-PageEvent key counts as absent and nothing is removed.
            if (!(key instanceof PageEvent)) {
                return null;
            }
            return remove((PageEvent) key);
        }

        @Override
        public final boolean containsKey(Object key) {
            Object result = PatchProxy.applyOneRefs(key, this, RecentSourceMap.class, "13");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            if (!(key instanceof PageEvent)) {
                return false;
            }
            return containsKey((PageEvent) key);
        }

        public boolean containsValue(String source) {
            Object result = PatchProxy.applyOneRefs(source, this, RecentSourceMap.class, "2");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            return super.containsValue(source);
        }

        public String get(PageEvent pageEvent) {
            Object result = PatchProxy.applyOneRefs(pageEvent, this, RecentSourceMap.class, "4");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            return (String) super.get((Object) pageEvent);
        }

        public String remove(PageEvent pageEvent) {
            Object result = PatchProxy.applyOneRefs(pageEvent, this, RecentSourceMap.class, "14");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            return (String) super.remove((Object) pageEvent);
        }

        // Keeps at most four entries, dropping the oldest.
        @Override
        public boolean removeEldestEntry(Map.Entry entry) {
            // LinkedHashMap calls this after each insertion of a new key.
            Object result = PatchProxy.applyOneRefs(entry, this, RecentSourceMap.class, "1");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            // size() here is the overridden one, so it passes two patch hooks before reaching
            // super.size(). Example: with four events stored, putting a fifth gives size 5 > 4, so
            // the first-inserted event is dropped and four remain. Putting an existing key again
            // adds no entry and drops nothing.
            return size() > 4;
        }

        /**
         * A variant of get(Object) with its own patch hook; null means either a non-PageEvent key
         * or no entry for that event.
         */
        public final String getSource(Object key) {
            Object result = PatchProxy.applyOneRefs(key, this, RecentSourceMap.class, "5");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            if (!(key instanceof PageEvent)) {
                return null;
            }
            return get((PageEvent) key);
        }

        /**
         * Mirrors remove(Object) but with a patch hook; null means either a wrong key type or no
         * entry.
         */
        public final String removeSource(Object key) {
            Object result = PatchProxy.applyOneRefs(key, this, RecentSourceMap.class, "15");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            if (!(key instanceof PageEvent)) {
                return null;
            }
            return remove((PageEvent) key);
        }

        /**
         * Removes the entry only when the event is currently mapped to exactly this source, as
         * Map.remove(key, value) does, and returns whether it did.
         */
        public boolean remove(PageEvent pageEvent, String source) {
            Object result = PatchProxy.applyTwoRefs(pageEvent, source, this, RecentSourceMap.class, "16");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            return super.remove(pageEvent, source);
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            // For a PageEvent key, defaultValue is cast to String before delegating, so it must be
            // a String or null. Any other key returns defaultValue unchanged, whatever its type.
            if (key instanceof PageEvent) {
                return getOrDefault((PageEvent) key, (String) defaultValue);
            }
            return defaultValue;
        }

        public String getOrDefault(PageEvent pageEvent, String defaultSource) {
            Object result = PatchProxy.applyTwoRefs(pageEvent, defaultSource, this, RecentSourceMap.class, "6");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // Returns defaultSource only when the event has no entry; an entry that stores null
            // returns null.
            return (String) super.getOrDefault(pageEvent, defaultSource);
        }

        @Override
        public final boolean remove(Object key, Object value) {
            Object result = PatchProxy.applyTwoRefs(key, value, this, RecentSourceMap.class, "17");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            // Both the key type and the value type must match before the typed remove runs; either
            // mismatch returns false and leaves the map unchanged.
            if (!(key instanceof PageEvent)) {
                return false;
            }
            if (!(value instanceof String)) {
                return false;
            }
            return remove((PageEvent) key, (String) value);
        }

        public final String getOrDefault(Object key, String defaultSource) {
            Object result = PatchProxy.applyTwoRefs(key, defaultSource, this, RecentSourceMap.class, "7");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // A key that is not a PageEvent returns defaultSource without reading the map.
            if (!(key instanceof PageEvent)) {
                return defaultSource;
            }
            return getOrDefault((PageEvent) key, defaultSource);
        }

        public Set<PageEvent> getKeys() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "20");
            if (result != PatchProxyResult.class) {
                return (Set) result;
            }
            // The view is backed by the map, so removing from it removes entries.
            return super.keySet();
        }

        @Override
        public final Set<PageEvent> keySet() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "21");
            if (result != PatchProxyResult.class) {
                return (Set) result;
            }
            // keySet passes through this method's patch hook and then getKeys's, so a patch for
            // either id can replace the result. size, values and entrySet use the same two-step
            // chain.
            return getKeys();
        }

        @Override
        public final int size() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "11");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            return getSize();
        }

        public boolean containsKey(PageEvent pageEvent) {
            Object result = PatchProxy.applyOneRefs(pageEvent, this, RecentSourceMap.class, "12");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            return super.containsKey((Object) pageEvent);
        }

        public int getSize() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "10");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            // Must call super.size() rather than size(): size() delegates here, so calling it
            // would recurse without end.
            return super.size();
        }

        public Set<Map.Entry<PageEvent, String>> getEntries() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "18");
            if (result != PatchProxyResult.class) {
                return (Set) result;
            }
            return super.entrySet();
        }

        @Override
        public final Collection<String> values() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "9");
            if (result != PatchProxyResult.class) {
                return (Collection) result;
            }
            return getValues();
        }

        @Override
        public final Set<Map.Entry<PageEvent, String>> entrySet() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "19");
            if (result != PatchProxyResult.class) {
                return (Set) result;
            }
            return getEntries();
        }

        public Collection<String> getValues() {
            Object result = PatchProxy.apply(this, RecentSourceMap.class, "8");
            if (result != PatchProxyResult.class) {
                return (Collection) result;
            }
            return super.values();
        }
    }

    static {
        // One string instance seeds both sources, so until something reassigns either field,
        // startSource == lastSource holds by reference as well.
        String initialSource = "LAUNCH";
        startSource = initialSource;
        lastSource = initialSource;
        sourceByEvent = new RecentSourceMap();
    }
}
