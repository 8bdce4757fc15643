/*
 * Turns share panel element callbacks into ClientEvent element packages whose action2 and JSON
 * params describe the element and the share session: kpn, share content, sub business, content id,
 * element id, action URL, fixed row and column, and the session's log params. Only
 * onElementSelected hands its package to app.share4.ShareLogger.logElementPackage. Each callback
 * first calls PatchProxy.applyVoidOneRefs with its own id and returns at once on true.
 */
package share;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.krn.bridges.share.ShareBridgeSession;
import com.kwai.robust.PatchProxy;

import env.AppEnvironment;

import org.jetbrains.annotations.NotNull;

import model.Panel;

import app.share4.ShareElementListener;

import app.util3.JsonObjectBuilder;

/**
 * Only the dismissed and selected callbacks are overridden; every other ShareElementListener
 * callback keeps NoOpListener's version.
 */
public class ShareLogger extends ShareElementListener.NoOpListener {
    /**
     * Dereferenced through shareParams in both callbacks, so a null session or null shareParams
     * throws NullPointerException while the JSON is built.
     */
    public final ShareBridgeSession shareContext;
    
    public ShareLogger(ShareBridgeSession shareContext) {
        this.shareContext = shareContext;
    }
    
    
    @Override
    public void onElementDismissed(@NotNull Panel.OperationInfo operationInfo) {
        // On true, the method ends before any package is built.
        if (PatchProxy.applyVoidOneRefs(operationInfo, this, ShareLogger.class, "1")) {
            return;
        }
        
        // Builds the element package but does not report it
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SHARE_PANEL_POPUP_ELEMENT";
        
        JsonObjectBuilder b = JsonObjectBuilder.create();
        b.putString("kpn", AppEnvironment.kpn);
        b.putString("share_content", this.shareContext.shareParams.mShareContent);
        b.putString("sub_biz", this.shareContext.shareParams.mSubBiz);
        b.putString("share_content_id", this.shareContext.shareParams.mShareObjectId);
        b.putString("element_id", operationInfo.mId);
        b.putString("action_url", operationInfo.mActionUrl);
        // Row and column are fixed at 1 for every element, whichever element fired.
        b.putNumber("row", 1);
        b.putNumber("column", 1);
        b.putString("extra_info", this.shareContext.shareParams.mLogParams);
        elementPackage.params = b.toJson();
    }
    
    @Override
    public void onElementSelected(@NotNull Panel.OperationInfo operationInfo) {
        // A true result also skips the logElementPackage call below.
        if (PatchProxy.applyVoidOneRefs(operationInfo, this, ShareLogger.class, "2")) {
            return;
        }
        
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SHARE_PANEL_POPUP_ELEMENT";
        
        JsonObjectBuilder b = JsonObjectBuilder.create();
        b.putString("kpn", AppEnvironment.kpn);
        b.putString("share_content", this.shareContext.shareParams.mShareContent);
        b.putString("sub_biz", this.shareContext.shareParams.mSubBiz);
        b.putString("share_content_id", this.shareContext.shareParams.mShareObjectId);
        b.putString("element_id", operationInfo.mId);
        b.putString("action_url", operationInfo.mActionUrl);
        b.putNumber("row", 1);
        b.putNumber("column", 1);
        b.putString("extra_info", this.shareContext.shareParams.mLogParams);
        elementPackage.params = b.toJson();
        
        
        // Called only after params is assigned, so the logged package carries the JSON.
        app.share4.ShareLogger.logElementPackage(3, "SHARE_PANEL_POPUP", elementPackage);
    }
}
