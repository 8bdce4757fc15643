package progress;

/**
 * One work item whose progress is shown while a post is shared.
 */
public class ProgressItem {
}
