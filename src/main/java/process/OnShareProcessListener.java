package process;

/**
 * Told how the old share process ended.
 */
public interface OnShareProcessListener {
}
