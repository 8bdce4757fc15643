package liveroom;

/**
 * Takes the touches of a live room while its info is shown.
 */
public interface TouchInterceptor {
}
