package design.cdn

/**
 * One design-resource provider: the token prefix it serves ("" for the default provider) and,
 * by resource type, the string resource that names its CDN JSON asset.
 */
class ServiceHolder(val prefix: String, val configJsonMap: Map<String, Int>)
