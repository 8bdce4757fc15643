/*
 * Answers whether a tab index is enabled, whether loading finished, and which index is current.
 */
package app.home3;

import app.factory.Readiness;

public interface HomeTabState extends Readiness {
    public boolean isTabEnabled(int index);

    public boolean isLoaded();

    public int getCurrentIndex();
}
