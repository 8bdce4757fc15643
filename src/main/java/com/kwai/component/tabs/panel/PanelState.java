package com.kwai.component.tabs.panel;

/** Where a tabs panel is: hidden, shown, or expanded to full height. */
public enum PanelState {
    HIDDEN,
    SHOWN,
    EXPANDED
}
