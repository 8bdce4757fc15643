package com.facebook.react.bridge.queue;

/**
 * Stand-in for React Native (not served; no JS engine runs here): the JS and native-modules
 * queues of a React instance.
 */
public class ReactQueueConfiguration {
    private final MessageQueueThread jsQueueThread = new MessageQueueThread();
    private final MessageQueueThread nativeModulesQueueThread = new MessageQueueThread();

    public MessageQueueThread getJSQueueThread() {
        return jsQueueThread;
    }

    public MessageQueueThread getNativeModulesQueueThread() {
        return nativeModulesQueueThread;
    }
}
