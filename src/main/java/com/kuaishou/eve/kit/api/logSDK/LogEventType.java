package com.kuaishou.eve.kit.api.logSDK;

/**
 * The kinds of client log event that a log-spec rule is written for ("LOG.<kind>"), named after
 * the EVE events the app builds; a name that is none of them is unknown.
 */
public enum LogEventType {
    PageEvent,
    ShowEvent,
    PlayEvent,
    ClickEvent,
    unknown
}
