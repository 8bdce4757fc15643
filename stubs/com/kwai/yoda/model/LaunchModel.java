package com.kwai.yoda.model;

/**
 * Stand-in for the web container SDK's launch model: the page a web view is opened with.
 */
public class LaunchModel {
    public String url;

    public LaunchModel(String url) {
        this.url = url;
    }
}
