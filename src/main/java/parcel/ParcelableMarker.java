/*
 * Empty interface that only extends Parcelable, adding no methods of its own.
 */
package parcel;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {}
