package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * The Parcelable wrapper that Parcels.wrap looks up for QPhoto (Parceler's processor does not run
 * in this build): it carries the photo through a Parcel in its Serializable form.
 */
public class QPhoto$$Parcelable implements Parcelable, ParcelWrapper<QPhoto> {
    private final QPhoto photo;

    public QPhoto$$Parcelable(QPhoto photo) {
        this.photo = photo;
    }

    @Override
    public QPhoto getParcel() {
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(photo);
    }

    public static final Creator<QPhoto$$Parcelable> CREATOR = new Creator<QPhoto$$Parcelable>() {
        @Override
        public QPhoto$$Parcelable createFromParcel(Parcel in) {
            return new QPhoto$$Parcelable((QPhoto) in.readSerializable());
        }

        @Override
        public QPhoto$$Parcelable[] newArray(int size) {
            return new QPhoto$$Parcelable[size];
        }
    };
}
