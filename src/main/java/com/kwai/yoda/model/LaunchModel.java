package com.kwai.yoda.model;

import java.io.Serializable;

/**
 * What a web page is opened with: its URL, the business it belongs to and its title.
 */
public class LaunchModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    private String bizId;
    private String title;

    public LaunchModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getBizId() {
        return bizId;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final LaunchModel model;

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
