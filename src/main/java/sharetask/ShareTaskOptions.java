package sharetask;

/**
 * Options of the tasks that prepare images for a share.
 */
public class ShareTaskOptions {
}
