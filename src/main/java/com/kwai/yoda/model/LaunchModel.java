/*
 * Holds what a web page is opened with. Its URL, biz id and title are fixed through the nested
 * Builder, and it also carries optional load headers and a map of look-and-behaviour settings.
 * Each setting setter passes its key and a priority to the private set method, which decides
 * whether the new value replaces the stored one. Getters read the settings map and cast the value
 * to the setter's type. The boolean getters answer false when a setting is unset or null.
 */
package com.kwai.yoda.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What a web page is opened with: its URL, the business it belongs to and its title.
 */
public class LaunchModel extends LaunchModelInternal implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    private String bizId;
    private String title;

    /**
     * The page's look and behaviour settings. Each is set with the priority of its source: a
     * value replaces the one there unless that one came with a higher priority.
     */
    private final Map<String, Object> settings = new HashMap<>();
    /**
     * Keyed like settings; a key keeps its priority even when the value stored under it is null.
     */
    private final Map<String, Integer> priorities = new HashMap<>();

    /**
     * The url is not checked here; YodaBaseWebView.loadUrl(LaunchModel) keeps the model but loads
     * nothing when getUrl() is null.
     */
    public LaunchModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Headers the page's first request goes with; null for none. */
    private Map<String, String> loadHeaders;

    public Map<String, String> getLoadHeaders() {
        return loadHeaders;
    }

    public String getBizId() {
        return bizId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Ties go to the newer call: after priority 2 stores "red", priority 1 "blue" is ignored and a
     * later priority 2 "green" replaces it. A null value is stored too, so getters then read it as
     * unset.
     */
    private void set(String key, Object value, int priority) {
        Integer current = priorities.get(key);
        if (current == null || priority >= current) {
            settings.put(key, value);
            priorities.put(key, priority);
        }
    }

    public void setProgressBarColor(String color, int priority) {
        set("progressBarColor", color, priority);
    }

    public String getProgressBarColor() {
        return (String) settings.get("progressBarColor");
    }

    public void setSlideBackBehavior(String behavior, int priority) {
        set("slideBackBehavior", behavior, priority);
    }

    public String getSlideBackBehavior() {
        return (String) settings.get("slideBackBehavior");
    }

    public void setEnableProgress(Boolean enable, int priority) {
        set("enableProgress", enable, priority);
    }

    /**
     * Boolean.TRUE.equals avoids unboxing a missing or null entry, which reads as false.
     */
    public boolean isEnableProgress() {
        return Boolean.TRUE.equals(settings.get("enableProgress"));
    }

    public void setEnableErrorPage(Boolean enable, int priority) {
        set("enableErrorPage", enable, priority);
    }

    public boolean isEnableErrorPage() {
        return Boolean.TRUE.equals(settings.get("enableErrorPage"));
    }

    /** The page's loading style; null when the page has none. */
    public String getLoadingType() {
        return (String) settings.get("loadingType");
    }

    public void setAutoFocus(Boolean autoFocus, int priority) {
        set("autoFocus", autoFocus, priority);
    }

    public void setWebViewBgColor(String color, int priority) {
        set("webViewBgColor", color, priority);
    }

    public String getWebViewBgColor() {
        return (String) settings.get("webViewBgColor");
    }

    public void setTopBarBgColor(String color, int priority) {
        set("topBarBgColor", color, priority);
    }

    public String getTopBarBgColor() {
        return (String) settings.get("topBarBgColor");
    }

    public void setStatusBarColorType(String type, int priority) {
        set("statusBarColorType", type, priority);
    }

    public String getStatusBarColorType() {
        return (String) settings.get("statusBarColorType");
    }

    public void setTitleColor(String color, int priority) {
        set("titleColor", color, priority);
    }

    public String getTitleColor() {
        return (String) settings.get("titleColor");
    }

    public static class Builder {
        private final LaunchModel model;

        /**
         * The builder writes the model's private fields directly, and build returns that same
         * instance, so later builder calls still change a model already built.
         */
        public Builder(String url) {
            model = new LaunchModel(url);
        }

        public Builder setBizId(String bizId) {
            model.bizId = bizId;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public LaunchModel build() {
            return model;
        }
    }
}
