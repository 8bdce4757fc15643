/*
 * Supplies the initializer of BundleDatabaseManager.chunkSize. invoke boxes the integer read from
 * experiment config under kds_bundle_db_chunked_size, which falls back to 0. The Lazy keeps the
 * first result, so that path reads config once per process.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.config.exp.ExpConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the configured chunk size for database operations
public final class ChunkSizeProvider extends Lambda implements Function0 {
    public static final ChunkSizeProvider INSTANCE = new ChunkSizeProvider();

    public ChunkSizeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getChunkSize());
    }

    public final int getChunkSize() {
        Object result = PatchProxy.apply(this, ChunkSizeProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Reads config on every call. Only the Lazy that calls it keeps the value.
        return ExpConfig.INSTANCE.getInt("kds_bundle_db_chunked_size", 0);
    }
}
