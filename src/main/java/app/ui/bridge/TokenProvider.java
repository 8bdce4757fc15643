/*
 * Declares a single call that returns a token as a string-keyed map.
 */
package app.ui.bridge;

import app.factory.Readiness;

import java.util.Map;

public interface TokenProvider extends Readiness {
    Map<String, Object> getToken();
}
