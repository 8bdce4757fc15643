package com.velbeno.gifshow.plugin.impl.search.util;

/** How a dynamic plugin is fetched: SILENT loads it without asking the user. */
public enum SearchLoadPolicy {
    SILENT
}
