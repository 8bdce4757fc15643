/*
 * Callback for session errors, given as code and message, and for state changes.
 */
package app.session.listener;

import session.SessionState;

public interface ResultListener {

    void onError(int errCode, String errMsg);

    void onStateChanged(SessionState state, int changedCode);
}
