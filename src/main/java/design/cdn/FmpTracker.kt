package design.cdn

/**
 * One resource type's CDN info, read from a provider's JSON asset: the path, the hosts, the
 * folder names (ft), the formats, the optional preload folders, and the whole map, whose other
 * keys are the tokens.
 */
class FmpTracker(
    val path: String,
    val hosts: List<String>,
    val fts: List<String>,
    val formats: List<String>,
    val preloads: List<String>?,
    val params: Map<String, Any>
) {
    override fun toString(): String = "FmpTracker(path=$path, hosts=$hosts, fts=$fts, formats=$formats)"
}
