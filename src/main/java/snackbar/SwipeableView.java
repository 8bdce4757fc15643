package snackbar;

/**
 * Marks a snackbar view that a swipe may dismiss.
 */
public interface SwipeableView {
}
