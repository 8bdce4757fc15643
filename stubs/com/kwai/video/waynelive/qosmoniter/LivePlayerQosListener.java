// Stand-in for the live player SDK's (not served) QoS listener; qos.LiveZendeVexUtil only passes it on.
package com.kwai.video.waynelive.qosmoniter;

public interface LivePlayerQosListener {
}
