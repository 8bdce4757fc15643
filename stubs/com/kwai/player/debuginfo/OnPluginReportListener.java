package com.kwai.player.debuginfo;

/**
 * Stand-in for the player SDK's debug-tools report listener (the player SDK is not here).
 */
public interface OnPluginReportListener {
}
