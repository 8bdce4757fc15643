/*
 * Two static QoS notification entry points, one for info and one for a low-quality reason; both
 * bodies are empty, so calls have no effect.
 */
package qos;

import com.kwai.player.qos.KwaiQosInfo;
import com.kwai.video.waynelive.qosmoniter.LivePlayerQosListener;
import com.kwai.video.waynelive.qosmoniter.QosLowReason;

import androidx.annotation.NonNull;

public final class LiveZendeVexUtil {

    public static void notifyQosInfo(LivePlayerQosListener resolveQosListener, KwaiQosInfo qosInfo) {
    }


    public static void notifyQosLow(@NonNull LivePlayerQosListener resolveQosListener, QosLowReason qosLowReason) {
    }
}
