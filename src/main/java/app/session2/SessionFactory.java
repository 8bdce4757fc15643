/*
 * Declares a factory that builds a Session from a ServiceHolder and a ResultListener and accepts
 * string events, on top of Readiness.
 */
package app.session2;

import app.session.listener.ResultListener;

import app.factory.Readiness;

import service.ServiceHolder;

import session.Session;

public interface SessionFactory extends Readiness {
    Session createSession(@androidx.annotation.NonNull ServiceHolder serviceHolder, @androidx.annotation.NonNull ResultListener resultListener);

    void handleEvent(String event);
}
