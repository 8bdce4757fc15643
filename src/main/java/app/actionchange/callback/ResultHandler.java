/*
 * Single-method callback that receives one Result to handle.
 */
package app.actionchange.callback;

import app.result.Result;

public interface ResultHandler {
    void handle(Result result);
}
