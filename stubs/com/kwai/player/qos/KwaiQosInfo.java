// Stand-in for the player SDK's (not served) QoS snapshot of a playing stream; nothing reads a member.
package com.kwai.player.qos;

public class KwaiQosInfo {
}
