package com.kwai.framework.krn.bridges.share;

import app.share2.CopyLinkHandler;
import app.share3.ShareConfiguration;

/** The share bridge of KRN pages: the channels it shares through. */
public class KrnShareBridge {

    /** Copy link as a bridge channel; the bridge copies itself, so the panel does not offer it. */
    public static class CopyLinkChannel<TConf extends ShareConfiguration> extends CopyLinkHandler<TConf> {
    }
}
