package exptag;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Result of the web bridge's getExpTagTransList call (see jsbridge.ToolBridge): the experiment
 * tags of the current page.
 */
public class ExpTagList {
    public int result;
    public String errorMsg;
    public ClientEvent.ExpTagTrans[] expTagTrans;

    public ExpTagList(int result, String errorMsg, ClientEvent.ExpTagTrans[] expTagTrans) {
        this.result = result;
        this.errorMsg = errorMsg;
        this.expTagTrans = expTagTrans;
    }
}
