/*
 * Parcelable holder of an on-screen rectangle and an integer position, with getters, a position
 * setter and a debug toString. A new instance starts with position 0 and a null rect. CREATOR
 * passes each Parcel to the Parcel constructor, which must read fields in the same order
 * writeToParcel writes them: the position int first, then the rect.
 */
package app.anchor;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class AnchorState implements Parcelable {
    public Rect rect;
    public Integer position = 0;

    public Rect getRect() {
        return rect;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "AnchorState. Position = %d, Rect = %s", position, String.valueOf(rect));
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public AnchorState() {

    }

    public AnchorState(Parcel in) {
        int tmpPosition = in.readInt();
        // A null position is written as -1, so a real position of -1 also reads back as null.
        position = tmpPosition == -1 ? null : tmpPosition;
        rect = in.readParcelable(AnchorState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Integer position = this.position;
        dest.writeInt(position == null ? -1 : position);
        dest.writeParcelable(rect, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorState> CREATOR = new Creator<AnchorState>() {
        @Override
        public AnchorState createFromParcel(Parcel in) {
            return new AnchorState(in);
        }

        @Override
        public AnchorState[] newArray(int size) {
            return new AnchorState[size];
        }
    };
}
