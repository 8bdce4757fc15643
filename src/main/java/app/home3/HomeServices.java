/*
 * Fetches the HomeContext from FactoryHolder by a fixed key and casts the result.
 */
package app.home3;

import app.factory.FactoryHolder;

public final class HomeServices {
    public static HomeContext getHomeService() {
        return (HomeContext) FactoryHolder.get(-1883158055);
    }
}
