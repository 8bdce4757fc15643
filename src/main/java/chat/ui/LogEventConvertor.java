/*
 * Tracks page navigation from converted events and holds a lazily built executor. onEventConverted
 * reads PageEvents, keeps two static "current page" names (one for enter/resume, one for all other
 * sub-actions), and records in pageEventNames, for each event, the name that was current before
 * it. The static fields start at "LAUNCH" and are shared by every caller through the single
 * instance.
 */
package chat.ui;

import com.google.protobuf.GeneratedMessageLite;
import com.kuaishou.eve.kit.api.logSDK.ExecutorInitializer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.PageEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LogEventConvertor {
    @NotNull
    public static final LogEventConvertor instance = new LogEventConvertor();

    @NotNull
    public static final Lazy executorLazy$delegate = LazyKt.lazy(ExecutorInitializer.INSTANCE);

    /**
     * Unless PatchProxy supplies a value, returns the lazily created executor. Getting it here is
     * the first point where the initializer runs.
     */
    public final ExecutorService getExecutor() {
        Object apply = PatchProxy.apply(this, LogEventConvertor.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ExecutorService) apply;
        }
        Lazy lazy = executorLazy$delegate;
        return (ExecutorService) lazy.getValue();
    }

    // Maps a page event to the page name that was current before it; only the latest four are kept
    static final class PageEventMap extends LinkedHashMap {
        /**
         * Uses the default LinkedHashMap constructor, so entries keep insertion order. A put for a
         * key already present replaces the value but does not move the entry.
         */
        PageEventMap() {
        }

        public Set<Map.Entry<PageEvent, String>> getEntries() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "18");
            if (apply != PatchProxyResult.class) {
                return (Set) apply;
            }
            // Must call super: entrySet() calls this method, so calling entrySet() here would
            // recurse without end.
            return super.entrySet();
        }

        public int getSize() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "10");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Must stay super.size(), because size() delegates here and would loop otherwise.
            return super.size();
        }

        public Collection<String> getValues() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "8");
            if (apply != PatchProxyResult.class) {
                return (Collection) apply;
            }
            return super.values();
        }

        @Override
        public final Set<Map.Entry<PageEvent, String>> entrySet() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "19");
            if (apply != PatchProxyResult.class) {
                return (Set) apply;
            }
            // Keys are PageEvent and values are page-name Strings, so the set is typed that way,
            // though the base map is raw.
            return getEntries();
        }

        public boolean containsKey(PageEvent pageEvent) {
            Object apply = PatchProxy.applyOneRefs(pageEvent, this, PageEventMap.class, "12");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            // Goes to the base map, which matches keys by PageEvent equals and hashCode.
            return super.containsKey(pageEvent);
        }

        public Set<PageEvent> getKeys() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "20");
            if (apply != PatchProxyResult.class) {
                return (Set) apply;
            }
            return super.keySet();
        }

        @Override
        public final Set<PageEvent> keySet() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "21");
            if (apply != PatchProxyResult.class) {
                return (Set) apply;
            }
            // Routes through getKeys, which is what actually reads the base map.
            return getKeys();
        }

        // Drops the eldest entry once more than four are stored
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            Object apply = PatchProxy.applyOneRefs(eldest, this, PageEventMap.class, "1");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            // LinkedHashMap calls this after each insertion. With puts of events A, B, C, D and
            // then E, the size reaches five, A is evicted, and B through E remain.
            Intrinsics.checkNotNullParameter(eldest, "eldest");
            return  size() > 4;
        }

        public boolean containsValue(String pageName) {
            Object apply = PatchProxy.applyOneRefs(pageName, this, PageEventMap.class, "2");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            return super.containsValue(pageName);
        }

        @Override
        public final boolean containsValue(Object value) {
            Object apply = PatchProxy.applyOneRefs(value, this, PageEventMap.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            if (!(value instanceof String)) {
                return false;
            }
            // Only Strings can be stored values, so any other type is reported absent without a
            // lookup.
            return containsValue((String) value);
        }

        @Override
        public final Object get(Object key) {
            if (!(key instanceof PageEvent)) {
                return null;
            }
            // The cast picks the typed get(PageEvent) overload below, which reads the base map; a
            // non-PageEvent key returns null, as a missing key does.
            return get((PageEvent) key);
        }

        @Override
        public final Object remove(Object key) {
            if (!(key instanceof PageEvent)) {
                return null;
            }
            // A non-PageEvent key removes nothing and returns null.
            return remove((PageEvent) key);
        }

        @Override
        public final boolean containsKey(Object key) {
            Object apply = PatchProxy.applyOneRefs(key, this, PageEventMap.class, "13");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            if (!(key instanceof PageEvent)) {
                return false;
            }
            // A non-PageEvent key, null included, is reported absent.
            return containsKey((PageEvent) key);
        }

        public String get(PageEvent pageEvent) {
            Object apply = PatchProxy.applyOneRefs(pageEvent, this, PageEventMap.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Returns null both for a missing key and for no stored value.
            return (String) super.get(pageEvent);
        }

        @Override
        public final int size() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "11");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getSize();
        }

        public String remove(PageEvent pageEvent) {
            Object apply = PatchProxy.applyOneRefs(pageEvent, this, PageEventMap.class, "14");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return (String) super.remove(pageEvent);
        }

        /**
         * Same result as get(Object) for a PageEvent key. Any other object, null included, gives
         * null. Unlike get(Object), it is routed through PatchProxy first.
         */
        public final String getAny(Object option) {
            Object apply = PatchProxy.applyOneRefs(option, this, PageEventMap.class, "5");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            if (option instanceof PageEvent) {
                return  get((PageEvent) option);
            }
            return null;
        }

        /**
         * Removes only when given a PageEvent, otherwise returns null without touching the map.
         */
        public final String removeAny(Object object) {
            Object apply = PatchProxy.applyOneRefs(object, this, PageEventMap.class, "15");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            if (object instanceof PageEvent) {
                return  remove((PageEvent) object);
            }
            return null;
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            if (!(key instanceof PageEvent)) {
                return defaultValue;
            }
            // With a PageEvent key the default must be a String or null, since it is cast before
            // delegating.
            return getOrDefault((PageEvent) key, (String) defaultValue);
        }

        public boolean remove(PageEvent pageEvent, String object) {
            Object apply = PatchProxy.applyTwoRefs(pageEvent, object, this, PageEventMap.class, "16");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            // Removes the entry only if the key is currently mapped to exactly this page name.
            return super.remove(pageEvent, object);
        }

        public String getOrDefault(PageEvent pageEvent, String object) {
            Object apply = PatchProxy.applyTwoRefs(pageEvent, object, this, PageEventMap.class, "6");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return (String) super.getOrDefault(pageEvent, object);
        }

        @Override
        public final boolean remove(Object key, Object value) {
            Object apply = PatchProxy.applyTwoRefs(key, value, this, PageEventMap.class, "17");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            if (!(key instanceof PageEvent)) {
                return false;
            }
            if (!(value instanceof String)) {
                return false;
            }
            // Both the key type and the value type must match. If either is wrong, the map is left
            // as is and false is returned.
            return remove((PageEvent) key, (String) value);
        }

        /**
         * Overload taking a String default directly. It returns that default for a non-PageEvent
         * key.
         */
        public final String getOrDefault(Object key, String defaultValue) {
            Object apply = PatchProxy.applyTwoRefs(key, defaultValue, this, PageEventMap.class, "7");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            if (!(key instanceof PageEvent)) {
                return defaultValue;
            }
            return getOrDefault((PageEvent) key, defaultValue);
        }

        @Override
        public final Collection<String> values() {
            Object apply = PatchProxy.apply(this, PageEventMap.class, "9");
            if (apply != PatchProxyResult.class) {
                return (Collection) apply;
            }
            return getValues();
        }
    }

    /**
     * Page name of the latest enter or resume event. It starts as "LAUNCH" until the first such
     * event arrives.
     */
    @NotNull
    public static String pageNameOnEnter = "LAUNCH";

    /**
     * Page name of the latest PageEvent that is neither enter nor resume. It also starts as
     * "LAUNCH".
     */
    @NotNull
    public static String pageNameOnLeave = "LAUNCH";

    /**
     * Maps each recent PageEvent to the page that was current before it. The PageEventMap limit
     * keeps only the last four.
     */
    @NotNull
    public static LinkedHashMap<PageEvent, String> pageEventNames = new PageEventMap();

    /**
     * Called for each converted event before it is posted. Messages that are not PageEvents change
     * nothing.
     */
    public final void onEventConverted(@NotNull GeneratedMessageLite<?, ?> event) {
        if (PatchProxy.applyVoidOneRefs(event, this, LogEventConvertor.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        PageEvent pageEvent = null;
        if (event instanceof PageEvent) {
            PageEvent e = (PageEvent) event;
            pageEvent = e;
        }
        if (pageEvent != null) {
            PageEvent.SubAction subAction = pageEvent.getSubAction();
            // Enter and resume share one chain of names; every other sub-action feeds the leave
            // chain. Example starting from "LAUNCH": entering "home" stores LAUNCH and sets home;
            // entering "detail" stores home and sets detail; a leave of "home" stores LAUNCH and
            // sets the leave name to home.
            if (subAction == PageEvent.SubAction.PAGE_ENTER || subAction == PageEvent.SubAction.PAGE_RESUME) {
                // The put must come before the update so the stored value is the previous page,
                // not the one just entered.
                pageEventNames.put(pageEvent, pageNameOnEnter);
                String enteredPage = pageEvent.getPage();
                Intrinsics.checkNotNullExpressionValue(enteredPage, "getPage(...)");
                pageNameOnEnter = enteredPage;
            } else {
                // Like the enter branch, this records the prior leave name first and only then
                // replaces it.
                pageEventNames.put(pageEvent, pageNameOnLeave);
                String leftPage = pageEvent.getPage();
                Intrinsics.checkNotNullExpressionValue(leftPage, "getPage(...)");
                pageNameOnLeave = leftPage;
            }
        }
    }
}
