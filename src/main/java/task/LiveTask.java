package task;

/**
 * A task that a live room runs, such as showing a comment notice.
 */
public class LiveTask {
}
