/*
 * Menu entry data that can travel in a Parcel. writeToParcel and the Parcel constructor move the
 * same five fields in the same order, and CREATOR rebuilds items through that constructor. Each
 * overridden method and the constructor first consult PatchProxy. When PatchProxy yields a result
 * or reports that it handled the call, that outcome is used and the normal body is skipped.
 */
package menu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class MiniMenuItem implements Parcelable {

    public boolean enabled;

    public int iconRes;

    public int description;

    public String type;

    public Bundle extra;

    @Override
    public String toString() {
        Object result = PatchProxy.apply(this, MiniMenuItem.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "MiniMenuItem{" +
                "iconRes=" + iconRes +
                ", description=" + description +
                ", type='" + type + '\'' +
                ", enable=" + enabled +
                ", extra=" + extra +
                '}';
    }

    public MiniMenuItem(Parcel in) {
        if (PatchProxy.applyVoidOneRefs(in, this, MiniMenuItem.class, "3")) {
            return;
        }
        enabled = true;
        // Fields must be read in exactly the order writeToParcel writes them; any reordering
        // misaligns every later value.
        iconRes = in.readInt();
        description = in.readInt();
        type = in.readString();
        enabled = in.readByte() != 0;
        // The Bundle is read with this class's loader so that Parcelable values inside it can be
        // restored.
        extra = in.readBundle(MiniMenuItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.applyVoidObjectInt(MiniMenuItem.class, "4", this, dest, flags)) {
            return;
        }
        dest.writeInt(iconRes);
        dest.writeInt(description);
        dest.writeString(type);
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeBundle(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiniMenuItem> CREATOR = new Creator<MiniMenuItem>() {
        @Override
        public MiniMenuItem createFromParcel(Parcel in) {
            Object result = PatchProxy.applyOneRefs(in, this, getClass(), "1");
            return result != PatchProxyResult.class ? (MiniMenuItem) result : new MiniMenuItem(in);
        }

        @Override
        public MiniMenuItem[] newArray(int size) {
            return new MiniMenuItem[size];
        }
    };
}
