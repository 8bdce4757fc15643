/*
 * Holds one task log event. Status and action are fixed when it is created, either as a numeric
 * action or as a named one in action2. The optional packages are filled through chained setters,
 * each of which stores the given reference and returns this same instance.
 */
package logmodel;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.model.FeedLogCtx;

/**
 * One task (page-area) event to log: its status and action (a number or a name), with the element,
 * content, result, task detail and feed context it concerns.
 */
public class PageLogParams {

    public final int status;

    public final int action;

    public final String action2;

    public ClientEvent.ElementPackage elementPackage;

    public ClientContent.ContentPackage contentPackage;

    public ClientEvent.ResultPackage resultPackage;

    public ClientTaskDetail.TaskDetailPackage taskDetailPackage;

    public FeedLogCtx feedLogCtx;

    /**
     * The constructor is private, so instances come only from the create factories.
     */
    private PageLogParams(int status, int action, String action2) {
        this.status = status;
        this.action = action;
        this.action2 = action2;
    }

    public static PageLogParams create(int status, int action) {
        // The numeric form leaves action2 null.
        return new PageLogParams(status, action, null);
    }

    public static PageLogParams create(int status, String action2) {
        // The named form sets action to 0, so a named event carries action 0 and a non-null
        // action2.
        return new PageLogParams(status, 0, action2);
    }

    /** The event of an action known by its name only. */
    public static PageLogParams createNamed(int status, String action2) {
        // This gives the same result as create(status, action2).
        return create(status, action2);
    }

    /**
     * The setters can run in any order and more than once. The last value wins, and passing null
     * clears the package.
     */
    public PageLogParams setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    public PageLogParams setContent(ClientContent.ContentPackage contentPackage) {
        this.contentPackage = contentPackage;
        return this;
    }

    public PageLogParams setResult(ClientEvent.ResultPackage resultPackage) {
        this.resultPackage = resultPackage;
        return this;
    }

    public PageLogParams setTaskDetailPackage(ClientTaskDetail.TaskDetailPackage taskDetailPackage) {
        this.taskDetailPackage = taskDetailPackage;
        return this;
    }

    public PageLogParams setFeedContext(FeedLogCtx feedLogCtx) {
        this.feedLogCtx = feedLogCtx;
        return this;
    }
}
