package pb0;

/**
 * A view of a presenter tree, or a container of such views (app/presenter6/PresenterProvider).
 */
public interface PresenterView {
}
