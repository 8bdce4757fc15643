package app.controller;

/**
 * Marker type of the controllers that a page creates through its controller factory.
 */
public interface BaseController {
}
