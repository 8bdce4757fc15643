/*
 * Starts a given Intent and reports readiness through Readiness.
 */
package app.home3;

import android.content.Intent;

import app.factory.Readiness;

public interface IntentLauncher extends Readiness {

    public void start(Intent intent);
}
