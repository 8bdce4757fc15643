package app.actionbuilder;

/**
 * The action-builder view model that a plugin presenter binds to (app/bridge3/PresenterProvider.bindEvent).
 */
public class ServiceHolder {
}
