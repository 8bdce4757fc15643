/*
 * On each collect call, copies every entry of the provider's getExtraQosInfo map into the QoS
 * parameter map, replacing values under equal keys.
 */
package app.live;

import livestats.KdsLogger;

import java.util.Map;

import app.liveplayer.LivePlayerSession;

public final class ExtraQosInfoCollector implements KdsLogger {

    public final LivePlayerSession.PlayerInfoProvider provider;

    public ExtraQosInfoCollector(LivePlayerSession.PlayerInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void collect(Map qosParams) {
        qosParams.putAll(provider.getExtraQosInfo());
    }

}
