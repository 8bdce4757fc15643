package viewstate;

/**
 * The gesture / view state of a CalraRio container.
 */
public interface ViewStateHolder {
}
