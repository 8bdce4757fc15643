package event;

import com.kwai.component.fansgroup.FansGroupSourceType;

import fansevent.WelviLioOpenEvent;

/**
 * Posted on EventBus when a fans-group task or rights button is left to the host page (a feed or
 * live room): the action type, its link, the view tag of the page (as title) and, for live rooms,
 * the source.
 */
public class WelviLioTaskEvent extends WelviLioOpenEvent {
    public WelviLioTaskEvent(int type, String url, Float heightRatio, String title, FansGroupSourceType source,
            int defaultMask, Object unused) {
        super(type, url, heightRatio, title, source, defaultMask, unused);
    }
}
