package app.lrucache;

import java.util.List;
import java.util.Map;

import cachemeta.CacheEntry;

import typetoken.TypeToken2;

// Type of the legacy lruMeta.json content: path mapped to its entries
public final class MetaMapTypeToken extends TypeToken2<Map<String, ? extends List<? extends CacheEntry>>> {
}
