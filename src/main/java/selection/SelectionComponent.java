package selection;

/**
 * A component that keeps a selection of items (photo.work.PhotoSelector).
 */
public interface SelectionComponent {
}
