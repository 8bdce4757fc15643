package com.kwai.flash;

/**
 * A named boot scene (such as the app launch) whose tasks one state machine schedules.
 */
public final class Scene {
    public final String name;

    public Scene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
