package listener;

/**
 * Told how a share operation through the IM plugin ended.
 */
public interface OnShareOperationListener {
}
