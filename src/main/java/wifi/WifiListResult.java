package wifi;

import java.util.List;

/**
 * The home bridge's answer to getWifiListInfo: the connected network and the scanned ones.
 */
public class WifiListResult {
    public WifiInfoModel curWifi;
    public List<WifiInfoModel> wifiList;
}
