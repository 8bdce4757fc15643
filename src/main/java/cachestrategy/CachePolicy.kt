package cachestrategy

/** How the eve feature cache evicts; the SDK default when not given. */
class CachePolicy
