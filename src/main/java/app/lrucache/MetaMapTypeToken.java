package app.lrucache;

import java.util.List;
import java.util.Map;

import app.cache.lru.CacheEntry;

import com.google.gson.reflect.TypeToken;

// Type of the legacy lruMeta.json content: path mapped to its entries
public final class MetaMapTypeToken extends TypeToken<Map<String, ? extends List<? extends CacheEntry>>> {
}
