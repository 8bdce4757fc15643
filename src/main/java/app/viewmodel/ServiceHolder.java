package app.viewmodel;

/**
 * The view model whose events a plugin presenter binds to (app/bridge3/PresenterProvider.bindEvent).
 */
public class ServiceHolder {
}
