/*
 * Describes one element interaction, such as action, name, index and status, with optional area
 * and content packages, and sends it as a click event. A builder starts from a numeric action or a
 * string action2. Fields are set directly or through setParams. sendToPage converts them into an
 * ElementPackage and an optional AreaPackage and passes everything to MonitorManager.logEvent.
 */
package app.feed.log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import event.ClickEventBuilder;
import env.AppEnvironment;
import util.StringUtils;

public final class ElementLogBuilder {

  public int action;

  public String action2;

  public double value;

  public int logType;

  public int status;

  public int index;

  public int direction;

  public String areaName;

  public String areaParams;

  public String name;

  public int type;

  public String params;

  public String message;

  public ClientContentWrapper.ContentWrapper contentWrapper;

  public ClientContent.ContentPackage contentPackage;

  public FeedLogCtx feedLogCtx;

  public CommonParams commonParams;

  /**
   * The tag argument is ignored; only the action string is kept, as action2.
   */
  @Deprecated
  public static ElementLogBuilder create(String tag, String action) {
    return new ElementLogBuilder(action);
  }

  @Deprecated
  public void send() {
    sendToPage(null);
  }

  public ElementLogBuilder setParams(String p) {
    params = p;
    return this;
  }

  public static ElementLogBuilder of(String action) {
    Object result = PatchProxy.applyOneRefs(action, null, ElementLogBuilder.class, "5");
    if (result != PatchProxyResult.class) {
        return (ElementLogBuilder) result;
    }
    return new ElementLogBuilder(action);
  }

  /**
   * Numeric-action form, which leaves action2 null. Both constructors default logType to 1 and the
   * other fields to zero or empty.
   */
  public ElementLogBuilder(int action) {
    if (PatchProxy.applyVoidInt(ElementLogBuilder.class, "1", this, action)) {
        return;
    }

    name = "";
    type = 0;
    value = 0.0;
    status = 0;
    index = 0;
    logType = 1;
    direction = 0;
    contentWrapper = null;
    contentPackage = null;
    message = "";
    this.action = action;
  }

  /**
   * String form, which sets action2 and leaves the numeric action at 0.
   */
  public ElementLogBuilder(@androidx.annotation.NonNull String action) {
    if (PatchProxy.applyVoidOneRefs(action, this, ElementLogBuilder.class, "2")) {
        return;
    }

    name = "";
    type = 0;
    this.action = 0;
    value = 0.0;
    status = 0;
    index = 0;
    logType = 1;
    direction = 0;
    contentWrapper = null;
    contentPackage = null;
    message = "";
    action2 = action;
  }


  /**
   * Builds new packages on every call, so the same builder can be sent more than once.
   */
  public void sendToPage(LogPageInfo logPageInfo) {
    if (PatchProxy.applyVoidOneRefs(logPageInfo, this, ElementLogBuilder.class, "3")) {
        return;
    }


    // At least one of action or action2 must be set, but the check throws only in debug builds.
    if (action == 0 && StringUtils.isEmpty(action2) && AppEnvironment.DEBUG) {
      throw new IllegalArgumentException("action 或者 action2必须有一个有效");
    }

    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    // Null strings become empty strings in the element package.
    elementPackage.name = StringUtils.emptyIfNull(name);
    elementPackage.action = action;
    elementPackage.type = type;
    elementPackage.value = value;
    elementPackage.status = status;
    elementPackage.index = index;
    elementPackage.params = StringUtils.emptyIfNull(params);
    elementPackage.action2 = StringUtils.emptyIfNull(action2);

    ClientEvent.AreaPackage areaPackage = null;

    // An area package is attached only for a non-empty areaName; otherwise null is passed on.
    if (!StringUtils.isEmpty(areaName)) {
      areaPackage = new ClientEvent.AreaPackage();
      areaPackage.name = areaName;
      areaPackage.params = StringUtils.emptyIfNull(areaParams);
    }

    MonitorManager.logEvent(new ClickEventBuilder()
        .setLogPage(logPageInfo)
        .setType(logType)
        .setDirection(direction)
        .setMessage(message)
        .setElementPackage(elementPackage)
        .setAreaPackage(areaPackage)
        .setContentPackage(contentPackage)
        .setContentWrapper(contentWrapper)
        .setCommonParams(commonParams)
        .setFeedLogCtx(feedLogCtx)
    );
  }


}
