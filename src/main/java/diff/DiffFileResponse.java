package diff;

/**
 * The plugin server's answer to a diff-file query.
 */
public class DiffFileResponse {
}
