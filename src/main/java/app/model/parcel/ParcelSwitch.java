package app.model.parcel;

/**
 * Whether models write their meta-ext data into Parcels; on unless the app turns it off.
 */
public final class ParcelSwitch {

    public static volatile boolean enabled = true;

    private ParcelSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
