/*
 * Declares a readiness-aware factory that builds a controller of the requested BaseController
 * subtype.
 */
package app.bridge3;

import app.factory.Readiness;

import app.controller.BaseController;

public interface ControllerFactory extends Readiness {

    <T extends BaseController> T createController(Class<T> controllerClass);
}
