package com.kwai.live.gzone.tab.bean;

/**
 * Stand-in for the live SDK's game-zone tab bean: one tab of the game-zone tab bar, of a TabType.
 */
public class LiveGzoneTab {
    public enum TabType {
        UNKNOWN
    }
}
