/*
 * Lets Parceler write and read a User by wrapping it as a Parcelable with Parcels.wrap, and by
 * unwrapping it with User's class loader. Each method first offers the call to PatchProxy. A true
 * return, or a result other than the sentinel, takes the place of the default behavior.
 */
package app.user;

import android.os.Parcel;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class UserParcelConverter implements ParcelConverter<User> {
    public UserParcelConverter() {
    }

    @Override
    public void toParcel(User input, Parcel parcel) {
        if (PatchProxy.applyVoidTwoRefs(input, parcel, this, UserParcelConverter.class, "1")) {
            return;
        }
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public User fromParcel(Parcel parcel) {
        Object applyOneRefs = PatchProxy.applyOneRefs(parcel, this, UserParcelConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (User) applyOneRefs;
        }
        return (User) Parcels.unwrap(parcel.readParcelable(User.class.getClassLoader()));
    }
}
