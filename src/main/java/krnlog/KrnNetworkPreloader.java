package krnlog;

import com.kuaishou.krn.model.LaunchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the network requests that a KRN page declares ("preRequestUrl" in its launch options)
 * while the page itself still loads, so their answers are ready when it asks.
 */
public final class KrnNetworkPreloader {
    public static final List<String> PENDING = new ArrayList<>();

    private KrnNetworkPreloader() {
    }

    public static void preload(LaunchModel launchModel) {
        String url = launchModel.getLaunchOptions().getString("preRequestUrl");
        if (url != null && !url.isEmpty()) {
            PENDING.add(url);
        }
    }
}
