package app.feed.model;

/**
 * 标记模型
 */
public interface Marker {
}
