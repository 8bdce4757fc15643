// Stands in for the Weibo SDK's webpage card of a share message (the SDK is served by no registry); only the members called.
package com.sina.weibo.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the SDK's WebpageObject, which extends its base media object and checks its arguments,
 * this stub extends Object and has no check.
 */
public class WebpageObject implements Parcelable {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    public WebpageObject() {
    }

    protected WebpageObject(Parcel in) {
        identify = in.readString();
        title = in.readString();
        description = in.readString();
        actionUrl = in.readString();
        thumbData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identify);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(actionUrl);
        dest.writeByteArray(thumbData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebpageObject> CREATOR = new Creator<WebpageObject>() {
        @Override
        public WebpageObject createFromParcel(Parcel in) {
            return new WebpageObject(in);
        }

        @Override
        public WebpageObject[] newArray(int size) {
            return new WebpageObject[size];
        }
    };
}
