/*
 * Answers questions about the device's network through the platform's NetworkInfo, looked up by
 * the shared activeNetwork method. It also builds keys that tell Wi-Fi and mobile networks apart,
 * reads a URL's host and finds a local IPv4 address. isNetworkAvailable and isAvailable are second
 * names for isNetworkConnected, and getNetworkType is one for getActiveNetworkGeneration. A
 * missing system service or no active network gives false, "" or "none" rather than an exception.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state (from the platform's connectivity service) and URL hosts.
 */
public final class WebUrlUtils {
    private WebUrlUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, and every caller
        // handles that null.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi that is only connecting gives false, because the network must be both connected
        // and of type WIFI.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** "WIFI", "MOBILE", ... or "" without a network. */
    public static String getActiveNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike the generation check below, this does not require a connection, so a network that
        // is still connecting reports its type name.
        return info == null ? "" : info.getTypeName();
    }

    /** "wifi", "2g" to "5g", "none" without a network, "unknown" for other mobile types. */
    public static String getActiveNetworkGeneration(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // For a connected network that is not Wi-Fi, the subtype picks the generation; a subtype
        // outside these cases, such as NETWORK_TYPE_UNKNOWN, gives "unknown".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE and reported as "4g".
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "unknown";
        }
    }

    public static String getNetworkType(Context context) {
        return getActiveNetworkGeneration(context);
    }

    /** Tells Wi-Fi networks apart by name and access point. */
    public static String getWifiNetworkKey(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // The key reads "wifi_" + SSID + "_" + BSSID, with both values as the platform returns
        // them; it is plain "wifi" when no connection info can be read.
        return info == null ? "wifi" : "wifi_" + info.getSSID() + "_" + info.getBSSID();
    }

    /** Tells mobile networks apart by operator. */
    public static String getCellularNetworkKey(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string is added after "cellular_"; without the telephony service the key is
        // "cellular_" alone.
        return "cellular_" + (tm == null ? "" : tm.getNetworkOperator());
    }

    public static String getHost(String url) {
        // A null URL gives null, and a URL without a host, such as a relative path, also gives
        // null from getHost.
        return url == null ? null : Uri.parse(url).getHost();
    }

    /** The first site-local IPv4 address of this device, "" when it has none. */
    public static String getPrivateIp() {
        try {
            // Interfaces and their addresses are walked in enumeration order, and the first IPv4
            // site-local address found (10/8, 172.16/12 or 192.168/16) wins; IPv6 and public
            // addresses are skipped, and any exception ends the search with "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no readable interfaces
        }
        return "";
    }
}
