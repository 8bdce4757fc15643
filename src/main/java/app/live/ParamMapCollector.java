/*
 * On each collect call, copies the map given at construction into the collected map, replacing
 * equal keys.
 */
package app.live;

import livestats.KdsLogger;

import java.util.Map;

public final class ParamMapCollector implements KdsLogger {

    public final Map params;

    public ParamMapCollector(Map params) {
        this.params = params;
    }

    @Override
    public final void collect(Map collectedParams) {
        collectedParams.putAll(params);
    }

}
