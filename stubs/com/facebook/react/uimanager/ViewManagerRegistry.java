package com.facebook.react.uimanager;

import java.util.Map;

/**
 * Stand-in for React Native's ViewManagerRegistry (react-android is not served): the view managers
 * of a UI manager by JS component class.
 */
public class ViewManagerRegistry {
    private final Map<String, ViewManager> managers;

    public ViewManagerRegistry(Map<String, ViewManager> managers) {
        this.managers = managers;
    }

    public ViewManager get(String className) {
        return managers.get(className);
    }
}
