package app.concurrent;

import concurrent.collection.ConcurrentMutableMap;

import kotlin.jvm.internal.SourceDebugExtension;

// Kotlin source-map debug information
@SourceDebugExtension("SMAP\nRiverConcurrentHashMap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RiverConcurrentHashMap.kt\ncom/kwai/river/core/common/collection/RiverConcurrentHashMap\n+ 2 synchronize.kt\ncom/kwai/kmp/internal/framework/collection/SynchronizeKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,16:1\n7#2:17\n1#3:18\n*S KotlinDebug\n*F\n+ 1 RiverConcurrentHashMap.kt\ncom/kwai/river/core/common/collection/RiverConcurrentHashMap\n*L\n8#1:17\n8#1:18\n*E\n")
public final class ConcurrentCache<K, V> extends ConcurrentMutableMap<K, V> {
}
