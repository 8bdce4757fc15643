package homebridge;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecore.BridgeApi;
import bridge.BridgeCallback;
import tabmodel.RedDotModel;
import tabmodel.TabBarModel;

/**
 * The home shell's bridge for KRN pages: preload, tabs and their red dots, location, Wi-Fi, the
 * side drawer, the home menu and the album permission. Its namespace is its name.
 */
public interface LLHomeBridgeModule extends BridgeApi {

    /** A request to open or close the side drawer: mOperate is "open" or "close". */
    class DrawerParams {
        @SerializedName("operate")
        public String mOperate;
    }

    /** A permission a page asks about: mType "album" is the storage permission. */
    class PermissionParams {
        @SerializedName("type")
        public String mType;
    }

    /** A generic action of the page. */
    class ActionParams {
        @SerializedName("action")
        public String mAction;
    }

    String getName();

    @Override
    default String getNamespace() {
        return getName();
    }

    @BridgeMethod("handleAction")
    void handleAction(Activity activity, @BridgeParam("") ActionParams actionParams, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("preloadPage")
    void preloadPage(Activity activity);

    @BridgeMethod("updateTab")
    void updateTab(Activity activity, @BridgeParam("") TabBarModel tabParams);

    @BridgeMethod("requestLocationInfo")
    void requestLocationInfo(Activity activity, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("getWifiListInfo")
    void getWifiListInfo(Activity activity, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("operateDrawer")
    void operateDrawer(Activity activity, @BridgeParam("") DrawerParams drawerParams);

    @BridgeMethod("showHomeMenu")
    void showHomeMenu(Activity activity, @BridgeParam("") Object obj, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("setTabRedDot")
    void setTabRedDot(Activity activity, @BridgeParam("") RedDotModel redDot, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("checkPermission")
    void checkPermission(Activity activity, @BridgeParam("") PermissionParams params, BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("requestPermission")
    void requestPermission(Activity activity, @BridgeParam("") PermissionParams params, BridgeCallback<Object> bridgeCallback);
}
