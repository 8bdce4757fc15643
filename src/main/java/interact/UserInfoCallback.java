package interact;

/**
 * Told when a live room's user has been updated.
 */
public interface UserInfoCallback {
}
