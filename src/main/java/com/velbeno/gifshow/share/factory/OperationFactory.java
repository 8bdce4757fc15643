package com.velbeno.gifshow.share.factory;

import app.share3.ShareConfiguration;
import model.Panel;

/** Makes the panel element a share service runs as when no panel element was tapped. */
public final class OperationFactory {
    private OperationFactory() {
    }

    /** An element with the given action URL, named after the configuration's channel. */
    public static Panel.OperationInfo create(String actionUrl, ShareConfiguration conf) {
        Panel.OperationInfo element = new Panel.OperationInfo();
        element.mActionUrl = actionUrl;
        element.mId = conf.channel;
        return element;
    }
}
