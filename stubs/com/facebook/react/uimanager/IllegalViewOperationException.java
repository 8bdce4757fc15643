// Stand-in for React Native's IllegalViewOperationException (react-android is not served): a view
// operation that JS asked for and that cannot be done (unknown tag, wrong parent).
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
    public IllegalViewOperationException(String message) {
        super(message);
    }
}
