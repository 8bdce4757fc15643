package com.kwai.framework.krn.bridges.viewmanager;

/**
 * The view manager of the "KwaiEmojiView" component of KRN pages, registered by KrnReactPackage.
 */
public class KwaiEmojiViewManager {
}
