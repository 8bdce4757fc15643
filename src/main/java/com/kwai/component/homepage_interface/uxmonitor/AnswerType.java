package com.kwai.component.homepage_interface.uxmonitor;

/**
 * How the app answered a gesture: a view took it, or nothing did.
 */
public enum AnswerType {
    CONSUMED, UNANSWERED
}
