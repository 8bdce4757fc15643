package com.kuaishou.krn.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a KRN page is opened with: the bundle and component to run, a title, and the launch
 * options that the page receives as its properties.
 */
public class LaunchModel implements Parcelable {
    public String bundleId;
    public String componentName;
    public String title;
    public Bundle launchOptions;
    public final Timing timing = new Timing();

    public LaunchModel(String bundleId, String componentName, String title, Bundle launchOptions) {
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.title = title;
        this.launchOptions = launchOptions != null ? launchOptions : new Bundle();
    }

    /** This launch's draw in [0, 1), which page samples compare with their ratio. */
    private final double sampleRandom = Math.random();

    public double getSampleRandom() {
        return sampleRandom;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getTitle() {
        return title;
    }

    public Bundle getLaunchOptions() {
        return launchOptions;
    }

    /** The parameters the page's bridge calls are made with: its launch options. */
    public Bundle getBridgeParams() {
        return launchOptions;
    }

    /** The launch options, as the page's properties. */
    public Bundle getBundle() {
        return launchOptions;
    }

    /** Whether the page loads off the first frame (set by KwaiRnContainerView.loadAsync). */
    public boolean shouldLoadAsync() {
        return launchOptions.getBoolean("krnAsyncLoadApp", false);
    }

    /** The page's name in logs: bundle and component. */
    public String getPageName() {
        return bundleId + "_" + componentName;
    }

    /** The bundle, the first half of the page's description "bundle(component)". */
    public String getName() {
        return bundleId;
    }

    /** The component, shown after the bundle in the page's description. */
    public String getDetail() {
        return componentName;
    }

    public Timing getTiming() {
        return timing;
    }

    /** The web page to fall back on when the KRN page cannot load. */
    public String getDegradeUrl() {
        return launchOptions.getString("degradeUrl");
    }

    /** The page's background colour from its launch options ("bgColor"), or null. */
    public String getBgColor() {
        return launchOptions.getString("bgColor");
    }

    /** The JS framework the page runs on; KRN runs React pages. */
    public com.kuaishou.krn.instance.JsFramework getJsFramework() {
        return com.kuaishou.krn.instance.JsFramework.REACT;
    }

    /** The lowest app version the page asks for, from its launch options, or null. */
    public String getMinAppVersion() {
        return launchOptions.getString("minAppVersion");
    }

    /** True when the launch options ask for no error page. */
    public boolean isErrorPageDisabled() {
        return "1".equals(launchOptions.getString("disableErrorPage"))
                || launchOptions.getBoolean("disableErrorPage", false);
    }

    @Override
    public String toString() {
        return "LaunchModel{bundleId=" + bundleId + ", componentName=" + componentName + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleId);
        dest.writeString(componentName);
        dest.writeString(title);
        dest.writeBundle(launchOptions);
    }

    public static final Creator<LaunchModel> CREATOR = new Creator<LaunchModel>() {
        @Override
        public LaunchModel createFromParcel(Parcel in) {
            return new LaunchModel(in.readString(), in.readString(), in.readString(),
                    in.readBundle(LaunchModel.class.getClassLoader()));
        }

        @Override
        public LaunchModel[] newArray(int size) {
            return new LaunchModel[size];
        }
    };

    /** Builds a model; keys that are no field of their own go into the launch options. */
    public static class Builder {
        private String bundleId;
        private String componentName;
        private String title;
        private final Bundle launchOptions = new Bundle();

        public Builder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public Builder setComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder put(String key, String value) {
            launchOptions.putString(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            launchOptions.putBoolean(key, value);
            return this;
        }

        public LaunchModel build() {
            return new LaunchModel(bundleId, componentName, title, launchOptions);
        }
    }

    /**
     * The times of a page's launch steps (SystemClock.elapsedRealtime, except the create time
     * stamp, which is wall-clock and also goes into the launch options as "onCreateTimestamp").
     */
    public class Timing {
        public int initStatus;
        public long initCost;
        public long showStartTime;
        public long fragmentCreatedTime;
        public long loadStartTime;
        public long createTime;
        public long createTimestamp;

        public void setInitStatus(int initStatus) {
            this.initStatus = initStatus;
        }

        public void setInitCost(long initCost) {
            this.initCost = initCost;
        }

        public void setShowStartTime(long showStartTime) {
            this.showStartTime = showStartTime;
            if (loadStartTime == 0) {
                loadStartTime = showStartTime;
            }
        }

        public void setFragmentCreatedTime(long fragmentCreatedTime) {
            this.fragmentCreatedTime = fragmentCreatedTime;
        }

        public long getLoadStartTime() {
            return loadStartTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimestamp(long createTimestamp) {
            this.createTimestamp = createTimestamp;
            launchOptions.putLong("onCreateTimestamp", createTimestamp);
        }
    }
}
