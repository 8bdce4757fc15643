package com.facebook.react.bridge.queue;

/**
 * Stand-in for React Native (not served; no JS engine runs here): one of a React instance's
 * queues. The stand-in has no own threads, so a task runs on the caller's thread.
 */
public class MessageQueueThread {
    public void runOnQueue(Runnable runnable) {
        runnable.run();
    }
}
