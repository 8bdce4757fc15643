// Stand-in for React Native's Promise (react-android is not served): the JS promise that a native
// module method settles once, with a value or an error.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String message);

    void reject(String message, Throwable throwable);
}
