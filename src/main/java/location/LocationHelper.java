/*
 * Reads location and carrier data on demand from Android system services through the app context,
 * with no caching. getLocation picks the newest last-known fix across enabled providers, and
 * getLastLocation passes that fix to the platform Geocoder to name it. The carrier methods read
 * the TelephonyManager. Each method returns null or 0 instead of throwing when a permission,
 * service, fix or answer is missing.
 */
package location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import env.AppEnvironment;
import geo.GeoLocation;
import geo.LocationInfo;

import java.io.IOException;
import java.util.List;

/** The device's last known position and its mobile carrier. */
public final class LocationHelper {

    private LocationHelper() {
    }

    /** The newest last-known fix of any provider, or null without permission or fix. */
    public static GeoLocation getLocation() {
        Context context = AppEnvironment.getAppContext();
        // Either fine or coarse permission is enough; the method gives up only when both are
        // denied.
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and the fix with the largest time wins:
        // one with time 5000 beats one with 1000.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new GeoLocation(best.getLatitude(), best.getLongitude());
    }

    /** The last-known fix by name (province, city, address), or null without fix or geocoder answer. */
    public static LocationInfo getLastLocation() {
        GeoLocation location = getLocation();
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // Only one address is asked for, and a geocoder IOException yields null.
            List<Address> addresses = new Geocoder(AppEnvironment.getAppContext())
                    .getFromLocation(location.latitude, location.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            LocationInfo info = new LocationInfo();
            info.mProvince = address.getAdminArea();
            // A missing locality becomes the string "NULL", not null, so mCity is never null here.
            info.mCity = address.getLocality() == null ? "NULL" : address.getLocality();
            // An address with no lines (max index -1) leaves mAddress null.
            info.mAddress = address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
            return info;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getCarrierName() {
        TelephonyManager telephony = telephony();
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    /** The carrier's MCC+MNC as a number (46000 for 460/00), 0 when unknown. */
    public static int getCarrierCode() {
        TelephonyManager telephony = telephony();
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        if (operator == null || operator.isEmpty()) {
            return 0;
        }
        try {
            // A non-numeric operator string falls back to 0 instead of throwing.
            return Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static TelephonyManager telephony() {
        // getSystemService may return null, and each caller checks for it.
        return (TelephonyManager) AppEnvironment.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
