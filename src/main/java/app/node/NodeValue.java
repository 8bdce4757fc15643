package app.node;

/**
 * A value that a linked node can hold.
 */
public interface NodeValue {
}
