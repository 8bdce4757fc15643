package sharecallback;

/**
 * Told how a share to a group chat ended.
 */
public interface GroupShareCallback {
}
