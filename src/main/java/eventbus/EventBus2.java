package eventbus;

/**
 * A value of a tab-tree node that observers follow (e.g. a container's tab selection events).
 */
public class EventBus2<T> {
}
