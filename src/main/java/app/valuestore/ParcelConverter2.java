/*
 * Parceler converter that writes a value as the Parcelable from Parcels.wrap and reads it back
 * with Parcels.unwrap, using this class's class loader to read.
 */
package app.valuestore;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class ParcelConverter2<T> implements TypeRangeParcelConverter<T, T> {
    @Override
    public T fromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
    }

    @Override
    public void toParcel(T t, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(t), 0);
    }
}
