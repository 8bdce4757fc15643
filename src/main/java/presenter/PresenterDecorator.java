package presenter;

/** Decorates a presenter a live plugin creates (app/live/overlay/LivePresenterFactory); nothing calls a member. */
public interface PresenterDecorator {
}
