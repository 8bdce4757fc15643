package event;

import com.kwai.component.fansgroup.FansGroupSourceType;

import fansevent.WelviLioOpenEvent;

/**
 * Posted on EventBus for a host that shows fans-group links itself (the lite source): open the
 * link in a half-height web view of heightRatio (0 to 1) of the screen.
 */
public class OpenHalfWebViewEvent extends WelviLioOpenEvent {
    public OpenHalfWebViewEvent(int type, String url, Float heightRatio, String title, FansGroupSourceType source,
            int defaultMask, Object unused) {
        super(type, url, heightRatio, title, source, defaultMask, unused);
    }
}
