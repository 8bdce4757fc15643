package app.session2;

import app.session.listener.ResultListener;

import app.factory.Readiness;

import service.ServiceHolder;

import session.Session;

/**
 * Creates a Session from a service holder and a result listener, and also receives string events.
 */
public interface SessionFactory extends Readiness {
    Session createSession(@f0.a_2 ServiceHolder serviceHolder, @f0.a_2 ResultListener resultListener);

    void handleEvent(String event);
}
