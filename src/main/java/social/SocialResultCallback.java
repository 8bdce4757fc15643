package social;

/**
 * Told the result of a social action run by the IM plugin.
 */
public interface SocialResultCallback {
}
