/*
 * Collects the parts of one logged event in public fields. Each setter stores its argument and
 * returns the same builder, so calls chain in any order, and calling a setter again overwrites the
 * earlier value. No setter checks its argument, and the builder logs nothing itself: whoever logs
 * the event reads the fields directly.
 */
package event;

import app.feed.log.LogPageInfo;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;

/** One element event on a page (a tap, a show, ...), filled field by field before it is logged. */
public class ClickEventBuilder {
    public LogPageInfo logPage;
    /**
     * Type and direction are plain ints and stay 0 until set, while logPage, message and the
     * packages stay null.
     */
    public int type;
    public int direction;
    public String message;
    public ClientEvent.ElementPackage elementPackage;
    public ClientEvent.AreaPackage areaPackage;
    public ClientContent.ContentPackage contentPackage;
    public ClientContentWrapper.ContentWrapper contentWrapper;
    public CommonParams commonParams;
    public FeedLogCtx feedLogCtx;

    /**
     * Returns this rather than a copy, so a builder shared between callers sees every caller's
     * changes.
     */
    public ClickEventBuilder setLogPage(LogPageInfo logPage) {
        this.logPage = logPage;
        return this;
    }

    public ClickEventBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ClickEventBuilder setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    /**
     * A null message is stored as it is given.
     */
    public ClickEventBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ClickEventBuilder setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    public ClickEventBuilder setAreaPackage(ClientEvent.AreaPackage areaPackage) {
        this.areaPackage = areaPackage;
        return this;
    }

    public ClickEventBuilder setContentPackage(ClientContent.ContentPackage contentPackage) {
        this.contentPackage = contentPackage;
        return this;
    }

    public ClickEventBuilder setContentWrapper(ClientContentWrapper.ContentWrapper contentWrapper) {
        this.contentWrapper = contentWrapper;
        return this;
    }

    public ClickEventBuilder setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
        return this;
    }

    public ClickEventBuilder setFeedLogCtx(FeedLogCtx feedLogCtx) {
        this.feedLogCtx = feedLogCtx;
        return this;
    }
}
