// Stands in for React Native's JavascriptException (not served): an error raised by JS code, with
// the extra data the JS side sent along as JSON.
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {
    private String extraDataAsJson;

    public JavascriptException(String message) {
        super(message);
    }

    public JavascriptException setExtraDataAsJson(String extraDataAsJson) {
        this.extraDataAsJson = extraDataAsJson;
        return this;
    }
}
