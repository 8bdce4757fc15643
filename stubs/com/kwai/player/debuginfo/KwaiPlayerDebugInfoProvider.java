package com.kwai.player.debuginfo;

/**
 * Stand-in for the player SDK's source of player debug info (the player SDK is not here).
 */
public interface KwaiPlayerDebugInfoProvider {
}
