/*
 * A single string id that can be sent through both Java serialization and Android Parcels. Gson
 * maps it to the JSON key "id".
 */
package im.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParcelableIdItem implements Serializable, Parcelable {

  public static final long serialVersionUID = -1896566458264823261L;

  @com.google.gson.annotations.SerializedName("id")
  public String mId;

  public String getId() {
    return mId;
  }

  public ParcelableIdItem(String id) {
    mId = id;
  }

  /**
   * Reads exactly one string. This must mirror writeToParcel, or the fields that follow in the
   * Parcel shift.
   */
  public ParcelableIdItem(Parcel in) {
    mId = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mId);
  }

  @Override
  public int describeContents() {
    // 0 declares that no file descriptors are written into the Parcel.
    return 0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final Creator<ParcelableIdItem> CREATOR = new Creator<ParcelableIdItem>() {
    @Override
    public ParcelableIdItem createFromParcel(Parcel in) {
      return new ParcelableIdItem(in);
    }

    @Override
    public ParcelableIdItem[] newArray(int size) {
      return new ParcelableIdItem[size];
    }
  };
}
