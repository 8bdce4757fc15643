// Stands in for React Native's JSException (not served): an exception thrown by the JS engine
// while it runs a bundle.
package com.facebook.react.devsupport;

public class JSException extends Exception {
    public JSException(String message) {
        super(message);
    }
}
