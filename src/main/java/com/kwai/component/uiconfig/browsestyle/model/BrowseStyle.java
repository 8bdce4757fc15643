package com.kwai.component.uiconfig.browsestyle.model;

/**
 * A page's browse style, as the UI config names it.
 */
public class BrowseStyle {
}
