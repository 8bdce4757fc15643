/*
 * Keeps a process-wide buffer of the 15 most recent key/value clues for exception reports and
 * hands them out newest first. putClue serializes a JSON value with the shared Gson, cuts it to
 * 1024 characters, drops any older clue with the same key and appends the new one. removeClue
 * drops clues by key. getClues copies the buffer, appends a fresh Clue for each ExtraInfoStore
 * entry and reverses the result. All three synchronize on the instance, and putClue's call to
 * removeClue reenters that same lock.
 */
package com.kwai.framework.exceptionhandler;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nExceptionClues.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExceptionClues.kt\ncom/kwai/framework/exceptionhandler/ExceptionClues\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,58:1\n1#2:59\n126#3:60\n153#3,3:61\n*S KotlinDebug\n*F\n+ 1 ExceptionClues.kt\ncom/kwai/framework/exceptionhandler/ExceptionClues\n*L\n48#1:60\n48#1:61,3\n*E\n")
public final class ExceptionClues {
    @org.jetbrains.annotations.NotNull
    public static final com.kwai.framework.exceptionhandler.ExceptionClues INSTANCE;
    /**
     * Shared Gson from GsonRegistry; putClue uses it to turn a JsonElement into text.
     */
    public static final Gson gson;
    /**
     * Static EvictingQueue: adding past capacity drops the oldest element, so the 16th put evicts
     * the first.
     */
    public static final com.google.common.collect.EvictingQueue<com.kwai.framework.exceptionhandler.Clue> clues;

    static {
        ExceptionClues exceptionClues = new ExceptionClues();
        INSTANCE = exceptionClues;
        gson = app.gson.GsonRegistry.kwaiGson;
        // Bounded buffer holding at most 15 clues.
        com.google.common.collect.EvictingQueue<Clue> create = com.google.common.collect.EvictingQueue.create(15);
        clues = create;
    }

    @org.jetbrains.annotations.NotNull
    public final java.util.List<com.kwai.framework.exceptionhandler.Clue> getClues() {
        Object result = PatchProxy.apply(this, ExceptionClues.class, "3");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        java.util.List<com.kwai.framework.exceptionhandler.Clue> orderedClues;
        synchronized (this) {
            com.google.common.collect.EvictingQueue<com.kwai.framework.exceptionhandler.Clue> buffer = clues;
            // Each call stamps every store entry with the current time and appends it to a
            // copy of the shared buffer. Those entries are not kept in the buffer and do not
            // count toward the 15-slot bound.
            java.util.Map<String, Object> store = exceptionstatus.ExtraInfoStore.getStore();
            java.util.Collection<com.kwai.framework.exceptionhandler.Clue> storeClues = new java.util.ArrayList<Clue>(store.size());
            for (java.util.Map.Entry<String, Object> entry : store.entrySet()) {
                // The value text comes from toString on the stored object, and timestamp 0 with
                // mask 4 records the current time.
                storeClues.add(new Clue(entry.getKey(), entry.getValue().toString(), 0, 4, null));
            }
            java.util.List<com.kwai.framework.exceptionhandler.Clue> merged = new java.util.ArrayList<Clue>(buffer);
            merged.addAll(storeClues);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(merged, "apply(...)");
            // Reversing puts store entries first, last store entry leading, then buffered clues
            // from newest to oldest; with buffer [a, b] and store [s], the result is [s, b, a].
            orderedClues = kotlin.collections.CollectionsKt.reversed(merged);
        }
        return orderedClues;
    }

    public final void removeClue(@org.jetbrains.annotations.NotNull java.lang.String key) {
        if (PatchProxy.applyVoidOneRefs(key, this, ExceptionClues.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this) {
            com.google.common.collect.EvictingQueue<com.kwai.framework.exceptionhandler.Clue> ringBuffer = clues;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ringBuffer, "clues");
            // Removes every buffered clue that the filter built from key matches; with no match
            // the buffer is unchanged.
            kotlin.collections.CollectionsKt.removeAll(ringBuffer, new exceptionstatus.ClueKeyFilter(key));
        }
    }

    public final void putClue(@org.jetbrains.annotations.NotNull java.lang.String key, @org.jetbrains.annotations.NotNull com.google.gson.JsonElement value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, ExceptionClues.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        synchronized (this) {
            // Dropping the old entry first keeps one clue per key and moves a re-put key to the
            // newest end, so it is evicted last.
            ExceptionClues.INSTANCE.removeClue(key);
            // Gson writes a JSON string primitive with its quotes, so a value of ok is stored as
            // four characters including both quotes.
            String json = gson.toJson(value);
            // Oversized values are cut to 1024 characters.
            if (json.length() > 1024) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(json);
                // For example, a 1500-character JSON text keeps its first 1024 characters, which
                // can leave it as incomplete JSON.
                json = json.substring(0, 1024);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "substring(...)");
                String errorMessage = "Clue value too large. key: " + key;
                new IllegalArgumentException(errorMessage);
            }
            com.google.common.collect.EvictingQueue<com.kwai.framework.exceptionhandler.Clue> ringBuffer = clues;
            kotlin.jvm.internal.Intrinsics.checkNotNull(json);
            ringBuffer.add(new Clue(key, json, 0, 4, null));
        }
    }
}
