/*
 * Mutable builder for a single click-style log event: callers set its public fields, then call log
 * with the page info. log copies the fields into an ElementPackage and an optional AreaPackage. It
 * wraps them with the content, common params and feed context in a ClickEventBuilder and hands
 * that to MonitorManager.logEvent. A non-zero action or a non-empty action2 identifies the event.
 */
package app.feed.log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import androidx.annotation.NonNull;

import event.ClickEventBuilder;

import env.AppEnvironment;
import util.StringUtils;

public final class LogEventBuilder {
    public int action;
    public String elementName;
    public String params;
    public int index;
    public String action2;
    public CommonParams commonParams;
    public ClientContentWrapper.ContentWrapper contentWrapper;
    public ClientContent.ContentPackage contentPackage;
    public String areaParams;
    public String areaName;
    /**
     * Element type copied to ElementPackage.type; it is separate from logType.
     */
    public int type;
    public FeedLogCtx feedLogCtx;
    /**
     * Passed to ClickEventBuilder.setType; both constructors default it to 3.
     */
    public int logType;

    public LogEventBuilder setParams(String params) {
        this.params = params;
        return this;
    }

    /**
     * Same as the String constructor, but PatchProxy may substitute the returned builder.
     */
    public static LogEventBuilder create(String tag) {
        Object result = PatchProxy.applyOneRefs(tag, null, LogEventBuilder.class, "5");
        if (result != PatchProxyResult.class) {
            return (LogEventBuilder) result;
        }
        return new LogEventBuilder(tag);
    }

    /**
     * Identifies the event by numeric action, and action2 stays "". The argument fills action, not
     * the type field, which stays 0.
     */
    public LogEventBuilder(int type) {
        Class<LogEventBuilder> clazz = LogEventBuilder.class;
        if (PatchProxy.applyVoidInt(clazz, "1", this, type)) {
            return;
        }
        this.elementName = "";
        this.action = 0;
        this.action2 = "";
        this.contentWrapper = null;
        this.contentPackage = null;
        this.type = 0;
        this.logType = 3;
        this.action = type;
    }

    /**
     * Identifies the event by string tag in action2, with action left at 0.
     */
    public LogEventBuilder(@NonNull String tag) {
        if (PatchProxy.applyVoidOneRefs(tag, this, LogEventBuilder.class, "2")) {
            return;
        }
        this.elementName = "";
        this.action = 0;
        this.action2 = "";
        this.contentWrapper = null;
        this.contentPackage = null;
        this.type = 0;
        this.logType = 3;
        this.action2 = tag;
    }

    public void log(LogPageInfo pageInfo) {
        if (PatchProxy.applyVoidOneRefs(pageInfo, this, LogEventBuilder.class, "3")) {
            return;
        }
        // Only when AppEnvironment.debug is set does an event with action 0 and an empty action2
        // throw IllegalArgumentException. Otherwise it is logged anyway.
        if (this.action == 0 && StringUtils.isEmpty(this.action2) && AppEnvironment.debug) {
            throw new IllegalArgumentException("action \u6216\u8005 action2\u5fc5\u987b\u6709\u4e00\u4e2a\u6709\u6548");
        }

        ClientEvent.ElementPackage elementPkg = new ClientEvent.ElementPackage();
        // nullToEmpty turns a null elementName or params into "", while action2 is copied as is.
        elementPkg.name = StringUtils.nullToEmpty(this.elementName);
        elementPkg.index = this.index;
        elementPkg.type = this.type;
        elementPkg.action = this.action;
        elementPkg.action2 = this.action2;
        elementPkg.params = StringUtils.nullToEmpty(this.params);

        ClientEvent.AreaPackage areaPkg = null;
        // The area package is built only when areaName is non-empty, so areaParams alone is
        // dropped and null is passed to setAreaPackage.
        if (!StringUtils.isEmpty(this.areaName)) {
            areaPkg = new ClientEvent.AreaPackage();
            areaPkg.name = this.areaName;
            areaPkg.params = StringUtils.nullToEmpty(this.areaParams);
        }

        ClickEventBuilder request = new ClickEventBuilder()
                .setLogPage(pageInfo)
                .setType(this.logType)
                .setElementPackage(elementPkg)
                .setAreaPackage(areaPkg)
                .setContentPackage(this.contentPackage)
                .setContentWrapper(this.contentWrapper)
                .setCommonParams(this.commonParams)
                .setFeedLogCtx(this.feedLogCtx);

        MonitorManager.logEvent(request);
    }
}
