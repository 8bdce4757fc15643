package sharebackup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import env.AppEnvironment;

/**
 * The common query parameters of the share library's requests: product, platform, app version and
 * device id.
 */
public class RequestParams {

    public final Context context;

    public RequestParams(Context context) {
        this.context = context;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("kpn", AppEnvironment.KPN);
        params.put("kpf", AppEnvironment.KPF);
        params.put("appver", String.valueOf(AppEnvironment.VERSION));
        params.put("did", String.valueOf(AppEnvironment.DEVICE_ID));
        return params;
    }
}
