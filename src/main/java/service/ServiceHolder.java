package service;

/** The service handle a session is created with (app.session2.SessionFactory). */
public class ServiceHolder {
}
