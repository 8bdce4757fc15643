package app.util3;

/**
 * The statistics parameters that a feed is bound to a live room with.
 */
public class StatParams {
}
