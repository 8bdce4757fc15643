package qos;

import com.kwai.player.qos.KwaiQosInfo;
import com.kwai.video.waynelive.qosmoniter.LivePlayerQosListener;
import com.kwai.video.waynelive.qosmoniter.QosLowReason;

import f0.a_2;

public final class LiveZendeVexUtil {

    /**
     * Both helpers have empty bodies, so calls leave the listener untouched.
     */
    public static void notifyQosInfo(LivePlayerQosListener resolveQosListener, KwaiQosInfo qosInfo) {
    }


    public static void notifyQosLow(@a_2 LivePlayerQosListener resolveQosListener, QosLowReason qosLowReason) {
    }
}
