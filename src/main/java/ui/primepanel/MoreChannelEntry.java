/*
 * Wraps a Panel.OperationInfo as a ShareOperation so the more icon can be bound and clicked like
 * the other entries. execute does nothing because PrimePanelController opens the channel list
 * itself after the click.
 */
package ui.primepanel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import app.share3.ShareOperation;

import model.Panel;

public final class MoreChannelEntry implements ShareOperation {
    @Override
    public Map<String, String> getExtraInfo() {
        Object result = PatchProxy.apply(this, MoreChannelEntry.class, "2");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }
        return null;
    }

    public MoreChannelEntry(Panel.OperationInfo info) {
        // When PatchProxy handles the call, item is left null.
        if (PatchProxy.applyVoidOneRefs(info, this, MoreChannelEntry.class, "1")) {
            return;
        }
        this.item = info;
    }

    @Override
    public void execute() {
    }

    @Override
    public Panel.OperationInfo getPanel() {
        return this.item;
    }

    public Panel.OperationInfo item;
}
