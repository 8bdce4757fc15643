// Stand-in for the live player SDK's (not served) reason for a low-QoS notice; nothing reads a member.
package com.kwai.video.waynelive.qosmoniter;

public class QosLowReason {
}
