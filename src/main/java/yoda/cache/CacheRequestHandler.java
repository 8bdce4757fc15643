package yoda.cache;

/** The cache entry that one injection into a web view works through; CacheManager.finishInjection ends it. */
public class CacheRequestHandler {
}
