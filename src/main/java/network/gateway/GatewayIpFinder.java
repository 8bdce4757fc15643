/*
 * Finds the Wi-Fi gateway's IPv4 address and reads its neighbour-table entry to get a MAC address,
 * returned in an IpLookupResult. A connected Wi-Fi network is required first. The DHCP gateway
 * integer is then turned into dotted form. Neighbours are queried by shell command or through
 * KwaiIpNeigh, and the fifth whitespace-separated token is kept as the MAC. Any throwable becomes
 * an unreachable result carrying its message.
 */
package network.gateway;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.kwai.library.ipneigh.KwaiIpNeigh;
import com.kwai.library.ipneigh.OutputParsers;
import com.kwai.library.ipneigh.ShellCommand;

import java.io.IOException;
import java.util.regex.Pattern;

public class GatewayIpFinder {

    public static IpLookupResult findGatewayIp(Context context, boolean useShell, boolean useArp) {

        try {
            Pattern macPattern = MacPatterns.MAC_ADDRESS;
            boolean wifiConnected;
            try {
                NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                wifiConnected = networkInfo != null && networkInfo.isConnected();
            } catch (Exception e) {
                wifiConnected = false;
            }
            if (!wifiConnected) {
                return new IpLookupResult("", false, "not connect wifi");
            }

            WifiManager wifimanager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo d = wifimanager.getDhcpInfo();
            if (d.gateway == 0) {
                return new IpLookupResult("", false, "gateway=0");
            }
            // The low byte is printed first, so a gateway of 0x0101A8C0 becomes 192.168.1.1.
            String ip = String.format("%d.%d.%d.%d",
                    (d.gateway & 0xff),
                    (d.gateway >> 8 & 0xff),
                    (d.gateway >> 16 & 0xff),
                    (d.gateway >> 24 & 0xff));
            String out = null;
            // 使用shell命令
            if (useShell) {
                try {
                    out = ShellCommand.execute("timeout 5 ip neigh show " + ip, OutputParsers.TEXT);
                } catch (IOException | InterruptedException e) {
                }
            } else {
                out = "";
            }
            // 查看arp缓存
            if (!useShell || TextUtils.isEmpty(out)) {
                out = KwaiIpNeigh.query(ip, useArp);
            }
            String macPrefix = "";
            if (out != null) {
                String[] arp = out.split("\\s+");
                if (arp.length >= 5) {
                    String candidate = arp[4];
                    macPrefix = candidate != null && MacPatterns.MAC_ADDRESS.matcher(candidate).matches() ? arp[4] : "";
                }
            }
            boolean isReachable = !TextUtils.isEmpty(macPrefix);
            return new IpLookupResult(macPrefix, isReachable, out);
        } catch (Throwable e) {
            return new IpLookupResult("", false, e.getMessage());
        }
    }
}
