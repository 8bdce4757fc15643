// Stands in for the video player SDK's end-of-playback QoS result (the SDK is not served here):
// the detailed and the brief stat JSON that the app uploads.
package com.kwai.player.qos;

public class KwaiPlayerResultQos {
    public String videoStatJson;
    public String briefVideoStatJson;
}
