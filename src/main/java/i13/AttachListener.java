package i13;

/**
 * Told when a presenter's view tree is attached to a container's tree
 * (app/presenter6/PresenterProvider.attachPresenter).
 */
public interface AttachListener {
}
