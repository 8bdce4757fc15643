package app.node;

/** Where a tab node is bound. */
public interface NodeContext {
}
