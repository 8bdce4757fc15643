package com.velbeno.gifshow.photo.download.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * The Parcelable wrapper that Parcels.wrap looks up for DownloadPhotoInfoResponse (Parceler's processor does not run
 * in this build): it carries the response through a Parcel in its Serializable form.
 */
public class DownloadPhotoInfoResponse$$Parcelable implements Parcelable, ParcelWrapper<DownloadPhotoInfoResponse> {
    private final DownloadPhotoInfoResponse response;

    public DownloadPhotoInfoResponse$$Parcelable(DownloadPhotoInfoResponse response) {
        this.response = response;
    }

    @Override
    public DownloadPhotoInfoResponse getParcel() {
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(response);
    }

    public static final Creator<DownloadPhotoInfoResponse$$Parcelable> CREATOR = new Creator<DownloadPhotoInfoResponse$$Parcelable>() {
        @Override
        public DownloadPhotoInfoResponse$$Parcelable createFromParcel(Parcel in) {
            return new DownloadPhotoInfoResponse$$Parcelable((DownloadPhotoInfoResponse) in.readSerializable());
        }

        @Override
        public DownloadPhotoInfoResponse$$Parcelable[] newArray(int size) {
            return new DownloadPhotoInfoResponse$$Parcelable[size];
        }
    };
}
